package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;

/**
 * Assignments, "a = b" and the compound assignments such as "a += b".
 * @see SourceAssignmentExpression
 */
public final class AssignExpr
extends Expr
implements SourceAssignmentExpression
{
  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
