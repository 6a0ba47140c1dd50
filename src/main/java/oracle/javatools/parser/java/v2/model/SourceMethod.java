/*
 * A method or constructor declaration in source, exposing its type parameters, return type,
 * parameters and throws list as source nodes, with setName to rename it.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * A method or constructor declaration.
 */
public interface SourceMethod extends SourceMember, JavaMethod
{
  public void setName(String name);

  public List<SourceTypeParameter> getSourceTypeParameters();

  public SourceTypeReference getSourceReturnType();

  public List<SourceVariable> getSourceParameters();

  public SourceFormalParameterList getFormalParameterList();

  public List<SourceTypeReference> getSourceExceptions();

  public SourceClass getEnclosingClass();
}
