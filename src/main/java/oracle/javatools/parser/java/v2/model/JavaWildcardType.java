/*
 * Models a wildcard type argument through its upper and lower bound collections.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

/**
 * A wildcard type argument.
 */
public interface JavaWildcardType extends JavaType
{
  public Collection<JavaType> getUpperBounds();

  public Collection<JavaType> getLowerBounds();
}
