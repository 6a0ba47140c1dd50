/*
 * Attaches type annotations to an existing class type by wrapping it. WrappedJavaType stores the
 * annotation list and answers the general type queries. The class-only operations here cast the
 * wrapped object back to JavaClass and delegate to it; because the constructor accepts only a
 * JavaClass, those casts hold unless wrappedType is later replaced.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;

public class AnnotatedJavaClass 
  extends WrappedJavaType 
  implements JavaClass 
{

  public AnnotatedJavaClass(JavaClass javaClass,
    List<JavaAnnotation> annotations) {
    super (javaClass, annotations);
  }

  public void clearCompiledInfo() {
    ((JavaClass)wrappedType).clearCompiledInfo();
  }
  public SourceClass getSourceElement() {
    return ((JavaClass)wrappedType).getSourceElement();
  }
  public JavaType getQualifyingType() {
    return wrappedType.getQualifyingType();
  }
  public void setQualifyingType(JavaType qualifyingType) {
    wrappedType.setQualifyingType(qualifyingType);
  }
  public JavaType getNonParameterizedType() {
    return wrappedType.getNonParameterizedType();
  }
}
