package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;

/**
 * Base of the elements of a javadoc comment. They span no tokens of the
 * file: docStart and docEnd are character offsets from the start of the
 * owning comment, or -1 when unknown.
 */
public abstract class DocSym extends TreeSym
{
  /** The comment this element belongs to. */
  public DocCommentSym docOwning;
  /** Start offset relative to the comment, or -1. */
  public int docStart = -1;
  /** End offset relative to the comment, or -1. */
  public int docEnd = -1;

  /**
   * The owning comment, or null if this element is not part of a comment.
   */
  public DocCommentSym getOwningDocCommentSym()
  {
    if (docOwning != null)
      return docOwning;
    for (Sym parent = symParent; parent != null; parent = parent.symParent)
    {
      if (parent.symKind == 83)
        return (DocCommentSym) parent;
    }
    return null;
  }

  @Override
  public int getStartOffset()
  {
    return getOffset(docStart);
  }

  @Override
  public int getEndOffset()
  {
    return getOffset(docEnd);
  }

  private int getOffset(int relativeOffset)
  {
    if (relativeOffset < 0)
      return -1;
    DocCommentSym comment = getOwningDocCommentSym();
    if (comment == null)
      return -1;
    int commentStart = comment.getStartOffset();
    if (commentStart < 0)
      return -1;
    return commentStart + relativeOffset;
  }

  @Override
  protected Sym cloneSelfImpl(FileSym targetFile)
  {
    DocSym sym = SymFactory.createDocElement(null, symKind);
    sym.symFile = targetFile;
    return sym;
  }
}
