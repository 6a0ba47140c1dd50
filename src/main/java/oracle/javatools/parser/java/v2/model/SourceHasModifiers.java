package oracle.javatools.parser.java.v2.model;

import java.util.List;

/**
 * A source element that may carry modifiers and annotations.
 */
public interface SourceHasModifiers extends SourceElement
{
  public List<SourceAnnotation> getSourceAnnotations();
}
