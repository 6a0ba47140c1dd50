/*
 * Represents an if statement. Its else clause is the child of kind 50, returned both as the else
 * clause and as the end clause. The child rules admit that kind while refusing 47 and 53.
 * Compilation runs the base statement step, then compiler.compile(this) unless compilations are
 * skipped.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * Symbol implementation of an <b>if</b> statement: a parenthesized
 * condition, the then-statement and an optional <b>else</b> clause.
 **/
public final class IfStmt extends Stmt implements SourceIfStatement {

  @Override
  public short getStatementToken () {
    return 116;
  }

  public final SourceElseClause getElseClause () {
    return getElseClauseSym();
  }

  public final ElseStmt getElseClauseSym () {
    // Looks up the child by kind 50, the same kind isValidChildSymKind admits, and casts it to
    // ElseStmt.
    return (ElseStmt)getChild((byte) 50);
  }

  @Override
  public SourceStatement getEndClause () {
    // The last clause of an if statement is its else clause.
    return getElseClause();
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    // Kind 50 is tested before the refusals, so an else clause is accepted here, while 47 and 53
    // stay excluded.
    case 50:
      return true;
    case 47:
    case 53:
      return false;
    default:
      if ( srcIsExpr(symKind) || srcIsStmt(symKind) )
        return true;
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * After the default statement compilation, the <b>if</b> statement
   * itself is compiled unless compilations are being skipped.
   **/
  @Override
  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    JavaElement compileTiming = super.compileImplImpl(compiler);

    // The base result is returned whether or not compilations are skipped; skipping only omits
    // compile(this).
    if ( compiler.skipCompilations() )
      return compileTiming;

    // compiler.compile(this) runs only after the base compilation has returned.
    compiler.compile(this);

    return compileTiming;
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
