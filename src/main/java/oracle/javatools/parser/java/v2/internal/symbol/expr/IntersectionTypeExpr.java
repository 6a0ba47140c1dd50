/*
 * Represents an intersection type written as an expression node. It accepts children of kind 74 on
 * top of the usual expression operands, resolves through the compiler with itself as the argument,
 * and prints by handing itself to the format driver.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.expression.SourceIntersectionTypeExpression;

public class IntersectionTypeExpr extends Expr implements SourceIntersectionTypeExpression
{
    
  protected JavaElement resolveImplImpl(CompilerDriver compiler) {
        // Re-declared so that `this` is statically an IntersectionTypeExpr, which lets Java
        // overload resolution choose a more specific CompilerDriver.resolve where one exists.
        return compiler.resolve(this);
    }

    protected boolean isValidChild(Sym child, byte filter) {
        switch (child.symKind) {
            // Kind 74 children are accepted here; every other kind is left to Expr and TreeSym.
            case 74:
                return true;
        }
        
        return super.isValidChild(child, filter);
    }
    
    //
    // info
    //
    
  protected void printSelf(FormatDriver out) {
        out.print(this);
    }
    
}
