package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;

/**
 * Member selection, "lhs.name".
 * @see SourceDotExpression
 */
public final class DotExpr
extends Expr
implements SourceDotExpression
{
  public Expr getLhsOperandSym()
  {
    return getNthOperandSym(0);
  }

  /**
   * Is this a chain of simple names, such as "a.b.c"?
   */
  public boolean isQualifiedName()
  {
    Expr lhs = getLhsOperandSym();
    if(lhs == null)
    {
      return false;
    }
    switch(lhs.symKind)
    {
      case 73:
      return true;

      case 65:
      return ((DotExpr)lhs).isQualifiedName();

      default:
      return false;
    }
  }

  /**
   * The dotted name, such as "a.b.c", or null if this is not a qualified name.
   */
  public String getQualifiedName()
  {
    if(!isQualifiedName())
    {
      return null;
    }
    Expr lhs = getLhsOperandSym();
    String lhsName = (lhs.symKind == 65) ? ((DotExpr)lhs).getQualifiedName() : lhs.getName();
    return lhsName + '.' + getName();
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      case 20:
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
