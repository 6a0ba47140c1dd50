/*
 * Describes a method or constructor in the Java model, combining the generic-member queries of
 * JavaIsGeneric with the type queries of JavaHasType, and adding parameter, exception, signature
 * and override lookups plus access to the source declaration.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * A method or constructor.
 */
public interface JavaMethod extends JavaIsGeneric, JavaHasType
{
  public boolean isConstructor();

  public boolean isVarargs();

  public JavaType getReturnType();

  public Collection<JavaVariable> getParameters();

  /**
   * Gives the parameter types as an array, whereas getParameters gives the parameter variables as
   * a collection.
   */
  public JavaType[] getParameterTypes();

  public Collection<JavaType> getExceptions();

  public String getDescriptor();

  public String getTypeSignature();

  public String getSignature();

  public JavaMethod getMethodErasure();

  public JavaMethod getNonParameterizedMethod();

  public Collection<JavaMethod> getOverriddenMethods();

  public boolean hasSubsignatureOf(JavaMethod other);

  /** The default value of an annotation method, or null. */
  public Object getDefaultValue();

  public Collection<JavaClass> getDeclaredAnonymousClasses();

  public Collection<JavaClass> getDeclaredLocalClasses();

  public Collection<JavaAnnotation> getReceiverTypeAnnotations();

  public SourceMethod getSourceElement();
}
