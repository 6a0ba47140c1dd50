package oracle.javatools.parser.java.v2.internal.format;

/**
 * The emitter returned by Emitter.createRegularEmitter: collects the formatted text in memory.
 */
final class RegularEmitter extends BufferedEmitter
{
  @Override
  void emitIndent(int indent)
  {
    emitIndentImpl(indent, formatter.flag_docindent);
  }

  @Override
  int getColumn()
  {
    int end = buffer.length();
    int lineStart = end;
    while (lineStart > 0)
    {
      char c = buffer.charAt(lineStart - 1);
      if (c == '\n' || c == '\r')
        break;
      lineStart--;
    }
    int column = 0;
    for (int i = lineStart; i < end; i++)
    {
      if (buffer.charAt(i) == '\t' && tabSize > 0)
        column += tabSize - column % tabSize;
      else
        column++;
    }
    return column;
  }
}
