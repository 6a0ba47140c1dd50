/*
 * A case or default label is a block element, not a statement, and gives one expression.
 */
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

/**
 * A case or default label.
 */
public interface SourceSwitchLabel extends SourceBlockElement
{
  public SourceExpression getExpression();
}
