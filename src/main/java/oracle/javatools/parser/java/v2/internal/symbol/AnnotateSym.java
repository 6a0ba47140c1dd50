/*
 * Represents one annotation in the source tree. Its name is read and written through the child
 * type reference, and its arguments through a list-expression child that is built only when first
 * asked for. Resolution and compilation are lazy and run at most once each. The flags recording
 * them live in an AnnotateBinding attached to the node, and each flag is set before its work
 * begins so a repeated or concurrent call returns at once. Compiling always resolves first, then
 * compiles children such as the argument expressions, then the annotation itself; getComponents
 * builds on that result.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Map;

import oracle.javatools.parser.java.v2.common.AnnotationComponents;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.expr.ListExpr;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

public final class AnnotateSym extends TreeSym implements SourceAnnotation {

  public int dimensionIndex;

  /**
   * Constructor. Must call this, which will call super(), and set flags.
   */
  public AnnotateSym() {
    super();
    symFlags |= 1;
  }

  /**
   * Method to return the element kind for this object.
   */
  public int getElementKind() {return 2;}

  /**
   * Annotations have no modifiers.
   */
  public int getModifiers() {
    return 0;
  }

  /**
   * If this appears in a light source file, the matching annotation is looked
   * up in the source element of the owning member.
   */
  public final SourceAnnotation getSourceElement() {
   // In a light source file this node is not itself the source element, so the match is looked up
   // among the modifiers of the owning member's source element. The result is null when there is
   // no owning member or its element has no modifiers.
   if (symFile.isLightSourceFile) {
     MemberSym m = getOwningMemberSym();
     if (m != null) {
       SourceElement se = m.getSourceElement();
       if (se instanceof SourceHasModifiers)
         return CommonUtilities.getSourceElement
           (this, (SourceHasModifiers)se);
       }
     return null;
   }
   return this;
  }

  public SourceListExpression getArgumentList() {
    return getArgumentListSym();
  }

  public ListExpr getArgumentListSym() {
    // The argument list is created on demand.
    return (ListExpr) getChildOrCreateSkeleton((byte) 67);
  }

  public int getArgumentCount() {
    // Uses getChild rather than getArgumentListSym so that counting never creates the
    // argument-list skeleton; an annotation with no list reports 0.
    ListExpr l = (ListExpr) getChild((byte) 67);
    return (l == null) ? 0 : l.getOperandCount();
  }

  public SourceExpression getArgumentAt(int each) {
    SourceExpression result = null;
    // The list is fetched only when the count is positive, so reading arguments never adds an
    // empty list to the tree. An index out of range is left to getOperandAt.
    if (getArgumentCount() > 0) {
      ListExpr l = getArgumentListSym();
      if (l != null) {
        result = l.getOperandAt(each);
      } else {
        result = null;
      }
    }
    return result;
  }

  public SourceName getNameElement() { 
    SourceTypeReference st = getSourceType();
    return (st != null) ? st.getNameElement() : null;   
  }
  
  public void setNameElement(SourceName name) {
    SourceTypeReference st = getSourceType();
    if (st != null) {
      st.setNameElement(name);
    }
  }
  
  public String getName() {
    SourceTypeReference st = getSourceType();
    // Without a type reference the name is the empty string, and the setters below do nothing.
    return (st != null) ? st.getName() : "";   
  }
  
  public void setName(String name) {
    SourceTypeReference st = getSourceType();
    if (st != null) {
      st.setName(name);
    }
  }
  
  /**
   * Implementation of the annotation's type.
   */
  public JavaType getResolvedType() {
    // Resolves at most once. After that the type comes from the type sym, and is null when there
    // is none or it did not resolve.
    if (!isResolved()) {
      resolve();
    }
    final TypeSym t = getTypeSym();
    return (t == null) ? null : t.getResolvedType();
  }
  
  /**
   * Implementation of the annotation's type.
   * @return the JavaType of the annotation type.
   */
  public JavaType getAnnotationType() {
    return getResolvedType();
  }
  
  public Map<String, Object> getArguments() {
    return InternalUtilities.getAnnotationArguments(this);
  }
  
  public Map<String, Object> getUnresolvedArguments() {
    return InternalUtilities.getUnresolvedAnnotationArguments(this);  
  }
  
  public AnnotationComponents getComponents() {
    // Compiling also resolves, so the resolved type used in the fallback below is available.
    if (!isCompiled()) {
      compile();
    }
    AnnotationComponents components = getAnnotationComponents();
    // If compilation stored no components, they are derived from the resolved type and cached in
    // the binding, so later calls return the same instance.
    if (components == null) {
      components = AnnotationComponents.createInstance(getResolvedType());
      setAnnotationComponents(components);
    }
    return components;
  }
  
  public boolean isInherited() {
    return CommonUtilities.isInheritedAnnotation(this);
  }
  
  public JavaAnnotation getCompiledObject() {
    return this;
  }

  public String printCompiledInfo() {
    final JavaType jt = getResolvedType();
    if (jt != null) {
      return "refers to " + jt.getDescriptor();
    } else {
      return "refers to <unknown>";
    }
  }

  @Override
  protected Sym createSkeletonImpl(byte kind) {
    // Only the argument list needs a custom skeleton; every other kind uses the inherited factory.
    if (kind == 67) {
      return SymFactory.createExpr(symFile, (byte) 26);
    }
    return super.createSkeletonImpl(kind);
  }

  /**
   * Creating the argument list here means a skeleton annotation always has a list to fill.
   */
  protected void setupSkeleton() {
    // Call getters, for the side-effect of creating a skeleton instance.
    getArgumentListSym();
  }

  protected JavaElement compileImpl(final CompilerDriver compiler) {
    if (!isCompiled()) {
      // Set the compiled flag before resolving so we don't get a race with another thread
      setCompiled();
      // The elements of the argument list are compiled during this compile.
      // So, call resolveImpl explicitly first.
      resolveImpl(compiler);
      // Compiles the children, including the argument expressions, after this annotation's own
      // resolution, which the comment above relies on.
      super.compileImpl(compiler);
      // When compilations are skipped, the compiled flag stays set, so a later call will not
      // compile this annotation.
      if (!compiler.skipCompilations()) {
        compiler.compile(this);
      }
    }
    return this;
  }

  /**
   * Synchronized so that testing and setting the resolved flag happen together; compileImpl is not
   * synchronized and relies on setting its own flag early.
   */
  protected synchronized JavaElement resolveImpl(final CompilerDriver compiler) {
    if (!isResolved()) {
      // Set the resolved flag before resolving so we don't get a race with another thread
      setResolved();
      compiler.resolve(this);
    }
    return this;
  }
  
  /**
   * Returns the enclosing scope, skipping over an enclosing statement filter
   * so that the annotation sees the scope of the annotated declaration.
   */
  public Sym getScope() {
    Sym scope = super.getScope();
    if ((scope != null) && scope.isFilter((byte) 98)) {
      scope = scope.getScope();
    }
    
    return scope;
  }

  protected boolean isValidChildSymKind(int kind) {
    switch (kind) {
      // Accepts the type reference (27) and the argument list (67) as children, in addition to
      // whatever the superclass allows.
      case 27: {
        return true;
      }
      case 67: {
        return true;
      }
      default: {
        return super.isValidChildSymKind(kind);
      }
    }
}
  
  @Override
  public boolean checkSafeToDelete(TreeSym context) {
    // Annotations can always be deleted.
    return true;
  }
  
  @Override
  protected void printSelf(FormatDriver driver) {
    driver.print(this);
  }

  public Sym cloneSelf(FileSym targetFileSym) {
    AnnotateSym clone = (AnnotateSym) super.cloneSelf(targetFileSym);
    SourcePreferences prefs = symFile.getPreferences();
    // When preferred, the clone refers to the annotation type by its qualified name.
    if (prefs.getBoolean(107)) {
      // The rewrite is skipped when the type does not resolve, has no raw name, or the clone has
      // no name sym; the clone then keeps the name as written.
      JavaType jtype = getResolvedType();
      if (jtype != null) {
        String fqn = jtype.getRawName();
        if (fqn != null) {
          NameSym ns = clone.getNameSym();
          if (ns != null) {
            ns.nameString = fqn;
          }  
        }
      }
    }
    return clone;
  }

  private boolean isResolved() {
    // The binding is created on first access, so these accessors never see null, and both flags
    // start false.
    AnnotateBinding binding = getAnnotateBinding();
    return binding.isResolved();
  }

  private void setResolved() {
    AnnotateBinding binding = getAnnotateBinding();
    binding.setResolved();
  }

  private boolean isCompiled() {
    AnnotateBinding binding = getAnnotateBinding();
    return binding.isCompiled();
  }

  private void setCompiled() {
    AnnotateBinding binding = getAnnotateBinding();
    binding.setCompiled();
  }

  private AnnotationComponents getAnnotationComponents() {
    AnnotateBinding binding = getAnnotateBinding();
    return binding.getAnnotationComponents();
  }

  private void setAnnotationComponents(AnnotationComponents comps) {
    AnnotateBinding binding = getAnnotateBinding();
    binding.setAnnotationComponents(comps);
  }

  private AnnotateBinding getAnnotateBinding() {
    // Found again under 7, the type AnnotateBinding reports. The binding is created and attached
    // the first time any state is read or written.
    AnnotateBinding binding = (AnnotateBinding) getInternalBinding(7);
    if (binding != null) {
      return binding;
    }

    binding = new AnnotateBinding();
    setInternalBinding(binding);
    return binding;
  }
}
