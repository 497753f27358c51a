package com.sydador.exception;

/**
 * Exception to wrap errors when performing operations on folders
 * 
 */
public class SaFolderOperationNotAllowedException extends SaSystemException {

	private static final long serialVersionUID = 7272673135374863586L;

	/**
	 * Create a new SaFolderOperationNotAllowedException
	 * @param errorMessage error message
	 */
	public SaFolderOperationNotAllowedException(String errorMessage) {
		// No constructor takes a cause, so the underlying error cannot be chained.
		super(errorMessage);
	}
}
