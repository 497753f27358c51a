/*
 * Pairs a numeric id with a display name, where the id's top byte (selected by
 * BIT_MASK_VALID_FIELDS) encodes the kind of principal: user, tenant, group, role or location. The
 * constructor checks both values, and since both fields are final, the checked values stay fixed
 * for the life of an instance; the is... predicates only compare the top byte.
 */
package com.sydador.users;

import com.sydador.common.lang.format.ExceptionFormatter;
import com.sydador.common.lang.format.ToStringFormatter;
import com.sydador.common.lang.string.Strings;
import com.sydador.common.logging.Logger;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Encapsulates a user name id pair, with a type depending on the most
 * significant byte of the id
 * 
 */

public class UserNameIdPair implements Serializable {
	
	private static final long serialVersionUID = 7551724114700054502L;
	
	private static final Logger LOGGER = Logger
	        .getLogger(UserNameIdPair.class);
	
	/**
	 * Type codes compared against id & BIT_MASK_VALID_FIELDS; user is zero, so any id whose top
	 * byte is 0x00 counts as a user.
	 */
	public static final int BIT_MASK_USER = 0x0;
	public static final int BIT_MASK_TENANT = 0x10000000;
	public static final int BIT_MASK_GROUP = 0x20000000;
	public static final int BIT_MASK_ROLE = 0x40000000;
	public static final int BIT_MASK_LOCATION = 0x60000000;
	
	public static final int BIT_MASK_VALID_FIELDS = 0xff000000;
	
	/**
	 * Unmodifiable list of the five type codes that isValidId accepts as a top byte.
	 */
	private static final List<Integer> validBitMasks;
	static {
		List<Integer> list = Arrays.asList(BIT_MASK_USER, BIT_MASK_TENANT,
		        BIT_MASK_GROUP, BIT_MASK_ROLE, BIT_MASK_LOCATION);
		validBitMasks = Collections.unmodifiableList(list);
	}
	
	private final int id;
	private final String fullName;
	
	/**
	 * @param id
	 *            id of the User/Group/Tenant etc.
	 * @param fullName
	 *            fullName of the User/Group/Tenant etc.
	 */
	public UserNameIdPair(int id, String fullName) {
		// The exception is logged through LOGGER.logThrow, which returns it to be thrown; the
		// message carries the id and its top byte in hex.
		if (!isValidId(id)) {
			throw LOGGER.logThrow(new IllegalArgumentException(ExceptionFormatter.format(
			        "invalid id", "id", Integer.toHexString(id), "type",
			        Integer.toHexString(id & BIT_MASK_VALID_FIELDS))));
		}
		if (Strings.isBlank(fullName)) {
			throw LOGGER
			        .logThrow(new IllegalArgumentException(ExceptionFormatter.format(
			                "illegal user name", "name", fullName)));
		}
		
		this.id = id;
		this.fullName = fullName;
	}
	
	/**
	 * Accepts an id only if its top byte equals one of the five codes and its lower 24 bits are
	 * not all zero; e.g. 0x20000005 passes as a group, while 0x20000000, 0 and 0x30000001 fail.
	 */
	private static boolean isValidId(int id) {
		for (int bitMask : validBitMasks) {
			if ((id & BIT_MASK_VALID_FIELDS) == bitMask) {
				return id != bitMask;
			}
		}
		return false;
	}
	
	public int getId() {
		return this.id;
	}
	
	public String getFullName() {
		return this.fullName;
	}
	
	public boolean isGroup() {
		return (this.id & BIT_MASK_VALID_FIELDS) == BIT_MASK_GROUP;
	}
	
	public boolean isUser() {
		return (this.id & BIT_MASK_VALID_FIELDS) == BIT_MASK_USER;
	}
	
	public boolean isTenant() {
		return (this.id & BIT_MASK_VALID_FIELDS) == BIT_MASK_TENANT;
	}
	
	public boolean isRole() {
		return (this.id & BIT_MASK_VALID_FIELDS) == BIT_MASK_ROLE;
	}
	
	public boolean isLocation() {
		return (this.id & BIT_MASK_VALID_FIELDS) == BIT_MASK_LOCATION;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	
	@Override
	public String toString() {
		// The id appears in decimal and in hex so its type byte is readable.
		return ToStringFormatter.format(this.getClass(), null, //
		        "id", this.id, //
		        "id-hex", Integer.toHexString(this.id),
		        "fullName", this.fullName);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		// Uses instanceof, so an instance of a subclass with the same id and name also compares
		// equal.
		if (!(o instanceof UserNameIdPair))
			return false;
		
		final UserNameIdPair that = (UserNameIdPair) o;
		
		if (this.id != that.id)
			return false;
		if (!this.fullName.equals(that.fullName))
			return false;
		
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	
	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, keeping equal pairs at equal hashes.
		int result = this.id;
		result = 31 * result + this.fullName.hashCode();
		return result;
	}
}
