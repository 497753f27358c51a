package com.sydador.rmi.serverexception;

/**
 * Carries an ErrorCode plus format parameters; errorMessage() turns the pair into text.
 */
public class SaRMIFolderException extends SaRMIBaseException {

	public enum ErrorCode { 
		/**
		 * No error occurred.
		 */
		OK, 
		/**
		 * The number of allowed children in a single folder was exceeded.
		 */
		ALLOWED_CHILDREN_MAX_LIMIT_EXCEEDED,
		/**
		 * The number of traversed levels was out of bounds. 
		 */
		INVALID_DEPTH,
		/**
		 * The maximum number of results parameter was out of bounds.
		 */
		INVALID_MAX_RESULTS,
		/**
		 * A node parameter violated it's expected parent-child relation.
		 */
		PARENT_CHILD_VIOLATION,
		/**
		 * A folder with the same name already exists.
		 */
		FOLDER_ALREADY_EXISTS,		
		/**
		 * Something not as expected occurred.
		 */
		GENERIC };

	private static final long serialVersionUID = -6500854116565381368L;

	private Object[] errorParameter = null;
	/**
	 * The no-arg and ErrorCode constructors keep OK or the given code, while the message
	 * constructors switch to GENERIC.
	 */
	private ErrorCode errorCode = ErrorCode.OK;

	public SaRMIFolderException() {
		super();
	}

	public SaRMIFolderException(String msg) {
		super(msg);
		errorCode = ErrorCode.GENERIC;
	}

	public SaRMIFolderException(String msg, Throwable t) {
		super(msg, t);
		errorCode = ErrorCode.GENERIC;
	}

	/**
	 * For the codes formatted with %1$d, the first parameter must be an integral type such as
	 * Integer or Long, or String.format throws.
	 */
	public SaRMIFolderException(ErrorCode errorCode, Object... errorParameter) {
		this.errorCode = errorCode;
		this.errorParameter = errorParameter;
	}

	/**
	 * Returns a array that can be used to format a specific error message. The interface ensures the support
	 * for different types beside the standard object.
	 * @return The array with objects.
	 * @see SaRMIFolderException#errorMessage()
	 */
	public Object[] getErrorParameter() {
		return errorParameter;
	}

	/**
	 * Sets an array with objects that will be used to format a specific error message. The interface ensures
	 * the support for different types beside the standard object.
	 * @param errorParameter The new array of objects.
	 * @see SaRMIFolderException#errorMessage() 
	 */
	public void setErrorParameter(Object... errorParameter) {
		this.errorParameter = errorParameter;
	}

	/**
	 * Returns the error code property.
	 */
	public ErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * Sets the error code property.
	 * @param errorCode The new error code.
	 */
	public void setErrorCode(ErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Returns a string representing the error message according to the error parameter and error code property.
	 * If a generic error occurred the message returned by {@see java.lang.Throwable.getMessage} is returned.
	 */	
	public String errorMessage() {
		switch(errorCode) {
		case OK:
			// OK means no error code was ever set, e.g. after the no-arg constructor.
			return "TILT: Should not get here.";
		case ALLOWED_CHILDREN_MAX_LIMIT_EXCEEDED:
			// The whole array is passed as the format varargs, so %1$d takes its first element;
			// {100} gives "...maximum number is 100."
			return String.format("The result contains more entries than expected. Allowed maximum number is %1$d.", errorParameter);
		case INVALID_DEPTH:
			return String.format("The depth parameter has to be greater than or equal to 1, but is %1$d.", errorParameter);
		case INVALID_MAX_RESULTS:
			return String.format("The allowedMaxNrOfChildFolders parameter must be either -1 or a value greater than 0 but is %1$d.", errorParameter);			
		case FOLDER_ALREADY_EXISTS:
			return "A folder with the same name already exists.";
		case GENERIC:
			// Use the getMessage method to return the "stored" message.
			return getMessage();
		// Any code without its own case, PARENT_CHILD_VIOLATION among them, yields an empty
		// string.
		default:
			return "";
		}		
	}
}
