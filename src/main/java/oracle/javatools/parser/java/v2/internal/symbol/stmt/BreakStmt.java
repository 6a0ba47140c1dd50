/*
 * Checks a break statement during compilation. An optional label name child is resolved against
 * the labels of enclosing statements. The shared context check runs in break mode only when there
 * is no label or the label cannot be found.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement;

/**
 * Symbol implementation of a <b>break</b> statement.
 **/
public final class BreakStmt extends Stmt implements SourceBreakStatement {

  @Override
  public short getStatementToken () {
    return 98;
  }

  @Override
  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    super.compileImplImpl(compiler);
    // Kind 20 is the optional name child, which getTargetLabel reads as the label name.
    Sym targetChild = getChild((byte) 20);
    boolean bCheckContext = true;

    if ( targetChild != null ) {
      Sym optTarget = getTargetLabel(this);

      if ( optTarget != null ) {
        // A label that resolves to an enclosing statement makes the context check unnecessary. An
        // unresolved label reports error 56 and still falls through to the context check.
        bCheckContext = false;
      }
      else {
        // the label does not name an enclosing statement
        compiler.error(targetChild,(short) 56);
      }
    }

    if ( bCheckContext ) {
      compileBreakContinueContext(compiler,this,true);
    }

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
