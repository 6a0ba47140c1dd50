/*
 * Checks a continue statement during compilation. It resolves the optional label, then always runs
 * the shared context check in continue mode, where parent kinds that end the walk for a break are
 * passed over.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement;

/**
 * Symbol implementation of a <b>continue</b> statement.
 **/
public final class ContinueStmt extends Stmt implements SourceContinueStatement {

  @Override
  public short getStatementToken () {
    return 105;
  }

  @Override
  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    super.compileImplImpl(compiler);
    Sym target = getChild((byte) 20);

    // Unlike in BreakStmt, a resolved label does not skip the context check below; only an
    // unresolved label reports error 56.
    if ( target != null ) {
      Sym optTarget = getTargetLabel(this);

      // the label does not name an enclosing statement
      if ( optTarget == null )
        compiler.error(target,(short) 56);
    }

    // Passing false makes compileBreakContinueContext report error 83 instead of 82 and keep
    // walking past the kinds it accepts only for break.
    compileBreakContinueContext(compiler,this,false);


    return this;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 20:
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
