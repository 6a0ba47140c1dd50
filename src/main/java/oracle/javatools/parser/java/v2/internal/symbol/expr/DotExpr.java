package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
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

  protected JavaElement compileImpl(CompilerDriver comp)
  {
    JavaElement ret = super.compileImpl(comp);

    // "this.x" uses or assigns the field as the simple name "x" does (JLS 16); the field of a
    // generic class is met through its parameterized this
    Expr lhs = getLhsOperandSym();
    Object field = ret instanceof JavaField ? ((JavaField)ret).getSourceElement() : null;
    if (!comp.skipCompilations() && field instanceof Sym && ((Sym)field).symKind == 10 &&
        lhs != null && lhs.symKind == 73 && "this".equals(lhs.getName()))
    {
      comp.fieldUsedFlowAnalysis((SourceFieldVariable)field, this);
    }

    return ret;
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
