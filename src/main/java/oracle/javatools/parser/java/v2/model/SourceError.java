package oracle.javatools.parser.java.v2.model;

/**
 * A parse or compile error.
 */
public interface SourceError extends SourceElement
{
  /** The error code, as numbered in JavaErrors. */
  public int getErrorCode();

  /** The severity; 4 and above are severe. */
  public int getErrorSeverity();

  /** The message text, with its arguments filled in. */
  public String getErrorMessage();
}
