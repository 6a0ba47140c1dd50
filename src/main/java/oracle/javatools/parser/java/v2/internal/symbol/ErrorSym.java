package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.model.SourceError;

/**
 * A parse or compile error, located at a token or at an explicit character range.
 */
public class ErrorSym extends Sym implements SourceError
{
  public short errorCode;
  public short errorToken;
  public int errorIntData0;
  public int errorIntData1;
  public Object[] errorRefData;

  private int errorStartOffset = -1;
  private int errorEndOffset = -1;
  private String[] errorMessageArguments;
  private String errorMessagePrefix;

  @Override
  public int getErrorCode()
  {
    return errorCode;
  }

  @Override
  public int getErrorSeverity()
  {
    return error2severity(errorCode);
  }

  /**
   * The message, with its arguments filled in and its prefix, if any.
   */
  @Override
  public String getErrorMessage()
  {
    String message = error2message(errorCode);
    String[] arguments = errorMessageArguments;
    if (arguments != null && arguments.length > 0)
      message = format(message, arguments[0], arguments.length > 1 ? arguments[1] : null);
    if (errorMessagePrefix != null)
      message = errorMessagePrefix + message;
    return message;
  }

  public void setErrorMessageArguments(String[] arguments)
  {
    errorMessageArguments = arguments;
  }

  public void setErrorMessagePrefix(String prefix)
  {
    errorMessagePrefix = prefix;
  }

  /** Locate the error at a character offset rather than at its token. */
  public void setStartOffset(int offset)
  {
    errorStartOffset = offset;
  }

  public void setEndOffset(int offset)
  {
    errorEndOffset = offset;
  }

  @Override
  public int getStartOffset()
  {
    if (errorStartOffset >= 0)
      return errorStartOffset;
    return super.getStartOffset();
  }

  @Override
  public int getEndOffset()
  {
    if (errorEndOffset >= 0)
      return errorEndOffset;
    return super.getEndOffset();
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(" error ").append(errorCode).append(" \"").append(getErrorMessage()).append('"');
  }
}
