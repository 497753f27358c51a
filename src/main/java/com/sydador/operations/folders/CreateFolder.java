/*
 * Creates a folder on the server from a folder description and a set of properties, and returns
 * the server's result string. invoke fetches the folder table's field definitions, validates the
 * properties and the folder name, converts the properties into typed values stored on the folder
 * info, and then issues the create call.
 */
package com.sydador.operations.folders;

import com.google.inject.Inject;
import com.sydador.exception.SaSystemException;
import com.sydador.intf.SaFieldDescription;
import com.sydador.intf.SaFolderSaveInfo;
import com.sydador.intf.SaPropertyValue;
import com.sydador.operations.AbstractOperation;
import com.sydador.operations.inject.RmiToken;
import com.sydador.rmi.common.SaRMIServerCommand;
import com.sydador.util.ClassicConnectorUtil;
import com.sydador.util.SydadorDataType;

import java.util.List;
import java.util.Properties;

public class CreateFolder extends AbstractOperation<String> {

	private static final long serialVersionUID = 8679233134635764239L;
	private final SaFolderSaveInfo folderInfo;
	private final Properties properties;

	@Inject
	private transient SaRMIServerCommand serverCommand;
	@Inject
	@RmiToken
	private int rmiToken;

	public CreateFolder(SaFolderSaveInfo folderInfo, Properties properties) {
		this.folderInfo = folderInfo;
		this.properties = properties;

	}

	@Override
	public String invoke() throws Exception {
		ClassicConnectorUtil connectorUtil = new ClassicConnectorUtil();

		SaFieldDescription[] fieldDescriptions = this.serverCommand.getFieldDescriptions(this.rmiToken,
				folderInfo.getFolderTableDDC());

		// Whether mandatory fields may be missing is decided from the node type alone; null is
		// passed for the properties argument.
		boolean skipMandatoryCheck = connectorUtil.skipMandatoryCheckForFolder(null, folderInfo.getNodeType());

		connectorUtil.checkProperties(fieldDescriptions, properties, skipMandatoryCheck, folderInfo.getFolderTableDDC());

		connectorUtil.checkFolderName(folderInfo.getFolderName());

		List<SaPropertyValue> saPropertyValues = null;
		try {
			saPropertyValues = connectorUtil.getSAPropertyValues(folderInfo.getFolderTableDDC(), fieldDescriptions,
					properties);
		} catch (SydadorDataType.DataTypeConversionException dtce) {
			// Only the conversion message is kept in the SaSystemException.
			throw new SaSystemException(dtce.getMessage());
		}

		// This changes the caller's folderInfo object, which is then sent whole to createFolder.
		folderInfo.setValues(saPropertyValues);

		return this.serverCommand.createFolder(this.rmiToken, folderInfo);
	}

}
