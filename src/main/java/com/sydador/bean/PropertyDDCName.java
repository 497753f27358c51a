/*
 * Immutable pairing of a property string with a ddcName string.
 */
package com.sydador.bean;

public class PropertyDDCName
{
	private final String ddcName;
	private final String property;

	public PropertyDDCName(String prop, String name)
	{
		this.ddcName = name;
		this.property = prop;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// For property "Title" and ddcName "T1" this gives "Title [T1]"; a null field prints as
		// "null".
		return property + " [" + ddcName + "]";
	}


	/**
	 * @return the ddcName
	 */
	public String getDdcName()
	{
		return ddcName;
	}


	/**
	 * @return the property
	 */
	public String getProperty()
	{
		return property;
	}
	
}
