/*
 * Represents an annotation nested as an element value; resolution is handed to the compiler
 * driver's overload for this type and printing to the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression;

/**
 * An annotation used as an annotation element value.
 * @see SourceAnnotationExpression
 */
public final class AnnotateExpr
extends Expr
implements SourceAnnotationExpression
{
  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      // Kind 1 children are accepted here in addition to whatever the base expression allows.
      case 1:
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
