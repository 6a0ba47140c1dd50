package oracle.javatools.parser.java.v2.model;

/**
 * A parse or compile error.
 */
public interface SourceError extends SourceElement
{
  /** The severity; 4 and above are severe. */
  public int getErrorSeverity();
}
