package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceLexicalComment;

/**
 * A comment.
 */
public class CommentSym extends WhitespaceSym implements SourceLexicalComment
{
  /** The comment is preceded by a line break. */
  public final boolean flag_lineStart()
  {
    return testSymFlag((byte) 0x40);
  }

  /** The comment is followed by a line break. */
  public final boolean flag_lineEnd()
  {
    return testSymFlag((byte) 0x80);
  }

  /** The comment is followed by a space on its line. */
  public final boolean flag_spaceAfter()
  {
    return testSymFlag((byte) 0x20);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
