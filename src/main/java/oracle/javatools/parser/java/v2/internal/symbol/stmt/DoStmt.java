package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceDoStatement;

/**
 * Symbol implementation of a <b>do</b> statement: a body and a parenthesized condition.
 **/
public final class DoStmt extends Stmt implements SourceDoStatement {

  @Override
  public short getStatementToken () {
    return 107;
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
