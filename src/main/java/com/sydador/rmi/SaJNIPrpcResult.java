/*
 * Holds the outcome of one call as a byte buffer, an error message and a return code, all set once
 * in the constructor and only read back through the getters.
 */
package com.sydador.rmi;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class SaJNIPrpcResult implements Serializable {

  private static final long serialVersionUID = -2102420677058095760L;

  private ByteBuffer buffer;
  private String m_sError;
  private int m_nReturnCode;

  public ByteBuffer getBuffer() {
    return buffer;
  }

  public String getErrorMessage() {
    return m_sError;
  }

  /**
   * Returns the return code passed to the constructor, exposed here under the name error code.
   */
  public int getErrorCode() {
    return m_nReturnCode;
  }

  public SaJNIPrpcResult(final ByteBuffer buffer, final String sError, final int returnCode) {
    this.buffer = buffer;
    m_sError = sError;
    m_nReturnCode = returnCode;
  }
}
