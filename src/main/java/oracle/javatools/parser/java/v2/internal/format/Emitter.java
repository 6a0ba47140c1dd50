package oracle.javatools.parser.java.v2.internal.format;

import java.util.ArrayList;
import java.util.List;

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
   * Changes whenever wrapping moves text that was already emitted, and whenever the formatter
   * ends a line, so that the columns recorded before are no longer valid for alignment.
   */
  int columnStamp = 0;

  /** The output offset right after the last forced wrap, or -1. */
  int forcedWrapOffset = -1;

  /** The places where the current line may be broken, in output order. */
  private final List<WrapBoundary> wrapBoundaries = new ArrayList<WrapBoundary>();

  /** A place where a line may be broken. */
  private static final class WrapBoundary
  {
    /** Output offset of the place. */
    int offset;
    /** Formatter stack height that marked it; lower heights enclose higher ones. */
    int height;
    /** Column the line continues at when it is broken here. */
    int indent;
    /** The line was broken here. */
    boolean used;
  }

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
  int getColumn()
  {
    return getColumn(getOffset());
  }

  /**
   * @return a value that changes whenever columns obtained earlier from getColumn become invalid
   */
  int getColumnStamp()
  {
    return columnStamp;
  }

  /**
   * Record a place at the current output position where the line may be broken, for the
   * formatter stack height given. A line broken there continues at the formatter's present
   * indent or alignment.
   */
  void markWrapBoundary(int height)
  {
    WrapBoundary boundary = new WrapBoundary();
    boundary.offset = getOffset();
    boundary.height = height;
    boundary.indent = formatter.getIndent();
    wrapBoundaries.add(boundary);
  }

  /**
   * @return true if the current line has wrap boundaries recorded below the stack height given,
   * that is, the output is inside a wrappable construct
   */
  boolean hasWrapBoundariesBefore(int height)
  {
    for (WrapBoundary boundary : wrapBoundaries)
    {
      if (boundary.height < height)
        return true;
    }
    return false;
  }

  /** Forget the wrap boundaries of the current line. */
  void clearWrapBoundaries()
  {
    wrapBoundaries.clear();
  }

  /** Break the current line at its wrap boundaries if it is too long. */
  void performLineWrapping()
  {
    wrapLine();
  }

  /**
   * Break the line now and continue at the formatter's indent. The line is first wrapped where
   * it is too long; if that moved text, the alignments are gone and the line continues at the
   * indent. The boundaries of the expression stay known (see hasWrapBoundariesBefore) until the
   * formatter ends the line.
   */
  void forceLineWrapping()
  {
    wrapLine();
    insertLineBreak(getOffset(), formatter.getIndent());
    forcedWrapOffset = getOffset();
  }

  /**
   * The formatter ends the line: wrap it and forget the wrap boundaries. Alignments do not
   * reach past the end of a line (only past the breaks of wrapping).
   */
  final void endLine()
  {
    wrapLine();
    wrapBoundaries.clear();
    columnStamp++;
  }

  /**
   * Break the current line where it passes the right margin (pref 3), at its wrap boundaries,
   * the outermost (lowest height) first, each as late as the margin allows.
   */
  final void wrapLine()
  {
    int margin = formatter.preferences.getInt(3);
    if (margin <= 0 || getColumn() <= margin)
      return;
    int from = lineStart(getOffset());
    List<WrapBoundary> boundaries = new ArrayList<WrapBoundary>();
    for (WrapBoundary boundary : wrapBoundaries)
    {
      if (!boundary.used && boundary.offset > from)
        boundaries.add(boundary);
    }
    List<WrapBoundary> breaks = new ArrayList<WrapBoundary>();
    layoutLine(from, getColumn(from), getOffset(), boundaries, margin, breaks);
    if (breaks.isEmpty())
      return;
    // the present alignment stays valid if the text it refers to did not move
    int alignment = formatter.getAlignment();
    if (alignment == 0 || getColumn(skipSpaces(breaks.get(0).offset)) <= alignment)
      columnStamp++;
    // the last break first, so the offsets of the others stay valid
    for (int i = breaks.size() - 1; i >= 0; i--)
    {
      WrapBoundary boundary = breaks.get(i);
      boundary.used = true;
      insertLineBreak(boundary.offset, boundary.indent);
    }
  }

  /**
   * Choose the breaks of the text from one offset to another, which starts at the column given:
   * while it is too long, break at the last boundary of the lowest height that leaves the text
   * before it within the margin (or else at the first such boundary), laying out that text with
   * the higher boundaries before it.
   */
  private void layoutLine(int from, int column, int to, List<WrapBoundary> boundaries, int margin,
                          List<WrapBoundary> breaks)
  {
    while (!boundaries.isEmpty() && column + getColumn(to) - getColumn(from) > margin)
    {
      int lowest = Integer.MAX_VALUE;
      for (WrapBoundary boundary : boundaries)
        lowest = Math.min(lowest, boundary.height);
      int chosen = -1;
      for (int i = 0; i < boundaries.size(); i++)
      {
        WrapBoundary boundary = boundaries.get(i);
        if (boundary.height != lowest)
          continue;
        if (chosen >= 0 && column + getColumn(boundary.offset) - getColumn(from) > margin)
          break;
        chosen = i;
      }
      WrapBoundary boundary = boundaries.get(chosen);
      layoutLine(from, column, boundary.offset, new ArrayList<WrapBoundary>(boundaries.subList(0, chosen)),
                 margin, breaks);
      breaks.add(boundary);

      // the text after the break moves to the boundary's indent; alignments on it move along
      int next = skipSpaces(boundary.offset);
      int oldColumn = column + getColumn(next) - getColumn(from);
      int delta = boundary.indent - oldColumn;
      boundaries = new ArrayList<WrapBoundary>(boundaries.subList(chosen + 1, boundaries.size()));
      for (WrapBoundary later : boundaries)
      {
        if (later.indent >= oldColumn)
          later.indent += delta;
      }
      from = next;
      column = boundary.indent;
    }
  }

  /** Shift the wrap boundaries at or after an offset, after text was inserted there. */
  final void shiftWrapBoundaries(int offset, int delta)
  {
    for (WrapBoundary boundary : wrapBoundaries)
    {
      if (boundary.offset >= offset)
        boundary.offset += delta;
    }
  }

  /** @return the offset where the line holding the offset given starts */
  abstract int lineStart(int offset);

  /** @return the column of an offset of the output, on its line */
  abstract int getColumn(int offset);

  /** @return the offset after the spaces at the offset given */
  abstract int skipSpaces(int offset);

  /**
   * Break the line at an offset of the current line: drop the spaces there and insert a line
   * break and the indent given. The wrap boundaries after the offset move along.
   */
  abstract void insertLineBreak(int offset, int indent);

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
