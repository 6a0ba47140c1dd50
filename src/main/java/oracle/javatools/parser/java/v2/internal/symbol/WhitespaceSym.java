package oracle.javatools.parser.java.v2.internal.symbol;

/**
 * Base of the lexical nodes: comments, blank lines and plain whitespace.
 */
public class WhitespaceSym extends Sym
{
  /** The token: 24 line, 25 block, 26 javadoc comment, 6 whitespace. */
  public short tokenValue;
  /** The text of the token. */
  public String tokenText;

  /**
   * The saved text if any, else the token text.
   */
  @Override
  public String getText()
  {
    if (tokenText != null && !hasBinding(1))
      return tokenText;
    return super.getText();
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    WhitespaceSym sym = (WhitespaceSym) super.cloneSelf(targetFile);
    sym.tokenValue = this.tokenValue;
    sym.tokenText = this.tokenText;
    return sym;
  }
}
