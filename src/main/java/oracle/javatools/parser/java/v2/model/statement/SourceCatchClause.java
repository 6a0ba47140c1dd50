package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceVariable;

/**
 * A catch clause of a try statement.
 */
public interface SourceCatchClause extends SourceStatement
{
  public SourceVariable getCatchVariable();

  public SourceTryStatement getOwningTry();
}
