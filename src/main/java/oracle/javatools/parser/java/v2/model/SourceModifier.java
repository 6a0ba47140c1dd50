package oracle.javatools.parser.java.v2.model;

/**
 * A modifier keyword.
 */
public interface SourceModifier extends SourceElement
{
  /** The modifier bit of this keyword. */
  public char getModifier();
}
