/*
 * Defines the callbacks through which the compiler's flow analysis reports its events. Paired
 * start and end events mark classes, initializers, constructors, field declarations, methods,
 * lambdas, blocks, statements, the conditions of if, while, do and switch statements, and
 * synchronized locks. Single events report declarations, labels, variable uses, method calls and
 * instance creations. Each callback returns a boolean, and false removes the listener, after which
 * clear is called.
 */
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;

/**
 * Receives the events of the compiler's flow analysis. A callback returning
 * false removes the listener from the analysis.
 */
public interface FlowAnalysisListener
{
  /** Called when the analysis ends or the listener is removed. */
  public void clear();

  /**
   * Returning false removes the listener, so it gets no further events, including the endClass for
   * this class.
   */
  public boolean startClass(SourceClass sym);

  public boolean endClass(SourceClass sym);

  public boolean startStaticInitializers(SourceClass sym);

  public boolean endStaticInitializers(SourceClass sym);

  public boolean startInitializer(SourceClassInitializer initializer);

  public boolean endInitializer(SourceClassInitializer initializer);

  public boolean startConstructors(SourceClass sym);

  public boolean endConstructors(SourceClass sym);

  public boolean startFieldDeclaration(SourceFieldDeclaration sym);

  public boolean endFieldDeclaration(SourceFieldDeclaration sym);

  public boolean startMethod(SourceMethod sym);

  public boolean endMethod(SourceMethod sym);

  public boolean startLambdaExpression(SourceLambdaExpression sym);

  public boolean endLambdaExpression(SourceLambdaExpression sym);

  public boolean startBlock(SourceBlock sym);

  public boolean endBlock(SourceBlock sym);

  /**
   * The initializer is passed together with the variable so a listener sees the declaration and
   * its value in one event.
   */
  public boolean declareLocalVariable(SourceLocalVariable sym, SourceExpression initializer);

  public boolean declareField(SourceFieldVariable sym, SourceExpression initializer);

  public boolean switchLabel(SourceSwitchLabel sym);

  public boolean statementLabel(SourceStatementLabel sym);

  public boolean localVariableUsed(SourceLocalVariable local, SourceSimpleNameExpression context);

  /**
   * Unlike the other use events, the context can be any expression, since a field can be reached
   * through a qualified access such as this.f rather than a simple name.
   */
  public boolean fieldUsed(SourceFieldVariable field, SourceExpression context);

  public boolean parameterUsed(SourceFormalParameter parameter, SourceSimpleNameExpression context);

  public boolean catchParameterUsed(SourceCatchParameter parameter, SourceSimpleNameExpression context);

  public boolean lambdaParameterUsed(SourceLambdaParameter parameter, SourceSimpleNameExpression context);

  public boolean methodCalled(SourceMethodCallExpression methodCall);

  public boolean newClassCreation(SourceNewClassExpression newClassExpr);

  /**
   * WrapperExpr compilation fires this when the parenthesized condition's parent is an if
   * statement, and it issues the matching end call in a finally block.
   */
  public boolean startIfCondition(SourceWrapperExpression condition);

  public boolean endIfCondition(SourceWrapperExpression condition);

  public boolean startWhileCondition(SourceWrapperExpression condition);

  public boolean endWhileCondition(SourceWrapperExpression condition);

  public boolean startDoCondition(SourceWrapperExpression condition);

  public boolean endDoCondition(SourceWrapperExpression condition);

  public boolean startSwitchCondition(SourceWrapperExpression condition);

  public boolean endSwitchCondition(SourceWrapperExpression condition);

  /**
   * This fires for the parenthesized lock of a synchronized statement and is bracketed the same
   * way as the conditions.
   */
  public boolean startSynchronizedExpression(SourceWrapperExpression expression);

  public boolean endSynchronizedExpression(SourceWrapperExpression expression);

  public boolean startStatement(SourceStatement statement);

  public boolean endStatement(SourceStatement statement);
}
