/*
 * Represents an empty statement that has no keyword token (0). It keeps Stmt's child rules, and
 * printing is handed to the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement;

/**
 * Symbol implementation of an empty statement, ";".
 **/
public final class EmptyStmt extends Stmt implements SourceEmptyStatement {

  @Override
  public short getStatementToken () {
    return 0;
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
