/*
 * Updates an existing document on the server through a remote command channel as a serializable
 * operation. The constructor checks and copies the request data. beforeInvoke turns each content
 * stream into a SerializableStream bound to the invocation token. invoke then runs the remote
 * steps in a fixed order: save the metadata, set the document variables, apply the content
 * changes, mark the selected page, and store. Any exception raised during those remote steps
 * discards the pending document on the server before it is rethrown wrapped.
 */
package com.sydador.operations.document;

import com.google.inject.Inject;
import com.sydador.bean.ContentStream;
import com.sydador.bean.UpdateDocumentInfo;
import com.sydador.common.lang.string.Strings;
import com.sydador.constants.SaConstants;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.intf.SaSaveInfo;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.SerializableStream;
import com.sydador.rmi.SerializableStreamContentHandler;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.structures.Description;
import com.sydador.util.ClassicConnectorUtil;
import com.sydador.util.SydadorDataType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateDocument extends AbstractOperation<SaSaveInfo> {

	private static final long serialVersionUID = 5097279205588620570L;
	private String ddcName, hdoc, versionComment;
	private Map<String, Object> metadata;
	private boolean checkin, resolveLinks;
	private int selectedImage;
	private Map<String,String> variables = new HashMap<String,String>();
	private String acls;

	/**
	 * Built in beforeInvoke from originalContent and stays null when the request carried no
	 * content, in which case invoke leaves the content untouched; an empty array instead clears
	 * all content.
	 */
	private SerializableStream[] streams;
	private ClassicConnectorUtil connectorUtil = new ClassicConnectorUtil();

	@Inject
	private transient SaRMIServerCommand serverCommand;

	@Inject
	@RmiToken
	private int rmiToken;

	/**
	 * Transient, so the operation's serialized state carries only the streams built from it in
	 * beforeInvoke, not this array.
	 */
	private transient ContentStream[] originalContent;

	public UpdateDocument(UpdateDocumentInfo documentInfo) {
		hdoc = documentInfo.getDocumentHDoc();
		ddcName = documentInfo.getDdcName();
		// Validation runs before the remaining fields are copied, so an empty document ID or DDC
		// fails the constructor with IllegalArgumentException before any other request getter is
		// read.
		validate(ddcName, hdoc, documentInfo.getContent());
		metadata = documentInfo.getMetadatas();
		acls = documentInfo.getAcls();
		checkin = documentInfo.getCheckin();
		resolveLinks = documentInfo.getResolveLinks();
		selectedImage = documentInfo.getSelectedImage();
		variables = documentInfo.getVariables();
		versionComment  = documentInfo.getVersionComment();
		originalContent = documentInfo.getContent();
	}

	/**
	 * Checks for plausibility
	 */
	private void validate(String ddc, String documentHdoc, ContentStream[] contentStreams) {
		if (Strings.isNullOrEmpty(documentHdoc)) {
			throw new IllegalArgumentException("Document ID was empty.");
		}
		if (Strings.isNullOrEmpty(ddc)) {
			throw new IllegalArgumentException("Document table DDC was empty.");
		}
	}

	@Override
	public void beforeInvoke(int token) {
		super.beforeInvoke(token);
		// The parent's beforeInvoke runs first, and stream index i matches content index i; each
		// wraps its content with the write buffer size and a temporary-file content handler.
		if (originalContent != null) {
			streams = new SerializableStream[originalContent.length];
			for (int i = 0; i < originalContent.length; i++) {
				streams[i] = new SerializableStream(token, originalContent[i], SaConstants.WRITE_BUFFER_SIZE,
						SerializableStreamContentHandler.ContentHandlers.TEMP_FILE_BUFFER);

			}
		}
	}

	@Override
	public SaSaveInfo invoke() throws Exception {

		// Field definitions for the DDC are fetched first because both the property check and the
		// type conversion depend on them.
		SaFieldDescription[] fields = getDBDefinition(ddcName);
		connectorUtil.checkProperties(fields, metadata, true, ddcName);

		List<SaPropertyValue> values;
		try {
			// This conversion sits outside the try block below, so a conversion failure becomes a
			// SaSystemException carrying only the message and never triggers discardDocument.
			values = SydadorDataType.convert(new Description(ddcName, metadata, versionComment), fields);
		} catch (SydadorDataType.DataTypeConversionException dtce) {
			throw new SaSystemException(dtce.getMessage());
		}
		try {

			// create document
			serverCommand.saveDocument(rmiToken, hdoc, ddcName, values, resolveLinks);

			// set variables belonging to the document
			if (variables != null && variables.size() > 0) {
				// Index 0 is used for document-level variables, while the element-level calls
				// below use 1-based indexes.
				serverCommand.setVariables(rmiToken, 0, variables);
			}
			// set content to document, if exists
			if (streams!= null) {

				if(streams.length == 0) {
					// an empty stream array removes all content
					serverCommand.clearContent(rmiToken);
				} else {
					List<Integer> toRemove = new ArrayList<>();
					for (SerializableStream stream : streams) {
						// A clearing stream does one of three things: it wipes all content for
						// MODE_CLEAR or MODE_CLEAR_AND_CREATE, sets variables on an existing
						// element, or queues its raw position for removal; position 0 without
						// variables is neither updated nor removed. Example: clearing streams at
						// positions 2 and 5 with no variables are collected as [2, 5] and removed
						// in one call after the loop.
						if(stream.isClearContent()) {
							if(stream.getPosition() == ContentStream.MODE_CLEAR || stream.getPosition() == ContentStream.MODE_CLEAR_AND_CREATE) {
								serverCommand.clearContent(rmiToken);
							} else {
								Map<String,String> elementVariables = stream.getVariables();
								if (elementVariables != null && elementVariables.size() > 0) {
									serverCommand.setVariables(rmiToken, stream.getPosition() + 1, // position starts with 0 but needs to start with 1
											elementVariables);
								}else if(stream.getPosition() > 0){
									toRemove.add(stream.getPosition());
								}
							}
						} else {
							// MODE_CLEAR_AND_CREATE wipes existing content before this stream is
							// persisted, so the new content replaces the old instead of extending
							// it.
							if (stream.getPosition() == ContentStream.MODE_CLEAR_AND_CREATE) {
								serverCommand.clearContent(rmiToken);
							}

							// persist returns a count that is used as the element index for this
							// stream's variables; if three elements exist after persisting, the
							// variables go to element 3.
							long maxElementCount = stream.persist();

							Map<String,String> elementVariables = stream.getVariables();
							if (elementVariables != null && elementVariables.size() > 0) {
								serverCommand.setVariables(rmiToken, (int)maxElementCount, elementVariables);
							}
						}
					}
					// Removal waits until every stream has been processed and is sent as a single
					// call.
					if(!toRemove.isEmpty())
					{
						serverCommand.removeElement(rmiToken,toRemove.toArray(new Integer[toRemove.size()]));
					}
				}
			}
			// set selected page, if set
			if(selectedImage >= 0) {
				serverCommand.setElementMark(rmiToken, selectedImage);
			}
			// confirm save
			return serverCommand.storeDocument(rmiToken, false, 1, versionComment, ddcName, acls, checkin);
		} catch (Exception e) {
			serverCommand.discardDocument(rmiToken);
			throw new SaSystemException("Cannot update document with HDOC: " + this.hdoc, e);
		}
	}

	/**
	 * A RemoteException is wrapped as SaSystemException, while SaAuthenticationException passes
	 * through as declared.
	 */
	private SaFieldDescription[] getDBDefinition(String name) throws SaSystemException, SaAuthenticationException {
		try {
			return serverCommand.getFieldDescriptions(rmiToken, name);
		} catch (RemoteException e) {
			throw new SaSystemException(e);
		}
	}
}
