package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InvokeExpr;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;

/**
 * Resolves names, types and method calls, and lists names for code assist.
 */
abstract class CompilerLayer2
  extends CompilerLayer1
{
  /**
   * Resolves a simple, qualified or primitive type name seen from the scope.
   * @return the type, or null if unknown (no error is reported)
   */
  public JavaType resolveType(Sym scope, String name)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves a member type of lhs seen from the scope.
   */
  public JavaType resolveType(Sym scope, JavaType lhs, String name)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves the name of the expression, qualified by lhs when not null.
   */
  JavaHasType resolveName(Expr e, JavaHasType lhs, boolean ambiguous)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves a variable (or, if ambiguous, a type) name seen from the scope,
   * qualified by lhs when not null. Errors go to nameSym when it is not null.
   */
  public JavaHasType resolveName(Sym scope, JavaHasType lhs, Sym nameSym, String name, boolean ambiguous)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves a method call, or an explicit this/super constructor call.
   */
  JavaMethod resolveMethodCall(InvokeExpr e, JavaHasType lhs, JavaType[] typeArguments,
                               JavaHasType[] arguments, JavaType[] argumentTypes, boolean explicitConstructor)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves the constructor of target called by a class creation.
   */
  JavaMethod resolveMethodCall(InvokeExpr e, JavaType target, JavaType[] typeArguments,
                               JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves a method (or, for "&lt;init&gt;", a constructor) call seen from the scope.
   */
  public JavaMethod resolveMethodCall(Sym scope, InvokeExpr e, String name, JavaHasType lhs, JavaType[] typeArguments,
                                      JavaHasType[] arguments, JavaType[] argumentTypes)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns every method (or, for "&lt;init&gt;", constructor) a method reference
   * of this name may denote. Never null.
   */
  public List<JavaMethod> resolveMethod(Sym scope, String name, JavaHasType lhs, JavaType[] typeArguments)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns the innermost enclosing instance whose class is or extends
   * outerClass, or null in a static context.
   */
  JavaHasType resolveEnclosingScope(Sym cookie, JavaType outerClass)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Resolves the explicit type arguments given for the method.
   */
  JavaType[] resolveTypeArguments(Sym errorSym, JavaMethod method, List<SourceTypeArgument> typeArguments)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Checks the type arguments of a parameterized method against their bounds.
   */
  void checkTypeArguments(JavaMethod method)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns true if the type is java.lang.RuntimeException, java.lang.Error or
   * a subclass of one of them.
   */
  public boolean isUncheckedException(JavaType type)
  {
    for (JavaType superclass = type; superclass != null; superclass = superclass.getSuperclass())
    {
      String name = superclass.getRawName();
      if ("java.lang.RuntimeException".equals(name) || "java.lang.Error".equals(name))
        return true;
    }
    return false;
  }

  /**
   * Lists the names visible in a package for code assist.
   */
  void listNames(Sym scope, JavaPackage lhs, InputImpl in, OutputImpl out)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Lists the names visible from the scope, or as members of lhs, for code assist.
   */
  void listNames(Sym scope, JavaHasType lhs, InputImpl in, OutputImpl out)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
