package oracle.javatools.parser.java.v2.internal.symbol.doc;

import java.util.List;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.model.doc.SourceDocBlockTag;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.doc.SourceDocDescription;

/**
 * A javadoc comment: a description followed by block tags. The comment
 * spans one token; its elements are located by character offsets.
 */
public class DocCommentSym extends TreeSym implements SourceDocComment
{
  @Override
  public SourceDocDescription getDescription()
  {
    return (SourceDocDescription) getChild((byte) 84);
  }

  @Override
  public List<SourceDocBlockTag> getBlockTags()
  {
    return getChildrenList(82);
  }

  /** Does the comment have a @deprecated tag? */
  @Override
  public boolean isDeprecated()
  {
    return hasBlockTag((short) 203);
  }

  /** Does the comment have a @hidden tag? */
  @Override
  public boolean isHidden()
  {
    return hasBlockTag((short) 221);
  }

  private boolean hasBlockTag(short tagCode)
  {
    for (SourceDocBlockTag tag : getBlockTags())
    {
      if (((DocTagSym) tag).tagCode == tagCode)
        return true;
    }
    return false;
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 82:
    case 84:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  protected int getTargetIndex(Sym sym, byte filter)
  {
    // the description comes first
    if (sym.symKind == 84)
      return 0;
    return super.getTargetIndex(sym, filter);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
