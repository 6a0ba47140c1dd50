package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * <p>An <code>ExprBinding</code> holds the resolved result of a compiled
 * <code>SourceExpression</code>.
 */
class ExprBinding implements NodeBinding
{
    private JavaHasType resolvedExpr;
    
    ExprBinding(JavaHasType resolvedExpr) {
        this.resolvedExpr= resolvedExpr;
    }
    
    /**
     * Returns resolved type of expression.
     * @return resolved type of expression 
     */
    JavaHasType getResolvedExpr() {
        return resolvedExpr;
    }

    public int getBindingType() {
        return 14;
    }
 
}
