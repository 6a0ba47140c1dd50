package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;

/**
 * Symbol implementation of a <b>while</b> statement: a parenthesized condition and a body.
 **/
public final class WhileStmt extends Stmt implements SourceWhileStatement {

  @Override
  public short getStatementToken () {
    return 143;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 47:
    case 50:
    case 53:
      return false;
    default:
      if ( srcIsExpr(symKind) || srcIsStmt(symKind) )
        return true;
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
