/*
 * Models a type declaration in source while also serving as its JavaClass model view. Members are
 * offered through source-typed lookups that parallel the JavaType ones, each as a full list or as
 * a single match by name or parameter types. The superclass clause, interfaces clause and class
 * body are exposed as separate nodes.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.List;

/**
 * A class, interface, enum or annotation type declaration.
 */
public interface SourceClass extends SourceMember, SourceBlockElement, JavaClass
{
  /** The kind of type, one of the TY_* codes. */
  public int getTypeKind();

  /**
   * Together with setSourceSuperclass, one of the two mutators here; it changes the kind code
   * later returned by getTypeKind.
   */
  public void setTypeKind(int typeKind);

  public boolean isClass();

  public boolean isAnonymous();

  public SourcePackage getSourcePackage();

  public SourceMember getOwningMember();

  public SourceTypeReference getSourceSuperclass();

  public void setSourceSuperclass(SourceTypeReference type);

  public List<SourceTypeReference> getSourceInterfaces();

  public List<SourceTypeParameter> getSourceTypeParameters();

  public List<SourceMember> getSourceMembers();

  public Collection<SourceMemberVariable> getSourceMemberVariables();

  public SourceMemberVariable getSourceMemberVariable(String name);

  public List<SourceEnumConstant> getSourceEnumConstants();

  public List<SourceFieldDeclaration> getSourceFieldDeclarations();

  public Collection<SourceFieldVariable> getSourceFieldVariables();

  public SourceFieldVariable getSourceFieldVariable(String name);

  public List<SourceMethod> getSourceMethods();

  public Collection<SourceMethod> getSourceMethods(String name);

  public SourceMethod getSourceMethod(String name, JavaType[] parameterTypes);

  public List<SourceMethod> getSourceConstructors();

  public SourceMethod getSourceConstructor(JavaType[] parameterTypes);

  public List<SourceClass> getSourceClasses();

  public SourceClass getSourceClass(String name);

  public List<SourceClass> getSourceAnonymousClasses();

  public List<SourceClass> getSourceLocalClasses();

  public List<SourceClassInitializer> getSourceInitializers();

  public SourceClassBody getSourceBody();

  public SourceSuperclassClause getSuperclassClause();

  public SourceInterfacesClause getInterfacesClause();

  /**
   * Narrows the return type inherited from SourceElement, from JavaElement to JavaClass.
   */
  public JavaClass getCompiledObject();
}
