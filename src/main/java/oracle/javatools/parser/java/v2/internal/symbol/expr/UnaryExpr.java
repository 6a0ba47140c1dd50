/*
 * Symbol-tree node for a unary expression: resolution goes to the compiler driver, printing goes
 * to the format driver, and the constant value has one opcode-specific case.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;

/**
 * Unary expressions such as "~", "&lt;expr&gt;[++|--]","[++|--]&lt;expr&gt;".
 * @see SourceUnaryExpression
 */
public final class UnaryExpr 
extends Expr
implements SourceUnaryExpression
{
  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }
  
  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
  
  public Object getConstantValue()
  {
    switch(exprOptcode)
    {
      case 14:
      {
        // For opcode 14 the constant is the resolved type of the first kind 102 child, or null
        // when that child is missing; other opcodes use the inherited value.
        Expr elemSym = (Expr)getNthChild((byte)102, 0);
      
        if(elemSym == null)
        {
          return null;
        }
        
        return elemSym.getResolvedType();
      }
    }

    return super.getConstantValue();
  }
}
