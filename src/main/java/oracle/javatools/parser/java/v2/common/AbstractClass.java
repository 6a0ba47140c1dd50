package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * Base class for JavaClass implementations. Descriptors, signatures and the
 * unique identifier are computed by CommonUtilities, and the kind tests are
 * read from the modifier bits (0x200 interface, 0x2000 annotation, 0x4000
 * enum). A subclass supplies the names, the file, the provider and the
 * qualifying type, and whatever members it declares.
 */
public abstract class AbstractClass extends AbstractType implements JavaClass
{
  protected AbstractClass()
  {
  }

  public int getElementKind()
  {
    return 3;
  }

  public String getDescriptor()
  {
    return CommonUtilities.getDescriptor(this);
  }

  public String getTypeSignature()
  {
    return CommonUtilities.getTypeSignature(this);
  }

  public String getSignature()
  {
    return CommonUtilities.getSignature(this);
  }

  public String getUniqueIdentifier()
  {
    return CommonUtilities.getUniqueIdentifier(this);
  }

  /**
   * A generic class used without type arguments erases to a TypeErasedClass;
   * any other class is its own erasure.
   */
  public JavaClass getTypeErasure()
  {
    if (hasTypeParameters() && !hasActualTypeArguments())
    {
      return (JavaClass)CommonUtilities.createTypeErasedClass(getProvider(), this);
    }
    return this;
  }

  /**
   * The qualified name without the package prefix, so a member class keeps
   * its enclosing class names (p.Outer.Inner gives Outer.Inner).
   */
  public String getUnqualifiedName()
  {
    String name = getQualifiedName();
    String packageName = getPackageName();
    int length = packageName != null ? packageName.length() : 0;
    if (length > 0 && name.length() > length && name.startsWith(packageName) &&
        name.charAt(length) == '.')
    {
      return name.substring(length + 1);
    }
    return name;
  }

  public boolean isInterface()
  {
    return (getModifiers() & 0x200) != 0;
  }

  public boolean isAnnotation()
  {
    return (getModifiers() & 0x2000) != 0;
  }

  public boolean isEnum()
  {
    return (getModifiers() & 0x4000) != 0;
  }

  public boolean isMemberClass()
  {
    return getOwningClass() != null && !isLocalClass() && !isAnonymousClass();
  }

  /**
   * Local and anonymous classes cannot be named from outside their block.
   */
  public boolean isExported()
  {
    return !isLocalClass() && !isAnonymousClass();
  }

  public SourceClass getSourceElement()
  {
    return null;
  }
}
