package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.common.Value;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.ErrorSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceError;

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
   * Returns the least upper bound of the two types: one of them when the
   * other is its subtype, else their nearest common superclass other than
   * Object, else their only nearest common interface, else Object. A
   * primitive and a reference type meet as the boxed primitive; null and the
   * null type give the other type.
   */
  public static JavaType leastUpperBound(JavaProvider provider, JavaType one, JavaType two)
  {
    if (one == null || PrimitiveType.getNullType().equals(one))
      return two;
    if (two == null || PrimitiveType.getNullType().equals(two))
      return one;
    if (one.isPrimitive() != two.isPrimitive())
    {
      if (one.isPrimitive())
        one = applyBoxingConversion(one, provider, null);
      else
        two = applyBoxingConversion(two, provider, null);
      if (one == null || two == null)
        return null;
    }
    if (isSubtypeOf(two, one))
      return one;
    if (isSubtypeOf(one, two))
      return two;
    if (one.isPrimitive())
      return null;
    for (JavaType superclass = one.getSuperclass(); superclass != null; superclass = superclass.getSuperclass())
    {
      if ("java.lang.Object".equals(superclass.getRawName()))
        break;
      if (isSubtypeOf(two, superclass))
        return superclass;
    }
    // the common interfaces that no other common interface extends
    List<JavaType> common = new ArrayList<JavaType>();
    for (JavaType type : one.getHierarchy())
    {
      if (!type.isInterface() || !isSubtypeOf(two, type))
        continue;
      boolean minimal = true;
      for (Iterator<JavaType> iter = common.iterator(); iter.hasNext();)
      {
        JavaType other = iter.next();
        if (isSubtypeOf(other, type))
        {
          minimal = false;
          break;
        }
        if (isSubtypeOf(type, other))
          iter.remove();
      }
      if (minimal)
        common.add(type);
    }
    if (common.size() == 1)
      return common.get(0);
    return provider != null ? provider.getClass("java.lang.Object") : null;
  }

  /**
   * Returns true if m1 is more specific than m2 for the given argument types:
   * each parameter type of m1 converts to the parameter type of m2 at the
   * same position, with boxing when allowed. Two variable arity methods
   * called with a variable argument list compare their parameter types
   * expanded to the length of the longest list; the parameters of a generic
   * m2 are also compared by erasure.
   */
  static boolean isMoreSpecific(JavaMethod m1, JavaMethod m2, JavaType[] argumentTypes, boolean allowBoxing, JavaProvider provider, JdkVersion jdkVersion)
  {
    JavaType[] types1 = m1.getParameterTypes();
    JavaType[] types2 = m2.getParameterTypes();
    int argumentCount = argumentTypes != null ? argumentTypes.length : 0;
    if (m1.isVarargs() && m2.isVarargs() && !isFixedArityCall(types1, types2, argumentTypes))
    {
      int count = Math.max(Math.max(types1.length, types2.length), argumentCount);
      types1 = expandVarargs(types1, count);
      types2 = expandVarargs(types2, count);
    }
    if (types1.length != types2.length)
      return false;
    boolean sameParameters = true;
    for (int i = 0; i < types1.length; i++)
    {
      JavaType one = types1[i];
      JavaType two = types2[i];
      if (one == null || two == null)
        return false;
      sameParameters &= one.equals(two);
      if (applyMethodConversion(one, two, allowBoxing, provider, jdkVersion))
        continue;
      if (!m2.hasTypeParameters() ||
          !applyMethodConversion(one.getTypeErasure(), two.getTypeErasure(), allowBoxing, provider, jdkVersion))
        return false;
    }
    // Of two methods with the same parameters (such as the functional
    // methods a lambda may implement) one returning a value is more specific
    // than one returning void.
    return !sameParameters || !isVoidType(m1.getReturnType()) || isVoidType(m2.getReturnType());
  }

  /**
   * Returns true if the arguments fill both parameter lists with an array
   * (or null) in the last position.
   */
  private static boolean isFixedArityCall(JavaType[] types1, JavaType[] types2, JavaType[] argumentTypes)
  {
    if (argumentTypes == null || argumentTypes.length == 0)
      return false;
    int count = argumentTypes.length;
    if (types1.length != count || types2.length != count)
      return false;
    JavaType last = argumentTypes[count - 1];
    return last == null || last.isArray() || PrimitiveType.getNullType().equals(last);
  }

  /**
   * Returns the parameter types with the component type of the variable
   * arity parameter in its place and repeated up to count.
   */
  private static JavaType[] expandVarargs(JavaType[] types, int count)
  {
    if (types.length == 0)
      return types;
    JavaType last = types[types.length - 1];
    JavaType component = last != null && last.isArray() ? last.getComponentType() : last;
    JavaType[] expanded = new JavaType[Math.max(count, types.length - 1)];
    System.arraycopy(types, 0, expanded, 0, types.length - 1);
    for (int i = types.length - 1; i < expanded.length; i++)
      expanded[i] = component;
    return expanded;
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
    ErrorSym errorSym = (ErrorSym) SymFactory.createNode(file, 8);
    errorSym.symFile = file;
    errorSym.symKind = 8;
    errorSym.symStart = cookie.symStart;
    errorSym.symEnd = cookie.symEnd;
    if (cookie.symStart < 0)
    {
      // a node with offsets of its own and no tokens (doc comment nodes)
      errorSym.setStartOffset(cookie.getStartOffset());
      errorSym.setEndOffset(cookie.getEndOffset());
    }
    errorSym.errorCode = errorCode;
    errorSym.errorRefData = data;
    errorSym.setErrorMessageArguments(getErrorArguments(errorCode, data));
    List<SourceError> errors = file.getCompileErrors();
    synchronized (errors)
    {
      // a node reached twice (such as the type shared by the variables of a
      // declaration) reports its error once
      for (SourceError error : errors)
      {
        ErrorSym other = (ErrorSym) error;
        if (other.errorCode == errorCode && other.getStartOffset() == errorSym.getStartOffset() &&
            other.getEndOffset() == errorSym.getEndOffset() && other.getErrorMessage().equals(errorSym.getErrorMessage()))
          return;
      }
      errors.add(errorSym);
    }
  }

  /**
   * Returns the texts for the {0} and {1} of the message. A method not found
   * (60) or abstract (99) shows as its name with the argument types, in the
   * type searched or the name given for it; a member not found (59) in the
   * type or the name given for it.
   */
  private static String[] getErrorArguments(short errorCode, Object[] data)
  {
    int count = data.length;
    if (count == 0)
      return null;
    switch (errorCode)
    {
      case 60:
      case 99:
        return new String[] {
          getErrorText(data[0]) + (count > 1 ? getErrorText(data[1]) : "()"),
          count > 3 && data[3] != null ? getErrorText(data[3]) : count > 2 ? getErrorText(data[2]) : null };
      case 59:
        return new String[] { getErrorText(data[0]), count > 2 ? getErrorText(data[2]) : count > 1 ? getErrorText(data[1]) : null };
      default:
        return count == 1 ? new String[] { getErrorText(data[0]) } : new String[] { getErrorText(data[0]), getErrorText(data[1]) };
    }
  }

  /**
   * Returns the text of one data argument of an error.
   */
  private static String getErrorText(Object data)
  {
    if (data == null)
      return "?";
    if (data instanceof String)
      return (String) data;
    if (data instanceof JavaType)
      return ((JavaType) data).getQualifiedName();
    if (data instanceof JavaType[])
    {
      StringBuilder text = new StringBuilder("(");
      JavaType[] types = (JavaType[]) data;
      for (int i = 0; i < types.length; i++)
      {
        if (i > 0)
          text.append(", ");
        text.append(getErrorText(types[i]));
      }
      return text.append(')').toString();
    }
    if (data instanceof JavaMethod)
    {
      JavaMethod method = (JavaMethod) data;
      String name = method.getName();
      if (method.isConstructor() && method.getOwningClass() != null)
        name = method.getOwningClass().getName();
      return name + getErrorText(method.getParameterTypes());
    }
    if (data instanceof JavaMember)
      return ((JavaMember) data).getName();
    if (data instanceof JavaVariable)
      return ((JavaVariable) data).getName();
    if (data instanceof JavaPackage)
      return ((JavaPackage) data).getQualifiedName();
    if (data instanceof Character)
    {
      short keyword = accessModifierToKeyword(((Character) data).charValue());
      if (keyword > 0)
        return kw2text(keyword);
    }
    return String.valueOf(data);
  }
}
