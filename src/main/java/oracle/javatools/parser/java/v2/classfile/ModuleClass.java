/*
 * Presents the module attribute of a compiled module-info class as a read-only module model
 * element. Every query reads through to classFile.getModule() at call time, so nothing about the
 * module is cached here except the file wrapper built in the constructor. Each directive getter
 * builds a new list on each call, wrapping the class-file directive records in inner adapters.
 * Those adapters answer ownership and file queries by pointing back at the enclosing instance, so
 * all directives share one owner and one JavaFile.
 */
package oracle.javatools.parser.java.v2.classfile;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaModuleExports;
import oracle.javatools.parser.java.v2.model.JavaModuleOpens;
import oracle.javatools.parser.java.v2.model.JavaModuleProvides;
import oracle.javatools.parser.java.v2.model.JavaModuleRequires;
import oracle.javatools.parser.java.v2.model.JavaModuleUses;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceModule;

/**
 * An implementation of JavaModule for classfile
 */
public class ModuleClass implements JavaModule {

  /**
   * Holds the parsed class; the constructor guarantees its module attribute is non-null, which
   * every getter below relies on without checking again.
   */
  private ClassFile classFile;
  private JavaProvider provider;
  /**
   * Created once per instance, so getFile, getOwner and every directive's getFile return the same
   * object.
   */
  private JavaFile javaFile;
  

  
  /**
   * Rejects null arguments up front, so later calls never have to guard against a missing class
   * file or provider.
   */
  public ModuleClass (ClassFile classFile, JavaProvider provider) {
    if ( classFile == null) {
      throw new IllegalArgumentException("Null classFile");
    } 
    if ( provider == null) {
      throw new IllegalArgumentException("Null provider");
    } 
    // A class file without a module attribute would make every getter fail, so it is refused here
    // instead.
    if ( classFile.getModule() == null) {
      throw new IllegalArgumentException("Not a module-info.class file");
    } 

    this.classFile = classFile;
    this.provider = provider;
    // Passes this half-built instance to the wrapper; the fields it might read are already
    // assigned just above.
    this.javaFile = new ClFile ( this, classFile.getURL());
  }
  
  @Override
  public int getElementKind() {
    return 13;
  }

  @Override
  public SourceModule getSourceElement() {
    // There is no source counterpart for a compiled module, matching isSourceElement returning
    // false.
    return null;
  }

  @Override
  public String getName() {
    return classFile.getModule().getName();
  }

  @Override
  public String getVersion() {
    return classFile.getModule().getVersion();
  }

  @Override
  public boolean isOpen() {
    return classFile.getModule().isOpen();
  }

  @Override
  public boolean isSynthetic() {
    return classFile.getModule().isSynthetic();
  }

  @Override
  public boolean isMandated() {
   return classFile.getModule().isMandated();
  }

  
  @Override
  public Collection<JavaModuleRequires> getRequires() {
    // Wraps each requires record in order, sizing the list to the array; an empty array yields an
    // empty list.
    ClassFile.ModuleRequires []rq = classFile.getModule().getRequires();        
    List<JavaModuleRequires> ret = new ArrayList<JavaModuleRequires>( rq.length);
    for (ClassFile.ModuleRequires r : rq) {
      ret.add( new RequiresImpl(  r));
    }
    return ret;
  }

  @Override
  public Collection<JavaModuleExports> getExports() {
    // Same wrapping pattern as getRequires; each call gives a fresh list that callers may change
    // without touching the class file.
    ClassFile.ModuleExports []ex = classFile.getModule().getExports();        
    List<JavaModuleExports> ret = new ArrayList<JavaModuleExports>( ex.length);
    
    for (ClassFile.ModuleExports e : ex) {
      ret.add( new ExportsImpl(  e));
    }
    return ret;
  }

  @Override
  public Collection<JavaModuleOpens> getOpens() {
    // Kept separate from getExports because opens records are wrapped as a different directive
    // type.
    ClassFile.ModuleOpens []ex = classFile.getModule().getOpens();        
    List<JavaModuleOpens> ret = new ArrayList<JavaModuleOpens>( ex.length);
    
    for (ClassFile.ModuleOpens e : ex) {
      ret.add( new OpensImpl(  e));
    }
    return ret;
  }

  @Override
  public Collection<JavaModuleUses> getUses() {
    // Uses directives arrive as bare service names, so each string is wrapped directly instead of
    // a record.
    String []usesImp = classFile.getModule().getUses();
    List<JavaModuleUses> ret = new ArrayList<JavaModuleUses>(usesImp.length);
    
    for ( int i = 0;i < usesImp.length;i++) {
      ret.add( new UsesImpl(  usesImp[i]));
    }
    return ret;
  }

  @Override
  public Collection<JavaModuleProvides> getProvides() {
    // Each provides record keeps its own list of implementations, reached later through
    // ProvidesImpl.
    ClassFile.ModuleProvides []ex = classFile.getModule().getProvides();      
    List<JavaModuleProvides> ret = new ArrayList<JavaModuleProvides>( ex.length);
    
    for (int i = 0;i < ex.length;i++) {
      ret.add( new ProvidesImpl(  ex[i]));
    }
    return ret;
  }

  
  /**
   * Left empty because no derived state is kept; all answers come from the class file on demand.
   */
  @Override
  public void clearCompiledInfo() {
  }

  @Override
  public JavaProvider getProvider() {
    return provider;
  }

  @Override
  public URL getURL() {
    return classFile.getURL();
  }

  @Override
  public JavaFile getFile() {
    return javaFile;
  }

  @Override
  public JavaElement getOwner() {
    return javaFile;
  }

  @Override
  public boolean isSourceElement() {
    return false;
  }

  /**
   * Packs the module flags into one int using the class-file flag bits, for example a synthetic
   * open module gives 0x1000 | 0x20 = 0x1020.
   */
  @Override
  public int getModifiers() {
    ClassFile.Module module = classFile.getModule();
    int ret = 0;
    // synthetic
    if ( module.isSynthetic()) {
      ret |= 0x1000;
    }
    // mandated
    if ( module.isMandated()) {
      ret |= 0x8000;
    }
    // open
    if ( module.isOpen()) {
      // Open uses 0x20, the same bit that transitive uses on a requires directive; the meaning
      // depends on which element carries it.
      ret |= 0x20;
    }
    return ret;
  }

  @Override
  public boolean isFinal() {
    return false;
  }

  @Override
  public boolean isHidden() {
    return false;
  }

  @Override
  public boolean isDeprecated() {
    return false;
  }

  @Override
  public String printCompiledInfo() {
    return "";
  }

  /**
   * Adapts one requires record; the flag getters read the record and the rest report a compiled,
   * non-source element.
   */
  private class RequiresImpl implements JavaModuleRequires {

    private ClassFile.ModuleRequires moduleRequires;

    private RequiresImpl (ClassFile.ModuleRequires moduleRequires) {
      this.moduleRequires = moduleRequires;
    }
    
    @Override
    public boolean isTransitive() {
      return moduleRequires.isTransitive();
    }

    @Override
    public boolean isStaticPhase() {
      return moduleRequires.isStaticPhase();
    }

    @Override
    public boolean isSynthetic() {
      return moduleRequires.isSynthetic();
    }

    @Override
    public boolean isMandated() {
      return moduleRequires.isMandated();
    }

    @Override
    public String getModuleName() {
      return moduleRequires.getModuleName();
    }

    @Override
    public String getName() {
      // Delegates so the generic name and the required module's name can never disagree.
      return getModuleName(); 
    }

    @Override
    public String getVersion() {
      return moduleRequires.getVersion();
    }

    @Override
    public int getElementKind() {
      return 14;
    }

    @Override
    public JavaElement getOwner() {
      return ModuleClass.this;
    }

    /**
     * Combines the requires flags as bits, for example a static transitive dependency gives 0x40 |
     * 0x20 = 0x60, and one with no flags gives 0.
     */
    @Override
    public int getModifiers() {
      int ret = 0;
      
      // synthetic
      if ( moduleRequires.isSynthetic()) {
        ret |= 0x1000;
      }
      // mandated
      if ( moduleRequires.isMandated()) {
        ret |= 0x8000;
      }
      // static phase
      if ( moduleRequires.isStaticPhase()) {
        ret |= 0x40;
      }
      // transitive
      if ( moduleRequires.isTransitive()) {
        ret |= 0x20;
      }
      return ret;
    }

    @Override
    public JavaFile getFile() {
      return ModuleClass.this.getFile();
    }

    @Override
    public boolean isSourceElement() {
      return false;
    }

    @Override
    public SourceElement getSourceElement() {
      return null;
    }

    @Override
    public boolean isFinal() {
      return false;
    }

    @Override
    public boolean isHidden() {
      return false;
    }

    @Override
    public boolean isDeprecated() {
      return false;
    }

    @Override
    public String printCompiledInfo() {
      return "";
    }
    
  }
  
  /**
   * Adapts one exports record, reading package, target modules and flags from it on each call.
   */
  private class ExportsImpl implements JavaModuleExports {

    private ClassFile.ModuleExports moduleExports;

    private ExportsImpl (ClassFile.ModuleExports moduleExports) {
      this.moduleExports = moduleExports;
    }
    
    @Override
    public String getPackageName() {
      return moduleExports.getPackageName();
    }

    @Override
    public Collection<String> getModuleNames() {
      // Arrays.asList returns a fixed-size list backed by the array from getModuleNames, so
      // callers cannot add or remove entries.
      return Arrays.asList(moduleExports.getModuleNames());
    }

    @Override
    public int getElementKind() {
      return 15;
    }

    @Override
    public JavaElement getOwner() {
      return ModuleClass.this;
    }

    @Override
    public int getModifiers() {
      int ret = 0;
      // synthetic
      if ( moduleExports.isSynthetic()) {
        ret |= 0x1000;
      }
      // mandated
      if ( moduleExports.isMandated()) {
        ret |= 0x8000;
      }
      return ret;
    }

    @Override
    public JavaFile getFile() {
      return ModuleClass.this.getFile();
    }

    @Override
    public boolean isSourceElement() {
      return false;
    }

    @Override
    public SourceElement getSourceElement() {
      return null;
    }

    @Override
    public boolean isFinal() {
      return false;
    }

    @Override
    public boolean isSynthetic() {
      return moduleExports.isSynthetic();
    }

    @Override
    public boolean isMandated() {
      return moduleExports.isMandated();
    }

    @Override
    public boolean isHidden() {
      return false;
    }

    @Override
    public boolean isDeprecated() {
      return false;
    }

    @Override
    public String printCompiledInfo() {
      return "";
    }
    
  }
  
  /**
   * Mirrors ExportsImpl for opens records, differing only in the element kind it reports.
   */
  private class OpensImpl implements JavaModuleOpens {

    private ClassFile.ModuleOpens moduleOpens;

    private OpensImpl (ClassFile.ModuleOpens moduleOpens) {
      this.moduleOpens = moduleOpens;
    }
    
    @Override
    public String getPackageName() {
      return moduleOpens.getPackageName();
    }

    @Override
    public boolean isSynthetic() {
      return moduleOpens.isSynthetic();
    }

    @Override
    public boolean isMandated() {
      return moduleOpens.isMandated();
    }

    @Override
    public Collection<String> getModuleNames() {
      // Fixed-size view over the record's array, as in ExportsImpl; adding or removing entries
      // throws.
      return Arrays.asList(moduleOpens.getModuleNames());
    }

    @Override
    public int getElementKind() {
      return 18;
    }

    @Override
    public JavaFile getFile() {
      return ModuleClass.this.getFile();
    }

    @Override
    public JavaElement getOwner() {
      return ModuleClass.this;
    }

    @Override
    public boolean isSourceElement() {
      return false;
    }

    @Override
    public SourceElement getSourceElement() {
      return null;
    }

    /**
     * Only synthetic and mandated are mapped here; opens directives carry no other flag bits in
     * this model.
     */
    @Override
    public int getModifiers() {
      int ret = 0;
      // synthetic
      if ( moduleOpens.isSynthetic()) {
        ret |= 0x1000;
      }
      // mandated
      if ( moduleOpens.isMandated()) {
        ret |= 0x8000;
      }
      return ret;
    }

    @Override
    public boolean isFinal() {
      return false;
    }

    @Override
    public boolean isHidden() {
      return false;
    }

    @Override
    public boolean isDeprecated() {
      return false;
    }

    @Override
    public String printCompiledInfo() {
      return "";
    }
  }

  /**
   * Holds just the service name, since uses directives carry no flags in this model.
   */
  private class UsesImpl implements  JavaModuleUses {

    private String serviceInterface;

    private UsesImpl (String serviceInterface) {
      this.serviceInterface = serviceInterface;
    }

    @Override
    public String getServiceInterface() {
      return serviceInterface;
    }

    @Override
    public int getElementKind() {
      return 16;
    }

    @Override
    public JavaElement getOwner() {
      return ModuleClass.this;
    }

    /**
     * Always zero because no flags are kept for a uses directive; isSynthetic below is false for
     * the same reason.
     */
    @Override
    public int getModifiers() {
      return 0;
    }

    @Override
    public JavaFile getFile() {
      return ModuleClass.this.getFile();
    }

    @Override
    public boolean isSourceElement() {
      return false;
    }

    @Override
    public SourceElement getSourceElement() {
      return null;
    }

    @Override
    public boolean isFinal() {
      return false;
    }

    @Override
    public boolean isSynthetic() {
      return false;
    }

    @Override
    public boolean isHidden() {
      return false;
    }

    @Override
    public boolean isDeprecated() {
      return false;
    }

    @Override
    public String printCompiledInfo() {
      return "";
    }
  }
  
  /**
   * Adapts one provides record; the service name and implementation list come straight from it.
   */
  private class ProvidesImpl implements JavaModuleProvides {

    private ClassFile.ModuleProvides moduleProvides;

    private ProvidesImpl (ClassFile.ModuleProvides moduleProvides) {
      this.moduleProvides = moduleProvides;
    }

    @Override
    public String getServiceInterface() {
      return moduleProvides.getServiceInterface();
    }

    @Override
    public Collection<String> getServiceImplementations() {
      // Returns the record's collection as given rather than a copy, unlike the array-based
      // getters that wrap through Arrays.asList.
      return moduleProvides.getServiceImplementations();
    }

    @Override
    public int getElementKind() {
      return 17;
    }

    @Override
    public JavaElement getOwner() {
      return ModuleClass.this;
    }

    /**
     * Always zero, and isSynthetic is false, because no provides flags are read from the record.
     */
    @Override
    public int getModifiers() {
      return 0;
    }

    @Override
    public JavaFile getFile() {
      return ModuleClass.this.getFile();
    }

    @Override
    public boolean isSourceElement() {
      return false;
    }

    @Override
    public SourceElement getSourceElement() {
      return null;
    }

    @Override
    public boolean isFinal() {
      return false;
    }

    @Override
    public boolean isSynthetic() {
      return false;
    }

    @Override
    public boolean isHidden() {
      return false;
    }

    @Override
    public boolean isDeprecated() {
      return false;
    }

    @Override
    public String printCompiledInfo() {
      return "";
    }
  }
}
