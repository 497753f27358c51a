package com.sydador.rmi;

import com.sydador.intf.SaSaveInfo;

import java.io.Serializable;

/**
 * Implements a {@link SaSaveInfo}.
 * 
 * 
 * 
 */
public class SaSaveInfoImpl implements Serializable, SaSaveInfo {

	/** Serial UID. */
	private static final long serialVersionUID = -817458117823408271L;

	/** db name of the document. */
	private String databaseName;

	/** System row id of the document. */
	private String docSysRowId;

	/** Document hdoc. */
	private String docHDoc;

	/**
	 * Creates a save info.
	 * 
	 * @param dbName
	 *            DB name.
	 * @param sysRowId
	 *            System row id.
	 * @param hdoc
	 *            Document Hdoc.
	 */
	public SaSaveInfoImpl(final String dbName, final String sysRowId,
			final String hdoc) {
		// Nothing is checked, so null values are accepted. No method changes the fields after
		// construction.
		super();
		this.databaseName = dbName;
		this.docSysRowId = sysRowId;
		this.docHDoc = hdoc;
	}

	/**
	 * Returns the db name.
	 * 
	 * @return DB name.
	 */
	@Override
	public final String getDbName() {
		// Returns the value given to the constructor.
		return databaseName;
	}

	/**
	 * Returns the hdoc of the document.
	 * 
	 * @return hdoc.
	 */
	@Override
	public final String getHdoc() {
		return docHDoc;
	}

	/**
	 * Returns the system row id.
	 * 
	 * @return System row id.
	 */
	@Override
	public final String getSysRowId() {
		return docSysRowId;
	}
}
