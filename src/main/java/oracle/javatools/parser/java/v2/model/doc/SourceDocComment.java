/*
 * A doc comment node, split into its description and its ordered list of block tags.
 */
package oracle.javatools.parser.java.v2.model.doc;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A doc comment.
 */
public interface SourceDocComment extends SourceElement
{
  public SourceDocDescription getDescription();

  public List<SourceDocBlockTag> getBlockTags();
}
