/*
 * Holds one history entry of a workflow task (actor, executor, receive and send dates, task and
 * transition descriptions, error values and optional comments) and writes it as a SAX "history"
 * element. It is built either from caller-supplied actors, dates and descriptions or from a native
 * history record. Index, transition, activity, command, process name, kind and comments are filled
 * in afterwards through the setters and keep their Java defaults (0 or null) until then. writeXML
 * swaps in localized descriptions from a map, falling back to the raw text, then emits the
 * attributes, the optional comments, and the executor and actor children.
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
 * class represents history parts of one task.
 * <p>
 */
public final class HistoryInfoImpl implements HistoryInfo {
  private static final long  serialVersionUID = 4807502621210336187L;
  private final Date         receiveDate;
  private final Date         sendDate;
  private int                transition;
  private int                activity;
  private int                command;
  private String             process;
  /**
   * Stays 0 until setIndex is called; HistorySorter orders entries by this value, so entries never
   * given an index compare equal to each other.
   */
  private int                index            = 0;
  private int                error;
  private HistoryKind        kind;
  private String             errorMsg;
  private final ActorInfo    executor;
  private final String       transitionDescr;
  private final String       taskDescr;
  private final ActorInfo    actor;
  /**
   * Null until setComments is called; writeXML loops over it when withComments is true, so it must
   * be set, at least to an empty array, before such a call.
   */
  private CommentInfo[]      comments;

  /**
   * ctor for userdefined history parts.
   * 
   * @param taskActor
   *          sender.
   * @param taskExecutor
   *          target.
   * @param received
   *          receivedate.
   * @param sended
   *          senddate.
   * @param taskDescription
   *          taskdescription.
   * @param transitionDescription
   *          transitiondescrption.
   */
  public HistoryInfoImpl(final ActorInfo taskActor,
                         final ActorInfo taskExecutor,
                         final Date received,
                         final Date sended,
                         final String taskDescription,
                         final String transitionDescription) {
    // This constructor leaves error at 0 and errorMsg null. writeXML casts both actors to
    // ActorInfoImpl, so the ActorInfo objects passed here must be of that type for the XML output
    // to work.
    actor = taskActor;
    executor = taskExecutor;
    receiveDate = received;
    sendDate = sended;
    taskDescr = taskDescription;
    transitionDescr = transitionDescription;
  }

  /**
   * ctor for internal use.
   * 
   * @param jniHistory
   *          jni history part.
   */
  public HistoryInfoImpl(final SaJNIWfHistory jniHistory) {
    // The native actor and executor are wrapped in ActorInfoImpl, which matches the casts writeXML
    // makes when writing the executor and actor children.
    actor = new ActorInfoImpl(jniHistory.getActor());
    executor = new ActorInfoImpl(jniHistory.getExecutor());
    receiveDate = jniHistory.getReceiveDate();
    sendDate = jniHistory.getSendDate();
    taskDescr = jniHistory.getTaskDescr();
    transitionDescr = jniHistory.getTransitionDescr();
    // Only this constructor takes the error code and message from the source record.
    errorMsg = jniHistory.getErrorMsg();
    error = jniHistory.getError();
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public Date getReceiveDate() {
    return receiveDate;
  }

  @Override
  public Date getSendDate() {
    return sendDate;
  }

  @Override
  public int getTransition() {
    return transition;
  }

  @Override
  public int getActivity() {
    return activity;
  }

  @Override
  public int getCommand() {
    return command;
  }

  @Override
  public HistoryKind getKind() {
    return kind;
  }

  @Override
  public ActorInfo getExecutor() {
    return executor;
  }

  @Override
  public ActorInfo getActor() {
    return actor;
  }

  @Override
  public String getTransitionDescr() {
    return transitionDescr;
  }

  @Override
  public String getTaskDescr() {
    return taskDescr;
  }

  @Override
  public String getProcessName() {
    return process;
  }

  @Override
  public int getError() {
    return error;
  }

  @Override
  public String getErrorMsg() {
    return errorMsg;
  }

  @Override
  public CommentInfo[] getComments() {
    // Returns the stored array itself, so changes made by a caller are seen by this entry.
    return comments;
  }

  /**
   * sets histort index.
   * 
   * @param idx
   *          index.
   */
  public void setIndex(final int idx) {
    // Sets the value HistorySorter sorts by and the value written as the index attribute.
    index = idx;
  }

  /**
   * sets transition.
   * 
   * @param trans
   *          transition.
   */
  public void setTransition(final int trans) {
    transition = trans;
  }

  /**
   * sets activity.
   * 
   * @param act
   *          activity.
   */
  public void setActivity(final int act) {
    activity = act;
  }

  /**
   * sets name of process.
   * 
   * @param processName
   *          process name.
   */
  public void setProcessName(final String processName) {
    process = processName;
  }

  /**
   * sets command.
   * 
   * @param cmd
   *          command.
   */
  public void setCommand(final int cmd) {
    command = cmd;
  }

  /**
   * sets kind of history.
   * 
   * @param kindId
   *          kind id.
   */
  public void setKind(final HistoryKind kindId) {
    kind = kindId;
  }

  /**
   * sets error code.
   * 
   * @param errorId
   *          error code.
   */
  public void setError(final int errorId) {
    error = errorId;
  }

  /**
   * sets error message.
   * 
   * @param msg
   *          error.
   */
  public void setErrorMsg(final String msg) {
    errorMsg = msg;
  }

  /**
   * sets comments.
   * 
   * @param commentArray
   *          array.
   */
  public void setComments(final CommentInfo[] commentArray) {
    comments = commentArray;
  }

  /**
   * writes xml part of history.
   * 
   * @param hd
   *          handler.
   * @param locales
   *          prepared local texts.
   * @param withComments
   *          if true comments are written.
   * @throws SAXException
   *           sax exception.
   */
  public void writeXML(final ContentHandler hd,
                       final Map<String, String> locales,
                       final boolean withComments) throws SAXException {
    AttributesImpl atts = new AttributesImpl();
    // The raw description is the lookup key. For example, if locales maps "Review" to "Check
    // document", taskDescr "Review" is written as "Check document", while an unmapped "Approve" is
    // written unchanged.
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
    atts.addAttribute("", "", "transition", "CDATA", transition + "");
    atts.addAttribute("", "", "transitionDescr", "CDATA", transDesc);
    atts.addAttribute("", "", "activity", "CDATA", activity + "");
    atts.addAttribute("", "", "error", "CDATA", error + "");
    atts.addAttribute("", "", "errorMsg", "CDATA", errorMsg);
    // Kind may never have been set, so an empty string is written instead and the kind attribute
    // is always present.
    if (null == kind) {
      atts.addAttribute("", "", "kind", "CDATA", "");
    } else {
      atts.addAttribute("", "", "kind", "CDATA", kind.toString());
    }
    hd.startElement("", "", "history", atts);
    // The attributes have already been handed to startElement, so the emptied set is reused for
    // the attribute-less comments element.
    atts.clear();
    if (withComments) {
      // writing comments
      hd.startElement("", "", "comments", atts);
      // Each comment is cast to CommentInfoImpl to reach its writeXML, so every element of the
      // array must be of that type.
      for (CommentInfo comment : comments) {
        ((CommentInfoImpl) comment).writeXML(hd, "comment");
      }
      hd.endElement("", "", "comments");
    }
    ((ActorInfoImpl) executor).writeXML(hd, "executor");
    ((ActorInfoImpl) actor).writeXML(hd, "actor");
    // Children are written in a fixed order: comments (only if requested), then executor, then
    // actor, all inside the history element.
    hd.endElement("", "", "history");

  }
}
