/*
 * Holds the parts of both for forms in one interface: basic-for initializations, condition and
 * updates, and the enhanced-for collection; getForType tells the two forms apart.
 */
package oracle.javatools.parser.java.v2.model.statement;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

/**
 * A basic or enhanced for statement.
 */
public interface SourceForStatement extends SourceStatement
{
  /** The kind of for statement, one of the FOR_* codes. */
  public byte getForType();

  /**
   * Declared loop variables come both as their declaration and as a list of variables.
   */
  public SourceLocalVariableDeclaration getForVariableDeclaration();

  public List<SourceLocalVariable> getForVariables();

  /**
   * Initializations and updates each come two ways: as one list expression, and as a plain list of
   * its expressions.
   */
  public SourceListExpression getForInitializationList();

  public List<SourceExpression> getForInitializations();

  public SourceExpression getForConditional();

  public SourceListExpression getForUpdateList();

  public List<SourceExpression> getForUpdates();

  public SourceExpression getForCollection();
}
