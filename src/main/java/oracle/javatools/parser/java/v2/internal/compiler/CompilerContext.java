package oracle.javatools.parser.java.v2.internal.compiler;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;

/**
 * The lookup context of the compiler for one cookie symbol.
 */
final class CompilerContext
  extends ContextImageC
{
  CompilerContext(CompilerDriver compiler, Sym cookie)
  {
    super(compiler, cookie);
  }
}
