/*
 * Represents a type used as an expression. It accepts one child kind beyond the base Expr rules,
 * and it resolves and prints through the drivers.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;

/**
 * A type used as an expression, e.g. in a cast or a class literal.
 * @see SourceTypeExpression
 */
public final class TypeExpr
extends Expr
implements SourceTypeExpression
{
  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      // Kind 27 is admitted on top of the base set; every other kind defers to Expr's rule.
      case 27:
      return true;

      default:
      return super.isValidChildSymKind(symKind);
    }
  }

  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
