package com.sydador.rmi;

import com.sydador.intf.SaFieldDescription;
import com.sydador.jni.SaJNIDdcInfo;
import com.sydador.jni.SaJNIFieldDescription;
import com.sydador.rmi.serverexception.SaRMIDDCException;
import com.sydador.util.SaStringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DDCInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private SaFieldDescription[] descriptions;

	private boolean hasSYSINDEXSTATE;
	private boolean hasSYSACLUSERLIST;
	private boolean fulltextDDC;
	private boolean isLookuptable = true;
	private boolean isRegularDefinition = false;
	private boolean isFileable = false;

	private boolean hasPARENTID, hasLINKID;
	private boolean hasSYSBACKREF;
	private boolean hasSYSORDERKEY;

	private boolean hasSYSREVDATETIME;
	private boolean hasSYSREVCOMMENT;
	private boolean hasSYSREVREASON;
	private boolean hasSYSREVVERSION;

	private boolean hasSYSPROPERTIES;
	private boolean hasSYSFOLDERPATH;
	private boolean hasSYSROWID;
	private boolean hasXHDOC;
	private boolean hasSYSFOLDERID;
	private boolean hasSYSCLIENT;
	private boolean hasSYSDOCSTATE;

	private SaJNIDdcInfo backendInfo;
	private MandantInfo mandant;

	// Multi fileable:
	private boolean multiFileable = false;

	public DDCInfo(final SaFieldDescription[] desc, final SaJNIDdcInfo jniInfo, final MandantInfo mandantInfo) throws SaRMIDDCException {
		super();
		descriptions = desc;
		this.backendInfo = jniInfo;
		this.mandant = mandantInfo;

		String descriptionName = "", dbName = "";
		// Only the first matching branch applies to a field. Any field type 0 lands in the
		// fulltext branch, so a fulltext SYSPROPERTIES is caught there. The later SYSPROPERTIES
		// check only sees non-fulltext fields.
		for (SaFieldDescription jniFD : desc) {
			descriptionName = jniFD.getDbName();

			descriptionName = prepareDefinitionName(descriptionName);

			// Names compare case-insensitively after bracket or quote stripping. $HDOC is matched
			// on the logical name, not the database name.
			if (descriptionName.equalsIgnoreCase("SYSINDEXSTATE")) {
				hasSYSINDEXSTATE = true;
			} else if (jniFD.getName().equalsIgnoreCase("$HDOC")) {
				// it is not a lut!
				isLookuptable = false;
				isRegularDefinition = true;
				hasXHDOC = true;
			} else if (descriptionName.equalsIgnoreCase("SYSACLUSERLIST")) {
				hasSYSACLUSERLIST = true;
			} else if (jniFD.getFieldType() == 0) {
				// 0 -> fulltext
				fulltextDDC = true;
				if (descriptionName.equalsIgnoreCase("SYSPROPERTIES")) {
					hasSYSPROPERTIES = true;
				}
			} else if (descriptionName.equalsIgnoreCase("ParentId")) {
				hasPARENTID = true;
			} else if (descriptionName.equalsIgnoreCase("LINKID") && jniFD.getFieldType() == 3) {
				hasLINKID = true;
			} else if (descriptionName.equalsIgnoreCase("SYSBACKREF")) {
				hasSYSBACKREF = true;
			} else if (descriptionName.equalsIgnoreCase("SYSORDERKEY")) {
				hasSYSORDERKEY = true;
			} else if (descriptionName.equalsIgnoreCase("SYSREVDATETIME")) {
				hasSYSREVDATETIME = true;
			} else if (descriptionName.equalsIgnoreCase("SYSREVCOMMENT")) {
				hasSYSREVCOMMENT = true;
			} else if (descriptionName.equalsIgnoreCase("SYSREVREASON")) {
				hasSYSREVREASON = true;
			} else if (descriptionName.equalsIgnoreCase("SYSREVVERSION")) {
				hasSYSREVVERSION = true;
			} else if (descriptionName.equalsIgnoreCase("SYSPROPERTIES")) {
				hasSYSPROPERTIES = true;
			} else if (descriptionName.equalsIgnoreCase("SYSFOLDERID")) {
				hasSYSFOLDERID = true;
				// The SYSFOLDERID field alone decides multi-filing; isFileable is derived from it
				// after the loop.
				multiFileable = jniFD.isMultiValue();
			} else if (descriptionName.equalsIgnoreCase("SYSFOLDERPATH")) {
				hasSYSFOLDERPATH = true;
			} else if (descriptionName.equalsIgnoreCase("SYSROWID")) {
				hasSYSROWID = true;
				// The raw database name is kept, brackets and qualifier included, so XXFLAGS can
				// be built in the same form.
				dbName = jniFD.getDbName();
			} else if (descriptionName.equalsIgnoreCase("SYSCLIENT")) {
				hasSYSCLIENT = true;
			} else if (descriptionName.equalsIgnoreCase("SYSDOCSTATE")) {
				hasSYSDOCSTATE = true;
			}
		}

		// Only $HDOC definitions get the extra field. Otherwise descriptions stays the caller's
		// array unchanged.
		if (hasXHDOC) {
			List<SaFieldDescription> adapt = new ArrayList<SaFieldDescription>(Arrays.asList(desc));

			// add an artificial XXFLAGS field to the descriptions
	        SaJNIFieldDescription xxflags = new SaJNIFieldDescription();
	        if(dbName.length() > 0) {
	        	// The replace is case-sensitive on the raw name. For example, "T.[SYSROWID]"
	        	// becomes "T.[XXFLAGS]"; without SYSROWID the plain name "XXFLAGS" is used.
	        	dbName = dbName.replace("SYSROWID", "XXFLAGS");
	        } else {
	        	dbName = "XXFLAGS";
	        }
	        xxflags.setDbName(dbName);
	        xxflags.setFieldType(1);
	        xxflags.setName("XXFLAGS");
	        adapt.add(xxflags);
	        // A new array is built so the caller's array is not modified.
	        descriptions = adapt.toArray(new SaFieldDescription[adapt.size()]);
		}

		isFileable = hasSYSFOLDERID;
	}

	private String prepareDefinitionName(String descriptionName) throws SaRMIDDCException {
		// Every field must have a database name; one missing name rejects the whole DDC.
		if (descriptionName == null || descriptionName.length() == 0) {
			throw new SaRMIDDCException("Description name is null or empty.");
		}

		// Drops the first and last character when the name opens with a bracket or quote, e.g.
		// "[SYSROWID]" gives "SYSROWID".
		if (descriptionName.charAt(0) == '[' || descriptionName.charAt(0) == '"') {
			descriptionName = descriptionName.substring(1, descriptionName.length() - 1);
		}

		return descriptionName;
	}

	public SaFieldDescription[] getDescriptions() {
		return descriptions;
	}

	public boolean hasSysIndexState() {
		return hasSYSINDEXSTATE;
	}

	public boolean isRegularDefinition() {
		// isLookuptable starts true and only $HDOC clears it, so both flags change together.
		return isRegularDefinition && !isLookuptable;
	}

	public boolean hasSYSREVDATETIME() {
		return hasSYSREVDATETIME;
	}

	public boolean hasSYSREVCOMMENT() {
		return hasSYSREVCOMMENT;
	}

	public boolean hasSYSREVREASON() {
		return hasSYSREVREASON;
	}

	public boolean hasSYSREVVERSION() {
		return hasSYSREVVERSION;
	}

	public boolean hasPARENTID() {
		return hasPARENTID;
	}

	public boolean hasLINKID() {
		return hasLINKID;
	}

	public boolean hasSYSORDERKEY() {
		return hasSYSORDERKEY;
	}

	public boolean isLookuptable() {
		return isLookuptable;
	}

	public boolean hasSysACLUserList() {
		return hasSYSACLUSERLIST;
	}

	public boolean isFullText() {
		return fulltextDDC;
	}

	public String getDdcName() {
		return backendInfo.getDdcName();
	}

	public boolean containsBACKLINKFIELD() {
		return hasSYSBACKREF;
	}

	/**
	 * Returns <code>true</code> if this DDC have revision enable. Revision is enable if <code>SYSREVDATETIME</code>,
	 * <code>SYSREVCOMMENT</code>, <code>SYSREVREASON</code> and <code>SYSREVVERSION</code> are present as system fields.
	 *
	 * @return If revision is enable or not.
	 */
	public boolean isRevisionEnabled() {
		return hasSYSREVDATETIME() && hasSYSREVCOMMENT() && hasSYSREVREASON() && hasSYSREVVERSION();
	}

	public boolean hasSYSROWID() {
		return hasSYSROWID;
	}

	public boolean hasXHDOC() {
		return hasXHDOC;
	}

	public boolean hasSYSFOLDERPATH() {
		return hasSYSFOLDERPATH;
	}

	public boolean hasSYSPROPERTIES() {
		return hasSYSPROPERTIES;
	}

	/**
	 * A ddc is a folder ddc if it has the field <code>SYSFOLDERPATH</code>.
	 *
	 * @return If this ddc is folder or not.
	 */
	public boolean isFolderDDC() {
		return hasSYSFOLDERPATH();
	}

	/**
	 * This method return the name of the database table that defines a Sydador DDC within the database without
	 * the schema name and without quotes. Example:
	 * for the database table name 'SA.VIEWTEST' this method would only return 'VIEWTEST'.
	 * @see #getTableNameWithSchema()
	 *
	 * @return The table name of the ddc.
	 */
	public String getTableName() {
		final String name = backendInfo.getTableName();

		if (name.contains(".")) {
			// Keeps only the text after the last dot, e.g. 'SA."VIEWTEST"' gives VIEWTEST.
			return name.substring(name.lastIndexOf(".") + 1).replace("\"", "");
		}

		return name.replace("\"", "");
	}

	/**
	 * This method return the name of the database table that defines a Sydador DDC within the database including the
	 * schema name, without quotes. Example:
	 * for the database table name 'SA.VIEWTEST' this method would return the same.
	 * @see #getTableName()
	 *
	 * @return The table name of the ddc including a potential schema name.
	 */
	public String getTableNameWithSchema() {
		return backendInfo.getTableName().replace("\"", "");
	}

	/**
	 * This method return the entity name for this DDC, which is the lower case table name.
	 * @see #getTableName()
	 *
	 * @return The entity name for the corresponding table name.
	 */
	public String getEntityName() {
		// Built from the unqualified name, so the schema never appears in the entity name.
		return SaStringHelper.toLowerCaseUnicode(getTableName());
	}

	public boolean isFileable() {
		return isFileable;
	}

	public SaJNIDdcInfo getBackendInfo() {
		return backendInfo;
	}

	public MandantInfo getMandantInfo() {
		return mandant;
	}

	public String getDataSource() {
		return backendInfo.getDataSource();
	}

	public boolean isMultiFileable() {
		return multiFileable;
	}

	public boolean hasSysClient() {
		return hasSYSCLIENT;
	}

	public boolean hasSysDocState() {
		return hasSYSDOCSTATE;
	}
}
