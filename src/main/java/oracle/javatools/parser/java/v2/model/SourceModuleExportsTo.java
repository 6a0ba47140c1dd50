package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The 'to' list of an 'exports' directive.
 */
public interface SourceModuleExportsTo extends SourceElement
{
  public List<SourceName> getSourceModuleNames();
}
