/*
 * Sets up a compiler layer from a provider, JDK version, forgiving flag and optional scope, and
 * passes flow-analysis events on to a list of FlowAnalysisListener callbacks. startFlowAnalysis
 * installs a private copy of the listeners. Each start, end or event method then calls the
 * matching callback on every listener still in that list, in list order, and endFlowAnalysis
 * clears the remaining listeners and empties the list. A listener whose callback returns false is
 * dropped at once and gets no further events, including the end event that matches a start it
 * already received. Before startFlowAnalysis, or after endFlowAnalysis, the list is empty and
 * every dispatch method does nothing.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.FlowAnalysisListener;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceWrapperExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatementLabel;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;

/**
 * Final, so the dispatch methods below cannot be overridden. The provider, jdkVersion,
 * flag_forgiving and compilerContext members that the constructor sets are inherited from
 * CompilerLayer5.
 */
public final class CompilerDriver extends CompilerLayer5 {
	
  /**
   * Only stores its arguments and runs no analysis. When the provider is null, construction still
   * goes on after the stack trace is printed.
   */
  public CompilerDriver(JavaProvider provider, JdkVersion jdkVersion, boolean forgiving, Sym scope) {
	// Report where a driver is being created without a provider.
	if(provider==null)
		new RuntimeException().printStackTrace();
    setProvider(provider);
    this.jdkVersion = jdkVersion;
    flag_forgiving = forgiving;
    // A CompilerContext bound to this driver and the given scope is built only when a scope is
    // supplied. With a null scope this constructor leaves compilerContext untouched.
    if (scope != null) {
      compilerContext = new CompilerContext(this, scope);
    }
  }
  
  // Listeners whose callback returns false are removed and cleared.
  private List<FlowAnalysisListener> flowAnalysisListeners = Collections.emptyList();

  /**
   * Copies the caller's list into a new ArrayList, so removals during dispatch go through
   * Iterator.remove on a list this class owns and never change the caller's list, which may be
   * unmodifiable. A null argument keeps the current list. That list is empty unless an earlier run
   * was never closed with endFlowAnalysis, in which case the old listeners keep receiving events.
   */
  public void startFlowAnalysis(List<FlowAnalysisListener> flowAnalysisListeners) {
    if (flowAnalysisListeners != null) {
      this.flowAnalysisListeners = new ArrayList<FlowAnalysisListener>(flowAnalysisListeners);
    }
  }

  /**
   * Clears only the listeners still in the list; any dropped earlier were cleared when they were
   * removed. A listener added once is therefore cleared exactly once per run. The fresh ArrayList
   * leaves later dispatch calls with nothing to notify until startFlowAnalysis runs again.
   */
  public void endFlowAnalysis() {
    for (FlowAnalysisListener listener : flowAnalysisListeners) {
      listener.clear();
    }
    flowAnalysisListeners = new ArrayList<FlowAnalysisListener>();
  }

  /**
   * The explicit Iterator lets a listener be removed while the loop is running; removing through
   * the list inside a for-each would throw ConcurrentModificationException. Example: with
   * listeners [A, B, C], if B.startClass returns false, B is removed and cleared, C still gets
   * startClass in the same pass, and every later event goes only to A and C. Every dispatch method
   * below follows this same loop.
   */
  public void startClassFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      // A false return drops the listener. It is taken out of the list before clear() runs, so
      // nothing in this driver calls it again during the run.
      if (!listener.startClass(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Pairs with startClassFlowAnalysis. A listener dropped by startClass, or by any event inside
   * the class, never receives this call, so listeners cannot rely on balanced start and end
   * callbacks.
   */
  public void endClassFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endClass(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets the static initializers of a class and passes the class itself, not each initializer.
   */
  public void startStaticInitializersFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startStaticInitializers(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endStaticInitializersFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endStaticInitializers(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Unlike the static-initializer bracket, this passes the individual SourceClassInitializer
   * rather than its enclosing class.
   */
  public void startInitializerFlowAnalysis(SourceClassInitializer sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startInitializer(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Closes the startInitializerFlowAnalysis bracket for the same initializer; only listeners that
   * survived everything since the start see it.
   */
  public void endInitializerFlowAnalysis(SourceClassInitializer sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endInitializer(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets the constructors of a class and, like the static-initializer pair, passes the class
   * rather than each constructor.
   */
  public void startConstructorsFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startConstructors(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endConstructorsFlowAnalysis(SourceClass sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endConstructors(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets a whole field declaration. Each variable in it is reported separately through
   * declareFieldFlowAnalysis.
   */
  public void startFieldDeclarationFlowAnalysis(SourceFieldDeclaration sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startFieldDeclaration(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endFieldDeclarationFlowAnalysis(SourceFieldDeclaration sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endFieldDeclaration(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets one method.
   */
  public void startMethodFlowAnalysis(SourceMethod sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startMethod(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endMethodFlowAnalysis(SourceMethod sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endMethod(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets one lambda expression.
   */
  public void startLambdaExpressionFlowAnalysis(SourceLambdaExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startLambdaExpression(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endLambdaExpressionFlowAnalysis(SourceLambdaExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endLambdaExpression(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets one block.
   */
  public void startBlockFlowAnalysis(SourceBlock sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startBlock(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endBlockFlowAnalysis(SourceBlock sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endBlock(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Gives each listener the field variable and its initializer expression in one callback, so the
   * declaration and the value it starts with can be handled together.
   */
  public void declareFieldFlowAnalysis(SourceFieldVariable sym, SourceExpression initializer) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.declareField(sym, initializer)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * The local-variable counterpart of declareFieldFlowAnalysis: the variable and its initializer
   * arrive together.
   */
  public void declareLocalVariableFlowAnalysis(SourceLocalVariable sym, SourceExpression initializer) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.declareLocalVariable(sym, initializer)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Reports a switch label to each listener as a single event with no matching end call.
   */
  public void switchLabelFlowAnalysis(SourceSwitchLabel sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.switchLabel(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Reports a statement label as a single event with no matching end call.
   */
  public void statementLabelFlowAnalysis(SourceStatementLabel sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.statementLabel(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Each kind of variable read has its own event: local variable, field, formal parameter, catch
   * parameter and lambda parameter. Each passes the declared variable together with the expression
   * where it is used.
   */
  public void localVariableUsedFlowAnalysis(SourceLocalVariable localVariable, SourceSimpleNameExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.localVariableUsed(localVariable, sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Unlike the other used-variable events, the use site here is a general SourceExpression rather
   * than a SourceSimpleNameExpression.
   */
  public void fieldUsedFlowAnalysis(SourceFieldVariable sourceFieldVariable, SourceExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.fieldUsed(sourceFieldVariable, sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void parameterUsedFlowAnalysis(SourceFormalParameter sourceFieldVariable, SourceSimpleNameExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.parameterUsed(sourceFieldVariable, sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Passes the catch parameter together with the simple-name expression that reads it.
   */
  public void catchParameterUsedFlowAnalysis(SourceCatchParameter sourceCatchParameter, SourceSimpleNameExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.catchParameterUsed(sourceCatchParameter, sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Passes the lambda parameter together with the simple-name expression that reads it.
   */
  public void lambdaParameterUsedFlowAnalysis(SourceLambdaParameter sourceLambdaParameter, SourceSimpleNameExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.lambdaParameterUsed(sourceLambdaParameter, sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Brackets a single statement. Because blocks, methods and statements each have their own pair,
   * a listener sees these brackets nested in whatever order the caller emits them.
   */
  public void startStatementFlowAnalysis(SourceStatement sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startStatement(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endStatementFlowAnalysis(SourceStatement sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endStatement(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Reports a method call expression as a single event with no matching end call.
   */
  public void methodCalledFlowAnalysis(SourceMethodCallExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.methodCalled(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Reports a new-class expression as a single event with no matching end call.
   */
  public void newClassCreationFlowAnalysis(SourceNewClassExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.newClassCreation(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * The condition hooks pass the condition as a SourceWrapperExpression. Each start and end pair
   * brackets the condition of one if, while, do, switch or synchronized construct.
   */
  public void startIfConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startIfCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Ends the if-condition bracket opened by startIfConditionFlowAnalysis with the same expression.
   */
  public void endIfConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endIfCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Opens the bracket for a while condition.
   */
  public void startWhileConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startWhileCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endWhileConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endWhileCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Opens the bracket for a do condition, passed as the same wrapper type as the while condition.
   */
  public void startDoConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startDoCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endDoConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endDoCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Opens the bracket for a switch selector expression.
   */
  public void startSwitchConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startSwitchCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  public void endSwitchConditionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endSwitchCondition(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Opens the bracket for the expression of a synchronized statement.
   */
  public void startSynchronizedExpressionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.startSynchronizedExpression(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }

  /**
   * Once every listener has returned false, the list is empty, so this and every other dispatch
   * call only checks an empty iterator until endFlowAnalysis or startFlowAnalysis replaces the
   * list.
   */
  public void endSynchronizedExpressionFlowAnalysis(SourceWrapperExpression sym) {
    for (Iterator<FlowAnalysisListener> i = flowAnalysisListeners.iterator(); i.hasNext();) {
      FlowAnalysisListener listener = i.next();
      if (!listener.endSynchronizedExpression(sym)) {
        i.remove();
        listener.clear();
      }
    }
  }
}
