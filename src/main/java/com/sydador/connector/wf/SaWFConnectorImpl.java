package com.sydador.connector.wf;

import com.sydador.connector.SaClassicConnector;
import com.sydador.connector.SaClassicConnectorImpl;
import com.sydador.constants.SaWFConstants;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.ContextInfo;
import com.sydador.intf.wf.TaskInfo;
import com.sydador.rmi.ContextInfoImpl;
import com.sydador.wf.TaskInfoImpl;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Sydador-Workflow-Abfragen. Verbindet sich per RMI und bietet
 * Hilfsmethoden zur Abfrage des Workflow-Dienstes.
 *
 */
public class SaWFConnectorImpl implements SaWFConnector {

    // eigene Instanz des klassischen Connectors
    private final SaClassicConnectorImpl connector;

    // der angemeldete Benutzer, wird an die Aufgaben weitergereicht
    private String currentUser = "";

    // gecachte Boxdefinitionen, aus denen die Benutzer-ID ermittelt wird
    private List<BoxDefinition> boxes = null;

    // wenn verbunden, dann muss UserID besorgt werden
    private int userId = 0;

    /**
     * liefert den Aktivstatus des Connectors.
     *
     * @return true wenn jemand angemeldet.
     */
    private boolean isActive() {
        // The status comes from the classic connector. A connector shared with other code can be
        // logged off there and change this result.
        return this.connector.isActive();
    }

    /**
     * liest aus den gecachten Boxdefinitionen (boxes) die ID des Benutzers
     * heraus, um spaeter Aufgaben aus dem Eingangskorb zu bekommen.
     */
    private void findUserId() {

        // sicher ist sicher
        if (null != boxes) {

            // erste Box vom Typ Eingangskorb suchen
            for (final BoxDefinition box : boxes) {
                // Only the first box of type INBOX is used. If no inbox is in the list, userId
                // keeps whatever value it had before, which is 0 on a fresh object.
                if (box.getBoxType() == BoxDefinition.BoxType.INBOX) {
                    // die gemeinte ID
                    userId = box.getBoxID();
                    break;
                }
            }
        }
    }

    /**
     * Erzeugt die eigene Instanz des klassischen Connectors. Siehe auch
     * SaClassicConnectorImpl.
     *
     * @throws SaAuthenticationException
     *             wird geworfen.
     * @throws SaSystemException
     *             wird geworfen.
     */
    public SaWFConnectorImpl()
            throws SaAuthenticationException, SaSystemException {
        this.connector = new SaClassicConnectorImpl();
    }

    /**
     * Erzeugt die eigene Instanz des klassischen Connectors. Siehe auch
     * SaClassicConnectorImpl.
     *
     * @param clientIniFile
     *            Pfad zur clientIni-Datei.
     * @throws SaAuthenticationException
     *             wird geworfen.
     * @throws SaSystemException
     *             wird geworfen.
     */
    public SaWFConnectorImpl(String clientIniFile)
            throws SaAuthenticationException, SaSystemException {
        this.connector = new SaClassicConnectorImpl(clientIniFile);
    }

    /**
     * Verwendet einen bereits vorhandenen klassischen Connector. Ist dieser
     * schon angemeldet, werden Boxdefinitionen und Benutzer uebernommen.
     *
     * @param classicConnector
     *            Der eigentliche Connector.
     * @throws SaAuthenticationException
     *             wird geworfen.
     * @throws SaSystemException
     *             wird geworfen.
     */
    public SaWFConnectorImpl(SaClassicConnector classicConnector)
            throws SaAuthenticationException, SaSystemException {
        // The cast means only a SaClassicConnectorImpl may be passed in; any other
        // SaClassicConnector implementation fails here with a ClassCastException.
        this.connector = (SaClassicConnectorImpl) classicConnector;
        // An already logged-on connector is adopted together with its inbox ID and user name. An
        // inactive one leaves userId at 0 and currentUser empty until logon is called.
        if (isActive()) {
            // noetig fuer die Benutzer-ID des Eingangskorbs
            boxes = connector.getBoxDefinitions();
            findUserId();
            // noetig fuer die Aufgaben
            currentUser = connector.getCurrentUserName();
        }
    }

    /**
     * Liefert alle Sachbearbeiterboxen.
     *
     * @return Liste von allen Sachbearbeiterboxen. Auch Eingangskorb.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wird geworfen.
     * @see com.sydador.connector.wf.SaWFConnector#getBoxDefinitions().
     */
    public List<BoxDefinition> getBoxDefinitions()
            throws SaAuthenticationException, SaSystemException {
        // Each call reloads the boxes from the server and recomputes userId from them. The getter
        // therefore also refreshes the inbox ID.
        boxes = connector.getBoxDefinitions();
        findUserId();
        return boxes;
    }

    /**
     * Liefert alle Aufgaben aus mehreren Gruppenboxen. Es muss einer dieser
     * Boxen angehören, dann ist die Aufgabe in der Trefferliste - wenn ab und
     * auf Notizerzeitungskorb entspricht.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy Sortierung.
     * @return Alle Aufgaben aus den Gruppenboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wird geworfen.
     * @see com.sydador.connector.wf.SaWFConnector#getGroupbox(int[], String).
     */
    public List<TaskInfo> getGroupbox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException {
        // Group, org-unit and substitute boxes are all read through getTaskList. The box kind
        // comes only from the IDs the caller passes.
        return getTaskList(boxIds, orderBy);
    }

    /**
     * Liefert alle Aufgaben vom Eingangskorb.
     *
     * @param orderBy Sortierung.
     * @return Alle Aufgaben vom Eingangskorb.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn niemand angemeldet war
     * @see com.sydador.connector.wf.SaWFConnector#getInbox(String).
     */
    public List<TaskInfo> getInbox(String orderBy)
            throws SaAuthenticationException, SaSystemException {
        // This uses the inbox ID cached by the last box load. Calling it before any successful
        // load queries box 0.
        return getTaskList(new int[] {userId}, orderBy);
    }

    /**
     * Liefert alle Aufgaben aus mehreren Org-Einheitenboxen. Es muss einer
     * dieser Boxen angehören, dann ist die Aufgabe in der Trefferliste - wenn
     * ab und auf Notizerzeitungskorb entspricht.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy Sortierung.
     * @return Alle Aufgaben aus den Org-Einheitenboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn niemand angemeldet war.
     * @see com.sydador.connector.wf.SaWFConnector#getOrgUnitbox(int[], String).
     */
    public List<TaskInfo> getOrgUnitbox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException {
        return getTaskList(boxIds, orderBy);
    }

    /**
     * Liefert eine Aufgabe zu TaskInfo Objekt.
     *
     * @param taskInfo TaskInfo-Objekt.
     * @return SaWFTask Schnittstelle fuer Aufgabe.
     * @exception SaAuthenticationException
     *                wenn kein jemand eingeloggt
     * @throws SaWorkflowException
     *             wenn Task-Objektartyp nicht 12
     * @see com.sydador.connector.wf.SaWFConnector#getTask(TaskInfo).
     */
    public SaWFTask getTask(TaskInfo taskInfo)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException {
        // The logon check runs before the task object is built. The task receives the shared
        // connector and the logged-on user name.
        if (!isActive()) {
            throw new SaAuthenticationException("Not logged on.");
        }
        return new SaWFTaskImpl(connector, taskInfo, currentUser);
    }

    /**
     * Liefert eine Aufgabe zu einer UID aus der TASKS-Tabelle. Ob die UID zu
     * einer UID der INBOX passt oder einer nicht auf taskok geschalteten Datei,
     * ist nicht wichtig - also keiner Sachbearbeiter-Box. Wichtig ist, dass die
     * UID als TASKUID innerhalb von TASKS auftaucht und TASKS nur die
     * Hilfstabelle ist, wo ein dokumentierender Eintrag je geparkter Akte
     * existiert.
     *
     * @param taskUID UID einer Aufgabe aus TASKS.
     * @return SaWFTask Schnittstelle fuer Aufgabe
     * @exception SaAuthenticationException
     *                wenn niemand eingeloggt
     * @throws SaWorkflowException
     *             wenn gar keine Tasks vorhanden
     * @see com.sydador.connector.wf.SaWFConnector#getTask(String).
     */
    public SaWFTask getTask(String taskUID)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException {
        if (!isActive()) {
            throw new SaAuthenticationException("Not logged on.");
        }
        final TaskInfo taskInfo = connector.getTask(taskUID);
        return new SaWFTaskImpl(connector, taskInfo, currentUser);
    }

    /**
     * Liefert die Hauptaufgabe zu einer UID aus der TASKS-Tabelle. Ob die UID
     * die Unteraufgabe identifiziert ist egal. Sie ist der einzige Weg, wenn
     * man keine Parent-ID besitzt, um vom IN_USE Kind zum Vater zu kommen. Die
     * Sperre steht naemlich im Eintrag des Vaters und nicht des Kindes. Das
     * erklaert auch, warum es klappt, wenn man ueber die UID sich seine Aufgabe
     * holt, aber nicht, wenn man im Worklisttree das Child-Objekt via Mausklick
     * auswaehlt.
     *
     * @param taskUID UID einer Aufgabe aus TASKS.
     * @return SaWFTask Schnittstelle fuer Aufgabenvater
     * @exception SaAuthenticationException
     *                wenn kein jemand eingeloggt
     * @throws SaWorkflowException
     *             wenn gar keine Tasks vorhanden
     * @see com.sydador.connector.wf.SaWFConnector#getParentTask(String).
     */
    public SaWFTask getParentTask(String taskUID)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException {
        if (!isActive()) {
            throw new SaAuthenticationException("Not logged on.");
        }
        // The task is looked up through the classic connector's parent lookup, so the result
        // stands for the parent entry of the given UID.
        final TaskInfo taskInfo = connector.getParentTask(taskUID);
        return new SaWFTaskImpl(connector, taskInfo, currentUser);
    }

    /**
     * Liefert alle Aufgaben aus mehreren Substitutboxen.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy Sortierung.
     * @return Alle Aufgaben aus den Substitutboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn kein jemand eingeloggt.
     * @see com.sydador.connector.wf.SaWFConnector#getSubstitutebox(int[], String).
     */
    public List<TaskInfo> getSubstitutebox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException {
        return getTaskList(boxIds, orderBy);

    }

    /**
     * Liefert alle Aufgaben aus den angegebenen Boxen.
     *
     * @param boxIds
     *            Boxen-IDs, aus denen sich die Aufgaben ergeben sollen.
     * @param orderBy Sortierung.
     * @return Liste von Aufgaben aus den angegebenen Boxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn kein jemand eingeloggt
     * @see com.sydador.connector.wf.SaWFConnector#getTaskList(int[], String).
     */
    public List<TaskInfo> getTaskList(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException {
        // This is the logon check for every box query delegated here.
        if (!isActive()) {
            throw new SaAuthenticationException("Not logged on.");
        }

        return connector.getTaskList(boxIds, orderBy);
    }

    /**
     * Startet Prozess und liefert gleich Aufgabe.
     *
     * @param processDefinition prozess der gestartet werden soll
     * @param actor sachbearbeiter soll gesetzt werden
     * @param comment
     *            kommentar zum prozessstart
     * @param contentUID UID des Dokumentes das am Prozessstart angehaengt wird
     * @return Aufgabe die nach Start des Prozesses erzeugt wurde
     * @throws SaWorkflowException
     *             fuer WF-relevante Exceptions.
     * @see com.sydador.connector.wf.SaWFConnector#executeStartProcess(
     *      String, ActorInfo, String, String).
     */
    public TaskInfo executeStartProcess(String processDefinition,
            ActorInfo actor, String comment, String contentUID)
            throws SaWorkflowException {
        // The method declares only SaWorkflowException, so the missing logon is reported with that
        // type instead of SaAuthenticationException.
        if (!isActive()) {
            throw new SaWorkflowException("Not logged on.");
        }

        // The actor must not be null, because its full name is read here.
        final ContextInfo context = new ContextInfoImpl(
                actor.getActorFullName(),
                processDefinition,
                SaWFConstants.CommandId.WF_START);
        // The context is marked synchronous, with working time 0, the given comment and the
        // document UID. The UID returned by executeCommand is then resolved into the new task.
        context.setSync(true);
        context.setTrusted(false);
        context.setWorkingTime(0);
        context.setComment(comment);
        context.setAttachmentUID(contentUID);

        try {
            final String taskUID = connector.executeCommand(context);
            return this.connector.getTask(taskUID);
        } catch (final SaAuthenticationException e) {
            throw new SaWorkflowException(e);
        } catch (final SaSystemException e) {
            throw new SaWorkflowException(e);
        }
    }

    /**
     * Meldet sich ab und schliesst Verbindung zum RMI Server.
     *
     * @return true wenn erfolgreich.
     * @throws SaAuthenticationException
     *             wenn nicht eingeloggt.
     * @throws SaSystemException
     *             wenn kein Kontakt zum RMI Server.
     * @see com.sydador.connector.wf.SaWFConnector#logoff().
     */
    public boolean logoff()
            throws SaAuthenticationException, SaSystemException {
        // Logging off does not reset boxes, userId or currentUser. They keep their values until
        // the next logon or box load.
        return connector.logoff();
    }

    /**
     * Meldet sich an einem RMI-Server an.
     *
     * @param username
     *            Benutzername.
     * @param password
     *            Passwort.
     * @param authenticationType
     * @param clientIniFile
     *            Dateiname einer Client.ini-Datei (kann null sein).
     * @return userId Benutzer-ID mit der gearbeitet wird.
     * @throws SaAuthenticationException
     *             wenn als Ergebnis keine Benutzer-ID entsteht.
     * @throws SaSystemException
     *             wenn keine Verbindung zum RMI Server zustande kommt.
     */
    public int logon(String username, String password, int authenticationType,
            String clientIniFile)
            throws SaAuthenticationException, SaSystemException {
        final int result = connector.logon(username, password,
                authenticationType, clientIniFile);
        // The user name is stored before the active check, so it is set even when the connector
        // does not report itself active after logon. If logon throws, currentUser keeps its old
        // value.
        currentUser = username;
        // Boxes and userId are loaded only for an active connector. The returned value is the
        // classic connector's logon result, not the inbox ID found here.
        if (this.isActive()) {
            // noetig fuer die Benutzer-ID des Eingangskorbs
            boxes = connector.getBoxDefinitions();
            findUserId();
        }
        return result;
    }

    /**
     * Liefert nach dem Einloggen die Benutzer-ID (ID des Eingangskorbs).
     *
     * @return Benutzer-ID
     * @see com.sydador.connector.wf.SaWFConnector#getUserId().
     */
    public int getUserId() {
        // This is 0 until a box load has found an inbox.
        return userId;
    }

    /**
     * Erzeugt XML zu einer Liste von Aufgaben.
     *
     * @param taskInfo - Liste von Aufgaben.
     * @return XML fuer Liste von Aufgaben.
     * @see com.sydador.connector.wf.SaWFConnector#getXMLTaskList(List).
     */
    public String getXMLTaskList(List<TaskInfo> taskInfo) {
        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            // set up a serializer
            final OutputFormat format = new OutputFormat("XML", "UTF-8", true);
            // Nested elements are indented by one space each.
            format.setIndent(1);
            format.setIndenting(true);
            final XMLSerializer serializer = new XMLSerializer(byteStream,
                    format);

            // SAX2.0 ContentHandler.
            final org.xml.sax.ContentHandler hd = serializer.asContentHandler();
            hd.startDocument();

            // Attributen fuer das Element
            final org.xml.sax.helpers.AttributesImpl atts
                = new org.xml.sax.helpers.AttributesImpl();

            // The empty namespace URI and empty local name mean elements are written by qualified
            // name only.
            final String nsURI = "";

            hd.startElement(nsURI, "", "tasks", atts);

            // Every entry must be a TaskInfoImpl, otherwise the cast throws ClassCastException. A
            // null list throws NullPointerException. An empty list yields a document whose root is
            // an empty tasks element.
            for (final TaskInfo taskInf : taskInfo) {
                ((TaskInfoImpl) taskInf).writeXML(hd);
            }
            hd.endElement(nsURI, "", "tasks");
            hd.endDocument();
        } catch (final IOException e) {
            return "";

        } catch (final org.xml.sax.SAXException e2) {
            return "";
        }
        // Bytes wurden als UTF-8 geschrieben
        try {
            // The decoding charset must match the UTF-8 set in the OutputFormat above. UTF-8 is a
            // charset every Java platform must support, so the catch below is not expected to run.
            return byteStream.toString("UTF-8");
        } catch (final java.io.UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Liest alle verfuegbare Prozesse.
     *
     * @return List von allen Process-Definitionen.
     * @throws SaWorkflowException
     *             fuer WF-relevante Exceptions.
     */
    public List<String> getProcessDefinitions()
            throws SaAuthenticationException,
            SaSystemException, SaWorkflowException {
        // This and the substitute and out-of-office methods below do no logon check of their own.
        // They pass calls straight to the classic connector.
        return connector.getWorkflowDefinitions();
    }

    /**
     *  Fragt ab, ob aktueller actor out of office gesetzt hat.
     *  @return out of office flag
     *  @throws SaSystemException bei technischen Problemen
     *  @throws SaAuthenticationException wenn kein jemand eingeloggt
     */
    public boolean getOutOfOffice()
            throws SaAuthenticationException, SaSystemException {
        return connector.getOutOfOffice();
    }


    /**
     *  Fragt substitute von aktuellem Actor ab.
     *  @return substitute von aktuellem Actor
     *  @throws SaSystemException bei technischen Problemen
     *  @throws SaAuthenticationException wenn kein jemand eingeloggt
     */
    public String getSubstitute()
            throws SaAuthenticationException, SaSystemException {
        return connector.getSubstitute();
    }

    /**
     * Setzt out of office zu aktuellem Actor.
     *  @param outOfOffice out of office switch
     *  @throws SaSystemException bei technischen Problemen
     *  @throws SaAuthenticationException wenn kein jemand eingeloggt
     */
    public void setOutOfOffice(boolean outOfOffice)
            throws SaAuthenticationException, SaSystemException {
        connector.setOutOfOffice(outOfOffice);

    }

    /**
     * Setzt substitute zu aktuellem Actor.
     *  @param substitute substitute von aktuellem Actor
     *  @throws SaSystemException bei technischen Problemen
     *  @throws SaAuthenticationException wenn kein jemand eingeloggt
     */
    public void setSubstitute(String substitute)
            throws SaAuthenticationException, SaSystemException {
        connector.setSubstitute(substitute);
    }

    /**
     * Liefert Verbindungsobjekt, also SaClassicConnectorImpl.
     * @return SaClassicConnector enthält also verbindungsobjekt zu
     * sydadorServer
     */
    public SaClassicConnector getClassicConnector() {
     // This is the same instance used internally, not a copy. Logging off through it affects this
     // object too.
     return connector;
    }


}
