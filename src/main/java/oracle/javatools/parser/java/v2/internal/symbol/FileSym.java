package oracle.javatools.parser.java.v2.internal.symbol;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.compiler.FlowAnalysisErrors;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.parser.ParserDriver;
import oracle.javatools.parser.java.v2.internal.util.FormatRegion;
import oracle.javatools.parser.java.v2.model.FlowAnalysisListener;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceToken;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.util.OffsetPair;
import oracle.javatools.parser.java.v2.write.SourcePreferences;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * A compilation unit. The file owns the token array and the text buffer,
 * the parse and compile errors, the compiler bindings of its nodes and the
 * open transaction. Its single child is the invisible {@link RootSym}.
 */
public class FileSym extends TreeSym implements SourceFile
{
  /** Whether this file was parsed with the light parser (no statements). */
  public boolean isLightSourceFile;
  /** Container of the parse errors (ErrorSym children). */
  public TreeSym parseErrors;
  /** Change id of the text buffer at parse time, -1 for a new file. */
  public int bufferChangeId;
  /** Factory creating nodes for this file. */
  public final SymFactory factory;

  private TokenArray tokenArray;
  private TextBuffer textBuffer;
  private JdkVersion jdkVersion;
  private JavaProvider provider;
  private SourcePreferences preferences;
  private Collection<String> possibleTypes = Collections.emptyList();
  /** The open transaction, or null. */
  private SymTransaction transaction;
  /** Token index, built on demand. */
  private SymIndex symIndex;
  /** Compiler for lazy resolution, created on demand. */
  private CompilerDriver compiler;
  /** The compiler of the full compilation in progress, or null. */
  private CompilerDriver compilation;
  private final List<SourceError> compileErrors = new ArrayList<SourceError>();
  /** Compiler (4..20) and cache (21..23) bindings of the nodes of this file, by binding type. */
  @SuppressWarnings("unchecked")
  private final Map<Sym, NodeBinding>[] nodeBindings = new Map[24];

  public FileSym()
  {
    symFile = this;
    factory = new SymFactory(this);
    parseErrors = (TreeSym) SymFactory.createNode(this, 93);
    parseErrors.symParent = this;
  }

  // ==== TOKENS AND TEXT ==========================================================

  public TokenArray getTokenArray()
  {
    return tokenArray;
  }

  public synchronized void setTokenArray(TokenArray tokenArray)
  {
    this.tokenArray = tokenArray;
    symIndex = null;
  }

  /**
   * The text buffer; while a transaction is open, the transaction's copy.
   */
  @Override
  public TextBuffer getTextBuffer()
  {
    SymTransaction trans = transaction;
    if (trans != null)
    {
      TextBuffer copy = trans.getTextBuffer();
      if (copy != null)
        return copy;
    }
    return textBuffer;
  }

  /**
   * Set the text buffer this file was parsed from.
   */
  public void pinTextBuffer(TextBuffer buffer)
  {
    this.textBuffer = buffer;
  }

  /** Tokens from start to end index, optionally only those of one value. */
  public List<SourceToken> getTokens(int start, int end, Short value)
  {
    List<SourceToken> tokens = new ArrayList<SourceToken>();
    TokenArray array = getTokenArray();
    if (array == null)
      return tokens;
    int last = Math.min(end, array.tokenCount - 1);
    for (int i = start; i <= last; i++)
    {
      if (value == null || array.tokenValues[i] == value.shortValue())
        tokens.add(new Token(array, i));
    }
    return tokens;
  }

  /** First token of a value from start to end index, or null. */
  public SourceToken getFirstToken(int start, int end, short value)
  {
    TokenArray array = getTokenArray();
    if (array == null)
      return null;
    int last = Math.min(end, array.tokenCount - 1);
    for (int i = start; i <= last; i++)
    {
      if (array.tokenValues[i] == value)
        return new Token(array, i);
    }
    return null;
  }

  /** Last token of a value from start to end index, or null. */
  public SourceToken getLastToken(int start, int end, short value)
  {
    TokenArray array = getTokenArray();
    if (array == null)
      return null;
    for (int i = Math.min(end, array.tokenCount - 1); i >= start; i--)
    {
      if (array.tokenValues[i] == value)
        return new Token(array, i);
    }
    return null;
  }

  @Override
  public JdkVersion getJdkVersion()
  {
    if (jdkVersion != null)
      return jdkVersion;
    return JavaParser.getJdkVersion();
  }

  public void setJdkVersion(JdkVersion jdkVersion)
  {
    this.jdkVersion = jdkVersion;
  }

  /** Names that the parser saw used as types. */
  public void setPossibleTypes(Collection<String> possibleTypes)
  {
    this.possibleTypes = possibleTypes;
  }

  @Override
  public boolean isExpired()
  {
    TextBuffer buffer = textBuffer;
    return buffer != null && bufferChangeId != -1 && bufferChangeId != buffer.getChangeId();
  }

  // ==== STRUCTURE ==========================================================

  public RootSym getRoot()
  {
    return (RootSym) getChild((byte) 92);
  }

  @Override
  public List<SourceImport> getSourceImports()
  {
    RootSym root = getRoot();
    if (root == null)
      return Collections.emptyList();
    return root.getSourceImports();
  }

  @Override
  public SourcePackage getSourcePackage()
  {
    RootSym root = getRoot();
    if (root == null)
      return null;
    return (SourcePackage) root.getChild((byte) 21);
  }

  @Override
  public String getPackageName()
  {
    SourcePackage sourcePackage = getSourcePackage();
    if (sourcePackage == null)
      return "";
    return sourcePackage.getName();
  }

  @Override
  public JavaPackage getPackage()
  {
    JavaProvider javaProvider = getProvider();
    if (javaProvider == null)
      return null;
    return javaProvider.getPackage(getPackageName());
  }

  @Override
  public List<SourceClass> getSourceClasses()
  {
    RootSym root = getRoot();
    if (root == null)
      return Collections.emptyList();
    return root.getSourceClasses();
  }

  @Override
  public Collection<JavaClass> getClasses()
  {
    return new ArrayList<JavaClass>(getSourceClasses());
  }

  @Override
  public JavaClass getClass(String name)
  {
    for (SourceClass sourceClass : getSourceClasses())
    {
      if (sourceClass.getName().equals(name))
        return sourceClass;
    }
    return null;
  }

  /**
   * The public top-level class, else the first top-level class.
   */
  @Override
  public JavaClass getPrimaryClass()
  {
    List<SourceClass> classes = getSourceClasses();
    for (SourceClass sourceClass : classes)
    {
      if (sourceClass.isPublic())
        return sourceClass;
    }
    return classes.isEmpty() ? null : classes.get(0);
  }

  @Override
  public JavaModule getModule()
  {
    RootSym root = getRoot();
    if (root == null)
      return null;
    return (ModuleSym) root.getChild((byte) 32);
  }

  /** No URL is known for a file parsed from a text buffer. */
  @Override
  public URL getURL()
  {
    return null;
  }

  /** A package declaration without any type declaration. */
  @Override
  public boolean isPackageInfoFile()
  {
    return getSourcePackage() != null && getSourceClasses().isEmpty() && getModule() == null;
  }

  @Override
  public int getElementKind()
  {
    return 6;
  }

  @Override
  public SourceFile getSourceElement()
  {
    return getOwningSourceFile();
  }

  /** The children are those of the invisible root. */
  @Override
  public List<SourceElement> getChildren()
  {
    RootSym root = getRoot();
    if (root == null)
      return super.getChildren();
    return root.getChildren();
  }

  @Override
  protected <T extends SourceElement> List<T> getChildrenList(int mask, Sym include)
  {
    RootSym root = getRoot();
    if (root == null)
      return super.getChildrenList(mask, include);
    return root.getChildrenList(mask, include);
  }

  @Override
  public int getChildCount(int mask)
  {
    RootSym root = getRoot();
    if (root == null)
      return super.getChildCount(mask);
    return root.getChildCount(mask);
  }

  /** Elements added to the file go to its root. */
  @Override
  protected void add(Sym child, byte filter)
  {
    RootSym root = getRoot();
    if (root != null && child.symKind != 92)
    {
      root.add(child, filter);
      return;
    }
    super.add(child, filter);
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 92)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  @Override
  public void buildSelf()
  {
    super.buildSelf();
    // the parser collects the errors in the syntax data of the error container
    if (parseErrors.symData != null)
      parseErrors.buildSelf();
    synchronized (this)
    {
      symIndex = null;
    }
  }

  @Override
  public SourceElement getElementAt(int offset)
  {
    return getElementAt(offset, null);
  }

  @Override
  public SourceElement getElementAt(int offset, EnumSet<ElementAtMask> mask)
  {
    SymIndex index;
    synchronized (this)
    {
      if (symIndex == null)
        symIndex = new SymIndex(this);
      index = symIndex;
    }
    return index.getSymAt(offset, mask);
  }

  // ==== ERRORS ==========================================================

  @Override
  public List<SourceError> getParseErrors()
  {
    return parseErrors.getChildrenList(8);
  }

  @Override
  public boolean hasParseErrors()
  {
    return !getParseErrors().isEmpty();
  }

  /** The errors of the last compilation; the compiler adds to this list. */
  public List<SourceError> getCompileErrors()
  {
    return compileErrors;
  }

  // ==== COMPILER ==========================================================

  @Override
  public JavaProvider getProvider()
  {
    return provider;
  }

  @Override
  public void setProvider(JavaProvider provider)
  {
    synchronized (this)
    {
      if (this.provider == provider)
        return;
      this.provider = provider;
      compiler = null;
    }
    clearCompiledInfo();
  }

  /**
   * The compiler used for resolution: the one of the full compilation in
   * progress, else the file's own; null without a provider.
   */
  public synchronized CompilerDriver getCompiler()
  {
    if (compilation != null)
      return compilation;
    if (compiler == null && provider != null)
      compiler = new CompilerDriver(provider, getJdkVersion(), false, this);
    return compiler;
  }

  /**
   * A new compiler for a full compilation of this file, with the
   * flow analysis errors listening. The compiled information is cleared first.
   */
  public CompilerDriver createCompiler()
  {
    JavaProvider javaProvider = getProvider();
    if (javaProvider == null)
      return null;
    clearCompiledInfo();
    CompilerDriver driver = new CompilerDriver(javaProvider, getJdkVersion(), false, this);
    driver.setSkipCompilations(false);
    List<FlowAnalysisListener> listeners = new ArrayList<FlowAnalysisListener>();
    listeners.add(new FlowAnalysisErrors(driver));
    driver.startFlowAnalysis(listeners);
    return driver;
  }

  /**
   * Imports are resolved through their own bindings, so there is nothing
   * to load before a resolution.
   */
  public void installImportCache(CompilerDriver driver)
  {
  }

  /** Counterpart of {@link #installImportCache}. */
  public void releaseImportCache(CompilerDriver driver)
  {
  }

  public boolean hasBeenCanceled(CompilerDriver driver)
  {
    return driver.isCanceled();
  }

  /** Is a full compilation of this file running? */
  public boolean inCompilation()
  {
    return compilation != null;
  }

  @Override
  protected JavaElement compileImpl(CompilerDriver driver)
  {
    compilation = driver;
    try
    {
      return super.compileImpl(driver);
    }
    finally
    {
      driver.endFlowAnalysis();
      compilation = null;
    }
  }

  /**
   * Drop the compiler and cache bindings of all nodes and the compile errors.
   */
  @Override
  public void clearCompiledInfo()
  {
    synchronized (nodeBindings)
    {
      for (int i = 5; i < nodeBindings.length; i++)
        nodeBindings[i] = null;
    }
    synchronized (compileErrors)
    {
      compileErrors.clear();
    }
  }

  NodeBinding getCompilerBinding(Sym sym, int bindingType)
  {
    return getNodeBinding(sym, bindingType);
  }

  void setCompilerBinding(Sym sym, NodeBinding binding)
  {
    setNodeBinding(sym, binding);
  }

  void clearCompilerBinding(Sym sym, int bindingType)
  {
    clearNodeBinding(sym, bindingType);
  }

  NodeBinding getCacheBinding(Sym sym, int bindingType)
  {
    return getNodeBinding(sym, bindingType);
  }

  void setCacheBinding(Sym sym, NodeBinding binding)
  {
    setNodeBinding(sym, binding);
  }

  void clearCacheBinding(Sym sym, int bindingType)
  {
    clearNodeBinding(sym, bindingType);
  }

  private NodeBinding getNodeBinding(Sym sym, int bindingType)
  {
    synchronized (nodeBindings)
    {
      Map<Sym, NodeBinding> map = nodeBindings[bindingType];
      return map != null ? map.get(sym) : null;
    }
  }

  private void setNodeBinding(Sym sym, NodeBinding binding)
  {
    int bindingType = binding.getBindingType();
    synchronized (nodeBindings)
    {
      Map<Sym, NodeBinding> map = nodeBindings[bindingType];
      if (map == null)
      {
        map = new IdentityHashMap<Sym, NodeBinding>();
        nodeBindings[bindingType] = map;
      }
      map.put(sym, binding);
    }
  }

  private void clearNodeBinding(Sym sym, int bindingType)
  {
    synchronized (nodeBindings)
    {
      Map<Sym, NodeBinding> map = nodeBindings[bindingType];
      if (map != null)
        map.remove(sym);
    }
  }

  // ==== FACTORY AND PREFERENCES ==========================================================

  @Override
  public SourceFactory getFactory()
  {
    return factory;
  }

  public SymFactory getSymFactory()
  {
    return factory;
  }

  public synchronized SourcePreferences getPreferences()
  {
    if (preferences == null)
      preferences = new SourcePreferences();
    return preferences;
  }

  // ==== TRANSACTIONS ==========================================================

  @Override
  public SourceTransaction beginTransaction()
  {
    SymTransaction trans = new SymTransaction(this, textBuffer);
    // begin waits for the write lock of the buffer
    trans.begin();
    synchronized (this)
    {
      transaction = trans;
    }
    return trans;
  }

  public SourceTransaction getTransaction()
  {
    return transaction;
  }

  public SymTransaction getTransactionSym()
  {
    return transaction;
  }

  /** The transaction is closing: it is no longer the current one. */
  synchronized void releaseTransaction()
  {
    transaction = null;
  }

  /** The transaction is closed, or could not begin. */
  synchronized void closeTransaction()
  {
    transaction = null;
  }

  /**
   * A transaction was committed; the text buffer now holds its edits.
   */
  void notify(SymTransaction trans)
  {
    TextBuffer buffer = textBuffer;
    if (buffer != null)
      bufferChangeId = buffer.getChangeId();
  }

  @Override
  public UndoableEdit editInTransaction(Function<SourceTransaction, Boolean> edit)
  {
    return SymTransaction.editInAutoTransaction(this, edit);
  }

  @Override
  public <E extends Exception> UndoableEdit editInTransactionEx(FunctionEx<SourceTransaction, Boolean, E> edit)
    throws E
  {
    return SymTransaction.editInAutoTransactionEx(this, edit);
  }

  /** No automatic savepoint while set (during a savepoint and an isolated parse). */
  public final boolean flag_noAutoSavepoint()
  {
    return testSymFlag((byte) 0x80);
  }

  /**
   * Bring the tokens and the token indexes of the nodes back in line with
   * the text, after the text was written or rolled back: the text is parsed
   * again and each node takes the tokens of its counterpart.
   */
  void adjustOffsets()
  {
    TextBuffer buffer = getTextBuffer();
    FileSym parsed = parseText(buffer.getString(0, buffer.getLength()));
    setTokenArray(parsed.getTokenArray());
    // no mapping left over from an earlier pass may steer the adjustment
    clearFormatInfo();
    adjustSelf(parsed);
    clearFormatInfo();
  }

  /**
   * Parse a text at the level of this file into a file of its own.
   */
  FileSym parseText(String text)
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    ParserDriver parser = new ParserDriver();
    parser.setTextBuffer(buffer);
    return (FileSym) parser.parse(getJdkVersion(), isLightSourceFile);
  }

  // ==== FORMATTING ==========================================================

  /**
   * Reformat a subtree inside the open transaction: its tokens get their
   * formatted text.
   */
  void reformatSubtree(Sym sym, int formatMask)
  {
    SymTransaction transaction = verifyTransaction();
    transaction.symBeingFormatted = sym;
    try
    {
      reformatTokens(transaction, sym.symStart, sym.symEnd);
    }
    finally
    {
      transaction.symBeingFormatted = null;
    }
  }

  /**
   * Reformat the text between two offsets inside the open transaction: the
   * tokens the offsets touch get their formatted text.
   * @return the region, its toIndices the formatted tokens in the new
   * token array; null if the offsets hold no token
   */
  public FormatRegion reformatRegion(int startOffset, int endOffset)
  {
    SymTransaction transaction = verifyTransaction();
    TokenArray tokens = getTokenArray();
    // the last token is the end of the file
    int first = 0;
    while (first < tokens.tokenCount - 1 && tokens.tokenEnds[first] <= startOffset)
      first++;
    int last = tokens.tokenCount - 2;
    while (last >= 0 && tokens.tokenStarts[last] >= endOffset)
      last--;
    if (first > last)
      return null;
    transaction.regionBeingFormatted = new int[] { startOffset, endOffset };
    try
    {
      return reformatTokens(transaction, first, last);
    }
    finally
    {
      transaction.regionBeingFormatted = null;
    }
  }

  /**
   * Give tokens their formatted text, by a format operation of its own at a
   * savepoint. When the first token starts a line, the region reaches back
   * to the token before, so that the line gets its formatted indent.
   * @return the region, or null if it could not be formatted
   */
  private FormatRegion reformatTokens(SymTransaction transaction, int first, int last)
  {
    TokenArray tokens = getTokenArray();
    if (first > 0)
    {
      TextBuffer buffer = getTextBuffer();
      int start = tokens.tokenEnds[first - 1];
      String space = buffer.getString(start, tokens.tokenStarts[first] - start);
      if (space.indexOf('\n') >= 0 || space.indexOf('\r') >= 0)
        first--;
    }
    FormatRegion region = new FormatRegion(OffsetPair.createFromStartAndEnd(first, last), null);
    SymOperation op = transaction.newOperation((byte) 7);
    op.setFormatRegion(region);
    op.buildSelf();
    transaction.savepoint();
    return region.toIndices != null ? region : null;
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }

  /**
   * A token of the token array.
   */
  private static final class Token implements SourceToken
  {
    private final short value;
    private final int start;
    private final int end;

    Token(TokenArray array, int index)
    {
      value = array.tokenValues[index];
      start = array.tokenStarts[index];
      end = array.tokenEnds[index];
    }

    @Override
    public short getTokenValue()
    {
      return value;
    }

    @Override
    public int getTokenStart()
    {
      return start;
    }

    @Override
    public int getTokenEnd()
    {
      return end;
    }
  }
}
