package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceBlock;

/**
 * A block used as a statement.
 */
public interface SourceBlockStatement extends SourceStatement
{
  public SourceBlock getBlock();
}
