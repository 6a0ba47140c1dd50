/*
 * Wraps an AnnotateSym as a read-only JavaAnnotation view, forwarding every query to the wrapped
 * symbol. Argument and component maps come back as unmodifiable views. The file and the owner are
 * returned wrapped in JavaFileSym or the matching Java*Sym type rather than as the raw symbols.
 * isSourceElement always answers false, while getSourceElement passes straight through.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Collections;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

class JavaAnnotateSym implements JavaAnnotation
{


  /**
   * The wrapped symbol; it is assigned only in the constructor, and every method reads through it.
   */
  private AnnotateSym annotateSym;


  JavaAnnotateSym(AnnotateSym annotateSym)
  {
    this.annotateSym = annotateSym;
  }

  @Override
  public boolean isInherited()
  {
    return this.annotateSym.isInherited();
  }

  @Override
  public Map<String, Object> getArguments()
  {
    // Callers cannot change the map through this view; it reflects whatever map the symbol hands
    // back.
    return Collections.unmodifiableMap(this.annotateSym.getArguments());
  }

  @Override
  public Map<String, Object> getUnresolvedArguments()
  {
    return Collections.unmodifiableMap(this.annotateSym.getUnresolvedArguments());
  }

  @Override
  public Map<String, Object> getComponents()
  {
    return Collections.unmodifiableMap(this.annotateSym.getComponents());
  }

  @Override
  public JavaType getAnnotationType()
  {
    return this.annotateSym.getAnnotationType();
  }

  @Override
  public int getElementKind()
  {
    return this.annotateSym.getElementKind();
  }

  @Override
  public JavaFile getFile()
  {
    // A new wrapper is built on each call, so two results are never the same object.
    return new JavaFileSym(this.annotateSym.symFile);
  }

  @Override
  public JavaElement getOwner()
  {
    // Owners are tested as ClassSym, MethodSym, FieldSym, then FormalParameterSym and wrapped to
    // match. Any other owner, including null, is returned unchanged.
    JavaElement owner = this.annotateSym.getOwner();
    if (owner instanceof ClassSym) {
      return new JavaClassSym((ClassSym)owner);
    }
    else if (owner instanceof MethodSym) {
      return new JavaMethodSym((MethodSym)owner);
    }
    else if (owner instanceof FieldSym) {
      return new JavaFieldSym((FieldSym)owner);
    }
    else if (owner instanceof FormalParameterSym) {
      return new JavaFormalParameterSym((FormalParameterSym)owner);
    }
    return owner;
  }

  @Override
  public boolean isSourceElement()
  {
    // Always false, whatever the wrapped symbol is.
    return false;
  }

  @Override
  public SourceAnnotation getSourceElement()
  {
    return this.annotateSym.getSourceElement();
  }

  @Override
  public int getModifiers()
  {
    return this.annotateSym.getModifiers();
  }

  @Override
  public boolean isFinal()
  {
    return this.annotateSym.isFinal();
  }

  @Override
  public boolean isSynthetic()
  {
    return this.annotateSym.isSynthetic();
  }

  @Override
  public boolean isHidden()
  {
    return this.annotateSym.isHidden();
  }

  @Override
  public boolean isDeprecated()
  {
    return this.annotateSym.isDeprecated();
  }

  @Override
  public String printCompiledInfo()
  {
    return this.annotateSym.printCompiledInfo();
  }

  @Override
  public JavaType getResolvedType()
  {
    return this.annotateSym.getResolvedType();
  }

  @Override
  public UnresolvedType getUnresolvedType()
  {
    return this.annotateSym.getUnresolvedType();
  }

}
