package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FormalParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalsSym;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;

/**
 * Symbol implementation of a <b>catch</b> statement.
 **/
public class CatchStmt extends Stmt implements SourceCatchClause {

  public CatchStmt () {
    super.symFlags |= 1;
  }

  @Override
  public short getStatementToken () {
    return 101;
  }

  /**
   * Returns the single variable identifying the exception being caught.
   * @return A {@link SourceVariable} representing the declaration for
   * the caught exception, or <b>null</b> if there is none.
   */
  @Override
  public SourceVariable getCatchVariable () {
    FormalsSym formalsList = getFormalsSym();

    if ( formalsList != null ) {
      List<JavaVariable> parameters = formalsList.getParameters();

      if ( parameters != null && !parameters.isEmpty() ) {
        return (FormalParameterSym)parameters.get(0);
      }
    }

    return null;
  }

  public FormalsSym getFormalsSym () {
    return (FormalsSym)getChild((byte) 12);
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 12:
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
