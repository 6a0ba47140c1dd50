package oracle.javatools.parser.java.v2.internal.symbol;

/**
 * Stands in for a node of a kind that has no class of its own.
 */
public class PlaceholderSym extends TreeSym
{
}
