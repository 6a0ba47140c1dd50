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

  public void setSourceReturnType(SourceTypeReference type);

  public List<SourceVariable> getSourceParameters();

  public SourceFormalParameterList getFormalParameterList();

  public List<SourceTypeReference> getSourceExceptions();

  public SourceThrowsClause getThrowsClause();

  public List<SourceClass> getSourceAnonymousClasses();

  public List<SourceClass> getSourceLocalClasses();

  public SourceClass getEnclosingClass();
}
