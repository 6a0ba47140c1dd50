/*
 * Base for invocation nodes whose optional function expression sits at child index 0 and whose
 * arguments live in a ListExpr under filter 67. The argument helpers delegate to that list and
 * return 0 or null when it is absent. The left-hand-operand accessors override Expr to read and
 * write child 0. getResolvedMethod narrows the resolved result to a JavaMethod, and
 * printCompiledInfo falls back to the base text when it is not one.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentListSym;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

/**
 * 
 * <p>Base class of invocation expressions implementing <code>SourceInvokeExpression</code>.</p>
 *
 */
public abstract class InvokeExpr extends Expr implements SourceInvokeExpression
{
    
  public Expr getLhsOperandSym() {
        // have I got 'fn' expression at all?
        
        if (getChildCount(458752) < 2) {
            // With fewer than two children counted under this mask, only the argument list can be
            // present, so there is no function expression to return.
            return null;
        }
        
        Sym child= getNthChild(0);
        
        // Child 0 counts as the left-hand operand only when its kind is an expression kind;
        // otherwise null is returned.
        if (child != null && srcIsExpr(child.getSymbolKind()) ) {
            return (Expr) child;
            }
        
        return null;
        
    }

  public void setLhsOperandSym(Expr e) {
        // Three cases: link at index 0 when no function expression exists, unlink it when e is
        // null, or replace it otherwise.
        if (getLhsOperandSym() == null) {
            linkChild(0, e);
            }
        else {
            if (e == null) {
                unlinkChild(0);
                }
            else {
                replaceChild(0, e);
                }
            }
    }

  public final SourceListExpression getArgumentList() {
        return getArgumentListSym();
    }
    
    public final ListExpr getArgumentListSym() {
        return (ListExpr) getChild((byte) 67);
        }

    public final int getArgumentCount() {
        ListExpr e= getArgumentListSym();

        if (e != null) {
            // The count comes from the list's own operands, so a call without an argument list
            // reports 0 rather than failing.
            return e.getOperandCount();
        }
        
        return 0;
    }
    
    public final SourceExpression getArgumentAt(int i) {
        ListExpr e= getArgumentListSym();

        if (e != null) {
            return e.getOperandAt(i);
        }
        
        return null;
    }
    
    public boolean isGeneric() {
        // Same rule as Expr.isGeneric: an absent child is not generic, a non-skeleton child is,
        // and a skeleton is only when it holds arguments. Reading via getChild avoids creating a
        // skeleton.
        TypeArgumentListSym child= (TypeArgumentListSym) getChild((byte) 29);
        
        if (child == null) {
            return false;
        }
        else {
            if (! child.isSkeleton()) {
                    return true;
                }
            else {
                return ! child.getTypeArguments().isEmpty();
            }
        }
    }
    
    /**
     * 
     * <p>Gets the resolved <code>JavaMethod</code> invoked by this expression.</p> 
     * @return resolved <code>JavaMethod</code> invoked by this expression
     */
    public JavaMethod getResolvedMethod() {
        // a creation without a resolved constructor resolves to the type's this value
        JavaHasType result= getResolvedObject();
        // Any resolved object that is not a JavaMethod yields null.
        return result instanceof JavaMethod ? (JavaMethod) result : null;
    }
    @Override
    public String printCompiledInfo() {
        JavaMethod result= getResolvedMethod();
        if (result != null) {
            return "invokes " + result.printCompiledInfo();
        } else {
            return "invokes <unknown>, " + super.printCompiledInfo();
        }
    }

}
