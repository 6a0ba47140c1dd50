package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;

/**
 * Array creation, "new Type[dimension]..." or "new Type[] {...}"; the
 * operand is the dimension list or the array initializer (code 5).
 * @see SourceNewArrayExpression
 */
public final class ArrayCreatorExpr
extends Expr
implements SourceNewArrayExpression
{
  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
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
