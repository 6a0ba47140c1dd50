/*
 * Holds a javadoc description as child nodes; getInlineTags lists the kind 85 children, and the
 * node accepts kinds 85 and 88 on top of what the base tree allows.
 */
package oracle.javatools.parser.java.v2.internal.symbol.doc;

import java.util.Collection;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;
import oracle.javatools.parser.java.v2.model.doc.SourceDocInlineTag;

/**
 * The description of a javadoc comment or tag: text fragments and inline tags.
 */
public class DocDescriptionSym extends DocSym implements SourceDocDescription
{
  @Override
  public Collection<SourceDocInlineTag> getInlineTags()
  {
    // Only kind 85 children are listed; children of kind 88 are left out.
    return getChildrenList(85);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 85:
    case 88:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
