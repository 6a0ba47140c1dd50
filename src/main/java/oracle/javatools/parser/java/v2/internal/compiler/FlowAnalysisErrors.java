package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.BreakStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.CatchStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.DoStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.FinallyStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.IfStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.Stmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ThrowStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.TryStmt;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.WhileStmt;
import oracle.javatools.parser.java.v2.model.FlowAnalysisListener;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * This class performs flow analysis checks for the Java source being parsed:
 * unreachable statements, definite assignment of variables, missing return
 * statements and catch clauses for exceptions that are never thrown.
 * <p/>
 * Both a strict and a relaxed reachability state are tracked for each
 * context. Only constant boolean expressions controlling if, while, do and
 * for statements are treated as constant.
 */
public class FlowAnalysisErrors implements FlowAnalysisListener
{
  /** The current variable count. */
  private int variableCount;

  /** This map keeps the mapping between tracked variables and their bit index. */
  private Map<Sym, Integer> variableToIndex = new HashMap<Sym, Integer>();

  /** This stack holds current flow analysis contexts, like methods, catches, etc. */
  private Stack<Context> contextStack = new Stack<Context>();

  /** The compiler driver. */
  private CompilerDriver compiler;

  /** This map keeps track of the assigned variables for a constructor once it has finished. */
  private Map<SourceMethod, FixedBitSet> finishedConstructorAssigned = new HashMap<SourceMethod, FixedBitSet>();

  /** This set holds the indices of final variables that are definitely assigned. */
  private BitSet definitelyAssignedFinals = new BitSet();

  /** Holds assignments that definitely have occurred that concern flow analysis. */
  private FixedBitSet assignedVariables = new FixedBitSet(0);

  /** Holds variables that definitely have multiple assignments that concern flow analysis. */
  private FixedBitSet multipleAssignedVariables = new FixedBitSet(0);

  /** Holds the saved thrown exceptions of the enclosing contexts. */
  private Stack<Set<JavaType>> thrownExceptionsStack = new Stack<Set<JavaType>>();

  /** Set of thrown exceptions for the current method/lambda context but not caught yet. */
  private Set<JavaType> thrownExceptions;

  /**
   * Holds all the catches for the current context that caught exceptions that
   * could possibly be thrown.
   */
  private Set<SourceElement> catchesThatCaughtExceptions;

  /**
   * Map of source elements to their assigned state which is used by switch
   * labels, for loop and while loops while checking variable assignment.
   */
  private Map<SourceElement, FixedBitSet> possiblyAssigneds;

  /**
   * Map of source elements to their multiple assigned state which is used by
   * switch labels, for loop and while loops while checking variable assignment.
   */
  private Map<SourceElement, FixedBitSet> possiblyMultipleAssigneds;

  /** Cache of contexts used for efficiency purposes. */
  private Stack<Context> cachedContexts = new Stack<Context>();

  /** Cache of child contexts used for efficiency purposes. */
  private Stack<ChildContext> cachedChildContexts = new Stack<ChildContext>();

  /** If true, this is JDK8 or above, and effectively final variables may be captured. */
  private boolean isJdk8OrAbove;

  /** If true, then check the pop context logic. */
  private boolean checkCorrectPopContext;

  /**
   * Constructor.
   *
   * @param compiler the current compiler context for this flow analysis
   */
  public FlowAnalysisErrors(CompilerDriver compiler)
  {
    this.compiler = compiler;
    checkCorrectPopContext = System.getProperty("flow.analysis.context.check") != null;
    isJdk8OrAbove = compiler.jdkVersion.isJdk8OrAbove();
  }

  /**
   * Clears the internal state of this class, releasing all temporary resources.
   */
  @Override
  public void clear()
  {
    variableToIndex.clear();
    contextStack.clear();
    compiler = null;
    finishedConstructorAssigned.clear();

    if (thrownExceptions != null)
      thrownExceptions.clear();

    if (catchesThatCaughtExceptions != null)
      catchesThatCaughtExceptions.clear();

    if (possiblyAssigneds != null)
      possiblyAssigneds.clear();

    if (possiblyMultipleAssigneds != null)
      possiblyMultipleAssigneds.clear();

    cachedContexts.clear();
    cachedChildContexts.clear();
  }

  /**
   * Adds a variable that was possibly assigned to the possibly assigned map.
   * If there is already an entry for this element, the information is added
   * into the entry.
   *
   * @param sourceElement the source element as the key to the map
   * @param assigned the assigned variables as the data for the key
   */
  private void addPossiblyAssigned(SourceElement sourceElement, FixedBitSet assigned)
  {
    if (possiblyAssigneds == null)
      possiblyAssigneds = new HashMap<SourceElement, FixedBitSet>();

    FixedBitSet possiblyAssigned = possiblyAssigneds.get(sourceElement);

    if (possiblyAssigned == null)
      possiblyAssigneds.put(sourceElement, new FixedBitSet(assigned));
    else
      possiblyAssigned.or(assigned);
  }

  /**
   * Adds a variable that was possibly multiple assigned to the possibly
   * multiple assigned map. If there is already an entry for this element, the
   * information is added into the entry.
   *
   * @param sourceElement the source element as the key to the map
   * @param multipleAssigned the assigned variables as the data for the key
   */
  private void addPossiblyMultipleAssigned(SourceElement sourceElement, FixedBitSet multipleAssigned)
  {
    if (possiblyMultipleAssigneds == null)
      possiblyMultipleAssigneds = new HashMap<SourceElement, FixedBitSet>();

    FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds.get(sourceElement);

    if (possiblyMultipleAssigned == null)
      possiblyMultipleAssigneds.put(sourceElement, new FixedBitSet(multipleAssigned));
    else
      possiblyMultipleAssigned.or(multipleAssigned);
  }

  /**
   * Add a catch statement or catch clause that caught some exceptions and may
   * be necessary for detecting an unreachable statement in the code.
   *
   * @param sourceElement the catch statement or catch clause
   */
  private void addCatchThatCaughtExceptions(SourceElement sourceElement)
  {
    if (catchesThatCaughtExceptions == null)
      catchesThatCaughtExceptions = new HashSet<SourceElement>();

    catchesThatCaughtExceptions.add(sourceElement);
  }

  /**
   * Add a new thrown exception for the current context.
   *
   * @param exception the thrown exception
   */
  private void addThrownException(JavaType exception)
  {
    if (thrownExceptions == null)
      thrownExceptions = new HashSet<JavaType>();

    thrownExceptions.add(exception);
  }

  /**
   * This event is for the start of a class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startClass(SourceClass sym)
  {
    Collection<SourceFieldVariable> fieldVariables = sym.getSourceFieldVariables();

    for (SourceFieldVariable fieldVariable : fieldVariables)
    {
      if (fieldVariable.isFinal())
      {
        variableToIndex.put((Sym)fieldVariable, variableCount);
        variableCount++;
      }
    }

    pushContext(ContextKind.CLASS, (Sym)sym);
    return true;
  }

  /**
   * This event is for the end of a class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endClass(SourceClass sym)
  {
    Collection<SourceFieldVariable> fieldVariables = sym.getSourceFieldVariables();

    for (SourceFieldVariable fieldVariable : fieldVariables)
    {
      if (fieldVariable.isFinal())
      {
        Integer index = variableToIndex.remove(fieldVariable);

        if (index != null)
        {
          definitelyAssignedFinals.clear(index.intValue());
          variableCount--;
        }
      }
    }

    return popContext(ContextKind.CLASS) != null;
  }

  /**
   * This event is for the start of the static variable initialization part of
   * a class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startStaticInitializers(SourceClass sym)
  {
    // Everything is handled in endStaticInitializers().
    return true;
  }

  /**
   * This event is for the end of the static variable initialization part of a
   * class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endStaticInitializers(SourceClass sym)
  {
    Collection<SourceFieldVariable> fieldVariables = sym.getSourceFieldVariables();
    Iterator<SourceFieldVariable> iterator = fieldVariables.iterator();

    while (iterator.hasNext())
    {
      SourceFieldVariable fieldVariable = iterator.next();

      if (fieldVariable.isFinal() && fieldVariable.isStatic())
      {
        Integer index = variableToIndex.get(fieldVariable);

        if (index != null)
        {
          if (!assignedVariables.get(index))
            compiler.error((Sym)fieldVariable, (short)90, fieldVariable.getName());

          assignedVariables.set(index);
          definitelyAssignedFinals.set(index);
        }
      }
    }

    return true;
  }

  /**
   * This event is for the start of an initializer part of a class
   * declaration.
   *
   * @param initializer the initializer being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startInitializer(SourceClassInitializer initializer)
  {
    pushContext(ContextKind.INITIALIZER, (Sym)initializer);
    return true;
  }

  /**
   * This event is for the end of an initializer part of a class
   * declaration.
   *
   * @param initializer the initializer being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endInitializer(SourceClassInitializer initializer)
  {
    return popContext(ContextKind.INITIALIZER) != null;
  }

  /**
   * This event is for the start of the instance initializer and constructors
   * part of a class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startConstructors(SourceClass sym)
  {
    pushContext(ContextKind.CONSTRUCTORS, (Sym)sym);
    return true;
  }

  /**
   * This event is for the end of the instance initializer part and constructor
   * parts of a class declaration.
   *
   * @param sym the class being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endConstructors(SourceClass sym)
  {
    boolean noConstructors = sym.getSourceConstructors().isEmpty();
    Collection<SourceFieldVariable> fieldVariables = sym.getSourceFieldVariables();
    Iterator<SourceFieldVariable> iterator = fieldVariables.iterator();

    while (iterator.hasNext())
    {
      SourceFieldVariable fieldVariable = iterator.next();

      if (fieldVariable.isFinal() && !fieldVariable.isStatic())
      {
        Integer index = variableToIndex.get(fieldVariable);

        if (index != null)
        {
          if (noConstructors && !assignedVariables.get(index))
            compiler.error((Sym)fieldVariable, (short)90, fieldVariable.getName());

          assignedVariables.set(index);
          definitelyAssignedFinals.set(index);
        }
      }
    }

    Set<Map.Entry<SourceMethod, FixedBitSet>> entrySet = finishedConstructorAssigned.entrySet();
    Iterator<Map.Entry<SourceMethod, FixedBitSet>> entrySetIterator = entrySet.iterator();

    while (entrySetIterator.hasNext())
    {
      Map.Entry<SourceMethod, FixedBitSet> entry = entrySetIterator.next();

      if (entry.getKey().getOwningClass() == sym)
        entrySetIterator.remove();
    }

    return popContext(ContextKind.CONSTRUCTORS) != null;
  }

  /**
   * This event is for the start of a field declaration.
   *
   * @param sym the field declaration being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startFieldDeclaration(SourceFieldDeclaration sym)
  {
    List<SourceVariable> list = sym.getVariables();

    for (SourceVariable variable : list)
    {
      if (!variable.isFinal())
      {
        variableToIndex.put((Sym)variable, variableCount);
        variableCount++;
      }
    }

    pushContext(ContextKind.FIELD_DECLARATION, (Sym)sym);
    return true;
  }

  /**
   * This event is for the end of a field declaration.
   *
   * @param sym the field declaration being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endFieldDeclaration(SourceFieldDeclaration sym)
  {
    List<SourceVariable> list = sym.getVariables();

    for (SourceVariable variable : list)
    {
      if (!variable.isFinal())
      {
        if (variableToIndex.remove(variable) != null)
          variableCount--;
      }
    }

    return popContext(ContextKind.FIELD_DECLARATION) != null;
  }

  /**
   * This event is for the start of a method or constructor declaration.
   *
   * @param sym the method being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startMethod(SourceMethod sym)
  {
    Context analysisContext;
    Collection<SourceVariable> parameters = sym.getSourceParameters();
    Iterator<SourceVariable> iterator = parameters.iterator();

    while (iterator.hasNext())
    {
      SourceVariable parameter = iterator.next();
      variableToIndex.put((Sym)parameter, variableCount);
      variableCount++;
    }

    if (sym.isConstructor())
      analysisContext = pushContext(ContextKind.CONSTRUCTOR, (Sym)sym);
    else
      analysisContext = pushContext(ContextKind.METHOD, (Sym)sym);

    analysisContext.canReachNext = true;

    iterator = parameters.iterator();

    while (iterator.hasNext())
    {
      SourceVariable parameter = iterator.next();
      assignParameter(parameter);
    }

    // We push the thrown exceptions for this method onto the stack and clear it.
    thrownExceptionsStack.push(thrownExceptions);
    thrownExceptions = null;
    return true;
  }

  /**
   * This event is for the end of a method or constructor declaration.
   *
   * @param sym the method being parsed
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endMethod(SourceMethod sym)
  {
    // An empty stack means startMethod() was not called for this method.
    if (!thrownExceptionsStack.isEmpty())
    {
      thrownExceptions = thrownExceptionsStack.pop();

      if (!checkForMissingReturn((MethodSym) sym))
        return false;

      Collection<SourceVariable> parameters = sym.getSourceParameters();
      Iterator<SourceVariable> iterator = parameters.iterator();

      while (iterator.hasNext())
      {
        SourceVariable parameter = iterator.next();
        Integer index = variableToIndex.remove(parameter);

        if (index != null)
        {
          definitelyAssignedFinals.clear(index.intValue());
          variableCount--;
        }
      }

      assignedVariables.resize(variableCount);
      multipleAssignedVariables.resize(variableCount);

      if (sym.isConstructor())
      {
        FixedBitSet constructorAssignedVariables = new FixedBitSet(assignedVariables);
        finishedConstructorAssigned.put(sym, constructorAssignedVariables);
        Context context = popContext(ContextKind.CONSTRUCTOR);

        if (context == null)
          return false;

        if (context.canReachNext)
        {
          ClassSym classSym = ((Sym)sym).getOwningClassSym();

          if (classSym != null)
          {
            Collection<SourceFieldVariable> fieldVariables = classSym.getSourceFieldVariables();
            Iterator<SourceFieldVariable> fieldIterator = fieldVariables.iterator();

            while (fieldIterator.hasNext())
            {
              SourceFieldVariable fieldVariable = fieldIterator.next();

              if (fieldVariable.isFinal() && !fieldVariable.isStatic())
              {
                Integer index = variableToIndex.get(fieldVariable);

                if (index != null && !constructorAssignedVariables.get(index))
                  compiler.error((Sym)sym, (short)90, fieldVariable.getName());
              }
            }
          }
        }
      }
      else
      {
        if (popContext(ContextKind.METHOD) == null)
          return false;
      }

      return true;
    }

    return false;
  }

  /**
   * This event is for the start of a lambda expression.
   *
   * @param sym the lambda expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startLambdaExpression(SourceLambdaExpression sym)
  {
    Collection<SourceLambdaParameter> parameters = sym.getFormalParameters();
    Iterator<SourceLambdaParameter> iterator = parameters.iterator();

    while (iterator.hasNext())
    {
      SourceLambdaParameter parameter = iterator.next();
      variableToIndex.put((Sym)parameter, variableCount);
      variableCount++;
    }

    Context analysisContext = pushContext(ContextKind.LAMBDA_EXPRESSION, (Sym)sym);
    analysisContext.canReachNext = true;
    iterator = parameters.iterator();

    while (iterator.hasNext())
    {
      SourceLambdaParameter parameter = iterator.next();
      assignParameter(parameter);
    }

    // We push the thrown exceptions for this lambda onto the stack and clear it.
    thrownExceptionsStack.push(thrownExceptions);
    thrownExceptions = null;
    return true;
  }

  /**
   * This event is for the end of a lambda expression.
   *
   * @param sym the lambda expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endLambdaExpression(SourceLambdaExpression sym)
  {
    // An empty stack means startLambdaExpression() was not called for this lambda.
    if (!thrownExceptionsStack.isEmpty())
    {
      thrownExceptions = thrownExceptionsStack.pop();

      if (!checkForMissingReturn((Sym)sym))
        return false;

      Collection<SourceLambdaParameter> parameters = sym.getFormalParameters();
      Iterator<SourceLambdaParameter> iterator = parameters.iterator();

      while (iterator.hasNext())
      {
        SourceLambdaParameter parameter = iterator.next();
        Integer index = variableToIndex.remove(parameter);

        if (index != null)
        {
          definitelyAssignedFinals.clear(index.intValue());
          variableCount--;
        }
      }

      return popContext(ContextKind.LAMBDA_EXPRESSION) != null;
    }

    return false;
  }

  /**
   * Check if a method or lambda expression, if its end is reachable, is
   * missing a required return statement and report it.
   *
   * @param sym the method, constructor or lambda expression
   * @return false, if an error occurred
   */
  private boolean checkForMissingReturn(Sym sym)
  {
    switch (sym.symKind)
    {
      case 6:

        // Constructors do not require return statements.
        return true;

      case 19:

        if (sym.isAbstract() || sym.isNative())
          return true;
        else if (isVoidType(((SourceMethod)sym).getSourceReturnType()))
          return true;

        break;

      case 79:

        SourceLambdaExpression lambda = (SourceLambdaExpression)sym;
        JavaType lambdaResolvedType = lambda.getResolvedType();

        if (lambdaResolvedType == null || CompilerUtilities.isVoidType(lambdaResolvedType))
        {
          // We have poorly resolved lambda expression or a void lambda expression.
          return true;
        }

        SourceElement body = lambda.getBody();

        if (body != null && body.getSymbolKind() == 2)
          break;
        else
          return true;
    }

    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.canReachNext)
      compiler.error(sym, (short)87);

    return true;
  }

  /**
   * This event returns true for a void return type.
   *
   * @param type the return type
   * @return true for a void return type
   */
  private boolean isVoidType(SourceTypeReference type)
  {
    if (type != null && type.isPrimitive() && "void".equals(type.getName()))
      return true;

    return false;
  }

  /**
   * This event is for the start of a block.
   *
   * @param sym the block being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startBlock(SourceBlock sym)
  {
    Collection<SourceLocalVariable> localVariables = sym.getLocalVariables();
    Iterator<SourceLocalVariable> iterator = localVariables.iterator();
    SourceLocalVariable local;

    while (iterator.hasNext())
    {
      local = iterator.next();
      variableToIndex.put((Sym)local, variableCount);
      variableCount++;
    }

    pushContext(ContextKind.BLOCK, (Sym)sym);
    return true;
  }

  /**
   * This event is for the end of a block.
   *
   * @param sym the block being parsed
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endBlock(SourceBlock sym)
  {
    if (contextStack.isEmpty())
      return false;

    if (contextStack.peek().kind == ContextKind.CASE_BODY && popContext(ContextKind.CASE_BODY) == null)
      return false;

    Collection<SourceLocalVariable> localVariables = sym.getLocalVariables();
    Iterator<SourceLocalVariable> iterator = localVariables.iterator();
    SourceLocalVariable local;

    while (iterator.hasNext())
    {
      local = iterator.next();
      Integer index = variableToIndex.remove(local);

      if (index != null)
      {
        definitelyAssignedFinals.clear(index.intValue());
        variableCount--;
      }
    }

    return popContext(ContextKind.BLOCK) != null;
  }

  /**
   * This method declares a local variable.
   *
   * @param sym the local variable
   * @param initializer the initializer for the variable
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean declareLocalVariable(SourceLocalVariable sym, SourceExpression initializer)
  {
    declareVariable(sym, initializer);

    SourceElement parent = sym.getParent();
    SourceElement grandParent = parent != null ? parent.getParent() : null;

    // A local variable declaration statement in a block is unreachable as a statement is.
    if (grandParent != null && grandParent.getSymbolKind() == 2 &&
        ((SourceLocalVariableDeclaration)parent).getVariables().get(0) == sym &&
        !checkUnreachableStatement(parent))
      return false;

    if (grandParent != null && grandParent.getSymbolKind() == 30)
      addCloseExceptions(sym.getResolvedType());

    return true;
  }

  /**
   * Closing a resource of a try-with-resources statement may throw the exceptions declared by
   * the close method of its type.
   */
  private void addCloseExceptions(JavaType resourceType)
  {
    JavaMethod closeMethod = resourceType != null ? resourceType.getMethod("close", null) : null;

    if (closeMethod != null)
    {
      for (JavaType exception : closeMethod.getExceptions())
        addThrownException(exception);
    }
  }

  /**
   * This method declares a field variable.
   *
   * @param sym the field variable
   * @param initializer the initializer for the variable
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean declareField(SourceFieldVariable sym, SourceExpression initializer)
  {
    declareVariable(sym, initializer);
    return true;
  }

  /**
   * Declares a variable.
   *
   * @param sym the field or local variable
   * @param initializer the initializer for the variable
   */
  private void declareVariable(SourceVariable sym, SourceExpression initializer)
  {
    Integer index = variableToIndex.get(sym);

    if (index != null)
    {
      if (initializer != null)
        assignedVariables.set(index);
    }
  }

  /**
   * This event is for a switch label.
   *
   * @param sym the switch label being parsed
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean switchLabel(SourceSwitchLabel sym)
  {
    boolean isDefault = sym.getExpression() == null;

    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.kind == ContextKind.CASE_BODY)
    {
      ChildContext childContext = (ChildContext)context;

      if (childContext.canReachNext)
      {
        childContext.isDefaultCase |= isDefault;
        SourceElement before = sym.getSiblingBefore();

        if (before != null)
        {
          int symbolKind = before.getSymbolKind();

          if (symbolKind != 46 &&
              symbolKind != 23)
          {
            compiler.error((Sym)sym, (short)118);
          }
        }

        return true;
      }

      if (popContext(ContextKind.CASE_BODY) == null)
        return false;
    }

    ChildContext childContext = (ChildContext)pushContext(ContextKind.CASE_BODY, (Sym)sym);
    childContext.isDefaultCase = isDefault;
    return true;
  }

  /**
   * This method marks a statement as labeled.
   *
   * @param sym the statement label
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean statementLabel(SourceStatementLabel sym)
  {
    // Nothing to do here.
    return true;
  }

  /**
   * This method handles a use of a local variable.
   *
   * @param local the local variable being used
   * @param context the context in which the variable is being used
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean localVariableUsed(SourceLocalVariable local, SourceSimpleNameExpression context)
  {
    return sourceVariableUsed(local, context);
  }

  /**
   * This method handles a use of a variable.
   *
   * @param variable the variable being used
   * @param context the context in which the variable is being used
   *
   * @return true, if the event was handled successfully
   */
  private boolean sourceVariableUsed(SourceVariable variable, SourceExpression context)
  {
    SourceElement parent = context.getParent();

    if (parent != null)
    {
      if (InternalUtilities.srcIsExpr(parent.getSymbolKind()))
      {
        Expr expr = (Expr)parent;

        switch (expr.exprOptcode)
        {
          case 6:

            if (context == ((SourceExpression)parent).getFirstOperand())
              return assignVariable(variable, context);

            break;
        }
      }

      // We first check to see if the variable was definitely used validly.
      if (!useVariable(variable, context))
        return false;

      if (InternalUtilities.srcIsExpr(parent.getSymbolKind()))
      {
        // Check if the variable was assigned because it was used as the first operand
        // of an operator that also assigns it, like x++, x+=y, etc.
        Expr expr = (Expr)parent;

        switch (expr.exprOptcode)
        {
          case 2:
          case 8:
          case 11:
          case 13:
          case 18:
          case 29:
          case 32:
          case 34:
          case 36:
          case 45:
          case 46:
          case 47:
          case 48:
          case 52:
          case 57:

            if (context == ((SourceExpression)parent).getFirstOperand())
            {
              if (!assignVariable(variable, context))
                return false;
            }

            break;
        }
      }
    }
    else
    {
      // We first check to see if the variable was definitely used validly.
      if (!useVariable(variable, context))
        return false;
    }

    return true;
  }

  /**
   * This method handles a use of a class-based field.
   *
   * @param field the class-based field being used
   * @param context the context in which the variable is being used
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean fieldUsed(SourceFieldVariable field, SourceExpression context)
  {
    return sourceVariableUsed(field, context);
  }

  /**
   * This method handles a use of a method parameter.
   *
   * @param parameter the method parameter being used
   * @param context the context in which the variable is being used
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean parameterUsed(SourceFormalParameter parameter, SourceSimpleNameExpression context)
  {
    return sourceVariableUsed(parameter, context);
  }

  /**
   * This method handles a use of a catch parameter.
   *
   * @param parameter the catch parameter being used
   * @param context the context in which the variable is being used
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean catchParameterUsed(SourceCatchParameter parameter, SourceSimpleNameExpression context)
  {
    return sourceVariableUsed(parameter, context);
  }

  /**
   * This method handles a use of a lambda parameter.
   *
   * @param parameter the lambda parameter being used
   * @param context the context in which the variable is being used
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean lambdaParameterUsed(SourceLambdaParameter parameter, SourceSimpleNameExpression context)
  {
    return sourceVariableUsed(parameter, context);
  }

  /**
   * This method reports the calling of a method.
   *
   * @param methodCall the method call expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean methodCalled(SourceMethodCallExpression methodCall)
  {
    JavaMethod javaMethod = methodCall.getResolvedMethod();

    if (javaMethod != null)
    {
      String name = methodCall.getName();

      if ("this".equals(name))
      {
        if (javaMethod.isConstructor())
        {
          SourceElement sourceMethod = javaMethod.getSourceElement();

          if (sourceMethod != null)
          {
            FixedBitSet assigned = finishedConstructorAssigned.get(sourceMethod);

            if (assigned != null)
              this.assignedVariables.or(assigned);
          }
        }

        checkThisOrSuperIsFirstStatement(methodCall, (short)96);
      }
      else if ("super".equals(name))
      {
        checkThisOrSuperIsFirstStatement(methodCall, (short)95);
      }

      Collection<JavaType> exceptions = javaMethod.getExceptions();

      for (JavaType exception : exceptions)
      {
        if (exception != null)
          addThrownException(exception);
      }
    }

    return true;
  }

  /**
   * This method reports the creation of a new class instance.
   *
   * @param newClassExpr the new class expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean newClassCreation(SourceNewClassExpression newClassExpr)
  {
    JavaMethod javaMethod = newClassExpr.getResolvedMethod();

    if (javaMethod != null)
    {
      Collection<JavaType> exceptions = javaMethod.getExceptions();

      for (JavaType exception : exceptions)
      {
        if (exception != null)
          addThrownException(exception);
      }
    }

    return true;
  }

  /**
   * This method checks to see if a this or a super is the first statement.
   *
   * @param methodCall the method call
   * @param errorCode the error code to give if error occurs
   */
  private void checkThisOrSuperIsFirstStatement(SourceMethodCallExpression methodCall, short errorCode)
  {
    // Here we check to see if the this or super method call is the first item in a block in a constructor.
    boolean error = false;
    SourceElement parent = methodCall.getParent();

    if (parent != null && parent.getSymbolKind() == 52 && parent.getSiblingBefore() == null)
    {
      SourceElement grandParent = parent.getParent();

      if (grandParent != null && grandParent.getSymbolKind() == 2)
      {
        SourceElement greatGrandParent = grandParent.getParent();

        if (greatGrandParent == null || greatGrandParent.getSymbolKind() != 6)
          error = true;
      }
      else
        error = true;
    }
    else
      error = true;

    if (error)
      compiler.error((Sym)methodCall, errorCode);
  }

  /**
   * This event is for the start of an if condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startIfCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the end of an if condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endIfCondition(SourceWrapperExpression condition)
  {
    pushContext(ContextKind.IF_BODY, (Sym)condition);
    return true;
  }

  /**
   * This event is for the start of a while condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startWhileCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the end of a while condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endWhileCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the start of a do condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startDoCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the end of a do condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endDoCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the start of a switch condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startSwitchCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the end of a switch condition.
   *
   * @param condition the statement's condition
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endSwitchCondition(SourceWrapperExpression condition)
  {
    return true;
  }

  /**
   * This event is for the start of a synchronized expression.
   *
   * @param expression the statement's wrapped expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startSynchronizedExpression(SourceWrapperExpression expression)
  {
    return true;
  }

  /**
   * This event is for the end of a synchronized expression.
   *
   * @param expression the statement's wrapped expression
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endSynchronizedExpression(SourceWrapperExpression expression)
  {
    return true;
  }

  /**
   * This event is for the start of a statement. All statements generate
   * this event.
   *
   * @param statement the statement being parsed
   *
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean startStatement(SourceStatement statement)
  {
    SourceExpression conditionalExpr = null;
    SourceElement parent = statement.getParent();

    if (parent != null)
    {
      switch (parent.getSymbolKind())
      {
        case 54:

          ForStmt forStmt = (ForStmt)parent;

          if (forStmt.getForType() != 2)
            conditionalExpr = forStmt.getForConditional();

          break;

        case 61:

          conditionalExpr = ((WhileStmt)parent).getExpression();
          break;
      }

      if (conditionalExpr != null)
      {
        Object constantValue = conditionalExpr.getConstantValue();

        if (constantValue instanceof Boolean && !((Boolean)constantValue).booleanValue())
          compiler.error((Sym)statement, (short)92);
      }
    }

    switch (statement.getSymbolKind())
    {
      case 45:

        pushContext(ContextKind.BLOCK_STATEMENT, (Sym)statement);
        break;

      case 47:

        if (!startCatchStatement((CatchStmt)statement))
          return false;

        break;

      case 49:

        pushContext(ContextKind.DO, (Sym)statement);
        break;

      case 50:

        if (contextStack.isEmpty())
          return false;

        if (contextStack.peek().kind == ContextKind.IF_BODY && popContext(ContextKind.IF_BODY) == null)
          return false;

        pushContext(ContextKind.ELSE, (Sym)statement);
        break;

      case 53:

        if (!popTryBody())
          return false;

        pushContext(ContextKind.FINALLY, (Sym)statement);
        break;

      case 54:

        pushContext(ContextKind.FOR, (Sym)statement);
        break;

      case 55:

        pushContext(ContextKind.IF, (Sym)statement);
        break;

      case 57:

        pushContext(ContextKind.SWITCH, (Sym)statement);
        break;

      case 58:

        pushContext(ContextKind.SYNCHRONIZED, (Sym)statement);
        break;

      case 60:

        pushContext(ContextKind.TRY, (Sym)statement);
        pushContext(ContextKind.TRY_BODY, (Sym)statement);
        thrownExceptionsStack.push(thrownExceptions);
        thrownExceptions = null;

        // Closing the resources of a try-with-resources statement may throw the exceptions declared by their close methods.
        TryStmt tryStatement = (TryStmt)statement;

        if (tryStatement.hasTryResourcesElements() && !tryStatement.getTryResourcesElements().isEmpty())
        {
          for (Object resource : tryStatement.getTryResourcesElements())
          {
            if (resource instanceof Expr)
              addCloseExceptions(((Expr)resource).getResolvedType());
          }
        }

        break;

      case 61:

        pushContext(ContextKind.WHILE, (Sym)statement);
        break;
    }

    return checkUnreachableStatement(statement);
  }

  /**
   * This method reports an unreachable statement.
   *
   * @param statement the statement or local variable declaration
   * @return false, if an error occurred
   */
  private boolean checkUnreachableStatement(SourceElement statement)
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (!context.relaxedCanReachNext)
    {
      compiler.error((Sym)statement, (short)92);
      context.relaxedCanReachNext = true;
    }

    return true;
  }

  /**
   * This event is for the start of a catch statement.
   *
   * @param catchStatement the catch statement being parsed
   * @return true, if the event was handled successfully
   */
  private boolean startCatchStatement(CatchStmt catchStatement)
  {
    if (!popTryBody())
      return false;

    SourceVariable catchVariable = catchStatement.getCatchVariable();

    if (catchVariable != null)
    {
      variableToIndex.put((Sym)catchVariable, variableCount);
      variableCount++;
    }

    pushContext(ContextKind.CATCH, catchStatement);

    if (catchVariable != null)
      assignParameter(catchVariable);

    return true;
  }

  /**
   * Pop the try body, if it is the current context.
   *
   * @return false, if error occurs
   */
  private boolean popTryBody()
  {
    if (contextStack.isEmpty())
      return false;

    Context analysisContext = contextStack.peek();

    if (analysisContext.kind == ContextKind.TRY_BODY)
    {
      if (popContext(ContextKind.TRY_BODY) == null)
        return false;

      if (contextStack.isEmpty())
        return false;

      analysisContext = contextStack.peek();

      if (analysisContext.kind != ContextKind.TRY)
        return false;

      // We now need to remove the exceptions caught by this try statement.
      removeCaughtExceptions(analysisContext);

      if (thrownExceptionsStack.isEmpty())
        return false;

      Set<JavaType> previousThrownExceptions = thrownExceptionsStack.pop();

      if (previousThrownExceptions != null)
      {
        if (thrownExceptions != null)
          thrownExceptions.addAll(previousThrownExceptions);
        else
          thrownExceptions = previousThrownExceptions;
      }
    }

    return true;
  }

  /**
   * This event is for the end of a statement. All statements generate
   * this event.
   *
   * @param statement the statement being parsed
   * @return true, if the event was handled successfully
   */
  @Override
  public boolean endStatement(SourceStatement statement)
  {
    if (!checkStatementReachableBreak())
      return false;

    switch (statement.getSymbolKind())
    {
      case 45:

        if (popContext(ContextKind.BLOCK_STATEMENT) == null)
          return false;

        break;

      case 46:

        if (!endBreakContinueStatement((BreakStmt)statement))
          return false;

        break;

      case 47:

        if (!endCatchStatement((CatchStmt)statement))
          return false;

        break;

      case 48:

        if (!endBreakContinueStatement((Stmt)statement))
          return false;

        break;

      case 49:

        if (!endDoStatement((DoStmt)statement))
          return false;

        break;

      case 50:

        if (popContext(ContextKind.ELSE) == null)
          return false;

        break;

      case 53:

        if (!endFinallyStatement((FinallyStmt)statement))
          return false;

        break;

      case 54:

        if (!endForStatement((ForStmt)statement))
          return false;

        break;

      case 55:

        if (!endIfStatement((IfStmt)statement))
          return false;

        break;

      case 56:

        if (!endReturnStatement())
          return false;

        break;

      case 57:

        if (popContext(ContextKind.SWITCH) == null)
          return false;

        break;

      case 58:

        if (popContext(ContextKind.SYNCHRONIZED) == null)
          return false;

        break;

      case 59:

        if (!endThrowStatement((ThrowStmt)statement))
          return false;

        break;

      case 60:

        if (!endTryStatement())
          return false;

        break;

      case 61:

        if (!endWhileStatement((WhileStmt)statement))
          return false;

        break;
    }

    return true;
  }

  /**
   * Checks to see if the current context has a reachable break statement
   * within it and applies the flow analysis results from that break
   * statement, if applicable.
   *
   * @return false, if error occurs
   */
  private boolean checkStatementReachableBreak()
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.hasReachableBreak)
    {
      if (!context.canReachNext && possiblyAssigneds != null)
      {
        FixedBitSet possiblyAssigned = possiblyAssigneds.remove(context.sym);

        if (possiblyAssigned != null)
          assignedVariables.or(possiblyAssigned);
      }

      if (!context.canReachNext && possiblyMultipleAssigneds != null)
      {
        FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds.remove(context.sym);

        if (possiblyMultipleAssigned != null)
          multipleAssignedVariables.or(possiblyMultipleAssigned);
      }

      context.canReachNext = true;
      context.relaxedCanReachNext = true;
    }

    return true;
  }

  /**
   * This event is for the end of a return statement.
   *
   * @return true, if the event was handled successfully
   */
  private boolean endReturnStatement()
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.canReachNext)
    {
      context.canReachNext = false;
      context.relaxedCanReachNext = false;
    }

    return true;
  }

  /**
   * This event is for the end of a break or continue statement.
   *
   * @param statement the statement to end
   * @return true, if the event was handled successfully
   */
  private boolean endBreakContinueStatement(Stmt statement)
  {
    if (contextStack.isEmpty())
      return false;

    Context currentContext = contextStack.peek();

    if (currentContext.canReachNext || currentContext.relaxedCanReachNext)
    {
      String targetLabel = null;
      Sym target = statement.getChild((byte)20);

      if (target != null)
        targetLabel = ((NameSym)target).getName();

      Context targetContext = null;
      int contextIndex = contextStack.size() - 1;

      // Find the label in the stack if there was one
      if (targetLabel != null)
      {
        loop:
        for (; contextIndex >= 0; contextIndex--)
        {
          Context context = contextStack.get(contextIndex);

          if (context.sym != null && InternalUtilities.srcIsStmt(context.sym.symKind))
          {
            List<SourceStatementLabel> labels = ((SourceStatement)context.sym).getStatementLabels();

            for (SourceStatementLabel label : labels)
            {
              if (targetLabel.equals(label.getName()))
              {
                targetContext = context;
                break loop;
              }
            }
          }
        }
      }

      if (targetContext == null)
      {
        for (int x = contextIndex; x >= 0; x--)
        {
          switch (contextStack.get(x).kind)
          {
            case DO:
            case FOR:
            case WHILE:

              targetContext = contextStack.get(x);
              break;

            case SWITCH:

              if (statement.symKind != 48)
              {
                targetContext = contextStack.get(x);
                break;
              }

              break;

            case CASE_BODY:

              if (statement.symKind != 48)
              {
                Context caseContext = contextStack.get(x);

                if (currentContext.canReachNext)
                  caseContext.hasReachableBreak = true;

                if (currentContext.relaxedCanReachNext)
                  caseContext.hasRelaxedReachableBreak = true;

                addPossiblyAssigned(caseContext.sym, assignedVariables);
                addPossiblyMultipleAssigned(caseContext.sym, multipleAssignedVariables);
              }

              break;
          }

          if (targetContext != null)
            break;
        }
      }

      if (targetContext != null)
      {
        if (statement.symKind != 48)
        {
          targetContext.hasReachableBreak = true;
          targetContext.hasRelaxedReachableBreak = true;
        }

        addPossiblyAssigned(targetContext.sym, assignedVariables);
        addPossiblyMultipleAssigned(targetContext.sym, multipleAssignedVariables);
      }
    }

    currentContext.canReachNext = false;
    currentContext.relaxedCanReachNext = false;
    return true;
  }

  /**
   * This event is for the end of a catch statement.
   *
   * @param catchStatement the catch statement being parsed
   * @return true, if the event was handled successfully
   */
  private boolean endCatchStatement(CatchStmt catchStatement)
  {
    SourceVariable catchVariable = catchStatement.getCatchVariable();

    if (catchVariable != null)
    {
      Integer index = variableToIndex.remove(catchVariable);

      if (index != null)
      {
        definitelyAssignedFinals.clear(index.intValue());
        variableCount--;
      }
    }

    Context context = popContext(ContextKind.CATCH);

    if (context == null)
      return false;

    SourceCatchParameter parameter = (SourceCatchParameter)catchStatement.getCatchVariable();

    if (parameter != null)
    {
      List<SourceTypeReference> list = parameter.getSourceTypes();

      for (SourceTypeReference type : list)
      {
        JavaType javaType = type.getResolvedType();

        if (javaType != null)
        {
          // An unchecked exception may always be thrown, so such a catch may be reached.
          if (compiler.isUncheckedException(javaType))
          {
            addCatchThatCaughtExceptions(context.sym);
          }
          else
          {
            String name = javaType.getRawName();

            if ("java.lang.Exception".equals(name) || "java.lang.Throwable".equals(name))
              addCatchThatCaughtExceptions(context.sym);
          }
        }
      }
    }

    return true;
  }

  /**
   * This event is for the end of a finally statement.
   *
   * @param finallyStatement the finally statement being parsed
   * @return true, if the event was handled successfully
   */
  private boolean endFinallyStatement(FinallyStmt finallyStatement)
  {
    Context context = popContext(ContextKind.FINALLY);

    if (context == null)
      return false;

    if (!context.canReachNext)
      compiler.error(finallyStatement, (short)88);

    return true;
  }

  /**
   * This event is for the end of a throw statement.
   *
   * @param throwStatement the throw statement
   * @return true, if the event was handled successfully
   */
  private boolean endThrowStatement(ThrowStmt throwStatement)
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.canReachNext)
    {
      context.canReachNext = false;
      context.relaxedCanReachNext = false;
      Expr thrownExpr = throwStatement.getExpressionSym();

      if (thrownExpr != null)
      {
        JavaType type = thrownExpr.getResolvedType();

        if (type != null)
        {
          addThrownException(type);

          // We see if there is a catch clause that could catch us and mark the try statement as that possibility.
          int x = contextStack.size() - 1;

          out:
          while (x >= 0)
          {
            Context tryContext = contextStack.get(x);

            if (tryContext.kind == ContextKind.TRY)
            {
              TryStmt tryStmt = (TryStmt)tryContext.sym;
              List<JavaType> caughtExceptions = tryStmt.getCaughtExceptions();

              for (JavaType caughtException : caughtExceptions)
              {
                if (Conversions.isSubtypeOf(type, caughtException))
                {
                  addPossiblyAssigned(tryContext.sym, assignedVariables);
                  addPossiblyMultipleAssigned(tryContext.sym, multipleAssignedVariables);
                  break out;
                }
              }
            }

            x--;
          }
        }
      }
    }

    return true;
  }

  /**
   * This event is for the end of a if statement.
   *
   * @param ifStatement the if statement
   * @return true, if the event was handled successfully
   */
  private boolean endIfStatement(IfStmt ifStatement)
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (context.kind == ContextKind.IF_BODY)
    {
      if (popContext(ContextKind.IF_BODY) == null)
        return false;

      if (contextStack.isEmpty())
        return false;

      context = contextStack.peek();
    }

    boolean ifCanReachNext = true;
    boolean ifRelaxedCanReachNext = true;
    boolean elseCanReachNext = true;
    boolean elseRelaxedCanReachNext = true;
    FixedBitSet ifAssignedVariables = null;
    FixedBitSet elseAssignedVariables = null;
    FixedBitSet ifMultipleAssignedVariables = null;
    FixedBitSet elseMultipleAssignedVariables = null;

    if (context.childContexts != null)
    {
      ChildContext childContext;

      if (context.childContexts.size() > 0)
      {
        childContext = context.childContexts.get(0);
        ifCanReachNext = childContext.canReachNext;
        ifRelaxedCanReachNext = childContext.relaxedCanReachNext;
        ifAssignedVariables = childContext.assignedVariables;
        ifMultipleAssignedVariables = childContext.multipleAssignedVariables;
      }

      if (context.childContexts.size() > 1)
      {
        childContext = context.childContexts.get(1);
        elseCanReachNext = childContext.canReachNext;
        elseRelaxedCanReachNext = childContext.relaxedCanReachNext;
        elseAssignedVariables = childContext.assignedVariables;
        elseMultipleAssignedVariables = childContext.multipleAssignedVariables;
      }
    }

    Boolean strictCanReachNext = null;
    Boolean constantValue = getConstantValue(ifStatement);

    if (constantValue != null)
    {
      if (constantValue.booleanValue())
      {
        strictCanReachNext = ifCanReachNext;

        if (ifCanReachNext)
        {
          if (ifAssignedVariables != null)
            assignedVariables.or(ifAssignedVariables);

          if (ifMultipleAssignedVariables != null)
            multipleAssignedVariables.or(ifMultipleAssignedVariables);
        }
      }
      else
      {
        strictCanReachNext = elseCanReachNext;

        if (elseCanReachNext)
        {
          if (elseAssignedVariables != null)
            assignedVariables.or(elseAssignedVariables);

          if (elseMultipleAssignedVariables != null)
            multipleAssignedVariables.or(elseMultipleAssignedVariables);
        }
      }
    }
    else if (ifAssignedVariables != null && elseAssignedVariables != null)
    {
      FixedBitSet assignedIntersection = ifCanReachNext ? ifAssignedVariables: null;
      FixedBitSet multipleAssignedIntersection = ifCanReachNext ? ifMultipleAssignedVariables : null;

      if (elseCanReachNext)
      {
        if (assignedIntersection == null)
          assignedIntersection = elseAssignedVariables;
        else
          assignedIntersection.and(elseAssignedVariables);

        if (multipleAssignedIntersection == null)
          multipleAssignedIntersection = elseMultipleAssignedVariables;
        else
          multipleAssignedIntersection.and(elseMultipleAssignedVariables);
      }

      if (assignedIntersection != null)
        assignedVariables.or(assignedIntersection);

      if (multipleAssignedIntersection != null)
        multipleAssignedVariables.or(multipleAssignedIntersection);
    }

    if (strictCanReachNext == null)
      strictCanReachNext = ifCanReachNext || elseCanReachNext;

    context.canReachNext = strictCanReachNext;
    context.relaxedCanReachNext = ifRelaxedCanReachNext || elseRelaxedCanReachNext;

    return popContext(ContextKind.IF) != null;
  }

  /**
   * This method either returns a constant boolean value or null.
   *
   * @param statement the if, while, for, etc.
   * @return a constant boolean value or null
   */
  private Boolean getConstantValue(Stmt statement)
  {
    SourceExpression controlExpression = statement.getControlExpression();
    Object constantValue;

    if (controlExpression != null && (constantValue = controlExpression.getConstantValue()) instanceof Boolean)
      return (Boolean)constantValue;

    return null;
  }

  /**
   * This event is for the end of a while statement.
   *
   * @param whileStatement the while statement
   * @return true, if the event was handled successfully
   */
  private boolean endWhileStatement(WhileStmt whileStatement)
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();
    boolean forEver = false;
    Boolean canReachNextStatement = null;
    SourceExpression controlExpression = whileStatement.getControlExpression();

    if (controlExpression != null)
    {
      Object constantValue = controlExpression.getConstantValue();

      if (constantValue instanceof Boolean)
        forEver = ((Boolean)constantValue).booleanValue();
    }

    if (forEver)
    {
      canReachNextStatement = context.hasReachableBreak;

      if (canReachNextStatement.booleanValue())
      {
        FixedBitSet possiblyAssigned = possiblyAssigneds == null ? null : possiblyAssigneds.remove(context.sym);

        if (possiblyAssigned != null)
          assignedVariables = possiblyAssigned;

        FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds == null ? null : possiblyMultipleAssigneds.remove(context.sym);

        if (possiblyMultipleAssigned != null)
          multipleAssignedVariables = possiblyMultipleAssigned;
      }
    }
    else
      canReachNextStatement = true;

    context.canReachNext = canReachNextStatement;
    context.relaxedCanReachNext = canReachNextStatement;

    return popContext(ContextKind.WHILE) != null;
  }

  /**
   * This event is for the end of a do statement.
   *
   * @param doStatement the do statement
   * @return true, if the event was handled successfully
   */
  private boolean endDoStatement(DoStmt doStatement)
  {
    Boolean canReachNextStatement = null;

    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();
    SourceExpression controlExpression = doStatement.getControlExpression();
    boolean forEver = false;

    if (controlExpression != null)
    {
      Object constantValue = controlExpression.getConstantValue();

      if (constantValue instanceof Boolean)
        forEver = ((Boolean)constantValue).booleanValue();
    }

    if (forEver)
    {
      canReachNextStatement = context.hasReachableBreak;

      if (canReachNextStatement.booleanValue())
      {
        FixedBitSet possiblyAssigned = possiblyAssigneds == null ? null : possiblyAssigneds.remove(context.sym);

        if (possiblyAssigned != null)
          assignedVariables = possiblyAssigned;

        FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds == null ? null : possiblyMultipleAssigneds.remove(context.sym);

        if (possiblyMultipleAssigned != null)
          multipleAssignedVariables = possiblyMultipleAssigned;
      }
    }
    else
      canReachNextStatement = true;

    context.canReachNext = canReachNextStatement;
    context.relaxedCanReachNext = canReachNextStatement;

    return popContext(ContextKind.DO) != null;
  }

  /**
   * This event is for the end of a for statement.
   *
   * @param forStatement the for statement
   * @return true, if the event was handled successfully
   */
  private boolean endForStatement(ForStmt forStatement)
  {
    Boolean canReachNextStatement = null;

    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (forStatement.getForType() == 2)
    {
      canReachNextStatement = true;
    }
    else
    {
      boolean forEver = false;
      SourceExpression conditional = forStatement.getForConditional();

      if (conditional != null)
      {
        Object constantValue = conditional.getConstantValue();

        if (constantValue instanceof Boolean)
          forEver = ((Boolean)constantValue).booleanValue();
      }
      else
        forEver = true;

      if (forEver)
      {
        canReachNextStatement = context.hasReachableBreak;

        FixedBitSet possiblyAssigned = possiblyAssigneds == null ? null : possiblyAssigneds.remove(context.sym);

        if (possiblyAssigned != null)
          assignedVariables = possiblyAssigned;

        FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds == null ? null : possiblyMultipleAssigneds.remove(context.sym);

        if (possiblyMultipleAssigned != null)
          multipleAssignedVariables = possiblyMultipleAssigned;
      }
      else
        canReachNextStatement = true;
    }

    context.canReachNext = canReachNextStatement;
    context.relaxedCanReachNext = canReachNextStatement;

    return popContext(ContextKind.FOR) != null;
  }

  /**
   * This event is for the end of a try statement.
   *
   * @return true, if the event was handled successfully
   */
  private boolean endTryStatement()
  {
    if (!popTryBody())
      return false;

    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();
    Boolean canReachNextStatement = null;
    Boolean relaxedCanReachNext = null;
    boolean tryCanReachNext = true;
    boolean tryRelaxedCanReachNext = true;
    Boolean catchCanReachNext = null;
    Boolean catchRelaxedCanReachNext = null;

    if (context.childContexts != null)
    {
      for (Context child : context.childContexts)
      {
        switch (child.kind)
        {
          case TRY_BODY:

            tryCanReachNext = child.canReachNext;
            tryRelaxedCanReachNext = child.relaxedCanReachNext;
            break;

          case CATCH:

            if (catchCanReachNext == null)
              catchCanReachNext = child.canReachNext;
            else
              catchCanReachNext |= child.canReachNext;

            if (catchRelaxedCanReachNext == null)
              catchRelaxedCanReachNext = child.relaxedCanReachNext;
            else
              catchRelaxedCanReachNext |= child.relaxedCanReachNext;

            break;
        }
      }
    }

    if (catchCanReachNext == null)
    {
      canReachNextStatement = tryCanReachNext;
      relaxedCanReachNext = tryRelaxedCanReachNext;
    }
    else
    {
      canReachNextStatement = tryCanReachNext | catchCanReachNext;
      relaxedCanReachNext = tryRelaxedCanReachNext | catchRelaxedCanReachNext;
    }

    context.canReachNext = canReachNextStatement;
    context.relaxedCanReachNext = relaxedCanReachNext;

    return popContext(ContextKind.TRY) != null;
  }

  /**
   * This method removes the caught exceptions and tracks any catch clauses
   * that were used to catch exceptions.
   *
   * @param tryStmt the context of the try statement
   */
  private void removeCaughtExceptions(Context tryStmt)
  {
    Map<SourceTypeReference, CatchStmt> allCatchableExceptions = new LinkedHashMap<SourceTypeReference, CatchStmt>();
    TryStmt tryStmtSym = (TryStmt)tryStmt.sym;
    List<SourceCatchClause> catchClauses = tryStmtSym.getCatchClauses();

    // We put all the catchable exceptions into a map and will check algorithmically against the thrown exceptions.
    for (SourceCatchClause catchClause : catchClauses)
    {
      SourceCatchParameter catchVariable = (SourceCatchParameter)catchClause.getCatchVariable();

      if (catchVariable == null)
        continue;

      List<SourceTypeReference> catchableExceptions = catchVariable.getSourceTypes();

      for (SourceTypeReference catchableException : catchableExceptions)
      {
        // We only check the exception types that resolved from the catch clause.
        JavaType catchableExceptionType = catchableException.getResolvedType();

        if (catchableExceptionType != null)
          allCatchableExceptions.put(catchableException, (CatchStmt)catchClause);
      }
    }

    // For each thrown exception, see which catch clauses can catch it and mark them.
    Set<SourceTypeReference> exceptionsPossiblyCaught = new HashSet<SourceTypeReference>();

    if (thrownExceptions != null)
    {
      Iterator<JavaType> thrownIter = thrownExceptions.iterator();

      while (thrownIter.hasNext())
      {
        JavaType thrownException = thrownIter.next();
        boolean removeThrownException = false;

        for (Map.Entry<SourceTypeReference, CatchStmt> entry : allCatchableExceptions.entrySet())
        {
          JavaType caughtType = entry.getKey().getResolvedType();

          if (Conversions.isSubtypeOf(thrownException, caughtType))
          {
            // The thrown exception is definitely caught by this catch clause.
            addCatchThatCaughtExceptions(entry.getValue());
            exceptionsPossiblyCaught.add(entry.getKey());
            removeThrownException = true;
          }
          else if (Conversions.isSubtypeOf(caughtType, thrownException))
          {
            // If this is a supertype of caught exception, it is possibly caught by this one caught exception.
            exceptionsPossiblyCaught.add(entry.getKey());
          }
        }

        if (removeThrownException)
          thrownIter.remove();
      }
    }

    for (SourceTypeReference exceptionCaught : exceptionsPossiblyCaught)
      allCatchableExceptions.remove(exceptionCaught);

    // A checked exception that is caught but never thrown is an error, except for Exception and Throwable.
    for (SourceTypeReference catchableException : allCatchableExceptions.keySet())
    {
      JavaType exceptionType = catchableException.getResolvedType();

      if (!compiler.isUncheckedException(exceptionType))
      {
        if (!"java.lang.Exception".equals(exceptionType.getRawName()) && !"java.lang.Throwable".equals(exceptionType.getRawName()))
          compiler.error((Sym)catchableException, (short)117, exceptionType);
      }
    }
  }

  /**
   * This method pushes a new context of the given kind.
   *
   * @param kind the kind of new context
   * @param sym the symbol the new context represents
   * @return the pushed context
   */
  private Context pushContext(ContextKind kind, Sym sym)
  {
    Context previousContext = contextStack.isEmpty() ? null : contextStack.peek();
    boolean isChildContext = kind.isChildContextKind();
    Context context;

    if (isChildContext)
    {
      ChildContext childContext;

      if (cachedChildContexts.isEmpty())
      {
        childContext = new ChildContext(assignedVariables, multipleAssignedVariables);
      }
      else
      {
        childContext = cachedChildContexts.pop();
        childContext.reinit();
        childContext.setAssignedVariables(assignedVariables);
        childContext.multipleAssignedVariables = multipleAssignedVariables;
      }

      context = childContext;

      // A branch that is never taken because of a constant if condition does not report assignment errors.
      if (previousContext != null && previousContext.kind == ContextKind.IF)
      {
        Boolean constantValue = getConstantValue((Stmt)previousContext.sym);

        if (constantValue != null)
        {
          if (!constantValue.booleanValue() && kind == ContextKind.IF_BODY)
            context.suppressAssignErrors = true;
          else if (constantValue.booleanValue() && kind == ContextKind.ELSE)
            context.suppressAssignErrors = true;
        }
      }
    }
    else
    {
      if (cachedContexts.isEmpty())
      {
        context = new Context();
      }
      else
      {
        context = cachedContexts.pop();
        context.reinit();
      }
    }

    context.kind = kind;
    context.sym = sym;

    if (previousContext != null)
      context.suppressAssignErrors |= previousContext.suppressAssignErrors;

    switch (context.kind)
    {
      case CLASS:
      case CONSTRUCTOR:
      case LAMBDA_EXPRESSION:
      case METHOD:
        context.multipleAssignedVariables = new FixedBitSet(multipleAssignedVariables);
        break;
    }

    assignedVariables.resize(variableCount);
    multipleAssignedVariables.resize(variableCount);
    contextStack.push(context);
    return context;
  }

  /**
   * This method pops the current context, which must be of the given kind.
   *
   * @param targetKind the expected kind of the current context
   * @return the popped context, or null if the stack is empty or the kind does not match
   */
  private Context popContext(ContextKind targetKind)
  {
    if (contextStack.isEmpty())
    {
      if (checkCorrectPopContext)
        throw new IllegalStateException("Pop Context Failure: Empty Stack");

      return null;
    }

    Context context = contextStack.pop();

    if (context.kind != targetKind)
    {
      if (checkCorrectPopContext)
        throw new IllegalStateException("Pop Context Failure: Incorrect Kind");

      return null;
    }

    assignedVariables.resize(variableCount);
    multipleAssignedVariables.resize(variableCount);

    if (context.isChildContext())
    {
      ChildContext childContext = (ChildContext)context;

      // Swap the child's assignments with the state at the time.
      FixedBitSet childAssigned = assignedVariables;
      assignedVariables = childContext.assignedVariables;
      childContext.assignedVariables = childAssigned;

      FixedBitSet childMultipleAssigned = multipleAssignedVariables;
      multipleAssignedVariables = childContext.multipleAssignedVariables;
      childContext.multipleAssignedVariables = childMultipleAssigned;
      
      if (!contextStack.isEmpty())
      {
        Context parent = contextStack.peek();
        parent.addChildContext(childContext);
      }

      return childContext;
    }
    else
    {
      cachedContexts.push(context);

      // Restore the multiple assigned set saved when the context was pushed.
      switch (context.kind)
      {
        case CLASS:
        case CONSTRUCTOR:
        case LAMBDA_EXPRESSION:
        case METHOD:
          multipleAssignedVariables = context.multipleAssignedVariables;
          break;
      }
    }

    if (context.kind == ContextKind.METHOD ||
        context.kind == ContextKind.CLASS ||
        context.kind == ContextKind.LAMBDA_EXPRESSION)
    {
      return context;
    }

    handlePoppedContext(context);
    return context;
  }

  /**
   * This method merges certain information about the poppedContext and its
   * child contexts into the parent context on the top of the stack.
   *
   * @param context the context being popped
   */
  private void handlePoppedContext(Context context)
  {
    if (context.childContexts != null)
    {
      FixedBitSet childrenAssigned = null;
      FixedBitSet childrenMultipleAssigned = null;
      Boolean casesCanReachNext = null;
      Boolean casesRelaxedCanReachNext = null;
      boolean hasDefaultCase = false;
      boolean hasDefaultCaseThatCanReachNext = false;
      boolean hasDefaultCaseThatRelaxedCanReachNext = false;
      boolean caseHasReachableBreak = false;
      boolean caseHasRelaxedReachableBreak = false;
      FixedBitSet casePossiblyAssigned = null;
      FixedBitSet casePossiblyMultipleAssigned = null;

      for (int x = 0; x < context.childContexts.size(); x++)
      {
        boolean ignore;
        ChildContext child = context.childContexts.get(x);

        // The child context can be reused once it has been merged.
        cachedChildContexts.push(child);

        // Track the default case and whether the case bodies can complete normally.
        if (child.kind == ContextKind.CASE_BODY)
        {
          if (child.isDefaultCase)
          {
            hasDefaultCase = true;
            hasDefaultCaseThatCanReachNext = child.canReachNext;
            hasDefaultCaseThatRelaxedCanReachNext = child.relaxedCanReachNext;
          }

          if (child.hasReachableBreak)
            caseHasReachableBreak = true;

          if (child.hasRelaxedReachableBreak)
            caseHasRelaxedReachableBreak = true;

          if (casesCanReachNext == null)
            casesCanReachNext = child.canReachNext;
          else
            casesCanReachNext |= child.canReachNext;

          if (casesRelaxedCanReachNext == null)
            casesRelaxedCanReachNext = child.relaxedCanReachNext;
          else
            casesRelaxedCanReachNext |= child.relaxedCanReachNext;
        }

        // Check to see if the variables were possibly assigned to control a following block.
        FixedBitSet possiblyAssigned = possiblyAssigneds == null ? null : possiblyAssigneds.remove(child.sym);

        if (possiblyAssigned != null)
        {
          if (casePossiblyAssigned == null)
            casePossiblyAssigned = possiblyAssigned;
          else
            casePossiblyAssigned.and(possiblyAssigned);
        }

        FixedBitSet possiblyMultipleAssigned = possiblyMultipleAssigneds == null ? null : possiblyMultipleAssigneds.remove(child.sym);

        if (possiblyMultipleAssigned != null)
        {
          if (casePossiblyMultipleAssigned == null)
            casePossiblyMultipleAssigned = possiblyMultipleAssigned;
          else
            casePossiblyMultipleAssigned.and(possiblyMultipleAssigned);
        }

        ignore = !child.canReachNext;
        ignore |= child.kind == ContextKind.FINALLY;

        if (child.kind == ContextKind.CATCH)
        {
          // A catch only counts as a completion path if it could catch an exception thrown in the try block.
          if (catchesThatCaughtExceptions == null || !catchesThatCaughtExceptions.remove(child.sym))
            ignore = true;
        }

        // The branches of an if statement are merged in endIfStatement().
        ignore |= context.kind == ContextKind.IF;

        if (!ignore)
        {
          if (child.kind == ContextKind.CASE_BODY)
          {
            // The case body logic is treated differently than other logic. A break or continue in the case body will give a false indication that the variable is assigned in the parent context.
            if (casePossiblyAssigned == null)
              casePossiblyAssigned = child.assignedVariables;
            else
              casePossiblyAssigned.and(child.assignedVariables);

            if (casePossiblyMultipleAssigned == null)
              casePossiblyMultipleAssigned = child.multipleAssignedVariables;
            else
              casePossiblyMultipleAssigned.and(child.multipleAssignedVariables);
          }
          else
          {
            // This uses the lowest common denominator of assignments of the normal completion paths.
            if (childrenAssigned == null)
            {
              childrenAssigned = child.assignedVariables;
            }
            else
            {
              childrenAssigned.and(child.assignedVariables);
            }

            if (childrenMultipleAssigned == null)
            {
              childrenMultipleAssigned = child.multipleAssignedVariables;
            }
            else
            {
              childrenMultipleAssigned.and(child.multipleAssignedVariables);
            }
          }
        }
      }

      // This needs to be cleared because it could be a huge amount of recycled information.
      context.childContexts.clear();

      if (childrenAssigned != null)
        assignedVariables.or(childrenAssigned);

      if (childrenMultipleAssigned != null)
        multipleAssignedVariables.or(childrenMultipleAssigned);

      // Merge the results of the case bodies of a switch statement.
      if (casesCanReachNext != null)
      {
        if (casePossiblyAssigned != null)
          assignedVariables = casePossiblyAssigned;

        if (casePossiblyMultipleAssigned != null)
          multipleAssignedVariables = casePossiblyMultipleAssigned;

        if (caseHasReachableBreak)
          casesCanReachNext = true;

        if (caseHasRelaxedReachableBreak)
          casesRelaxedCanReachNext = true;

        if (hasDefaultCaseThatCanReachNext || !hasDefaultCase)
          casesCanReachNext = true;

        if (hasDefaultCaseThatRelaxedCanReachNext || !hasDefaultCase)
          casesRelaxedCanReachNext = true;

        context.canReachNext &= casesCanReachNext.booleanValue();
        context.relaxedCanReachNext &= casesRelaxedCanReachNext.booleanValue();
      }
    }

    if (!contextStack.isEmpty())
    {
      Context parent = contextStack.peek();

      if (context.kind == ContextKind.FINALLY)
      {
        // For finally, if it couldn't complete normally, the parent can't complete normally.
        if (!context.canReachNext)
          parent.canReachNext = false;

        if (!context.relaxedCanReachNext)
          parent.relaxedCanReachNext = false;
      }
      else
      {
        parent.canReachNext &= context.canReachNext;
        parent.relaxedCanReachNext &= context.relaxedCanReachNext;
      }
    }
  }

  /**
   * This event is used to mark a variable as being assigned.
   *
   * @param variable the variable intended for assignment
   * @param expr the expression holding the usage
   * @return false, if an error occurred
   */
  private boolean assignVariable(SourceVariable variable, SourceExpression expr)
  {
    Integer index = variableToIndex.get(variable);

    if (index != null)
    {
      if (contextStack.isEmpty())
        return false;

      Context context = contextStack.peek();

      if (context.canReachNext)
      {
        boolean isFinal = variable.isFinal() || definitelyAssignedFinals.get(index.intValue());
        boolean isAlreadyAssigned = assignedVariables.get(index);

        if (isFinal && isAlreadyAssigned && !context.suppressAssignErrors)
        {
          Sym errorSym = expr == null ? (Sym)variable : (Sym)expr;
          short errorCode = definitelyAssignedFinals.get(index.intValue()) ? (short)91 : (short)89;

          compiler.error(errorSym, errorCode, variable.getName());
        }

        if (isAlreadyAssigned)
          multipleAssignedVariables.set(index);
        else
          assignedVariables.set(index);
      }
    }

    return true;
  }

  /**
   * This event is used to mark a parameter as being assigned.
   *
   * @param parameter the parameter potentially being assigned
   */
  private void assignParameter(SourceVariable parameter)
  {
    Integer index = variableToIndex.get(parameter);

    if (index != null)
    {
      assignedVariables.set(index);
      boolean isFinal = parameter.isFinal();

      // A catch parameter of a multi-catch clause is implicitly final.
      if (!isFinal && (parameter.getSymbolKind() == 28))
      {
        SourceCatchParameter catchParameter = (SourceCatchParameter)parameter;

        if (catchParameter.getSourceTypes().size() > 1)
          isFinal = true;
      }

      if (isFinal)
        definitelyAssignedFinals.set(index);
    }
  }

  /**
   * This event is used to determine whether a use of a field in the current
   * context must be checked for definite assignment.
   *
   * @param field the field being used
   * @return true, if the use must be checked
   */
  private boolean checkFieldUsage(Sym field)
  {
    int x = contextStack.size() - 1;

    while (x >= 0)
    {
      Context parent = contextStack.get(x);

      switch (parent.kind)
      {
        case METHOD:

          return false;

        case LAMBDA_EXPRESSION:

          return false;

        case CONSTRUCTOR:

          // Only instance fields are checked in constructors.
          return !field.isStatic();

        case CLASS:

          x = -1;
          break;

        case INITIALIZER:

          // In a static initializer only static fields are checked.
          if (parent.sym.isStatic())
            return field.isStatic();

          return true;

        case FIELD_DECLARATION:

          if (field.getParentSym() == parent.sym)
            return true;

          return false;
      }

      x--;
    }

    return false;
  }

  /**
   * This event is used to mark a variable as being used.
   *
   * @param variable the variable intended to be used
   * @param expr the expression holding the usage
   * @return false, if an error occurred
   */
  public boolean useVariable(SourceVariable variable, SourceExpression expr)
  {
    if (contextStack.isEmpty())
      return false;

    Context context = contextStack.peek();

    if (!context.canReachNext)
      return true;

    if (variable.getSymbolKind() == 10)
    {
      if (!checkFieldUsage((Sym)variable))
        return true;
    }

    Integer index = variableToIndex.get(variable);

    if (index != null)
    {
      if (context.canReachNext && !assignedVariables.get(index))
      {
        // An error is generated if the variable was not assigned, unless assignment errors are suppressed.
        if (!context.suppressAssignErrors)
          compiler.error((Sym)expr, (short)90, variable.getName());
      }

      // Fields need no further check. A non-final variable used within an anonymous class
      // or a lambda expression declared inside the variable's owner is an error.
      if (variable.getSymbolKind() == 10)
        return true;
      else if (!variable.isFinal())
      {
        // From Java SE 8 on, variables that are effectively final may be used.
        if (isJdk8OrAbove)
        {
          if (!multipleAssignedVariables.get(index))
            return true;
        }

        SourceElement variableOwner = null;

        switch (variable.getSymbolKind())
        {
          case 17:

            variableOwner = ((SourceLocalVariable)variable).getOwningBlock();
            break;

          case 13:

            variableOwner = CommonUtilities.getEnclosingMethod(variable);
            break;

          case 31:

            variableOwner = ((SourceLambdaParameter)variable).getOwningLambdaExpression();
            break;
        }

        if (variableOwner != null)
        {
          for (SourceElement parent = expr; parent != null && parent != variableOwner; parent = parent.getParent())
          {
            // Ensure the class declaration is not an intervening anonymous class.
            if (parent.getSymbolKind() == 3 && ((SourceClass)parent).isAnonymousClass())
            {
              if (isJdk8OrAbove)
                compiler.error((Sym)expr, (short)103, variable.getName());
              else
                compiler.error((Sym)expr, (short)70, variable.getName());

              return true;
            }

            if (parent.getSymbolKind() == 79)
            {
              compiler.error((Sym)expr, (short)103, variable.getName());
              return true;
            }
          }

          return true;
        }
      }
    }

    return true;
  }

  /**
   * Context holds the information about the current circumstances during code
   * analysis.
   */
  private static class Context
  {
    /** The flow analysis symbol that this context represents. */
    Sym sym;

    /** List of children flow analysis contexts. */
    List<ChildContext> childContexts;

    /** This is the kind of flow analysis context to which this context refers. */
    ContextKind kind;

    /** If true, this can reach the next statement. */
    boolean canReachNext = true;

    /** If true, this can reach the next statement under the relaxed check. */
    boolean relaxedCanReachNext = true;

    /** If true, then this context can be left by a reachable break. */
    boolean hasReachableBreak;

    /** If true, then this context can be left by a relaxed reachable break. */
    boolean hasRelaxedReachableBreak;

    /** If true, then assign errors should be suppressed. */
    boolean suppressAssignErrors;

    /** This set holds the multiple assigned variables saved by an upper level context or shared by a child context. */
    FixedBitSet multipleAssignedVariables;

    /**
     * Returns this context back to a newly created state.
     */
    void reinit()
    {
      if (childContexts != null)
      {
        childContexts.clear();
        childContexts = null;
      }

      canReachNext = true;
      relaxedCanReachNext = true;
      hasReachableBreak = false;
      hasRelaxedReachableBreak = false;
      suppressAssignErrors = false;
    }

    /**
     * Returns if this instance of a child context.
     *
     * @return false
     */
    boolean isChildContext()
    {
      return false;
    }

    /**
     * Add a child context to this context. This is done when the child
     * context is popped, so its assignment information can later be merged
     * into the parent.
     *
     * @param childContext the child context to add
     */
    void addChildContext(ChildContext childContext)
    {
      if (childContexts == null)
        childContexts = new ArrayList<ChildContext>();

      childContexts.add(childContext);
    }
  }

  /**
   * This is the context for blocks that have dual logic flows, like try-catch,
   * case bodies, etc.
   */
  private static class ChildContext extends Context
  {
    /** Holds assignments that definitely have occurred that concern flow analysis from a previous context. */
    FixedBitSet assignedVariables;

    /** If true, this case body has a default label. */
    boolean isDefaultCase;

    /**
     * Constructor.
     *
     * @param assignedVariables the assignedVariables from the parent context
     * @param multipleAssignedVariables the multipleAssignedVariables set of the parent context
     */
    ChildContext(FixedBitSet assignedVariables, FixedBitSet multipleAssignedVariables)
    {
      super();
      setAssignedVariables(assignedVariables);
      this.multipleAssignedVariables = multipleAssignedVariables;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void reinit()
    {
      super.reinit();
      isDefaultCase = false;
    }

    /**
     * Sets the assigned variable for this child context.
     *
     * @param assignedVariables the assignments that have definitely occurred
     */
    void setAssignedVariables(FixedBitSet assignedVariables)
    {
      this.assignedVariables = new FixedBitSet(assignedVariables);
    }

    /**
     * {@inheritDoc}
     *
     * @return returns true
     */
    @Override
    boolean isChildContext()
    {
      return true;
    }
  }

  /**
   * This is a temporary data structure for efficiently storing and looking up
   * set members based on integral ordering.
   */
  private static class FixedBitSet
  {
    /** The size of the bit set. */
    private int size;

    /** Integer array to hold the fields of the bit set. */
    private int[] pieces;

    /**
     * Constructor.
     *
     * @param size the initial size of the bit set
     */
    FixedBitSet(int size)
    {
      this.size = size;

      if (size == 0)
        pieces = new int[0];
      else
        pieces = new int[(((size - 1) >> 5) + 1)];
    }

    /**
     * Constructor for cloning.
     *
     * @param other the set to clone
     */
    FixedBitSet(FixedBitSet other)
    {
      this(other.size);
      or(other);
    }

    /**
     * Returns a boolean value in this bit set.
     *
     * @param bitIndex the index which must be non-negative and less than this bit set's size
     * @return the value of the bit at the given index
     */
    public boolean get(int bitIndex)
    {
      if (bitIndex >= 0 && bitIndex < size)
      {
        int pieceIndex = bitIndex >> 5;
        int subIndex = bitIndex - ((bitIndex >> 5) << 5);
        return (pieces[pieceIndex] & (1 << subIndex)) != 0;
      }

      throw new IndexOutOfBoundsException("bitIndex: " + bitIndex);
    }

    /**
     * Set the boolean value in this bit set.
     *
     * @param bitIndex the index on which to set the bit, which must be non-negative and less than this bit set's size
     */
    public void set(int bitIndex)
    {
      set(bitIndex, true);
    }

    /**
     * Set the boolean value in this bit set.
     *
     * @param bitIndex the index on which to set the bit, which must be non-negative and less than this bit set's size
     * @param value the boolean value
     */
    public void set(int bitIndex, boolean value)
    {
      if (bitIndex >= 0 && bitIndex < size)
      {
        int pieceIndex = bitIndex >> 5;
        int subIndex = bitIndex - ((bitIndex >> 5) << 5);

        if (value)
          pieces[pieceIndex] |= (1 << subIndex);
        else
          pieces[pieceIndex] &= ~(1 << subIndex);

        return;
      }

      throw new IndexOutOfBoundsException("bitIndex: " + bitIndex);
    }

    /**
     * Sets the size of this bit set. If the new size is larger, then false values are appended.
     *
     * @param newSize the new size of the bit set
     */
    void resize(int newSize)
    {
      if (newSize == size)
        return;

      int oldSize = size;
      size = newSize;

      if (newSize > oldSize)
      {
        if (newSize > pieces.length << 5)
        {
          int[] oldPieces = pieces;
          pieces = new int[(newSize >> 5) + 1];

          for (int x = 0; x < oldPieces.length; x++)
            pieces[x] = oldPieces[x];
        }

        for (int x = oldSize; x < newSize; x++)
          set(x, false);
      }
    }

    /**
     * Prunes the bit set by eliminating information in the result that is
     * invalid as indicated by the other set.
     *
     * @param other the other set that can contribute information to the result
     */
    void and(FixedBitSet other)
    {
      int len = Math.min(size, other.size);

      if (len > 0)
      {
        int pieceLen = (((len - 1) >> 5) + 1);

        for (int x = 0; x < pieceLen; x++)
          pieces[x] &= other.pieces[x];
      }
    }

    /**
     * Add information to result that is valid as indicated by the other set.
     *
     * @param other the other set that can contribute information to the result
     */
    void or(FixedBitSet other)
    {
      int len = Math.min(size, other.size);

      if (len > 0)
      {
        int pieceLen = (((len - 1) >> 5) + 1);

        for (int x = 0; x < pieceLen; x++)
          pieces[x] |= other.pieces[x];
      }
    }
  }

  /**
   * This is a test of the FixedBitSet implementation.
   *
   * @param args not used
   */
  public static void main(String[] args)
  {
    FixedBitSet bitset;

    bitset = new FixedBitSet(302);

    for (int x = 0; x < 302; x += 5)
    {
      bitset.set(x, true);

      if (!bitset.get(x))
        System.out.println("Bad x: " + x);
    }
  }

  /**
   * Each of these context kinds represent a scope being analyzed.
   */
  private enum ContextKind
  {
    BLOCK(false),
    BLOCK_STATEMENT(false),
    CLASS(false),
    CONSTRUCTORS(false),
    DO(false),
    DO_CONDITION(false),
    FIELD_DECLARATION(false),
    FINALLY(false),
    FOR(false),
    IF(false),
    INITIALIZER(false),
    LAMBDA_EXPRESSION(false),
    METHOD(false),
    SWITCH(false),
    SYNCHRONIZED(false),
    TRY(false),
    WHILE(false),
    CASE_BODY(true),
    CATCH(true),
    CONSTRUCTOR(true),
    ELSE(true),
    IF_BODY(true),
    TRY_BODY(true);

    /** This indicates if the context kind is a child context kind or not. */
    boolean isChildContext;

    /**
     * Constructor.
     *
     * @param isChildContext true, if this is the child context of a dual flow
     *        logic and analysis is easier if it is separate from the parent
     *        context.
     */
    ContextKind(boolean isChildContext)
    {
      this.isChildContext = isChildContext;
    }

    /**
     * Determines if this context kind is a child context.
     *
     * @return a boolean value
     */
    boolean isChildContextKind()
    {
      return isChildContext;
    }
  }
}
