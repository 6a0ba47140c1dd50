package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A label of a statement.
 */
public interface SourceStatementLabel extends SourceElement
{
  public String getName();
}
