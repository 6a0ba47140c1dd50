package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.classfile.ClassFile.TypeAnnotation;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * A type reference read from a signature or descriptor, resolved through the
 * provider each time its type is asked for. The tag tells the form: 'L' a
 * class type (a VM name with '/' separators, the names of inner classes
 * after it and the type arguments of each), 'T' a type variable (looked up
 * in the type parameters of its scope and then of the scope's owners), '[' an
 * array, '*' an unbounded wildcard, '+' and '-' a bounded wildcard, and any
 * other letter a primitive type by its descriptor letter.
 * <p>
 * Type annotations are applied where the type path of each one leads: kind 0
 * steps into an array's component, 1 into a nested type, 2 into a wildcard's
 * bound and 3 into a type argument.
 */
public class SignatureHasType
{
  private final char tag;

  /**
   * The VM name of the outermost class for 'L', the variable name for 'T'.
   */
  private final String name;

  private final JavaProvider provider;

  /**
   * The component of an array, or the bound of a bounded wildcard.
   */
  private final SignatureHasType component;

  /**
   * For 'T': where the type variable is looked up.
   */
  private final JavaIsGeneric scope;

  /**
   * For 'L': the names of the inner classes after the outermost one; null
   * when there are none.
   */
  private List<String> innerNames;

  /**
   * For 'L': the type arguments of each class in the chain, outermost first;
   * null when there are none.
   */
  private List<List<SignatureHasType>> typeArguments;

  /**
   * A class type.
   *
   * @param tag 'L'
   * @param vmName the VM name, with '/' separators
   */
  public SignatureHasType(char tag, String vmName, JavaProvider provider)
  {
    this(tag, vmName, null, null, provider);
  }

  /**
   * A primitive type, by its descriptor letter.
   */
  public SignatureHasType(char primitiveTag, JavaProvider provider)
  {
    this(primitiveTag, null, null, null, provider);
  }

  private SignatureHasType(char tag, String name, SignatureHasType component, JavaIsGeneric scope,
                           JavaProvider provider)
  {
    this.tag = tag;
    this.name = name;
    this.component = component;
    this.scope = scope;
    this.provider = provider;
  }

  static SignatureHasType createTypeVariable(String name, JavaIsGeneric scope, JavaProvider provider)
  {
    return new SignatureHasType('T', name, null, scope, provider);
  }

  static SignatureHasType createArrayType(SignatureHasType componentType, JavaProvider provider)
  {
    return new SignatureHasType('[', null, componentType, null, provider);
  }

  /**
   * @param tag '*' for an unbounded wildcard, '+' for an upper and '-' for a
   *   lower bound
   */
  static SignatureHasType createWildcard(char tag, SignatureHasType bound, JavaProvider provider)
  {
    return new SignatureHasType(tag, null, bound, null, provider);
  }

  /**
   * Adds a type argument to the innermost class of the chain so far.
   */
  void addTypeArgument(SignatureHasType argument)
  {
    if (typeArguments == null)
    {
      typeArguments = new ArrayList<List<SignatureHasType>>();
    }
    int segment = getSegmentCount() - 1;
    while (typeArguments.size() <= segment)
    {
      typeArguments.add(null);
    }
    List<SignatureHasType> arguments = typeArguments.get(segment);
    if (arguments == null)
    {
      arguments = new ArrayList<SignatureHasType>();
      typeArguments.set(segment, arguments);
    }
    arguments.add(argument);
  }

  /**
   * Adds an inner class to the chain.
   */
  void pushInnerClass(String innerName)
  {
    if (innerNames == null)
    {
      innerNames = new ArrayList<String>();
    }
    innerNames.add(innerName);
  }

  private int getSegmentCount()
  {
    return innerNames == null ? 1 : innerNames.size() + 1;
  }

  private List<SignatureHasType> getTypeArguments(int segment)
  {
    if (typeArguments == null || segment >= typeArguments.size())
    {
      return null;
    }
    return typeArguments.get(segment);
  }

  // ---- resolved form --------------------------------------------------------

  /**
   * The resolved type, or null when it cannot be resolved.
   */
  public JavaType getResolvedType()
  {
    return resolve(null);
  }

  /**
   * The resolved type with type annotations applied.
   *
   * @param perTypeAnnotation runs parallel to typeAnnotations: the annotation
   *   made from an entry that applies to this reference, null for the others
   * @param typeAnnotations the type annotations of the class file element
   */
  public JavaType getResolvedType(List<JavaAnnotation> perTypeAnnotation,
                                  Collection<TypeAnnotation> typeAnnotations)
  {
    if (perTypeAnnotation == null || typeAnnotations == null)
    {
      return resolve(null);
    }
    List<Target> targets = new ArrayList<Target>();
    Iterator<JavaAnnotation> annotations = perTypeAnnotation.iterator();
    for (TypeAnnotation typeAnnotation : typeAnnotations)
    {
      if (!annotations.hasNext())
      {
        break;
      }
      JavaAnnotation annotation = annotations.next();
      if (annotation != null)
      {
        byte[] path = typeAnnotation.getTypePath();
        targets.add(new Target(annotation, path != null ? path : new byte[0], 0));
      }
    }
    return resolve(targets.isEmpty() ? null : targets);
  }

  /**
   * @param targets the annotations whose path has led to this reference, or
   *   null for none
   */
  private JavaType resolve(List<Target> targets)
  {
    JavaType type;
    switch (tag)
    {
      case 'L':
        type = resolveClass(targets);
        break;
      case 'T':
        type = resolveTypeVariable();
        break;
      case '[':
      {
        JavaType componentType = component.resolve(step(targets, 0, 0));
        type = CommonUtilities.createArrayType(provider, componentType, 1);
        break;
      }
      case '*':
        type = CommonUtilities.createWildcardType((byte)3, null, provider);
        break;
      case '+':
      case '-':
      {
        JavaType bound = component.resolve(step(targets, 2, 0));
        if (bound == null)
        {
          return null;
        }
        type = CommonUtilities.createWildcardType(tag == '+' ? (byte)1 : (byte)2, bound, provider);
        break;
      }
      default:
        type = tag >= 'A' && tag <= 'Z' ? PrimitiveType.PRIMITIVE_alpha[tag - 'A'] : null;
    }
    if (type != null && targets != null)
    {
      List<JavaAnnotation> annotations = new ArrayList<JavaAnnotation>();
      for (Target target : targets)
      {
        if (target.isHere(tag == 'L'))
        {
          annotations.add(target.annotation);
        }
      }
      if (!annotations.isEmpty())
      {
        type = CommonUtilities.createAnnotatedJavaType(type, annotations);
      }
    }
    return type;
  }

  /**
   * Resolves the chain from the outermost class inwards. Inside a class
   * with type arguments an inner class is taken from that parameterized
   * class, so that it sees the bound arguments; otherwise it is looked up by
   * its VM name (outer$inner).
   */
  private JavaType resolveClass(List<Target> targets)
  {
    int segments = getSegmentCount();
    // Type argument paths count the nested steps only up to classes that
    // have arguments, so the n-th argument-bearing class takes the paths
    // with n leading nested steps (the last one also takes longer ones).
    List<Integer> argumentSegments = new ArrayList<Integer>();
    for (int i = 0; i < segments; i++)
    {
      List<SignatureHasType> arguments = getTypeArguments(i);
      if (arguments != null && !arguments.isEmpty())
      {
        argumentSegments.add(i);
      }
    }
    String vmName = name;
    JavaType current = null;
    for (int i = 0; i < segments; i++)
    {
      JavaType type;
      if (i == 0)
      {
        type = provider.getClassByVMName(vmName);
      }
      else
      {
        String innerName = innerNames.get(i - 1);
        vmName = vmName + '$' + innerName;
        if (current != null && current.hasActualTypeArguments())
        {
          type = current.getDeclaredClass(innerName);
        }
        else
        {
          type = provider.getClassByVMName(vmName);
        }
      }
      if (type == null)
      {
        return null;
      }
      List<SignatureHasType> arguments = getTypeArguments(i);
      if (arguments != null && !arguments.isEmpty())
      {
        int argumentSegment = argumentSegments.indexOf(i);
        boolean last = argumentSegment == argumentSegments.size() - 1;
        JavaType[] resolved = new JavaType[arguments.size()];
        for (int j = 0; j < resolved.length; j++)
        {
          resolved[j] = arguments.get(j).resolve(stepIntoArgument(targets, argumentSegment, last, j));
        }
        try
        {
          type = CommonUtilities.createParameterizedType(provider, type, resolved);
        }
        catch (IllegalArgumentException e)
        {
          // the class on the class path has another number of type parameters
        }
      }
      current = type;
    }
    return current;
  }

  /**
   * The type parameter of that name of the scope, or of the first enclosing
   * method or class that declares one.
   */
  private JavaType resolveTypeVariable()
  {
    JavaElement element = scope;
    while (element != null)
    {
      if (element instanceof JavaIsGeneric)
      {
        JavaTypeVariable variable = ((JavaIsGeneric)element).getTypeParameter(name);
        if (variable != null)
        {
          return variable;
        }
      }
      element = element.getOwner();
    }
    return null;
  }

  /**
   * The targets whose next path step is (kind, index), moved past that step.
   */
  private static List<Target> step(List<Target> targets, int kind, int index)
  {
    if (targets == null)
    {
      return null;
    }
    List<Target> list = null;
    for (Target target : targets)
    {
      if (target.isStep(target.position, kind, index))
      {
        if (list == null)
        {
          list = new ArrayList<Target>();
        }
        list.add(new Target(target.annotation, target.path, target.position + 2));
      }
    }
    return list;
  }

  /**
   * The targets whose path goes, after its nested steps, into the type
   * argument at index of the argument-bearing class at argumentSegment.
   */
  private static List<Target> stepIntoArgument(List<Target> targets, int argumentSegment,
                                               boolean last, int index)
  {
    if (targets == null)
    {
      return null;
    }
    List<Target> list = null;
    for (Target target : targets)
    {
      int position = target.position;
      int nested = 0;
      while (target.isStep(position, 1, 0))
      {
        position += 2;
        nested++;
      }
      if ((nested == argumentSegment || (last && nested > argumentSegment)) &&
          target.isStep(position, 3, index))
      {
        if (list == null)
        {
          list = new ArrayList<Target>();
        }
        list.add(new Target(target.annotation, target.path, position + 2));
      }
    }
    return list;
  }

  /**
   * One type annotation on its way along its type path.
   */
  private static final class Target
  {
    final JavaAnnotation annotation;

    /**
     * (type_path_kind, type_argument_index) pairs.
     */
    final byte[] path;

    final int position;

    Target(JavaAnnotation annotation, byte[] path, int position)
    {
      this.annotation = annotation;
      this.path = path;
      this.position = position;
    }

    boolean isStep(int at, int kind, int index)
    {
      return at + 1 < path.length && path[at] == kind && (kind != 3 || path[at + 1] == index);
    }

    /**
     * Whether the path ends here; a class type also takes the paths that go
     * on only through nested steps, since only the innermost class of the
     * chain is a type of its own.
     */
    boolean isHere(boolean isClass)
    {
      int at = position;
      if (isClass)
      {
        while (isStep(at, 1, 0))
        {
          at += 2;
        }
      }
      return at >= path.length;
    }
  }

  // ---- unresolved form ------------------------------------------------------

  public UnresolvedType getUnresolvedType()
  {
    int dimensions = 0;
    SignatureHasType base = this;
    while (base.tag == '[')
    {
      dimensions++;
      base = base.component;
    }
    return QuickUnresolvedType.createUnresolvedType(base.getUnresolvedName(), dimensions);
  }

  /**
   * The unresolved form does not carry type annotations, so this is the
   * same as {@link #getUnresolvedType()}.
   */
  public UnresolvedType getUnresolvedType(List<JavaAnnotation> perTypeAnnotation,
                                          Collection<TypeAnnotation> typeAnnotations)
  {
    return getUnresolvedType();
  }

  /**
   * The dotted name with type arguments, e.g. java.util.Map.Entry&lt;K, V&gt;
   * or java.lang.String[].
   */
  public String toString()
  {
    return getUnresolvedName();
  }

  private String getUnresolvedName()
  {
    StringBuilder buffer = new StringBuilder();
    appendName(buffer);
    return buffer.toString();
  }

  private void appendName(StringBuilder buffer)
  {
    switch (tag)
    {
      case 'L':
        for (int i = 0; i < getSegmentCount(); i++)
        {
          if (i == 0)
          {
            buffer.append(name.replace('/', '.'));
          }
          else
          {
            buffer.append('.').append(innerNames.get(i - 1));
          }
          List<SignatureHasType> arguments = getTypeArguments(i);
          if (arguments != null && !arguments.isEmpty())
          {
            buffer.append('<');
            for (int j = 0; j < arguments.size(); j++)
            {
              if (j > 0)
              {
                buffer.append(", ");
              }
              arguments.get(j).appendName(buffer);
            }
            buffer.append('>');
          }
        }
        break;
      case 'T':
        buffer.append(name);
        break;
      case '[':
        component.appendName(buffer);
        buffer.append("[]");
        break;
      case '*':
        buffer.append('?');
        break;
      case '+':
        buffer.append("? extends ");
        component.appendName(buffer);
        break;
      case '-':
        buffer.append("? super ");
        component.appendName(buffer);
        break;
      default:
        PrimitiveType primitive = tag >= 'A' && tag <= 'Z' ? PrimitiveType.PRIMITIVE_alpha[tag - 'A'] : null;
        buffer.append(primitive != null ? primitive.getName() : String.valueOf(tag));
    }
  }
}
