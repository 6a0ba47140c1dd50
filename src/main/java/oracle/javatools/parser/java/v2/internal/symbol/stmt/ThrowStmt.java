/*
 * Represents a throw statement with token 137 that accepts any expression child plus the base
 * kinds. Compilation runs the base step, then compiler.compile(this) unless compilations are
 * skipped. Both paths return the base result.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;

/**
 * Symbol implementation of a <b>throw</b> statement.
 **/
public final class ThrowStmt extends Stmt implements SourceThrowStatement {

  @Override
  public short getStatementToken () {
    return 137;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    // Any expression kind is admitted; every other kind falls back to Stmt's rule.
    if ( srcIsExpr(symKind) )
      return true;
    return super.isValidChildSymKind(symKind);
  }

  /**
   * After the default statement compilation, the statement itself is
   * compiled unless compilations are being skipped.
   **/
  @Override
  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    JavaElement compileTiming = super.compileImplImpl(compiler);

    // Returning early keeps the base result but skips compile(this).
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
