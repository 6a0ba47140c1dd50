package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;

/**
 * A switch label, "case expression:" or "default:" (no expression).
 */
public class SwitchLabelSym extends TreeSym implements SourceSwitchLabel
{
  /**
   * The enclosing switch statement, which is the scope of the label's
   * expression so that it can see the constants of the switched enum.
   */
  public Sym getOwningSwitchSym()
  {
    for (Sym parent = symParent; parent != null; parent = parent.symParent)
    {
      if (parent.symKind == 57)
        return parent;
    }
    return null;
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (srcIsExpr(symKind))
      return true;
    return super.isValidChildSymKind(symKind);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    JavaElement result = super.compileImpl(compiler);
    if (!compiler.skipCompilations())
      compiler.switchLabelFlowAnalysis(this);
    return result;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
