/*
 * Wraps a type variable so it can carry type annotations, leaving annotation storage and common
 * queries to WrappedJavaType. Bounds, owning member and source element are read by casting the
 * wrapped object back to JavaTypeVariable, which the constructor's parameter type guarantees
 * unless wrappedType is replaced.
 */
package oracle.javatools.parser.java.v2.internal.model;

import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

public class AnnotatedJavaTypeVariable
  extends WrappedJavaType 
  implements JavaTypeVariable 
{
  public AnnotatedJavaTypeVariable(JavaTypeVariable javaTypeVariable,
    List<JavaAnnotation> annotations) {
    super (javaTypeVariable, annotations);
  }
  
  public Collection<JavaType> getBounds()
  {
    return ((JavaTypeVariable)wrappedType).getBounds();
  }
  public Collection<UnresolvedType> getUnresolvedBounds()
  {    
    return ((JavaTypeVariable)wrappedType).getUnresolvedBounds();
  }
  public JavaMember getOwningMember()
  {    
    return ((JavaTypeVariable)wrappedType).getOwningMember();
  }
  public SourceTypeParameter getSourceElement()
  {    
    return ((JavaTypeVariable)wrappedType)
      .getSourceElement();
  }
  /**
   * A type variable reports no qualifying type, whatever the wrapped object holds, and the setter
   * below discards its argument instead of forwarding it as the base class does.
   */
  public JavaType getQualifyingType() {
    return null;
  }
  public void setQualifyingType(JavaType qualifyingType) {
  }
}
