package oracle.javatools.parser.java.v2.internal.format;

/**
 * Constants shared by the formatter classes. The formatter code writes its token codes, symbol
 * kinds and preference indexes as plain numbers, so no constant is defined here yet.
 */
interface FormatConstants
{
}
