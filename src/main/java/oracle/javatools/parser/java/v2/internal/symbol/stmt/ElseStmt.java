/*
 * Represents an else clause. It reports statement token 109, accepts statement children except
 * three excluded kinds, and prints through the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;

/**
 * Symbol implementation of the <b>else</b> clause of an <b>if</b> statement.
 **/
public final class ElseStmt extends Stmt implements SourceElseClause {

  @Override
  public short getStatementToken () {
    return 109;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    // Kinds 47, 50 and 53 are refused before the statement test, so they are rejected even if
    // srcIsStmt would accept them.
    case 47:
    case 50:
    case 53:
      return false;
    default:
      if ( srcIsStmt(symKind) )
        return true;
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
