package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * The parameter of a catch clause.
 */
public interface SourceCatchParameter extends SourceFormalParameter
{
  /** The alternatives of a multi-catch. */
  public List<SourceTypeReference> getSourceTypes();
}
