/*
 * Represents a class instance creation whose optional body is a kind 3 ClassSym child, reached by
 * getBodySym and getAnonymousClass. Compiling runs the inherited compile and then class creation
 * flow analysis unless the driver skips compilations. getTargetIndex keeps children in source
 * order: type arguments, type, then arguments.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;

/**
 * Class instance creation, "[lhs.]new Type(arguments) [body]"; a body is
 * held by an anonymous class child.
 * @see SourceNewClassExpression
 */
public final class ClassCreatorExpr
extends InvokeExpr
implements SourceNewClassExpression
{
  /** The anonymous class, or null. */
  public ClassSym getClassSym()
  {
    return (ClassSym)getChild((byte)3);
  }

  /** The body of the anonymous class, or null. */
  public ClassBodySym getBodySym()
  {
    ClassSym classSym = getClassSym();
    if(classSym == null)
    {
      // Without an anonymous class there is no body, so callers get null rather than an exception.
      return null;
    }
    return classSym.getBodySym();
  }

  public SourceClass getAnonymousClass()
  {
    return getClassSym();
  }

  protected JavaElement resolveImpl(CompilerDriver comp)
  {
    // Resolution goes through actualResolveImplCode rather than the inherited resolveImpl.
    return actualResolveImplCode(comp);
  }

  protected JavaElement resolveImplImpl(CompilerDriver comp)
  {
    return comp.resolve(this);
  }

  protected JavaElement compileImpl(CompilerDriver comp)
  {
    // The inherited compile runs first, and its result is returned as is after the flow analysis.
    JavaElement ret = super.compileImpl(comp);

    if (!comp.skipCompilations())
      comp.newClassCreationFlowAnalysis(this);

    return ret;
  }

  protected boolean isValidChildSymKind(int symKind)
  {
    switch(symKind)
    {
      case 3:
      case 27:
      case 29:
      return true;

      default:
      return super.isValidChildSymKind(symKind);
    }
  }

  protected int getTargetIndex(Sym child, byte hint)
  {
    switch(child.symKind)
    {
      case 29:
      {
        // type arguments go before the type
        int target = indexOf((byte)27);
        // For example, with children [type, arguments], new type arguments take the type's index 0
        // and push it right; if no type exists yet, the base class picks the index.
        if(target != -1)
        {
          return target;
        }
      }
      break;

      case 27:
      {
        // the type goes before the arguments
        int target = indexOf((byte)67);
        if(target != -1)
        {
          return target;
        }
      }
      break;
    }

    return super.getTargetIndex(child, hint);
  }

  protected void printSelf(FormatDriver fd)
  {
    fd.print(this);
  }
}
