package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * A list of type arguments.
 */
public interface SourceTypeArgumentList extends SourceElement
{
  public List<SourceTypeArgument> getTypeArguments();
}
