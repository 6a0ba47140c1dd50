package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The formal parameter list of a method, catch clause or lambda.
 */
public interface SourceFormalParameterList extends SourceElement
{
  public List<SourceVariable> getSourceParameters();
}
