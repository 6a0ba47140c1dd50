package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.CallerContext;

/**
 * Code assist output; the compiler adds the names found to all.
 */
final class OutputImpl extends CallerContext.Output {
}
