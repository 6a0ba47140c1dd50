/*
 * Presents a generic class together with a list of actual type arguments as a JavaClass. It wraps
 * the base class and keeps a Parameterization built from the provider, the base class and the
 * arguments. Names are rebuilt from the base name plus the bound arguments, while the descriptor
 * comes from the erasure. The superclass, interfaces and declared members are taken from the base
 * class on first request, passed through the Parameterization and cached. Static members come back
 * unchanged, and instance members are wrapped by the inner Bound classes, which send their own
 * type lookups back through the same params.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * An implementation of JavaClass that represents a type which has actual type arguments.
 */
public final class ParameterizedClass extends WrapperClass {
    /**
     * Qualifying type set explicitly through setQualifyingType; while it is null,
     * getQualifyingType falls back to the wrapped class.
     */
    private JavaType qualifyingType;
    /**
     * The bindings to the type variables of the JavaClass thing.
     * The bound super class/interfaces will be computed upon first access of the thing's super class/interfaces.
     * {@link #boundSuperclass} and {@link #boundInterfaces} remember the results for later requests.
     */
    Parameterization params;
    /**
     * Cache filled by getSuperclass; it stays null when the base class has no superclass, so that
     * case is looked up again on each call.
     */
    private JavaType boundSuperclass;
    private Collection<JavaType> boundInterfaces;
    /**
     * Caches for the declared member lists; each is filled once under the instance lock and then
     * returned as the same list on every later call.
     */
    private Collection<JavaField> fields;
    private Collection<JavaMethod> methods;
    private Collection<JavaMethod> constructors;
    private Collection<JavaClass> classes;
    
    /**
     * @param provider
     * @param baseType the base type (generic class) that will be parameterized
     * @param arguments actual type arguments
     */
    ParameterizedClass(JavaProvider provider, JavaClass baseType, JavaType[] arguments) {
        // The base class is passed up as the wrapped element, reachable as thing below, and params
        // keeps the same base together with the arguments for binding.
        super(baseType);
        params = new Parameterization(provider, baseType, arguments);
    }
    
    /**
     * Note that the owning class represents only the raw type.
     * @return the raw version of the owning class or null if there is no owner
     */
    @Override
    public JavaClass getOwningClass() {
        // Inherited behavior, so an owner comes back in its raw form, and getNameImpl prefixes
        // that raw owner name.
        return super.getOwningClass();
    }

    
    @Override
    public boolean hasActualTypeArguments() {
        return true;
    }

    /**
     * @return actual type arguments for this parameterized type.
     */
    @Override
    public Collection<JavaType> getActualTypeArguments() {
        // An empty argument array yields the shared empty list; otherwise the list is a fixed-size
        // view over params.boundArguments, so a set through it writes into that array.
        if(params.boundArguments.length == 0)
            return Collections.emptyList();
        return Arrays.asList(params.boundArguments);
    }
    
    @Override
    public JavaClass getTypeErasure() {
        return super.getTypeErasure();
    }
    
    /**
     * Builds the name shared by getQualifiedName and getUnqualifiedName: the base name or
     * owner-prefixed name, then each bound argument in the matching form, with a null argument
     * printed as '?'. For base p.Box with arguments whose qualified names are p.A and null, the
     * qualified result is p.Box<p.A, ?>.
     */
    private String getNameImpl(boolean qualified) {
        String result;
        JavaClass owningClass = getOwningClass();
        if(owningClass == null) {
            if(qualified)
                result = thing.getQualifiedName();
            else
                result = thing.getUnqualifiedName();
        }
        else {
            // For a member class the owner's name is used in the requested form and joined to this
            // class's simple name by a dot.
            if(qualified)
                result = owningClass.getQualifiedName() + '.' + getName();
            else
                result = owningClass.getUnqualifiedName() + '.' + getName();
        }
        // An empty base name is returned as is, without any argument list.
        if(result.length() == 0) {
            // It is an anonymous class
            return "";
        }
        // With no bound arguments the plain name is returned, so no empty <> is appended.
        int count = params.boundArguments.length;
        if(count == 0) {
            return result;
        }
        // Construct parameters: '<' + [WILDCARD|arg]+ '>'
        StringBuilder buffer = new StringBuilder(result);
        buffer.append('<');
        // needComma puts the separator before every argument but the first.
        boolean needComma = false;
        for(int i = 0; i < count; i++) {
            if(needComma) {
                buffer.append(", ");
            }
            JavaType arg = params.boundArguments[i];
            if(arg != null) {
                if(qualified) {
                    buffer.append(arg.getQualifiedName());
                }
                else {
                    buffer.append(arg.getUnqualifiedName());
                }
            }
            else {
                buffer.append('?');
            }
            needComma = true;
        }
        buffer.append('>');
        return buffer.toString();
    }
    @Override
    public String getUnqualifiedName() {
        return getNameImpl(false);
    }
    

    @Override
    public String getQualifiedName() {
        return getNameImpl(true);
    }
    
    @Override
    public String getDescriptor() {
        // The descriptor carries no type arguments, so the erasure's descriptor is used, and the
        // wrapped class's own descriptor is the fallback when there is no erasure.
        JavaClass erasure = getTypeErasure();
        if( erasure != null)
            return erasure.getDescriptor();
        return super.getDescriptor();
    }

    @Override
    public JavaType getSuperclass() {
        // Double-checked initialization: the unlocked test skips locking once the cache is filled,
        // and the second test inside the lock keeps two threads from binding twice.
        if(boundSuperclass == null) {
            synchronized(this) {
                if(boundSuperclass == null) {
                    // Determine superclass by substituting the type parameters with bound arguments
                    JavaType superclass = super.getSuperclass();
                    if(superclass == null) {
                        // Returns before the cache is set, so a class without a superclass repeats
                        // this lookup on each call.
                        return null;
                    }
                    boundSuperclass = params.bindNoWildcard(superclass);
                }
            }
        }
        return boundSuperclass;
    }

    @Override
    public Collection<JavaType> getInterfaces() {
        // Same locking pattern as getSuperclass; the bound result is computed once and shared by
        // later callers.
        if(boundInterfaces == null) {
            synchronized(this) {
                if(boundInterfaces == null) {
                    // Determine super-interfaces by substituting the type parameters with bound arguments
                    boundInterfaces = params.bind(super.getInterfaces());
                }
            }
        }
        return boundInterfaces;
    }
    
    @Override
    public Collection<JavaField> getDeclaredFields() {
        // Same double-checked pattern; all four member caches lock on this instance, so they also
        // exclude each other while filling.
        if(fields == null) {
            synchronized(this) {
                if(fields == null) {
                    Collection<JavaField> thingFields = super.getDeclaredFields();
                    // An empty base list is reused directly rather than copied.
                    if(thingFields.isEmpty()) {
                        fields = thingFields;
                    }
                    else {
                        // The result keeps the size and order of the base list; Arrays.asList
                        // makes it fixed-size, so callers cannot add or remove members.
                        JavaField[] array = new JavaField[thingFields.size()];
                        int i = 0;
                        for(Iterator<JavaField> iter = thingFields.iterator(); iter.hasNext(); ) {
                            JavaField field = iter.next();
                            if(field.isStatic()) {
                                // This is for consistency and for efficiency:
                                // We cannot have type variables within static members
                                array[i++] = field;
                            }
                            else {
                                // Instance fields are wrapped with this class as owner, so their
                                // resolved types are bound through this class's params.
                                array[i++] = new BoundMemberField(this, field);
                            }
                        }
                        fields = Arrays.asList(array);
                    }
                }
            }
        }
        return fields;
    }
    
    @Override
    public Collection<JavaMethod> getDeclaredMethods() {
        if(methods == null) {
            synchronized(this) {
                if(methods == null) {
                    Collection<JavaMethod> thingMethods = super.getDeclaredMethods();
                    if(thingMethods.isEmpty()) {
                        methods = thingMethods;
                    }
                    else {
                        JavaMethod[] array = new JavaMethod[thingMethods.size()];
                        int i = 0;
                        for(Iterator<JavaMethod> iter = thingMethods.iterator(); iter.hasNext(); ) {
                            JavaMethod method = iter.next();
                            if(method.isStatic()) {
                                // This is for consistency and for efficiency:
                                // We cannot have type variables within static members
                                array[i++] = method;
                            }
                            else {
                                // Instance methods are wrapped the same way, with this instance
                                // returned by getOwner and getOwningClass.
                                array[i++] = new BoundMemberMethod(this, method);
                            }
                        }
                        methods = Arrays.asList(array);
                    }
                }
            }
        }
        return methods;
    }
    
    @Override
    public Collection<JavaMethod> getDeclaredConstructors() {
        if(constructors == null) {
            synchronized(this) {
                if(constructors == null) {
                    Collection<JavaMethod> thingConstructors = super.getDeclaredConstructors();
                    if(thingConstructors.isEmpty()) {
                        constructors = thingConstructors;
                    }
                    else {
                        JavaMethod[] array = new JavaMethod[thingConstructors.size()];
                        int i = 0;
                        for(Iterator<JavaMethod> iter = thingConstructors.iterator(); iter.hasNext(); ) {
                            JavaMethod method = iter.next();
                            // Constructors go through the same static check as methods; non-static
                            // ones get BoundMemberMethod wrappers, whose return type falls back to
                            // void.
                            if(method.isStatic()) {
                                // This is for consistency and for efficiency:
                                // We cannot have type variables within static members
                                array[i++] = method;
                            }
                            else {
                                array[i++] = new BoundMemberMethod(this, method);
                            }
                        }
                        constructors = Arrays.asList(array);
                    }
                }
            }
        }
        return constructors;
    }
    
    @Override
    public Collection<JavaClass> getDeclaredClasses() {
        if(classes == null) {
            synchronized(this) {
                if(classes == null) {
                    Collection<JavaClass> thingClasses = super.getDeclaredClasses();
                    if(thingClasses.isEmpty()) {
                        classes = thingClasses;
                    }
                    else {
                        JavaClass[] array = new JavaClass[thingClasses.size()];
                        int i = 0;
                        for(Iterator<JavaClass> iter = thingClasses.iterator(); iter.hasNext(); ) {
                            JavaClass nested = iter.next();
                            if(nested.isStatic()) {
                                // This is for consistency and for efficiency:
                                // We cannot have type variables within static members
                                array[i++] = nested;
                            }
                            else {
                                // Inner classes are wrapped so they report this parameterized
                                // class as owner and bind their member types through its params.
                                array[i++] = new BoundMemberClass(nested);
                            }
                        }
                        classes = Arrays.asList(array);
                    }
                }
            }
        }
        return classes;
    }

    /**
     * Returns a copy of this type in which every bound argument that is one of the given method's
     * type parameters is replaced by its erasure; other arguments are kept. For a class bound as
     * Box<U>, where U is a type parameter of the method, the result is a new Box bound to U's
     * erasure. When the method has no type parameters, or nothing matches, this same instance is
     * returned.
     */
    public JavaType eraseUnresolvedMethodTypeArguments(JavaMethod typeParameterOwner) {
        Collection<JavaTypeVariable> typeParameters = typeParameterOwner.getTypeParameters();
        if(typeParameters == null || typeParameters.isEmpty())
            return this;
        // Construct parameters
        JavaType[] boundArguments = params.boundArguments;
        JavaType[] newBoundArguments = new JavaType[boundArguments.length];
        boolean changed = false;
        for(int i = 0; i < boundArguments.length; i++) {
            JavaType typeArgument = boundArguments[i];
            // 10: element kind of a type variable
            if(typeArgument != null && typeArgument.getElementKind() == 10) {
                // Only arguments of the element kind tested above are compared, and the first
                // equal type parameter ends the search.
                for(JavaTypeVariable typeParameter : typeParameters) {
                    if(typeParameter.equals(typeArgument)) {
                        typeArgument = typeArgument.getTypeErasure();
                        changed = true;
                        break;
                    }
                }
            }
            newBoundArguments[i] = typeArgument;
        }
        if(changed) {
            // The new instance uses this instance's provider and base, so only the arguments
            // differ, and it starts with empty caches.
            return new ParameterizedClass(params.provider, (JavaClass)params.baseObject, newBoundArguments);
        }
        // If we get here, none of the arguments of this parameterized class is in typeParameters of typeParameterOwner.
        return this;
    }

    @Override
    public JavaType getQualifyingType() {
        // An explicitly set qualifying type wins; otherwise the wrapped class answers.
        if (qualifyingType != null)
            return qualifyingType;
        return thing.getQualifyingType();
    }

    @Override
    public void setQualifyingType(JavaType qualifyingType) {
        this.qualifyingType = qualifyingType;
    }
    
    /**
     * Wrapper for member class of the enclosing parameterized class.
     */
    private class BoundMemberClass extends WrapperClass {
        /**
         * Bound resolved type, filled on the first getResolvedType call without locking.
         */
        private JavaType type;
        private JavaType qualifyingType;
        
        private BoundMemberClass(JavaClass thing) {
            super(thing);
        }
        
        @Override
        public JavaClass getOwningClass() {
            // The owner is the enclosing parameterized instance, not the raw class, so names and
            // member ownership keep the outer type arguments.
            return ParameterizedClass.this;
        }

        @Override
        public JavaType getResolvedType() {
            if(type == null) {
                // Binding uses the enclosing class's parameterization, because a non-static member
                // class can refer to the outer class's type variables.
                type = ParameterizedClass.this.params.bindNoWildcard(thing.getResolvedType());
            }
            return type;
        }
        
        @Override
        public String getQualifiedName() {
            // The owner's qualified name includes its type arguments; when that name is empty the
            // prefix and dot are dropped, leaving only this class's simple name.
            StringBuilder buf = new StringBuilder();
            String owningClassQualfiedName = ParameterizedClass.this.getQualifiedName();
            if( owningClassQualfiedName != null && owningClassQualfiedName.length() > 0)
            {
                buf.append( owningClassQualfiedName);
                buf.append( '.');
            }
            buf.append( getName());
            return buf.toString();
        }
        
        @Override
        public Collection<JavaMethod> getDeclaredMethods() {
            // Not cached: each call wraps the base methods again into a new list.
            return handleDeclaredMethods( super.getDeclaredMethods());
        }
        
        @Override
        public Collection<JavaMethod> getDeclaredConstructors() {
            return handleDeclaredMethods( super.getDeclaredConstructors());
        }
        
        /**
         * Shared by methods and constructors. Empty input is returned as given, static members
         * pass through unchanged, and the rest are wrapped with this member class as owner. The
         * wrappers still bind through the outer class's parameterization.
         */
        private Collection<JavaMethod> handleDeclaredMethods( Collection<JavaMethod> methods) {
            if(methods.size() == 0) {
                return methods;
            }
            List<JavaMethod> boundMethods = new ArrayList<JavaMethod>(methods.size());
            for(Iterator<JavaMethod> methodIter = methods.iterator(); methodIter.hasNext();) {
                JavaMethod method = methodIter.next();
                if(method.isStatic()) {
                    // This is for consistency and for efficiency:
                    // We cannot have type variables within static members
                    boundMethods.add(method);
                }
                else {
                    boundMethods.add(new BoundMemberMethod(this, method));
                }
            }

            return boundMethods;
        }
        
        @Override
        public Collection<JavaField> getDeclaredFields() {
            // Same approach as handleDeclaredMethods, also uncached, applied to fields.
            Collection<JavaField> fields = super.getDeclaredFields();
            if(fields.size() == 0) {
                return fields;
            }
            List<JavaField> boundFields = new ArrayList<JavaField>(fields.size());
            for(Iterator<JavaField> fieldIter = fields.iterator(); fieldIter.hasNext();) {
                JavaField field = fieldIter.next();
                if(field.isStatic()) {
                    // This is for consistency and for efficiency:
                    // We cannot have type variables within static members
                    boundFields.add(field);
                }
                else {
                    boundFields.add(new BoundMemberField(this, field));
                }
            }
            return boundFields;
        }

        @Override
        public JavaType getQualifyingType() {
            if (qualifyingType != null)
                return qualifyingType;
            // Defaults to the enclosing parameterized class, so the qualifier keeps its type
            // arguments.
            return getOwningClass();
        }

        @Override
        public void setQualifyingType(JavaType qualifyingType) {
            this.qualifyingType = qualifyingType;
        }
   }
   
   /**
    * Wrapper for field of the enclosing parameterized class.
    */
   private class BoundMemberField extends WrapperField {
        /**
         * Bound field type, filled lazily without locking.
         */
        private JavaType type = null;
        /**
         * Either the enclosing ParameterizedClass or a BoundMemberClass, depending on which method
         * created the wrapper.
         */
        private JavaClass owningClass;
        
        private BoundMemberField(JavaClass owningClass, JavaField thing) {
            super(thing);
            this.owningClass = owningClass;
        }
        
        @Override
        public JavaType getResolvedType() {
            if(type == null) {
                // Binding goes through the outer class's parameterization even when owningClass is
                // a member class.
                type = ParameterizedClass.this.params.bindNoWildcard(thing.getResolvedType());
            }
            return type;
        }
        
        @Override
        public JavaClass getOwningClass() {
            return owningClass;
        }

        @Override
        public JavaElement getOwner() {
            return owningClass;
        }
    }
    
    /**
     * Wrapper for methods of the enclosing parameterized class.
     */
    private class BoundMemberMethod extends WrapperMethod {
        
        // cached type bindings, parameters and exceptions
        private JavaType type; // null <=> not initialized yet
        private Collection<JavaVariable> parameters; // null <=> not initialized yet
        private Collection<JavaType> exceptions; // null <=> not initialized yet
        /**
         * Owning class given at creation, returned by both getOwningClass and getOwner.
         */
        private JavaClass owningClass;
        
        private BoundMemberMethod(JavaClass owningClass, JavaMethod thing) {
            super(thing);
            this.owningClass = owningClass;
        }
        
        @Override
        public JavaType getReturnType() {
            if(type == null) {
                type = ParameterizedClass.this.params.bindNoWildcard(thing.getResolvedType());
                if(type == null) {
                    // Can happen for constructors
                    type = PrimitiveType.getVoidType();
                }
            }
            return type;
        }
        
        @Override
        public JavaType getResolvedType() {
            // Resolved type and return type are the same cached value, including the void
            // fallback.
            return getReturnType();
        }
        
        @Override
        public Collection<JavaVariable> getParameters() {
            if(parameters == null) {
                synchronized(this) {
                    if(parameters == null) {
                        // Each base parameter is cast to JavaLocalVariable before wrapping, so any
                        // other kind of variable here throws ClassCastException; the result keeps
                        // the base order and size.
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
                }
            }
            return parameters;
        }
        
        @Override
        public Collection<JavaType> getExceptions() {
            // Filled without locking, unlike the parameter list.
            if(exceptions == null) {
                // Bind the thing's exceptions
                this.exceptions = ParameterizedClass.this.params.bind(thing.getExceptions());
            }
            return exceptions;
        }
        
        @Override
        public JavaClass getOwningClass() {
            return owningClass;
        }

        @Override
        public JavaElement getOwner() {
            return owningClass;
        }

        @Override
        public String getDescriptor() {
            // Descriptor and type signature come from the base method unchanged, so they do not
            // reflect the bound arguments.
            return thing.getDescriptor();
        }

        @Override
        public String getTypeSignature() {
            return thing.getTypeSignature();
        }

        
        /**
         * Wrapper for parameters of the enclosing parameterized method.
         */
         private class BoundParameter extends WrapperLocalVariable {
            /**
             * Bound parameter type, cached after the first request.
             */
            private JavaType type = null;
            private BoundParameter(JavaLocalVariable thing) {
                super(thing);
            }
            @Override
            public JavaType getResolvedType() {
                if(type == null) {
                    // Uses bind rather than the bindNoWildcard used for return and field types.
                    type = ParameterizedClass.this.params.bind(thing.getResolvedType());
                    // No need for PrimitiveType.getVoidType() here!
                }
                return type;
            }
            @Override
            public UnresolvedType getUnresolvedType() {
                // sharing unresolved type with thing is ok, it doesn't change when binding to type arguments
                return thing.getUnresolvedType();
            }
            @Override
            public JavaElement getOwner() {
                // The owner is the wrapping bound method, so walking up from a parameter stays
                // within the bound members.
                return BoundMemberMethod.this;
            }
            
            @Override
            public JavaLocalVariable getLocalVariableErasure() {
                // The erasure is the wrapped base parameter itself.
                return thing;
            }
        }
    }
}
