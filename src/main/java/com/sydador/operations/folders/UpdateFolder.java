/*
 * Updates an existing folder's properties on the server. Values arrive either as typed
 * SaPropertyValue objects, from which a name-to-string Properties copy is built for validation, or
 * as plain Properties. Plain Properties are converted to typed values against the folder table's
 * field definitions when the operation runs. voidInvoke fetches those definitions, checks the
 * properties, and then sends the typed values with the DDC and folder ID.
 */
package com.sydador.operations.folders;

import com.google.inject.Inject;
import com.sydador.common.lang.string.Strings;
import com.sydador.exception.SaAuthenticationException;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaPropertyValue;
import com.sydador.operations.VoidOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.util.ClassicConnectorUtil;
import com.sydador.util.SydadorDataType;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

public class UpdateFolder extends VoidOperation {

	private static final long serialVersionUID = 7546595011650806552L;
	private final String folderTableDDC;
	private final String folderId;
	/**
	 * Null when the operation is built from Properties; voidInvoke then fills it once and keeps
	 * it, so a later invocation reuses the converted values.
	 */
	private List<SaPropertyValue> values;
	private SaFieldDescription[] fieldDescriptions;
	private final Properties namevaluePairs;
	private ClassicConnectorUtil connectorUtil = new ClassicConnectorUtil();

	@Inject
	private transient SaRMIServerCommand serverCommand;

	@Inject
	@RmiToken
	private int rmiToken;


	public UpdateFolder(String folderTableDDC, String folderId, List<SaPropertyValue> values) {
		validate(folderTableDDC, folderId);
		this.folderTableDDC = folderTableDDC;
		this.folderId = folderId;
		this.values = values;
		namevaluePairs = new Properties();
		// Each value is stored in its string form under its name, so a later value with the same
		// name overwrites an earlier one.
		for (SaPropertyValue value : values) {
			namevaluePairs.put(value.getName(), value.getStringValue());
		}
	}

	public UpdateFolder(String folderTableDDC, String folderId, Properties properties) {
		validate(folderTableDDC,folderId);
		this.folderTableDDC = folderTableDDC;
		this.folderId = folderId;
		namevaluePairs = properties;
	}

	private void validate(String ddc, String id)
	{
		if (Strings.isNullOrEmpty(id)) {
            throw new IllegalArgumentException("Folder ID was empty.");
        }
        if (Strings.isNullOrEmpty(ddc)) {
            throw new IllegalArgumentException("Folder table DDC was empty.");
        }
	}


	@Override
	protected void voidInvoke() throws Exception {
		fieldDescriptions = this.getDBDefinition(folderTableDDC);
		// Conversion happens before checkProperties, so a type error surfaces as SaSystemException
		// before the property check runs.
		if(values == null) {
			try {
				values = connectorUtil.getSAPropertyValues(folderTableDDC,
						fieldDescriptions, namevaluePairs);
			} catch (SydadorDataType.DataTypeConversionException dtce) {
				throw new SaSystemException(dtce.getMessage());
			}
		}

		// Here the mandatory-check decision comes from the properties themselves, with null passed
		// for the node type.
		boolean skipMandatoryCheck = connectorUtil.skipMandatoryCheckForFolder(namevaluePairs, null);

		connectorUtil.checkProperties(fieldDescriptions, namevaluePairs,
				skipMandatoryCheck, folderTableDDC);


		this.serverCommand.updateFolder(this.rmiToken, folderTableDDC, folderId, values);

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
