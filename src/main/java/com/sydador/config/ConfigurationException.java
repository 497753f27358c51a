package com.sydador.config;

/**
 * Encapsulate all config relevant exceptions to this exception
 */
public class ConfigurationException extends Exception
{
	private static final long serialVersionUID = -2623237123434306067L;

	/**
	 * The constructors are package-private, so only classes in com.sydador.config can create this
	 * exception.
	 */
	ConfigurationException(String msg)
	{
		super(msg);
	}

	ConfigurationException(String msg, Exception e)
	{
		super(msg, e);
	}

}
