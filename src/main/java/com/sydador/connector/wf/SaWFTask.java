package com.sydador.connector.wf;

import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaDDCException;
import com.sydador.exception.SaSystemException;
import com.sydador.exception.wf.SaWorkflowException;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.intf.wf.ActorInfo;
import com.sydador.intf.wf.CommandInfo;
import com.sydador.intf.wf.CommentInfo;
import com.sydador.intf.wf.HistoryInfo;
import com.sydador.intf.wf.TaskInfo;

import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

/**
 * Schnittstelle fuer Saperoin-Workflow-Aufgaben. Bezieht andere
 * Sydador-Objekte wie Kommandos und Komentare. und die
 * wichtigsten Aktionen fuer eine Aufgabe sowie Metadaten der
 * Dokumente dieser Aufgabe.
 *
 */
public interface SaWFTask {

    /**
     * Liefert TaskInfo-Object mit Eigenschaften aktueller Aufgabe.
     *
     * @return TaskInfo-Objekt.
     * @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    TaskInfo getTaskInfo()
            throws SaWorkflowException;

    /**
     * <p>
     * Liefert Metadaten des ersten Anhangdokuments. Wenn kein Anhang, dann
     * nichts.
     * </p>
     * 
     * @return Metadaten Verteilbare Wrapper-Objekte.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wenn nicht eingeloggt.
     * @throws SaDDCException
     *             wenn Dokument nicht vorhanden bzw. geloescht ist.
     * @throws SaWorkflowException
     *             wenn gegenwaertig kein Anhang-Dokument aktuell.
     */
    SaPropertyValue[] readAttachmentMetadata()
            throws SaSystemException, SaAuthenticationException,
            SaDDCException, SaWorkflowException;

    /**
     * Liefert den Content eines Anhangsdokuments als Stream.
     *
     * @param element
     *            Nummer des zu lesenden Content-Elements; meist 0, da ein
     *            Dokument meist nur ein Content-Element hat.
     *
     * @return InputStream.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wenn niemand eingeloggt.
     * @throws SaWorkflowException
     *             wenn myDoc-Objekt zur Zeit nicht zur Verfuegung.
     */
    InputStream getAttachmentContent(int element)
            throws SaSystemException, SaAuthenticationException,
            SaWorkflowException;

    /**
     * <em>Setzt neuen Content mit Metadaten. Mapping ist
     * moeglich.</em>
     * 
     * @param savePropertyValues
     *            Prop-map fuer Metadatendefinitionen.
     * @param contents
     *            Dokumente. Zur Zeit mit genau einem Element!
     * @param versionComment
     *            optionaler Versionskommentar.
     * @param acls
     *            optionale ACLs des Dokuments.
     * @return Speicherinfo.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wenn kein jemand eingeloggt
     * @throws SaDDCException
     *             Wenn bei updateDocument ein Zugriffsfehler auftrat.
     * @throws SaWorkflowException
     *             bei WF-relevanten Fehlern.
     */
    SaSaveInfo updateAttachment(
            Properties savePropertyValues, InputStream[] contents,
            String versionComment, String acls)
            throws SaSystemException, SaAuthenticationException,
            SaDDCException, SaWorkflowException;

    /**
     * Liefert Kommentare.
     *
     * @return Kommentare.
     * @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    CommentInfo[] getComments()
            throws SaWorkflowException;

    /**
     * Fuegt einen Kommentar der Aufgabe hinzu.
     *
     * @param comment
     *            Textinhalt.
     * @param type
     *            6 fuer User oder 0 fuer History.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wenn nicht eingelogged
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void addComment(String comment, int type)
            throws SaSystemException, SaAuthenticationException,
            SaWorkflowException;

    /**
     * <em>Hilfsmethode - so dass Command direkt einen Kommentar verpasst
     * bekommt.</em>
     * 
     * @param comment
     */
    void setComment(String comment);

    /**
     * Schreibt einen Eintrag in die History der Aufgabe.
     *
     * @param text
     *            Textinhalt.
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaAuthenticationException
     *             wenn nicht eingelogged.
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void addHistory(String text)
            throws SaSystemException, SaAuthenticationException,
            SaWorkflowException;

    /**
     * Liefert alle Eintraege der History.
     *
     * @return History-Eintraege.
     * @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    HistoryInfo[] getHistory()
            throws SaWorkflowException;


    /**
     *  Fragt History als XML ab.
     *  @return History als XML
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    String getHistoryXML() throws SaWorkflowException;


    /**
     *  Fragt History als XML ab.
     *  @param language
     *  @return History als XML
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    String getHistoryXML(String language) throws SaWorkflowException;

    /**
     *  Fragt History als XML ab.
     *  @param language
     *  @return History als XML-Liste
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    String getHistoryXML2(String language) throws SaWorkflowException;

    /**
     *  Fragt History mit oder ohne Tasksatz als XML ab.
     *  @param language
     *  @param isAscending aufsteigend oder absteigend nach Datum sortiert
     *  @return History als XML-Liste
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    String getHistoryXML2(String language, boolean isAscending)
    throws SaWorkflowException;

    /**
     *  Merkt sich sync-Wert von command.
     *  @param sync synchron/assynchron
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    void setSync(boolean sync) throws SaWorkflowException;


    /**
     *  Fragt sync-Wert von command.
     *  @return sync
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    boolean getSync() throws SaWorkflowException;

    /**
     *  Merkt sich Wert von trusted.
     *  @param trusted trusted
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    void setTrusted(boolean trusted) throws SaWorkflowException;


    /**
     *  Fragt Wert von trusted ab.
     *  @return trusted
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    boolean getTrusted() throws SaWorkflowException;

    /**
     *  Merkt sich Wert von workingTime.
     *  @param workingTime workingTime
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    void setWorkingTime(int workingTime) throws SaWorkflowException;


    /**
     *  Fragt Wert von workingTime ab.
     *  @return workingTime
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    int getWorkingTime() throws SaWorkflowException;


    /**
     *  Setzt Alias-Actor.
     *  @param actorInfo Alias-Actor
     *  @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    void setAliasActor(ActorInfo actorInfo) throws SaWorkflowException;

    /**
     * Liefert Kommandos der aktuellen Aufgabe.
     *
     * @return Kommando-Array.
     * @throws SaAuthenticationException
     *             wenn nicht eingelogged
     * @throws SaSystemException
     *             bei technischen Problemen.
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    CommandInfo[] getCommandInfos()
            throws SaAuthenticationException, SaSystemException,
            SaWorkflowException;

    /**
     * Fuehrt ein Kommando einer aktuellen Aufgabe aus.
     *
     * @param command
     *            CommandInfo-Objekt.
     * @param processName
     *            Prozessname
     * @param nextActor
     *            naechster sachbearbeiter
     * @param commentString kommentar
     * @param escalationDate
     * @param activity
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeCommand(
            CommandInfo command, String processName, ActorInfo nextActor,
            String commentString, Date escalationDate, int activity)
            throws SaWorkflowException;

    /**
     * Kommando Weiterleiten.
     *
     * @param transitionId
     *            Transition, ueber die weitergeleitet wird
     * @param nextActor
     *            ActorInfo ; wenn null, dann Parameter im Kommando ignoriert
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeForward(int transitionId, ActorInfo nextActor)
            throws SaWorkflowException;

    /**
     * Kommando Genehmigen.
     *
     * @param nextActor
     *            ActorInfo ; wenn null, dann Parameter im Kommando ignoriert
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeApprove(ActorInfo nextActor)
            throws SaWorkflowException;

    /**
     * Kommando Ablehnen
     *
     * @param nextActor
     *            ActorInfo ; wenn null, dann Parameter im Kommando ignoriert
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeReject(ActorInfo nextActor)
            throws SaWorkflowException;

    /**
     * Kommando Ueberarbeiten
     *
     * @param nextActor
     *            ActorInfo ; wenn null, dann Parameter im Kommando ignoriert
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeRework(ActorInfo nextActor)
            throws SaWorkflowException;

    /**
     * Kommando nicht verantwortlich
     *
     * @param comment
     *            kommentar
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeNotResponsible(String comment)
            throws SaWorkflowException;

    /**
     * Kommando Uebernehmen
     *
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeTake()
            throws SaWorkflowException;

    /**
     * Kommando Droppen
     *
     * @param comment
     *            kommentar
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeRemove(String comment)
            throws SaWorkflowException;

    /**
     * Kommando Parken
     *
     * @param until
     *            parken bis wann
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeHold(Date until)
            throws SaWorkflowException;

    /**
     * Kommando Eskalieren
     *
     * @param date
     *            Zeitpunkt der Eskalation
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeEscalation(Date date)
            throws SaWorkflowException;

    /**
     * Kommando Inaktivieren
     *
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeInactivate()
            throws SaWorkflowException;

    /**
     * Kommando Aktivieren
     *
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeActivate()
            throws SaWorkflowException;

    /**
     * Kommando Beenden
     *
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeTerminate()
            throws SaWorkflowException;

    /**
     * Kommando ChangeActor.
     *
     * @param nextActor
     *            ActorInfo
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeChangeOwner(ActorInfo nextActor)
            throws SaWorkflowException;

    /**
     * Aktivitaetenbezogene Parkbeziehung erstellen.
     *
     * @param activity id der zu parkenden aktivitaet
     * @throws SaWorkflowException
     */
    void executeSetActivity(int activity)
            throws SaWorkflowException;

    /**
     * Kommando Delegieren
     *
     * @param nextActor
     *            ActorInfo ; wenn null, dann Parameter im Kommando ignoriert
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executeDelegate(ActorInfo nextActor)
            throws SaWorkflowException;


    /**
     * Kommando Putback, damit aus einer Notizerzeitung Ergebnis wird.
     *
     * @throws SaWorkflowException
     *             wenn verwaister Task
     */
    void executePutBack()
            throws SaWorkflowException;

    /**
     * Setzt Eigenschaften eines aktuellen Task zurueck.
     * @param prop Liste von Name=Wert-Paaren.
     * @throws SaWorkflowException
     *             wenn nicht eingeloggt.
     */
    void updateTask(Properties prop)
            throws SaWorkflowException;

}
