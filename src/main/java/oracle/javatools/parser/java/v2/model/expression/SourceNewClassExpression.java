package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * An instance creation expression.
 */
public interface SourceNewClassExpression extends SourceInvokeExpression
{
  public SourceTypeReference getSourceType();

  /** The anonymous class declared, or null. */
  public SourceClass getAnonymousClass();
}
