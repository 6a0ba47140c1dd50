package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaTokens;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;

/**
 * Receives the output of a formatter: text, tokens, line breaks and indents, and the wrap
 * boundaries where a long line may be broken. A FormatDriver decides what to print; the emitter
 * decides where the text goes. When formatting is finished, the emitter holds the result.
 */
public abstract class Emitter
{
  /** The formatter that drives this emitter. */
  FormatDriver formatter;

  /**
   * Changes whenever wrapping moves text that was already emitted, so that the columns recorded
   * before are no longer valid.
   */
  int columnStamp = 0;

  /**
   * Create an emitter that collects the formatted text in memory; toString returns it.
   * @return a new emitter
   */
  public static Emitter createRegularEmitter()
  {
    return new RegularEmitter();
  }

  /**
   * Called by the FormatDriver constructor with the formatter that drives this emitter.
   */
  void setFormatDriver(FormatDriver formatter)
  {
    this.formatter = formatter;
  }

  /**
   * @return a text buffer holding the formatted text
   */
  public abstract TextBuffer getOutputBuffer();

  /** Start of a traversal: reset the output. */
  abstract void init(Sym node);

  /** End of a traversal: finish the output. */
  abstract void fini(Sym node);

  /** Called when the formatter enters a symbol. */
  void enter(Sym node)
  {
  }

  /** Called when the formatter leaves a symbol. */
  void leave(Sym node)
  {
  }

  /** Emit the indent at the start of a line. */
  abstract void emitIndent(int indent);

  abstract void emit(String s);

  abstract void emit(short tk);

  /** Emit a character; '\n' is a line break. */
  abstract void emit(char c);

  /** Insert a character at an offset of the output already emitted. */
  abstract void insert(int offs, char c);

  /** @return the length of the output so far */
  abstract int getOffset();

  /** @return the number of line breaks emitted so far */
  abstract int newlinesEmitted();

  /** @return the column of the output position on the current line */
  abstract int getColumn();

  /**
   * @return a value that changes whenever columns obtained earlier from getColumn become invalid
   */
  int getColumnStamp()
  {
    return columnStamp;
  }

  /**
   * Record a place at the current output position where the line may be broken, for the
   * formatter stack height given.
   */
  void markWrapBoundary(int height)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * @return true if the current line has wrap boundaries recorded below the stack height given,
   * that is, the output is inside a wrappable construct
   */
  boolean hasWrapBoundariesBefore(int height)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Forget the wrap boundaries of the current line. */
  void clearWrapBoundaries()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Break the current line at its wrap boundaries if it is too long. */
  void performLineWrapping()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Break the line now and emit the continuation indent. */
  void forceLineWrapping()
  {
    throw new UnsupportedOperationException("unwritten");
  }

  /**
   * @param tk an operator or keyword token, or null (15)
   * @return the text of the token
   */
  static String tk2text(short tk)
  {
    if (32 <= tk && tk < 83)
      return JavaTokens.OP_words[tk - 32];
    if (96 <= tk && tk < 146)
      return JavaTokens.KW_words[tk - 96];
    if (tk == 15)
      return "null";
    CommonUtilities.panic("No text for token " + tk);
    return null;
  }

  /**
   * @return the value limited to the range 0 to 127, so it stays non-negative as a byte
   */
  static byte int2unsignedByte(int value)
  {
    if (value < 0)
      return 0;
    if (value > Byte.MAX_VALUE)
      return Byte.MAX_VALUE;
    return (byte) value;
  }
}
