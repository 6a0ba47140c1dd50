package oracle.javatools.parser.java.v2.model;

/**
 * A token of the source text.
 */
public interface SourceToken
{
  public short getTokenValue();

  public int getTokenStart();

  public int getTokenEnd();
}
