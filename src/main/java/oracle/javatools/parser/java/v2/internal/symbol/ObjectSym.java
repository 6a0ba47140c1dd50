package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;

/**
 * Base of the declaration-like nodes: members, variables, types, type
 * parameters and imports. It adds the implicit and extra access bits and
 * the object flags kept by the compiler.
 */
public abstract class ObjectSym extends TreeSym implements JavaHasAnnotations
{
  /** Implicit modifier bits, e.g. abstract for an interface. */
  public char objectImplicit;
  /** Extra access bits: 1 deprecated, 0x2000 hidden. */
  public char objectXaccess;

  /**
   * The modifiers, including the implicit ones.
   */
  @Override
  public int getModifiers()
  {
    return this.symAccess | this.objectImplicit;
  }

  @Override
  public boolean isDeprecated()
  {
    return (objectXaccess & 1) != 0 || hasDeprecatedTag();
  }

  @Override
  public boolean isHidden()
  {
    return (objectXaccess & 0x2000) != 0 || hasHiddenTag();
  }

  /**
   * The resolved type of the declared type reference, or null.
   */
  public JavaType getResolvedType()
  {
    TypeSym typeSym = getTypeSym();
    if (typeSym != null)
      return typeSym.getResolvedType();
    return null;
  }

  public JavaClass getOwningClass()
  {
    return getOwningClassSym();
  }

  /**
   * A declaration is its own compiled object.
   */
  @Override
  public JavaElement getCompiledObject()
  {
    return this;
  }

  /**
   * The annotations of the declaration; on JDK 8 and above the type
   * annotations written before the declared type are left out.
   */
  @Override
  public List<SourceAnnotation> getSourceAnnotations()
  {
    List<SourceAnnotation> annotations = super.getSourceAnnotations();
    List<SourceAnnotation> typeAnnotations = getDeclaredTypeAnnotations(true);
    if (typeAnnotations.isEmpty())
      return annotations;
    List<SourceAnnotation> declarationAnnotations = new ArrayList<SourceAnnotation>(annotations);
    declarationAnnotations.removeAll(typeAnnotations);
    return declarationAnnotations;
  }

  /**
   * The type annotations written on a field, local variable, parameter or
   * method declaration after its modifiers, which apply to the declared type.
   * @param strict whether the annotation type must name TYPE_USE in its target
   * @return the type annotations, possibly empty
   */
  public List<SourceAnnotation> getDeclaredTypeAnnotations(boolean strict)
  {
    switch (symKind)
    {
    case 9:
    case 13:
    case 18:
    case 19:
      break;
    default:
      return Collections.emptyList();
    }
    if (!getJdkVersion().isJdk8OrAbove())
      return Collections.emptyList();
    List<SourceAnnotation> typeAnnotations = null;
    List<AnnotateSym> children = getChildrenList(1);
    for (AnnotateSym annotation : children)
    {
      // the parser flags the annotations that follow the last modifier
      if (annotation.testSymFlag((byte) 0x80) && annotation.dimensionIndex == 0
          && CommonUtilities.isTypeUseAnnotation(annotation, strict))
      {
        if (typeAnnotations == null)
          typeAnnotations = new ArrayList<SourceAnnotation>();
        typeAnnotations.add(annotation);
      }
    }
    if (typeAnnotations == null)
      return Collections.emptyList();
    return typeAnnotations;
  }

  @Override
  public Collection<JavaAnnotation> getDeclaredAnnotations()
  {
    return new ArrayList<JavaAnnotation>(getSourceAnnotations());
  }

  @Override
  public Collection<JavaAnnotation> getAnnotations()
  {
    return getDeclaredAnnotations();
  }

  @Override
  public JavaAnnotation getDeclaredAnnotation(JavaType annotationType)
  {
    return CommonUtilities.getDeclaredAnnotation(this, annotationType);
  }

  @Override
  public JavaAnnotation getAnnotation(JavaType annotationType)
  {
    return getDeclaredAnnotation(annotationType);
  }

  // ==== OBJECT FLAGS ==========================================================

  /** Mark this object as processed by the compiler. */
  public void setProcessed()
  {
    setObjectFlag((char) 1);
  }

  @Override
  public boolean isProcessed()
  {
    return testObjectFlag((char) 1);
  }

  /** Test object flag bits kept with the compiled info. */
  protected final boolean testObjectFlag(char mask)
  {
    ObjectFlags binding = getInternalBinding(11);
    return binding != null && (binding.flags & mask) != 0;
  }

  /** Set object flag bits kept with the compiled info. */
  protected final void setObjectFlag(char mask)
  {
    synchronized (this)
    {
      ObjectFlags binding = getInternalBinding(11);
      if (binding == null)
      {
        binding = new ObjectFlags();
        setInternalBinding(binding);
      }
      binding.flags |= mask;
    }
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    ObjectSym sym = (ObjectSym) super.cloneSelf(targetFile);
    sym.objectImplicit = this.objectImplicit;
    sym.objectXaccess = this.objectXaccess;
    return sym;
  }

  /**
   * The object flags binding.
   */
  private static final class ObjectFlags implements NodeBinding
  {
    char flags;

    @Override
    public int getBindingType()
    {
      return 11;
    }
  }
}
