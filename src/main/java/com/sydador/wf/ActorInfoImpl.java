/*
 * Holds a workflow actor's id, full name, short name, org unit id and org unit name. writeXML
 * emits these as attributes of one empty XML element through SAX. Fields are filled in one of
 * three ways: from explicit values, from a JNI actor object, or from a property map through
 * WorkflowDataHolder. With a property map, a flag chooses between the LASTUSER* keys and the
 * OWNER* keys. After the no-arg constructor, the setters fill the fields.
 */
package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.jni.SaJNIWfActor;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public final class ActorInfoImpl extends WorkflowDataHolder implements
		ActorInfo {
	/**
	 * These defaults (0 for ids, empty strings) remain for any field that the no-arg or name-only
	 * constructor does not set.
	 */
	private int userId = 0;
	private String userFullName = "";
	private String userShort = "";
	private int userOrgUnit = 0;
	private String userOrgUnitName = "";

	private static final long serialVersionUID = 3492933191180615452L;

	public ActorInfoImpl(final String fullName,final int id,final int orgUnit,final String orgUnitName,final String shortName) {
		userFullName = fullName;
		userId = id;
		userOrgUnit = orgUnit;
		userOrgUnitName = orgUnitName;
		userShort = shortName;
	}
	/**
	 * non-args constructor
	 */
	public ActorInfoImpl(){
		
	}
	
	/**
	 * @param id
	 *            The ID of the actor
	 */
	public void setUserId(final int id){
		this.userId = id;
	}
	
	/**
	 * @param fullname
	 *            The Fullname of the actor
	 */
	public void setUserFullName(final String fullname){
		this.userFullName = fullname;
	}
	
	/**
	 * @param displayname
	 *            The Shortname of the actor
	 */
	public void setUserShort(final String displayname){
		this.userShort = displayname;
	}
	
	/**
	 * Set the orgunit ID.
	 * 
	 * @param orgUnit
	 *            The orgunit ID this actor belongs to
	 */
	public void setUserOrgUnit(final int orgUnit){
		this.userOrgUnit = orgUnit;
	}
	
	/**
	 * Set the orgunit name.
	 * 
	 * @param orgUnitName
	 *            The name of the orgunit
	 */
	public void setUserOrgUnitName(final String orgUnitName)
	{
		this.userOrgUnitName = orgUnitName;
	}

	/**
	 * The JNI actor supplies no org unit name, so it is set to an empty string.
	 */
	public ActorInfoImpl(final SaJNIWfActor jniActor){
		userFullName = jniActor.getName();
		userId = jniActor.getUid();
		userOrgUnit = jniActor.getOrgUnitUid();
		userOrgUnitName = "";
		userShort = jniActor.getDisplayName();
	}

	/**
	 * Ints become strings by concatenation with an empty string; for example, userId 7 gives
	 * userid="7". String fields are passed as they are. The element has no content: its start is
	 * followed at once by its end.
	 */
	public void writeXML(ContentHandler hd, String partName) throws SAXException {
		final AttributesImpl atts = new AttributesImpl();

		atts.addAttribute("", "", "userid", "CDATA", ""
				+ userId);
		atts.addAttribute("", "", "fullname", "CDATA",
				userFullName);
		atts.addAttribute("", "", "orgunit", "CDATA", ""
				+ userOrgUnit);
		atts.addAttribute("", "", "orgunitname", "CDATA",
				userOrgUnitName);
		atts
				.addAttribute("", "", "short", "CDATA",
						userShort);

		hd.startElement("", "", partName, atts);
		hd.endElement("", "", partName);
	}

	/**
	 * super(propertyMap) runs first so that getStringValue and getIntValue read from this map. The
	 * last flag selects the last user's five keys when true and the owner's five keys when false.
	 */
	public ActorInfoImpl(final Map<String,Object> propertyMap,final boolean last) {
		super(propertyMap);
		if (last){
			userFullName = getStringValue("LASTUSERFULLNAME");
			userId = getIntValue("LASTUSERID");
			userOrgUnit = getIntValue("LASTUSERORGUNIT");
			userOrgUnitName = getStringValue("LASTUSERORGUNITNAME");
			userShort   = getStringValue("LASTUSERSHORT");
		}else{
			userFullName = getStringValue("OWNERFULLNAME");
			userId = getIntValue("OWNERID");
			userOrgUnit = getIntValue("OWNERORGUNIT");
			userOrgUnitName = getStringValue("OWNERORGUNITNAME");
			userShort   = getStringValue("OWNERSHORT");
		}

	}

	/**
	 * Only the full name is set; the id and org unit stay 0 and the other strings stay empty.
	 */
	public ActorInfoImpl(final String name) {
		userFullName = name;
	}

	@Override
	public int getActorId() {
		return userId;
	}

	@Override
	public String getActorFullName() {

		return userFullName;
	}

	@Override
	public String getActorShort() {

		return userShort;

	}

	@Override
	public int getActorOrgUnit() {
		return userOrgUnit;
	}

	@Override
	public String getActorOrgUnitName() {
		return userOrgUnitName;
	}
	
	
}
