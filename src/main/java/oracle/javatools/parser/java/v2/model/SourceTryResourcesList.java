/*
 * The resource list of a try statement, offered both as declarations only and as all its resource
 * elements.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The resources of a try-with-resources statement.
 */
public interface SourceTryResourcesList extends SourceElement
{
  public List<SourceLocalVariableDeclaration> getResourceVariables();

  public List<SourceTryResourcesElement> getTryResourcesElements();
}
