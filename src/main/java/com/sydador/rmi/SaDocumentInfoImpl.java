/*
 * Holds the property values of one document along with its lock state, status flags and check-out
 * rows. The constructors index the given SaPropertyValue array by normalized name and build an
 * SaStatusInfo from an XXFLAGS property when one is present. They then either take the supplied
 * lock or keep a default lock info; the copy constructor instead carries lock and check-out data
 * over from another instance. Lock queries delegate to the lock info, and status queries delegate
 * to the status info, with fixed defaults when no XXFLAGS property was given. Check-out rows are
 * supplied afterwards through setCheckoutInfo.
 */
package com.sydador.rmi;

import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaDocumentInfo;
import com.sydador.intf.SaLockInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.jni.SaJNILockInfo;
import com.sydador.util.SaStringHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A class to contain all properties from a specific document. Additionally, this class can contain lock information.
 */
public class SaDocumentInfoImpl implements SaDocumentInfo {

    private static final long serialVersionUID = 7481355647649680882L;

    /**
     * Creating a list of SaDocumentInfo objects without lock informations from a list of SaPropertyValue arrays (list
     * of documents).
     *
     * @param values List of the SaPropertyValue arrays.
     * @return List of result SaDocumentInfo objects
     */
    @SuppressWarnings("deprecation")
	public static final List<SaDocumentInfo> convertSimpleProperies(final List<SaPropertyValue[]> values) {
        final List<SaDocumentInfo> result = new ArrayList<>();

        for (final SaPropertyValue[] value : values) {
            // The explicit cast selects the SaLockInfo constructor rather than the deprecated one,
            // and a null lock leaves the default lock info in place; a null list fails here with a
            // NullPointerException.
            result.add(new SaDocumentInfoImpl(value, (SaLockInfo)null));
        }

        return result;
    }

    /**
     * Keyed by the normalized property name; a LinkedHashMap keeps the array order, so getValues
     * returns properties in the order they were supplied.
     */
    private final Map<String, SaPropertyValue> values;
    /**
     * Default used whenever no lock is passed, so the lock getters below always have an object to
     * delegate to.
     */
    private SaLockInfo lockInfo = new SaJNILockInfo (false, "", 0, "");
    /**
     * Stays null when no XXFLAGS property was seen or its parsing failed; every status query
     * checks for that and falls back to a fixed answer.
     */
    private SaStatusInfo statusInfo = null;
    /**
     * Empty until setCheckoutInfo is called, which makes isCheckedout false by default.
     */
    private List<SaCheckoutInfo> checkoutInfo = new ArrayList<>();

    /**
     * Standard constructor.
     *
     * @param propertyValues
     *            Array with the SaPropertyValues.
     * @param lock
     *            Class contains all relevant informations about a locked file.
     */
    public SaDocumentInfoImpl(final SaPropertyValue[] propertyValues, SaLockInfo lock) {
        // A null array fails here with a NullPointerException.
        values = new LinkedHashMap<>(propertyValues.length);
        for (SaPropertyValue value : propertyValues) {
            // Two properties whose names normalize to the same key leave only the later value,
            // while the entry keeps the position of the first.
            values.put(SaStringHelper.toLowerCaseUnicode(value.getName()), value);
            if (value.getName().equalsIgnoreCase("XXFLAGS")) {
                try {
                    // If several properties are named XXFLAGS in any case, the last one that
                    // parses successfully wins.
                    statusInfo = new SaStatusInfo(value);
                } catch (SaSystemException e) {
                    // A failed parse is only printed, so construction still succeeds and
                    // statusInfo keeps its earlier value, possibly null.
                    e.printStackTrace();
                }
            }
        }

        // Only a non-null lock replaces the default.
        if (null != lock) {
            lockInfo = lock;
        }
    }

    /**
     * Deprecated constructor.
     *
     * @param propertyValues
     *            Array with the SaPropertyValues.
     * @param lock
     *            Class contains all relevant informations about a locked file.
     * @see SaDocumentInfoImpl#SaDocumentInfoImpl(SaPropertyValue[] propertyValues, SaLockInfo lock)
     */
    @Deprecated
    public SaDocumentInfoImpl(final SaPropertyValue[] propertyValues, SaJNILockInfo lock) {
        this(propertyValues, (SaLockInfo)lock);
    }

    /**
     * Copy-Konstruktor to copy lockInfos in new created instances.
     *
     * @param info
     *            INfo to copy.
     * @param propertyValues
     *            Array with the SaPropertyValues.
     */
    public SaDocumentInfoImpl(final SaDocumentInfo info, final SaPropertyValue[] propertyValues) {
        values = new LinkedHashMap<>(propertyValues.length);
        for (SaPropertyValue value : propertyValues) {
            values.put(SaStringHelper.toLowerCaseUnicode(value.getName()), value);
            if (value.getName().equalsIgnoreCase("XXFLAGS")) {
                try {
                    statusInfo = new SaStatusInfo(value);
                } catch (SaSystemException e) {
                    e.printStackTrace();
                }
            }
        }
        // Requires the source to be this implementation; any other SaDocumentInfo fails here with
        // a ClassCastException.
        SaDocumentInfoImpl impl = (SaDocumentInfoImpl) info;
        lockInfo = impl.lockInfo;
        // The check-out list is copied, so later changes to either list do not affect the other;
        // the lock info object itself is shared.
        checkoutInfo = new ArrayList<>(impl.checkoutInfo);
    }

    @Override
    public SaPropertyValue[] getValues() {
        return values.values().toArray(new SaPropertyValue[values.size()]);
    }

    @Override
    public boolean hasValue(final String name) {
        // The names "xhdoc" and "$hdoc" are treated as aliases, so asking for either one succeeds
        // if either key was stored.
        if (name.equalsIgnoreCase("xhdoc") || name.equalsIgnoreCase("$hdoc")) {
            return values.containsKey("xhdoc") || values.containsKey("$hdoc");
        } else {
            return values.containsKey(SaStringHelper.toLowerCaseUnicode(name));
        }
    }

    @Override
    public SaPropertyValue getValue(final String name) {
        // For the alias pair, the "xhdoc" entry is preferred over "$hdoc"; if neither exists, the
        // normal lookup below returns null.
        if (name.equalsIgnoreCase("xhdoc") || name.equalsIgnoreCase("$hdoc")) {
            if (values.containsKey("xhdoc")) {
                return values.get("xhdoc");
            } else if (values.containsKey("$hdoc")) {
                return values.get("$hdoc");
            }
        }
        return values.get(SaStringHelper.toLowerCaseUnicode(name));
    }

    @Override
    public boolean isCheckedout() {
    	return checkoutInfo.size() > 0;
    }
    
    @Override
    public List<SaCheckoutInfo> getCheckoutInfos() {
    	// Returns the live list, so a caller that modifies it also changes what isCheckedout
    	// reports.
    	return checkoutInfo;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void setCheckoutInfo(final List<?> rows)
    {
    	// Always replaces the previous rows; a null argument leaves an empty list and so clears
    	// the checked-out state.
    	checkoutInfo = new ArrayList<> ();
    	if ( null != rows )
    	{
	        for ( Object obj : rows )
	        {		        	
	        	// Entries that are not maps are skipped silently, so the resulting count can be
	        	// lower than rows.size().
	        	if (obj instanceof Map)
	        	{
	        		Map<String, Object> row = (Map<String, Object>)obj;
	        		checkoutInfo.add(new SaCheckoutInfo (row));
	        	}
	        }
    	}
    }
    
    // Convenience methods delegating to inner lock info implementation
    @Override
    public boolean isLocked() {
    	// A document counts as locked only when the lock user name is non-empty; the default lock
    	// info therefore reads as unlocked.
    	return null != lockInfo && lockInfo.getLockUser().length() > 0;
    }
    @Override
    public final String getLockToken() {
        return lockInfo.getLockToken();
    }
    @Override
    public final int getLockType() {
        return lockInfo.getLockType();
    }
    @Override
    public final String getLockUser() {
        return lockInfo.getLockUser();
    }
    @Override
    public final boolean isReadonly() {
        return lockInfo.isReadonly();
    }


    // Convenience methods delegating to inner status info implementation
    @Override
    public boolean canEdit () {
        // Without status flags, editing, indexing, printing, saving and the checked-in state all
        // default to true.
        if ( null == statusInfo )
            return true;

    	return statusInfo.canEdit();
    }
    @Override
    public boolean canIndex () {
        if ( null == statusInfo )
            return true;

    	return statusInfo.canIndex();
    }
    @Override
    public boolean canPrint () {
        if ( null == statusInfo )
            return true;

        return statusInfo.canPrint();
    }
    @Override
    public boolean canSave () {
        if ( null == statusInfo )
            return true;

        return statusInfo.canSave();
    }
    @Override
    public boolean hasObjects () {
        // Without status flags, all the has- and is- checks below default to false.
        if ( null == statusInfo )
            return false;

        return statusInfo.hasObjects();
    }
    @Override
    public boolean hasRealACL () {
        if ( null == statusInfo )
            return false;

        return statusInfo.hasRealACL();
    }
    @Override
    public boolean hasWorkflows () {
        if ( null == statusInfo )
            return false;

        return statusInfo.hasWorkflows();
    }


    /**
     * A check whether the document has active workflows.
     * This involves the check for workflow status flag and a check whether the value for ${SYSDOCFLOWDATA} contains data.
     */
    @Override
    public boolean hasActiveWorkflows()
    {
    	// Both conditions are required: a document with no status flags never has active
    	// workflows, even if SYSDOCFLOWDATA is set.
    	if (hasWorkflows() && hasValue ("SYSDOCFLOWDATA"))
    	{
    	   SaPropertyValue dfData =  getValue ("SYSDOCFLOWDATA");
    	   // A present but empty SYSDOCFLOWDATA value does not count as an active workflow.
    	   if (dfData != null && !dfData.isEmpty())
    	   {
    		   return true;
    	   }    	
    	}
    	return false;
    }


    @Override
    public boolean isCheckedIn () {
        if ( null == statusInfo )
            return true;

        return statusInfo.isCheckedIn();
    }
    @Override
    public boolean isDeleted () {
        if ( null == statusInfo )
            return false;

        return statusInfo.isDeleted();
    }
    @Override
    public boolean isLink () {
        if ( null == statusInfo )
            return false;

        return statusInfo.isLink();
    }
    @Override
    public boolean isRevised () {
        if ( null == statusInfo )
            return false;

        return statusInfo.isRevised();
    }
    @Override
    public boolean hasStatus () {
        // Tells callers whether the status answers above come from real flags or from the
        // defaults.
        return null != statusInfo;
    }

    
    @Override
    public boolean canStream () {
    	if ( null == statusInfo )
    		return false;
    	return statusInfo.canStream ();    	 
    }

    @Override
    public boolean isOfflineConflict() {
       if ( null == statusInfo )
    	return false;
       return statusInfo.isOfflineConflict ();
    }
    
    @Override
    public boolean isSigned() {
    	if ( null == statusInfo ) {
    		return false;
    	}
    	return statusInfo.isSigned();
    }
    
    @Override
    public boolean isLockedByCurrentUser() {
        // In the code shown here lockInfo is never set to null, so in practice this always asks
        // the lock info.
        if(lockInfo == null) {
            return false;
        }
        
        return lockInfo.isOwnLock();
    }
    
}
