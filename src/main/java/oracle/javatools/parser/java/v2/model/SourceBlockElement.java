package oracle.javatools.parser.java.v2.model;

/**
 * An element that may stand in a block: a statement, local class or local variable declaration.
 */
public interface SourceBlockElement extends SourceElement
{
}
