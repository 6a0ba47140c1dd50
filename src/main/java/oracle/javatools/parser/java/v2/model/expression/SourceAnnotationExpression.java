package oracle.javatools.parser.java.v2.model.expression;

/**
 * An annotation used as an annotation argument.
 */
public interface SourceAnnotationExpression extends SourceExpression
{
}
