package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A block or inline tag of a doc comment.
 */
public interface SourceDocTag extends SourceElement
{
  /** The tag name, with its leading '@'. */
  public String getName();
}
