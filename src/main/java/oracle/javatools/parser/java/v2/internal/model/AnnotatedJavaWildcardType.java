/*
 * Wraps a wildcard type to attach type annotations. Upper and lower bounds are read from the
 * wrapped JavaWildcardType, while WrappedJavaType handles annotation storage and every other
 * query.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;

public class AnnotatedJavaWildcardType 
  extends WrappedJavaType 
  implements JavaWildcardType 
{

  public AnnotatedJavaWildcardType(JavaWildcardType wildcardType,
    List<JavaAnnotation> annotations) {
    super (wildcardType, annotations);
  }
  
  public Collection<JavaType> getUpperBounds() {
    return ((JavaWildcardType)wrappedType).getUpperBounds();
  }

  public Collection<JavaType> getLowerBounds() {
    return ((JavaWildcardType)wrappedType).getLowerBounds();
  }

  /**
   * Overrides the base delegation: a wildcard reports no qualifying type, and setQualifyingType
   * below ignores its argument.
   */
  public JavaType getQualifyingType() {
    return null;
  }

  public void setQualifyingType(JavaType qualifyingType) {
  }
}
