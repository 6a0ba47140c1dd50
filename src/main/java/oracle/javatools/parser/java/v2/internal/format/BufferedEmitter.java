package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;

/**
 * Base class for emitter classes that generate text that is intended to be
 * parsed later to create a symbol tree. The generated text is built up in
 * an internal buffer and translated into a result value when format events
 * are finished.
 * <p>
 * The purpose of this class and its subclasses is to implement the "unsaved"
 * mode of operation of a symbol tree. It takes an existing symbol and
 * outputs its textual representation. The buffer it generates may be parsed
 * later for an updated representation of the symbol tree.
 */
abstract class BufferedEmitter extends Emitter
{
    // system line separator
    private static final String eolSeparator =
            System.getProperty("line.separator");

    // saved representation
    protected final StringBuffer buffer = new StringBuffer();

    // control for indent operations
    protected byte tabSize = 4;
    protected boolean replaceWithTabs = false;

    // count of newlines emitted by this emitter
    private int newlinesEmitted;

    public final void clear() {
        buffer.setLength(0);
    }

    @Override
    public TextBuffer getOutputBuffer()
    {
        TextBuffer textBuffer = TextBufferFactory.createArrayTextBuffer();
        String content = getBuffer().toString();
        textBuffer.insert(0, content.toCharArray());
        return textBuffer;
    }

    /** Return the StringBuffer used for "save" operations. */
    final StringBuffer getBuffer() { return buffer; }

    @Override
    public final String toString() {
        return getBuffer().toString();
    }

    @Override
    void init(Sym node)
    {
        buffer.setLength(0);

        // get the properties for formatting (indent size, replace with tabs)
        int tsize = formatter.preferences.getInt(2);

        tabSize = int2unsignedByte(tsize);
        replaceWithTabs = formatter.preferences.getBoolean(1);
    }

    @Override
    void fini(Sym node)
    {
        // clean up any whitespace at the end of lines
        int bmax = buffer.length();
        int op = 0;
        boolean ailSeen = false;
        for (int ip = 1; ip < bmax; ip++) {
            char c = buffer.charAt(ip);
            if (c == '\n' || c == '\r') {
                // scan backwards to remove spaces before newline; once any
                // space has been removed, set flag indicating that we
                // need to copy anything else stored in the buffer
                do {
                    if (buffer.charAt(op) == ' ') {
                        --op;
                        ailSeen = true;
                    }
                    else {
                        break;
                    }
                } while(op >= 0);
            }

            // if we've removed anything, copy the current character to the
            // "output" index in the buffer
            op++;
            if (ailSeen) {
                buffer.setCharAt(op, c);
            }
        }

        // now truncate the buffer
        if (ailSeen) {
            buffer.setLength(op + 1);
        }
    }

    /** Append a string, counting the newlines it contains. */
    private void emitImpl(String s)
    {
        buffer.append(s);
        for (int ix = 0; ix >= 0; ix++) {
            ix = s.indexOf('\n', ix);
            if (ix < 0) {
                break;
            }
            ++newlinesEmitted;
        }
    }

    /**
     * Implementation of the {@code indent} method. Subclasses may call this
     * after doing any specialized processing.
     *
     * @param indent number of spaces to insert
     * @param docindent indicates whether this indent operation is for a
     * javadoc comment (this param may be ignored by subclasses)
     */
    final void emitIndentImpl(int indent, boolean docindent)
    {
        if (replaceWithTabs && tabSize > 0) {
            while (indent >= tabSize) {
                buffer.append('\t');
                indent -= tabSize;
            }
        }

        for (int ix = 0; ix < indent; ix++) {
            buffer.append(' ');
        }
        if (docindent) {
            buffer.append(" * ");
        }
    }

    @Override
    abstract void emitIndent(int indent);

    @Override
    void emit(String s)
    {
        emitImpl(s);
    }

    @Override
    void emit(short tk)
    {
        emitImpl(tk2text(tk));
    }

    @Override
    void emit(char c)
    {
        // make it easier for subclass implementations to emit newline
        // characters - convert '\n' into whatever the local OS implements
        // as a line separator (same as BufferedWriter.newLine() implementation)
        if (c == '\n') {
            buffer.append(eolSeparator);
            ++newlinesEmitted;
        }
        else {
            buffer.append(c);
        }
    }

    @Override
    void insert(int offs, char c) {
        if (c == '\n') {
            ++newlinesEmitted;
        }
        buffer.insert(offs, c);
    }

    @Override
    int getOffset() {
        return buffer.length();
    }

    @Override
    int newlinesEmitted() {
        return newlinesEmitted;
    }
}
