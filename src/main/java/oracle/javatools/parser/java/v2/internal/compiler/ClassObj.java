/*
 * Holds the compiler-side data for one class declaration: the resolved superclass, the static
 * initializer method, and the resolved types behind the this and super references. Each public
 * getter first resolves the underlying symbol when flag_resolved is false, so callers may read
 * these values at any time. resolveSelfTypes derives the this type from the class symbol and the
 * super type from typeSuperclass, so typeSuperclass has to be set before it runs. The this and
 * super variables are built on first request and then cached.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;

/**
 * Class compiler object.
 *
 */
public final class ClassObj extends TypeDeclObj {

  @Override
  public int getBindingType() {
    return 5;
  }
  
  /**
   * The resolved super type.
   */
  JavaType typeSuperclass;
  
  /**
   * The &lt;clinit&gt; initializer method
   */
  JavaMethod classClinit;
  
  /**
   * Returns the clinit method for the class
   */
  public JavaMethod getClinitMethod() {
      // Forces resolution of the symbol before classClinit is read.
      if (!flag_resolved) {
          objSym.resolve();
      }
      return classClinit;
  }
  
  /**
   * The this reference
   */
  private SelfVariable thisVariable;
  
  /**
   * The super reference
   */
  private SelfVariable superVariable;
  
  /**
   * The resolved this type
   */
  private JavaType thisVariableType;
  
  /**
   * The resolved super type for the super reference.
   */
  private JavaType superVariableType;
  
  /**
   * Returns the this variable.
   */
  public JavaVariable getThisVariable() {
      // Built only once; later changes to thisVariableType are not reflected in the cached
      // variable.
      if (thisVariable == null) {
          if (!flag_resolved) {
              objSym.resolve();
          }
          thisVariable = new SelfVariable(thisVariableType, true);
      }
      return thisVariable;
  }
  
  /**
   * Returns the super variable.
   */
  public JavaVariable getSuperVariable() {
      if (superVariable == null) {
          if (!flag_resolved) {
              objSym.resolve();
          }          
          superVariable = new SelfVariable(superVariableType, false);
      }
      return superVariable;
  }

  /**
   * Returns the superclass for the class
   */
  public JavaType getSuperclass() {
    if (!flag_resolved) {
      objSym.resolve();
    }
    return typeSuperclass;
  }
      
  /**
   * Resolve the self types for the this and super reference.
   */
  void resolveSelfTypes(final CompilerDriver compiler) {
    this.thisVariableType = getResolvedThisType(compiler, (ClassSym)objSym);
    // Uses typeSuperclass as it stands at this moment; a null superclass gives a null super type.
    this.superVariableType = getResolvedSuperType(compiler, typeSuperclass);    
  }
  
  private JavaType getResolvedThisType(final CompilerDriver compiler, final ClassSym thisType) {
    if (thisType == null) return null;
    JavaType resolvedType = thisType;
    List typeParameters = thisType.getSourceTypeParameters();

    // A generic class's this type is the class parameterized by its own type parameters, so Box<T>
    // becomes Box<T>; a class with no type parameters uses the symbol itself.
    int size = typeParameters.size();
    if (size != 0) {
        JavaType[] typeParamTypes = new JavaType[size];
        for (int x=0; x < size; x++) {
            typeParamTypes[x] = (SourceTypeParameter)typeParameters.get(x);
        }            
        resolvedType = CompilerUtilities.createParameterizedType(compiler.provider, thisType, typeParamTypes);
    }
    return resolvedType;
  }

  private JavaType getResolvedSuperType(final CompilerDriver compiler, final JavaType superType) {
      if (superType == null) return null;
      JavaType resolvedType = superType;
      Collection typeParameters = superType.getTypeParameters();
      int size = typeParameters.size();
      // The super type is rebuilt only when it has actual arguments and their count matches its
      // type parameters. For example, a superclass of List<String> has one parameter and one
      // argument and is parameterized with [String]; on a count mismatch the type is returned
      // unchanged.
      if ((size != 0) && (superType.hasActualTypeArguments())) {
        Collection<JavaType> actualTypeArguments = superType.getActualTypeArguments();  
        if (actualTypeArguments.size() == size) {
          JavaType[] arguments = actualTypeArguments.toArray(new JavaType[size]);
          resolvedType = CompilerUtilities.createParameterizedType(compiler.provider, superType, arguments);
        }
      }
      return resolvedType;
  }

}
