package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AnnotateExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayAccessExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ArrayCreatorExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.AssignExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.InfixExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.IntersectionTypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.LiteralExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.QuestionExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypeExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.TypecastExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.UnaryExpr;
import oracle.javatools.parser.java.v2.internal.symbol.expr.WrapperExpr;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Compiles operators, literals, casts, arrays, parentheses and type expressions,
 * and checks thrown exceptions.
 */
abstract class CompilerLayer3a
  extends CompilerLayer2
{
  /**
   * Resolves the expression. The result may be a type when the expression
   * names one.
   */
  JavaHasType processExpression(Expr e)
  {
    return (e != null) ? (JavaHasType)e.resolve((CompilerDriver)this) : null;
  }

  /**
   * Resolves the expression and returns its type. A type name is reported
   * unless allowTypes is set.
   */
  JavaType processExpressionType(Expr e, boolean allowTypes)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Compiles the member type named by an inner class creation on lhsExpr.
   */
  protected abstract JavaType processInnerCreatorType(Expr lhsExpr, String name);

  /**
   * Checks that the checked exceptions thrown by the method are caught or
   * declared around the call.
   */
  void compileExceptions(Sym e, JavaMethod method)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Checks that the thrown type is a Throwable that is caught or declared
   * around the cookie.
   */
  void checkException(Sym cookie, JavaType thrown)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(UnaryExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(AssignExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(InfixExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(LiteralExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(QuestionExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(TypecastExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(ArrayAccessExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(ArrayCreatorExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(ListExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(WrapperExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaType resolve(TypeExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaType resolve(IntersectionTypeExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final JavaHasType resolve(AnnotateExpr e)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
