/*
 * Holds the formatted text in the inherited buffer and maps buffer offsets to line starts and
 * columns for wrapping; endLine runs before each newline is emitted and once more in fini, and
 * every insertion shifts the wrap boundaries by its length.
 */
package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;

/**
 * The emitter returned by Emitter.createRegularEmitter: collects the formatted text in memory.
 * Each line is wrapped at its wrap boundaries when it ends.
 */
final class RegularEmitter extends BufferedEmitter
{
  private static final String eolSeparator = System.getProperty("line.separator");

  @Override
  void fini(Sym node)
  {
    endLine();
    super.fini(node);
  }

  @Override
  void emitIndent(int indent)
  {
    emitIndentImpl(indent, formatter.flag_docindent);
  }

  @Override
  void emit(char c)
  {
    if (c == '\n')
    {
      // A newline exactly at the forced wrap offset truncates the buffer to that line's start,
      // clears the marker to -1 and is not itself emitted.
      if (getOffset() == forcedWrapOffset)
      {
        // a forced wrap with nothing after it is the line break asked for
        buffer.setLength(lineStart(forcedWrapOffset));
        forcedWrapOffset = -1;
        endLine();
        return;
      }
      endLine();
    }
    super.emit(c);
  }

  @Override
  void insert(int offs, char c)
  {
    super.insert(offs, c);
    shiftWrapBoundaries(offs, 1);
  }

  @Override
  int lineStart(int offset)
  {
    while (offset > 0)
    {
      char c = buffer.charAt(offset - 1);
      if (c == '\n' || c == '\r')
        break;
      offset--;
    }
    return offset;
  }

  @Override
  int getColumn(int offset)
  {
    int column = 0;
    for (int i = lineStart(offset); i < offset; i++)
    {
      if (buffer.charAt(i) == '\t' && tabSize > 0)
        column += tabSize - column % tabSize;
      else
        column++;
    }
    return column;
  }

  @Override
  int skipSpaces(int offset)
  {
    while (offset < buffer.length() && buffer.charAt(offset) == ' ')
      offset++;
    return offset;
  }

  @Override
  void insertLineBreak(int offset, int indent)
  {
    int length = buffer.length();
    int breakOffset = offset;
    // Spaces after the break and blanks before it are deleted, so neither line keeps trailing or
    // leading whitespace.
    buffer.delete(offset, skipSpaces(offset));
    while (offset > 0 && (buffer.charAt(offset - 1) == ' ' || buffer.charAt(offset - 1) == '\t'))
      buffer.deleteCharAt(--offset);
    StringBuilder text = new StringBuilder(eolSeparator);
    if (replaceWithTabs && tabSize > 0)
    {
      // Indent 10 with tabSize 4 gives two tabs, then the loop below adds two spaces.
      for (; indent >= tabSize; indent -= tabSize)
        text.append('\t');
    }
    for (; indent > 0; indent--)
      text.append(' ');
    // super.insert skips the per-character shift, so the boundaries are moved once below by the
    // net length change.
    for (int i = 0; i < text.length(); i++)
      super.insert(offset + i, text.charAt(i));
    shiftWrapBoundaries(breakOffset + 1, buffer.length() - length);
  }
}
