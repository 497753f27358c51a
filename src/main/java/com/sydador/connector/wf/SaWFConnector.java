package com.sydador.connector.wf;

import com.sydador.connector.SaClassicConnector;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.BoxDefinition;
import com.sydador.intf.wf.TaskInfo;

import java.util.List;

/**
 * Sydador-Workflow-Abfragen. Verbindet sich per RMI und bietet
 * Hilfsmethoden zur Abfrage des Workflow-Dienstes.
 *
 */
public interface SaWFConnector {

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
    int logon(String username, String password, int authenticationType,
            String clientIniFile)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Meldet sich ab und schliesst Verbindung zum RMI Server.
     *
     * @return true wenn erfolgreich.
     * @throws SaAuthenticationException
     *             wenn nicht eingeloggt.
     * @throws SaSystemException
     *             wenn kein Kontakt zum RMI Server.
     */
    boolean logoff() throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert nach dem Einloggen die Benutzer-ID (ID des Eingangskorbs).
     *
     * @return Benutzer-ID
     */
    int getUserId();

    /**
     * Liefert Liste von allen Sachbearbeiterboxen. Auch Eingangskorb.
     *
     * @return Liste von allen Sachbearbeiterboxen. Auch Eingangskorb.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             bei Nichtauthentifizierung
     */
    List<BoxDefinition> getBoxDefinitions()
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert alle Aufgaben vom Eingangskorb.
     *
     * @param orderBy
     *            Sortierung.
     * @return Alle Aufgaben vom Eingangskorb.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             bei Nichtauthentifizierung
     */
    List<TaskInfo> getInbox(String orderBy)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert alle Aufgaben aus mehreren Gruppenboxen. Es muss einer dieser
     * Boxen angehören, dann ist die Aufgabe in der Trefferliste - wenn ab und
     * auf Notizerzeitungskorb entspricht.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy
     *            Sortierung.
     * @return Alle Aufgaben aus den Gruppenboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             bei Nichtauthentifizierung
     */
    List<TaskInfo> getGroupbox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert alle Aufgaben aus mehreren Substitutboxen.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy
     *            Sortierung.
     * @return Alle Aufgaben aus den Substitutboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             bei Nichtauthentifizierung
     */
    List<TaskInfo> getSubstitutebox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert alle Aufgaben aus mehreren Org-Einheitenboxen. Es muss einer
     * dieser Boxen angehören, dann ist die Aufgabe in der Trefferliste - wenn
     * ab und auf Notizerzeitungskorb entspricht.
     *
     * @param boxIds
     *            Boxen-IDs, mindestens eine!
     * @param orderBy
     *            Sortierung.
     * @return Alle Aufgaben aus den Org-Einheitenboxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             bei Nichtauthentifizierung
     */
    List<TaskInfo> getOrgUnitbox(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert Liste von Aufgaben aus den angegebenen Boxen.
     *
     * @param boxIds
     *            Boxen-IDs, aus denen sich die Aufgaben ergeben sollen.
     * @param orderBy
     *            Sortierung.
     * @return Liste von Aufgaben aus den angegebenen Boxen.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn kein eingeloggt
     */
    List<TaskInfo> getTaskList(int[] boxIds, String orderBy)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert eine Aufgabe zu TaskInfo Objekt.
     *
     * @param taskInfo TaskInfo-Objekt.
     * @return SaWFTask Schnittstelle fuer Aufgabe.
     * @exception SaAuthenticationException
     *                wenn kein eingeloggt
     * @throws SaWorkflowException
     *             wenn Task-Objektartyp nicht 12
     */
    SaWFTask getTask(TaskInfo taskInfo)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException;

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
     *                wenn kein eingeloggt
     * @throws SaWorkflowException
     *             wenn gar keine Tasks vorhanden
     */
    SaWFTask getTask(String taskUID)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException;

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
     *                wenn kein einloggt
     * @throws SaWorkflowException
     *             wenn gar keine Tasks vorhanden
     */
    SaWFTask getParentTask(String taskUID)
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException;

    /**
     * Liest alle verfuegbare Prozesse.
     *
     * @return List von allen Process-Definitionen.
     * @throws SaWorkflowException
     *             fuer WF-relevante Exceptions.
     */
    List<String> getProcessDefinitions()
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException;

    /**
     * Startet Prozess und liefert gleich Aufgabe.
     *
     * @param processDefinition prozess der gestartet werden soll
     * @param actorInfo sachbearbeiter soll gesetzt werden
     * @param comment
     *            kommentar zum prozessstart
     * @param attachmentUID UID des Dokumentes das am Prozessstart angehaengt wird
     * @return Aufgabe die nach Start des Prozesses erzeugt wurde
     * @throws SaWorkflowException
     *             WF-relevante Exceptions.
     */
    TaskInfo executeStartProcess(String processDefinition,
            ActorInfo actorInfo, String comment, String attachmentUID)
            throws SaWorkflowException;

    /**
     * Erzeugt XML zu einer Liste von Aufgaben.
     *
     * @param taskInfos Liste von Aufgaben.
     * @return XML fuer Liste von Aufgaben.
     */
    String getXMLTaskList(List<TaskInfo> taskInfos);

    /**
     * Erfragt den Vertreter des angemeldeten Benutzers. Ist Benutzer selbst
     * Vertreter, bekommt es einen Leerstring.
     *
     * @return Vertreter des angemeldeten Benutzers.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn kein eingeloggt
     */
    String getSubstitute()
            throws SaAuthenticationException, SaSystemException;
    /**
     * Erfragt ob angemeldeter Benutzer im Urlaub ist.
     *
     * @return true, wenn Urlaubsflag gesetzt.
     * @throws SaSystemException
     *             bei technischen Problemen
     * @throws SaAuthenticationException
     *             wenn kein eingeloggt
     */
    boolean getOutOfOffice()
            throws SaAuthenticationException, SaSystemException;
    /**
     * Setzt einen Vertreter fuer den angemeldeten Benutzer. Ist leerer String
     * oder Benutzer selbst, wird Vertretungsregel geloescht.
     *
     * @param name Substitute.
     * @throws SaAuthenticationException
     *             wenn kein eingeloggt
     * @throws SaSystemException
     *             bei technischen Problemen
     */
    void setSubstitute(String name)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Schaltet das Urlaubsflag des angemeldeten Benutzers.
     *
     * @param val Urlaubsflag.
     * @throws SaAuthenticationException
     *             wenn kein eingeloggt
     * @throws SaSystemException
     *             bei technischen Problemen
     */
    void setOutOfOffice(boolean val)
            throws SaAuthenticationException, SaSystemException;

    /**
     * Liefert die SaClassicConnectorImpl Instanz. Also das Interface zum RMI.
     *
     * @return Klassisches Verbindungsobjekt.
     */
    SaClassicConnector getClassicConnector();
}
