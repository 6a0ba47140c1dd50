/*
 * Holds the per-annotation state that AnnotateSym keeps as an internal binding: whether resolution
 * and compilation have begun, and the cached annotation components. The flags only go from false
 * to true, and nothing here resets them.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.common.AnnotationComponents;
import oracle.javatools.parser.java.v2.model.NodeBinding;

/** Container for annotation compilation results */
class AnnotateBinding implements NodeBinding {

  private boolean resolved = false;
  private boolean compiled = false;
  private AnnotationComponents annotationComponents = null;

  public int getBindingType() {
    // Must equal the key 7 that AnnotateSym.getAnnotateBinding passes to getInternalBinding, or
    // the attached binding would never be found again.
    return 7;
  }
  public void setResolved() {
    this.resolved = true;
  }
  public boolean isResolved() {
    return resolved;
  }
  public void setCompiled() {
    this.compiled = true;
  }
  public boolean isCompiled() {
    return compiled;
  }
  public void setAnnotationComponents(AnnotationComponents comps) {
    this.annotationComponents = comps;
  }
  public AnnotationComponents getAnnotationComponents() {
    return annotationComponents;
  }
}
