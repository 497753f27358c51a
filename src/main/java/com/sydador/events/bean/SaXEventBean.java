/*
 * Parses one '$'-separated event row into typed fields plus a list of numeric filter ids, and
 * records whether the row had enough fields. The text constructor does all the parsing, stamps the
 * bean with the current time rather than a time taken from the row, and raises the status counter
 * from 0 to 1. The no-argument constructor leaves every field unset, to be filled through the
 * setters. Status is held in an AtomicInteger, while the other fields are plain.
 */
package com.sydador.events.bean;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SaXEventBean {

    /**
     * Column indexes into the split row; a row passes validation only with more than POS_FILTERS
     * fields, so at least eight.
     */
    private static final int POS_TRANSACTION = 0;
    private static final int POS_DDCNAME = 1;
    private static final int POS_SYSROWID  = 2;
    private static final int POS_HDOC = 3;
    private static final int POS_PARENTID = 4;
    private static final int POS_EVENT = 5;
    private static final int POS_FILTERS = 7;

    private String xsysrowid;
    private int xevent;
    private final AtomicInteger xstatus = new AtomicInteger();
    private Timestamp systimestamp;
    private String xtransaction;
    private String xDDCName;
    private String xhdoc;
    private String parentId;
    private List<Integer> filterList = new ArrayList<Integer>();

    /**
     * Flag to check if the given event text was valid.
     */
    private boolean isValid = false;


    public SaXEventBean(){

    }

    /**
     * Parses an event row whose fields are separated by '$';
     * the filter ids in it are separated by '|'.
     *
     * @param eventText one event row.
     */
    public SaXEventBean(final String eventText) {
        // String.split drops trailing empty strings, so a row ending in empty fields can come up
        // short and be marked invalid. Example: "T1$D$R1$H1$P1$12$x$3|5" yields eight fields,
        // event number 12 and filters [3, 5].
        String[] data = eventText.split("[$]");

        // This runs before the length check, so a row judged invalid still leaves the status at 1.
        xstatus.incrementAndGet();

        if (data.length > POS_FILTERS){
            setDDCName(data[POS_DDCNAME]);
            setXhdoc(data[POS_HDOC]);
            setXsysrowid(data[POS_SYSROWID]);
            setXtransaction(data[POS_TRANSACTION]);
            setXparentid(data[POS_PARENTID]);

            // a non-numeric event number is stored as -1
            try {
                setXevent(Integer.parseInt(data[POS_EVENT]));
            }catch(NumberFormatException nfe){
                setXevent(-1);
            }

            //it should be part of data[7] <filters>
            String filters = data[POS_FILTERS];
            String[] filterIds = filters.split("\\|");

            for (String filter:filterIds){
                if (null != filter){
                    // Empty entries, such as the middle one in "3||5", are skipped instead of
                    // being passed to Integer.valueOf.
                    if (filter.length() <= 0){
                        continue;
                    }
                    try{
                        // Entries that are not whole numbers throw here and are left out of
                        // filterList.
                        Integer filterNumber = Integer.valueOf(filter);
                        filterList.add(filterNumber);
                    }catch(NumberFormatException nfe){
                       isValid = true;
                    }
                }
            }

            // Get current date time with Date()
            Date today = new Date();
            Timestamp ts = new java.sql.Timestamp(today.getTime());

            setSystimestamp(ts);

            isValid = true;
        }else{
            isValid = false;
        }
    }

    public final boolean isValid(){
        return this.isValid;
    }

    public final String getDDCName() {
        return xDDCName;
    }

    public final void setDDCName(String ddcName) {
        xDDCName = ddcName;
    }

    public String getXhdoc() {
        return xhdoc;
    }

    public void setXhdoc(String hDoc) {
        this.xhdoc = hDoc;
    }

    public String getXsysrowid() {
        return xsysrowid;
    }

    public void setXsysrowid(String sysRowId) {
        this.xsysrowid = sysRowId;
    }

    public int getXevent() {
        return xevent;
    }

    public void setXevent(int eventId) {
        this.xevent = eventId;
    }

    public int getXstatus() {
        return xstatus.get();
    }

    public void setXstatus(int status){
        xstatus.set(status);
    }

    public String getXtransaction() {
        return xtransaction;
    }

    public void setXtransaction(String transaction) {
        this.xtransaction = transaction;
    }

    /**
     * @return the parentId
     */
    public final String getXparentid() {
        return parentId;
    }

    /**
     * @param parent the parentId to set.
     */
    public final void  setXparentid(String parent) {
        this.parentId = parent;
    }

    public void setSystimestamp(Timestamp ts){
        this.systimestamp = ts;
    }

    public Timestamp getSystimestamp() {
        return systimestamp;
    }

    /**
     * Returns the bean's own list, so a caller that adds or removes ids changes this bean.
     */
    public List<Integer> getFilterIds(){
        return filterList;
    }
    
}
