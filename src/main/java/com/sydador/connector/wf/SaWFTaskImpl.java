/*
 * Wraps one workflow task held by a connector. It sends task commands, attachment reads and
 * updates, and new comments and history lines to that connector, and it renders the task's history
 * as localized XML. The constructor stores the connector, the task info and the acting user, then
 * loads the commands the task offers. Callers set the sync, trusted, working time, comment and
 * alias state first; each execute method then builds a CommandInfo and passes it to
 * executeCommand, which packs that state into a ContextInfo and fires it. Once a command succeeds,
 * the task is invalidated, and every later call that runs check fails. History and comments are
 * read again from the connector on each read.
 */
package com.sydador.connector.wf;

import com.sydador.connector.SaClassicConnectorImpl;
import com.sydador.constants.SaWFConstants.CommandId;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.AttachmentInfo;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.CommentInfo;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.ProcessInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.rmi.ContextInfoImpl;
import com.sydador.wf.ActorInfoImpl;
import com.sydador.wf.AttachmentInfoImpl;
import com.sydador.wf.CommandInfoImpl;
import com.sydador.wf.CommentInfoImpl;
import com.sydador.wf.HistoryInfoImpl;
import com.sydador.wf.ProcessInfoImpl;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class SaWFTaskImpl implements SaWFTask {

   private static final Logger LOGGER = Logger.getLogger(SaWFTaskImpl.class);
   private final SaClassicConnectorImpl conn;
   private final TaskInfo info;
   /**
    * Sent unchanged as the sync flag of every command context; true unless setSync changes it.
    */
   private boolean sync = true;
   /**
    * Sent as the trusted flag of every command context; false by default.
    */
   private boolean trusted = false;
   /**
    * When set, its full name replaces actualUser as the user in the command context. It does not
    * replace the default next actor.
    */
   private ActorInfo aliasUser = null;
   /**
    * Starts empty and is replaced by loadHistory with the comments of all history entries, sorted
    * by comment index.
    */
   private CommentInfo[] comments = new CommentInfo[0];
   /**
    * Maps each command id to the CommandInfo the connector reported for this task. It is rebuilt
    * from scratch by getCommandInfos, and if two entries share an id, the later one wins.
    */
   private Map<CommandId, CommandInfo> cmdInfos;
   /**
    * Default comment that most execute methods pass to executeCommand. The not-responsible and
    * remove commands take their own comment instead.
    */
   private String comment = "";
   /**
    * Sent as the working time of every command context; zero by default.
    */
   private int workingTime = 0;

   /**
    * Orders history entries by ascending index; loadHistory and the XML export use it.
    */
   private class HistorySorter implements Comparator<HistoryInfo> {

      public HistorySorter() {
         super();
      }

      @Override
      public int compare(HistoryInfo o1, HistoryInfo o2) {
         // Compares the boxed indices, so for indices 5 and 2 it returns a positive value and 2
         // sorts first.
         return Integer.valueOf(o1.getIndex()).compareTo(Integer.valueOf(o2.getIndex()));
      }
   }

   /**
    * Orders a mixed array of history entries and comments by date, so both can be exported as one
    * sequence. Both arguments are expected to be HistoryInfo or CommentInfo with a date set.
    */
   private class HistorySorter2 implements Comparator<Object> {

      private boolean ascending = true;

      public HistorySorter2(boolean isAscending) {
         super();
         ascending = isAscending;
      }

      @Override
      public int compare(Object o1, Object o2) {
         Date date1 = null, date2 = null;
         if (o1 instanceof HistoryInfo) {
            // A history entry is dated by when it was received; a comment is dated by its own
            // date.
            date1 = ((HistoryInfo) o1).getReceiveDate();
         } else if (o1 instanceof CommentInfo) {
            date1 = ((CommentInfo) o1).getDate();
         }
         if (o2 instanceof HistoryInfo) {
            date2 = ((HistoryInfo) o2).getReceiveDate();
         } else if (o2 instanceof CommentInfo) {
            date2 = ((CommentInfo) o2).getDate();
         }
         int result = date1.compareTo(date2);
         if (!ascending) {
            // Descending order is obtained by swapping the operands, not by negating, so a tie
            // still gives zero.
            result = date2.compareTo(date1);
         }
         // On equal dates, a history entry always comes before a comment, in either direction. For
         // example, a history entry and a comment both dated at the same instant give -1, so the
         // entry is written first.
         if (result == 0) {
            if (o1 instanceof HistoryInfo && o2 instanceof CommentInfo) {
               result = -1;
            }
            if (o2 instanceof HistoryInfo && o1 instanceof CommentInfo) {
               result = 1;
            }
         }
         return result;
      }
   }

   /**
    * Orders comments by ascending index, which gives one sequence across all history entries.
    */
   private class CommentSorter implements Comparator<CommentInfo> {

      public CommentSorter() {
         super();
      }

      @Override
      public int compare(CommentInfo o1, CommentInfo o2) {
         return Integer.valueOf(o1.getIndex()).compareTo(Integer.valueOf(o2.getIndex()));
      }
   }
   /**
    * Null until loadHistory first runs. Reading methods refill it on every call.
    */
   private HistoryInfo[] history;
   /**
    * Cleared only after a command has been sent successfully. From then on, check rejects the
    * calls that use it.
    */
   private boolean isValid = true;

   /**
    * Creates the task and loads the commands available for it.
    */
   protected SaWFTaskImpl(
      final SaClassicConnectorImpl connector,
      final TaskInfo taskInfo,
      final String user) throws SaAuthenticationException, SaSystemException, SaWorkflowException {
      super();
      conn = connector;
      info = taskInfo;
      // actualUser is final and assigned only here. It is the default next actor and the context
      // user when no alias is set.
      actualUser = user;
      cmdInfos = new HashMap<CommandId, CommandInfo>();
      // Must run after cmdInfos and info are assigned. It calls check, which passes here because
      // isValid starts true. Any connector failure makes the constructor throw.
      getCommandInfos();
   }

   /**
    * Fails once a command has been executed on this task.
    */
   private void check() throws SaWorkflowException {
      // A task stays usable until executeCommand completes; a failed command leaves it valid, so
      // the call can be retried.
      if (isValid) {
         return;
      }
      throw new SaWorkflowException("Task invalidated.");
   }

   /**
    * Reads the localized texts of the given language column.
    */
   private Map<String, String> loadLocalize(final String language) throws SaWorkflowException {
      final Map<String, String> locales = new HashMap<String, String>();
      // the language becomes a column name, so only plain identifiers are allowed
      if (!language.matches("[A-Za-z0-9_]+")) {
         throw new SaWorkflowException("Invalid language.");
      }
      try {
         // Selects only rows whose LOCALTEXT starts with '&', together with the column named after
         // the upper-cased language. For example, "english" reads the column ENGLISH.
         final List<SaPropertyValue[]> values = conn.search("select t1.LOCALTEXT, t1." + language.toUpperCase() + " from localize t1 where t1.LOCALTEXT like '&%'");
         for (SaPropertyValue[] vals : values) {
            String key = "";
            String value = "";
            for (SaPropertyValue val : vals) {
               // Columns are matched by name ignoring case, because the query upper-cased the
               // language. A row with no matching language column maps its key to the empty
               // string.
               if (val.getName().equalsIgnoreCase("LOCALTEXT")) {
                  key = val.getStringValue();
               }
               if (val.getName().equalsIgnoreCase(language)) {
                  value = val.getStringValue();
               }
            }
            // If two rows share a key, the later row overwrites the earlier one.
            locales.put(key, value);
         }
      } catch (Exception e) {
         // Every failure from the search, including runtime errors, reaches callers as a
         // SaWorkflowException.
         throw new SaWorkflowException(e);
      }
      return locales;
   }

   /**
    * Loads the history of the task and collects its comments, both sorted by index.
    */
   private void loadHistory() throws SaWorkflowException {
      try {
         // History is looked up by the task UID. updateTask can change that UID, so later loads
         // use the new one.
         final List<HistoryInfo> hist = conn.getHistoryInfos(info.getProcessInfo().getTaskUID());
         history = hist.toArray(new HistoryInfo[hist.size()]);
         Arrays.sort(history, new HistorySorter());
         // get comments
         final List<CommentInfo> comm = new ArrayList<CommentInfo>();
         // Flattens the comments attached to every history entry into one list.
         for (HistoryInfo historyInfo : history) {
            final CommentInfo[] commentList = historyInfo.getComments();
            for (CommentInfo ci : commentList) {
               comm.add(ci);
            }
         }
         comments = comm.toArray(new CommentInfo[comm.size()]);
         // Sorting by comment index interleaves comments from different entries. For example, an
         // entry with comments 3 and 1 and another with comment 2 give 1, 2, 3.
         Arrays.sort(comments, new CommentSorter());
      } catch (SaAuthenticationException e) {
         throw new SaWorkflowException(e);
      } catch (SaSystemException e) {
         throw new SaWorkflowException(e);
      }
   }
   private final String actualUser;

   @Override
   public void executeApprove(ActorInfo nextActor) throws SaWorkflowException {
      // Each wrapper builds a fresh CommandInfo with no extra transition and routes it through
      // executeCommand with the task's process name and the stored comment.
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_APPROVE, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), nextActor, comment, null, 0);
   }

   @Override
   public void executeChangeOwner(ActorInfo newOwner) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_CHANGEOWNER, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), newOwner, comment, null, 0);
   }

   @Override
   public void executeCommand(
      final CommandInfo command,
      final String processName,
      ActorInfo nextActor,
      final String commentString,
      final Date escalationDate,
      final int activity) throws SaWorkflowException {
      // Checked first, so nothing is built or sent for a task that has already executed a command.
      this.check();
      // default to the actual user
      if (null == nextActor) {
         // The default actor is always the real user, even when an alias is set.
         nextActor = new ActorInfoImpl(actualUser);
      }
      // The alias, if any, becomes the user on whose behalf the command runs.
      String user = this.actualUser;
      if (null != this.aliasUser) {
         user = this.aliasUser.getActorFullName();
      }
      // The context carries the user, the process name and the command id. The branches below add
      // only the fields each command needs.
      final ContextInfo context = new ContextInfoImpl(user, processName, command.getCommand());
      // build context
      if (command.getCommand() == CommandId.WF_APPROVE) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_CHANGEOWNER) {
         // actor in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setActor(nextActor.getActorFullName());
      } else if (command.getCommand() == CommandId.WF_ESCALATION) {
         // date in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setDate(escalationDate);
      } else if (command.getCommand() == CommandId.WF_FORWARD) {
         // transition in context
         // actor in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         // The transition sent here is read from the CommandInfo, not passed as a separate
         // argument.
         context.setTransition(command.getTransition());
         context.setActor(nextActor.getActorFullName());
      } else if (command.getCommand() == CommandId.WF_HOLD) {
         // date in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setDate(escalationDate);
      } else if (command.getCommand() == CommandId.WF_NOTRESPONSIBLE) {
         // comment in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         // The later general setComment call writes the same value again, so this branch adds
         // nothing beyond the common path.
         context.setComment(commentString);
      } else if (command.getCommand() == CommandId.WF_PAUSE) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_PUTBACK) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_REJECT) {
         // actor in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setActor(nextActor.getActorFullName());
      } else if (command.getCommand() == CommandId.WF_REMOVE) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_REWORK) {
         // actor in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setActor(nextActor.getActorFullName());
      } else if (command.getCommand() == CommandId.WF_RUN) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_SETNODE) {
         // actor and activity in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setActor(nextActor.getActorFullName());
         context.setActivity(activity);
      } else if (command.getCommand() == CommandId.WF_SETUSER) {
         // actor in context
         LOGGER.debug("Fire command " + command.getCommand().name());
         context.setActor(nextActor.getActorFullName());
      } else if (command.getCommand() == CommandId.WF_START) {
         // A task already belongs to a running process, so starting is refused before anything is
         // sent.
         throw new SaWorkflowException("Command start not supported from task.");
      } else if (command.getCommand() == CommandId.WF_TAKE) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else if (command.getCommand() == CommandId.WF_TERMINATE) {
         // empty context
         LOGGER.debug("Fire command " + command.getCommand().name());
      } else {
         // Any command id without a branch is refused, and the message names it by its ordinal.
         throw new SaWorkflowException("Command " + command.getCommand().ordinal() + " not supported.");
      }
      // other properties
      context.setSync(sync);
      context.setTrusted(trusted);
      context.setWorkingTime(workingTime);
      context.setComment(commentString);
      // The task UID is sent as the attachment UID of every command.
      context.setAttachmentUID(info.getProcessInfo().getTaskUID());
      // fire
      try {
         // Authentication and system failures are wrapped, and the task stays valid because the
         // next lines are not reached.
         conn.executeCommand(context);
      } catch (SaAuthenticationException e) {
         throw new SaWorkflowException(e);
      } catch (SaSystemException e) {
         throw new SaWorkflowException(e);
      }
      LOGGER.debug("Fire command " + command.getCommand().name() + " done.");
      // Invalidated only after a successful send; a new task object is needed for further work.
      isValid = false;
   }

   @Override
   public void executeDelegate(ActorInfo delegatee) throws SaWorkflowException {
      // Delegation is sent as WF_SETUSER with the delegatee as actor, or the real user if null.
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_SETUSER, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), delegatee, comment, null, 0);
   }

   @Override
   public void executeEscalation(Date escalationDate) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_ESCALATION, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, escalationDate, 0);
   }

   @Override
   public void executeForward(int transitionId, ActorInfo nextActor) throws SaWorkflowException {
      // The transition id is passed to CommandInfoImpl, and executeCommand sends
      // command.getTransition() as the transition.
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_FORWARD, null, true, transitionId);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), nextActor, comment, null, 0);
   }

   @Override
   public void executeHold(Date holdDate) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_HOLD, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, holdDate, 0);
   }

   @Override
   public void executeNotResponsible(String commentString) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_NOTRESPONSIBLE, null, true, 0);
      // Uses the comment passed in rather than the stored one.
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, commentString, null, 0);
   }

   @Override
   public void executePutBack() throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_PUTBACK, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, 0);
   }

   @Override
   public void executeReject(ActorInfo nextActor) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_REJECT, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), nextActor, comment, null, 0);
   }

   @Override
   public void executeRemove(String removeComment) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_REMOVE, null, true, 0);
      // The removal comment replaces the stored comment for this command only.
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, removeComment, null, 0);
   }

   @Override
   public void executeRework(ActorInfo nextActor) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_REWORK, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), nextActor, comment, null, 0);
   }

   @Override
   public void executeActivate() throws SaWorkflowException {
      // Activation maps to WF_RUN, and inactivation below maps to WF_PAUSE.
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_RUN, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, 0);
   }

   @Override
   public void executeSetActivity(int activity) throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_SETNODE, null, true, 0);
      // The actor is null, so WF_SETNODE is sent with the real user as actor along with the
      // activity.
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, activity);
   }

   @Override
   public void executeTake() throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_TAKE, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, 0);
   }

   @Override
   public void executeTerminate() throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_TERMINATE, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, 0);
   }

   @Override
   public void executeInactivate() throws SaWorkflowException {
      final CommandInfo cmd = new CommandInfoImpl(CommandId.WF_PAUSE, null, true, 0);
      executeCommand(cmd, info.getProcessInfo().getProcessName(), null, comment, null, 0);
   }

   @Override
   public InputStream getAttachmentContent(int element)
      throws SaSystemException,
      SaAuthenticationException,
      SaWorkflowException {
      this.check();
      final AttachmentInfo baseDoc = info.getProcessInfo().getAttachmentInfo();
      // Reads the content of the task's base attachment by its document UID. The element argument
      // selects which part is returned.
      return conn.readDocument(baseDoc.getDocUID(), true, element);
   }

   @Override
   public CommandInfo[] getCommandInfos()
      throws SaAuthenticationException,
      SaSystemException,
      SaWorkflowException {
      this.check();
      // Replaces the map rather than merging, so commands no longer reported disappear.
      cmdInfos = new HashMap<CommandId, CommandInfo>();
      CommandInfo[] result = conn.getCommandInfos(this.info.getProcessInfo().getTaskUID());
      for (CommandInfo commandInfo : result) {
         cmdInfos.put(commandInfo.getCommand(), commandInfo);
      }
      return result;
   }

   @Override
   public CommentInfo[] getComments() throws SaWorkflowException {
      this.check();
      // Reloads on every call, so the result reflects comments added since the last read.
      loadHistory();
      return comments;
   }

   @Override
   public HistoryInfo[] getHistory() throws SaWorkflowException {
      this.check();
      loadHistory();
      // loadHistory has already sorted by index; the returned array is this object's own field.
      Arrays.sort(history, new HistorySorter());
      return history;
   }

   @Override
   public String getHistoryXML() throws SaWorkflowException {
      // An empty language falls back to English in the overload.
      return getHistoryXML("");
   }

   @Override
   public String getHistoryXML(String language) throws SaWorkflowException {
      this.check();
      loadHistory();
      // A null or empty language becomes English before the column-name check.
      if (null == language || language.length() == 0) {
         language = "English";
      }
      // get locales
      final Map<String, String> locales = loadLocalize(language);
      // sort
      Arrays.sort(history, new HistorySorter());
      // serialize
      final ByteArrayOutputStream fos = new ByteArrayOutputStream();
      try {
         // UTF-8 output with indentation; the bytes are decoded with the same charset below.
         final OutputFormat of = new OutputFormat("XML", "UTF-8", true);
         of.setIndent(1);
         of.setIndenting(true);
         final XMLSerializer serializer = new XMLSerializer(fos, of);
         final ContentHandler hd = serializer.asContentHandler();
         hd.startDocument();
         final AttributesImpl atts = new AttributesImpl();
         // All entries are wrapped in one root element "histories" with no attributes.
         hd.startElement("", "", "histories", atts);
         // Each entry writes its own XML with the localized texts; it must be a HistoryInfoImpl.
         // The true flag differs from the merged export, which passes false.
         for (HistoryInfo historyInfo : history) {
            ((HistoryInfoImpl) historyInfo).writeXML(hd, locales, true);
         }
         hd.endElement("", "", "histories");
         hd.endDocument();
      } catch (IOException e) {
         // Serialization errors yield an empty string instead of an exception.
         return "";
      } catch (SAXException e) {
         return "";
      }
      return new String(fos.toByteArray(), Charset.forName("UTF-8"));
   }

   /**
    * Merges the history and the comment sequence into one XML document, sorted by date.
    */
   public String getHistoryXML2(String language) throws SaWorkflowException {
      // Defaults to ascending date order.
      return getHistoryXML2(language, true);
   }

   public String getHistoryXML2(String language, boolean isAscending) throws SaWorkflowException {
      this.check();
      loadHistory();
      if (null == language || language.length() == 0) {
         language = "English";
      }
      // get locales
      final Map<String, String> locales = loadLocalize(language);
      // merge both
      final Object[] entries = new Object[history.length + comments.length];
      int i = 0;
      for (HistoryInfo hist : history) {
         entries[i++] = hist;
      }
      for (CommentInfo comm : comments) {
         entries[i++] = comm;
      }
      // sort
      Arrays.sort(entries, new HistorySorter2(isAscending));
      // serialize
      final ByteArrayOutputStream fos = new ByteArrayOutputStream();
      try {
         final OutputFormat of = new OutputFormat("XML", "UTF-8", true);
         of.setIndent(1);
         of.setIndenting(true);
         final XMLSerializer serializer = new XMLSerializer(fos, of);
         final ContentHandler hd = serializer.asContentHandler();
         hd.startDocument();
         final AttributesImpl atts = new AttributesImpl();
         // The root element here is "entries", unlike "histories" in getHistoryXML.
         hd.startElement("", "", "entries", atts);
         for (Object entry : entries) {
            // Anything that is not a history entry is written as a CommentInfoImpl element named
            // "comment".
            if (entry instanceof HistoryInfo) {
               ((HistoryInfoImpl) entry).writeXML(hd, locales, false);
            } else {
               ((CommentInfoImpl) entry).writeXML(hd, "comment");
            }
         }
         hd.endElement("", "", "entries");
         hd.endDocument();
      } catch (IOException e) {
         return "";
      } catch (SAXException e) {
         return "";
      }
      return new String(fos.toByteArray(), Charset.forName("UTF-8"));
   }

   @Override
   public boolean getSync() throws SaWorkflowException {
      // Getters also require a valid task.
      this.check();
      return sync;
   }

   @Override
   public boolean getTrusted() throws SaWorkflowException {
      this.check();
      return trusted;
   }

   @Override
   public int getWorkingTime() throws SaWorkflowException {
      this.check();
      return workingTime;
   }

   @Override
   public TaskInfo getTaskInfo() throws SaWorkflowException {
      this.check();
      return info;
   }

   @Override
   public SaPropertyValue[] readAttachmentMetadata()
      throws SaSystemException,
      SaAuthenticationException,
      SaDDCException,
      SaWorkflowException {
      this.check();
      final AttachmentInfo baseDoc = info.getProcessInfo().getAttachmentInfo();
      // Metadata is read by the attachment's row id and definition, passing null as the third
      // argument.
      return conn.readDocumentMetadata(baseDoc.getSysRowId(), baseDoc.getDefinition(), null);
   }

   @Override
   public void setAliasActor(ActorInfo aliasActor) throws SaWorkflowException {
      this.check();
      aliasUser = aliasActor;
   }

   @Override
   public void addComment(String commentString, int level)
      throws SaAuthenticationException,
      SaSystemException,
      SaWorkflowException {
      this.check();
      conn.addComment(commentString, info.getProcessInfo().getTaskUID(), level);
   }

   @Override
   public void setComment(String commentString) {
      // Unlike the other setters, this does not call check, so it also works on an invalidated
      // task.
      comment = commentString;
   }

   @Override
   public void addHistory(String descriptionString)
      throws SaAuthenticationException,
      SaSystemException,
      SaWorkflowException {
      this.check();
      // Appends a history line to the task's UID directly; the cached history is not touched until
      // the next load.
      conn.addHistory(descriptionString, info.getProcessInfo().getTaskUID());
   }

   @Override
   public void setSync(boolean isSync) throws SaWorkflowException {
      this.check();
      sync = isSync;
   }

   @Override
   public void setTrusted(boolean isTrusted) throws SaWorkflowException {
      this.check();
      trusted = isTrusted;
   }

   @Override
   public void setWorkingTime(int time) throws SaWorkflowException {
      this.check();
      workingTime = time;
   }

   @Override
   public SaSaveInfo updateAttachment(
      final Properties namevaluePairs,
      final InputStream[] content,
      final String versionComment,
      final String acls) throws SaSystemException, SaAuthenticationException, SaDDCException, SaWorkflowException {
      this.check();
      final AttachmentInfo baseDoc = info.getProcessInfo().getAttachmentInfo();
      // The handle returned in the save info replaces the attachment's document UID, so later
      // reads and updates use it.
      final SaSaveInfo result = conn.updateDocument(baseDoc.getDefinition(), baseDoc.getDocUID(), namevaluePairs, content, versionComment, acls);
      ((AttachmentInfoImpl) baseDoc).setDocUID(result.getHdoc());
      return result;
   }

   @Override
   public void updateTask(final Properties values) throws SaWorkflowException {
      this.check();
      final ProcessInfo process = info.getProcessInfo();
      try {
         // The task document is saved with no content, version comment "Workflow" and empty acls.
         // The returned handle becomes the new task UID. Every checked failure is wrapped as a
         // SaWorkflowException.
         final SaSaveInfo saveInfo = conn.updateDocument(process.getProcessDDC(), process.getTaskUID(), values, null, "Workflow", "", false);
         ((ProcessInfoImpl) process).setTaskUID(saveInfo.getHdoc());
      } catch (SaSystemException e) {
         throw new SaWorkflowException(e);
      } catch (SaAuthenticationException e) {
         throw new SaWorkflowException(e);
      } catch (SaDDCException e) {
         throw new SaWorkflowException(e);
      }
   }
}
