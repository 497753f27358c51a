package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.jni.SaJNIWfActor;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Implementation of the ActorInfo interface.
 * Contains informationen of a user.
 */
public final class ActorInfoImpl extends AbstractInfo implements ActorInfo {
	
	/** serialVersionUID. */
	private static final long serialVersionUID = 3492933191180615452L;
	/** user id.  */
	private int userId = 0;
	/**  user full name.  */
	private String userFullName = "";
	/** user short name. */
	private String userShort = "";
	/** org unit id. */
	private int userOrgUnit = 0;
	/**  org unit full name.  */
	private String userOrgUnitName = "";
	
	/**
	 * Constructor.
	 * @param fullName full name
	 * @param id user id
	 * @param orgUnit org unit id
	 * @param orgUnitName org unit full name
	 * @param shortName short name
	 */
	public ActorInfoImpl(final String fullName, final int id, final int orgUnit, final String orgUnitName, final String shortName) {
		// Arguments are stored as given; a null is kept rather than replaced by the empty-string
		// defaults.
		this.userFullName = fullName;
		this.userId = id;
		this.userOrgUnit = orgUnit;
		this.userOrgUnitName = orgUnitName;
		this.userShort = shortName;
	}
	
	/**
	 * Constructor.
	 * Data is taken from a SaJNIWfActor object.
	 * 
	 * @param jniActor SaJNIWfActor object
	 */
	public ActorInfoImpl(final SaJNIWfActor jniActor) {
		this.userFullName = jniActor.getName();
		this.userId = jniActor.getUid();
		this.userOrgUnit = jniActor.getOrgUnitUid();
		// The JNI actor provides no org unit name, so it stays empty.
		this.userOrgUnitName = "";
		// The short name is taken from the actor's display name.
		this.userShort = jniActor.getDisplayName();
	}
	
	/**
	 * Writes the information to a xml structure.
	 * @param hd the ContentHandler
	 * @param partName = local name of the xml tag
	 * @throws SAXException exception
	 */
	@Override
	public void writeXML(final ContentHandler hd, final String partName) throws SAXException  {
		// Attributes carry only a qualified name, with empty namespace and local name. Ints are
		// written as decimal text, for example 42 becomes "42".
		AttributesImpl atts = new AttributesImpl();
		atts.addAttribute("", "", "userid", "CDATA", "" + this.userId);
		atts.addAttribute("", "", "fullname", "CDATA", this.userFullName);
		atts.addAttribute("", "", "orgunit", "CDATA", "" + this.userOrgUnit);
		atts.addAttribute("", "", "orgunitname", "CDATA", this.userOrgUnitName);
		atts.addAttribute("", "", "short", "CDATA", this.userShort);
		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}
	
	/**
	 * Constructor.
	 * @param propertyList map containing the info values
	 * @param last true to read the last user's values, false to read the owner's values
	 */
	public ActorInfoImpl(final Map<String, Object> propertyList, final boolean last) {
		// The flag chooses between the LASTUSER* and OWNER* keys; both branches fill the same five
		// fields.
		if (last) {
			this.userFullName = getStringValue("LASTUSERFULLNAME", propertyList);
			this.userId = getIntValue("LASTUSERID", propertyList);
			this.userOrgUnit = getIntValue("LASTUSERORGUNIT", propertyList);
			this.userOrgUnitName = getStringValue("LASTUSERORGUNITNAME", propertyList);
			this.userShort = getStringValue("LASTUSERSHORT", propertyList);
		} else {
			this.userFullName = getStringValue("OWNERFULLNAME", propertyList);
			this.userId = getIntValue("OWNERID", propertyList);
			this.userOrgUnit = getIntValue("OWNERORGUNIT", propertyList);
			this.userOrgUnitName = getStringValue("OWNERORGUNITNAME", propertyList);
			this.userShort = getStringValue("OWNERSHORT", propertyList);
		}
	}
	
	/**
	 * Constructor with the full name only.
	 * @param name user name
	 */
	public ActorInfoImpl(final String name) {
		// Only the full name is set; id and org unit stay 0 and the other strings stay empty.
		this.userFullName = name;
	}
	
	/**
	 * Gets the id of the actor.
	 * @return actor id
	 */
	@Override
	public int getActorId() {
		return userId;
	}
	
	/**
	 * Gets the full name of the actor.
	 * @return actor full name
	 */
	@Override
	public String getActorFullName() {
		return userFullName;
	}
	
	/**
	 * Gets the short name of the actor.
	 * @return actor short name
	 */
	@Override
	public String getActorShort() {
		return userShort;
	}
	
	/**
	 * Gets the org unit id of the actor.
	 * @return the org unit id
	 */
	@Override
	public int getActorOrgUnit() {
		return userOrgUnit;
	}
	
	/**
	 * Gets the org unit full name of the actor.
	 * @return the org unit full name
	 */	
	@Override
	public String getActorOrgUnitName() {
		return userOrgUnitName;
	}
}
