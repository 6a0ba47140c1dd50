package oracle.javatools.parser.java.v2.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.feedback.FeedbackLogOptions;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Provides name and type binding support within a given context. A context consists of source 
 * and target instances. The source is a context used to resolve type variables 
 * when binding. The target is used to resolve the identity of the source relative to an 
 * enclosing context that may override the bindings specified by the source's context.
 * <p>
 * The eponymous term binding applies to the tracking of named parameterized types and their 
 * instantiation as actual types. A BindingContext's target enables an origin member's type 
 * variables to be mapped in the context of the target member.
 */
public class BindingContext 
{
  private JavaProvider provider;
  private JavaType targetContext;
  private JavaIsGeneric sourceContext;

  public BindingContext(JavaProvider provider)
  {
    this.provider = provider;
  }

  /**
   * The target is the context in which type variables are resolved in the enclosing context.
   * @param provider
   * @param target
   */
  public BindingContext(JavaProvider provider, JavaType target)
  {
    this.provider = provider;
    setTargetContext(target);
  }

  public BindingContext(
    JavaProvider provider, JavaIsGeneric source, JavaType target
    )
  {
    this(provider); // Initialize the provider.
    setContext(source, target); // Initialize source and target.
  }

  /**
   * @return provider
   */
  public JavaProvider getProvider()
  {
    return provider;
  }

  /**
   * Sets the source and target contexts. 
   * @param source
   * @param target
   */
  public void setContext(JavaIsGeneric source, JavaType target)
  {
    setSourceContext(source);
    setTargetContext(target);
  }

  /**
   * Sets the target context.
   * @param target
   */
  public void setTargetContext(JavaType target)
  {
    targetContext = target;
  }

  /**
   * Sets the source context.
   * @param source
   */
  public void setSourceContext(JavaIsGeneric source)
  {
    sourceContext = source;
  }

  /**
   * @return source
   */
  public JavaMember getSourceContext()
  {
    return (JavaMember)sourceContext;
  }

  /**
   * @return target
   */
  public JavaType getTargetContext()
  {
    return targetContext;
  }

  /**
   * Resolves type variables from within the source context appearing in the origin
   * type relative to the target context. 
   * @param originType
   * @return bound type or the origin type itself if it can't be bound
   */
  public JavaType bind(JavaType originType)
  {
    if (originType == null)
    {
      return null;
    }
    // If the type is raw it will not be bound.
    if (this.isRaw())
    {
      return originType.getTypeErasure();
    }
    JavaType boundType;
    // Flatten appropriate within context type variables through array
    // components.
    JavaType component = originType;
    int arrayDimension = 0;
    while (component.isArray())
    {
      component = component.getComponentType();
      if (component == null)
      {
        return originType;
      }
      arrayDimension++;
    }
    switch (component.getElementKind())
    {
      case 3: // class
        if (component.hasTypeParameters())
        {
          if (component.hasActualTypeArguments())
          {
            Collection<JavaType> actualArgs 
              = component.getActualTypeArguments();
            if (actualArgs.isEmpty())
            {
              // The instantiation has nothing to bind, return the origin type.
              boundType = component;
            }
            else
            { // Bind each of the type arguments.
              JavaType newArgs[] = new JavaType[actualArgs.size()];
              Iterator<JavaType> argI = actualArgs.iterator();
              int i = 0;
              JavaType boundArg;
              while (argI.hasNext())
              {
                JavaType currArg = argI.next();
                // Handle the corner case where the type argument is recursive e.g. this.f<this.f>
                if (currArg != originType) 
                {
                  boundArg = bind(currArg);
                } 
                else 
                {
                  // Go ahead and erase it as that is the best that we can do sanely.
                  boundArg = currArg.getTypeErasure();
                }
                newArgs[i++] = boundArg;
              }
              boundType = CommonUtilities.createParameterizedType(
                provider, component.getTypeErasure(), newArgs
                );
            }
          }
          else
          { // Since the class has type parameters and no actual arguments we treat this as raw binding.
            boundType = component.getTypeErasure();
          }
        }
        else
        {
          boundType = component;
        }
        break;
      case 11: // wildcard
         {
           JavaWildcardType wildcardElement = (JavaWildcardType)component; 
           Collection<JavaType> uBounds = wildcardElement.getUpperBounds();
           Collection<JavaType> lBounds = wildcardElement.getLowerBounds();
           JavaType origBound = null;
           JavaType bound = null;
           byte bindingType = 0; // Assume no bound.
           if (!uBounds.isEmpty()) 
           { // <capture extends bound>
             bindingType = 1;
             origBound = uBounds.iterator().next();
             bound = bind(origBound);
           }
           else if (!lBounds.isEmpty())
           { // <capture super bound>
           bindingType = 2;
           origBound = lBounds.iterator().next();
           bound = bind(origBound);
         } 
         if (origBound != bound) 
         {
           boundType = CommonUtilities.createWildcardType(bindingType, bound, getProvider());
         } 
         else
         {
           boundType = component;
         }
       }
       break;
     case 10: // type variable
       {
         JavaTypeVariable var = (JavaTypeVariable) component; 
         JavaType resultType = null;
         JavaMember varContext = var.getOwningMember();
         int varKind = varContext != null ? varContext.getElementKind() : 0;
         if (varContext != null) 
         { // Walking the target context member's to see if var's context member is among them.
           JavaMember context = this.getTargetContext();
           while (context != null)
           {
             int contextKind = context.getElementKind();
             if (contextKind == varKind) 
             {
               boolean sameContext=false;
               switch(contextKind) 
               {
                 case 8: // method
                   sameContext = ((JavaMethod)context).getDescriptor().equals(((JavaMethod)varContext).getDescriptor());
                   break;
                 case 3: // class
                   sameContext = ((JavaClass)context).getDescriptor().equals(((JavaClass)varContext).getDescriptor()); 
                   break;
               }
               if (sameContext) 
               { // We have matched origin context type to target context type so stop the search.
                 resultType = var;
                 break;
               }
             }
             // If the member is static then we have reached the end of the search path successfully as there is no instance.
             if (context.isStatic()) 
             {
               break;
             }
             // Climb outward and see if we find the origin context.
             context = getOwningMember(context);
           }
         } 
         if (varContext != null && resultType == null) // Resolving from target context.
         { 
           String originVarName = var.getName();
           JavaMember originVarContext = varContext;
           String originVarCtxtId = originVarContext.getUniqueIdentifier();
           // If the type variable is owned by a method then it is a polymorphic type variable
           // so skip binding context check and try erasure.
           JavaIsGeneric context = sourceContext;
           match:
           while(context != null)
           {
             if (context.hasTypeParameters() )  
             {
               if (context instanceof JavaMethod) 
               { 
                 if (varKind == 8) 
                 {
                   // The context of the search is a method.
                   if (((JavaMethod) context).getDescriptor().equals(
                     ((JavaMethod)originVarContext).getDescriptor() )
                   ) 
                   {
                     resultType = var;
                     break;
                   }
                 }
               } 
               else // Ensure that the search context is generic, i.e. has type parameters so it can possibly be a source for matching the variable.
               {
                 if (context.hasActualTypeArguments()) 
                 {
                   Collection<JavaTypeVariable> paramVars = context.getTypeParameters();
                   Collection<JavaType> args = context.getActualTypeArguments();
                   Iterator<JavaTypeVariable> parI = paramVars.iterator();
                   Iterator<JavaType> argI = args.iterator();
                   while (parI.hasNext() && argI.hasNext()) 
                   {
                     JavaTypeVariable currParVar = parI.next();
                     JavaType currArg = argI.next();
                     JavaMember currParVarCtxt = currParVar.getOwningMember();
                     // First match the variable context as the key.
                     if (originVarCtxtId.equals(currParVarCtxt.getUniqueIdentifier()))
                     {
                       String currParVarName = currParVar.getName();
                       if (originVarName.equals(currParVarName))
                       {
                         resultType = currArg;
                         break match;
                       }
                     }  
                   }
                 }
               }
             }
             // Climb outward and try again.
             context = getOwningGeneric((JavaElement)context);
           }
         }
         if (resultType == null) // Fallback to erasure.
         {
            resultType = var.getTypeErasure();
         }   
         boundType = resultType;
       }
       break;
     default:
       boundType = component;
       break;
   }
   if (arrayDimension == 0)
   {
     return boundType;
   }
   // If we didn't change anything, return the origin type.   
   if (component == boundType) 
   {
    return originType;
   } 
   else
   { // Otherwise, reassemble the array with the bound element.
    JavaType arrayType = CommonUtilities.createArrayType(
      getProvider(), boundType, arrayDimension
    );
    return arrayType;
   }   
  }

   /** 
    * This method is an indicator that the source does not contain type variables. It is applied to the target type if the
    * source cannot be flattened to an owning type variable context. When raw a BindingContext
    * will bind all types to their erasures. 
    * @return whether this is a raw binding context
    */
   public boolean isRaw()
   {
     JavaType originType  = null;
     if (sourceContext instanceof JavaType) 
     {
       originType = (JavaType) sourceContext;
     }
     else if (sourceContext != null)
     {
       originType = sourceContext.getOwningClass();
     }
     return isRaw(originType);
   }
 
  /**
   * This method is an indicator that the type does not contain type variables. It is applied to the target type if the
   * source cannot be flattened to an owning type variable context.
   * When raw a BindingContext will bind all types to their erasures. 
   * @param type
   * @return ture if type is raw, false otherwise 
   */
  private boolean isRaw(JavaType type) 
  {
    return type != null && type.hasTypeParameters() && !type.hasActualTypeArguments(); 
  }


  /** 
   * @param originType
   * @return the origin method with simple names unresolved types 
   */
  public String getSimplifiedDescription(JavaMethod originType)
  {
    StringBuffer nameBuffer = new StringBuffer();
    appendDescription(originType, true, null, null, nameBuffer, null);
    return nameBuffer.toString();
  }

  public boolean appendDescription(
    JavaMethod originType, boolean useSimpleName, String unresolvedPrefix,
    String unresolvedSuffix, StringBuffer nameBuffer, StringBuffer argumentsBuffer
    )
  {
    if (unresolvedPrefix == null)
    {
      unresolvedPrefix = "";
    }
    if (unresolvedSuffix == null)
    {
      unresolvedSuffix = "";
    }
    boolean resolvedType = true;
    boolean isVarArgs = originType.isVarargs();
    nameBuffer.append(originType.getName());
    nameBuffer.append('(');
    if (argumentsBuffer != null)
    {
      argumentsBuffer.append(nameBuffer);
    }
    String multipleParam = "";
    Collection<JavaVariable> params = originType.getParameters();
    if (!params.isEmpty())
    {
      Iterator<JavaVariable> paramI = params.iterator();
      while (paramI.hasNext())
      {
        nameBuffer.append(multipleParam);
        if (argumentsBuffer != null)
        {
          argumentsBuffer.append(multipleParam);
        }
        JavaVariable v = paramI.next();
        boolean addEllipsisToArg = false;
        JavaType type = v.getResolvedType();
        if (type != null)
        {
          if (isVarArgs && type.isArray())
          {
            type = type.getComponentType();
            addEllipsisToArg = true;
          }
          resolvedType = appendDescription(type, useSimpleName, nameBuffer) && resolvedType;
          if (argumentsBuffer != null)
          {
            argumentsBuffer.append(getName(type.getTypeErasure(), useSimpleName));
          }
        }
        else
        {
          resolvedType = false;
          UnresolvedType unresolvedType = v.getUnresolvedType();
          if (isVarArgs && unresolvedType.getComponentType() != null)
          {
            unresolvedType = unresolvedType.getComponentType();
            addEllipsisToArg = true;
          }
          String name = unresolvedType.getSimplifiedName();
          nameBuffer.append(unresolvedPrefix);
          nameBuffer.append(name);
          nameBuffer.append(unresolvedSuffix);                 
          if (argumentsBuffer != null)
          {
            argumentsBuffer.append(unresolvedPrefix);
            argumentsBuffer.append(name);                    
            argumentsBuffer.append(unresolvedSuffix);                 
          }
        }
        if (addEllipsisToArg)
        {
          nameBuffer.append("...");
          if (argumentsBuffer != null)
          {
            argumentsBuffer.append("...");
          }
        }
        multipleParam = ", ";
      }
    }
    nameBuffer.append(')');
    if (argumentsBuffer != null)
    {          
      argumentsBuffer.append(')');
    }
    return resolvedType;
  }

  /**
   * @param originType
   * @return the bound type name string with simple name 
   */
  public String getSimplifiedDescription(JavaHasType originType)
  {
    StringBuffer nameBuffer = new StringBuffer();
    appendDescription(originType, true, nameBuffer);
    return nameBuffer.toString();
  }

  public boolean appendDescription(JavaHasType originType, boolean useSimpleName, StringBuffer descBuffer)
  {
    if (originType == null)
    {
      if (useSimpleName)
      {
        descBuffer.append("Object");
      }
      else
      {
        descBuffer.append("java.lang.Object");
      }
      return false;
    }
    boolean result = true;
    JavaType boundType = originType.getResolvedType();
    if (boundType != null)
    {
      if (isRaw()) 
      { // Do raw binding displaying erased names.
        descBuffer.append(getName(boundType.getTypeErasure(), useSimpleName));
        return result;
      }
      boundType = bind(boundType);
      // Strip arrays and append the recursive type and its array dimensions 
      // after its name.
      int arrayDimension = 0;
      while (boundType != null && boundType.isArray())
      {
        boundType = boundType.getComponentType();
        arrayDimension++;
      }
      if (boundType != null)
      {
        switch (boundType.getElementKind())
        {
          case 3: // class
            if (boundType.hasTypeParameters())
            {
              if (boundType.hasActualTypeArguments())
              {
                descBuffer.append(getName(boundType, useSimpleName));
                descBuffer.append('<');
                Collection<JavaType> actualArgs = boundType.getActualTypeArguments();
                String multiArgChar = "";
                Iterator<JavaType> argI = actualArgs.iterator();
                while (argI.hasNext())
                {
                  descBuffer.append(multiArgChar);
                  // Recurse to print the argument.
                  JavaType currArg = argI.next();
                  result = appendDescription(currArg, useSimpleName, descBuffer) && result;
                  multiArgChar = ",";
                }
                descBuffer.append('>');
              }
              else
              { // The type does not have actual type arguments so we must generate a raw name.
                descBuffer.append(getName(boundType.getTypeErasure(), useSimpleName));
              }
            }
            else
            {
              descBuffer.append(getName(boundType, useSimpleName));
            }
            break;
          case 11: // wildcard
             {
               JavaWildcardType wildcardElement = (JavaWildcardType)boundType; 
               Collection<JavaType> uBounds = wildcardElement.getUpperBounds();
               Collection<JavaType> lBounds = wildcardElement.getLowerBounds();
               JavaType bound = null;
               if (!uBounds.isEmpty()) 
               { // <capture extends bound>
                 descBuffer.append("? extends ");
                 bound = uBounds.iterator().next();
                 result = appendDescription(bound, useSimpleName, descBuffer);
               }
               else if (!lBounds.isEmpty())
               { // <capture super bound>
                 descBuffer.append("? super ");
                 bound = lBounds.iterator().next();
                 result = appendDescription(bound, useSimpleName, descBuffer);
               } 
               else
               {
                 descBuffer.append('?');
               }
               break;
             }
          default:
            descBuffer.append(getName(boundType, useSimpleName));
            break;
        }
        while (--arrayDimension >= 0)
        {
          descBuffer.append("[]");
        }
        return result;
      }
    }
    descBuffer.append(originType.getUnresolvedType().getSimplifiedName());
    return false;
  }

  private static JavaMember getOwningMember(JavaElement element)
  {
    JavaElement result = element;
    while (result != null)
    {
      result = result.getOwner();
      if (result instanceof JavaMember)
      {
        return (JavaMember) result;
      }
    }
    return null;
  }

  private static String getName(JavaType type, boolean simpleName) 
  {
    return simpleName ? type.getName() : type.getRawName();
  }

  private static JavaIsGeneric getOwningGeneric(JavaElement element) 
  {
    int limit = 1000;
    JavaElement owner = element.getOwner();
    while (owner != null)
    {
      if (owner instanceof JavaIsGeneric)
      {
        return (JavaIsGeneric) owner;
      }
      if (--limit <= 0)
      {
        // Sanity limit against ownership cycles.
        reportCycle(element);
        break;
      }
      owner = owner.getOwner();
    }
    return null;
  }

  private static void reportCycle(JavaElement context)
  {
    String cycle = ( context instanceof JavaMember )? ((JavaMember)context).getUniqueIdentifier() : String.valueOf(context);
    String file = String.valueOf(context.getFile().getURL());
    String problem = "detected owning generic cycle from "+cycle+" in "+file;
    FeedbackLogOptions opt = new FeedbackLogOptions(new StackOverflowError(problem));
    if (context.isSourceElement())
    {
      TextBuffer buff = context.getSourceElement().getOwningSourceFile().getTextBuffer();
      opt.addAdditionalData(problem,buff.getString(0, Math.min(buff.getLength(), 250*1024)));
    }
    Logger.getLogger(BindingContext.class.getName()).log(
      Level.SEVERE, problem, opt
    );
  }
}
