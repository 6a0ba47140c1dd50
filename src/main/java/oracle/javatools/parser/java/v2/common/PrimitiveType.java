/*
 * Models the fixed set of ten primitive types, including the null and void pseudo types, as shared
 * singletons that are told apart only by primCode. Class initialization builds several static
 * tables from those singletons: by keyword token, by first descriptor letter, by name and by
 * wrapper VM name. Static initializers run in textual order, so PRIMITIVE_objects must stay first,
 * because every later table reads from it. Unboxing is answered from the wrapper-name table and
 * only for JDK 5 or later, boxing is handed to Conversions, and widening and narrowing are
 * answered from a per-code bit mask. Names and descriptors are derived by primCode from the
 * inherited token, keyword and descriptor tables.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.HashMap;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * A JavaType instance representing primitive types, including the
 * "null" and "void" pseudo types.
 */
public class PrimitiveType extends AbstractClass implements JavaConstants {
  
  /**
   * Primitive type code.
   */
  public final byte primCode;
  
  /**
   * Element i always has primCode i, which is what lets getPrimitiveType, getNullType and
   * getVoidType index this array directly.
   */
  @CodeSharingSafe("StaticField")
  public static final PrimitiveType [] PRIMITIVE_objects=initPrimitiveObjects(); 
  
  private static PrimitiveType[] initPrimitiveObjects(){
    PrimitiveType[] objects=new PrimitiveType[10];
    for(byte i=0;i<10;i++){
      objects[i]=new PrimitiveType(i);
    }
    return objects;
  }
  
  @CodeSharingSafe("StaticField")
  public static final PrimitiveType [] PRIMITIVE_lookup=initPrimitiveLookup();
  
  /**
   * Indexes instances by keyword token at slot tk-96 of a 50-slot array; a code whose token is
   * outside [96,146) gets no slot, such as the token 15 that getName maps to "null".
   */
  private static PrimitiveType [] initPrimitiveLookup(){
    PrimitiveType []lookups=new PrimitiveType [50];
    for(byte i=0; i<10; i++) {
      short tk = PRIMITIVE_tokens[i];
      if (96<=tk && tk<146){
        lookups[tk-96]=PRIMITIVE_objects[i];
      }
    }
    return lookups;
  }
  
  @CodeSharingSafe("StaticField")
  public static final PrimitiveType [] PRIMITIVE_alpha=initPrimitiveAlpha();
  
  /**
   * A code gets a slot only when its descriptor starts with an uppercase letter, at index ch-'A';
   * for example, a descriptor starting with 'I' lands at index 8, and two codes sharing a first
   * letter would leave only the later one.
   */
  private static PrimitiveType [] initPrimitiveAlpha(){
    PrimitiveType[] alphas=new PrimitiveType[26];
    for(byte i=0; i<10; i++) {
      String desc=PRIMITIVE_descriptors[i];
      char ch=desc.charAt(0);
      if ('A'<=ch&&ch<='Z'){
        alphas[ch-'A']=PRIMITIVE_objects[i];
      }
    }
    return alphas;
  }
  
  @CodeSharingSafe("StaticField")
  private static final HashMap<String,PrimitiveType> PRIMITIVE_hashtable=initPrimitiveHashTable();
  
  private static HashMap<String,PrimitiveType> initPrimitiveHashTable(){
    HashMap<String, PrimitiveType> map=new HashMap<String, PrimitiveType>();
    for(byte i=0 ;i<10; i++) {
      short tk = PRIMITIVE_tokens[i];
      if (96<=tk&&tk<146) {
        String kw = KW_words[tk - 96];
        map.put(kw, PRIMITIVE_objects[i]);
      }
    }
    // "null" is not a keyword token, so it is registered explicitly
    map.put("null", PRIMITIVE_objects[8]);
    return map;
  }

  /**
   * Returns null for any name not registered, including wrapper class names.
   */
  public static PrimitiveType lookupPrimitive(String name) {
    return PRIMITIVE_hashtable.get(name);
  }

  /**
   * Get the "null" "primitive" type
   */
  public static PrimitiveType getNullType(){
    return PRIMITIVE_objects[8];
  }

  /**
   * Get the "void" "primitive" type
   */
  public static PrimitiveType getVoidType(){
    return PRIMITIVE_objects[9];
  }

  /**
   * Get a specific primitive type
   */
  public static PrimitiveType getPrimitiveType(int primitiveType){
    // Out-of-range codes return null rather than throwing.
    if (primitiveType<0||primitiveType>=10){
      return null;
    }
    return PRIMITIVE_objects[primitiveType];
  }
  
  @CodeSharingSafe("StaticField")
  private static final HashMap<String,PrimitiveType> PRIMITIVE_unboxing=initPrimitiveUnboxing();
  
  /**
   * Codes with no wrapper entry are left out, and the keys are matched against getVMName() in
   * applyUnboxingConversion.
   */
  private static HashMap<String,PrimitiveType> initPrimitiveUnboxing(){
    HashMap<String, PrimitiveType> map=new HashMap<String, PrimitiveType>();
    for(byte i=0; i<10; i++) {
      String autobox=PRIMITIVE_autoboxes[i];
      if (autobox!=null){
        map.put(autobox, PRIMITIVE_objects[i]);
      }
    }
    return map;
  }
  
  /**
   * Perform the unboxing conversion if type is a valid wrapper.
   * @deprecated Use {@link #applyUnboxingConversion(JavaType,JdkVersion)} instead.
   * @param type the type on which to perform the conversion.
   * @return PrimitiveType if the conversion is successful
   *    NULL if the input type is null 
   *    NULL if the type is a reference type but does not represent a primitive
   */
  @Deprecated
  public static PrimitiveType applyUnboxingConversion(JavaType type){
    // Takes the JDK version from the source element when there is one, otherwise from the
    // parser-wide setting, then delegates.
    if (type==null) return null;
    
    JdkVersion jdkVersion=null;
    
    if (type.isSourceElement()) {
      jdkVersion=((SourceElement)type).getJdkVersion();
    }

    if (jdkVersion==null){
      jdkVersion=JavaParser.getJdkVersion();
    }

    return applyUnboxingConversion(type, jdkVersion);
  }

  /**
   * Perform the unboxing conversion if type is a valid wrapper.
   * @param type the type on which to perform the conversion.
   * @param jdkVersion the JDK version.
   *   If a null value is passed in, JavaParser.getJdkVersion() is applied.
   * @return PrimitiveType if the conversion is successful
   *    NULL if the input type is null 
   *    NULL if the type is a reference type but does not represent a primitive
   */
  public static PrimitiveType applyUnboxingConversion(JavaType type, JdkVersion jdkVersion){
    if (type==null) return null;
    
    // A primitive input maps to its own singleton before any JDK check, so primitives pass through
    // on every version.
    if (type.isPrimitive()) {
      return lookupPrimitive(type.getName());
    }
    
    String name=type.getVMName();
    // A prefix filter that rejects most reference types before the version check and the map
    // lookup.
    if (!name.startsWith("java/lang/")){
      return null;
    }
    
    if (jdkVersion==null){
      jdkVersion=JavaParser.getJdkVersion();
    }
    // Before JDK 5 there is no unboxing, so wrapper types yield null.
    if (!jdkVersion.isJdk5OrAbove()){
      return null;
    }

    return PRIMITIVE_unboxing.get(name);
  }
  
  /**
   * Applies the boxing conversion.
   * @param type the type to box.
   * @param provider the provider used to resolve the boxed type.
   * @param jdkVersion a {@link JdkVersion} spec.
   * @return the boxed {@link JavaType}, as computed by
   *   {@link Conversions#applyBoxingConversion(JavaType, JavaProvider, JdkVersion)}.
   */
  public static JavaType applyBoxingConversion(PrimitiveType type, JavaProvider provider, JdkVersion jdkVersion){
    return Conversions.applyBoxingConversion(type, provider, jdkVersion);
  }

  
  /**
   * For target code c the widening bit is 1<<(8+c) and the narrowing bit is 1<<(16+c); for
   * example, widening to code 4 tests bit 12, value 4096.
   */
  private static final int NARROWING_BIT = 16;
  private static final int WIDENING_BIT  = 8;
  private static final int FL_NUMERIC = 32;
  
  // Per primitive code: bit 5 marks numeric types, bits 8+ the widening
  // targets and bits 16+ the narrowing targets (by target primitive code).
  @CodeSharingSafe("StaticField")
  private static int [] PRIMITIVE_flags={0, 64049, 717874, 456755, 978996, 2023477, 4112422, 8290343, 0, 0};
  
  public static boolean isNumeric(PrimitiveType type) { 
    // Reads the flag bit rather than the code range; a null type throws NullPointerException here.
    int flags=PRIMITIVE_flags[(int)type.primCode];
    return (flags&FL_NUMERIC)!=0; 
  }

  public static boolean applyWideningConversion(PrimitiveType type, PrimitiveType target) {
    
    if (type==null || target==null){
      return false;
    }
    // The identity case is accepted before the numeric check, so void to void or null to null
    // returns true.
    if (type.primCode==target.primCode ){
      return true ;
    }
    // widening is only available between numeric types
    if (!isNumeric(type) || !isNumeric(target)) {
      return false;
    }
    
    // For example, type code 2 with target code 4 gives targetBit = 1<<12 = 4096, and the result
    // is whether code 2's flags have that bit.
    int flags=PRIMITIVE_flags[(int)type.primCode];
    int targetBit=1<<(WIDENING_BIT+target.primCode);
    return (flags&targetBit)!=0;
  }

  /**
   * Straightforward implementation of JLS 5.1.3. Narrowing Primitive Conversion.
   */
  public static boolean applyNarrowingConversion(PrimitiveType type, PrimitiveType target) {
    
    if (type==null || target==null){
      return false;
    }
    if (type.primCode==target.primCode ){
      return true ;
    }
    // narrowing is only available between numeric types
    if (!isNumeric(type) || !isNumeric(target)) {
      return false;
    }
    
    // The same test as widening, shifted by 16; for target code 3 that is 1<<19 = 524288.
    int flags=PRIMITIVE_flags[(int)type.primCode];
    int targetBit=1<<(NARROWING_BIT+target.primCode);
    return (flags&targetBit)!=0;
  }
  

  public boolean isNumeric() {
    // Uses the code range instead of PRIMITIVE_flags, so it agrees with the static isNumeric only
    // while bit 5 is set for exactly codes 1 to 7.
    return 1<=primCode && primCode<=7; 
  }
  
  public boolean isIntegral() {
    return 1<=primCode && primCode<=5; 
  }
  
  public boolean isFloatingPoint() {
    return primCode==6 || primCode==7; 
  }
  
  /**
   * Primitives belong to no file, provider or qualifying type, so these accessors return null and
   * the setter ignores its argument.
   */
  public JavaFile getFile() { return null; }

  public int getElementKind() { return 3; }

  /**
   * The qualified and VM names are both the plain keyword text, with no package.
   */
  public String getQualifiedName() { return getName();  }
  
  public String getVMName() { return getName(); }

  public String getName() { 
    // A token of 15 yields "null"; every other token indexes KW_words at tk-96.
    short tk = PRIMITIVE_tokens[(int)primCode];
    return 15!=tk ? KW_words[tk-96] : "null"; 
  }

  public String getDescriptor() {
    return  PRIMITIVE_descriptors[(int)primCode]; 
  }
  
  /**
   * All three forms return the same descriptor string.
   */
  public String getTypeSignature() {
    return getDescriptor(); 
  }
  
  public String getSignature() {
    return getDescriptor(); 
  }
  
  // public final
  public int getModifiers() { return 17; }

  public boolean isPrimitive() { return true; }
  public boolean isVoid()      { return primCode == 9; }
  public boolean isNull()      { return primCode == 8; }
  
  /**
   * Protected, so instances come only from initPrimitiveObjects or subclasses.
   */
  protected PrimitiveType(byte code) { primCode = code; }

  public boolean equals(Object o){
    if (o instanceof JavaType){
      // Compares by name only, so a JavaType of any other class with the same name compares equal.
      return getName().equals(((JavaType)o).getName());
    }
    return false;
  }
  
  
  /**
   * @see JavaType#hashCode
   */
  public int hashCode() {
    return (int)primCode;
  }

  /**
   * @see JavaType#getProvider
   */
  public JavaProvider getProvider() { return null; }

  public JavaType getQualifyingType() { return null; }
  
  public void setQualifyingType(JavaType javaType) { }

  /**
   * @see JavaType#getNonParameterizedType
   */
  public JavaType getNonParameterizedType() {
    // Primitives take no type arguments, so the type is its own non-parameterized form.
    return this;
  }
}
