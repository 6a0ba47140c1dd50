/*
 * Defines an abstract resolver that answers name, method, constructor and code-assist queries
 * relative to one source scope, with the concrete implementation chosen by the scope itself. The
 * static factories reject a null scope and then let the SourceElement build its own context. The
 * deprecated final helpers adapt older signatures by filling in an empty type-argument array and
 * null argument expressions before calling the abstract full-signature methods. Results come back
 * in Output, whose single list collects every found element. InputOptions carries two independent
 * bit masks built from Constants, plus an optional filter, and is passed to the listing queries.
 */
package oracle.javatools.parser.java.v2;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;

/**
 * A caller context is an abstraction over context information for a particular
 * context. The context is defined by the implementor and could include any
 * number of compilation units, classes, etc.
 */
public abstract class CallerContext
{

    /**
     * Use createContext(SourceElement, boolean) instead. Always returns null.
     * 
     * @deprecated
     */
    @Deprecated
    public static CallerContext createContext(JavaProvider provider,
                                              JavaClass callingClass)
    {
        // Both arguments are ignored, so the result depends on neither the provider nor the
        // calling class; callers must not dereference it.
        return null;
    }

    /**
     * Creates a caller context for the given source scope.
     * 
     * @param sourceScope
     *            The source element of a caller's context, must not be null.
     * @return An object that allows caller context information to be
     *         retrieved for that context.
     * @throws IllegalArgumentException
     *             if sourceScope is null.
     */
    public static CallerContext createContext(SourceElement sourceScope,
                                              boolean loadDependsOnScope)
    {

        // The check comes before the delegation because calling createContext on a null scope
        // would raise a NullPointerException; this turns it into an IllegalArgumentException with
        // a clear message.
        if (sourceScope == null)
            throw new IllegalArgumentException("Null sourceScope");

        // The concrete CallerContext subclass is chosen by the source element, and
        // loadDependsOnScope is passed through unchanged.
        return sourceScope.createContext(loadDependsOnScope);
    }
    
    /**
     * This is the single-argument form, so it also throws IllegalArgumentException for a null
     * scope, because the check runs in the overload it calls.
     */
    public static CallerContext createContext(SourceElement sourceScope)
    {
       // False is the default for loadDependsOnScope whenever callers do not choose a value.
       return createContext(sourceScope, false);
    }

    /**
     * Returns the source scope of this context.
     */
    public abstract SourceElement getSourceScope();

    /**
     * Return a type object representation of a name in the context of a
     * calling class. Implicit reference is assumed (call the qualified form if
     * you want to specify a specific name for a scope).
     * 
     * @param typeName
     *            The simple, qualified, or canonical name of the class,
     *            interface or array to be resolved.
     * @return A class object representation of the name in the source if found,
     *         else null.
     */
    public abstract JavaType resolveTypeName(String typeName);

    /**
     * Return a type object representation of a name in the context of a
     * calling class. The caller provides the caller class element as well
     *
     * @param sourceScope
     *            The caller provided specific source file or class context.
     * @param typeName
     *            The simple, qualified, or canonical name of the class,
     *            interface or array to be resolved.
     * @return A class object representation of the name in the source if found,
     *         else null.
     */
    public abstract JavaType resolveTypeName(JavaHasType sourceScope,
                                             String typeName);

    /**
     * Return a type object representation of the first segment of a qualified
     * ambiguous name.
     * 
     * @param ambiguousName
     *            An expression name
     * @return A has type object representation of the name in the source if
     *         found, else null.
     */
    public abstract JavaHasType resolveExpressionName(String ambiguousName);

    /**
     * Return a type object representation of the first segment of a qualified
     * ambiguous name.
     * 
     * @param sourceScope
     *            The caller provided specific member or class context in which
     *            to resolve.
     * @param ambiguousName
     *            An expression name
     * @return A has type object representation of the name in the source if
     *         found, else null.
     */
    public abstract JavaHasType resolveExpressionName(JavaHasType sourceScope,
                                                      String ambiguousName);

    /**
     * Return a type object representation of the first segment of a qualified
     * ambiguous name.
     * 
     * @param ambiguousName
     *            An expression name
     * @return A has type object representation of the name in the source if
     *         found, else null.
     */
    public abstract JavaHasType resolveAmbiguousName(String ambiguousName);

    /**
     * Return a has type object representation of the first segment of a
     * qualified ambiguous name.
     * 
     * @param sourceScope
     *            The caller provided specific member or class context in which
     *            to resolve.
     * @param ambiguousName
     *            An expression name
     * @return A has type object representation of the name in the source if
     *         found, else null.
     */
    public abstract JavaHasType resolveAmbiguousName(JavaHasType sourceScope,
                                                     String ambiguousName);

    /**
     * Call one of the other variants.
     */
    @Deprecated
    public final JavaMethod resolveMethod(JavaHasType sourceScope,
                                          String methName, JavaType[] argTypes)
    {
        // Passing JavaType.EMPTY_ARRAY treats the call as having no explicit type arguments. The
        // chain then continues: for example, resolveMethod(scope, "foo", {int}) becomes (scope,
        // "foo", EMPTY_ARRAY, {int}) and finally (scope, "foo", EMPTY_ARRAY, {null}, {int}).
        return resolveMethod(sourceScope, methName, JavaType.EMPTY_ARRAY,
            argTypes);
    }

    /**
     * Call one of the other variants.
     */
    @Deprecated
    public final JavaMethod resolveMethod(JavaHasType sourceScope,
                                          String methName,
                                          JavaType[] typeArgs,
                                          JavaType[] argTypes)
    {

        // The expression array is sized from argTypes so that argExprs[i] pairs with argTypes[i].
        // A null argTypes fails here with a NullPointerException.
        JavaHasType[] args =
            new JavaHasType[argTypes.length];
        // Every argument expression is left null, meaning only the types are known; the abstract
        // overload's contract allows null elements.
        for (int x = 0; x < args.length; x++)
            args[x] = null;
        // The original type arguments and argument types are forwarded unchanged, so this overload
        // adds only the null expressions.
        return resolveMethod(sourceScope, methName, typeArgs, args, argTypes);
    }

    /**
     * Return a method or constructor model representing the method or
     * constructor resolved based on the source scope, the called name and the
     * known types of the arguments.
     * 
     * @param sourceScope
     * @param methName
     *            null for direct construction
     * @param typeArgs
     *            the types arguments if the method is generic.
     * @param argExprs
     *            the arguments expressions, any element can be null.
     * @param argTypes
     *            the arguments types
     * @return
     */
    public abstract JavaMethod resolveMethod(JavaHasType sourceScope,
                                             String methName,
                                             JavaType[] typeArgs,
                                             JavaHasType[] argExprs,
                                             JavaType[] argTypes);

    /**
     * Return a constructor model representing the constructor resolved based on
     * the source scope (implicit caller), the target type instantiated and the
     * known types of the arguments.
     * 
     * @param target
     * @param argTypes
     * @return
     */
    @Deprecated
    public final JavaMethod resolveConstructor(JavaType target,
                                               JavaType[] argTypes)
    {

        // The same pairing rule applies as for methods: one null expression slot per argument
        // type, and argTypes must not be null.
        JavaHasType[] args =
            new JavaHasType[argTypes.length];
        // Every argument expression stays null, which the abstract resolveConstructor accepts for
        // any element.
        for (int x = 0; x < args.length; x++)
            args[x] = null;
        // The empty type-argument array marks the instantiation as having no explicit type
        // arguments before resolution is handed to the abstract overload.
        return resolveConstructor(target, JavaType.EMPTY_ARRAY, args, argTypes);
    }

    /**
     * Return a constructor model representing the constructor resolved based
     * on the target type and the known types of the arguments.
     * 
     * @param typeSource
     * @param typeArgs
     * @param argExprs
     *            the arguments expressions, any element can be null.
     * @param argTypes
     * @return
     */
    public abstract JavaMethod resolveConstructor(JavaType typeSource,
                                                  JavaType[] typeArgs,
                                                  JavaHasType[] argExprs,
                                                  JavaType[] argTypes);

    /**
     * Return a list of names suitable for use with code assist.
     * 
     * @param pkg
     *            The package context.
     */
    public abstract Output listNames(JavaPackage pkg,
                                     InputOptions opts);

    /**
     * This works like the package form, but names are listed relative to a member or class scope;
     * which names appear is governed by the input and squash masks in opts.
     */
    public abstract Output listNames(JavaHasType sourceScope,
                                     InputOptions opts);

    /**
     * Lists the methods of the type resolved from the given name expression.
     * All methods are returned that could be invoked with zero or more of the
     * provided argument types, if not null.
     */
    public abstract Output listMethods(JavaHasType sourceScope,
                                       String methName,
                                       JavaType[] argTypes,
                                       InputOptions opts);

    /**
     * Returns true if the method reference is compatible with a functional type. 
     */
    public abstract boolean isCompatibleMethodReference(SourceElement sourceScopePoint, JavaHasType sourceScopeType, List<JavaType> funcArgItfTypes, String funcItfMethodName, JavaType funcItfReturnType);

    /**
     * Output from a Caller Context computation. May have different contents
     * depending on implementation or depending on input.
     */
    public static class Output
    {
        /**
         * All found elements are returned in this list.
         */
        public final ArrayList<JavaElement> all = new ArrayList<JavaElement>();

        /**
         * This answers from the shared list, so it is true until an implementation adds at least
         * one element.
         */
        public boolean isEmpty()
        {
            // The result always matches all.isEmpty(), because Output keeps no other state.
            return all.isEmpty();
        }

        /**
         * The count includes duplicates if an implementation adds the same element twice, since
         * the backing list is an ArrayList.
         */
        public int size()
        {
            // Delegating to the list keeps size consistent with isEmpty, because both read the
            // same field.
            return all.size();
        }
    }

    /**
     * Simple bunch of options
     */
    public interface Constants
    {
        /**
         * Indicates methods should output.
         */
        public static final int INPUT_METHODS = 0x1;

        /**
         * Indicates packages should output.
         */
        public static final int INPUT_PACKAGES = 0x2;

        /**
         * Indicates types should output.
         */
        public static final int INPUT_TYPES = 0x4;

        /**
         * Indicates variables should output.
         */
        public static final int INPUT_VARIABLES = 0x8;

        /**
         * Indicates labels should output.
         */
        public static final int INPUT_LABELS = 0x10;

        /**
         * Indicates annotation elements should output.
         */
        public static final int INPUT_ANNOTATION_ELEMENTS = 0x20;

        /**
         * Indicates enum values should output.
         */
        public static final int INPUT_ENUM_VALUES = 0x40;

        /**
         * Indicates narrow type names should be included in import listing
         * output.
         */
        public static final int INPUT_MAKE_NARROW_IMPORTS_WIDE = 0x80;

        /**
         * Indicates method references should be returned, otherwise they are skipped.
         */
        public static final int INPUT_METHOD_REFERENCES = 0x100;

        /*
         * Do not include import names in the code assist output
         */
        public static final int NO_IMPORTS = 0x1;

        /*
         * Do not include package names in the code assist output
         */
        public static final int NO_ROOT_PACKAGES = 0x2;

        /*
         * Do not include Object class dot static names
         */
        public static final int NO_OBJECT_DOT_STATIC = 0x4;

        /*
         * Do not include Object methods
         */
        public static final int NO_OBJECT_MEMBERS = 0x8;

        /*
         * Do not include deprecated methods or fields
         */
        public static final int NO_DEPRECATED = 0x10;

        /*
         * Do not include hidden methods or fields
         */
        public static final int NO_HIDDEN = 0x20;

        /*
         * Do not include self identifiers
         */
        public static final int NO_SELF_TYPE = 0x40;

        /*
         * Do not include primitive type identifiers
         */
        public static final int NO_PRIMITIVE_TYPES = 0x80;
    }
    
    /**
     * Simple bunch of options
     */
    public static class InputOptions implements Constants
    {
        /*
         * No input flags set by default.
         */
        public int input = 0x0;

        /*
         * Default is to not squash anything
         */
        public int squash = 0x0;

        /*
         * Default is no filter
         */
        public JavaFilter filter = null;
        
        /**
         * A new instance starts with both masks at zero and no filter; callers OR in flags, for
         * example input = INPUT_METHODS | INPUT_TYPES gives 0x5.
         */
        public InputOptions(){}
        
        /**
         * opts must not be null, or the first field read throws a NullPointerException.
         */
        public InputOptions(InputOptions opts) 
        {
            // The input mask takes INPUT_ flags and the squash mask takes NO_ flags. The two sets
            // reuse the same bit values (INPUT_METHODS and NO_IMPORTS are both 0x1), so a bit only
            // has meaning within its own field.
            this.input = opts.input;
            // Because squash is an int copied by value, later changes to either instance's mask do
            // not affect the other.
            this.squash = opts.squash;
            // Only the reference is assigned, so both option sets share one JavaFilter object.
            this.filter = opts.filter;
        }
    }
    
}
