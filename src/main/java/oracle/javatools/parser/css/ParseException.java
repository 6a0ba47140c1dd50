package oracle.javatools.parser.css;

import java.io.IOException;

/**
 * Thrown by the CSS tokenizer on a bad token when it does not return error tokens, and when
 * reading its characters fails.
 */
public class ParseException extends RuntimeException
{
  private final int line;
  private final int column;

  public ParseException(IOException e)
  {
    super(e);
    line = 0;
    column = 0;
  }

  public ParseException(String message, int line, int column)
  {
    super(message);
    this.line = line;
    this.column = column;
  }

  /** @return the line (from 1) where the error was found, 0 for a read error. */
  public int getLine()
  {
    return line;
  }

  /** @return the column (from 1) where the error was found, 0 for a read error. */
  public int getColumn()
  {
    return column;
  }
}
