/*
 * Represents a statement label. It accepts one extra child kind beyond TreeSym and runs label flow
 * analysis after the normal compile.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;

/**
 * A statement label, "name:".
 */
public class LabelSym extends TreeSym implements SourceStatementLabel
{
  @Override
  public int getElementKind()
  {
    return 22;
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 20)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    // Children are compiled first, then label flow analysis runs unless compilations are skipped;
    // the inherited result is returned either way.
    JavaElement result = super.compileImpl(compiler);
    if (!compiler.skipCompilations())
      compiler.statementLabelFlowAnalysis(this);
    return result;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
