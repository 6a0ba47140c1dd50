package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.SourceLexicalBlankline;

/**
 * A blank line.
 */
public class BlanklineSym extends WhitespaceSym implements SourceLexicalBlankline
{
  /** Cached count of the blank lines following; -1 when unknown. */
  public int blanklineFollowing = -1;

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
