/*
 * A local variable node that can report the block that owns it.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A local variable.
 */
public interface SourceLocalVariable extends SourceVariable, JavaLocalVariable
{
  public SourceBlock getOwningBlock();
}
