/*
 * Represents a type reference in the source tree, such as a variable or return type, as a node
 * that can resolve itself to a JavaType. The resolved type is cached in a TypeBinding; a shared
 * sentinel stands for a failed resolution, so the compiler is asked only once and callers get
 * null. Array depth combines base dimensions, extra dimensions printed after the name text, and a
 * varargs marker. Type arguments live in a child list of kind 29 that is created on demand as a
 * skeleton. Type annotations are gathered per array dimension from annotation children and a
 * binding. On JDK 8 and above, annotations for an unqualified reference come from its owning
 * declaration.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.AbstractClass;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeArgumentList;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

public class TypeSym extends ObjectSym implements SourceTypeReference {
  @CodeSharingSafe("StaticField")
  private static JavaType noType = new AbstractClass() {
    @Override
    public int getElementKind() {
      return 1;
    }

    @Override
    public String getName() {
      return "";
    }

    @Override
    public String getQualifiedName() {
      return "";
    }

    @Override
    public String getVMName() {
      return "";
    }

    @Override
    public String getDescriptor() {
      return "";
    }

    @Override
    public String getUniqueIdentifier() {
      return "";
    }

    @Override
    public JavaClass getTypeErasure() {
      return this;
    }

    @Override
    public String getTypeSignature() {
      return "";
    }

    @Override
    public JavaFile getFile() {
      return null;
    }

    @Override
    public JavaProvider getProvider(){
      return null;
    }

    @Override
    public JavaType getQualifyingType() {
      return null;
    }   
    
    @Override
    public void setQualifyingType(JavaType qualifyingType) {
    }
    
    @Override
    public JavaType getNonParameterizedType() {  
      return this;
    }

  };

  /**
   * Base array dimensions; the annotation-grouping code makes one list per base dimension, and
   * dimensionIndex values point into these lists.
   */
  public short typeBaseDimension = 0;
  /**
   * Extra dimensions, which getText and print add as "[]" pairs after the text of the node itself.
   */
  public short typeXtraDimension = 0;
  /**
   * isPrimitive treats values in the half-open range [96, 146) as primitive.
   */
  public short typeToken;
                                                    
  public TypeSym() {
  }

  private JavaType getTypeResolved() {
    // A null result means the reference has not been resolved yet, while the sentinel means it was
    // tried and failed.
    TypeBinding binding = (TypeBinding)getInternalBinding(12);
    if (binding != null)
      return binding.getResolvedType();
    return null;
  }

  private void setTypeResolved(JavaType resolvedType) {
    // Each call wraps the value in a new TypeBinding and stores that as the internal binding.
    TypeBinding binding = new TypeBinding(resolvedType);
    setInternalBinding(binding );
  }
  
  
  public void setExtraArrayDimensionsTypeAnnotations(final Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> annotations) {
    // A null or empty collection clears binding 24 rather than storing an empty value.
    if (annotations != null && !annotations.isEmpty())
      setInternalBinding(new ObjectBinding<Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>>(24, annotations));
    else
      clearInternalBinding(24);
  }  
  
  public List<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> getBaseArrayDimensionsTypeAnnotations() {
    List<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> listOfLists = null;
    List<Sym> children = getChildrenList(1);
    // Annotation children are grouped by their 1-based dimensionIndex; those with index 0 apply to
    // the element type and are skipped. Example: with typeBaseDimension 2 and one annotation at
    // dimensionIndex 2, the result is [[], [that annotation]].
    for (int i = 0; i < children.size(); i++) {
      AnnotateSym annotateSym = (AnnotateSym) children.get(i);
      if (annotateSym.dimensionIndex > 0) {
        // The per-dimension lists are created only once an annotated dimension is found, so an
        // unannotated array yields the empty list rather than typeBaseDimension empty lists.
        if (listOfLists == null) {
          listOfLists = new ArrayList<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>();
          for (int x = 0; x < typeBaseDimension; x++) {
            listOfLists.add(new ArrayList<oracle.javatools.parser.java.v2.model.SourceAnnotation>());
          }
        }
        listOfLists.get((int) annotateSym.dimensionIndex - 1).add(annotateSym);
      }
    }
    return listOfLists == null ? Collections.<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>emptyList() : listOfLists;
  }
  
  public Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> getArrayDimensionsTypeAnnotations() {
    List<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> baseArrayDimensionsTypeAnnotations = getBaseArrayDimensionsTypeAnnotations();
    @SuppressWarnings("unchecked")
    ObjectBinding<Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>> objectBinding = (ObjectBinding<Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>>)getInternalBinding(24);
    Collection<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> extraArrayDimensionsTypeAnnotations = objectBinding != null ? objectBinding.getObject() : null;

    List<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>> arrayDimensionsTypeAnnotations = new ArrayList<List<oracle.javatools.parser.java.v2.model.SourceAnnotation>>();
    // The extra-dimension groups are placed before the base-dimension groups, and the result is
    // always a new mutable list.
    if (extraArrayDimensionsTypeAnnotations != null)
      arrayDimensionsTypeAnnotations.addAll(extraArrayDimensionsTypeAnnotations);
    if (baseArrayDimensionsTypeAnnotations != null)
      arrayDimensionsTypeAnnotations.addAll(baseArrayDimensionsTypeAnnotations);
    
    return arrayDimensionsTypeAnnotations;
  }
 
  @Override
  public boolean isPrimitive() {
    return 96 <= typeToken && typeToken < 146;
  }

  @Override
  public boolean isArray() {
    return getArrayDimension() > 0;
  }

  @Override
  public SourceTypeReference getQualifyingType() {
    return getTypeSym();
  }

  @Override
  public List<SourceTypeArgument> getTypeArguments() {
    // Because the list is fetched through getTypeArgumentList, calling this on a non-generic
    // reference creates a skeleton argument child.
    TypeArgumentListSym typeArgList = (TypeArgumentListSym)getTypeArgumentList();
    return typeArgList.getTypeArguments();
  }
  
  @Override
  public SourceTypeArgumentList getTypeArgumentList() {
    // create a skeleton list if none exists yet
    return (TypeArgumentListSym)getChildOrCreateSkeleton((byte) 29);
  }

  @Override
  public void setTypeArguments(List<SourceTypeArgument> typeArguments) {
    // A null argument removes the argument child, while an empty list keeps the child with no
    // arguments.
    if (typeArguments == null) {
      removeTypeArguments();
      return;
    }
    TypeArgumentListSym sym = (TypeArgumentListSym)getTypeArgumentList();
    // The existing list is refilled in place, so the child symbol itself is kept and only its
    // contents change.
    List<SourceTypeArgument> existingTypeArguments = sym.getTypeArguments();
    existingTypeArguments.clear();
    existingTypeArguments.addAll(typeArguments);
    sym.symFlags &= ~4;
  }
  
  @Override
  public boolean isGeneric() {
    // A skeleton child left by getTypeArgumentList counts as generic only when it holds arguments,
    // so merely asking for the list does not make the reference generic.
    TypeArgumentListSym child = (TypeArgumentListSym) getChild((byte) 29);
    if (child == null)      
      return false;
    if (!child.isSkeleton())
      return true;
    return !child.getTypeArguments().isEmpty();
  }

  private void removeTypeArguments() {
    Sym child = getChild((byte) 29);
    if (child != null)
      remove(child);
  }
  
  @Override
  public int getArrayDimension() {
    // Example: typeBaseDimension 1 and typeXtraDimension 1 give 2, or 3 when the reference is
    // varargs.
    if (!isVarargs())
      return typeBaseDimension + typeXtraDimension;
    // if vararg, add an extra array dimension
    return typeBaseDimension + typeXtraDimension + 1;
  }

  @Override
  public String getText() {
    // append [] for each extra array dimension
    String text = super.getText();
    for (int i = 0; i < typeXtraDimension; i += 1) {
      // Example: with base text "String", one extra dimension and varargs, the result is
      // "String[]...".
      text += "[]";
    }
    if (isVarargs())
      text += "...";
    return text;
  }
  
  @Override
  public JavaType getCompiledObject() {
    return getResolvedType();
  }
  
  @Override
  public JavaType getResolvedType() {
    // The first call triggers resolve(), whose result then ends up in the binding; an unresolvable
    // reference gives null.
    JavaType currentTypeResolved = getTypeResolved();
    if (currentTypeResolved == null)
      currentTypeResolved = (JavaType)resolve();
    return currentTypeResolved == noType ? null : currentTypeResolved;
  }

  @Override
  public String printCompiledInfo() {
    JavaType type = getResolvedType();
    // Used for diagnostic text: "refers to " plus the descriptor, or "refers to <unknown>" when
    // the type cannot be resolved.
    return type != null ? "refers to "+ type.getDescriptor() : "refers to <unknown>";
  }
  
  @Override
  protected boolean isValidChildSymKind(int symKind) {
    switch (symKind) {
      case 1:
        // As for type parameters, annotation children are valid on JDK 8 and above only.
        return getJdkVersion().isJdk8OrAbove();
        
      case 20:
      case 29:
        return true;
      default:
        return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void linkSelfTrigger(TreeSym parent, byte filter) {
    super.linkSelfTrigger(parent, filter);
    // turn off tree shared

    symAccess &= ~0x1000;
  }

  @Override
  protected void unlinkSelfTrigger(TreeSym parent, byte filter) {
    // reset the symbol kind to the plain type kind
    symKind = 27;

    super.unlinkSelfTrigger(parent, filter);
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter) {
    switch (sym.symKind) {
      case 1:
      case 20:
        // start at the annotations
        int lastAnnotation = lastIndexOf((byte) 1);
        // Example: with children [annotation, name], a new annotation or kind-20 child gets index
        // 1.
        if (lastAnnotation != -1)
          return lastAnnotation+1;
        return 0;      
    }
    return super.getTargetIndex(sym, filter);
  }
  
  @Override
  protected synchronized JavaElement resolveImpl(CompilerDriver compiler) {
    JavaType currentTypeResolved = getTypeResolved();
    if (currentTypeResolved == null) {
      currentTypeResolved = compiler.resolve(this);
      // A null answer is stored as the sentinel so later calls skip compiler.resolve instead of
      // retrying it.
      setTypeResolved(currentTypeResolved == null ? noType : currentTypeResolved);
    }
    return currentTypeResolved == noType ? null : currentTypeResolved;
  }
  
  @Override
  protected JavaElement compileImpl(final CompilerDriver compiler) {
    JavaElement result = super.compileImpl(compiler);
    if (!compiler.skipCompilations()) {
      // The compiler's pass for this node runs only when resolution produced something, but
      // annotations are checked whenever compilations are not skipped.
      if (result != null)
        compiler.compile(this);
      checkAnnotations(compiler);
    }
    return result;
  }
  
  private String qualifySelfImpl() {
    JavaType resolvedType = getResolvedType();
    // Only resolved, non-primitive, exported classes are candidates; anything else yields null.
    if (resolvedType != null && 
        !resolvedType.isPrimitive() && 
        resolvedType instanceof JavaClass && 
        resolvedType.isExported()) {
      
      // only qualify references that have no qualifying type
      TypeSym nestedType = getTypeSym();
      if (nestedType == null) {
        JavaClass javaClass = (JavaClass)resolvedType;

        // The raw name of the resolved class is used, cut at its first '[' so that array names
        // keep just the element name.
        String qualifiedName = javaClass.getRawName();
        // trim arrays
        int firstBracket = qualifiedName.indexOf('[');
        if (firstBracket >= 0)
          qualifiedName = qualifiedName.substring(0, firstBracket);
        
        // do not qualify in default package
        if (isValidPackageName(qualifiedName) && !getName().equals(qualifiedName))
          return qualifiedName;
      }
    }
    return null;
  }
  
  @Override
  public final void qualifySelf() {
    // Rewrites the name child in place and sets format bit 0x10; when no name child exists,
    // nothing changes.
    String qualifiedName = qualifySelfImpl();
    if (qualifiedName != null) {
      NameSym nameSym = getNameSym();
      if (nameSym != null) {
        nameSym.setValue(qualifiedName);
        symFormat |= 0x10;
      }
    }
  }

  @Override
  public Sym cloneSelf(FileSym targetFile) {
    TypeSym sym = (TypeSym)super.cloneSelf(targetFile);
    // The dimension and token fields are copied onto the clone.
    sym.typeBaseDimension = typeBaseDimension;
    sym.typeXtraDimension = typeXtraDimension;
    sym.typeToken = typeToken;
    
    SourcePreferences preferences = symFile.getPreferences();
    // Preference to qualify types
    if (preferences.getBoolean(107)) {
      // The qualified name is computed from this reference's resolution but written only into the
      // clone's name child, so the source tree stays unchanged.
      String qualifiedName = qualifySelfImpl();
      if (qualifiedName != null) {
        NameSym nameSym = sym.getNameSym();
        if (nameSym != null) {
          nameSym.nameString = qualifiedName;
        }
      }
    }
    return sym;
  }

  @Override
  protected void printSelf(FormatDriver out) {
    out.print(this);
  }
  
  @Override
  public void print(PrintWriter out, int argument) {
    // Prints the extra dimensions after the node, but unlike getText it adds no varargs marker.
    this.print(out);
    for (int i = 0; i < typeXtraDimension; i++) {
      out.append('[');
      out.append(']');
    }
  }

  @Override
  public List<oracle.javatools.parser.java.v2.model.SourceAnnotation> getSourceAnnotations() {
    // for jdk8 and above, an unqualified type may take its annotations from the owning declaration
    List<oracle.javatools.parser.java.v2.model.SourceAnnotation> annotations = super.getSourceAnnotations();
    if (getJdkVersion().isJdk8OrAbove() && 
        getQualifyingType() == null) {

      // walk up to the owner
      Sym parent = getParentSym();
      // Nested type references of kind 27 are skipped, so the owner is the first ancestor that is
      // not a type reference.
      while (parent != null && parent.getSymbolKind() == 27)
        parent = parent.getParentSym();
      
      if (parent != null) {
        // For these owner kinds the owner's own declared type annotations are returned.
        if (parent.symKind == 9 || 
            parent.symKind == 19 ||
            parent.symKind == 13 ||
            parent.symKind == 18) {
          return ((ObjectSym)parent).getDeclaredTypeAnnotations(false);
        } else if (parent.symKind == 10) {
          // For field and local-variable owners the annotations come from the enclosing variable
          // declaration; when there is none, the code falls through to the reference's own
          // annotations.
          VardeclSym declaration = ((FieldSym)parent).getOwningDeclarationSym();
          if (declaration != null)
            return declaration.getDeclaredTypeAnnotations(false);
        } else if (parent.symKind == 17) {
          VardeclSym declaration = ((LocalVariableSym)parent).getOwningDeclarationSym();
          if (declaration != null)
            return declaration.getDeclaredTypeAnnotations(false);
        }
      }
    }

    // Reached for JDK versions below 8, qualified references, and owners of any other kind.
    return annotations;
  }


}
