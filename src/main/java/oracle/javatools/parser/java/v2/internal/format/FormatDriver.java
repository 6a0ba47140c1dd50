package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.write.SourcePreferences;

/**
 * Subclass that makes an "entry" point for formatting operations. This
 * class "finishes" its superclass by passing along given objects.
 */
public final class FormatDriver extends FormatLayer5
{
    /**
     * Create a new formatter for given symbol, using given emitter to
     * generate output. When formattings are complete, the emitter can
     * be examined for the result.
     * <p>
     * The {@code emitter} is passed along, and {@code setFormatDriver()}
     * is called with the new formatter.
     *
     * @param sym symbol to be formatted
     * @param emitter emitter instance to do the actual work
     */
    public FormatDriver(FileSym sym, Emitter emitter)
    {
        tokenArray = sym.getTokenArray();
        preferences = sym.getPreferences();
        if (preferences == null) {
            preferences = new SourcePreferences();
        }

        this.emitter = emitter;
        emitter.setFormatDriver(this);
    }
}
