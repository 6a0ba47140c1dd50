package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.common.Value;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Utilities shared by the compiler layers and the compile contexts.
 */
abstract class CompilerUtilities
  extends InternalUtilities
{
  /**
   * Marks an operand that exists but could not be resolved. Callers compare
   * against it by identity only.
   */
  public static final JavaHasType kEmptyResult = Value.createValue(null);

  /**
   * Reports a symbol kind the compiler was not expecting.
   */
  protected static void panic(Sym sym)
  {
    panic(sym != null ? "Unexpected symbol kind " + sym.symKind : "Unexpected null symbol");
  }

  /**
   * Returns true for boolean and, through unboxing, java.lang.Boolean.
   */
  public static boolean isBooleanType(JavaType type)
  {
    return PrimitiveType.getPrimitiveType(0).equals(PrimitiveType.applyUnboxingConversion(type, null));
  }

  /**
   * Returns true for the void pseudo type. A null type is not void.
   */
  public static boolean isVoidType(JavaType type)
  {
    return type != null && PrimitiveType.getVoidType().equals(type);
  }

  /**
   * Returns true if sub grants less access than sup (public, protected,
   * package, private in decreasing order).
   */
  static boolean methodHasWeakerAccess(JavaMethod sub, JavaMethod sup)
  {
    return accessRank(sub) < accessRank(sup);
  }

  private static int accessRank(JavaMethod method)
  {
    if (method.isPublic())
      return 3;
    if (method.isProtected())
      return 2;
    if (method.isPrivate())
      return 0;
    return 1;
  }

  /**
   * Returns the least upper bound of the two types.
   */
  public static JavaType leastUpperBound(JavaProvider provider, JavaType one, JavaType two)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Returns true if m1 is more specific than m2 for the given argument types.
   */
  static boolean isMoreSpecific(JavaMethod m1, JavaMethod m2, JavaType[] argumentTypes, boolean allowBoxing, JavaProvider provider, JdkVersion jdkVersion)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * Reports an error with up to two data arguments; trailing null arguments
   * are dropped.
   */
  final void generateError(FileSym file, Sym cookie, short errorCode, Object data0, Object data1)
  {
    Object[] data;
    if (data1 != null)
      data = new Object[] { data0, data1 };
    else if (data0 != null)
      data = new Object[] { data0 };
    else
      data = EMPTY_OBJECT_ARRAY;
    generateErrorImpl(file, cookie, errorCode, data);
  }

  /**
   * Records a compile error located at the cookie in the file's compile errors.
   */
  final void generateErrorImpl(FileSym file, Sym cookie, short errorCode, Object[] data)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
