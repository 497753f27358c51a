// Stand-in for the Sydador server's native core (not product code): see the class comment.
package com.sydador.jna.applsrv.libraries;

import com.sydador.common.lang.encapsulation.Pair;
import com.sydador.jna.applsrv.m2.VarOut;
import com.sydador.jna.applsrv.m2j.Array;
import com.sydador.jna.applsrv.m2j.natives.DocUIDType;
import com.sydador.jna.applsrv.m2j.natives.DocumentInfoObject;
import com.sydador.jna.applsrv.m2j.natives.HFIELDDATAArray;
import com.sydador.jna.applsrv.m2j.natives.MediaUIDType;
import com.sydador.jna.applsrv.m2j.natives.MediumInfoType;
import com.sydador.jna.applsrv.m2j.natives.NodeInfoRecord;
import com.sydador.jna.applsrv.m2j.natives.Returncodes;
import com.sydador.jna.applsrv.m2j.natives.UsrToken;

import java.util.List;

/**
 * Stand-in for the native application server library {@code ApplicationServer} (JNA binding): the calls the
 * server-side operations make.
 */
public interface ApplicationServer {

	/** Copies document {@code hdoc}; the copy's hdoc goes to {@code clone}. */
	Returncodes CloneDocument(UsrToken token, String hdoc, DocUIDType clone);

	/** Fills {@code info} with the creator, variables and elements of document {@code hdoc}. */
	Returncodes GetDocInfo(UsrToken token, String hdoc, boolean currentRevision, boolean resolveLinks, boolean forceSize,
			DocumentInfoObject info);

	/** Publishes the custom event {@code eventName} with {@code properties}. */
	Returncodes FireCustomEvent(UsrToken token, String eventName, List<Pair<String, String>> properties);

	/** Hands back the media of {@code tenantId} named {@code mediaName} (all if empty). */
	Returncodes GetAllMediaForTenant(UsrToken token, int tenantId, String mediaName, VarOut<Array<MediumInfoType>> media);

	/** Deletes the medium {@code mediumId}. */
	Returncodes DeleteMedia(UsrToken token, MediaUIDType mediumId);

	/** Deletes all media of {@code tenantId}. */
	Returncodes DeleteAllMediaForTenant(UsrToken token, int tenantId);

	/** Switches the caching of the user's extensions. */
	Returncodes SetUserExtensionCacheEnabled(UsrToken token, boolean enabled);

	/** Fills {@code node} with the node {@code transition} of process {@code wfUid}'s current task leads to. */
	Returncodes WfGetExpectedNodeForTransition(UsrToken token, String wfUid, int transition, NodeInfoRecord node);

	/** Runs the stored procedure {@code name} of {@code dataSource} with the first {@code count} parameters. */
	Returncodes ExecuteStoredProcedure(UsrToken token, String dataSource, String name, HFIELDDATAArray parameters, int count);
}
