/*
 * Models a try statement with an optional resources list (kind 30), catch clauses (kind 47) and a
 * finally clause (kind 53). The resource accessors all go through one list that
 * getChildOrCreateSkeleton fetches or builds, while hasTryResourcesElements only looks for an
 * existing list. Compilation ends the statement's flow analysis just before the finally clause, so
 * the try and catch paths are joined before the finally clause is analysed. getCaughtExceptions
 * gathers the resolved types named by the catch parameters.
 */
package oracle.javatools.parser.java.v2.internal.symbol.stmt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TryResourcesListSym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesElement;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

public final class TryStmt extends Stmt implements SourceTryStatement {
  /** Default constructor. */
  public TryStmt () {
    super.symFlags |= 1;
  }

  @Override
  public short getStatementToken () {
    return 140;
  }

  @Override
  public SourceTryResourcesList getResourceVariablesList () {
    return getTryResourcesList();
  }

  @Override
  public SourceTryResourcesList getTryResourcesList () {
    return getTryResourcesListSym();
  }

  public TryResourcesListSym getTryResourcesListSym () {
    // Fetches the kind 30 child or, as getChildOrCreateSkeleton indicates, builds a skeleton one;
    // the resource getters below call straight into its result.
    TryResourcesListSym resourcesList = (TryResourcesListSym)getChildOrCreateSkeleton((byte) 30);
    return resourcesList;
  }

  @Override
  public List<SourceLocalVariableDeclaration> getResourceVariables () {
    return getTryResourcesListSym().getResourceVariables();
  }

  @Override
  public List<SourceTryResourcesElement> getTryResourcesElements () {
    return getTryResourcesListSym().getTryResourcesElements();
  }

  @Override
  public boolean hasResourceVariables () {
    return hasTryResourcesElements();
  }

  @Override
  public boolean hasTryResourcesElements () {
    // getChild is used so that checking does not create a skeleton list. A list with sym flag 4
    // set counts as having no elements.
    TryResourcesListSym resourcesVariables = (TryResourcesListSym)getChild((byte) 30);
    return resourcesVariables != null && !resourcesVariables.testSymFlag((byte) 4);
  }

  @Override
  public List<SourceCatchClause> getCatchClauses () {
    return getChildrenList(47);
  }

  @Override
  public SourceFinallyClause getFinallyClause () {
    return getFinallyClauseSym();
  }

  public FinallyStmt getFinallyClauseSym () {
    return (FinallyStmt)getChild((byte) 53);
  }

  @Override
  public SourceStatement getEndClause () {
    return getFinallyClause();
  }

  @Override
  protected boolean isValidChildSymKind (int symKind) {
    switch (symKind) {
    case 30:
    case 45:
    case 47:
    case 53:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  /**
   * Compiles all children; the flow analysis of the try statement
   * ends before the finally clause is compiled.
   */
  @Override
  protected JavaElement compileImpl (CompilerDriver compiler) {
    if ( compiler.skipCompilations() ) {
      return super.compileImpl(compiler);
    }
    // activeJoin records whether endStatementFlowAnalysis is still owed, so it is called exactly
    // once: before the finally clause if one is met, otherwise in the finally block.
    boolean activeJoin = true;
    compiler.startStatementFlowAnalysis(this);

    try {
      List<Sym> children = getTreeChildren(null);
      for (Sym child : children) {
        // Only the first kind 53 child ends the analysis; that clause and compiler.compile(this)
        // then run after it has ended.
        if ( child.symKind == 53 && activeJoin ) {
          // join the try and catch paths before the finally clause
          activeJoin = false;
          compiler.endStatementFlowAnalysis(this);
        }
        child.compile(compiler);
      }
      return compiler.compile(this);
    }
    finally {
      // If there is no finally clause, or a child throws before one is reached, the analysis is
      // ended here.
      if ( activeJoin ) {
        compiler.endStatementFlowAnalysis(this);
      }
    }
  }

  @Override
  public List<JavaType> getCaughtExceptions () {
    List<JavaType> caughtExceptionList = new ArrayList<JavaType>();

    // Each catch clause is cast to CatchStmt, whose catch variable is its first formal parameter.
    // Variables that are not a SourceCatchParameter add nothing.
    for (Iterator<SourceCatchClause> catches = getCatchClauses().iterator(); catches.hasNext();) {
      CatchStmt catchClause = (CatchStmt)catches.next();
      SourceVariable variable = catchClause.getCatchVariable();
      if ( variable instanceof SourceCatchParameter ) {
        List<SourceTypeReference> sourceTypes = ((SourceCatchParameter)variable).getSourceTypes();
        // A catch naming several types, such as IOException | SQLException, adds one entry per
        // type whose resolved type is not null, in source order.
        for (SourceTypeReference sourceType : sourceTypes) {
          JavaType resolvedType = sourceType.getResolvedType();
          if ( resolvedType != null )
            caughtExceptionList.add(resolvedType);
        }
      }
    }

    return caughtExceptionList;
  }

  @Override
  protected void printSelf (FormatDriver out) {
    out.print(this);
  }
}
