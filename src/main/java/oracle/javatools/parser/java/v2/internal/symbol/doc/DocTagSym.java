package oracle.javatools.parser.java.v2.internal.symbol.doc;

import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTag;

/**
 * Base of the block and inline tags: a tag name, references and a description.
 */
public abstract class DocTagSym extends DocSym implements SourceDocTag
{
  /** The tag code: 202..221 for a known tag, 201 for a custom one. */
  public short tagCode;

  /** The tag name, e.g. "@param". */
  @Override
  public String getName()
  {
    DocTagNameSym tagName = (DocTagNameSym) getChild((byte) 87);
    if (tagName != null && tagName.tagName != null)
      return tagName.tagName;
    return "";
  }

  /** The first reference, or null. */
  public SourceDocReference getReference()
  {
    return (SourceDocReference) getChild((byte) 86);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    switch (symKind)
    {
    case 84:
    case 86:
    case 87:
      return true;
    default:
      return super.isValidChildSymKind(symKind);
    }
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    DocTagSym sym = (DocTagSym) super.cloneSelf(targetFile);
    sym.tagCode = tagCode;
    return sym;
  }
}
