/*
 * Converts between native HFIELDDATAArray values and Java values in both directions.
 * genericMapping works with positional lists, while typedMapping takes a DDC and works with
 * String-keyed maps. Every conversion may throw NativeException.
 */
package com.sydador.operations.inject;

import com.sydador.intf.DDC;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;
import com.sydador.rmi.serverexception.NativeException;

import java.util.List;
import java.util.Map;

public interface FieldArrayMapper {
	
	HFIELDDATAArray genericMapping(List<Object> fieldValues) throws NativeException;
	List<Object> genericMapping(HFIELDDATAArray fieldValues) throws NativeException;
	HFIELDDATAArray typedMapping(DDC documentDefinition, Map<String, Object> fieldValues) throws NativeException;
	Map<String, Object> typedMapping(DDC documentDefinition, HFIELDDATAArray fieldValues) throws NativeException;
}
