/*
 * Presents a generic method used with actual type arguments by wrapping the base method with a
 * Parameterization over that method and those arguments. The return type, parameter list and
 * exceptions are bound on first request and cached without locking. The descriptor, type signature
 * and erasure come straight from the base method. Parameters are wrapped so their types are bound
 * through the same params and they report this method as owner.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;

/**
 * An implementation of {@link JavaMethod} that represents a parameterized Java method.
 */
final class ParameterizedMethod extends WrapperMethod {
    /*package*/ final Parameterization params;
    
    // cached type bindings, parameters and exceptions
    private JavaType type; // null <=> not initialized yet
    private Collection<JavaVariable> parameters; // null <=> not initialized yet
    private Collection<JavaType> exceptions; // null <=> not initialized yet
    
    /**
     * @param provider
     * @param baseMethod the generic method that will be parameterized
     * @param arguments the actual type arguments
     */
    /*package*/ ParameterizedMethod(JavaProvider provider, JavaMethod baseMethod, JavaType[] arguments) {
        super(baseMethod);
        params = new Parameterization(provider, baseMethod, arguments);
    }
    
    @Override
    public boolean hasActualTypeArguments() {
        // True only when at least one argument was supplied, so a method built with an empty
        // argument array reports none.
        return params.boundArguments.length > 0;
    }

    /**
     * @return actual type arguments for this parameterized method.
     */
    @Override
    public Collection<JavaType> getActualTypeArguments() {
        // Same empty-list and array-view handling as the class form.
        if(params.boundArguments.length == 0)
            return Collections.emptyList();
        return Arrays.asList(params.boundArguments);
    }
    
    @Override
    public JavaType getResolvedType() {
        // See JavaMethod#getResolvedType()
        if(type == null) {
            // A null binding result falls back to void, so this method always returns a non-null
            // type.
            type = params.bindNoWildcard(thing.getResolvedType());
            if(type == null) {
                type = PrimitiveType.getVoidType();
            }
        }
        return type;
    }
    
    @Override
    public JavaType getReturnType() {
        // Shares the cached resolved type.
        return getResolvedType();
    }

    @Override
    public Collection<JavaVariable> getParameters() {
        if(parameters == null) {
            // Empty base lists are reused; otherwise each parameter is cast to JavaLocalVariable
            // and wrapped, keeping the base order.
            Collection<JavaVariable> thingParameters = thing.getParameters();
            if(thingParameters.isEmpty()) {
                this.parameters = thingParameters;
            }
            else {
                BoundParameter[] array = new BoundParameter[thingParameters.size()];
                int i = 0;
                for(Iterator<JavaVariable> iter = thingParameters.iterator(); iter.hasNext(); ) {
                    JavaLocalVariable parameter = (JavaLocalVariable)iter.next();
                    array[i++] = new BoundParameter(parameter);
                }
                this.parameters = Arrays.asList(array);
            }
        }
        return parameters;
    }

    @Override
    public Collection<JavaType> getExceptions() {
        if(exceptions == null) {
            // Bind the thing's exceptions
            this.exceptions = params.bind(thing.getExceptions());
        }
        return exceptions;
    }
    
    @Override
    public String getDescriptor() {
        // The descriptor comes from the base method, not the bound form.
        return thing.getDescriptor();
    }

    @Override
    public String getTypeSignature() {
        // See JVMS 4.7.9
        return thing.getTypeSignature();
    }
    
    @Override
    public JavaMethod getMethodErasure() {
        // The erasure is the wrapped generic method itself.
        return thing;
    }
    
    /**
     * Wrapper for parameters of the enclosing parameterized method.
     */
     private class BoundParameter extends WrapperLocalVariable {
        private JavaType type = null;
        private BoundParameter(JavaLocalVariable thing) {
            super(thing);
        }
        @Override
        public JavaType getResolvedType() {
            if(type == null) {
                // Parameter types use bind, while the return type uses bindNoWildcard.
                type = ParameterizedMethod.this.params.bind(thing.getResolvedType());
                // No need for PrimitiveType.getVoidType() here!
            }
            return type;
        }
        @Override
        public JavaElement getOwner() {
            // The owner is this parameterized method, not the base method.
            return ParameterizedMethod.this;
        }
        
        @Override
        public JavaLocalVariable getLocalVariableErasure() {
            return thing;
        }
    }
}
