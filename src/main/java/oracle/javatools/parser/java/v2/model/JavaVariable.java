package oracle.javatools.parser.java.v2.model;

/**
 * A field, parameter or local variable.
 */
public interface JavaVariable extends JavaHasType, JavaHasAnnotations
{
  public String getName();

  public boolean isVarargs();

  /** The constant value, or null if this is not a constant variable. */
  public Object getConstantValue();
}
