package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The 'with' list of a 'provides' directive.
 */
public interface SourceModuleProvidesWith extends SourceElement
{
  public List<SourceName> getServiceImplementations();
}
