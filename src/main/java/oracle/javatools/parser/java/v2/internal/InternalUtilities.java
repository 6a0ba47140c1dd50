package oracle.javatools.parser.java.v2.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.resource.BundleHelper;

/**
 * Internal utility functions.
 */
public abstract class InternalUtilities extends CommonUtilities implements InternalConstants {
  /**
   * Is the kind of token a comment (includes javadoc).
   * @param tk token
   * @return if the token is a comment token
   */
  public static boolean isCommentToken(int tk) {
    switch (tk) {
      case 24:
      case 25:
      case 26:
        return true;
    }
    return false;
  }
  
  /**
   * Member declaration.
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is a member declaration
   */
  public static boolean srcIsMemberD(int k) {
    switch (k) {
      case 3:
      case 5:
      case 6:
      case 7:
      case 9:
      case 19:
        return true;
      default:
        return false;
    }
  }
  
  /**
   * Block content element.
   * 
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is a block content element
   */
  public static boolean srcIsBlockElement(int k) {
    switch (k) {
      case 3:
      case 18:
      case 23:
        return true;
      
      default:
    	return srcIsStmt(k);
    }
  }
  
  /**
   * Statement.
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is a statement
   */
  public static boolean srcIsStmt(int k) {
    return 44 <= k && k < 62;
  }
  
  /**
   * Expression.
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is an expression
   */
  public static boolean srcIsExpr(int k) {
    return 62 <= k && k < 82;
  }
  
  /**
   * Lexical token.
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is a lexical token element
   */
  public static boolean srcIsLexical(int k) {
    return 89 <= k && k < 92;
  }
  
  /**
   * JavaDoc content.
   * @param k Source code element kind (SRC_* from JavaConstants).
   * @return whether is a doc element
   */
  public static boolean srcIsDoc(int k) {
    return 82 <= k && k < 89;
  }
  
  public static String op2text(short op) {
    return OP_words[op-32];
  }
  
  public static String kw2text(short kw) {
    return KW_words[kw-96];
  }
  
  public static char ty2access(byte tykind) {
    switch(tykind) {
      case 0: return 0;
      case 1: return 0x0200;
      case 2: return 0x4000;
      case 3: return 0x2200;
      case 4: return 0x8000;
    }
    throw new IllegalArgumentException("Unknown tykind: " + tykind);
  }
  
  public static byte access2ty(char access) {
    if((access&0x2000) != 0) return 3;
    if((access&0x4000) != 0) return 2;
    if((access&0x0200) != 0) return 1;
    return 0;
  }
  
  public static short accessModifierToKeyword(char access) {
    switch (access) {
      case 0x0001: return 128;
      case 0x0002: return 126;
      case 0x0004: return 127;
      case 0x0008: return 131;
      case 0x0010: return 111;
      case 0x0020: return 135;
      case 0x0040: return 142;
      case 0x0080: return 139;
      case 0x0100: return 123;
      case 0x0200: return 106;
      case 0x0400: return 96;
      case 0x0800: return 132;
      default: return -1;
    }
  }
  
  public static String tag2name(short tag) {
    if(202 <= tag && tag < 222) {
      return TAG_words[tag-202];
    }
    return "@unknown";
  }
  
  public static int error2severity(int error) {
    if(error == 2) return 5;
    if(error == 121) return 1;
    final int warningCount = ERROR_warnings.length;
    for(int i=0; i<warningCount; i++) {
      if(error == ERROR_warnings[i]) {
        return 3;
      }
    }
    return 4;
  }
  
  public static int error2category(int error) {
    if (4 <= error && error < 12)
		return 1;
    if (12 <= error && error < 39)
		return 2;
    if (39 <= error && error < 128)
		return 4;
    return 0;
  }
  
  /**
   * Load resources.
   */
  @CodeSharingSafe("StaticField")
  protected static final BundleHelper resources = initResources();  

  private static BundleHelper initResources() {
    try {
      return new BundleHelper("oracle.javatools.parser.resource.ParserBundle", BundleHelper.class.getClassLoader());
    } catch (MissingResourceException mre) {
      return null;
    }
  }
  

  /**
   * Loaded error strings.
   */
  @CodeSharingSafe("StaticField")
  protected static final String[] ERROR_loaded = new String[InternalConstants.ERROR_words.length];

  private static String loadErrorMessage(int index) {
    if (resources != null) {
      String key = ERROR_keys[index];
      String value = resources.getString(key);

      // Do not allow a null value to be returned or cached
      if (value != null) {
        return value;
      }
      return "Missing resource '"+key+"'";
    }
    return InternalConstants.ERROR_words[index];
  }

  public static String error2message(int error) {
    if(1 <= error && error < 128) {
      final int index = error-1;
      String alreadyLoaded = ERROR_loaded[index];
      if (alreadyLoaded != null) {
        return alreadyLoaded;
      }
      String loaded = loadErrorMessage(index);

      ERROR_loaded[index] = loaded;
      return loaded;
    }
    return "Error";
  }

  /** 
   * Return the type that this inner class's "this$0" synthetic variable would refer to, 
   * through an instance of which this non-static inner class can "see" its outer class's instance fields. 
   */
  public static JavaType getOuterClassOfNonstaticInner(ClassSym classSym) {
    Sym parentSym = classSym.getParentSym();
    if(parentSym == null) return null;
    switch(parentSym.symKind) {
      case 4:
        if(classSym.isStatic()) return null;
        return classSym.getOwningClassSym();
      case 92:
        return null;
      default:
        Sym sym = parentSym;
        FIND:
        while(sym != null) {
          switch(sym.symKind) {
            case 4:
              return sym.getOwningClassSym();
            default:
              if(sym.isStatic()) return null;
              sym = sym.symParent;
              continue FIND;
          }
        }
        return null;
    }
  }
  
  /** 
   * Return the type that this inner class's "this$0" synthetic variable would refer to, 
   * through an instance of which this non-static inner class can "see" its outer class's instance fields. 
   */
  protected static JavaType getOuterClassOfNonstaticInner(JavaType subject) {
    if (subject == null) {
      return null;
    }
    if(subject instanceof ClassSym) {
      return getOuterClassOfNonstaticInner((ClassSym)subject);
    } else {
      if(subject.isExported()) {
        if(subject.isStatic()) return null;
      } else {
        JavaField thisDollarZero = subject.getDeclaredField("this$0");
        boolean nonstatic = thisDollarZero != null && thisDollarZero.isSynthetic();
        if(!nonstatic) return null;
      }
    }
    JavaClass owningClass = subject.getOwningClass();
    return owningClass;
  }

  /**
   * Returns a map of annotation elements representing attribute methods and their values.
   *
   * @param javaAnnotation source annotation which is used to obtain the annotation elements.
   * @return a map where each key represents the name of an annotation atribute.
   *         Each value represents an object holding the value of the attribute.
   */
  public static Map<String, Object> getAnnotationArguments(final JavaAnnotation javaAnnotation) {
    return getAnnotationArguments(javaAnnotation, true);
  }
  
  public static Map<String, Object> getUnresolvedAnnotationArguments(final JavaAnnotation javaAnnotation) {
    return getAnnotationArguments(javaAnnotation, false);
  }
	
  private static Map<String, Object> getAnnotationArguments(final JavaAnnotation javaAnnotation, final boolean resolved) {
    Map componentMap = javaAnnotation.getComponents();
    if (componentMap == null) {
      return Collections.emptyMap();
    }
    Map<String, Object> argumentMap = new HashMap<String, Object>(componentMap.size());

    Set entrySet = componentMap.entrySet();
    Iterator entrySetIter = entrySet.iterator();
    while (entrySetIter.hasNext()) {
      InternalAnnotationComponent entry = (InternalAnnotationComponent) entrySetIter.next();
      if (entry.isAnnotationArgument()) { // make sure to filter out implict components
        Object value = resolved ? entry.getValue() : entry.unresolvedValue;
        if (value != null) {
          argumentMap.put(entry.getKey().toString(), value);
        }
      }
    }
    return argumentMap;
  }

}
