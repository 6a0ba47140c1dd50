package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.LabelSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceToken;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Symbol implementation base for all statements.
 **/
abstract public class Stmt extends TreeSym implements SourceStatement {

  @Override
  public abstract short getStatementToken ();

  @Override
  public List<SourceStatementLabel> getStatementLabels () {

    return getChildrenList(16);
  }

  public final SourceIfStatement getOwningIf () {
    return getOwningIfSym();
  }

  public final SourceTryStatement getOwningTry () {
    return getOwningTrySym();
  }

  public final IfStmt getOwningIfSym () {

    for ( Sym parent = symParent; parent != null; parent = parent.symParent ) {
      if ( parent.symKind == 55 )
        return (IfStmt)parent;
    }

    return null;
  }

  public final TryStmt getOwningTrySym () {

    for ( Sym parent = symParent; parent != null; parent = parent.symParent ) {
      if ( parent.symKind == 60 )
        return (TryStmt)parent;
    }

    return null;
  }

  public short getExpressionPrefix () {

    return getStatementToken();
  }

  public SourceName getExpressionName () {
    return (SourceName)getChild((byte) 20);
  }

  public SourceExpression getOutputExpression () {
    return null;
  }

  public SourceExpression getControlExpression () {

    return getExpressionSym();
  }

  public int getControlSectionStart () {

    short kw = getStatementToken();

    for (SourceToken token : getTokens()) {
      int tokenValue = token.getTokenValue();
      switch (tokenValue) {
      // Ignore whitespace and comments.
      case 5:
      case 6:
      case 24:
      case 25:
      case 26:
        continue;
      default:
        if ( tokenValue == kw ) {
          // This is our statement keyword.
          continue;
        }
        return token.getTokenStart();
      }
    }

    return -1;
  }

  public int getControlSectionEnd () {

    short kw = getStatementToken();
    int controlSectionEnd = -1;
    Stmt sym2 = getPrimaryClauseSym();
    int controlStart;
    if ( sym2 != null )
      controlStart = sym2.getStartOffset();
    else
      controlStart = this.getEndOffset();

    for (SourceToken token : getTokens()) {
      if ( token.getTokenStart() < controlStart ) {

        short tokenValue = token.getTokenValue();
        switch (tokenValue) {
        case 5:
        case 6:
        case 24:
        case 25:
        case 26:
          continue;
        default:
          if ( tokenValue == kw ) {
            continue;
          }
          controlSectionEnd = token.getTokenEnd();
          continue;
        }

      }
      break;
    }


    return controlSectionEnd;
  }

  public final SourceStatement getPrimaryClause () {
    return getPrimaryClauseSym();
  }

  public final Stmt getPrimaryClauseSym () {
    return (Stmt)getChild((byte) 101);
  }

  public SourceStatement getEndClause () {
    return null;
  }

  /**
   * Allow statement labels to appear below us in the syntax tree.
   **/
  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 16:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * Statements can only be inserted directly into a block.
   **/
  @Override
  public boolean checkSafeToInsert () {
    return (getParentSym().symKind == 2);
  }

  /**
   * Statements can only be removed directly from a block.
   **/
  @Override
  public boolean checkSafeToDelete (TreeSym from) {
    return (from.symKind == 2);
  }

  @Override
  public Sym cloneSelf (FileSym targetFile) {
    Stmt sym = (Stmt)super.cloneSelf(targetFile);
    return sym;
  }

  /**
   * Override of {@link #verboseSelf} which outputs the keyword
   * associated with the kind of statement represented by
   * this instance.
   **/
  @Override
  protected void verboseSelf (StringBuilder buffer) {
    // maybe statement is a parsing artifact w/ a bogus token
    if ( 96 <= getStatementToken() && getStatementToken() < 146 ) {

      String kw = KW_words[getStatementToken() - 96];
      buffer.append(" stmt \"");
      buffer.append(kw);
      buffer.append('\"');
    }
  }

  /**
   * Returns the {@link LabelSym} associated with
   * <em>breakOrContinueSym</em> if exists. If <em>breakOrContinueSym</em>
   * is not a break or continue statement, then <b>null</b> is returned.
   */
  public static Sym getTargetLabel (Sym breakOrContinueSym) {

    if ( breakOrContinueSym.symKind == 46 || breakOrContinueSym.symKind == 48 ) {

      Sym target = ((TreeSym)breakOrContinueSym).getChild((byte) 20);
      if ( target != null ) {
        String targetName = ((NameSym)target).getName();

        for ( Sym parent = breakOrContinueSym.getParentSym(); parent != null && parent.symKind != 19 && parent.symKind != 6; parent = parent.getParentSym() ) {

          List labels = parent.getChildren(16);

          for ( int x = 0; x < labels.size(); x++ ) {

            LabelSym label = (LabelSym)labels.get(x);
            if ( targetName.equals(label.getName()) )
              return label;
          }
        }
      }
    }

    return null;
  }

  /**
   * Verify that <em>targetSym</em> is used in an appropriate
   * context with respect to its current scope.  For example,
   * it does not make sense to issue a <b>break</b> or a
   * <b>continue</b> statement outside of the body of a for, while,
   * do, or switch statement (in the case of <b>continue</b> statements,
   * switch statements are not considered a 'breakable' context).
   * <p>
   * <em>checkBreak</em> indicates whether this method is being used
   * to check the context of a <b>break</b> or a <b>continue</b> statement.
   * Any errors detected during this check are reported back to the
   * specified <em>compiler</em>.
   *
   **/
  protected void compileBreakContinueContext (CompilerDriver compiler,Sym targetSym,boolean checkBreak) {

    SourceElement parent = targetSym.getParent();
    while (parent != null) {
      int parentKind = parent.getSymbolKind();

      switch (parentKind) {
      case 3:
      case 6:
      case 11:
      case 19:
        // missing context
        compiler.error(
                      targetSym,checkBreak ? (short) 82 : (short) 83
        );
        return;

      case 23:
      case 57:
        if ( checkBreak ) {
          // for "break" this can be escaped
          return;
        }
        break;

      case 49:
      case 54:
      case 61:
        // these are always allowed
        return;

      default:
        break;
      }
      parent = parent.getParent();
    }

    // no enclosing context found
    compiler.error(targetSym,checkBreak ? (short) 82 : (short) 83);
  }

  // Statements are aggregators so there is no useful compile method.
  @Override
  protected JavaElement compileImpl (CompilerDriver compiler) {
    if ( compiler.skipCompilations() ) {
      super.compileImpl(compiler);
      return this;
    }

    compiler.startStatementFlowAnalysis(this);

    try {
      return compileImplImpl(compiler);
    }
    finally {
      compiler.endStatementFlowAnalysis(this);
    }
  }

  protected JavaElement compileImplImpl (CompilerDriver compiler) {
    return super.compileImpl(compiler);
  }

}
