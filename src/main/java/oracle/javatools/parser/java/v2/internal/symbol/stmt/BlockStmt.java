package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;

/**
 * Symbol implementation of a block used as a statement or as the body of a clause.
 **/
public final class BlockStmt extends Stmt implements SourceBlockStatement {

  @Override
  public short getStatementToken () {
    return 0;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 2:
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
