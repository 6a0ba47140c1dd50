package oracle.javatools.parser.java.v2.model.doc;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * The description text of a doc comment or tag.
 */
public interface SourceDocDescription extends SourceElement
{
  public Collection<SourceDocInlineTag> getInlineTags();
}
