/*
 * Represents an array access; operand 0 is the array expression, and resolving and printing are
 * handed to the compiler and format drivers.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;

/**
 * Array access, "array[index]..."; the second operand is the list of dereferences.
 * @see SourceArrayAccessExpression
 */
public final class ArrayAccessExpr
extends Expr
implements SourceArrayAccessExpression
{
  public Expr getLhsOperandSym()
  {
    // Operand 0 is the array before the brackets; the dereference list is operand 1 and is not
    // returned here.
    return getNthOperandSym(0);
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
