/*
 * Answers type, name, method, constructor and name-listing queries for one fixed scope by handing
 * each request to a CompilerDriver built just for that scope. The resolve and list methods first
 * check whether the current thread is interrupted and, if so, return null or an empty output. The
 * single-result resolve methods run inside a lock on the driver. The listing methods adjust the
 * caller's option bits before calling the driver, and they throw away results gathered if an
 * interrupt arrives while listing.
 */
package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;

public final class CallerContextImpl extends CallerContext implements JavaConstants, CallerContext.Constants {
  /**
   * Scope symbol passed as the context of every driver call and returned as the source scope.
   */
  public final Sym scopeCookie;
  /**
   * Driver created per instance in the constructor; also used as the lock for the resolve methods.
   */
  public final CompilerDriver compiler;

  @Override
  public SourceElement getSourceScope() {
    return scopeCookie;
  }

  @Override
  public JavaType resolveTypeName(String name) {
    // Thread.isInterrupted does not clear the flag, so a caller that is already interrupted keeps
    // getting null from every later call.
    if(Thread.currentThread().isInterrupted()) {
      return null;   
    }
    synchronized(compiler) {
      return compiler.resolveType(scopeCookie, name);
    }
  }

  @Override
  public JavaType resolveTypeName(JavaHasType lhs, String name) {
    if(Thread.currentThread().isInterrupted()) {
      return null;   
    }
    synchronized(compiler) {
      // A null qualifier yields null inside the lock instead of falling back to an unqualified
      // lookup.
      if(lhs==null) {
        return null;
      }
      return compiler.resolveType(scopeCookie, lhs.getResolvedType(), name);
    }
  }

  @Override
  public JavaHasType resolveExpressionName(String name) {
    if(Thread.currentThread().isInterrupted()) {
      return null;
    }
    return resolveName(null,name,false);
  }

  @Override
  public JavaHasType resolveExpressionName(JavaHasType lhs, String name) {
    if(Thread.currentThread().isInterrupted()) {
      return null;
    }
    return resolveName(lhs,name,false);
  }

  @Override
  public JavaHasType resolveAmbiguousName(String name) {
    if(Thread.currentThread().isInterrupted()) {
      return null;
    }
    return resolveName(null,name,true);
  }

  @Override
  public JavaHasType resolveAmbiguousName(JavaHasType lhs, String name) {
    if(Thread.currentThread().isInterrupted()) {
      return null;
    }
    return resolveName(lhs,name,true);
  }

  private JavaHasType resolveName(JavaHasType lhs, String name, boolean ambiguous) {
    synchronized(compiler) {
      // The ambiguous flag is the only difference between the expression-name and ambiguous-name
      // entry points; the third argument is always passed as null.
      return compiler.resolveName(scopeCookie, lhs, null, name, ambiguous);
    }
  }

  @Override
  public JavaMethod resolveMethod(JavaHasType lhs, String name, JavaType[] typeArguments, JavaHasType[] arguments, JavaType[] argumentTypes) {
    if(Thread.currentThread().isInterrupted()) {
      return null;
    }

    // Null arrays become empty ones so the driver never receives null, and two null argument
    // arrays satisfy the length assertion as 0 == 0.
    if (typeArguments == null) {
      typeArguments = JavaType.EMPTY_ARRAY;
    }
    if (argumentTypes == null) {
      argumentTypes = JavaType.EMPTY_ARRAY;
    }
    if (arguments == null) {
      arguments = JavaHasType.EMPTY_ARRAY;
    }
    // Checked only when assertions are enabled; arguments and argumentTypes are read as parallel
    // arrays.
    assert argumentTypes.length == arguments.length : "Argument count != argument type count";

    synchronized(compiler) {
      return compiler.resolveMethodCall(scopeCookie, null, name, lhs, typeArguments, arguments, argumentTypes);
    }
  }

  @Override
  public JavaMethod resolveConstructor(JavaType target, JavaType[] typeArguments, JavaHasType[] arguments, JavaType[] argumentTypes) {
    if(Thread.currentThread().isInterrupted()) {
      return null;   
    }

    if (typeArguments == null) {
      typeArguments = JavaType.EMPTY_ARRAY;
    }
    if (argumentTypes == null) {
      argumentTypes = JavaType.EMPTY_ARRAY;
    }
    if (arguments == null) {
      arguments = JavaHasType.EMPTY_ARRAY;
    }
    assert argumentTypes.length == arguments.length : "Argument count != argument type count";

    synchronized(compiler) {
      // A constructor is resolved as a method call named "<init>", with the target type in the
      // receiver position.
      return compiler.resolveMethodCall(scopeCookie,null,"<init>",target, typeArguments, arguments, argumentTypes);
    }
  }

  @Override
  public CallerContext.Output listNames(JavaPackage lhs, CallerContext.InputOptions options) {
    if(Thread.currentThread().isInterrupted()) {
      // Listing reports interruption with an empty output, never null.
      return new OutputImpl();  
    }

    if(options==null) {
      options = new CallerContext.InputOptions();
    }
    OutputImpl output = new OutputImpl();
    // Clears the bits in mask 9 on the caller's own InputOptions object, so the change is visible
    // to the caller after return.
    options.input &= ~9;
    InputImpl inputImpl = new InputImpl(options);
    compiler.listNames(scopeCookie, lhs, inputImpl, output);
    if(Thread.currentThread().isInterrupted()) {
      return new OutputImpl();
    }
    return output;
  }

  @Override
  public CallerContext.Output listNames(JavaHasType lhs, CallerContext.InputOptions options) {
    OutputImpl output = new OutputImpl();
    if(Thread.currentThread().isInterrupted()) {
      return output;
    }
    if(options==null) {
      options = new CallerContext.InputOptions();
    }
    if(lhs!=null) {
      // Only one branch applies: a qualifier clears mask 2; otherwise a scope of kind 4 clears
      // mask 0x79; otherwise a scope of kind 20 whose parent is one of the listed kinds returns an
      // empty output without listing.
      options.input &= ~2;
    }
    else if(scopeCookie!=null && scopeCookie.symKind==4) {
      options.input &= ~0x79;
    }
    else if(scopeCookie!=null && scopeCookie.symKind==20) {
        Sym cookieParent = scopeCookie.getParentSym();
        if(cookieParent!=null) {
          switch(cookieParent.symKind) {
          case 10:
          case 13:
          case 17:
          case 19:
          case 28:
          case 31:
            return output;
          }
        }
    }

    InputImpl inputImpl = new InputImpl(options);
    compiler.listNames(scopeCookie, lhs, inputImpl, output);
    if(Thread.currentThread().isInterrupted()) {
      return new OutputImpl();  
    }
    return output;
  }

  @Override
  public Output listMethods(JavaHasType lhs, String name, JavaType[] tArguments, InputOptions options) {
    if(Thread.currentThread().isInterrupted()) {
      return new OutputImpl();  
    }
    
    if (options == null) {
      options = new CallerContext.InputOptions();
    }
    OutputImpl output = new OutputImpl();
    // Sets bit 1 and clears mask 0xe, then passes name and tArguments to the driver through
    // InputImpl.
    options.input |= 1;
    options.input &= ~0xe;
    InputImpl inputImpl = new InputImpl(options,name,tArguments);
    compiler.listNames(scopeCookie, lhs, inputImpl, output);
    
    // We need to perform some extra work to apply any partial type application
    ArrayList<JavaElement> methods = output.all;
    // For each listed method, a generic method whose type-parameter count equals the number of
    // explicit type arguments is replaced by its parameterized form; every other method is kept as
    // it is. For example, with tArguments [String], <T> m(T) is parameterized and <K,V> m(K,V) is
    // left unchanged.
    if (methods != null && tArguments != null && tArguments.length > 0) {
      List<JavaMethod> newMethods = new ArrayList<JavaMethod>();
      for (int x = 0; x < methods.size(); x++) {
        JavaMethod method = (JavaMethod) methods.get(x);
        Collection typeParams = method.getTypeParameters();
        if ((typeParams != null) && (typeParams.size() == tArguments.length)) {
          method = CommonUtilities.createParameterizedMethod(compiler.provider, method, tArguments);
        }
        newMethods.add(method);
      }
      // The shared list is refilled in place, so output.all keeps the original order.
      methods.clear();
      methods.addAll(newMethods);
    }

    if(Thread.currentThread().isInterrupted()) {
      return new OutputImpl();
    }
    return output;
  }

  @Override
  public boolean isCompatibleMethodReference(SourceElement scope, JavaHasType lhs, List<JavaType> typeArguments, String methodName, JavaType functionalInterface) {
    
    // run through basic argument checks
    if(scope==null || lhs==null || methodName==null || functionalInterface==null) {
      // Any null input is reported as incompatible rather than raising an error.
      return false;
    }
    
    // should only be called on functional interfaces and nothing else
    if (!CommonUtilities.isFunctionalInterface(functionalInterface)) {
      return false;
    }
    
    // the resolved type of lhs cannot be null
    JavaType javaType = lhs.getResolvedType();
    if(javaType==null) {
      return false;
    }
    
    // build list of type arguments
    JavaType[] typeArgArray;
    if (typeArguments == null) {
      typeArgArray = new JavaType[0];
    }
    else {
      typeArgArray = typeArguments.toArray(new JavaType[typeArguments.size()]);
    }
    
    // for constructor support
    if ("new".equals(methodName)) {
      // A "new" reference is looked up the same way as resolveConstructor, under the name
      // "<init>".
      methodName = "<init>";
    }
    
    // method resolution
    List<JavaMethod> possibleMethods = compiler.resolveMethod((Sym)scope, methodName, lhs, typeArgArray);
    List<JavaType> targetTypes = new ArrayList<JavaType>(1);
    targetTypes.add(functionalInterface);
    // The candidates are checked against a single target type, the functional interface; the
    // one-element arrays are scratch space that this method does not read.
    JavaType result = compiler.resolve(scope, lhs, possibleMethods, targetTypes, null, new boolean[1], new JavaMethod[1], null, methodName);
    
    // result is null when invalid
    return result != null;
  }

  public CallerContextImpl(JavaProvider provider, Sym scope, boolean forgiving, final JdkVersion jdkVersion) {
    assert scope != null : "Scope cannot be null in CallerContextImpl";
    // With assertions disabled, a null scope reaches this point and the driver is given a null
    // file.
    compiler = new CompilerDriver(provider, jdkVersion, forgiving, (scope != null ? scope.symFile : null));
    // Below JDK 8 the driver's flag_nonFinalLocalVars is turned on.
    if (!compiler.jdkVersion.isJdk8OrAbove()) {
      compiler.flag_nonFinalLocalVars = true;
    }
    this.scopeCookie = scope;
  }
}
