/*
 * Models a block of statements. It answers lookups of its local classes and local variables by
 * name, building a name-to-list map the first time a name is asked for and keeping it as an
 * internal binding. A flag bit records that a block has none of a kind, so later lookups return an
 * empty list at once. Adding or removing a class or variable-declaration child drops the matching
 * map and flag, so the next lookup rebuilds it. Compilation wraps the children's compilation in
 * block flow analysis that the compiler opens and closes.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;

//------------------------------------------------------------------------------
/**
 * This class represents a Java block, i.e. a list of statements.
 */

public class BlockSym extends TreeSym implements SourceBlock
{
  //----------------------------------------------------------------------------
  /**
   * Constructor. Must call this, which will call super(), and set flags.
   */
  public BlockSym()
  {
    super();
    symFlags |= 1;
  }

  
  //----------------------------------------------------------------------------
  /**
   * Method for getting the value of field: 'codeElements'.
   */
  public List<SourceElement> getCodeElements()
  {
    return getChildren(100);
  }
  

  //----------------------------------------------------------------------------
  /**
   * Method for getting the value of field: 'localClasses'.
   */
  public List<SourceClass> getLocalClasses()
  {
    return getChildrenList(3);
  }
  
  //----------------------------------------------------------------------------
  /**
   * Internal method for getting the value of {@link #getLocalClasses} filtered by name.
   * 
   * As a side effect, create and maintain a name map on demand.
   * @param name name of local class
   */
  @SuppressWarnings("unchecked")
  public List<ClassSym> getLocalClasses(final String name) {
    // This flag is set below when the block was found to have no local classes; it skips both the
    // map lookup and the scan.
    if (testSymFlag((byte) 64)) {
      return Collections.emptyList();
    }
   ObjectBinding<Map<String, List<ClassSym>>> b = 
     (ObjectBinding<Map<String, List<ClassSym>>>) 
      getInternalBinding(23); 
   
   if (b != null) {
     // A name absent from the map yields an immutable empty list; a present name yields the cached
     // list itself.
     List<ClassSym> r = b.getObject().get(name);
     return ((r == null) ? Collections.<ClassSym>emptyList() : r);
   }   
   
   // lazily build cache map for efficient access by name
   final Collection<ClassSym> all = getChildrenList(3);
   // An empty block sets the flag instead of storing an empty map, so later calls skip even the
   // binding lookup.
   if (all.isEmpty()) {
     symFlags |= 0x40;
     return Collections.<ClassSym>emptyList();     
   }
   // A LinkedHashMap keeps names in first-seen order, and several classes with the same name share
   // one list in child order. For example, children A, B, A give A to [A, A] and B to [B].
   Map<String, List<ClassSym>> localsByName = new LinkedHashMap<String, List<ClassSym>>(all.size());
   Iterator<ClassSym> i = all.iterator();
   while (i.hasNext()) {
     ClassSym s = i.next();
     final String n = s.getName();
     List<ClassSym> l = localsByName.get(n);
     if (l == null) {
       l = new ArrayList<ClassSym>();
       localsByName.put(n,l);
     }
     l.add(s);
   }
   setInternalBinding(new ObjectBinding<Map<String, List<ClassSym>>>(
     23, localsByName));
   List<ClassSym> r = localsByName.get(name);
   return ((r == null) ? Collections.<ClassSym>emptyList() : r);
  }

  //----------------------------------------------------------------------------
  /**
   * Method for getting the value of field: 'localVariables'.
   */
  public List<SourceLocalVariableDeclaration> getLocalVariableDeclarations() {
    if (testSymFlag((byte) -128))
      return Collections.emptyList();
    return getChildrenList(18);
  }
  
  public Collection<SourceLocalVariable> getLocalVariables() {
    if (testSymFlag((byte) -128))
      return Collections.emptyList();
    return getSyms((byte) 113);
  }
  
  /**
   * Internal method for getting the value of {@link #getLocalVariables()} filtered by name.
   * 
   * As a side effect, create and maintain a name map on demand.
   * @param name name of local variable
   */
  @SuppressWarnings("unchecked")
  public List<LocalVariableSym> getLocalVariables(final String name) {
    // The same early-return flag as in getLocalVariableDeclarations; it is set below when the scan
    // finds no variables.
    if (testSymFlag((byte) -128))
      return Collections.emptyList();
   ObjectBinding<Map<String, List<LocalVariableSym>>> b = 
     (ObjectBinding<Map<String, List<LocalVariableSym>>>) 
      getInternalBinding(22); 
   
   if (b != null) {
     List<LocalVariableSym> r = b.getObject().get(name);
     return ((r == null) ? Collections.<LocalVariableSym>emptyList() : r);
   }   
      
   // lazily build cache map for efficient access by name
   final Collection<LocalVariableSym> all = getSyms((byte) 113);
   Map<String, List<LocalVariableSym>> localsByName = 
     new LinkedHashMap<String, List<LocalVariableSym>>(all.size());
   Iterator<LocalVariableSym> i = all.iterator();
   while (i.hasNext()) {
     LocalVariableSym s = i.next();
     final String n = s.getName();
     List<LocalVariableSym> l = localsByName.get(n);
     if (l == null) {
       l = new ArrayList<LocalVariableSym>();
       localsByName.put(n,l);
     }
     l.add(s);
   }
   // Unlike the class lookup, the emptiness test comes after the loop, so a block with no
   // variables still runs the scan once before the flag is set.
   if (localsByName.isEmpty()) {
     symFlags |= 0xffffff80;
     return Collections.emptyList();
   }
   setInternalBinding(new ObjectBinding<Map<String, List<LocalVariableSym>>>(
     22, localsByName));
   List<LocalVariableSym> r = localsByName.get(name);
   return ((r == null) ? Collections.<LocalVariableSym>emptyList() : r);
  }

  @Override
  protected boolean isValidChildSymKind(int kind)
  {
    switch (kind) {
    case 3:
    case 18:
      return true;
      
    // Kind 23 is accepted only while the parent is unlinked, or when the parent is kind 45 whose
    // own parent is missing or kind 57. Otherwise the code falls through to the statement check
    // and the superclass.
    case 23: {
     Sym parent = getParentSym();
     // checking parent: dont grow tree unnecessarily
     if (parent == null) // parent not linked, add blindly
       return true;
     if (parent.symKind == 45) {
       Sym grandpa = parent.getParentSym();
       if (grandpa == null || grandpa.symKind == 57) {
         return true; // is top-level formal parameter
       }
    }
    break;
  }
    }
    if (srcIsStmt(kind)) {
      return true;
    }
    return super.isValidChildSymKind(kind);
  }

  @Override
  protected void linkChildTrigger(Sym child, byte opts)
  {
    super.linkChildTrigger(child, opts);
    switch (child.symKind) {
    case 3:
      // Any change in the child classes drops the name map, so a lookup never returns a removed
      // class or misses an added one.
      clearClassCache();
      break;
    case 18:
      clearLocalsCache();
      break;
    }
  }


  @Override
  protected void unlinkChildTrigger(Sym child, byte opts)
  {
    super.unlinkChildTrigger(child, opts);
    switch (child.symKind) {
    case 3:
      clearClassCache();
      break;
    case 18:
      clearLocalsCache();
      break;
    }
  }
  
  private void clearClassCache() {
    // Clears the no-classes flag as well as the map, otherwise a block that was empty would keep
    // answering empty after a class is added.
    symFlags &= ~0x40;  
    clearInternalBinding(23);
  }

  private void clearLocalsCache() {
    // Clears the flag tested by the local-variable getters and drops the variable name map, so the
    // next lookup scans again.
    symFlags &= 0x7f;  
    clearInternalBinding(22);
  }
  
  protected JavaElement compileImpl(final CompilerDriver compiler)
  {
    // When compilations are skipped, no flow analysis is opened, so there is nothing to close.
    if (compiler.skipCompilations()) {
      return super.compileImpl(compiler);
    }
    compiler.startBlockFlowAnalysis(this);
    try {
      super.compileImpl(compiler);
      return compiler.compile(this);
    }
   finally {
     // Runs even if compiling a child throws, so every startBlockFlowAnalysis call is paired with
     // an end call for this block.
     compiler.endBlockFlowAnalysis(this);
   }
  }
  
  @Override
  protected void printSelf(FormatDriver driver) {
    driver.print(this);
  }
  
}
