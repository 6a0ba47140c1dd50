package oracle.javatools.parser.css;

import java.io.IOException;
import java.io.Reader;

/**
 * A CSS tokenizer over a text held in memory. In editor mode it returns complete tokens
 * (quotes, units, delimiters included) and error tokens (type -1); in parser mode it returns
 * token contents and throws {@link ParseException} on a bad token. Token offsets are
 * {@code [getStart(), getEnd())} in the text.
 */
public class CSSTextTokenizer extends CSSTokenizer
{
  private final CharSequence text;
  private final boolean editor;

  public CSSTextTokenizer(CharSequence text, boolean editor)
  {
    this.text = text;
    this.editor = editor;
    reset();
  }

  public CSSTextTokenizer(Reader reader, boolean editor) throws IOException
  {
    this(read(reader), editor);
  }

  /**
   * Reads the character at {@code position}; {@code line} and {@code column} follow it.
   * At end of file the position stays where it is.
   */
  @Override
  protected int nextChar()
  {
    if (position < text.length())
    {
      if ((position > 0) && (text.charAt(position - 1) == '\n'))
      {
        line++;
        column = 0;
      }
      column++;
      setCurrentChar(text.charAt(position++));
    }
    else
    {
      setCurrentChar(-1);
    }
    return current;
  }

  @Override
  public boolean returnCompleteToken()
  {
    return editor;
  }

  @Override
  protected boolean returnErrorToken()
  {
    return editor;
  }

  private static CharSequence read(Reader reader) throws IOException
  {
    StringBuilder text = new StringBuilder();
    char[] buffer = new char[4096];
    for (int n; (n = reader.read(buffer)) != -1; )
    {
      text.append(buffer, 0, n);
    }
    return text;
  }
}
