/*
 * Presents a parsed Java class file as a JavaClass model element, with inner classes that model
 * its fields, methods, method parameters, type parameters and annotations. Each model object wraps
 * the matching ClassFile record and builds its derived data lazily on first request, mostly
 * through double-checked locking on the object itself. The cached results stay until
 * clearCompiledInfo drops them. Type references are kept as SignatureHasType values and resolved
 * through the shared JavaProvider, which also supplies related classes by VM name. Type
 * annotations are matched to their targets through lists that run parallel to the class file's
 * type-annotation collection, holding null wherever an entry does not apply.
 */
package oracle.javatools.parser.java.v2.classfile;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.classfile.ClassFile.MethodParameter;
import oracle.javatools.parser.java.v2.classfile.ClassFile.ParamTargetInfo;
import oracle.javatools.parser.java.v2.classfile.ClassFile.SuperTargetInfo;
import oracle.javatools.parser.java.v2.classfile.ClassFile.TargetInfo;
import oracle.javatools.parser.java.v2.classfile.ClassFile.TargetInfoType;
import oracle.javatools.parser.java.v2.classfile.ClassFile.ThrowsTargetInfo;
import oracle.javatools.parser.java.v2.classfile.ClassFile.TypeAnnotation;
import oracle.javatools.parser.java.v2.classfile.ClassFile.TypeParamBoundTargetInfo;
import oracle.javatools.parser.java.v2.common.AbstractAnnotation;
import oracle.javatools.parser.java.v2.common.AbstractClass;
import oracle.javatools.parser.java.v2.common.AbstractField;
import oracle.javatools.parser.java.v2.common.AbstractMethod;
import oracle.javatools.parser.java.v2.common.AbstractType;
import oracle.javatools.parser.java.v2.common.AbstractVariable;
import oracle.javatools.parser.java.v2.common.AnnotationComponents;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.common.QuickHasName;
import oracle.javatools.parser.java.v2.common.QuickMethod;
import oracle.javatools.parser.java.v2.common.QuickUnresolvedType;
import oracle.javatools.parser.java.v2.common.SignatureHasType;
import oracle.javatools.parser.java.v2.internal.InternalUtilities;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.util.NullProvider;

/**
 * Holds the class-level caches, each lazily built collection being null until first loaded; the
 * inner element classes read ClClass.this fields such as provider, classFile and javaFile
 * directly.
 */
public class ClClass extends AbstractClass {

  /**
   * Never null after construction, because a null argument is replaced by the NullProvider; every
   * inner element resolves names through it.
   */
  final JavaProvider provider;

  private final ClassFile classFile;

  /**
   * A ClFile created once per class from the class file URL; every inner element returns this same
   * instance from getFile.
   */
  private final JavaFile javaFile;

  /**
   * Class-level declared annotations, built on the first getDeclaredAnnotations call and reset to
   * null by clearCompiledInfo.
   */
  protected Collection<JavaAnnotation> annotations;

  /**
   * Starts as the shared empty map, so hasTypeParameters is false until something replaces it.
   */
  protected Map<String, JavaTypeVariable> typeParameters = Collections.emptyMap();

  /**
   * Set in the constructor from the base class name when the class file has no generic signature;
   * stays null in that case if no base class is named.
   */
  protected SignatureHasType superclass;

  /**
   * Interface references from the generic signature; getInterfaces consumes them once and then
   * sets this to null.
   */
  protected Collection<SignatureHasType> interfaceTypes;

  /**
   * Resolved interfaces, also the loaded marker for unresolvedInterfaces: getInterfaces fills both
   * together, but clearCompiledInfo resets only this one.
   */
  private Collection<JavaType> interfaces;

  private Collection<UnresolvedType> unresolvedInterfaces;

  /**
   * Declared methods grouped by name in class-file order, with synthetic and accessor methods left
   * out; null until loadDeclaredMethods runs.
   */
  private Map<String, List<JavaMethod>> methods;

  /**
   * Constructors are kept apart from methods because the class file supplies them through a
   * separate accessor.
   */
  private Collection<JavaMethod> constructors;

  /**
   * Static initializer, set only as a side effect of loadDeclaredMethods; stays null when the
   * class file has none.
   */
  private ClMethod clinitMethod;

  /**
   * Non-synthetic fields keyed by name, in declaration order.
   */
  private Map<String, ClField> fields;

  /**
   * A non-null value marks all three inner-class lists as loaded; the anonymous and local lists
   * stay null when there are none, which copyCollection turns into empty lists.
   */
  private List<JavaClass> memberClasses;

  private List<JavaClass> anonymousClasses;

  private List<JavaClass> localClasses;

  /**
   * Starts as this to mean not yet looked up, since null is itself a valid cached answer for a
   * class with no owner.
   */
  private JavaClass cachedOwningClass = this;

  /**
   * Cached result of getQualifiedName; an anonymous class caches the empty string.
   */
  private String qualifiedName;

  /**
   * Once set, getQualifyingType returns this instead of the owning class.
   */
  private JavaType qualifyingType;

  /**
   * Source class set explicitly through setSourceElement; it takes precedence over the weakly
   * cached lookup and is cleared by clearCompiledInfo.
   */
  private SourceClass sourceClass;

  /**
   * Weak cache of the provider's source class lookup, so holding this class does not keep the
   * source model reachable.
   */
  private WeakReference<SourceClass> cachedSourceElement;

  /**
   * Signature parsing runs eagerly here. If the generic signature yields no interfaces, interfaces
   * is preset to empty so getInterfaces never falls back to the raw base interface names. Without
   * a signature only the superclass is built now, as an L reference made from the base class name.
   */
  public ClClass(final ClassFile classFile, JavaProvider provider) {
    this.classFile = classFile;
    if (provider != null) {
      this.provider = provider;
    } else {
      this.provider = NullProvider.getInstance();
      // The stack trace only reports the missing provider; construction carries on with the
      // NullProvider.
      new NullPointerException("Null provider").printStackTrace();
    }
    this.javaFile = new ClFile(this, classFile.getURL());
    String signature = classFile.getSignature();
    if (signature != null) {
      this.parseSignature(signature);
      if (interfaceTypes == null) {
        this.interfaces = Collections.<JavaType>emptyList();
      }
    } else {
      Name baseClass = classFile.getBaseClass();
      if (baseClass != null) {
        this.superclass = new SignatureHasType('L', baseClass.toString(), this.provider);
      }
    }
  }

  private void parseSignature(String signature) {
    ClParser parser = new ClParser(signature, this);
    parser.parseClassSignature0(this);
  }

  public ByteArrayInputStream getClassFileBytes() {
    return this.classFile.getBytes();
  }

  final ClassFile getClassFile() {
    return this.classFile;
  }

  @Override
  public JavaFile getFile() {
    return this.javaFile;
  }

  @Override
  public JavaProvider getProvider() {
    return this.provider;
  }

  /**
   * Returns the part of the raw name after its last dot, e.g. a.b.C gives C; a name without dots
   * is returned whole.
   */
  @Override
  public String getName() {
    String qualifiedName = this.getRawName();
    int lastDot = qualifiedName.lastIndexOf('.');
    if (lastDot != -1) {
      return qualifiedName.substring(lastDot + 1);
    }
    return qualifiedName;
  }

  /**
   * Prefers the generic signature stored in the class file and otherwise uses the inherited
   * default.
   */
  @Override
  public String getSignature() {
    String signature = this.classFile.getSignature();
    if (signature != null) {
      return signature;
    }
    return super.getSignature();
  }

  @Override
  public boolean isInterface() {
    // 0x200: interface access flag
    return ((this.classFile.getModifiers() & 0x200) != 0);
  }

  /**
   * Computed once and cached. Anonymous classes get the empty string, local classes the text after
   * the last dollar with leading digits skipped, nested classes their simple name appended to the
   * owner's qualified name, and any other class its VM name with slashes turned into dots.
   */
  @Override
  public String getQualifiedName() {
    if (qualifiedName != null) return qualifiedName;

    if (this.isAnonymousClass()) {
      qualifiedName = "";
      return qualifiedName;
    }
    if (this.isLocalClass()) {
      // handle the exception case: $1A needs to return A
      String vmName = this.getVMName();
      int lastDollar = vmName.lastIndexOf('$');
      // Example: VM name p/Outer$1A has its last dollar at 7, the scan skips the digit at 8 and
      // stops at A, giving A. For p/Outer$1 the scan runs off the end, so nameIndex falls back to
      // 8 and the name is 1. A dollar at index 0 skips this branch.
      if (lastDollar > 0) {
        int nameIndex = lastDollar + 1;
        while ((nameIndex < vmName.length() && Character.isDigit(vmName.charAt(nameIndex)))) {
          nameIndex++;
        }
        nameIndex = nameIndex < vmName.length() ? nameIndex : lastDollar + 1;
        qualifiedName = vmName.substring(nameIndex);
        return qualifiedName;
      }
    }
    String vmName = this.getVMName();
    int lastDollar = vmName.lastIndexOf('$');
    // Nested case: p/Outer$Inner gives shortName Inner, prefixed with the owner's own qualified
    // name, say p.Outer, to form p.Outer.Inner. An owner with an empty name, such as an anonymous
    // one, leaves just the short name; with no owner found the code falls through to the plain
    // conversion.
    if (lastDollar != -1) {
      JavaClass outerClass = this.getOwningClass();
      if (outerClass != null) {
        String shortName = vmName.substring(lastDollar + 1);
        String prefix = outerClass.getQualifiedName();
        if (prefix != null && !prefix.isEmpty()) {
          qualifiedName = prefix + '.' + shortName;
          return qualifiedName;
        } else {
          qualifiedName = shortName;
          return qualifiedName;
        }
      }
    }
    qualifiedName = vmName.replace('/', '.');
    return qualifiedName;
  }

  @Override
  public String getVMName() {
    return this.classFile.getFullClassName();
  }

  @Override
  public JavaPackage getPackage() {
    return this.provider.getPackage(this.getPackageName());
  }

  /**
   * Nested classes defer to their owning class, recursively up to the top-level class; otherwise
   * the text before the last dot of the raw name is used, or the empty string when there is no
   * dot.
   */
  @Override
  public String getPackageName() {
    JavaClass owningClass = this.getOwningClass();
    if (owningClass != null) {
      return owningClass.getPackageName();
    }
    String qualifiedName = this.getRawName();
    int lastDot = qualifiedName.lastIndexOf('.');
    if (lastDot != -1) {
      return qualifiedName.substring(0, lastDot);
    }
    return "";
  }

  @Override
  public boolean hasTypeParameters() {
    return !this.typeParameters.isEmpty();
  }

  /**
   * Returns a fresh list, so callers may change it without affecting the map.
   */
  @Override
  public Collection<JavaTypeVariable> getTypeParameters() {
    return copyCollection(this.typeParameters.values());
  }

  @Override
  public JavaTypeVariable getTypeParameter(String name) {
    return this.typeParameters.get(name);
  }

  /**
   * Interfaces other than annotation types report no superclass. With type annotations present,
   * the superclass annotations are selected with super index 0xFFFF, while interfaces use their
   * position. The type is resolved afresh on every call rather than cached.
   */
  @Override
  public JavaType getSuperclass() {
    if (this.isInterface() && !this.isAnnotation()) {
      return null;
    }
    if (this.superclass != null) {
      Collection<TypeAnnotation> typeAnnotations = this.classFile.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> javaAnnotations = this.getSuperAnnotations(typeAnnotations,
                                                                        (char)0xFFFF);
        return this.superclass.getResolvedType(javaAnnotations, typeAnnotations);
      } else {
        return this.superclass.getResolvedType();
      }
    }
    return null;
  }

  /**
   * Builds one entry per type annotation, in the same order: a ClAnnotation owned by this class
   * where the entry targets an extends or implements clause with the given super index, null
   * elsewhere. The nulls keep positions aligned with typeAnnotations, which is passed alongside to
   * SignatureHasType. Example: entries [CLASS_EXTENDS index 0, FIELD, CLASS_EXTENDS index 1] with
   * superIndex 1 give [null, null, annotation].
   */
  private List<JavaAnnotation> getSuperAnnotations(Collection<TypeAnnotation> typeAnnotations,
                                                   char superIndex) {
    List<JavaAnnotation> javaAnnotations = new ArrayList<JavaAnnotation>();
    for (TypeAnnotation typeAnnotation : typeAnnotations) {
      if (typeAnnotation.getTargetInfo().getTargetInfoType() == TargetInfoType.CLASS_EXTENDS) {
        SuperTargetInfo targetInfo = (SuperTargetInfo) typeAnnotation.getTargetInfo();
        if (targetInfo.getSuperIndex() == superIndex) {
          javaAnnotations.add(new ClAnnotation(this, typeAnnotation.getClassAnnotation()));
          continue;
        }
      }
      javaAnnotations.add(null);
    }
    return javaAnnotations;
  }

  /**
   * Unresolved counterpart of getSuperclass, with the same interface check and the same 0xFFFF
   * annotation matching.
   */
  @Override
  public UnresolvedType getUnresolvedSuperclass() {
    if (this.isInterface() && !this.isAnnotation()) {
      return null;
    }
    if (this.superclass != null) {
      Collection<TypeAnnotation> typeAnnotations = this.classFile.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> javaAnnotations = this.getSuperAnnotations(typeAnnotations,
                                                                        (char) 0xFFFF);
        return this.superclass.getUnresolvedType(javaAnnotations, typeAnnotations);
      } else {
        return this.superclass.getUnresolvedType();
      }
    }
    return null;
  }

  /**
   * Lazy load under the object lock that fills the resolved and unresolved lists together. The
   * signature branch walks interfaceTypes and matches type annotations by loop position; the other
   * branch resolves the raw base interface names through the provider.
   */
  @Override
  public Collection<JavaType> getInterfaces() {
    if (this.interfaces == null) {
      synchronized (this) {
        if (this.interfaces == null) {
          Collection<TypeAnnotation> typeAnnotations = this.classFile.getTypeAnnotations();
          if (interfaceTypes != null) {
            ArrayList<JavaType> list = new ArrayList<JavaType>();
            ArrayList<UnresolvedType> unresolvedList = new ArrayList<UnresolvedType>();
            // Advances for every signature entry, including ones that fail to resolve, so the
            // index stays the interface's position in the declaration.
            char interfaceIndex = 0;
            for (SignatureHasType clType : interfaceTypes) {
              JavaType type;
              if (!typeAnnotations.isEmpty()) {
                List<JavaAnnotation> javaAnnotations = this.getSuperAnnotations(typeAnnotations,
                                                                                 interfaceIndex);
                type = clType.getResolvedType(javaAnnotations, typeAnnotations);
                unresolvedList.add(clType.getUnresolvedType(javaAnnotations, typeAnnotations));
              } else {
                type = clType.getResolvedType();
                unresolvedList.add(clType.getUnresolvedType());
              }
              // An interface that fails to resolve is left out of the resolved list but still has
              // its unresolved entry.
              if (type != null) {
                list.add(type);
              }
              interfaceIndex++;
            }
            this.unresolvedInterfaces =
              unresolvedList.isEmpty() ? Collections.<UnresolvedType>emptyList() : unresolvedList;
            this.interfaces = list.isEmpty() ? Collections.<JavaType>emptyList() : list;
            // Dropped after use, so a recomputation after clearCompiledInfo goes through the raw
            // base-name branch below.
            this.interfaceTypes = null;
          } else {
            Name[] things = this.classFile.getBaseInterfaces();
            int thingCount = things.length;
            if (thingCount == 0) {
              this.interfaces = Collections.<JavaType>emptyList();
              this.unresolvedInterfaces = Collections.<UnresolvedType>emptyList();
            } else {
              ArrayList<JavaType> list = new ArrayList<JavaType>();
              ArrayList<UnresolvedType> unresolvedList = new ArrayList<UnresolvedType>();
              for (int i = 0; i < thingCount; i++) {
                Name thing = things[i];
                // Null names are skipped while i keeps counting, so the annotation index below
                // stays the position in the raw interface array.
                if (thing != null) {
                  JavaType type = null;
                  JavaClass classType = this.provider.getClassByVMName(things[i].toString());
                  if (classType != null) {
                    type = classType;
                    // A generic interface named without type arguments is replaced by its erasure.
                    if (classType.hasTypeParameters() && !classType.hasActualTypeArguments()) {
                      type = CommonUtilities.createTypeErasedClass(this.provider, type);
                    }
                    if (!typeAnnotations.isEmpty()) {
                      // Rebuilds a SignatureHasType by splitting the type signature into its tag
                      // and its body without the trailing terminator, e.g. Ljava/lang/Runnable;
                      // gives tag L and name java/lang/Runnable, so the annotated form can be
                      // resolved.
                      String signature = classType.getTypeSignature();
                      SignatureHasType sigHasType =
                        new SignatureHasType(signature.charAt(0), signature.substring(1, signature.length() -
                                                                                             1), this.provider);
                      List<JavaAnnotation> javaAnnotations = this.getSuperAnnotations(typeAnnotations,
                                                                                      (char)i);
                      type = sigHasType.getResolvedType(javaAnnotations,  typeAnnotations);
                    }
                  }
                  // When the provider cannot find the interface only an unresolved placeholder
                  // from the raw name is recorded, so unresolvedInterfaces can hold more entries
                  // than interfaces.
                  if (type != null) {
                    list.add(type);
                    unresolvedList.add(type.getUnresolvedType());
                  } else {
                    unresolvedList.add(QuickUnresolvedType.createUnresolvedType(thing.toString()));
                  }
                }
              }
              this.unresolvedInterfaces =
                unresolvedList.isEmpty() ? Collections.<UnresolvedType>emptyList() : unresolvedList;
              this.interfaces = list.isEmpty() ? Collections.<JavaType>emptyList() : list;
            }
          }
        }
      }
    }
    return this.interfaces;
  }

  /**
   * Returns null when no non-synthetic field has that name.
   */
  @Override
  public JavaField getDeclaredField(String name) {
    this.loadDeclaredFields();
    return this.fields.get(name);
  }

  @Override
  public Collection<JavaField> getDeclaredFields() {
    this.loadDeclaredFields();
    return copyCollection(this.fields.values());
  }

  /**
   * Loads once under the object lock, leaving synthetic fields out. Because names are keys, a
   * duplicate name keeps the last field but at the position where the first was inserted.
   */
  private void loadDeclaredFields() {
    if (this.fields == null) {
      synchronized (this) {
        if (this.fields == null) {
          ClassFile.ClassField[] things = this.classFile.getDeclaredFields();
          int thingCount = things.length;
          if (thingCount == 0) {
            this.fields = Collections.<String, ClField>emptyMap();
          } else {
            LinkedHashMap<String, ClField> list = new LinkedHashMap<String, ClField>();
            for (int i = 0; i < thingCount; i++) {
              ClassFile.ClassField thing = things[i];
              // skip synthetic fields (0x1000)
              if ((thing.getModifiers() & 0x1000) == 0) {
                ClField field = new ClField(thing);
                list.put(field.getName(), field);
              }

            }
            this.fields = list;
          }
        }
      }
    }
  }

  /**
   * Flattens the name-grouped lists into a new list, keeping first-seen name order and class-file
   * order within each name.
   */
  @Override
  public Collection<JavaMethod> getDeclaredMethods() {
    this.loadDeclaredMethods();
    List<JavaMethod> copy = new ArrayList<JavaMethod>();
    for (List<JavaMethod> list : this.methods.values()) {
      copy.addAll(list);
    }
    return copy;
  }

  /**
   * Loads once under the object lock and loads the static initializer as well. An interface that
   * is not an annotation type and has no superinterfaces also receives Object's public methods, so
   * that case builds a map even when nothing is declared.
   */
  private void loadDeclaredMethods() {
    if (this.methods == null) {
      synchronized (this) {
        if (this.methods == null) {
          // getInterfaces takes the same object lock, which is reentrant, so calling it while
          // holding the lock here does not block.
          boolean needsObjectMethods =
              isInterface() && !isAnnotation() && this.getInterfaces().isEmpty();
          ClassFile.ClassMethod[] things = this.classFile.getDeclaredMethods();
          int thingCount = things.length;
          if (thingCount == 0 && !needsObjectMethods) {
            this.methods = Collections.<String, List<JavaMethod>>emptyMap();
          } else {
            Map<String, List<JavaMethod>> methodMap = new LinkedHashMap<String, List<JavaMethod>>();
            for (int i = 0; i < thingCount; i++) {
              ClassFile.ClassMethod thing = things[i];
              // skip accessor and synthetic (0x1000) methods
              if (thing.getMethodName().startsWith("access$") ||
                  (thing.getModifiers() & 0x1000) != 0) {
                continue;
              }
              ClMethod clMethod = new ClMethod(thing);
              // Overloads share one list under their common name.
              List<JavaMethod> clMethods = methodMap.get(clMethod.getName());
              if (clMethods == null) {
                clMethods = new ArrayList<JavaMethod>();
                methodMap.put(clMethod.getName(), clMethods);
              }
              clMethods.add(clMethod);
            }
            if (needsObjectMethods) {
              addObjectMethods(methodMap);
            }
            this.methods = methodMap;
          }
          // Runs in both branches, including the empty-map one, so clinitMethod is settled after
          // any load.
          ClassFile.ClassMethod clinit = classFile.getClinitMethod();
          if (clinit != null) {
            this.clinitMethod = new ClMethod(clinit);
          }
        }
      }
    }
  }
  
  /**
   * Adds each public non-constructor method of java/lang/Object unless a method already listed
   * under that name matches its parameter types. For example, an interface declaring String
   * toString() keeps its own toString, while equals and hashCode are added as abstract, synthetic
   * QuickMethods owned by this class. Nothing happens if the provider cannot find Object.
   */
  private void addObjectMethods(Map<String, List<JavaMethod>> methodMap) {
    JavaClass objectClazz = this.provider.getClassByVMName("java/lang/Object");
    if (objectClazz != null) {
      Collection<JavaMethod> objectMethods = objectClazz.getDeclaredMethods();
      nextObjectMethod:
      for (Iterator<JavaMethod> iter = objectMethods.iterator(); iter.hasNext(); ) {
        JavaMethod objectMethod = iter.next();
        if (!objectMethod.isConstructor() && objectMethod.isPublic()) {
          String objectMethodName = objectMethod.getName();
          JavaType[] objectMethodParameterTypes = objectMethod.getParameterTypes();
          // Creates the name's list when nothing was declared under that name, so lookups by name
          // also find the added method.
          List<JavaMethod> declaredMethods = methodMap.get(objectMethodName);
          if (declaredMethods == null) {
            declaredMethods = new ArrayList<JavaMethod>();
            methodMap.put(objectMethodName, declaredMethods);
          }
          for (JavaMethod existingMethod : declaredMethods) {
            if (CommonUtilities.matchMethod(existingMethod, objectMethodParameterTypes)) {
              // The labeled continue moves to the next Object method as soon as any declared
              // overload matches.
              continue nextObjectMethod;
            }
          }
          // mark as abstract (0x400) and synthetic (0x1000)
          declaredMethods.add(QuickMethod.createMethod(this,
                              (char)(objectMethod.getModifiers() | 0x400 | 0x1000),
                              objectMethod.getReturnType(),
                              objectMethod.getName(),
                              objectMethod.getParameters(),
                              objectMethod.getExceptions()));
        }
      }
    }
  }

  /**
   * Unknown names map to null, which copyCollection turns into an empty list.
   */
  @Override
  public Collection<JavaMethod> getDeclaredMethods(String name) {
    this.loadDeclaredMethods();
    return copyCollection(this.methods.get(name));
  }

  @Override
  public JavaMethod getDeclaredMethod(String name, JavaType[] targetTypes) {
    return CommonUtilities.getDeclaredMethod(this, name, targetTypes);
  }

  /**
   * Loads once under the object lock; unlike methods, constructors are not filtered by the
   * synthetic flag. The cached list itself is returned, not a copy.
   */
  @Override
  public Collection<JavaMethod> getDeclaredConstructors() {
    if (this.constructors == null) {
      synchronized (this) {
        if (this.constructors == null) {
          ClassFile.ClassMethod[] things = this.classFile.getDeclaredConstructors();
          int thingCount = things.length;
          if (thingCount == 0) {
            this.constructors = Collections.<JavaMethod>emptyList();
          } else {
            ArrayList<JavaMethod> list = new ArrayList<JavaMethod>();
            for (int i = 0; i < thingCount; i++) {
              list.add(new ClMethod(things[i]));
            }
            this.constructors = list;
          }
        }
      }
    }
    return this.constructors;
  }

  /**
   * The getDeclaredMethods call is made only for its loading side effect, since that is where
   * clinitMethod gets set.
   */
  @Override
  public JavaMethod getClinitMethod() {
    this.getDeclaredMethods();  //lazy load
    return this.clinitMethod;
  }

  @Override
  public Collection<JavaClass> getDeclaredClasses() {
    this.loadDeclaredClasses();
    return copyCollection(this.memberClasses);
  }

  @Override
  public Collection<JavaClass> getDeclaredAnonymousClasses() {
    this.loadDeclaredClasses();
    return copyCollection(this.anonymousClasses);
  }

  @Override
  public Collection<JavaClass> getDeclaredLocalClasses() {
    this.loadDeclaredClasses();
    return copyCollection(this.localClasses);
  }

  /**
   * Loads once under the object lock and sorts each inner class named by the class file into the
   * anonymous, local or member list by asking the loaded class itself. Names the provider cannot
   * load are skipped. memberClasses is assigned last because it doubles as the loaded flag; the
   * other two lists are filled while iterating.
   */
  private void loadDeclaredClasses() {
    if (this.memberClasses == null) {
      synchronized (this) {
        if (this.memberClasses == null) {
          Name[] things = this.classFile.getDeclaredInnerClasses();
          int thingCount = things.length;
          int anonymousClassCount = 0;
          int localClassCount = 0;
          List<JavaClass> classes = null;
          for (int i = 0; i < thingCount; i++) {
            JavaClass member = this.getInnerClassByVMName(things[i].toString());
            if (member != null) {
              if (member.isAnonymousClass()) {
                // The post-increment creates the list only for the first anonymous class found;
                // the local branch below works the same way.
                if (anonymousClassCount++ == 0) {
                  this.anonymousClasses = new ArrayList<JavaClass>();
                }
                this.anonymousClasses.add(member);
              } else if (member.isLocalClass()) {
                if (localClassCount++ == 0) {
                  this.localClasses = new ArrayList<JavaClass>();
                }
                this.localClasses.add(member);
              } else {
                if (classes == null) {
                  classes = new ArrayList<JavaClass>();
                }
                classes.add(member);
              }
            }
          }
          if (classes == null) {
            classes = Collections.<JavaClass>emptyList();
          }
          this.memberClasses = classes;
        }
      }
    }
  }

  /**
   * Linear scan over a copy of the member classes comparing simple names; the first match wins,
   * and local or anonymous classes are never returned.
   */
  @Override
  public JavaClass getDeclaredClass(String name) {
    Collection<JavaClass> classes = this.getDeclaredClasses();
    for (JavaClass innerClass : classes) {
      if (innerClass.getName().equals(name)) {
        return innerClass;
      }
    }
    return null;
  }

  /**
   * Looks up the class named by the class file's outer class entry, falling back to the enclosing
   * class name, and caches the result, including null.
   */
  @Override
  public JavaClass getOwningClass() {
    if (cachedOwningClass == this) {
      String name = null;
      Name outerName = this.classFile.getOuterClass();
      if (outerName != null) 
        name = outerName.toString();
      if (name == null) 
        name = this.classFile.getEnclosingClassName();
      if (name != null) {
        cachedOwningClass = this.provider.getClassByVMName(name);
      } else {
        cachedOwningClass = null;
      }
    }
    return cachedOwningClass;
  }


  /**
   * Finds the method or constructor enclosing a local or anonymous class by loading the enclosing
   * class and matching the name and descriptor from the class file's enclosing method record.
   * Returns null when any part is missing or nothing matches. Because the enclosing class caches
   * its ClMethod objects, repeated calls return the same instance, which ClMethod's identity
   * filters depend on.
   */
  JavaMethod getEnclosingMethod() {
    String enclosingClassName = this.classFile.getEnclosingClassName();
    JavaClass enclosingClass = null;
    if (enclosingClassName != null) {
      enclosingClass = this.provider.getClassByVMName(enclosingClassName);
    }
    if (enclosingClass != null) {
      String enclosingMethodName = this.classFile.getEnclosingMethodName();
      String enclosingMethodDescriptor = this.classFile.getEnclosingMethodDescriptor();
      if (enclosingMethodName != null && enclosingMethodDescriptor != null) {
        ClMethod clMethod = null;
        clMethod =
            getMatchedMethod(enclosingClass.getDeclaredMethods(), enclosingMethodName, enclosingMethodDescriptor);
        if (clMethod == null) {
          clMethod =
              getMatchedMethod(enclosingClass.getDeclaredConstructors(), enclosingMethodName,
                               enclosingMethodDescriptor);
        }
        if (clMethod != null) {
          return clMethod;
        }
      }
    }
    return null;
  }

  /**
   * Local and anonymous classes are owned by their enclosing method when it can be found; other
   * classes, and those without a matching method, fall back to the owning class and then to the
   * package.
   */
  @Override
  public JavaElement getOwner() {
    if (isLocalClass() || isAnonymousClass()) {
      JavaMethod enclosingMethod = getEnclosingMethod();
      if (enclosingMethod != null) {
        return enclosingMethod;
      }
    }
    JavaClass type = getOwningClass();
    if (type != null) {
      return type;
    }
    return getPackage();
  }

  /**
   * Expects every element to be a ClMethod; compares the name first, then the exact descriptor
   * string.
   */
  private ClMethod getMatchedMethod(Collection methods, String name, String descriptor) {
    Iterator iterator = methods.iterator();
    while (iterator.hasNext()) {
      ClMethod clMethod = (ClMethod)iterator.next();
      if (name.equals(clMethod.getName()) && descriptor.equals(clMethod.getDescriptor())) {
        return clMethod;
      }
    }
    return null;
  }

  @Override
  public boolean isDeprecated() {
    return this.classFile.isDeprecated();
  }

  @Override
  public boolean isHidden() {
    return this.classFile.isHidden();
  }

  @Override
  public int getModifiers() {
    return this.classFile.getModifiers();
  }

  @Override
  public boolean isAnonymousClass() {
    return this.classFile.isAnonymous();
  }

  @Override
  public boolean isLocalClass() {
    return this.classFile.isLocal();
  }

  /**
   * Accepts any SourceElement but casts it to SourceClass, so a different element type throws
   * here.
   */
  public void setSourceElement(SourceElement input) {
    this.sourceClass = (SourceClass)input;
  }

  /**
   * Lookup order: the explicit source class, then the weak cache while its source file is
   * unexpired, then a fresh provider lookup whose result is cached weakly. A failed lookup clears
   * the cache, so the next call tries again.
   */
  @Override
  public SourceClass getSourceElement() {
    if (this.sourceClass != null) return this.sourceClass;
    SourceClass sourceElement = getCachedSourceElement(this.cachedSourceElement);
    if (sourceElement != null) return sourceElement;
    sourceElement = this.getSourceClass(this.classFile.getSourceFilename());
    if (sourceElement != null) {
      this.cachedSourceElement = new WeakReference<SourceClass>(sourceElement);
      return sourceElement;
    }
    this.cachedSourceElement = null;
    return null;
  }

  /**
   * Returns the cached element only while the weak reference still holds it and its owning source
   * file exists and is not expired; otherwise null, which sends the caller back to a fresh lookup.
   */
  private static <S extends SourceElement> S getCachedSourceElement(WeakReference<S> sourceElementRef) {
    S sourceElement = sourceElementRef == null? null : (S)sourceElementRef.get();
    if (sourceElement != null) {
      SourceFile sourceFile = (SourceFile)sourceElement.getOwningSourceFile();
      if (sourceFile != null && !sourceFile.isExpired())
        return sourceElement;
      else
        return null;
    }
    return null;
  }

  @Override
  public URL getURL() {
    return this.classFile.getURL();
  }

  /**
   * Lazy under the object lock; the fixed-size list from createAnnotations is returned directly,
   * not copied.
   */
  @Override
  public Collection<JavaAnnotation> getDeclaredAnnotations() {
    if (this.annotations == null) {
    synchronized (this){
      if (this.annotations == null) {
        ClassFile.ClassAnnotation[] things = this.classFile.getDeclaredAnnotations();
        this.annotations = this.createAnnotations(this, things);
      }
    }
  }
    return this.annotations;
  }

  /**
   * Drops cached interfaces, the explicit source class and annotations, then clears each type
   * parameter, method, field and member class. Methods and fields stay loaded; the getters used
   * here load them first if they were not loaded yet.
   */
  @Override
  public void clearCompiledInfo() {
    super.clearCompiledInfo();
    this.interfaces = null;
    this.sourceClass = null;
    this.annotations = null;
    for (ClTypeParameter thing : ((Collection<ClTypeParameter>)(Collection)this.getTypeParameters())) {
      thing.clearCompiledInfo();
    }
    for (ClMethod thing : (Collection<ClMethod>)(Collection)this.getDeclaredMethods()) {
      thing.clearCompiledInfo();
    }
    for (ClField thing : (Collection<ClField>)(Collection)this.getDeclaredFields()) {
      thing.clearCompiledInfo();
    }
    for (JavaClass thing : this.getDeclaredClasses()) {
      thing.clearCompiledInfo();
    }
  }

  /**
   * Hook used by getSourceElement; this version asks the provider by raw name.
   */
  protected SourceClass getSourceClass(String sourceFileNameHint) {
    return this.provider.getSourceClass(this.getRawName());
  }


  /**
   * Hook used by loadDeclaredClasses to load each inner class by its VM name.
   */
  protected JavaClass getInnerClassByVMName(String fqInnerVMName) {
    return this.provider.getClassByVMName(fqInnerVMName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<UnresolvedType> getUnresolvedInterfaces() {
    // The constructor can set interfaces to empty without touching unresolvedInterfaces, so the
    // null check below answers with an empty list in that case.
    if (this.interfaces == null) {
      this.getInterfaces();
    }
    return unresolvedInterfaces != null ? unresolvedInterfaces :
           Collections.<UnresolvedType>emptyList();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JavaType getQualifyingType() {
    // An explicitly set qualifying type wins; otherwise the owning class, which is null when the
    // class has no owner.
    if (qualifyingType != null) {
      return qualifyingType;
    }
    return getOwningClass();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setQualifyingType(JavaType qualifyingType) {
    this.qualifyingType = qualifyingType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JavaType getAnonymousClassSuperType() {
    // Only anonymous classes answer: the first interface when there is one, else the superclass.
    if (!isAnonymousClass()) {
      return null;
    }
    Collection interfaces = getInterfaces();
    if (!interfaces.isEmpty()) {
      return (JavaType)interfaces.iterator().next();
    }
    return getSuperclass();
  }

  @Override
  public JavaType getNonParameterizedType() {
    return this;
  }

  /**
   * Representation of a field on a parsed class file.
   */
  private class ClField extends AbstractField {

    /**
     * Uses the generic signature when present; otherwise parses the descriptor with every dollar
     * turned into a dot, e.g. Lp/Outer$Inner; becomes Lp/Outer.Inner;.
     */
    private ClField(ClassFile.ClassField thing) {
      this.thing = thing;
      String signature = thing.getSignature();
      if (signature != null) {
        this.type = this.parseSignature(signature);
      } else {
        this.type = this.parseSignature(thing.getDescriptor().replace('$','.'));
      }
    }

    private SignatureHasType parseSignature(String signature) {
      ClParser parser = new ClParser(signature, ClClass.this);
      return parser.parseTypeSignature0();
    }

    @Override
    public JavaFile getFile() {
      return ClClass.this.javaFile;
    }

    /**
     * Synchronized and cached after the first call; all FIELD-targeted annotations are passed,
     * with null for every other entry.
     */
    @Override
    public synchronized JavaType getResolvedType() {
      if (this.resolvedType == null) {
        Collection<TypeAnnotation> typeAnnotations = thing.getTypeAnnotations();
        if (!typeAnnotations.isEmpty()) {
          List<JavaAnnotation> actualTypeAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
          this.resolvedType = this.type.getResolvedType(actualTypeAnnotations, typeAnnotations);
        } else {
          this.resolvedType = this.type.getResolvedType();
        }
      }
      return this.resolvedType;
    }

    /**
     * Any FIELD entry is kept, since getMemberAnnotations applies no index check for that target;
     * the index arguments are only placeholders here.
     */
    private List<JavaAnnotation> getRelevantTypeAnnotations(Collection<TypeAnnotation> typeAnnotations) {
      return ClClass.this.getMemberAnnotations(this, typeAnnotations, TargetInfoType.FIELD, (byte)0, (char)0);
    }

    /**
     * Unlike getResolvedType this is not cached, so each call rebuilds the annotation list.
     */
    @Override
    public UnresolvedType getUnresolvedType() {
      Collection<TypeAnnotation> typeAnnotations = thing.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> actualTypeAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
        return this.type.getUnresolvedType(actualTypeAnnotations, typeAnnotations);
      } else {
        return this.type.getUnresolvedType();
      }
    }

    @Override
    public String getName() {
      return this.thing.getFieldName();
    }

    @Override
    public JavaClass getOwningClass() {
      return ClClass.this;
    }

    public JavaElement getOwner() {
      return getOwningClass();
    }

    @Override
    public String getDescriptor() {
      return this.thing.getDescriptor();
    }

    /**
     * Falls back to the descriptor when the field has no generic signature.
     */
    @Override
    public String getSignature() {
      String signature = this.thing.getSignature();
      if (signature != null) {
        return signature;
      }
      return this.getDescriptor();
    }

    @Override
    public boolean isDeprecated() {
      return this.thing.isDeprecated();
    }

    @Override
    public boolean isHidden() {
      return this.thing.isHidden();
    }

    @Override
    public int getModifiers() {
      return this.thing.getModifiers();
    }

    /**
     * Tries the weak cache, then searches the enclosing class's source element through
     * CommonUtilities; a miss clears the cache.
     */
    @Override
    public SourceMemberVariable getSourceElement() {
      SourceMemberVariable sourceElement = getCachedSourceElement(this.cachedSourceElement);
      if (sourceElement != null) return sourceElement;
      SourceClass sourceClass = ClClass.this.getSourceElement();
      if (sourceClass != null) {
        sourceElement = CommonUtilities.getSourceElement(this, sourceClass);
        if (sourceElement != null) {
          this.cachedSourceElement = new WeakReference<SourceMemberVariable>(sourceElement);
          return sourceElement;
        }
      }
      this.cachedSourceElement = null;
      return null;
    }

    /**
     * Same lazy pattern as the class annotations, locking on the field object.
     */
    @Override
    public Collection<JavaAnnotation> getDeclaredAnnotations() {
      if (this.annotations == null) {
        synchronized (this){
          if (this.annotations == null) {
            ClassFile.ClassAnnotation[] things = this.thing.getDeclaredAnnotations();
            this.annotations = ClClass.this.createAnnotations(this, things);
          }
        }
      }
      return this.annotations;
    }

    /**
     * Enum constants return the field object itself, static final fields the constant read from
     * the class file, and all other fields null.
     */
    @Override
    public Object getConstantValue() {
      if (this.isEnumConstant()) {
        return this;
      } else if (this.isFinal() && this.isStatic()) {
        return this.thing.getConstantValue();
      }
      return null;
    }
    /**
     * Only the annotations are dropped; the resolved type stays cached.
     */
    @Override
    public void clearCompiledInfo() {
      this.annotations = null;
    }

    /**
     * Class-file record this field wraps, assigned once in the constructor.
     */
    private ClassFile.ClassField thing;

    protected Collection<JavaAnnotation> annotations;

    /**
     * Parsed type reference; resolvedType caches its resolution.
     */
    private SignatureHasType type;

    private JavaType resolvedType;

    private WeakReference<SourceMemberVariable> cachedSourceElement;

  }

  /**
   * Representation of a method on a parsed class file.
   */
  protected class ClMethod extends AbstractMethod {

    /**
     * For a constructor of a non-static member class the descriptor carries leading parameters the
     * generic signature omits, such as the enclosing instance. Both are parsed and the extra
     * leading descriptor parameters are placed before the signature's ones. Example: descriptor
     * (LOuter;Ljava/util/List;)V gives 2 parameters, signature
     * (Ljava/util/List<Ljava/lang/String;>;)V gives 1, so diff is 1 and the result is [Outer,
     * List<String>].
     */
    private ClMethod(ClassFile.ClassMethod thing) {
      this.thing = thing;
      String signature = thing.getSignature();
      if (signature != null) {
        int diff;
        if ((thing.isConstructor()) &&
            getOwningClass().isMemberClass() &&
            !getOwningClass().isStatic()) {
          parseSignature(thing.getDescriptor());
          // The descriptor's parameter list is saved here because the second parse is read back
          // from the same field.
          Collection<JavaVariable> paramsFromDescriptor = formalParameters;
          parseSignature(signature);
          diff = paramsFromDescriptor.size() - formalParameters.size();
          List<JavaVariable> finalParams = new ArrayList<JavaVariable>();
          Iterator<JavaVariable> descriptorParamIter = paramsFromDescriptor.iterator();
          while (diff > 0) {
            finalParams.add(descriptorParamIter.next());
            diff--;
          }
          for (Iterator<JavaVariable> signatureParamIter = formalParameters.iterator(); signatureParamIter.hasNext();) {
            finalParams.add(signatureParamIter.next());
          }
          formalParameters = finalParams;
        } else {
          parseSignature(signature);
        }
      } else {
        String descriptor = thing.getDescriptor();
        parseSignature(descriptor);
      }
    }

    private void parseSignature(String signature) {
      ClParser parser = new ClParser(signature, ClClass.this, this);
      parser.parseMethodTypeSignature0(this);
    }

    @Override
    public JavaFile getFile() {
      return ClClass.this.javaFile;
    }

    final ClassFile.ClassMethod getClassMethod() {
      return thing;
    }

    @Override
    public boolean isConstructor() {
      return this.thing.isConstructor();
    }

    /**
     * Resolves the return type afresh on every call; METHOD_RETURN annotations are matched without
     * any index.
     */
    @Override
    public JavaType getResolvedType() {
      Collection<TypeAnnotation> typeAnnotations = this.thing.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> javaAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
        return this.returnType.getResolvedType(javaAnnotations, typeAnnotations);
      } else {
        return this.returnType.getResolvedType();
      }
    }

    private List<JavaAnnotation> getRelevantTypeAnnotations(Collection<TypeAnnotation> typeAnnotations) {
      return ClClass.this.getMemberAnnotations(this, typeAnnotations, TargetInfoType.METHOD_RETURN, (byte)0, (char)0);
    }

    @Override
    public UnresolvedType getUnresolvedType() {
      Collection<TypeAnnotation> typeAnnotations = this.thing.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> actualTypeAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
        return this.returnType.getUnresolvedType(actualTypeAnnotations, typeAnnotations);
      } else {
        return this.returnType.getUnresolvedType();
      }
    }

    @Override
    public String getName() {
      return this.thing.getMethodName();
    }

    @Override
    public JavaClass getOwningClass() {
      return ClClass.this;
    }

    public JavaElement getOwner() {
      return getOwningClass();
    }

    @Override
    public boolean hasTypeParameters() {
      return !this.typeParameters.isEmpty();
    }

    /**
     * Unlike the class-level getter, returns the map's values view directly rather than a copy.
     */
    @Override
    public Collection<JavaTypeVariable> getTypeParameters() {
      return this.typeParameters.values();
    }

    @Override
    public JavaTypeVariable getTypeParameter(String name) {
      return this.typeParameters.get(name);
    }

    /**
     * Returns the stored collection itself; for inner-class constructors this is the merged list
     * built in the constructor.
     */
    @Override
    public Collection<JavaVariable> getParameters() {
      return this.formalParameters;
    }

    /**
     * Lazy under the method's lock, in the same shape as ClClass.getInterfaces: signature
     * exception types are matched to THROWS annotations by position, otherwise the raw thrown
     * names are resolved through the provider. Exceptions that fail to resolve are left out, and
     * an empty result is replaced by the shared empty list.
     */
    @Override
    public Collection<JavaType> getExceptions() {
      if (this.exceptions == null) {
        synchronized (this) {
          if (this.exceptions == null) {
            Collection<TypeAnnotation> typeAnnotations = this.thing.getTypeAnnotations();
            if (this.exceptionTypes != null) {
              ArrayList<JavaType> list = new ArrayList<JavaType>();
              char exceptionCount = 0;
              for (SignatureHasType clType : exceptionTypes) {
                JavaType type;
                if (!typeAnnotations.isEmpty()) {
                  List<JavaAnnotation> javaAnnotations = ClClass.this.getMemberAnnotations(this, typeAnnotations,
                                                                              TargetInfoType.THROWS, (byte)0, 
                                                                              exceptionCount);
                  type = clType.getResolvedType(javaAnnotations, typeAnnotations);
                } else {
                  type = clType.getResolvedType();
                }
                if (type != null) {
                  list.add(type);
                }
                exceptionCount++;
              }
              this.exceptions = list;
              // Dropped after use, so a recomputation after clearCompiledInfo goes through the raw
              // thrown names.
              this.exceptionTypes = null;
            } else {
              Name[] things = this.thing.getThrownExceptionTypes();
              int thingCount = things.length;
              if (thingCount == 0) {
                this.exceptions = Collections.<JavaType>emptyList();
              } else {
                ArrayList<JavaType> list = new ArrayList<JavaType>();
                for (int i = 0; i < thingCount; i++) {
                  JavaType type = null;
                  JavaClass classType = ClClass.this.provider.getClassByVMName(things[i].toString());
                  if (classType != null) {
                    type = classType;
                    if (!typeAnnotations.isEmpty()) {
                      String signature = classType.getTypeSignature();
                      // Splits the type signature into tag and name as ClClass.getInterfaces does,
                      // e.g. Ljava/io/IOException; gives L and java/io/IOException.
                      SignatureHasType sigHasType =
                        new SignatureHasType(signature.charAt(0), signature.substring(1, signature.length() - 1), ClClass.this.provider);
                      List<JavaAnnotation> javaAnnotations = ClClass.this.getMemberAnnotations(this, typeAnnotations,
                                                                                  TargetInfoType.THROWS, (byte)0, 
                                                                                  (char)i);
                      type = sigHasType.getResolvedType(javaAnnotations, typeAnnotations);
                    }
                  }
                  if (type != null) {
                    list.add(type);
                  }
                }
                this.exceptions = list;
              }
            }
            if (this.exceptions.isEmpty()) {
              this.exceptions = Collections.<JavaType>emptyList();
            }
          }
        }
      }
      return this.exceptions;
    }

    @Override
    public boolean isDeprecated() {
      return this.thing.isDeprecated();
    }

    @Override
    public boolean isHidden() {
      return this.thing.isHidden();
    }

    @Override
    public int getModifiers() {
      return this.thing.getModifiers();
    }

    @Override
    public String getDescriptor() {
      return this.thing.getDescriptor();
    }

    @Override
    public String getSignature() {
      String signature = this.thing.getSignature();
      if (signature != null) {
        return signature;
      }
      return this.getDescriptor();
    }

    @Override
    public SourceMethod getSourceElement() {
      SourceMethod sourceElement = getCachedSourceElement(this.cachedSourceElement);
      if (sourceElement != null) return sourceElement;
      SourceClass sourceClass = ClClass.this.getSourceElement();
      if (sourceClass != null) {
        sourceElement = CommonUtilities.getSourceElement(this, sourceClass);
        if (sourceElement != null) {
          this.cachedSourceElement = new WeakReference<SourceMethod>(sourceElement);
          return sourceElement;
        }
      }
      this.cachedSourceElement = null;
      return null;
    }


    /**
     * Cached once read; while the value is null the class file is consulted again on every call.
     * Resolved form is used, so an enum or class reference that fails to resolve yields null.
     */
    @Override
    public Object getDefaultValue() {
      if (this.value == null) {
        ClassFile.ComponentValue defaultValue = this.thing.getDefaultValue();
        if (defaultValue != null) {
          this.value = ClClass.this.readComponentValue(defaultValue, this, true);
        }
      }
      return this.value;
    }

    /**
     * Drops exceptions, annotations and the default value; getExceptions then rebuilds from
     * whatever remains in exceptionTypes or from the raw thrown names.
     */
    @Override
    public void clearCompiledInfo() {
      this.exceptions = null;
      this.annotations = null;
      this.value = null;
    }

    @Override
    public Collection<JavaAnnotation> getDeclaredAnnotations() {
      if (this.annotations == null) {
        synchronized (this){
          if (this.annotations == null) {
            ClassFile.ClassAnnotation[] things = this.thing.getDeclaredAnnotations();
            this.annotations = ClClass.this.createAnnotations(this, things);
          }
        }
      }
      return this.annotations;
    }

    /**
     * Keeps only local classes whose getOwner is this very ClMethod instance; the class returns a
     * copy, so removing entries leaves the class's cache intact.
     */
    @Override
    public Collection<JavaClass> getDeclaredLocalClasses() {
      JavaClass owningClass = this.getOwningClass();
      Collection<JavaClass> localClasses = owningClass.getDeclaredLocalClasses();
      for (Iterator<JavaClass> iterator = localClasses.iterator(); iterator.hasNext();) {
        JavaClass localClass = iterator.next();
        if (localClass.getOwner() != this) {
          iterator.remove();
        }
      }
      return localClasses;
    }

    /**
     * Same filter for anonymous classes, comparing getEnclosingMethod by identity; each element is
     * cast to ClClass.
     */
    @Override
    public Collection<JavaClass> getDeclaredAnonymousClasses() {
      JavaClass owningClass = this.getOwningClass();
      Collection<JavaClass> localClasses = owningClass.getDeclaredAnonymousClasses();
      for (Iterator<JavaClass> iterator = localClasses.iterator(); iterator.hasNext();) {
        ClClass localClass = (ClClass)iterator.next();
        if (localClass.getEnclosingMethod() != this) {
          iterator.remove();
        }
      }
      return localClasses;
    }

    /**
     * The receiver list is returned on its own rather than alongside typeAnnotations, so the null
     * placeholders from getMemberAnnotations are stripped first.
     */
    @Override
    public Collection<JavaAnnotation> getReceiverTypeAnnotations() {
      Collection<TypeAnnotation> typeAnnotations = this.thing.getTypeAnnotations();
      if (!typeAnnotations.isEmpty()) {
        List<JavaAnnotation> receiverAnnotations =
          ClClass.this.getMemberAnnotations(this, typeAnnotations, TargetInfoType.METHOD_RECEIVER,
                                           (byte)0, (char)0);
        for(Iterator<JavaAnnotation> iter=receiverAnnotations.iterator(); iter.hasNext();) {
          if (iter.next() == null) {
            iter.remove();
          }
        }
        return receiverAnnotations;
      } else {
        return Collections.<JavaAnnotation>emptyList();
      }
    }

    @Override
    public JavaMethod getNonParameterizedMethod() {
      return this;
    }

    /**
     * Class-file record for this method or constructor.
     */
    private final ClassFile.ClassMethod thing;

    protected Collection<JavaAnnotation> annotations;

    protected Map<String, JavaTypeVariable> typeParameters = Collections.emptyMap();

    protected SignatureHasType returnType;

    /**
     * Defaults to empty; the constructor may replace it with the merged parameter list, and
     * getParameters returns it directly.
     */
    protected Collection<JavaVariable> formalParameters = Collections.emptyList();

    /**
     * Exception types from the generic signature; null when none were supplied or after
     * getExceptions has consumed them.
     */
    protected Collection<SignatureHasType> exceptionTypes;

    private Collection<JavaType> exceptions;

    private Object value;

    private WeakReference<SourceMethod> cachedSourceElement; 

    /**
     * A representation of a variable on a parsed class file.
     */
    protected class ClVariable extends AbstractVariable implements JavaLocalVariable {

      /**
       * index is the parameter's position in the method, used to pick its MethodParameters entry,
       * its parameter annotations, its METHOD_PARAMETER type annotations and its source parameter.
       */
      protected ClVariable(SignatureHasType type, int index) {
        this.type = type;
        this.index = index;
      }

      @Override
      public JavaFile getFile() {
        return ClClass.this.javaFile;
      }

      @Override
      public int getElementKind() {
        return 7;
      }

      @Override
      public JavaType getResolvedType() {
        Collection<TypeAnnotation> typeAnnotations = ClMethod.this.thing.getTypeAnnotations();
        if (!typeAnnotations.isEmpty()) {
          List<JavaAnnotation> javaAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
          return this.type.getResolvedType(javaAnnotations, typeAnnotations);
        } else {
          return this.type.getResolvedType();
        }
      }

      /**
       * Keeps METHOD_PARAMETER annotations whose parameter index equals this parameter's index,
       * with null placeholders elsewhere.
       */
      private List<JavaAnnotation> getRelevantTypeAnnotations(Collection<TypeAnnotation> typeAnnotations) {
        return ClClass.this.getMemberAnnotations(ClMethod.this, typeAnnotations,
                                                 TargetInfoType.METHOD_PARAMETER, (byte)index, (char)0);
      }

      @Override
      public UnresolvedType getUnresolvedType() {
        Collection<TypeAnnotation> typeAnnotations = ClMethod.this.thing.getTypeAnnotations();
        if (!typeAnnotations.isEmpty()) {
          List<JavaAnnotation> actualTypeAnnotations = this.getRelevantTypeAnnotations(typeAnnotations);
          return this.type.getUnresolvedType(actualTypeAnnotations, typeAnnotations);
        } else {
          return this.type.getUnresolvedType();
        }
      }

      /**
       * Takes the name from the class file's MethodParameters entry when one exists at this index,
       * otherwise from the matching source parameter, and returns the empty string when neither is
       * available.
       */
      @Override
      public String getName() {
        MethodParameter[] methodParameters = ClMethod.this.thing.getMethodParameters();
        if (this.index < methodParameters.length) {
          return methodParameters[this.index].getName();
        } else {
          SourceVariable var = getSourceElement();
          if (var != null)
            return var.getName();
        }
        return "";
      }

      @Override
      public JavaElement getOwner() {
        return ClMethod.this;
      }

      /**
       * Starts from the MethodParameters flags when present, then adds the varargs flag for the
       * last parameter of a varargs method; for m(String, int...) only index 1 gets 0x80.
       */
      @Override
      public int getModifiers() {
        int modifiers = 0;
        MethodParameter[] methodParameters = ClMethod.this.thing.getMethodParameters();
        if (this.index < methodParameters.length) {
          modifiers = methodParameters[this.index].getFlags();
        }
        // the last parameter of a varargs method gets the varargs flag (0x80)
        if (ClMethod.this.isVarargs() &&
            this.index == ClMethod.this.formalParameters.size() - 1) {
          modifiers |= 0x80;
        }
        return modifiers;
      }

      /**
       * Lazy under the variable's lock. A parameter-annotation table too short for this index
       * prints a stack trace carrying the class file URL and leaves the parameter with an empty
       * list instead of throwing.
       */
      @Override
      public Collection<JavaAnnotation> getDeclaredAnnotations() {
        if (this.annotations == null) {
          synchronized (this) {
            if (this.annotations == null) {
              ClassFile.ClassAnnotation[][] allThings = ClMethod.this.thing.getParameterAnnotations();
              if (allThings != null && allThings.length > 0) {
                try {
                  ClassFile.ClassAnnotation[] things = allThings[this.index];
                  this.annotations = ClClass.this.createAnnotations(this, things);
                }
                catch (ArrayIndexOutOfBoundsException e) {
                  URL url = ClClass.this.classFile.getURL();
                  if (url != null) {
                    new RuntimeException(url.toString(), e).printStackTrace();
                  } else {
                    e.printStackTrace();
                  }
                }
              }
              if (this.annotations == null) {
                this.annotations = Collections.<JavaAnnotation>emptyList();
              }
            }
          }
        }
        return this.annotations;
      }

      /**
       * Picks the source parameter at the same index from the enclosing method's source element;
       * an index past the end of the source list yields null and clears the cache.
       */
      @Override
      public SourceFormalParameter getSourceElement() {
        SourceFormalParameter sourceElement = getCachedSourceElement(this.cachedSourceElement);
        if (sourceElement != null) return sourceElement;
        SourceMethod sourceMethod = ClMethod.this.getSourceElement();
        if (sourceMethod != null) {
          List<SourceVariable> parameters = sourceMethod.getSourceParameters();
          if (this.index < parameters.size()) {
            sourceElement = (SourceFormalParameter)parameters.get(this.index);
            if (sourceElement != null) {
              this.cachedSourceElement = new WeakReference<SourceFormalParameter>(sourceElement);
              return sourceElement;
            }
          }
        }
        this.cachedSourceElement = null;
        return null;
      }


      /**
       * Returns itself, as it already implements JavaLocalVariable.
       */
      @Override
      public JavaLocalVariable getLocalVariableErasure() {
        return (JavaLocalVariable) this;
      }

      private final SignatureHasType type;

      private final int index;

      private Collection<JavaAnnotation> annotations;

      private WeakReference<SourceFormalParameter> cachedSourceElement;

    }

  }

  /**
   * A representation of a type parameter variable on a class or method.
   */
  protected class ClTypeParameter extends AbstractType implements JavaTypeVariable{

    /**
     * owner is the class or method declaring this parameter and index its position there, used to
     * match type annotations and source type parameters.
     */
    protected ClTypeParameter(JavaIsGeneric owner, String name, int index) {
      this.owner = owner;
      this.name = name;
      this.index = index;
    }

    @Override
    public JavaFile getFile() {
      return ClClass.this.javaFile;
    }

    @Override
    public String getTypeSignature() {
      return CommonUtilities.getTypeSignature(this);
    }

    @Override
    public String getDescriptor() {
      return CommonUtilities.getDescriptor(this);
    }

    @Override
    public String getUniqueIdentifier() {
      return CommonUtilities.getUniqueIdentifier(this);
    }

    @Override
    public String getQualifiedName() {
      return getName();
    }

    @Override
    public String getVMName() {
      return getName();
    }

    @Override
    public String getRawName() {
      return getName();
    }

    @Override
    public int getElementKind() {
      return 10;
    }

    @Override
    public String getName() {
      return this.name;
    }

    @Override
    public JavaElement getOwner() {
      return this.owner;
    }

    @Override
    public JavaMember getOwningMember() {
      return this.owner;
    }

    @Override
    public JavaClass getTypeErasure() {
      return CommonUtilities.getTypeErasure(this);
    }

    /**
     * Builds a new list on each call holding only matching annotations, without null placeholders.
     * The owner's element kind decides where the annotations come from, and any other kind gives
     * an empty list. Entries must target a type parameter of that owner with this index.
     */
    @Override
    public Collection<JavaAnnotation> getTypeAnnotations() {
      List<JavaAnnotation> javaAnnotations = new ArrayList<JavaAnnotation>();
      Collection<TypeAnnotation> typeAnnotations;
      TargetInfoType targetInfoType;
      // owner element kinds: 3 = class, 8 = method
      switch(this.owner.getElementKind()) {
      case 3:
        typeAnnotations = ClClass.this.classFile.getTypeAnnotations();
        targetInfoType = TargetInfoType.CLASS_TYPE_PARAMETER;
        break;
      case 8:
        typeAnnotations = ((ClMethod)this.owner).thing.getTypeAnnotations();
        targetInfoType = TargetInfoType.METHOD_TYPE_PARAMETER;
        break;
      default:
        typeAnnotations = Collections.<TypeAnnotation>emptyList();
        targetInfoType = null;
      }
      if (!typeAnnotations.isEmpty()) {
        for (Iterator<TypeAnnotation> iter = typeAnnotations.iterator(); iter.hasNext(); ) {
          TypeAnnotation typeAnnotation = iter.next();
          TargetInfo targetInfo = typeAnnotation.getTargetInfo();
          if ((targetInfo.getTargetInfoType() == targetInfoType) && 
              ((ParamTargetInfo)targetInfo).getParamIndex() == this.index) {
            javaAnnotations.add(new ClAnnotation(this, typeAnnotation.getClassAnnotation()));
          }
        }
      }
      return javaAnnotations;
    }

    /**
     * The class bound resolved with its bound-index 0 annotations, or java/lang/Object from the
     * provider when there is no class bound.
     */
    @Override
    public JavaType getSuperclass() {
      JavaType resolved = this.getSuperclassBoundResolvedType();
      if (resolved != null) {
        return resolved;
      }
      return ClClass.this.provider.getClassByVMName("java/lang/Object");
    }

    /**
     * superclassBound is annotated with bound index 0; interfaceBounds are numbered from 1 in the
     * methods below.
     */
    private UnresolvedType getSuperclassBoundUnresolvedType() {
      if (this.superclassBound != null) {
        Collection<TypeAnnotation> typeAnnotations;
        TargetInfoType targetInfoType;
        switch(this.owner.getElementKind()) {
          case 3 :
            typeAnnotations = ClClass.this.classFile.getTypeAnnotations();
            targetInfoType = TargetInfoType.CLASS_TYPE_PARAMETER_BOUND;
            break;
          case 8 :
            typeAnnotations = ((ClMethod) this.owner).thing.getTypeAnnotations();
            targetInfoType = TargetInfoType.METHOD_TYPE_PARAMETER_BOUND;
            break;
          default :
            typeAnnotations = Collections.<TypeAnnotation>emptyList();
            targetInfoType = null;
        }
        if (!typeAnnotations.isEmpty()) {
          List<JavaAnnotation> javaAnnotations =
            this.getBoundAnnotations(typeAnnotations, targetInfoType, (byte)0);
          return this.superclassBound.getUnresolvedType(javaAnnotations, typeAnnotations);
        }
        return this.superclassBound.getUnresolvedType();
      }
      return null;
    }

    /**
     * Resolved counterpart of the method above; not cached itself, while getResolvedBounds caches
     * the combined result.
     */
    private JavaType getSuperclassBoundResolvedType() {
      if (this.superclassBound != null) {
        Collection<TypeAnnotation> typeAnnotations;
        TargetInfoType targetInfoType;
        switch(this.owner.getElementKind()) {
          case 3 :
            typeAnnotations = ClClass.this.classFile.getTypeAnnotations();
            targetInfoType = TargetInfoType.CLASS_TYPE_PARAMETER_BOUND;
            break;
          case 8 :
            typeAnnotations = ((ClMethod) this.owner).thing.getTypeAnnotations();
            targetInfoType = TargetInfoType.METHOD_TYPE_PARAMETER_BOUND;
            break;
          default :
            typeAnnotations = Collections.<TypeAnnotation>emptyList();
            targetInfoType = null;
        }
        if (!typeAnnotations.isEmpty()) {
          List<JavaAnnotation> javaAnnotations =
            this.getBoundAnnotations(typeAnnotations, targetInfoType, (byte)0);
          return this.superclassBound.getResolvedType(javaAnnotations, typeAnnotations);
        }
        return this.superclassBound.getResolvedType();
      }
      return null;
    }

    /**
     * Produces a list parallel to typeAnnotations with null placeholders, like
     * getSuperAnnotations, keeping only entries whose parameter index and bound index both match.
     * Example: for type parameter index 1 and bound index 1, an entry with param 1 and bound 1 is
     * kept and every other position is null. The annotation is owned by the declaring class or
     * method, not by the type parameter.
     */
    private List<JavaAnnotation> getBoundAnnotations(Collection<TypeAnnotation> typeAnnotations,
                                                     TargetInfoType targetInfoType, byte boundIndex) {
      List<JavaAnnotation> javaAnnotations = new ArrayList<JavaAnnotation>();

      for (TypeAnnotation typeAnnotation : typeAnnotations) {
        if (typeAnnotation.getTargetInfo().getTargetInfoType() == targetInfoType) {
          TypeParamBoundTargetInfo targetInfo = (TypeParamBoundTargetInfo)typeAnnotation.getTargetInfo();
          if (targetInfo.getParamIndex() == this.index && targetInfo.getBoundIndex() == boundIndex) {
            javaAnnotations.add(new ClAnnotation(this.owner, typeAnnotation.getClassAnnotation()));
            continue;
          }
        }
        javaAnnotations.add(null);
      }
      return javaAnnotations;
    }

    @Override
    public UnresolvedType getUnresolvedSuperclass() {
      UnresolvedType unresolved= getSuperclassBoundUnresolvedType();
      if (unresolved != null) {
        return unresolved;
      }
      return QuickUnresolvedType.createUnresolvedType("java.lang.Object");
    }

    /**
     * Wraps the cached array in a fixed-size list backed by that array.
     */
    @Override
    public Collection<JavaType> getInterfaces() {
      JavaType[] resolvedInterfaces = this.getResolvedInterfaces();
      if (resolvedInterfaces.length > 0) {
        return Arrays.asList(resolvedInterfaces);
      }
      return Collections.<JavaType>emptyList();
    }

    /**
     * Not cached; numbers each interface bound from 1, and a bound yielding no unresolved type
     * still advances the index.
     */
    @Override
    public Collection<UnresolvedType> getUnresolvedInterfaces() {
      if (this.interfaceBounds != null && !this.interfaceBounds.isEmpty()) {
        List<UnresolvedType> types = new ArrayList<UnresolvedType>();
        List<JavaAnnotation> javaAnnotations = null;
        Collection<TypeAnnotation> typeAnnotations;
        TargetInfoType targetInfoType;
        switch(this.owner.getElementKind()) {
          case 3 :
            typeAnnotations = ClClass.this.classFile.getTypeAnnotations();
            targetInfoType = TargetInfoType.CLASS_TYPE_PARAMETER_BOUND;
            break;
          case 8 :
            typeAnnotations = ((ClMethod) this.owner).thing.getTypeAnnotations();
            targetInfoType = TargetInfoType.METHOD_TYPE_PARAMETER_BOUND;
            break;
          default :
            typeAnnotations = Collections.<TypeAnnotation>emptyList();
            targetInfoType = null;
        }
        byte interfaceIndex = 1;
        for (SignatureHasType clType : this.interfaceBounds) {
          UnresolvedType type;
          if (!typeAnnotations.isEmpty()) {
            javaAnnotations = this.getBoundAnnotations(typeAnnotations, targetInfoType, interfaceIndex);
            type = clType.getUnresolvedType(javaAnnotations, typeAnnotations);
          } else {
            type = clType.getUnresolvedType();
          }
          if (type != null) {
            types.add(type);
          }
          interfaceIndex++;
        }
        return types;
      }
      return Collections.<UnresolvedType>emptyList();
    }

    @Override
    public Collection<JavaType> getBounds() {
      JavaType[] resolvedBounds = this.getResolvedBounds();
      if (resolvedBounds.length > 0) {
        return Arrays.asList(resolvedBounds);
      }
      return Collections.<JavaType>emptyList();
    }

    /**
     * A new list with the class bound first when present, then the interface bounds.
     */
    @Override
    public Collection<UnresolvedType> getUnresolvedBounds() {
      List<UnresolvedType> bounds = new ArrayList<UnresolvedType>();
      UnresolvedType superType = getSuperclassBoundUnresolvedType();
      if (superType != null) {
        bounds.add(superType);
      }
      bounds.addAll(getUnresolvedInterfaces());
      return bounds;
    }

    /**
     * Also resets the enclosing class's interface cache, which getInterfaces then rebuilds.
     */
    @Override
    public void clearCompiledInfo() {
      super.clearCompiledInfo();
      ClClass.this.interfaces = null;
    }

    /**
     * Lazy under the type parameter's lock; resolves interface bounds with bound indexes starting
     * at 1 and leaves out any that fail to resolve. An empty result is stored as
     * JavaType.EMPTY_ARRAY.
     */
    public JavaType[] getResolvedInterfaces() {
      if (this.resolvedInterfaces == null) {
        synchronized(this) {
          if (this.resolvedInterfaces == null) {
            List<JavaType> list = Collections.<JavaType>emptyList();
            if (this.interfaceBounds != null && ! this.interfaceBounds.isEmpty()) {
              List<JavaAnnotation> javaAnnotations = null;
              Collection<TypeAnnotation> typeAnnotations;
              TargetInfoType targetInfoType;
              switch(this.owner.getElementKind()) {
                case 3 :
                  typeAnnotations = ClClass.this.classFile.getTypeAnnotations();
                  targetInfoType = TargetInfoType.CLASS_TYPE_PARAMETER_BOUND;
                  break;
                case 8 :
                  typeAnnotations = ((ClMethod) this.owner).thing.getTypeAnnotations();
                  targetInfoType = TargetInfoType.METHOD_TYPE_PARAMETER_BOUND;
                  break;
                default :
                  typeAnnotations = Collections.<TypeAnnotation>emptyList();
                  targetInfoType = null;
              }
              list = new ArrayList<JavaType>();
              byte interfaceIndex = 1;
              for (SignatureHasType clType : this.interfaceBounds) {
                JavaType type;
                if (!typeAnnotations.isEmpty()) {
                  javaAnnotations = this.getBoundAnnotations(typeAnnotations, targetInfoType, interfaceIndex);
                  type = clType.getResolvedType(javaAnnotations, typeAnnotations);
                } else {
                  type = clType.getResolvedType();
                }
                if (type != null) {
                  list.add(type);
                }
                interfaceIndex++;
              }
            }
            if (list.isEmpty()) {
              this.resolvedInterfaces = JavaType.EMPTY_ARRAY;
            } else {
              this.resolvedInterfaces = list.toArray(new JavaType[list.size()]);
            }
          }
        }
      }
      return this.resolvedInterfaces;
    }

    /**
     * Prepends the resolved class bound to the resolved interfaces when there is one: interfaces
     * [Comparable] with class bound Number give [Number, Comparable]. Without a class bound the
     * interfaces array itself is cached and returned.
     */
    public JavaType[] getResolvedBounds() {
      if (this.resolvedBounds == null) {
        synchronized (this) {
          if (this.resolvedBounds == null) {
            JavaType[] resolvedInterfaces = this.getResolvedInterfaces();
            JavaType superType = getSuperclassBoundResolvedType();
            if (superType != null) {
              int count = resolvedInterfaces.length;
              JavaType[] newArray = new JavaType[count + 1];
              newArray[0] = superType;
              System.arraycopy(resolvedInterfaces, 0, newArray, 1, count);
              this.resolvedBounds = newArray;
            } else {
              this.resolvedBounds = resolvedInterfaces;
            }
          }
        }
      }
      return this.resolvedBounds;
    }

    /**
     * Asks the owner for its source element and takes the type parameter at this index from a
     * source method or source class; any other owner source or a list that is too short gives
     * null.
     */
    @Override
    public SourceTypeParameter getSourceElement() {
      SourceTypeParameter sourceElement = getCachedSourceElement(this.cachedSourceElement);
      if (sourceElement != null) return sourceElement;
      SourceElement ownerSource = this.owner.getSourceElement();
      List<SourceTypeParameter> typeParameters = null;
      if (ownerSource instanceof SourceMethod) {
        typeParameters = ((SourceMethod)ownerSource).getSourceTypeParameters();
      } else if (ownerSource instanceof SourceClass) {
        typeParameters = ((SourceClass)ownerSource).getSourceTypeParameters();
      }
      if (typeParameters != null && this.index < typeParameters.size()) {
        sourceElement = typeParameters.get(this.index);
        this.cachedSourceElement = new WeakReference<SourceTypeParameter>(sourceElement);
        return sourceElement;
      }
      this.cachedSourceElement = null;
      return null;
    }
    
    @Override
    public JavaProvider getProvider() {
      return ClClass.this.provider;
    }

    /**
     * Type parameters report no qualifying type, and the setter below stores nothing.
     */
    public JavaType getQualifyingType() {
      return null;
    }

    public void setQualifyingType(JavaType qualifyingType) {
    }
    
    @Override
    public JavaType getNonParameterizedType() {
      return this;
    }

    private final JavaIsGeneric owner;

    private final String name;

    protected SignatureHasType superclassBound;

    protected List<SignatureHasType> interfaceBounds;

    private JavaType[] resolvedInterfaces;

    private JavaType[] resolvedBounds;
    
    /**
     * Position among the owner's type parameters, compared with annotation param indexes and used
     * to index the source type parameter list.
     */
    private int index;

    private WeakReference<SourceTypeParameter> cachedSourceElement;

  }

  /**
   * A representation of an annotation on a parsed class file.
   */
  protected class ClAnnotation extends AbstractAnnotation implements JavaAnnotation {

    /**
     * The annotation type is converted once from the class file's type name; owner decides where
     * getSourceElement looks for the source annotation.
     */
    protected ClAnnotation(JavaElement owner, ClassFile.ClassAnnotation thing) {
      this.owner = owner;
      this.thing = thing;
      this.annotationType = ClClass.this.nameType2signatureHasType(thing.getAnnotationType());
    }

    @Override
    public JavaFile getFile() {
      return ClClass.this.javaFile;
    }

    @Override
    public int getElementKind() {
      return 2;
    }

    @Override
    public JavaElement getOwner() {
      return this.owner;
    }

    /**
     * Finds the source annotation through the owner's source element, only when that element can
     * carry modifiers; a miss clears the weak cache.
     */
    @Override
    public SourceAnnotation getSourceElement() {
      SourceAnnotation sourceElement = getCachedSourceElement(this.cachedSourceElement);
      if (sourceElement != null) return sourceElement;
      SourceElement ownerSource = this.owner.getSourceElement();
      if (ownerSource instanceof SourceHasModifiers) {
        SourceHasModifiers ownerElement = (SourceHasModifiers) ownerSource;
        sourceElement = CommonUtilities.getSourceElement(this, ownerElement);
        if (sourceElement != null) {
          this.cachedSourceElement = new WeakReference<SourceAnnotation>(sourceElement);
          return sourceElement;
        }
      }
      this.cachedSourceElement =  null;
      return null;
    }

    @Override
    public JavaType getResolvedType() {
      return this.annotationType.getResolvedType();
    }

    @Override
    public Map<String, Object> getArguments() {
      return InternalUtilities.getAnnotationArguments(this);
    }


    /**
     * Lazy under the annotation's lock; keeps component names in class-file order and stores
     * values unresolved, so an enum or class reference that fails to resolve becomes a name
     * placeholder. Any remaining null value is stored as the text <Unknown>. A RuntimeException
     * leaves the cache null, so this call returns null and the next one retries.
     */
    @Override
    public Map<String, Object> getUnresolvedArguments() {
      if (this.unresolvedArguments == null) {
        synchronized (this) {
          if (this.unresolvedArguments == null) {
            try {
              Map<String, Object> map = new LinkedHashMap<String, Object>();
              String[] names = this.thing.getComponentNames();
              int count = names.length;
              if (count > 0) {
                ClassFile.ComponentValue[] values = this.thing.getComponentValues();
                for (int i = 0; i < count; i++) {
                  Object value = ClClass.this.readComponentValue(values[i], this, false);
                  if (value == null) { 
                    value = "<Unknown>";
                  }
                  map.put(names[i], value);
                }
              }
              this.unresolvedArguments = map;
            } catch (RuntimeException e) {
            }
          }
        }
      }
      return this.unresolvedArguments;
    }

    /**
     * Resolved counterpart of getUnresolvedArguments: starts from AnnotationComponents for the
     * resolved annotation type and assigns only values that come back non-null. A RuntimeException
     * leaves the result null, and the next call tries again.
     */
    @Override
    public Map<String, Object> getComponents() {
      if (this.resolvedComponents == null) {
        synchronized (this) {
          if (this.resolvedComponents == null) {
            try {
              AnnotationComponents map = AnnotationComponents.createInstance(this.getResolvedType());
              String[] names = this.thing.getComponentNames();
              int count = names.length;
              if (count > 0) {
                ClassFile.ComponentValue[] values = this.thing.getComponentValues();
                for (int i = 0; i < count; i++) {
                  Object value = ClClass.this.readComponentValue(values[i], this, true);
                  if (value != null) {
                    map.assignValue(names[i], value);
                  }
                }
              }
              this.resolvedComponents = map;
            } catch (RuntimeException e) {
            }
          }
        }
      }
      return this.resolvedComponents;
    }

    @Override
    public UnresolvedType getUnresolvedType() {
      return this.annotationType.getUnresolvedType();
    }

    private final JavaElement owner;

    private final ClassFile.ClassAnnotation thing;

    private final SignatureHasType annotationType;

    private Map<String, Object> resolvedComponents;

    private Map<String, Object> unresolvedArguments;
    
    private WeakReference<SourceAnnotation> cachedSourceElement;
  }

  /**
   * Converts one annotation element value by its tag. The tags of the first group return the
   * stored value unchanged, and the next one returns the value's text. Enum references become the
   * enum type's declared field, nested annotations become ClAnnotations sharing the owner, arrays
   * are converted element by element, and class references become the resolved type. resolve picks
   * the result for an unresolvable enum or class reference: null when true, a name-based
   * placeholder when false.
   */
  private Object readComponentValue(ClassFile.ComponentValue value, JavaElement owner, boolean resolve) {
    Object raw = value.getComponentValue();
    char ch = value.getComponentTag();

    switch (ch) {
    case 0x42:
    case 0x43:
    case 0x44:
    case 0x46:
    case 0x49:
    case 0x4A:
    case 0x53:
    case 0x5A:
      return raw;
    case 0x73:
      if (raw != null) {
        return raw.toString();
      } else {
        return null;
      }
    case 0x65:
      ClassFile.EnumReference e = (ClassFile.EnumReference)raw;
      SignatureHasType hasType = this.nameType2signatureHasType(e.getClassName());
      JavaType resolvedType = hasType.getResolvedType();
      if (resolvedType != null) {
        // The constant is looked up by name on the resolved enum type, so type Color with name RED
        // asks for field RED.
        return resolvedType.getDeclaredField(e.getName().toString());
      } else {
        if (resolve) {
          return null;
        } else {
          // The placeholder text is the type reference, a dot and the constant name.
          return QuickHasName.createHasName(hasType.toString() + "." + e.getName());
        }
      }
    case '@':
      ClassFile.ClassAnnotation classAnnotation = (ClassFile.ClassAnnotation)raw;
      return new ClAnnotation(owner, classAnnotation);
    case '[':
      ClassFile.ComponentValue[] values = (ClassFile.ComponentValue[])raw;
      int count = values.length;
      // An empty array always maps to the shared EMPTY_OBJECT_ARRAY.
      if (count == 0) {
        return EMPTY_OBJECT_ARRAY;
      }
      Object[] things = new Object[count];
      for (int i = 0; i < count; i++) {
        things[i] = this.readComponentValue(values[i], owner, resolve);
      }
      return things;
    case 0x63:
      Name cName = (Name)raw;
      SignatureHasType hasType2 = this.nameType2signatureHasType(cName);
      JavaType resolvedType2 = hasType2.getResolvedType();
      if (resolvedType2 != null) {
        return resolvedType2;
     } else {
       if (resolve) {
         return null;
       } else {
         return hasType2;
       }
      }
    // Any other tag is reported through CommonUtilities.panic; if that call returns, the method
    // returns null.
    default:
      CommonUtilities.panic("Unknown component tag: " + ch);
    }
    return null;
  }

  /**
   * Wraps each class-file annotation in a ClAnnotation owned by owner; the result is a fixed-size
   * list, or the shared immutable empty list when there are none.
   */
  private List<JavaAnnotation> createAnnotations(JavaHasAnnotations owner, ClassFile.ClassAnnotation[] things) {
    int thingCount = things.length;
    if (thingCount == 0) {
      return Collections.<JavaAnnotation>emptyList();
    }
    JavaAnnotation[] array = new JavaAnnotation[thingCount];
    for (int i = 0; i < thingCount; i++) {
      array[i] = new ClAnnotation(owner, things[i]);
    }
    return Arrays.<JavaAnnotation>asList(array);
  }

  /**
   * Returns one entry per type annotation in the same order, null where an entry does not apply,
   * so it lines up with typeAnnotations. METHOD_PARAMETER entries must match byteIndex, THROWS
   * entries must match charIndex, and any other target accepts every entry of that type. Example:
   * THROWS with charIndex 1 over [THROWS 0, THROWS 1, METHOD_RETURN] gives [null, annotation,
   * null].
   */
  private List<JavaAnnotation> getMemberAnnotations(JavaHasAnnotations owner,
                                                    Collection<TypeAnnotation> typeAnnotations,
                                                    TargetInfoType targetInfoType, byte byteIndex, char charIndex) {
    List<JavaAnnotation> javaAnnotations = new ArrayList<JavaAnnotation>();
     for (Iterator<TypeAnnotation> iter = typeAnnotations.iterator(); iter.hasNext(); ) {
      TypeAnnotation typeAnnotation = iter.next();
      TargetInfo targetInfo = typeAnnotation.getTargetInfo();
      if (targetInfo.getTargetInfoType() == targetInfoType) {
        boolean addAnnotation = false;
        switch (targetInfoType) {
          case METHOD_PARAMETER : 
            if (((ParamTargetInfo)targetInfo).getParamIndex() == byteIndex) {
              addAnnotation = true;
            }
            break;
          case THROWS :
            if (((ThrowsTargetInfo)targetInfo).getTypeIndex() == charIndex) {
              addAnnotation = true;
            }
            break;
          default :
            addAnnotation = true;
        } 
        if (addAnnotation) {
          javaAnnotations.add(new ClAnnotation(owner, typeAnnotation.getClassAnnotation()));
          continue;
        }
      }
      javaAnnotations.add(null);
    }
    return javaAnnotations;
  }

  /**
   * A one-character name is passed on as a base type tag and an array descriptor is parsed; other
   * names lose their first and last characters, e.g. Ljava/lang/Deprecated; becomes an L
   * reference to java/lang/Deprecated.
   */
  private SignatureHasType nameType2signatureHasType(Name nameType) {
    String lnameString = nameType.toString();
    int len = lnameString.length();

    if (len == 1) {
      return new SignatureHasType(lnameString.charAt(0), this.provider);
    }
    if (lnameString.charAt(0) == '[') {
      return new ClParser(lnameString, this).parseTypeSignature0();
    }
    String name = lnameString.substring(1, len - 1);
    return new SignatureHasType('L', name, this.provider);
   }

  /**
   * Copies into a new ArrayList so callers can change the result without touching cached
   * collections, which ClMethod's class filters rely on; null input gives an immutable empty list.
   */
  private <T extends JavaElement, U extends T> List<T> copyCollection(Collection<U> original) {
    if (original == null) {
      return Collections.<T>emptyList();
    }
    List<T> copy = new ArrayList<T>(original.size());
    for (T member : (Collection<T>)original) {
      copy.add(member);
    }
    return copy;
  }



}
