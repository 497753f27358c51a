/*
 * Immutable, serializable description of a storage medium: its id, name, type, mirror setting,
 * fill state, access dates, several flags, container settings and plugin names. All constructors
 * lead to the thirteen-argument one, which rejects a null for any object argument and copies the
 * plugin list into an unmodifiable list. fromNative builds one from a native MediumInfoType by
 * converting each part through the matching fromNative helper and splitting the comma-separated
 * plugin string, so a failure in any helper stops the conversion.
 */
package com.sydador.rmi.storage;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.lang.string.Strings;
import com.sydador.common.logging.Logger;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Medium implements Serializable {
	private static final Logger LOGGER = Logger.getLogger(Medium.class);

	/**
	 * Used as a regular expression by String.split; a comma has no special meaning there.
	 */
	private static final String PLUGIN_SEPARATOR = ",";

	private static final long serialVersionUID = 1L;

	private final MediumId id;
	private final String name;
	private final MediumType type;
	private final MirrorType mirror;
	private final MediumFillState fillState;
	private final MediumAccessData accessData;
	private final boolean isProtected;
	private final boolean isMigrated;
	private final boolean hashesContent;
	private final boolean isConflicted;
	/**
	 * Whether a container is used; containerTrigger is always non-null, even when this is false.
	 */
	private final boolean isContainer;
	private final ContainerTrigger containerTrigger;
	private final List<String> plugins;

	/**
	 * <p>Constructs a new container instance that uses the given containerTrigger configuration.</p> 
	 * 
	 * @param id
	 * @param name
	 * @param type
	 * @param mirror
	 * @param fillState
	 * @param accessData
	 * @param isProtected
	 * @param isMigrated
	 * @param hashesContent
	 * @param isConflicted
	 * @param containerTrigger
	 * @param plugins
	 */
	public Medium(MediumId id, String name, MediumType type,
			MirrorType mirror, MediumFillState fillState,
			MediumAccessData accessData, boolean isProtected, boolean isMigrated, boolean hashesContent, boolean isConflicted,
			ContainerTrigger containerTrigger, List<String> plugins) {
		// Container variant: forces isContainer to true, and the given trigger must be non-null.
		this(id, name, type, mirror, fillState, accessData, isProtected,	isMigrated, hashesContent, isConflicted, true, containerTrigger, plugins);
	}

	/**
	 * <p>Constructs a new instance and specifies, that no containerTrigger will be used.</p> 
	 * 
	 * @param id
	 * @param name
	 * @param type
	 * @param mirror
	 * @param fillState
	 * @param accessData
	 * @param isProtected
	 * @param isMigrated
	 * @param hashesContent
	 * @param isConflicted
	 * @param plugins
	 */
	public Medium(MediumId id, String name, MediumType type,
			MirrorType mirror, MediumFillState fillState,
			MediumAccessData accessData, boolean isProtected, boolean isMigrated, boolean hashesContent, boolean isConflicted,
			List<String> plugins) {
		// Non-container variant: the main constructor rejects a null trigger, so a
		// ContainerTrigger with all limits set to 0 is passed and isContainer is false.
		this(id, name, type, mirror, fillState, accessData, isProtected,	isMigrated, hashesContent, isConflicted, false, new ContainerTrigger(0, 0, 0), plugins);
	}

	public Medium(MediumId id, String name, MediumType type,
			MirrorType mirror, MediumFillState fillState,
			MediumAccessData accessData, boolean isProtected, boolean isMigrated, boolean hashesContent, boolean isConflicted,
			boolean isContainer, ContainerTrigger containerTrigger, List<String> plugins) {
		// impose some restrictions. 
		if (id == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("id is null")));
		}
		if (name == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("name is null")));
		}
		if (type == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("type is null")));
		}
		if (mirror == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("mirror is null")));
		}
		if (fillState == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("fillState is null")));
		}
		if (accessData == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("accessData is null")));
		}
		if (containerTrigger == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("containerTrigger is null")));
		}
		if (plugins == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("plugins is null")));
		}
		this.id = id;
		this.name = name;
		this.type = type;
		this.mirror = mirror;
		this.fillState = fillState;
		this.accessData = accessData;
		this.isProtected = isProtected;
		this.isMigrated = isMigrated;
		this.hashesContent = hashesContent;
		this.isConflicted = isConflicted;
		this.isContainer = isContainer;
		this.containerTrigger = containerTrigger;
		// The copy keeps later changes to the caller's list, or to the split-backed list from
		// parsePluginList, from reaching this instance, and the wrapper makes getPlugins
		// read-only.
		this.plugins = Collections.unmodifiableList(new ArrayList<String>(plugins));
	}

	/**
	 * Arguments follow the main constructor's order. isContainer comes from getUseContainer, but
	 * the trigger is converted either way, so the native trigger must be fully set even when
	 * containers are off, because ContainerTrigger.fromNative rejects nulls.
	 */
	public static Medium fromNative(MediumInfoType mediumInfoType) {
		return new Medium(MediumId.fromNative(mediumInfoType.getMediumUID()),
			mediumInfoType.getName(),
			MediumType.fromNative(mediumInfoType.getMediumKind()),
			MirrorType.fromNative(mediumInfoType.getMirror()), 
			MediumFillState.fromNative(mediumInfoType),
			MediumAccessData.fromNative(mediumInfoType),
			mediumInfoType.getProtected(), 
			mediumInfoType.getMigrated(), 
			mediumInfoType.getHashing(), 
			mediumInfoType.getConflicted(),
			mediumInfoType.getUseContainer(),
			ContainerTrigger.fromNative(mediumInfoType.getContainerTrigger()),			
			parsePluginList(mediumInfoType.getPlugIn()));
	}

	/**
	 * Rejects null itself, before split is reached. Example: "a,b," splits into [a, b] because
	 * String.split drops trailing empty strings, and trimListEnd then keeps both, since "b" is not
	 * blank.
	 */
	private static List<String> parsePluginList(String plugIn) {
		if (plugIn == null) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format("plugIn is null")));
		}
		return trimListEnd(Arrays.asList(plugIn.split(PLUGIN_SEPARATOR)));
	}

	/**
	 * Removes the last element of the given list if it is blank.
	 *
	 * @param strings may be empty but not null.
	 */
	private static List<String> trimListEnd(List<String> strings) {
		// Only the single last element is examined, and it is removed when blank. Because split
		// has already dropped trailing empty strings, any element removed here is one that split
		// kept. The result may be a subList view of the input.
		if (strings.isEmpty()) {
			return strings;
		}
		if (!Strings.isBlank(strings.get(strings.size() - 1))) {
			return strings;
		}
		return strings.subList(0, strings.size() - 1);
	}

	public MediumId getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public MediumType getType() {
		return type;
	}
	
	public MirrorType getMirror() {
		return mirror;
	}

	public MediumFillState getFillState() {
		return fillState;
	}

	public MediumAccessData getAccessData() {
		return accessData;
	}

	public boolean isProtected() {
		return isProtected;
	}

	public boolean isMigrated() {
		return isMigrated;
	}

	public boolean hashesContent() {
		return hashesContent;
	}

	public boolean isConflicted() {
		return isConflicted;
	}

	public boolean isContainer() {
		return isContainer;
	}
	
	public ContainerTrigger getContainerTrigger() {
		return containerTrigger;
	}

	/**
	 * Returns the unmodifiable copy made in the constructor, so callers cannot change it.
	 */
	public List<String> getPlugins() {
		return plugins;
	}

	@Override
	public String toString() {
		return ToStringFormatter.format(getClass(), null, 
			"id", id, 
			"name", name, 
			"type", type, 
			"mirror", mirror,
			"fillState", fillState,
			"accessData", accessData,
			"isProtected", isProtected, 
			"isMigrated", isMigrated, 
			"hashesContent", hashesContent, 
			"isConflicted", isConflicted,
			"isContainer", isContainer, 
			"containerTrigger", containerTrigger,
			"plugins", plugins);
	}
}
