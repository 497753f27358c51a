package com.sydador.wf;

import com.sydador.intf.wf.BoxDefinition;

/**
 * implementation of the BoxDefinition interface.
 * Holds the id, name and type of a DMS box.
 */
public class BoxDefinitionImpl implements BoxDefinition {

	/**
	 * generated serialVersionUID.
	 */
	private static final long serialVersionUID = -3096087808909247322L;
	/** box id.  */
	private final int boxId;
	/** box name.  */
	private final String boxName;
	/** box type.  */
	private final BoxType boxType;

	/**
	 * Constructor.
	 * @param id the box ID
	 * @param name the box name
	 * @param type the box type
	 */
	public BoxDefinitionImpl(final int id, final String name, final BoxType type) {
		// All fields are final, so an instance never changes after construction. Arguments are not
		// checked, so a null name or type is stored as is.
		this.boxId = id;
		this.boxName = name;
		this.boxType = type;
	}
	
	/** 
	 * Gets the boxId of the box.
	 * @return the boxId
	 */
	@Override
	public int getBoxID() {
		return this.boxId;
	}

	/** 
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.BoxDefinition#getBoxName()
	 */
	@Override
	public String getBoxName() {
		return this.boxName;
	}

	/**
	 * (non-Javadoc)
	 * @see com.sydador.intf.wf.BoxDefinition#getBoxType()
	 */
	@Override
	public BoxType getBoxType() {
		return this.boxType;
	}

}
