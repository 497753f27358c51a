/*
 * Holds one entry of a workflow task history and writes it out as a SAX "history" element. Dates,
 * actors and the two descriptions are fixed at construction, either from explicit arguments or
 * copied out of a SaJNIWfHistory. Index, transition, activity, command, kind and comments stay at
 * their defaults (0 or null) until their setters are called. writeXML then reads these fields,
 * localizes the descriptions through a caller's map, and nests the comments and both actors inside
 * the element.
 */
package com.sydador.wf;

import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.CommentInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.jni.SaJNIWfHistory;
import com.sydador.util.SaDateHelper;

import java.util.Date;
import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <p>History Info</p>
 * <p>Implementation of HistoryInfo.</p>
 */
public final class HistoryInfoImpl implements HistoryInfo {

    private static final long serialVersionUID = 4807502621210336187L;
    /**
     * Position of this entry. It stays 0 unless setIndex is called and is written as the index
     * attribute.
     */
    private int index = 0;
    private final Date receiveDate;
    private final Date sendDate;
    private int transition;
    private int activity;
    private int command;
    private HistoryKind kind;
    private final ActorInfo executor;
    private final ActorInfo actor;
    private final String transitionDescr;
    private final String taskDescr;
    private int error;
    private String errorMsg;
    /**
     * Assigned only through setComments. writeXML iterates it when comments are requested, so it
     * must be set before such a call.
     */
    private CommentInfo[] comments;

    /**
     * Creates a new HistoryInfo.
     * 
     * @param taskActor Actor information
     * @param taskExecutor user that executed the task
     * @param received Received date
     * @param sended Send date
     * @param taskDescription Description of the task
     * @param transitionDescription Description of transition
     */
    public HistoryInfoImpl(ActorInfo taskActor, ActorInfo taskExecutor, Date received,
            Date sended, String taskDescription, String transitionDescription) {
        // Leaves error at 0 and errorMsg null; setError and setErrorMsg fill them later.
        actor = taskActor;
        executor = taskExecutor;
        receiveDate = received;
        sendDate = sended;
        taskDescr = taskDescription;
        transitionDescr = transitionDescription;
    }

    /**
     * Creates a new HistoryInfo.
     * 
     * @param jniHistory JNI HistoryInfo to copy data from.
     */
    public HistoryInfoImpl(SaJNIWfHistory jniHistory) {
        // The JNI actor and executor are wrapped in ActorInfoImpl, which writeXML relies on when
        // it casts them.
        actor = new ActorInfoImpl(jniHistory.getActor());
        executor = new ActorInfoImpl(jniHistory.getExecutor());
        receiveDate = jniHistory.getReceiveDate();
        sendDate = jniHistory.getSendDate();
        taskDescr = jniHistory.getTaskDescr();
        transitionDescr = jniHistory.getTransitionDescr();
        // Unlike the other constructor, the error code and message come straight from the JNI
        // record.
        errorMsg = jniHistory.getErrorMsg();
        error = jniHistory.getError();
    }

    public int getIndex() {
        return index;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public int getTransition() {
        return transition;
    }

    public int getActivity() {
        return activity;
    }

    public int getCommand() {
        return command;
    }

    public HistoryKind getKind() {
        return kind;
    }

    public ActorInfo getExecutor() {
        return executor;
    }

    public ActorInfo getActor() {
        return actor;
    }

    public String getTransitionDescr() {
        return transitionDescr;
    }

    public String getTaskDescr() {
        return taskDescr;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the array held in the field itself, so changes a caller makes to its elements show
     * up in later writeXML output.
     */
    public CommentInfo[] getComments() {
        return comments;
    }

    public void setIndex(int idx) {
        index = idx;
    }

    public void setTransition(int trans) {
        transition = trans;
    }

    public void setActivity(int act) {
        activity = act;
    }

    public void setCommand(int cmd) {
        command = cmd;
    }

    public void setKind(HistoryKind kindId) {
        kind = kindId;
    }

    public void setError(int errorId) {
        error = errorId;
    }

    public void setErrorMsg(String msg) {
        errorMsg = msg;
    }

    public void setComments(CommentInfo[] commentArray) {
        comments = commentArray;
    }

    /**
     * Writes this history element to XML.
     * 
     * @param hd Content handler to serialize to
     * @param locales Map of locales
     * @param withComments use comments
     * @throws SAXException
     */
    public void writeXML(ContentHandler hd, Map<String, String> locales, boolean withComments)
            throws SAXException {
        // One attribute set is filled for the history element, then cleared and reused as the
        // empty attribute list of the comments element.
        AttributesImpl atts = new AttributesImpl();

        // Each description is used as a key into locales; when the lookup gives null, the raw text
        // is kept. Example: with locales {"T1" -> "Approve"}, taskDescr "T1" is written as
        // "Approve", while "Review" stays "Review".
        String taskDescription = locales.get(taskDescr);
        if (null == taskDescription) {
            taskDescription = taskDescr;
        }
        String transDesc = locales.get(transitionDescr);
        if (null == transDesc) {
            transDesc = transitionDescr;
        }
        atts.addAttribute("", "", "index", "CDATA", String.valueOf(index));
        atts.addAttribute("", "", "taskDescr", "CDATA", taskDescription);
        atts.addAttribute("", "", "receivedate", "CDATA", SaDateHelper.getDateString(receiveDate));
        atts.addAttribute("", "", "senddate", "CDATA", SaDateHelper.getDateString(sendDate));
        atts.addAttribute("", "", "transition", "CDATA", "" + transition);
        atts.addAttribute("", "", "transitionDescr", "CDATA", transDesc);
        atts.addAttribute("", "", "activity", "CDATA", "" + activity);
        atts.addAttribute("", "", "error", "CDATA", "" + error);
        atts.addAttribute("", "", "errorMsg", "CDATA", errorMsg);
        // A kind that was never set is written as an empty attribute rather than left out.
        if (null == kind) {
            atts.addAttribute("", "", "kind", "CDATA", "");
        }
        else {
            atts.addAttribute("", "", "kind", "CDATA", kind.toString());
        }
        hd.startElement("", "", "history", atts);
        // Clearing after startElement keeps the history attributes off the comments element.
        atts.clear();
        if (withComments) {
            hd.startElement("", "", "comments", atts);
            // Each comment must be a CommentInfoImpl, or the cast throws ClassCastException.
            for (CommentInfo comment : comments) {
                ((CommentInfoImpl) comment).writeXML(hd, "comment");
            }
            hd.endElement("", "", "comments");
        }
        ((ActorInfoImpl) executor).writeXML(hd, "executor");
        ((ActorInfoImpl) actor).writeXML(hd, "actor");
        // Executor and actor are written as child elements just before this, so both must be
        // ActorInfoImpl instances, although the first constructor accepts any ActorInfo.
        hd.endElement("", "", "history");
    }
}
