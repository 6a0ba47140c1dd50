package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The 'to' list of an 'opens' directive.
 */
public interface SourceModuleOpensTo extends SourceElement
{
  public List<SourceName> getSourceModuleNames();
}
