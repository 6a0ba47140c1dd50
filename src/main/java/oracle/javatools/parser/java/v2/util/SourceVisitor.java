/*
 * Walks a tree of parsed Java source elements depth first, calling an enter hook for each element
 * before its children and an exit hook after them. visit sets up the run and catches the exception
 * that exit() uses for an immediate stop. visitImpl recurses through visitChildren, while enter
 * and leave turn each element's integer kind into a call to the matching typed whenEnter or
 * whenExit hook, all of which are empty here so subclasses can override them. Three pieces of
 * shared state steer the walk: the subtree flag set by cancelSubtree and cleared in leave, the
 * cancel-all flag, and the choice of Sym or SourceElement overloads, which is made from the root.
 * A hook calls cancelSubtree from an enter hook to skip children, cancelAll to stop once the open
 * elements unwind, or exit to abandon the walk at once.
 */
package oracle.javatools.parser.java.v2.util;

import java.util.List;
import java.util.concurrent.CancellationException;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLexicalBlankline;
import oracle.javatools.parser.java.v2.model.SourceLexicalComment;
import oracle.javatools.parser.java.v2.model.SourceLexicalSqlj;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceModifier;
import oracle.javatools.parser.java.v2.model.SourceModule;
import oracle.javatools.parser.java.v2.model.SourceModuleBody;
import oracle.javatools.parser.java.v2.model.SourceModuleExports;
import oracle.javatools.parser.java.v2.model.SourceModuleExportsTo;
import oracle.javatools.parser.java.v2.model.SourceModuleOpens;
import oracle.javatools.parser.java.v2.model.SourceModuleOpensTo;
import oracle.javatools.parser.java.v2.model.SourceModuleProvides;
import oracle.javatools.parser.java.v2.model.SourceModuleProvidesWith;
import oracle.javatools.parser.java.v2.model.SourceModuleRequires;
import oracle.javatools.parser.java.v2.model.SourceModuleUses;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTryResourcesList;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeArgumentList;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVersion;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocInlineTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTagName;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTextFragment;
import oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceErrorExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceIntersectionTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodReferenceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypecastExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceUnaryExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceDoStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;

/**
 * A visitor over source elements that invokes an enter and an exit event
 * for each element, based on the element's kind.
 * It also has support for cancelling the current subtree, and for aborting the processing
 */
abstract public class SourceVisitor<T> implements JavaConstants 
{
  /**
   * Three states: null until visit or visitChildren first sets it, then true or false depending on
   * whether the root passed in was a Sym. visitImpl unboxes it, so it must be set before visitImpl
   * runs; both public entry points set it first. The value is taken from the root only, and every
   * element below the root uses the same branch.
   */
  private Boolean isSyms;

  /**
   * Result slot of the visitor's generic type. The traversal code here never reads or writes it,
   * so subclasses and callers decide what it holds and when it is filled.
   */
  public T data;
  /**
   * Set by cancelSubtree and read by enter and visitChildren to skip the current element's
   * children. leave clears it after each element's exit hook, so it covers only the element whose
   * enter hook set it.
   */
  private boolean subtreeCancelled;
  /**
   * Set by cancelAll and checked before each child in visitChildren, so once true no further child
   * is visited anywhere in the walk. No method in this class clears it, so it stays set for later
   * visit calls on the same instance.
   */
  private boolean allCancelled;

  /**
   * Invokes the appropriate enter event
   * Then visits all children (this can be short circuited using cancelSubtree)
   * then invokes the appropriate exit event.
   * A call to exit() stops the visit immediately.
   */
  public void visit(SourceElement subtree) 
  {
    // exit() throws a CancellationException from inside a hook. The exception unwinds the whole
    // recursion to this point and is swallowed, so visit returns normally but skips the exit hooks
    // of every element still open at that moment.
    try
    {
      // Recomputed on each visit call, so one visitor instance can walk a Sym tree and then a
      // non-Sym tree. A null subtree makes instanceof false, and visitImpl then returns without
      // calling any hook.
      isSyms = subtree instanceof Sym;
      visitImpl(subtree);
    }
    catch (CancellationException e)
    {
    }
  }
  
  /**
   * Core recursion: enter hook, then children through visitChildren, then leave hook. This gives a
   * pre-order enter and post-order exit sequence. For a file holding one class with one method,
   * the order is enter file, enter class, enter method, exit method, exit class, exit file.
   */
  private void visitImpl(SourceElement subtree) 
  {
    // Null elements, whether the root or an entry in a child list, are skipped without firing
    // hooks or changing any flag.
    if (subtree == null) 
      return;
    // When the root is a Sym, the Sym overloads of enter and leave are called. Those overloads
    // only forward to the SourceElement versions, but subclasses that still override the
    // deprecated Sym overloads get their overrides called on this path.
    if(isSyms)
    {
      // enter returns false when cancelSubtree was called during the enter hook, and then children
      // are not visited at all.
      if (enter((Sym)subtree))
        visitChildren(subtree);
      // leave runs whether or not children were visited, so each element that got an enter event
      // also gets a matching exit event. The only exception is when exit() throws first.
      leave((Sym)subtree);
    }
    else
    {
      // Same sequence as the Sym branch, using the SourceElement overloads directly without a
      // cast.
      if (enter(subtree))
        visitChildren(subtree);
      leave(subtree);
    }
  }

  /**
   * Call this to cancel processing of the current subtree
   * This must be called during an enter event
   * Note that it has absolutely no effect if called from a leave event
   */
  protected final void cancelSubtree()
  {
    // Only meaningful during an enter hook. enter reads this flag right after the hook returns,
    // and leave clears it after the exit hook. If it is set from an exit hook, it is reset before
    // anything reads it.
    subtreeCancelled = true;
  }

  /**
   * Call this on an element to visit the element's children
   */
  protected void visitChildren(SourceElement sourceElement) 
  {
    // Lets a subclass or caller start a walk by calling visitChildren directly on an element,
    // without going through visit. visitImpl would otherwise unbox a null isSyms.
    if (isSyms == null)
      isSyms = sourceElement instanceof Sym;
    // once the cancelled flag is set, stop visiting children
    if (!subtreeCancelled)
    {
      // The child list is fetched from the element each time, with a fixed int argument passed
      // unchanged to getChildren. Children are visited in the order the returned list holds them.
      List<SourceElement> children = sourceElement.getChildren(458752);
      // allCancelled is tested before each child, so cancelAll stops the remaining siblings at
      // every level. For children A, B and C, a cancelAll in A's enter hook still lets enter
      // return true. visitChildren(A) then visits none of A's children, leave(A) runs, and the
      // loop stops before B. The parent's exit hook still fires.
      for (int i = 0; !allCancelled && i < children.size(); i++) 
        visitImpl(children.get(i));
    }
  }

  /** Returns true if the cancelled flag has been set
   * This can be used to check after a visit to stop further processing
   */
  public boolean isCanceled() 
  {
    // Reports only the cancel-all flag. A cancelSubtree call or an exit() does not make this true
    // unless cancelAll was also called.
    return allCancelled;
  }

  /**
   * Call this to cancel all processing of source elements
   */
  protected final void cancelAll()
  {
    // Unlike exit(), this lets the walk unwind normally. The current element and all its open
    // ancestors still receive their exit hooks, and only unvisited elements are skipped.
    allCancelled = true;
  }

  /**
   * Call this to immediately stop visiting elements
   */
  protected final void exit() 
  {
    // CancellationException is unchecked, so hooks need no throws clause. visit catches it, but if
    // the walk was started through visitChildren directly, the exception reaches that caller. A
    // hook that catches CancellationException itself also stops the unwind.
    throw new CancellationException();
  }

  /**
   * Default hooks are all no-ops. A subclass overrides only the ones it needs, and enter or leave
   * calls each one when an element's kind matches its case.
   */
  public void whenEnterAnnotation(SourceAnnotation sourceAnnotation){}
  public void whenExitAnnotation(SourceAnnotation sourceAnnotation){}
  public void whenEnterBlock(SourceBlock sourceBlock){}
  public void whenExitBlock(SourceBlock sourceBlock){}
  public void whenEnterClass(SourceClass sourceClass){}
  public void whenExitClass(SourceClass sourceClass){}
  public void whenEnterClassBody(SourceClassBody sourceClassBody){}
  public void whenExitClassBody(SourceClassBody sourceClassBody){}
  /**
   * Constructors and methods share the SourceMethod type. enter separates them by kind, sending
   * kind 6 here and kind 19 to the method declaration hooks.
   */
  public void whenEnterConstructorDeclaration(SourceMethod sourceMethod){}
  public void whenExitConstructorDeclaration(SourceMethod sourceMethod){}
  public void whenEnterEnumConstantDeclaration(SourceEnumConstant sourceEnumConstant){}
  public void whenExitEnumConstantDeclaration(SourceEnumConstant sourceEnumConstant){}
  /**
   * Reached for kind 8, a SourceError. Expression-level errors go to the separate error expression
   * hooks under kind 81.
   */
  public void whenEnterError(SourceError sourceError){}
  public void whenExitError(SourceError sourceError){}
  public void whenEnterFieldDeclaration(SourceFieldDeclaration sourceFieldDeclaration){}
  public void whenExitFieldDeclaration(SourceFieldDeclaration sourceFieldDeclaration){}
  public void whenEnterFieldVariable(SourceFieldVariable sourceFieldVariable){}
  public void whenExitFieldVariable(SourceFieldVariable sourceFieldVariable){}
  /**
   * The SourceFile hooks, kind 11, fire for a file element wherever it sits in the walk, so they
   * run first only when the walk starts at the file.
   */
  public void whenEnterFile(SourceFile sourceFile){}
  public void whenExitFile(SourceFile sourceFile){}
  public void whenEnterFormals(SourceFormalParameterList sourceFormalParameters){}
  public void whenExitFormals(SourceFormalParameterList sourceFormalParameters){}
  /**
   * Each formal parameter, kind 13, is visited inside its parameter list, kind 12. When both are
   * present in a subtree, the list's enter hook fires before any parameter's hook.
   */
  public void whenEnterFormalParameter(SourceFormalParameter sourceVariable){}
  public void whenExitFormalParameter(SourceFormalParameter sourceVariable){}
  public void whenEnterImportDeclaration(SourceImport sourceImport){}
  public void whenExitImportDeclaration(SourceImport sourceImport){}
  public void whenEnterInitializer(SourceClassInitializer sourceClassInitializer){}
  public void whenExitInitializer(SourceClassInitializer sourceClassInitializer){}
  /**
   * The lexical hooks for blank lines, comments and SQLJ use kinds 90, 89 and 91. They fire only
   * if getChildren returns such elements in the child list.
   */
  public void whenEnterLexicalBlankline(SourceLexicalBlankline sourceLexicalBlankline){}
  public void whenExitLexicalBlankline(SourceLexicalBlankline sourceLexicalBlankline){}
  public void whenEnterLexicalComment(SourceLexicalComment sourceLexicalComment){}
  public void whenExitLexicalComment(SourceLexicalComment sourceLexicalComment){}
  public void whenEnterLexicalSqlj(SourceLexicalSqlj sourceLexicalSqlj){}
  public void whenExitLexicalSqlj(SourceLexicalSqlj sourceLexicalSqlj){}
  /**
   * The declaration hooks, kind 18, wrap the variable hooks, kind 17, for each local variable the
   * declaration holds as a child.
   */
  public void whenEnterLocals(SourceLocalVariableDeclaration sourceLocalsDeclaration){}
  public void whenExitLocals(SourceLocalVariableDeclaration sourceLocalsDeclaration){}
  public void whenEnterLocalVariable(SourceLocalVariable sourceLocalVariable){}
  public void whenExitLocalVariable(SourceLocalVariable sourceLocalVariable){}
  public void whenEnterMethodDeclaration(SourceMethod sourceMethod){}
  public void whenExitMethodDeclaration(SourceMethod sourceMethod){}
  /**
   * The module declaration hooks cover kinds 32 to 42, one kind per directive type, and each "to"
   * or "with" part has its own pair of hooks.
   */
  public void whenEnterModule(SourceModule sourceModule){}
  public void whenExitModule(SourceModule sourceModule){}
  public void whenEnterModuleBody(SourceModuleBody sourceModuleBody){}
  public void whenExitModuleBody(SourceModuleBody sourceModuleBody){}
  public void whenEnterModuleRequires(SourceModuleRequires sourceModuleRequires){}
  public void whenExitModuleRequires(SourceModuleRequires sourceModuleRequires){}
  public void whenEnterModuleExports(SourceModuleExports sourceModuleExports){}
  public void whenExitModuleExports(SourceModuleExports sourceModuleExports){}
  public void whenEnterModuleExportsTo(SourceModuleExportsTo sourceModuleExportsTo){}
  public void whenExitModuleExportsTo(SourceModuleExportsTo sourceModuleExportsTo){}
  public void whenEnterModuleOpens(SourceModuleOpens sourceModuleOpens){}
  public void whenExitModuleOpens(SourceModuleOpens sourceModuleOpens){}
  public void whenEnterModuleOpensTo(SourceModuleOpensTo sourceModuleOpensTo){}
  public void whenExitModuleOpensTo(SourceModuleOpensTo sourceModuleOpensTo){}
  public void whenEnterModuleUses(SourceModuleUses sourceModuleUses){}
  public void whenExitModuleUses(SourceModuleUses sourceModuleUses){}
  public void whenEnterModuleProvides(SourceModuleProvides sourceModuleProvides){}
  public void whenExitModuleProvides(SourceModuleProvides sourceModuleProvides){}
  public void whenEnterModuleProvidesWith(SourceModuleProvidesWith sourceModuleProvidesWith){}
  public void whenExitModuleProvidesWith(SourceModuleProvidesWith sourceModuleProvidesWith){}
  public void whenEnterName(SourceName sourceName){}
  public void whenExitName(SourceName sourceName){}
  public void whenEnterVersion(SourceVersion sourceVersion){}
  public void whenExitVersion(SourceVersion sourceVersion){}
  /**
   * The modifier hooks use kind 43, which sits next to the module kinds in the dispatch table.
   */
  public void whenEnterModifier(SourceModifier sourceModifier){}
  public void whenExitModifier(SourceModifier sourceModifier){}
  public void whenEnterPackageDeclaration(SourcePackage sourcePackage){}
  public void whenExitPackageDeclaration(SourcePackage sourcePackage){}
  public void whenEnterSuperclassClause(SourceSuperclassClause sourceSuperclassClause){}
  public void whenExitSuperclassClause(SourceSuperclassClause sourceSuperclassClause){}
  public void whenEnterInterfacesClause(SourceInterfacesClause sourceInterfacesClause){}
  public void whenExitInterfacesClause(SourceInterfacesClause sourceInterfacesClause){}
  public void whenEnterSwitchLabel(SourceSwitchLabel sourceSwitchLabel){}
  public void whenExitSwitchLabel(SourceSwitchLabel sourceSwitchLabel){}
  public void whenEnterThrowsClause(SourceThrowsClause sourceThrowsClause){}
  public void whenExitThrowsClause(SourceThrowsClause sourceThrowsClause){}
  public void whenEnterTryResourcesList(SourceTryResourcesList sourceTryResourcesList){}
  public void whenExitTryResourcesList(SourceTryResourcesList sourceTryResourcesList){}
  public void whenEnterTypeArgument(SourceTypeArgument sourceTypeArgument){}
  public void whenExitTypeArgument(SourceTypeArgument sourceTypeArgument){}
  public void whenEnterTypeArgumentList(SourceTypeArgumentList sourceTypeArgumentList){}
  public void whenExitTypeArgumentList(SourceTypeArgumentList sourceTypeArgumentList){}
  public void whenEnterTypeParameter(SourceTypeParameter sourceTypeParameter){}
  public void whenExitTypeParameter(SourceTypeParameter sourceTypeParameter){}
  /**
   * The type reference hooks use kind 27. Type expressions inside expressions use kind 74 and
   * reach the type expression hooks instead.
   */
  public void whenEnterTypeRef(SourceTypeReference sourceType){}
  public void whenExitTypeRef(SourceTypeReference sourceType){}
  /**
   * The statement hooks mostly use kinds 44 to 61, though enter and leave match on exact values,
   * so the order here does not matter.
   */
  public void whenEnterAssertStatement(SourceAssertStatement sourceAssertStatement){}
  public void whenExitAssertStatement(SourceAssertStatement sourceAssertStatement){}
  public void whenEnterBlockStatement(SourceBlockStatement sourceBlockStatement){}
  public void whenExitBlockStatement(SourceBlockStatement sourceBlockStatement){}
  public void whenEnterBreakStatement(SourceBreakStatement sourceBreakStatement){}
  public void whenExitBreakStatement(SourceBreakStatement sourceBreakStatement){}
  /**
   * Catch clauses, kind 47, reach these catch statement hooks. Their parameters, kind 28, reach
   * the catch parameter hooks.
   */
  public void whenEnterCatchStatement(SourceCatchClause sourceCatchClause){}
  public void whenExitCatchStatement(SourceCatchClause sourceCatchClause){}
  public void whenEnterCatchParameter(SourceCatchParameter sourceCatchParameter){}
  public void whenExitCatchParameter(SourceCatchParameter sourceCatchParameter){}
  public void whenEnterContinueStatement(SourceContinueStatement sourceContinueStatement){}
  public void whenExitContinueStatement(SourceContinueStatement sourceContinueStatement){}
  public void whenEnterDoStatement(SourceDoStatement sourceDoStatement){}
  public void whenExitDoStatement(SourceDoStatement sourceDoStatement){}
  /**
   * Else clauses, kind 50, are sent here under the else statement name. Finally clauses, kind 53,
   * likewise reach the finally statement hooks.
   */
  public void whenEnterElseStatement(SourceElseClause sourceElseClause){}
  public void whenExitElseStatement(SourceElseClause sourceElseClause){}
  public void whenEnterEmptyStatement(SourceEmptyStatement sourceEmptyStatement){}
  public void whenExitEmptyStatement(SourceEmptyStatement sourceEmptyStatement){}
  public void whenEnterErrorExpression(SourceErrorExpression sourceErrorExpression){}
  public void whenExitErrorExpression(SourceErrorExpression sourceErrorExpression){}
  public void whenEnterExpressionStatement(SourceExpressionStatement sourceExpressionStatement){}
  public void whenExitExpressionStatement(SourceExpressionStatement sourceExpressionStatement){}
  public void whenEnterFinallyStatement(SourceFinallyClause sourceFinallyClause){}
  public void whenExitFinallyStatement(SourceFinallyClause sourceFinallyClause){}
  public void whenEnterForStatement(SourceForStatement sourceForStatement){}
  public void whenExitForStatement(SourceForStatement sourceForStatement){}
  public void whenEnterIfStatement(SourceIfStatement sourceIfStatement){}
  public void whenExitIfStatement(SourceIfStatement sourceIfStatement){}
  /**
   * Lambda parameters have their own kind, 31, separate from formal parameters. A lambda's
   * parameters fire these hooks, not the formal parameter hooks.
   */
  public void whenEnterLambdaParameter(SourceLambdaParameter sourceLambdaParameter){}
  public void whenExitLambdaParameter(SourceLambdaParameter sourceLambdaParameter){}
  public void whenEnterStatementLabel(SourceStatementLabel sourceStatementLabel){}
  public void whenExitStatementLabel(SourceStatementLabel sourceStatementLabel){}
  public void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement){}
  public void whenExitReturnStatement(SourceReturnStatement sourceReturnStatement){}
  public void whenEnterSwitchStatement(SourceSwitchStatement sourceSwitchStatement){}
  public void whenExitSwitchStatement(SourceSwitchStatement sourceSwitchStatement){}
  public void whenEnterSynchStatement(SourceSynchStatement sourceSynchStatement){}
  public void whenExitSynchStatement(SourceSynchStatement sourceSynchStatement){}
  public void whenEnterThrowStatement(SourceThrowStatement sourceThrowStatement){}
  public void whenExitThrowStatement(SourceThrowStatement sourceThrowStatement){}
  public void whenEnterTryStatement(SourceTryStatement sourceTryStatement){}
  public void whenExitTryStatement(SourceTryStatement sourceTryStatement){}
  public void whenEnterWhileStatement(SourceWhileStatement sourceWhileStatement){}
  public void whenExitWhileStatement(SourceWhileStatement sourceWhileStatement){}
  /**
   * The expression hooks use kinds 62 to 81, which include method references under 78, lambdas
   * under 79 and intersection types under 80.
   */
  public void whenEnterAnnotationExpression(SourceAnnotationExpression sourceAnnotationExpression){}
  public void whenExitAnnotationExpression(SourceAnnotationExpression sourceAnnotationExpression){}
  public void whenEnterArrayAccessExpression(SourceArrayAccessExpression sourceArrayAccessExpression){}
  public void whenExitArrayAccessExpression(SourceArrayAccessExpression sourceArrayAccessExpression){}
  public void whenEnterNewArrayExpression(SourceNewArrayExpression sourceNewArrayExpression){}
  public void whenExitNewArrayExpression(SourceNewArrayExpression sourceNewArrayExpression){}
  public void whenEnterNewClassExpression(SourceNewClassExpression sourceNewClassExpression){}
  public void whenExitNewClassExpression(SourceNewClassExpression sourceNewClassExpression){}
  public void whenEnterDotExpression(SourceDotExpression sourceDotExpression){}
  public void whenExitDotExpression(SourceDotExpression sourceDotExpression){}
  public void whenEnterInfixExpression(SourceInfixExpression sourceInfixExpression){}
  public void whenExitInfixExpression(SourceInfixExpression sourceInfixExpression){}
  public void whenEnterIntersectionTypeExpression(SourceIntersectionTypeExpression sourceIntersectionTypeExpression){}
  public void whenExitIntersectionTypeExpression(SourceIntersectionTypeExpression sourceIntersectionTypeExpression){}
  public void whenEnterAssignmentExpression(SourceAssignmentExpression sourceAssignmentExpression){}
  public void whenExitAssignmentExpression(SourceAssignmentExpression sourceAssignmentExpression){}
  /**
   * Lambda expression hooks run for kind 79. Their parameters, reached as children, fire the
   * lambda parameter hooks in between the enter and exit events.
   */
  public void whenEnterLambdaExpression(SourceLambdaExpression sourceLambdaExpression){}
  public void whenExitLambdaExpression(SourceLambdaExpression sourceLambdaExpression){}
  public void whenEnterListExpression(SourceListExpression sourceListExpression){}
  public void whenExitListExpression(SourceListExpression sourceListExpression){}
  public void whenEnterLiteralExpression(SourceLiteralExpression sourceLiteralExpression){}
  public void whenExitLiteralExpression(SourceLiteralExpression sourceLiteralExpression){}
  public void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression){}
  public void whenExitMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression){}
  public void whenEnterMethodReferenceExpression(SourceMethodReferenceExpression sourceMethodReferenceExpression){}
  public void whenExitMethodReferenceExpression(SourceMethodReferenceExpression sourceMethodReferenceExpression){}
  public void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression){}
  public void whenExitSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression){}
  public void whenEnterQuestionExpression(SourceQuestionExpression sourceQuestionExpression){}
  public void whenExitQuestionExpression(SourceQuestionExpression sourceQuestionExpression){}
  public void whenEnterTypeExpression(SourceTypeExpression sourceTypeExpression){}
  public void whenExitTypeExpression(SourceTypeExpression sourceTypeExpression){}
  public void whenEnterTypecastExpression(SourceTypecastExpression sourceTypecastExpression){}
  public void whenExitTypecastExpression(SourceTypecastExpression sourceTypecastExpression){}
  public void whenEnterUnaryExpression(SourceUnaryExpression sourceUnaryExpression){}
  public void whenExitUnaryExpression(SourceUnaryExpression sourceUnaryExpression){}
  public void whenEnterWrapperExpression(SourceWrapperExpression sourceWrapperExpression){}
  public void whenExitWrapperExpression(SourceWrapperExpression sourceWrapperExpression){}
  /**
   * The documentation comment hooks use kinds 82 to 88 and fire only for doc elements that appear
   * in a child list during the walk.
   */
  public void whenEnterDocTextFragment(SourceDocTextFragment sourceDocTextFragment){}
  public void whenExitDocTextFragment(SourceDocTextFragment sourceDocTextFragment){}
  public void whenEnterDocTagName(SourceDocTagName sourceDocTagName){}
  public void whenExitDocTagName(SourceDocTagName sourceDocTagName){}
  public void whenEnterDocReference(SourceDocReference sourceDocReference){}
  public void whenExitDocReference(SourceDocReference sourceDocReference){}
  public void whenEnterDocDescription(SourceDocDescription sourceDocDescription){}
  public void whenExitDocDescription(SourceDocDescription sourceDocDescription){}
  /**
   * A doc comment, kind 83, is entered before its description, tags and text fragments when those
   * are its children.
   */
  public void whenEnterDocComment(SourceDocComment sourceDocComment){}
  public void whenExitDocComment(SourceDocComment sourceDocComment){}
  public void whenEnterDocBlockTag(SourceDocBlockTag sourceDocBlockTag){}
  public void whenExitDocBlockTag(SourceDocBlockTag sourceDocBlockTag){}
  public void whenEnterDocInlineTag(SourceDocInlineTag sourceDocInlineTag){}
  public void whenExitDocInlineTag(SourceDocInlineTag sourceDocInlineTag){}
  /**
   * Invokes the appropriate enter event based on the Sym's type
   * Deprecated: use enter(SourceElement sym) instead
   */
  @Deprecated
  protected boolean enter(Sym sym)
  {
    // Only forwards, with a widening cast. visitImpl's Sym branch reaches it, and a subclass
    // override of this overload is called instead of the forward.
    return enter((SourceElement)sym);
  }

  /**
   * Invokes the appropriate enter event based on the Sym's type
   * This method can be used by subclasses to invoke the appropriate enter event
   * @param sym The Sym to be visited
   * @return A boolean indicating whether or not children should be visited
   */
  protected boolean enter(SourceElement sym) 
  {
    // Dispatch is by the int kind the element reports, not by its Java class. For example, an
    // element reporting 19 is cast to SourceMethod and passed to whenEnterMethodDeclaration. A
    // kind with no case calls no hook, and its children are still visited. If the reported kind
    // does not match the element's class, the cast throws ClassCastException, which visit does not
    // catch.
    switch (sym.getSymbolKind()) 
    {
      case 62: whenEnterAnnotationExpression((SourceAnnotationExpression) sym); break;
      case 1:  whenEnterAnnotation((SourceAnnotation) sym); break;
      case 63: whenEnterArrayAccessExpression((SourceArrayAccessExpression) sym); break;
      case 44: whenEnterAssertStatement((SourceAssertStatement) sym); break;
      case 64: whenEnterAssignmentExpression((SourceAssignmentExpression) sym); break;
      case 2:  whenEnterBlock((SourceBlock) sym); break;
      case 45: whenEnterBlockStatement((SourceBlockStatement) sym); break;
      case 46: whenEnterBreakStatement((SourceBreakStatement) sym); break;
      // Kind 47 is cast to SourceCatchClause but calls the catch statement hook.
      case 47: whenEnterCatchStatement((SourceCatchClause)sym); break;
      case 28: whenEnterCatchParameter((SourceCatchParameter) sym); break;
      case 3:  whenEnterClass((SourceClass) sym); break;
      case 4:  whenEnterClassBody((SourceClassBody) sym); break;
      case 5:  whenEnterInitializer((SourceClassInitializer)sym); break;
      // Kind 6 and kind 19 both cast to SourceMethod, and only the kind decides between the
      // constructor and method hooks.
      case 6:  whenEnterConstructorDeclaration((SourceMethod)sym); break;
      case 48: whenEnterContinueStatement((SourceContinueStatement) sym); break;
      case 49: whenEnterDoStatement((SourceDoStatement) sym); break;
      case 65: whenEnterDotExpression((SourceDotExpression) sym); break;
      case 50: whenEnterElseStatement((SourceElseClause) sym); break;
      case 51: whenEnterEmptyStatement((SourceEmptyStatement) sym); break;
      case 52: whenEnterExpressionStatement((SourceExpressionStatement) sym); break;
      case 9:  whenEnterFieldDeclaration((SourceFieldDeclaration) sym); break;
      case 10: whenEnterFieldVariable((SourceFieldVariable) sym); break;
      case 11: whenEnterFile((SourceFile) sym); break;
      case 53: whenEnterFinallyStatement((SourceFinallyClause) sym); break;
      case 54: whenEnterForStatement((SourceForStatement) sym); break;
      // Kind 12 is the whole formal parameter list. Single parameters come separately as kind 13.
      case 12: whenEnterFormals((SourceFormalParameterList) sym); break;
      case 13: whenEnterFormalParameter((SourceFormalParameter) sym); break;
      case 55: whenEnterIfStatement((SourceIfStatement) sym); break;
      case 14: whenEnterImportDeclaration((SourceImport) sym); break;
      case 66: whenEnterInfixExpression((SourceInfixExpression) sym); break;
      case 15: whenEnterInterfacesClause((SourceInterfacesClause) sym); break;
      case 16: whenEnterStatementLabel((SourceStatementLabel) sym); break;
      case 31: whenEnterLambdaParameter((SourceLambdaParameter) sym); break;
      case 17: whenEnterLocalVariable((SourceLocalVariable) sym); break;
      case 18: whenEnterLocals((SourceLocalVariableDeclaration) sym); break;
      case 67: whenEnterListExpression((SourceListExpression) sym); break;
      case 68: whenEnterLiteralExpression((SourceLiteralExpression) sym); break;
      case 69: whenEnterMethodCallExpression((SourceMethodCallExpression) sym); break;
      // Method declarations use the same SourceMethod type as constructors, under kind 19.
      case 19: whenEnterMethodDeclaration((SourceMethod) sym); break;
      case 78: whenEnterMethodReferenceExpression((SourceMethodReferenceExpression) sym); break;
      case 79: whenEnterLambdaExpression((SourceLambdaExpression) sym); break;
      case 20: whenEnterName((SourceName) sym); break;
      case 32: whenEnterModule((SourceModule)sym); break;
      case 33: whenEnterModuleBody((SourceModuleBody)sym); break;
      case 34: whenEnterModuleRequires((SourceModuleRequires)sym); break;
      case 35: whenEnterModuleExports((SourceModuleExports)sym); break;
      case 36: whenEnterModuleExportsTo((SourceModuleExportsTo)sym); break;
      case 40: whenEnterModuleOpens((SourceModuleOpens)sym); break;
      case 41: whenEnterModuleOpensTo((SourceModuleOpensTo)sym); break;
      case 37: whenEnterModuleUses((SourceModuleUses)sym); break;
      case 38: whenEnterModuleProvides((SourceModuleProvides)sym); break;
      case 39: whenEnterModuleProvidesWith((SourceModuleProvidesWith)sym); break;
      case 42: whenEnterVersion((SourceVersion)sym); break;
      case 43: whenEnterModifier((SourceModifier) sym); break;
      case 70: whenEnterNewArrayExpression((SourceNewArrayExpression) sym); break;
      case 71: whenEnterNewClassExpression((SourceNewClassExpression) sym); break;
      case 72: whenEnterQuestionExpression((SourceQuestionExpression) sym); break;
      case 73: whenEnterSimpleNameExpression((SourceSimpleNameExpression) sym); break;
      case 74: whenEnterTypeExpression((SourceTypeExpression) sym); break;
      case 21: whenEnterPackageDeclaration((SourcePackage) sym); break;
      case 56: whenEnterReturnStatement((SourceReturnStatement) sym); break;
      case 22: whenEnterSuperclassClause((SourceSuperclassClause) sym); break;
      case 23: whenEnterSwitchLabel((SourceSwitchLabel) sym); break;
      case 57: whenEnterSwitchStatement((SourceSwitchStatement) sym); break;
      case 58: whenEnterSynchStatement((SourceSynchStatement) sym); break;
      case 59: whenEnterThrowStatement((SourceThrowStatement) sym); break;
      case 24: whenEnterThrowsClause((SourceThrowsClause) sym); break;
      case 60: whenEnterTryStatement((SourceTryStatement) sym); break;
      case 30: whenEnterTryResourcesList((SourceTryResourcesList) sym); break;
      case 25: whenEnterTypeArgument((SourceTypeArgument) sym); break;
      case 29: whenEnterTypeArgumentList((SourceTypeArgumentList) sym); break;
      case 26: whenEnterTypeParameter((SourceTypeParameter) sym); break;
      case 27: whenEnterTypeRef((SourceTypeReference) sym); break;
      case 75: whenEnterTypecastExpression((SourceTypecastExpression) sym); break;
      case 76: whenEnterUnaryExpression((SourceUnaryExpression) sym); break;
      case 61: whenEnterWhileStatement((SourceWhileStatement) sym); break;
      // The error and enum constant kinds, 8 and 7, are listed near the end here, but the switch
      // matches on exact values, so their position has no effect.
      case 8:  whenEnterError((SourceError) sym); break;
      case 77: whenEnterWrapperExpression((SourceWrapperExpression) sym); break;
      case 7:  whenEnterEnumConstantDeclaration((SourceEnumConstant) sym); break;
      case 80: whenEnterIntersectionTypeExpression((SourceIntersectionTypeExpression) sym); break;
      case 81: whenEnterErrorExpression((SourceErrorExpression) sym); break;
      // Kinds 82 to 91 cover doc comment parts and lexical elements. Each value appears once in
      // this table and once in leave.
      case 82: whenEnterDocBlockTag((SourceDocBlockTag)sym); break;
      case 83: whenEnterDocComment((SourceDocComment)sym); break;
      case 84: whenEnterDocDescription((SourceDocDescription)sym); break;
      case 85: whenEnterDocInlineTag((SourceDocInlineTag)sym); break;
      case 86: whenEnterDocReference((SourceDocReference)sym); break;
      case 87: whenEnterDocTagName((SourceDocTagName)sym); break;
      case 88: whenEnterDocTextFragment((SourceDocTextFragment)sym); break;
      case 89: whenEnterLexicalComment((SourceLexicalComment)sym); break;
      case 90: whenEnterLexicalBlankline((SourceLexicalBlankline)sym); break;
      case 91: whenEnterLexicalSqlj((SourceLexicalSqlj)sym); break;
    }
    // once the cancelled flag is set, stop visiting children
    boolean visitChildren = !subtreeCancelled;
    // False only when cancelSubtree ran during the hook just called, in which case visitImpl skips
    // this element's children. A cancelAll made in the hook leaves this true, and the loop in
    // visitChildren does the stopping instead.
    return visitChildren;
  }

  /**
   * Invokes the appropriate leave event based on the Sym's type
   * Deprecated: use leave(SourceElement sym) instead
   */
  @Deprecated
  protected boolean leave(Sym sym)
  {
    // Counterpart of the deprecated enter(Sym). It forwards to the SourceElement overload unless a
    // subclass overrides it.
    return leave((SourceElement)sym);
  }

  /**
   * Invokes the appropriate leave event based on the Sym's type
   * Returns false once all processing has been cancelled
   * The subtree cancelled flag is reset to false by this method
   */
  protected boolean leave(SourceElement sym) 
  {
    // This switch must use the same kind-to-hook mapping as enter. A kind listed in only one table
    // would give an enter event with no matching exit event, or the reverse.
    switch (sym.getSymbolKind()) 
    {
      // Each exit hook runs before subtreeCancelled is cleared, so an element's exit hook can
      // still see a cancelSubtree call made in its own enter hook.
      case 62: whenExitAnnotationExpression((SourceAnnotationExpression) sym); break;
      case 1:  whenExitAnnotation((SourceAnnotation) sym); break;
      case 63: whenExitArrayAccessExpression((SourceArrayAccessExpression) sym); break;
      case 44: whenExitAssertStatement((SourceAssertStatement) sym); break;
      case 64: whenExitAssignmentExpression((SourceAssignmentExpression) sym); break;
      case 2:  whenExitBlock((SourceBlock) sym); break;
      case 45: whenExitBlockStatement((SourceBlockStatement) sym); break;
      case 46: whenExitBreakStatement((SourceBreakStatement) sym); break;
      case 47: whenExitCatchStatement((SourceCatchClause)sym); break;
      case 28: whenExitCatchParameter((SourceCatchParameter) sym); break;
      case 3:  whenExitClass((SourceClass) sym); break;
      case 4:  whenExitClassBody((SourceClassBody) sym); break;
      case 5:  whenExitInitializer((SourceClassInitializer)sym); break;
      // The constructor exit hook pairs with the enter hook chosen for kind 6.
      case 6:  whenExitConstructorDeclaration((SourceMethod)sym); break;
      case 48: whenExitContinueStatement((SourceContinueStatement) sym); break;
      case 49: whenExitDoStatement((SourceDoStatement) sym); break;
      case 65: whenExitDotExpression((SourceDotExpression) sym); break;
      case 50: whenExitElseStatement((SourceElseClause) sym); break;
      case 51: whenExitEmptyStatement((SourceEmptyStatement) sym); break;
      case 52: whenExitExpressionStatement((SourceExpressionStatement) sym); break;
      case 9:  whenExitFieldDeclaration((SourceFieldDeclaration) sym); break;
      case 10: whenExitFieldVariable((SourceFieldVariable) sym); break;
      case 11: whenExitFile((SourceFile) sym); break;
      case 53: whenExitFinallyStatement((SourceFinallyClause) sym); break;
      case 54: whenExitForStatement((SourceForStatement) sym); break;
      case 12: whenExitFormals((SourceFormalParameterList) sym); break;
      case 13: whenExitFormalParameter((SourceFormalParameter) sym); break;
      case 55: whenExitIfStatement((SourceIfStatement) sym); break;
      case 14: whenExitImportDeclaration((SourceImport) sym); break;
      case 66: whenExitInfixExpression((SourceInfixExpression) sym); break;
      case 15: whenExitInterfacesClause((SourceInterfacesClause) sym); break;
      case 16: whenExitStatementLabel((SourceStatementLabel) sym); break;
      case 31: whenExitLambdaParameter((SourceLambdaParameter) sym); break;
      case 17: whenExitLocalVariable((SourceLocalVariable) sym); break;
      case 18: whenExitLocals((SourceLocalVariableDeclaration) sym); break;
      case 67: whenExitListExpression((SourceListExpression) sym); break;
      case 68: whenExitLiteralExpression((SourceLiteralExpression) sym); break;
      case 69: whenExitMethodCallExpression((SourceMethodCallExpression) sym); break;
      // The method exit hook pairs with the enter hook chosen for kind 19.
      case 19: whenExitMethodDeclaration((SourceMethod) sym); break;
      case 78: whenExitMethodReferenceExpression((SourceMethodReferenceExpression) sym); break;
      case 79: whenExitLambdaExpression((SourceLambdaExpression) sym); break;
      case 20: whenExitName((SourceName) sym); break;
      case 32: whenExitModule((SourceModule)sym); break;
      case 33: whenExitModuleBody((SourceModuleBody)sym); break;
      case 34: whenExitModuleRequires((SourceModuleRequires)sym); break;
      case 35: whenExitModuleExports((SourceModuleExports)sym); break;
      case 36: whenExitModuleExportsTo((SourceModuleExportsTo)sym); break;
      case 40: whenExitModuleOpens((SourceModuleOpens)sym); break;
      case 41: whenExitModuleOpensTo((SourceModuleOpensTo)sym); break;
      case 37: whenExitModuleUses((SourceModuleUses)sym); break;
      case 38: whenExitModuleProvides((SourceModuleProvides)sym); break;
      case 39: whenExitModuleProvidesWith((SourceModuleProvidesWith)sym); break;
      case 42: whenExitVersion((SourceVersion)sym); break;
      case 43: whenExitModifier((SourceModifier) sym); break;
      case 70: whenExitNewArrayExpression((SourceNewArrayExpression) sym); break;
      case 71: whenExitNewClassExpression((SourceNewClassExpression) sym); break;
      case 72: whenExitQuestionExpression((SourceQuestionExpression) sym); break;
      case 73: whenExitSimpleNameExpression((SourceSimpleNameExpression) sym); break;
      case 74: whenExitTypeExpression((SourceTypeExpression) sym); break;
      case 21: whenExitPackageDeclaration((SourcePackage) sym); break;
      case 56: whenExitReturnStatement((SourceReturnStatement) sym); break;
      case 22: whenExitSuperclassClause((SourceSuperclassClause) sym); break;
      case 23: whenExitSwitchLabel((SourceSwitchLabel) sym); break;
      case 57: whenExitSwitchStatement((SourceSwitchStatement) sym); break;
      case 58: whenExitSynchStatement((SourceSynchStatement) sym); break;
      case 59: whenExitThrowStatement((SourceThrowStatement) sym); break;
      case 24: whenExitThrowsClause((SourceThrowsClause) sym); break;
      case 60: whenExitTryStatement((SourceTryStatement) sym); break;
      case 30: whenExitTryResourcesList((SourceTryResourcesList) sym); break;
      case 25: whenExitTypeArgument((SourceTypeArgument) sym); break;
      case 29: whenExitTypeArgumentList((SourceTypeArgumentList) sym); break;
      case 26: whenExitTypeParameter((SourceTypeParameter) sym); break;
      case 27: whenExitTypeRef((SourceTypeReference) sym); break;
      case 75: whenExitTypecastExpression((SourceTypecastExpression) sym); break;
      case 76: whenExitUnaryExpression((SourceUnaryExpression) sym); break;
      case 61: whenExitWhileStatement((SourceWhileStatement) sym); break;
      case 8:  whenExitError((SourceError) sym); break;
      case 77: whenExitWrapperExpression((SourceWrapperExpression) sym); break;
      case 7:  whenExitEnumConstantDeclaration((SourceEnumConstant) sym); break;
      case 80: whenExitIntersectionTypeExpression((SourceIntersectionTypeExpression) sym); break;
      case 81: whenExitErrorExpression((SourceErrorExpression) sym); break;
      case 82: whenExitDocBlockTag((SourceDocBlockTag)sym); break;
      case 83: whenExitDocComment((SourceDocComment)sym); break;
      case 84: whenExitDocDescription((SourceDocDescription)sym); break;
      case 85: whenExitDocInlineTag((SourceDocInlineTag)sym); break;
      case 86: whenExitDocReference((SourceDocReference)sym); break;
      case 87: whenExitDocTagName((SourceDocTagName)sym); break;
      case 88: whenExitDocTextFragment((SourceDocTextFragment)sym); break;
      case 89: whenExitLexicalComment((SourceLexicalComment)sym); break;
      case 90: whenExitLexicalBlankline((SourceLexicalBlankline)sym); break;
      // The last case, kind 91. A kind missing here calls no exit hook, but the flag reset and
      // return below still happen.
      case 91: whenExitLexicalSqlj((SourceLexicalSqlj)sym); break;
    }
    // reset on leave
    subtreeCancelled = false;
    // once the cancelled flag is set, stop visiting siblings
    boolean keepGoing = !allCancelled;
    // Returns !allCancelled. For example, after cancelAll has been called it is false.
    // visitChildren's loop checks the flag itself before each sibling.
    return keepGoing;
  }

}
