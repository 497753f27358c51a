/*
 * Static registry holding at most one instance per class. put replaces any earlier instance for
 * that class, and get returns null when none was stored.
 */
package com.sydador.rmi;

import java.util.HashMap;
import java.util.Map;

public class InstanceHolder {
	private static Map<Class<?>, Object> INSTANCES = new HashMap<Class<?>, Object>();

	public static <T> void put(T arg, Class<T> cls) {
		INSTANCES.put(cls, arg);
	}

	public static <T> boolean contains(Class<T> cls) {
		return INSTANCES.containsKey(cls);
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Class<T> cls) {
		return (T) INSTANCES.get(cls);
	}
}
