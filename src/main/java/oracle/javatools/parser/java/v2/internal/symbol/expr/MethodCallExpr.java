/*
 * Symbol-tree node for a method call: resolution hands the node to the compiler driver, and
 * compilation runs the inherited step and then method-call flow analysis. The child rules accept
 * kinds 20 and 29 and pick where each goes among the existing children. Printing is passed to the
 * format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;

/**
 * Represents the symbol for a method call expression.
 * @see SourceMethodCallExpression
 */
public final class MethodCallExpr 
extends InvokeExpr
implements SourceMethodCallExpression
{
  protected JavaElement resolveImpl(CompilerDriver comp)
  {
    // Resolution goes through actualResolveImplCode rather than straight to the compiler;
    // resolveImplImpl below is where comp.resolve is asked.
    return actualResolveImplCode(comp);
  }
  
  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }
  
  protected JavaElement compileImpl(CompilerDriver comp)
  {
    JavaElement ret = super.compileImpl(comp);
    
    // Flow analysis is left out when the driver says compilations are skipped; the inherited
    // compile result is returned unchanged either way.
    if (!comp.skipCompilations())
      comp.methodCalledFlowAnalysis(this);
    
    return ret;
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      case 20:
      case 29:
      return true;

      default:
      return super.isValidChildSymKind(symKind);
    }
  }
  
  protected int getTargetIndex(Sym child, byte hint)
  {
    switch(child.symKind)
    {
      case 20:
      {
        // With a qualifier the name goes in front of the last child of kind 67, otherwise the first.
        int target;
        if(getLhsOperandSym() != null)
        {
          target = lastIndexOf((byte)67);
        }
        else
        {
          target = indexOf((byte)67);
        }
        
        if(target != -1)
        {
          return target;
        }
      }
      break;
      
      case 29:
      {
        // A kind 29 child goes in front of the first kind 20 child; when there is none, the
        // superclass picks the index.
        int target = indexOf((byte)20);
        
        if(target != -1)
        {
          return target;
        }
      }
      break;
    }
    
    return super.getTargetIndex(child, hint);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
