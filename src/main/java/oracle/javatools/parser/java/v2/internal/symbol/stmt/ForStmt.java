/*
 * Models a for loop whose shape comes from forType and three flag bits. forType 0 or 1 is the
 * three-part loop and 2 is the collection loop, while bits 32, 64 and 128 mark whether an
 * initializer, condition and update are present. The accessors combine both to pick the right
 * child, since the initializer and update lists share kind 67. Linking or unlinking a kind 18
 * declaration flips forType between 0 and 1. Compilation runs every child inside one flow analysis
 * but holds the update list back until all other children are done.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.LocalVardeclSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;

/**
 * Symbol implementation of a <b>for</b> statement.
 **/
public class ForStmt extends Stmt implements SourceForStatement {

  public ForStmt () {
    super.symFlags |= 1;
  }

  @Override
  public short getStatementToken () {
    return 114;
  }

  @Override
  public byte getForType() {
    return forType;
  }

  public final boolean flag_initializer() {
    return testSymFlag((byte) 32);
  }

  public final boolean flag_conditional() {
    return testSymFlag((byte) 64);
  }

  /**
   * -128 as a byte is the high bit, 0x80, so the three flags occupy separate bits.
   */
  public final boolean flag_update() {
    return testSymFlag((byte) -128);
  }

  @Override
  public SourceLocalVariableDeclaration getForVariableDeclaration () {
    return getLocalVardeclSym();
  }

  @Override
  public List<SourceLocalVariable> getForVariables () {
    LocalVardeclSym vardeclSym = getLocalVardeclSym();
    if ( vardeclSym != null ) {
      return vardeclSym.getVariableList();
    }

    return Collections.emptyList();
  }

  @Override
  public SourceListExpression getForInitializationList () {
    return getInitializationsSym();
  }

  @Override
  public List<SourceExpression> getForInitializations () {
    ListExpr initializations = getInitializationsSym();
    if ( initializations != null )
      return initializations.getOperands();

    return Collections.emptyList();
  }

  @Override
  public SourceExpression getForConditional () {
    return getConditionalSym();
  }

  @Override
  public SourceListExpression getForUpdateList () {
    return getUpdatesSym();
  }

  @Override
  public List<SourceExpression> getForUpdates () {
    ListExpr updates = getUpdatesSym();
    if ( updates != null )
      return updates.getOperands();

    return Collections.emptyList();
  }

  @Override
  public SourceExpression getForCollection () {
    return getCollectionSym();
  }

  public final LocalVardeclSym getLocalVardeclSym () {
    return (LocalVardeclSym)getChild((byte) 18);
  }

  public final ListExpr getInitializationsSym () {
    // Initializations exist only for forType 0; in forType 1 the first clause is the kind 18
    // declaration returned by getLocalVardeclSym.
    if ( forType != 0 )
      return null;

    if ( !flag_initializer() )
      return null;

    // The first kind 67 child is the initializer list and getUpdatesSym takes the last one. So in
    // for (i = 0, j = 0; i < n; i++, j++) each clause gets its own list.
    return (ListExpr)getChild((byte) 67);
  }

  public final Expr getConditionalSym () {
    // no conditional for collection
    if ( forType == 2 )
      return null;

    if ( !flag_conditional() )
      return null;

    // When an initializer is flagged, it is also the first child matched by filter 102, so the
    // condition is the match at index 1; otherwise it is the first match.
    if ( !flag_initializer() )
      return (Expr)getChild((byte) 102);
    else
      return (Expr)getNthChild((byte) 102,1);
  }

  public final ListExpr getUpdatesSym () {
    // no update for collection
    if ( forType == 2 )
      return null;

    if ( !flag_update() )
      return null;

    // With no initializer list, the only kind 67 child is the update list; with both lists, the
    // update list comes last.
    return (ListExpr)getLastChild((byte) 67);
  }

  public final Expr getCollectionSym () {
    // A collection loop keeps its iterated expression as the statement's general expression child,
    // so this delegates to getExpressionSym.
    if ( forType == 2 )
      return getExpressionSym();
    else
      return null;
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 18:

      return true;
    // Kinds 47 and 53, which TryStmt treats as catch and finally clauses, and kind 50 are refused
    // here before the default branch can test them with srcIsStmt.
    case 47:
    case 50:
    case 53:
      return false;
    default:
      if ( srcIsExpr(symKind) || srcIsStmt(symKind) )
        return true;
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void linkChildTrigger (Sym added,byte filter) {

    // Linking a declaration marks the loop as forType 1 and unlinking it restores 0. A collection
    // loop keeps forType 2 either way.
    if ( added.symKind == 18 && forType != 2 )
      forType = 1;

    super.linkChildTrigger(added,filter);
  }

  @Override
  protected void unlinkChildTrigger (Sym removed,byte filter) {

    if ( removed.symKind == 18 && forType != 2 )
      forType = 0;

    super.unlinkChildTrigger(removed,filter);
  }

  @Override
  public Sym cloneSelf (FileSym targetFile) {
    ForStmt sym = (ForStmt)super.cloneSelf(targetFile);
    // The accessors depend on forType, so it is copied onto the clone here.
    sym.forType = forType;
    return sym;
  }

  /**
   * Compile override for the <b>for</b> statement.
   * <p>
   * The compile for a <b>for</b> statement is handled slightly differently
   * than the compile for a general statement. In the process of compiling
   * the remaining child branches of this <b>for</b> statement node new paths
   * of execution and program states may be created dynamically. To
   * accommodate this possibility we delay compilation of the update
   * clause (if any) until after the body (if any) of the <b>for</b>
   * statement has been compiled.
   **/
  @Override
  protected JavaElement compileImpl (CompilerDriver compiler) {

    // When compilations are skipped, Stmt.compileImpl handles the loop and no flow analysis is
    // started here.
    if ( compiler.skipCompilations() )
      return super.compileImpl(compiler);

    compiler.startStatementFlowAnalysis(this);

    try {

      List<Sym> children = getTreeChildren(null);
      for ( int i = 0; i < children.size(); i++ ) {
        Sym child = children.get(i);

        // getUpdatesSym is re-evaluated for each child. The update list is skipped here so that it
        // is compiled after the body and condition have set up their execution paths.
        if ( child != getUpdatesSym() )
          child.compile(compiler);
      }

      Sym updateChild = getUpdatesSym();
      if ( updateChild != null )
        updateChild.compile(compiler);

      // The loop itself is compiled last, still inside the flow analysis. The finally block ends
      // that analysis even if a child's compile throws.
      return compiler.compile(this);
    }
    finally {
      compiler.endStatementFlowAnalysis(this);
    }
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }


  // 0 and 1 are plain for loops (1 once a variable declaration is linked), 2 is the loop over a collection
  public byte forType;

  public int  openingParenthesisIndex;
  public int  closingParenthesisIndex;
  public int  firstSeparatorIndex;
  public int  secondSeparatorIndex;

}
