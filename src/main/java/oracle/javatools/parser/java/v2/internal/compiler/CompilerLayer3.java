package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.internal.symbol.stmt.ForStmt;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * Compiles type references, and supports the statement checks of the layer
 * above with assignment and loop helpers.
 */
abstract class CompilerLayer3
  extends CompilerLayer3b
{
  public final JavaType resolve(TypeSym sym)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public final void compile(TypeSym sym)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns the element type of the collection of an enhanced for statement,
   * or null if it is not iterable.
   */
  JavaType getEnhancedLoopElementType(ForStmt sym)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns true if e is a class creation with diamond type arguments that
   * can be inferred so that rhsType is assignable to lhsType.
   */
  boolean allowDiamondSyntaxAssign(Expr e, JavaType rhsType, JavaType lhsType)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns true if e is a generic method call that becomes assignable to
   * lhsType once its type arguments are inferred from lhsType.
   */
  boolean allowAssignAfterInferringWithTargetType(Conversions.ConversionType conversionType, Expr e,
                                                  JavaType rhsType, JavaType lhsType)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * For a lambda or method reference e, returns the return type of the
   * functional method of lhsType; otherwise returns lhsType.
   */
  JavaType checkForLambdaLhs(Expr e, JavaType lhsType)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
