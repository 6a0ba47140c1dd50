package oracle.javatools.parser.java.v2.internal.parser;

/**
 * Closes the fundamental level of the parser: the lexing primitives of ParserLayer1a and the
 * node stack, names and error reporting of ParserLayer1b. The grammar layers start above it.
 */
abstract class ParserLayer1 extends ParserLayer1b
{
}
