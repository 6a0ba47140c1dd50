package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaHasType;

/**
 * A temporary value produced by the compiler, such as 'this' of a type.
 */
public interface CompiledTmpVariable extends JavaHasType
{
}
