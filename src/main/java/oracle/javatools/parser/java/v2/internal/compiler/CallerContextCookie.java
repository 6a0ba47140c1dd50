package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * Binds a caller context to the symbol it was created for.
 */
public final class CallerContextCookie implements NodeBinding {

  public final CallerContextImpl context;

  public CallerContextCookie(CallerContextImpl context) {
    this.context = context;
  }

  public int getBindingType() {
    return 4;
  }
}
