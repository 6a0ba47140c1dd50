/*
 * Represents a finally clause. It reports statement token 112, accepts child kind 45 in addition
 * to the Stmt defaults, and prints through the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;

/**
 * Symbol implementation of the <b>finally</b> clause of a <b>try</b> statement.
 **/
public final class FinallyStmt extends Stmt implements SourceFinallyClause {

  @Override
  public short getStatementToken () {
    return 112;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    // Kind 45 is admitted; all other kinds fall back to Stmt's rule.
    case 45:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
