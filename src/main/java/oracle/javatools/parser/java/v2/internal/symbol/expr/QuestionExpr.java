/*
 * Represents a conditional expression and hands type resolution to the compiler driver and output
 * to the format driver, each receiving this node.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;

/**
 * Conditional expressions, "a ? b : c".
 * @see SourceQuestionExpression
 */
public final class QuestionExpr
extends Expr
implements SourceQuestionExpression
{
  /**
   * The driver overload for QuestionExpr is picked by the static type of this.
   */
  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
