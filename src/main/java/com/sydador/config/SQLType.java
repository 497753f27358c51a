package com.sydador.config;

/**
 * Supported SQL database types.
 */
public enum SQLType
{
	/**
	 * Declaration order fixes ordinal(). Appending new constants keeps the existing ordinals
	 * unchanged.
	 */
	NONE, ORACLE, MSSQL, MYSQL, DB2;
}
