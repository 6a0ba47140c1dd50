/*
 * Resolves references written in Javadoc comments to model elements: formal parameters, type
 * parameters, types, packages, fields, methods and constructors. resolve sends a parameter name to
 * resolveParameterReference, which searches the owning member's type parameters or formal
 * parameters. Any other reference goes to resolveReference. It installs a new compiler context,
 * resolves the type name, the member name and the argument types, and then calls
 * processQualifiedReference or processUnqualifiedReference. Both of those read the installed
 * context through getCompilerContext, so they only work while resolveReference has its context in
 * place; the finally block puts the saved context back. Failures are reported with error on the
 * reference symbol.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.MemberSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocReferenceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagSym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTag;

/// 
/// JAVADOC SUPPORT
/// 
abstract class CompilerLayer5j extends CompilerLayer4
  {    
    //-----------------------------------------------------------------------------
    ///
    ///	Resolve a reference from a Javadoc comment, either a parameter
    ///	reference or a class, package or member reference.
    ///
    public JavaElement resolve(DocReferenceSym sym)
      {
        // A non-null parameter name selects the parameter path, and the class and member fields of
        // the symbol are then not consulted.
        if (sym.refParameterName != null)
          return resolveParameterReference(sym);
        return resolveReference(sym);
      }

    //-----------------------------------------------------------------------------
    ///
    ///	Process a parameter reference.  If the string starts with '<', it is a type
    ///	parameter; Otherwise, it is a formal parameter name.  Type parameter name,
    ///	if any, must include the surrounding angle brackets.
    ///
    ///	Formal parameters and type parameters are the only available choice.
    ///
    private JavaElement resolveParameterReference(DocReferenceSym sym)
      {
        String name = sym.refParameterName;
        // An empty or missing name gives null without reporting an error.
        if ((name == null) || (name.length() == 0))
          return null;
        
        MemberSym member = sym.getOwningMemberSym();
        // Without an owning member there is nothing to search, so null is returned silently rather
        // than reported.
        if (member == null)
          return null;
        String typeParamRef = null;
    	// Only a name that both starts with '<' and ends with '>' is taken as a type parameter:
    	// "<T>" yields "T". A name like "<T" leaves typeParamRef null and is looked up as a formal
    	// parameter name.
    	if (name.charAt(0) == '<')
          {
            int length = name.length();
            if (name.charAt(length-1) == '>')
              {
                typeParamRef = name.substring(1,length-1);
              }
          }
        if (typeParamRef != null)
          {
            List<SourceTypeParameter> typeParams = member.getSourceTypeParameters();
            // The first type parameter whose name matches exactly is returned.
            for(SourceTypeParameter typeParam : typeParams)
              {
                if (typeParamRef.equals(typeParam.getName()))
                  return typeParam;
              }
          }
        else
          {
            // Formal parameters are searched only for these two symbol kinds, which the code casts
            // to MethodSym; for any other member a plain name falls through to the error below.
            if ((member.symKind == 6) ||
                (member.symKind == 19))
              {
                MethodSym method = (MethodSym)member;
                Iterator i = method.getSourceParameters().iterator();
                while (i.hasNext())
                  {
                    FormalParameterSym parameter = (FormalParameterSym)i.next();
                    if (name.equals(parameter.getName()))
                      return parameter;
                  }
              }
          }
        // Reached whenever nothing matched, whichever branch was taken; the name is reported and
        // null returned.
        error(sym, (short) 78, name);
        return null;
      }

    //-----------------------------------------------------------------------------
    ///
    ///	Resolve a class, package or member reference.  Errors are suppressed in
    ///	the lookup context and reported on the reference symbol instead.
    ///
    private JavaElement resolveReference(DocReferenceSym sym)
      {
        // The caller's context is saved so the finally block can restore it on every return path,
        // including the early error returns below.
        CompilerContext savedContext = getCompilerContext();
        try
          {
            CompilerContext context = newContext(sym);
            setCompilerContext(context);
            
            // With errors suppressed in the lookup context, failures during type lookup stay
            // silent, and only the explicit error calls on sym below are reported.
            context.suppressErrors = true;
            String typeName = sym.refClassName;

            // For this tag kind, strip surrounding markup from the type name.
            if (typeName != null)
              {
                SourceDocTag docTag = sym.getOwningTag();
                if ((docTag != null) &&
                    (((DocTagSym)docTag).tagCode == 209))
                  {
                    // The markup is peeled from both ends: "<code>Foo</code>" becomes "Foo</code>"
                    // after the first '>', then "Foo" after cutting at the last "</". Requiring
                    // index > 0 leaves names without such markup untouched.
                    if (typeName.startsWith("<"))
                      {
                        int index = typeName.indexOf('>');
                        if (index > 0)
                          {
                            typeName = typeName.substring(index+1).trim();
                          }
                      }
                    if (typeName.endsWith(">"))
                      {
                        int index = typeName.lastIndexOf("</");
                        if (index > 0)
                          {
                            typeName = typeName.substring(0,index).trim();
                          }
                      }
                  }
              }
              
            String memberName = sym.refMemberName;

            //
            // A bare {@value} refers to the static final field it documents.
            //
            if ((typeName == null) && (memberName == null))
              {
                if (sym.getOwningTag().getName().equals("@value"))
                  {
                    // Only a static final owner of kind 9, cast to a field declaration, qualifies.
                    // Its first variable's name and its owning class's name are filled in, so
                    // resolution continues as an ordinary qualified member reference. If this does
                    // not apply, both names stay null and error 81 is reported below.
                    MemberSym owner = sym.getOwningMemberSym();
                    if ((owner!=null) &&
                        owner.isStatic() &&
                        owner.isFinal() &&
                        (owner.symKind == 9))
                      {
                        List vars = ((SourceFieldDeclaration)owner).getVariables();
                        if ((vars != null) && (vars.size() > 0))
                          {
                            SourceVariable var = (SourceVariable)vars.get(0);
                            memberName = var.getName();
                            typeName = owner.getOwningClass().getName();
                          }
                      }
                  }
              }

            //
            //	Resolve typeName to a class, template, a package, or null
            //
            JavaType type = null;
            if (typeName != null)
              {
                type = resolveType(sym,typeName);
                // When the resolved type's raw name differs from the text as written, the match is
                // dropped for package-info files.
                if ((type != null) && (!typeName.equals(type.getRawName())))
                  {
                    SourceFile sourceFile = sym.getOwningSourceFile();
                    if ((sourceFile != null) && sourceFile.isPackageInfoFile())
                      {
                        // package-info files only accept exact type names
                        type = null;
                      } 
                  }
                    
                // A name that is not a type and has no member part is tried as a known package, so
                // a package name alone resolves to the package.
                if ((type == null) && (memberName == null))
                  {
                    JavaPackage pkg = getKnownPackage(typeName);
                    if (pkg != null)
                      return pkg;
                  }
                
                if (type == null)
                  return error(sym, (short) 78, typeName);
                if (memberName == null)
                  return type;
              }
            else if (memberName == null)
              {
                return error(sym, (short) 81);
              }
            if (memberName.length() == 0)
              return error(sym, (short) 81);
            
            //
		    //	Resolve all parameters
            //
		    if ("<init>".equals(memberName))
              {
                return error(sym, (short) 78, memberName);
              }
 		    // A null parameter list leaves arguments null, which processQualifiedReference reads
 		    // as "no parentheses": fields win, and the first method of that name is taken. An
 		    // empty list gives EMPTY_ARRAY, so "m()" looks up the zero-argument method.
 		    List<String> parameters = sym.refMethodParameters;
		    JavaType arguments[] = null;
		    if (parameters != null)
              {
                int count = parameters.size();
                if (count > 0)
                  arguments = new JavaType[count];
                else
                  arguments = JavaType.EMPTY_ARRAY;

                boolean argumentsResolved = true;
                // Argument types resolve in the body scope of the qualifying class when it is a
                // source class with a body, so names visible inside that class work. Otherwise
                // they resolve in the reference's own scope.
                Sym paramScope = context.symCookie;
    			if (type instanceof ClassSym)
                  {
            	    ClassBodySym body = ((ClassSym)type).getBodySym();
            	    if (body != null)
                      {
                        paramScope = body;
                      }
                  }
			    // The loop does not stop at the first failure, so every unresolved argument type
			    // gets its own error before null is returned.
			    for(int i=0; i<count; i++)
                  {
            	    String argumentTypeName = parameters.get(i);

            	    JavaType argumentType = resolveType(paramScope,argumentTypeName);
 				    if (argumentType == null)
                      {
                        argumentsResolved = false;
                        error(sym, (short) 78, argumentTypeName);
                      } 
                    else
                      {
                        arguments[i] = argumentType;
                      }
                  }
			    if (!argumentsResolved)
                  return null;
              }

            //
            //	A varargs reference makes the last parameter an array type
            //
            if (sym.testSymFlag((byte) 64) && (arguments.length > 0))
              {
                JavaType argumentType = arguments[arguments.length-1];
                argumentType = CommonUtilities.createArrayType(provider,argumentType,1);
                arguments[arguments.length-1] = argumentType;
              }

            //
            //	Resolve the members
            //
            JavaElement element;
            // With a qualifying type only that type is searched; otherwise the enclosing classes
            // are searched, innermost first.
            if (type != null)
              {
                element = processQualifiedReference(type,memberName,arguments);
              }
            else
              {
                element = processUnqualifiedReference(memberName, arguments);
              }
            if (element == null)
              error(sym, (short) 78, memberName);
            return element;
          }
        finally
          {
            setCompilerContext(savedContext);
          }
      }
      
    //-----------------------------------------------------------------------------
    ///
    ///	Process a simple member reference by searching the enclosing classes.
    ///
    ///	i.e. for
    ///
    ///		{@link #fieldName}
    ///		{@link #methodName(arg<space>arg...)}
    ///
    private JavaElement processUnqualifiedReference(String name, JavaType arguments[])
      {
        CompilerContext context = getCompilerContext();
        if (context == null)
          return null;
        
        // cleanAndInitializeScope resets the flags and starts at the scope enclosing the cookie,
        // and nextScope walks outward. Only scopes of kind 3, cast to ClassSym, are searched. The
        // first class that yields a match wins, so an inner class's member hides an outer one of
        // the same name.
        for(Sym scope = context.cleanAndInitializeScope();
              scope != null;
                scope = context.nextScope())
          {    
            if (scope.symKind == 3)
              {
                ClassSym classSym = (ClassSym)scope;
                JavaElement element = processQualifiedReference(classSym, name, arguments);
                if (element != null)
                  return element;
              }
          }
        return null;
      }

    //-----------------------------------------------------------------------------
    ///
    ///	Process a member reference qualified by a class
    ///
    ///	i.e. for
    ///
    ///		java.lang.Object#wait
    ///
    private JavaElement processQualifiedReference(JavaType type, String name, JavaType [] arguments)
      {
        CompilerContext context = getCompilerContext();
        if (context == null)
          return null;

        if (type != null)
          {
            // Without a parameter list, a field takes precedence.
            if (arguments == null)
              {
                JavaField field = type.getField(name);
                if (field != null)
                  return field;
              }
            
            //
            // Look up members of a generic type without type arguments on its erasure.
            //
            if ((type.hasTypeParameters() && !type.hasActualTypeArguments()))
              type = CommonUtilities.createTypeErasedClass(provider,type);

		    // A name equal to the type's simple name is treated as a constructor and looked up
		    // with the given arguments, which may be null. This check comes before the method
		    // lookup.
		    boolean constructorCall = name.equals(type.getName());
		    if (constructorCall)
              return type.getDeclaredConstructor(arguments);
            // With a parameter list, a method whose parameters match the resolved argument types
            // is required; otherwise null results.
            if (arguments != null)
              return type.getMethod(name, arguments);

            // Without a parameter list, take the first method of that name.
            Collection<JavaMethod> collection = type.getMethods(name);
            if (collection.size() > 0)
              return (JavaElement)collection.iterator().next();
          }
        return null;
      }
  
  
  }
