/*
 * Compiles a parenthesized expression. When its parent is one of five statement kinds, compilation
 * is bracketed by matching start and end flow-analysis calls, so listeners see where a condition
 * or lock begins and ends.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;

/**
 * A parenthesized expression, "(operand)". As the condition of an if, while,
 * do or switch statement, or the lock of a synchronized statement, its
 * compilation is bracketed for the flow analysis.
 * @see SourceWrapperExpression
 */
public final class WrapperExpr
extends Expr
implements SourceWrapperExpression
{
  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected JavaElement compileImpl(CompilerDriver comp)
  {
    // When compilations are skipped, no flow-analysis events fire and only the base compilation
    // runs.
    if(comp.skipCompilations())
    {
      return super.compileImpl(comp);
    }
    Sym parent = getParentSym();
    // A wrapper without a parent gets kind 0, which matches no case, so it compiles without
    // bracketing.
    int parentKind = (parent != null) ? parent.symKind : 0;
    switch(parentKind)
    {
      case 55:
      comp.startIfConditionFlowAnalysis(this);
      break;

      case 61:
      comp.startWhileConditionFlowAnalysis(this);
      break;

      case 49:
      comp.startDoConditionFlowAnalysis(this);
      break;

      case 57:
      comp.startSwitchConditionFlowAnalysis(this);
      break;

      case 58:
      comp.startSynchronizedExpressionFlowAnalysis(this);
      break;
    }
    // The finally block makes the end event follow its start even when compilation throws, keeping
    // start and end calls paired.
    try
    {
      return super.compileImpl(comp);
    }
    finally
    {
      // The same parentKind is used as above, so only the end call matching the start is made; for
      // example, parent kind 61 gives startWhileConditionFlowAnalysis, then
      // endWhileConditionFlowAnalysis.
      switch(parentKind)
      {
        case 55:
        comp.endIfConditionFlowAnalysis(this);
        break;

        case 61:
        comp.endWhileConditionFlowAnalysis(this);
        break;

        case 49:
        comp.endDoConditionFlowAnalysis(this);
        break;

        case 57:
        comp.endSwitchConditionFlowAnalysis(this);
        break;

        case 58:
        comp.endSynchronizedExpressionFlowAnalysis(this);
        break;
      }
    }
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
