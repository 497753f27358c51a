package com.sydador.jna.typemapping.database;

import com.sydador.exception.SaSystemException;
import com.sydador.jna.applsrv.m2.Handle;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;

import java.util.List;
import java.util.Map;

/**
 * Builds the HFIELDDATAArray structures passed to native calls. createDdcSpecificArray takes the
 * field layout from the handle's DDC info and matches values by field name. createMappedArray
 * keeps the list's size and order exactly. fromString turns a text value into the requested type
 * before it is stored.
 */
public interface DataBaseFieldMapper {

	/**
	 * Creates a new HFIELDDATAArray with the DCCDdcInfo of the input handle and the values as FIELDDATA structures.<br>
	 * <br>
	 * The values map associates the name of the field with its value to set.
	 * 
	 * @param handle Database handle to create the field data array for
	 * @param values Field values map to create map for 
	 * 
	 * @return the newly created and filled fielddata array
	 * 
	 * @throws SaSystemException if any error occurs during generation of the map
	 * 
	 * @see #createMappedArray(List)
	 */
	HFIELDDATAArray createDdcSpecificArray(Handle handle, Map<String, Object> values) throws SaSystemException;

	/**
	 * Creates a new HFIELDDATAArray with the field datas out of a List of FIELDDATA objects. The order is important! If your list has 2 elements, the array will have 2 elements. The first element in your list will be the first
	 * element in the array and so on.
	 * 
	 * @param fieldData list of FIELDDATA items
	 * 
	 * @return the newly created and filled fielddata array
	 * 
	 * @throws SaSystemException if any error occurs during generation of the map
	 */
	HFIELDDATAArray createMappedArray(List<?> fieldData) throws SaSystemException;

	/**
	 * returns a type instance from the given string representation. This instance can be saved later to the database or any other incarnation of ECM-data.
	 * 
	 * @param <T> class to return instance of or data object interface of as specified by {@code clazz} param
	 * @param clazz we need the type for
	 * @param fieldValue value of the field to persist later
	 * 
	 * @return Instance of the specified clazz to persist to database
	 * 
	 * @throws SaSystemException if there is any error in transformation of input string to requested class type
	 */
	<T> T fromString(Class<T> clazz, String fieldValue) throws SaSystemException;
}
