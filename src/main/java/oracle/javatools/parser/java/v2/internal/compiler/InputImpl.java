package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Code assist input: the caller's options, plus a method name and type
 * arguments when only methods of that name are listed.
 */
final class InputImpl extends CallerContext.InputOptions {

  /**
   * The method name to list, or null for all names.
   */
  final String name;

  /**
   * The explicit type arguments of the listed methods, or null.
   */
  final JavaType[] typeArguments;

  InputImpl(CallerContext.InputOptions opts) {
    this(opts, null, null);
  }

  InputImpl(CallerContext.InputOptions opts, String name, JavaType[] typeArguments) {
    super(opts);
    this.name = name;
    this.typeArguments = typeArguments;
  }
}
