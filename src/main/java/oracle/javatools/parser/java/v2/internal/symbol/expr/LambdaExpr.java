/*
 * Models a lambda expression: an optional formals child of kind 12, always placed at index 0,
 * followed by a block body or an expression body. resolveImpl derives a return type from the body
 * and decides whether the body is value-compatible. It stores a provisional result, calls
 * compiler.resolve with both facts, and then records the implemented method in a MethodBinding,
 * the return type in a TypeBinding and the outcome in the ExprBinding cache. getTargetMethod,
 * getTargetType and getResolvedType each call resolve() first and then read those bindings.
 * compileImpl wraps compilation between the compiler's start and end of lambda flow analysis.
 */
package oracle.javatools.parser.java.v2.internal.symbol.expr;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalsSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodBinding;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeBinding;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLambdaParameter;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLambdaExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.util.SourceVisitor;

/** 
 * LambdaExpr
 * <p>Lambda expression node: optional formals followed by either a block body or an expression body.</p>
 */
public class LambdaExpr extends Expr implements SourceLambdaExpression 
{	

  public LambdaExpr() {
		this.symFlags|= 1; 
		}
	
	//
	// Enclosed
	//

	
  public SourceElement getBody() {
		// A block child under filter 2 takes priority; only when it is missing is the first
		// expression child used as the body.
		Sym body= getChild((byte) 2);
		if (body != null) return body;
		else {
			List<SourceElement> exprChildren= getChildren(102);
			if (! exprChildren.isEmpty()) {
				body= (Sym) exprChildren.get(0);
				// A skeleton expression child is treated as no body at all, so callers get null
				// instead of a placeholder.
				return body != null && ! body.isSkeleton() ? body : null;
			}
			return null;
		}
	}
	
	protected boolean isValidChildSymKind(int symKind) {
		switch (symKind) {
			// Kinds 2 and 12 are accepted here on top of every expression kind Expr allows.
			case 2	:	return true;
			case 12	:	return true;
			}
		return super.isValidChildSymKind(symKind);
		}

	protected int getTargetIndex(Sym sym, byte filter) {
		switch (sym.symKind) {
			// Formals of kind 12 always go to index 0, so the parameter list precedes the body
			// whatever order children are added in.
			case 12	:	return 0;
			}
		return super.getTargetIndex(sym, filter);
		}
	
	//
	// model
	//
	
  public boolean hasFormalParameters() {
		// getChild is checked first because getFormalsSym would create a skeleton; the result is
		// true only for a non-empty list.
		if (getChild((byte) 12) != null) { 
			return getFormalParameters().size() > 0;
			}
		else return false;
		}

  public SourceFormalParameterList getFormalParameterList() {
		return getFormalsSym();
	}
	
	public FormalsSym getFormalsSym() {
		return (FormalsSym) getChildOrCreateSkeleton((byte) 12);
	}
	
  public List<SourceLambdaParameter> getFormalParameters() {
		return getFormalsSym().getSourceParameterList();
	}
	
  public JavaType[] getFormalParameterTypes() {
		JavaType[] out= JavaType.EMPTY_ARRAY;
		// Without a formals child the shared empty array is returned. Otherwise the array has one
		// slot per parameter in list order; for example, two parameters give a length-2 array of
		// their resolved types.
		if (getChild((byte) 12) != null) {
			Collection<SourceLambdaParameter> parameters= getFormalParameters();
			int count= parameters.size();
			out= new JavaType[count];
			Iterator<SourceLambdaParameter> iterator= parameters.iterator();
			int i= 0;
			while (iterator.hasNext()) {
					SourceLambdaParameter variable= iterator.next();
					out[i++]= variable.getResolvedType();
			}
		}
		return out;
		}

  public boolean hasInferredFormalParameters() {
		// True as soon as any single parameter reports itself as inferred; a lambda with no
		// formals child is never counted as inferred.
		if (getChild((byte) 12) != null) {
			List<SourceLambdaParameter> formalParameters= getFormalParameters();
			for (SourceLambdaParameter parameter : formalParameters) {
				if (parameter.isInferredFormalParameter()) 
					return true;
			}
		}
		return false;
		}

	/**
	 * Returns method implemented by this <code>LambdaExpr</code>.
	 * @return method implemented by this <code>LambdaExpr</code>
	 */	
  public JavaMethod getTargetMethod() {
		// Resolution is forced first because the MethodBinding read below is only stored by
		// resolveImpl.
		resolve();
	  NodeBinding binding= getInternalBinding(17);
	  if (binding != null) {
	  	return ((MethodBinding) binding).getMethod();
	  }
	  return null;
	}
	
	/**
	 * Returns interface implemented by this <code>LambdaExpr</code>.
	 * in other words defining interface.
	 * @return defining interface of this <code>LambdaExpr</code>
	 */	
  public JavaType getTargetType() {
		// lookup in method defining type
		JavaMethod targetMethod= getTargetMethod();
		if (targetMethod != null) {
			// The non-parameterized form is compared below, so type arguments on either side do
			// not prevent a match.
			JavaMethod rawTargetMethod = targetMethod.getNonParameterizedMethod();
			
			// test if the owning type and type returned by getTargetType methods are the same
			Collection<JavaType> targetTypes= CommonUtilities.getTargetType( this, null); 
			targetTypes= CommonUtilities.getTargetType( this, null); 
			Iterator<JavaType> iter= targetTypes.iterator();
			while (iter.hasNext()) {
				JavaType targetType= iter.next();
		        JavaMethod funcInterfaceMethod= CommonUtilities.getFunctionalInterfaceMethod(targetType);
		        funcInterfaceMethod= funcInterfaceMethod != null ? funcInterfaceMethod.getNonParameterizedMethod() : null;
		        // A target type matches when its functional interface method, also taken
		        // non-parameterized, equals the lambda's raw target method.
		        if (rawTargetMethod != null && rawTargetMethod.equals(funcInterfaceMethod)) {
		            JavaType targetMethodOwner = targetMethod.getOwningClass();
		            // When the raw names agree, the owning class from the target method is
		            // preferred over the candidate target type. If no candidate matches, or there
		            // is no target method, the result is null.
		            if (targetMethodOwner != null && targetType.getRawName().equals(targetMethodOwner.getRawName())) {
		                return targetMethodOwner; // return the version of the owner - for inference purpose
		            }
		            return targetType;
		        }
			}
		}
		return null;
	}
	
	
	//
	// compiled
	//
	
    protected final synchronized JavaElement resolveImpl(CompilerDriver compiler ) {
     	// Synchronized and final so the provisional-then-final sequence below cannot be overridden
     	// or run concurrently for the same node.
     	JavaHasType localExprResolved= getExprResolved();
        
        if (localExprResolved == null) {
            JavaType inferredType   = null;
            JavaType returnType     = null;
            
     		// return type is taken from the returns only when no parameter type is inferred
     		if (! hasInferredFormalParameters()) {
     			inferredType = getReturnTypeFromReturnsImpl(compiler);
     			returnType   = inferredType;
     		}
            
     		boolean isValueCompatible;
     		
     		// A known return type decides value compatibility directly (anything but void is
     		// value-compatible); otherwise the body is scanned for "return X;".
     		if (returnType != null) {
     		    isValueCompatible = !PrimitiveType.getVoidType().equals(returnType);
     		}
     		else {
     		    isValueCompatible = isValueCompatible();
     		}
     		
            // Without a body-derived type, the provisional result is java.lang.Object for
            // value-compatible bodies and void for the rest.
            if (inferredType == null) {     
	            if (isValueCompatible) {
	                inferredType = compiler.getProvider().getClass("java.lang.Object");
	                }
	            else {
	                inferredType = PrimitiveType.getVoidType();
	                }
            }
            
     		// provisional result while compilation is in process
            setExprResolved(inferredType);
            // The cache is non-null from this point, so a getCompiledObject call reached during
            // this resolve sees the provisional type instead of starting resolution again.
            localExprResolved = compiler.resolve(this, returnType, isValueCompatible);
            
            // record the implemented method
            if (localExprResolved != null)
            {
            	// The compiler's result is cast to JavaMethod and becomes the method that
            	// getTargetMethod returns.
            	MethodBinding binding= new MethodBinding((JavaMethod) localExprResolved);
				setInternalBinding(binding);
            }
            
            setExprResolved(localExprResolved);
      		
    		// a void target method rejects an expression body that is not a statement expression
     		if (localExprResolved != null) {
	     		if (returnType == null) {
	     			// With inferred parameters the return type was not computed earlier; it is
	     			// derived now, after compiler.resolve has run.
	     			returnType   = getReturnTypeFromReturnsImpl(compiler);
	     		}
	     		if (returnType != null) {
	     			JavaType targetReturnType = localExprResolved.getResolvedType();
     				if (PrimitiveType.getVoidType().equals(targetReturnType)) {
     					SourceElement body = getBody();
     					if (body != null &&
     						((Sym) body).isFilter((byte) 102) && 
     							!hasStatementExpressionBody()) {	
 	    					// Reported only when the target method returns void and the body is an
 	    					// expression that is not a statement expression.
 	    					compiler.error(this, (short) 101);
     					}
     				}
	     			TypeBinding typeBinding= new TypeBinding(returnType);
	     			// getResolvedType reads this binding, so a lambda's resolved type is the type
	     			// derived from its body or returns, not its functional interface.
	     			setInternalBinding(typeBinding);
     			}
     		}
        }
        
        if (localExprResolved != null) {        
            return localExprResolved;
        } 
        else {
            // A failed resolution is cached as kEmptyResult so it is not attempted again.
            setExprResolved(kEmptyResult);
            return null;
        }
    }
	
  @Override
  public JavaType getResolvedType() {
     	// Resolution is forced first because the TypeBinding read below is only stored by
     	// resolveImpl.
     	resolve();
	  NodeBinding binding= getInternalBinding(12);
	  if (binding != null) {
	  	return ((TypeBinding) binding).getResolvedType();
	  }
	  return null;
    } 

    protected JavaElement resolveImplImpl(CompilerDriver compiler) {
        // resolveImpl is fully overridden and never calls this; returning null keeps the base
        // compiler.resolve(this) path from applying to lambdas.
        return null;
    }

    protected JavaElement compileImpl(CompilerDriver compiler) {
        if (compiler.skipCompilations()) {
            // When compilations are skipped, no lambda flow analysis is started, so no matching
            // end call is needed.
            return super.compileImpl(compiler);
            }
            
        compiler.startLambdaExpressionFlowAnalysis(this);
        try {
            JavaElement ret = super.compileImpl(compiler);
            // Exceptions are compiled after the body, while the flow analysis for this lambda is
            // still open.
            compiler.compileLambdaExceptions(this);
            return ret;
            }
        finally {
            // The end call sits in finally so the flow analysis started above is always closed,
            // even if compilation throws.
            compiler.endLambdaExpressionFlowAnalysis(this);
            }
    }
    
	/**
	 * Obtains returnType of jdk8-specific lambda expression, taking all 'returns' inside.
	 * @return returnType of jdk8-specific lambda expression
	 */
	private JavaType getReturnTypeFromReturnsImpl(CompilerDriver compiler) {
		SourceElement body = getBody();
		// An expression body's own resolved type is the return type; the visitor is used only for
		// block bodies.
		if (body != null && ((Sym) body).isFilter((byte) 102)) {
			return ((Expr)body).getResolvedType();
		}
		// One-element arrays let the anonymous visitor update these values, since it can only
		// capture effectively final locals.
		final JavaType[] lub = {null};
		final boolean[] isVoid = {true}; // at least until we see a return X;
		final boolean []isNull = {false};
		
		// ask visitor
		new SourceVisitor<Object>() {
			public void whenEnterLambdaExpression(SourceLambdaExpression sourceLambdaExpression) {
				// Returns inside nested lambdas belong to those lambdas, so their subtrees are
				// skipped.
				if (sourceLambdaExpression!=LambdaExpr.this) {
					cancelSubtree();
					}
				}

			public void whenEnterClass(SourceClass sourceClass) {
				// nested class come with own returns lifecycle
				cancelSubtree();
			}
			
			public void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement) {
				SourceExpression expression = sourceReturnStatement.getExpression();
				if(expression != null) {
					JavaType returnType = expression.getResolvedType();
					
					// A return whose type cannot be resolved is skipped entirely and does not
					// clear isVoid.
					if (returnType == null) {
						// can't calculate LUB of an unknown type
						return;
					}
					isVoid[0] = false;
					if (lub[0] == null) {
						lub[0] = returnType;
						// The first typed return seeds the result and records whether it was the
						// literal null.
						isNull[0]= "null".equals(expression.getText());
						return;
					}
					
					if ("null".equals(expression.getText())) {
						// ignore 'null' returns
						return;	
					} 
					
                    // A seed that came from a null literal is replaced by the first non-null
                    // return. For example, `return null; return "a";` yields String, as does
                    // `return "a"; return null;`.
                    if (isNull[0]) {
                        lub[0] = returnType;
                        isNull[0]= false;
                        return;
                    }

					
					// Between two primitives, the result switches to the new type when either the
					// narrowing or the widening check from the current result to it succeeds.
					if (returnType.isPrimitive() && lub[0].isPrimitive()) {
				        if (PrimitiveType.applyNarrowingConversion((PrimitiveType) lub[0], (PrimitiveType) returnType)) {
				        	lub[0] = returnType;
				        	}
				        else {
							if (PrimitiveType.applyWideningConversion((PrimitiveType) lub[0], (PrimitiveType) returnType)) {
			                	lub[0] = returnType;
			                	}
							}
					}
					else { //one of the types are reference types
					    if (returnType.isPrimitive()) {
					        // A primitive mixed with a reference type is boxed first, so
					        // leastUpperBound only ever sees reference types.
					        returnType= PrimitiveType.applyBoxingConversion((PrimitiveType) returnType, compiler.getProvider(), expression.getJdkVersion());
					    }
					   lub[0] = CompilerDriver.leastUpperBound(compiler.getProvider(), lub[0], returnType);
					}
				}
			}
		}.visit(this);
		// A block with no typed "return X;" gives void; otherwise the accumulated type is
		// returned, which stays null only if no typed return was seen.
		return isVoid[0] ? PrimitiveType.getVoidType() : lub[0];
	}

	/**
	 * Is the body an expression a void function type accepts (JLS 15.27.3): an assignment,
	 * a method invocation, a class instance creation, or an increment or decrement?
	 * @return true if the body is a statement expression
	 */
	public boolean hasStatementExpressionBody() {
		SourceElement body = getBody();
		// A block body, or no body at all, is never a statement-expression body.
		if (body == null || ! ((Sym) body).isFilter((byte) 102)) {
			return false;
		}
		switch (body.getSymbolKind()) {
			case 64	:
			case 69	:
			case 71	:	return true;
			// Kinds 64, 69 and 71 always qualify; kind 76 qualifies only for opcodes 45 to 48
			// inclusive.
			case 76	:	return ((Expr) body).exprOptcode >= 45 && ((Expr) body).exprOptcode <= 48;
		}
		return false;
	}

	private boolean isValueCompatible() {
		SourceElement body = getBody();
		// Any expression body counts as value-compatible without looking at its type.
		if (body != null && ((Sym) body).isFilter((byte) 102)) {
			return true;
		}
		final boolean []isVoid = {true}; // at least while no "return X;" appears
		
		new SourceVisitor<Object>() {
			public void whenEnterLambdaExpression(SourceLambdaExpression sourceLambdaExpression) {
				if (sourceLambdaExpression!=LambdaExpr.this) {
					cancelSubtree();
					}
				}

			public void whenEnterClass(SourceClass sourceClass) {
				// nested class comes with own returns lifecycle
				cancelSubtree();
				}
			
			public void whenEnterReturnStatement(SourceReturnStatement sourceReturnStatement) {
				SourceExpression expression = sourceReturnStatement.getExpression();
				if(expression != null) {
					isVoid[0] = false;
					// The first "return X;" settles the answer, so the whole visit is cancelled. A
					// block with no such return is reported as not value-compatible.
					cancelAll();
					}
				}
		}.visit(this);
		return !isVoid[0];
	}
	
    
	//
    // debug
    //
    
  protected void printSelf(FormatDriver out) {
        out.print(this);
        }

    //
    // extras
    //
    
    public Sym cloneSelf(FileSym targetFile) {
        LambdaExpr sym = (LambdaExpr) super.cloneSelf(targetFile);
        // Expr.cloneSelf copies only exprRequirety itself, so this lambda-specific field is copied
        // here.
        sym.parenthesizedParameters= this.parenthesizedParameters;
        return sym;
    }
    
    public void setParenthesizedParameters( boolean parenthesizedParameters ) {
        this.parenthesizedParameters = parenthesizedParameters;
    }


    public boolean hasParenthesizedParameters() {
        return parenthesizedParameters;
    }


    /**
     * Set through setParenthesizedParameters; within this class it is read only by
     * hasParenthesizedParameters and copied by cloneSelf.
     */
    private boolean parenthesizedParameters;
}
