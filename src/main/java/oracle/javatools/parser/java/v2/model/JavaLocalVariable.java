package oracle.javatools.parser.java.v2.model;

/**
 * A local variable or parameter.
 */
public interface JavaLocalVariable extends JavaVariable
{
  public JavaLocalVariable getLocalVariableErasure();
}
