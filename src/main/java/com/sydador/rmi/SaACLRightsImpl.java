/*
 * Read-only view over one int bit mask of rights. Each can method ANDs the mask with one flag
 * constant from SaACLRights and reports whether the result is non-zero. For example, rights 0x0003
 * gives true for canRead and canWrite and false for canDelete.
 */
package com.sydador.rmi;

/**
 * @see SaACLRights
 */
public class SaACLRightsImpl implements SaACLRights {
	private static final long serialVersionUID = -1398552212133474090L;
	/**
	 * Any int is accepted, and each method looks only at its own bit. A negative value such as -1
	 * has every bit set, so every check returns true.
	 */
	private final int rights;
	
	public SaACLRightsImpl(int rights) {
		this.rights = rights;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canAnnotate()
	 */
	@Override
	public boolean canAnnotate() {
		// Uses > 0 where the other methods use != 0. The AND with the single bit 0x20 yields
		// either 0 or 0x20, so both tests give the same answer.
		return (rights & FLGANNOTATE) > 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canBlackMarker()
	 */
	@Override
	public boolean canBlackMarker() {
		return (rights & FLGBLACKMARKER) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canComplete()
	 */
	@Override
	public boolean canComplete() {
		// True when at least one defined flag is set, not all of them. FLGCOMPLETE adds seventeen
		// distinct bits to give 0x1FFFF. So rights 0x0001 returns true, while 0x20000, which lies
		// outside every flag, returns false.
		return (rights & FLGCOMPLETE) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canDelete()
	 */
	@Override
	public boolean canDelete() {
		return (rights & FLGDELETE) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canExpandIndex()
	 */
	@Override
	public boolean canExpandIndex() {
		return (rights & FLGEXPANDINDEX) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canExport()
	 */
	@Override
	public boolean canExport() {
		return (rights & FLGEXPORT) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canIndex()
	 */
	@Override
	public boolean canIndex() {
		return (rights & FLGINDEX) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canModifyDoc()
	 */
	@Override
	public boolean canModifyDoc() {
		return (rights & FLGMODIFYDOC) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canPermissions()
	 */
	@Override
	public boolean canPermissions() {
		return (rights & FLGPERMISSIONS) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRead()
	 */
	@Override
	public boolean canRead() {
		return (rights & FLGREAD) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRecordsManagement()
	 */
	@Override
	public boolean canRecordsManagement() {
		// This flag is 0x10000, above the low 16 bits, so the mask needs the full int width to
		// carry it.
		return (rights & FLGRECORDSMANAGEMENT) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRelease()
	 */
	@Override
	public boolean canRelease() {
		return (rights & FLGRELEASE) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRestoreRevision()
	 */
	@Override
	public boolean canRestoreRevision() {
		return (rights & FLGRESTOREREVISION) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRevisionHistorie()
	 */
	@Override
	public boolean canRevisionHistorie() {
		return (rights & FLGREVISIONHISTORIE) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canRightExtension()
	 */
	@Override
	public boolean canRightExtension() {
		return (rights & FLGRIGHTEXTENSION) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canSaveBlackMarkers()
	 */
	@Override
	public boolean canSaveBlackMarkers() {
		return (rights & FLGSAVEBLACKMARKERS) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canVisible()
	 */
	@Override
	public boolean canVisible() {
		return (rights & FLGVISIBLE) != 0;
	}

	/* (non-Javadoc)
	 * @see com.sydador.rmi.SaACLRights#canWrite()
	 */
	@Override
	public boolean canWrite() {
		return (rights & FLGWRITE) != 0;
	}
}
