/*
 * A type as written in source that also answers resolution queries. Its name, name node and type
 * arguments can be replaced, and it reports array dimension, generics, qualifier and annotations.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * A reference to a type.
 */
public interface SourceTypeReference extends SourceElement, JavaHasType
{
  public String getName();

  public void setName(String name);

  public SourceName getNameElement();

  public void setNameElement(SourceName name);

  public boolean isPrimitive();

  public boolean isArray();

  public int getArrayDimension();

  public boolean isGeneric();

  public SourceTypeReference getQualifyingType();

  public List<SourceTypeArgument> getTypeArguments();

  public SourceTypeArgumentList getTypeArgumentList();

  public void setTypeArguments(List<SourceTypeArgument> typeArguments);

  public List<SourceAnnotation> getSourceAnnotations();
}
