package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement;

/**
 * Symbol implementation of a <b>synchronized</b> statement: a parenthesized lock and a block.
 **/
public final class SynchStmt extends Stmt implements SourceSynchStatement {

  @Override
  public short getStatementToken () {
    return 135;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 45:
    case 77:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * After the default statement compilation, the statement itself is
   * compiled unless compilations are being skipped.
   **/
  @Override
  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    JavaElement compileTiming = super.compileImplImpl(compiler);

    if ( compiler.skipCompilations() )
      return compileTiming;

    compiler.compile(this);

    return compileTiming;
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
