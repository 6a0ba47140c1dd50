package oracle.javatools.parser.java.v2.internal.parser;

import java.util.HashSet;
import java.util.Stack;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.ErrorSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.PlaceholderSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymFactory;
import oracle.javatools.parser.java.v2.internal.symbol.WhitespaceSym;

/**
 *  Contains internal functions used during parsing: node creation/pushing/popping, etc.
 **/
abstract class ParserLayer1b extends ParserLayer1a
{
  Sym  stackTop;
  Sym[] stack;
  Sym  lastPop;         // Set by pop() and synthetic_node(), cleared by push() and repush().
  Sym  stackRoot;
  WhitespaceSym lastWhitespace;
  SyntaxData errorData;
  HashSet<String> possibleTypes;
  short stackHeight;
  // These are always set to the index of the last built token.  This happens where skipToken()
  // is called.
  int lastTokenIndex;
  int errorCount;
  int lastErrorIndex;

  void initializeParserState(FileSym symFile)
  {
    stackTop = null;
    stack = new Sym[4];
    stackHeight = 0;
    if(symFile == null)
      symFile = SymFactory.createFile();
    this.symFile = symFile;
    symFile.symStart = 0;
    symFile.symData = new SyntaxData();
    symFile.setTokenArray(tokenArray);
    symFile.setJdkVersion(jdkVersion);

    errorData = new SyntaxData();
    errorData.flag_repushed=true;
    symFile.parseErrors.treeChildren = Sym.EMPTY_ARRAY;
    symFile.parseErrors.symData=errorData;

    if (this.textBuffer instanceof TextBuffer)
      symFile.bufferChangeId = ((TextBuffer) this.textBuffer).getChangeId();

    possibleTypes = new HashSet<String>();

    errorCount=0;
    lastErrorIndex=-1;

    lastWhitespace=null;
    skipToken();
    // root node of the file
    node((byte) 92);
    stackRoot = stackTop;
    stackRoot.symParent = symFile;
  }

  ///////////////////////////////////
  //
  // Routines to create names, build values.
  // Includes:
  //    simple_name()
  //    expr_name()
  // Produces:
  //    NameSym
  //
  ///////////////////////////////////

  /**
   * This is used to build the name for a declaration - Annotation, Class, Field, Method .
   * Assumption: [curToken] indicates the beginning token of the name.
   * Returns: [lastPop] -> NameSym;
   **/
  final void simple_name()
  {
    // 4 is the identifier token, 20 the name node
    if (curToken == 4)
    {
      node((byte) 20);
      skipToken();
      NameSym nameSym = (NameSym) this.stackTop;
      nameSym.nameString = get_name_value();
      pop();
    }
    else if (kw(curToken))
    {
      node((byte) 20);

      switch (curToken)
      {
      // these keywords are taken as names without an error
      case 133:
      case 136:
      case 141:
        break;

      default:
        if (!primitive(curToken))
        {
          errorExpecting((short) 4);
        }
        break;
      }
      NameSym nameSym =(NameSym) this.stackTop;
      nameSym.nameString = KW_words[curToken - 96];
      skipToken();
      pop();
    }
    else
      errorExpecting((short) 4);
  }

  /**
   * This is used only to parse entries in the A.B.C.D expr_name chain.
   * Produces: Returns the built name; lastPop is left unchanged.
   **/
  final Sym expr_name()
  {
    Sym saveLastPop = lastPop;
    try
    {
      node((byte) 20);
      skipToken();
      NameSym nameSym = (NameSym) this.stackTop;
      SyntaxData exprNameSymData = nameSym.symData;
      exprNameSymData.flag_noProcess = true;
      nameSym.nameString= get_name_value();
      pop();
      return nameSym;
    }
    finally
    {
      lastPop = saveLastPop;
    }
  }

  /**
   * Builds an empty name without consuming a token.
   * Produces: Returns the built name; lastPop is left unchanged.
   **/
  final Sym dummy_name()
  {
    Sym saveLastPop = lastPop;
    try
    {
      node((byte) 20);
      NameSym nameSym = (NameSym) this.stackTop;
      SyntaxData exprNameSymData = nameSym.symData;
      exprNameSymData.flag_noProcess = true;
      nameSym.nameString = "";
      pop();
      return nameSym;
    }
    finally
    {
      lastPop = saveLastPop;
    }
  }

  /**
   * Builds a dotted name.  On JDK 8 and above the name ends before a '.' that is
   * followed by token 79.  A '.' not followed by an identifier adds only the dot.
   * Returns: a lastPop that signifies the name include all parts.
   **/
  final Sym qualified_name()
  {
    node((byte) 20);
    nextToken((short) 4);
    String nameText;
    // 43 is the '.' token
    if (curToken == 43)
    {
      StringBuilder str = new StringBuilder(get_name_value());
      while ((curToken != 43 || lookaheadToken() != 79 || !jdkVersion.isJdk8OrAbove()) && optionalToken((short) 43))
      {
        boolean hasIdentifier = curToken == 4;
        nextToken((short) 4);
        str.append('.');
        if (hasIdentifier) {
          str.append(get_name_value());
        }
      }
      nameText = str.toString();
    }
    else
      nameText = get_name_value();
    NameSym nameSym = (NameSym)this.stackTop;
    nameSym.nameString= nameText;
    pop();
    return lastPop;
  }

  /**
   * Similar to qualified_name, but the name only continues while a '.' is
   * followed by an identifier.
   **/
  final void expr_qualified_name()
  {
    node((byte) 20);
    nextToken((short) 4);
    String nameText = get_name_value();
    while (curToken == 43 && lookaheadToken() == 4)
    {
      nextToken((short) 43);
      nextToken((short) 4);
      nameText += '.' + get_name_value();
    }
    NameSym nameSym = (NameSym) this.stackTop;
    nameSym.nameString = nameText;
    pop();
  }

  /**
   * This is used to build the name for an import - Import .
   **/
  final void import_qualified_name()
  {
    node((byte) 20);
    nextToken((short) 4);
    String nameText;
    if (curToken == 43)
    {
      StringBuilder str = new StringBuilder(get_name_value());
      while ( optionalToken((short) 43))
      {
        // on-demand import: '.*'
        if (curToken == 63)
        {
          skipToken();
          str.append(".*");
          continue;
        }
        nextToken((short) 4);
        str.append('.');
        str.append(get_name_value());
      }
      nameText = str.toString();
    }
    else
      nameText = get_name_value();
    NameSym nameSym = (NameSym)this.stackTop;
    nameSym.nameString= nameText;
    pop();
  }

  final void synthetic_name(String name)
  {
    synthetic_node((byte) 20);
    NameSym nameSym = (NameSym) this.lastPop;
    nameSym.nameString= name;
    nameSym.buildSelf();
  }

  protected String getTokenValue(int tokenIndex)
  {
    int start = this.tokenArray.tokenStarts[tokenIndex];
    int end = this.tokenArray.tokenEnds[tokenIndex];
    int length = end - start;

    if (length > 0)
      return this.textBuffer.getString(start, length);
    return "";
  }

  private String get_name_value()
  {
    return getTokenValue(this.lastTokenIndex);
  }

  // Stores the text of the whitespace token on top of the stack.
  private void set_whitespace_value()
  {
    WhitespaceSym ws =(WhitespaceSym) this.stackTop;
    int index = ws.symStart;
    int start = this.tokenArray.tokenStarts[index];
    int end = this.tokenArray.tokenEnds[index];
    int length = end - start;
    if (length > 0)
      ws.tokenText = this.textBuffer.getString(start, length);
  }

  final WhitespaceSym getPrecedingWhitespace(Sym termSym)
  {
    SyntaxData symData=termSym.symData;
    if (symData != null)
      return symData.precedingWhitespace;
    return null;
  }

  final void setPrecedingWhitespace(Sym termSym, WhitespaceSym tok)
  {
    SyntaxData symData=termSym.symData;
    if (symData != null)
      symData.precedingWhitespace=tok;
    else
      internalError();
  }

  // Attaches the chain of preceding whitespace to node, oldest first.
  final void attachWhitespaceChain(WhitespaceSym commentSym, Sym node)
  {
    if (node == null)
      internalError();
    WhitespaceSym currentCommentSym = commentSym;
    Stack<WhitespaceSym> commentSyms = new Stack<WhitespaceSym>();
    while (currentCommentSym != null && currentCommentSym.symData != null)
    {
      commentSyms.push(currentCommentSym);
      currentCommentSym = getPrecedingWhitespace(currentCommentSym);
    }
    while (!commentSyms.empty())
    {
      currentCommentSym = commentSyms.pop();
      currentCommentSym.symParent = node;
      if (currentCommentSym.symStart < node.symStart)
        node.symStart = currentCommentSym.symStart;
      processNode(currentCommentSym);
    }
  }

  // Attaches the whitespace chain to the outermost ancestor of node that does not
  // start before the whitespace, stopping below the file root.
  final void handleWhitespace(WhitespaceSym commentSym, Sym node)
  {
    Sym parentNode;

    parentNode = node;
    while (parentNode.symParent != null && 
           parentNode.symParent.symKind != 92 &&
           commentSym.symStart <= parentNode.symParent.symStart)
      parentNode = parentNode.symParent;
    parentNode = (parentNode.symParent != null)?parentNode.symParent:parentNode;
    attachWhitespaceChain(commentSym, parentNode);
  }

  private void handleOneWhitespaceToken()
  {
    // token 6 is plain whitespace, anything else here is a comment
    boolean blockComment = (curToken != 6);

    if (blockComment)
      node((byte) 89);
    else
      node((byte) 91);
    SyntaxData whitespaceData = this.stackTop.symData;
    whitespaceData.flag_noProcess = true;
    WhitespaceSym wsSym = (WhitespaceSym) this.stackTop;
    wsSym.tokenValue = curToken;
    // Set a flag indicate a comment preceded by at least one linebreak.

    if (blockComment && newlineCount > 0)
      wsSym.symFlags |= 0x40;
    int commentEnd = lexer.getEndOffset();
    super.skipToken();

    // Another flag for a comment followed by at least one linebreak,
    // and one for a comment followed by a space on its line.
    if (blockComment && newlineCount > 0)
      wsSym.symFlags |= 0xffffff80;
    else if (blockComment && lexer.getStartOffset() > commentEnd)
      wsSym.symFlags |= 0x20;

    set_whitespace_value();
    pop();
    wsSym.symEnd = wsSym.symStart;
    if (this.lastWhitespace != null)
      setPrecedingWhitespace(wsSym, lastWhitespace);
    this.lastWhitespace=wsSym;
  }

  // Adds a blank-line node for each newline beyond the first.
  private void saveBlanklines()
  {
    while (newlineCount > 1)
    {
      node((byte) 90);
      WhitespaceSym lexicalSym = (WhitespaceSym) this.stackTop;
      SyntaxData blankLineData = this.stackTop.symData;
      blankLineData.flag_noProcess = true;
      pop();
      lexicalSym.symEnd = lexicalSym.symStart;
      if (this.lastWhitespace != null)
        setPrecedingWhitespace(lexicalSym, lastWhitespace);
      lastWhitespace=lexicalSym;
      newlineCount--;
    }
  }

  @Override
  final void skipToken()
  {
    int whitespaceCount = 0;
    handleLastWhitespace();

    this.lastTokenIndex = this.lexer.getTokenIndex();
    if (this.lastTokenIndex == -1)
      this.lastTokenIndex = 0;
    super.skipToken();
    while (true)
    {
      switch (curToken)
      {
      // whitespace and comment tokens
      case 6:
      case 24:
      case 25:
      case 26:
        saveBlanklines();
        handleOneWhitespaceToken();
        whitespaceCount++;
        break;

      default:
        saveBlanklines();
        return;
      }
    }
  }

  final void handleLastWhitespace()
  {
    if (lastWhitespace != null)
    {
      if (lastWhitespace.symParent == stackTop || stackTop.symStart < lastWhitespace.symStart)
        attachWhitespaceChain(lastWhitespace, stackTop);
      else
        handleWhitespace(this.lastWhitespace, this.stackTop);
      lastWhitespace=null;
    }
  }

  /**
   * node(type) -- creates a node of the given kind and pushes it.
   **/
  final void node(byte type)
  {
    if (flag_frozenlexer)
      internalError();
    Sym n =
      oracle.javatools.parser.java.v2.internal.symbol.SymFactory.createNode(symFile, type);
    n.symKind = type;
    if (this.flag_setnew)
      n.symFormat |= 2;
    push(n);
  }

  /**
   * push(sym) -- pushes a node without syntax data onto the stack.
   **/
  final void push(Sym n)
  {
    if (this.stack.length == stackHeight)
    {
      Sym[] newstack = new Sym[this.stack.length * 2];
      System.arraycopy(this.stack, 0, newstack, 0, this.stack.length);
      this.stack = newstack;
    }
    if (n.symData != null)
      internalError();
    SyntaxData data = new SyntaxData();

    n.symParent = this.stackTop;
    n.symStart = this.lexer.getTokenIndex();
    n.symData = data;
    data.stackDepth = this.stackHeight;
    this.lastPop = null;
    this.stack[this.stackHeight++] = n;
    this.stackTop = n;
  }

  final void pop()
  {
    if (this.stackTop != this.stack[this.stackHeight - 1])
      internalError();
    SyntaxData data = this.stackTop.symData;
    if (data == null)
      internalError();
    if (data.stackDepth != this.stackHeight - 1)
      internalError();
    this.lastPop = this.stackTop;
    if (this.stackHeight == 0)
      internalError();
    this.stack[--this.stackHeight] = null;
    if (this.stackHeight == 0)
      this.stackTop = null;
    else
      this.stackTop=this.stack[this.stackHeight - 1];
    // Empty nodes are dropped, except blank lines and the file root.
    boolean isFetched = (this.lexer.getTokenIndex() == lastPop.symStart && lastPop.symKind != 90);
    if (!isFetched || (lastPop.symKind == 92))
    {
      lastPop.symEnd = this.lastTokenIndex;
      if (data.flag_noProcess==false)
        processNode(lastPop);
    }
    else
    {
      lastPop=null;
    }
  }

  /**
   * Pushes an existing node again.  It is marked as repushed, so it is not
   * added to its parent's children when processed.
   **/
  final void repush(Sym n)
  {
    if (this.stack.length == stackHeight)
    {
      Sym[] newstack = new Sym[this.stack.length * 2];
      System.arraycopy(this.stack, 0, newstack, 0, this.stack.length);
      this.stack = newstack;
    }
    if (n.symData != null)
      internalError();
    SyntaxData data = new SyntaxData();

    n.symData=data;
    data.stackDepth = this.stackHeight;
    data.flag_repushed=true;
    this.lastPop = null;
    this.stack[this.stackHeight++] = n;
    this.stackTop = n;
  }

  /**
   * Builds the node, drops its syntax data and adds it to its parent's children
   * unless it was repushed.
   *  @param node the node that was/is just on the top of stack.
   **/
  final void processNode(Sym node)
  {
    try
    {
      SyntaxData sd = node.symData;
      boolean flag_repushed = false;
      if (sd != null)
        flag_repushed = sd.flag_repushed;
      node.buildSelf();
      node.symData=null;
      Sym parent = node.symParent;
      if (parent != null &&
          flag_repushed == false && node.symKind !=0)
      {   
        SyntaxData pd = parent.symData;
        pd.addKid(node);
      }
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
      error(27);
    }
    catch (IndexOutOfBoundsException e)
    {
      e.printStackTrace();
      error(27);
    }
    catch (ClassCastException e)
    {
      e.printStackTrace();
      error(27);
    }
  }

  // Creates an empty node as a child of the top of stack without pushing it,
  // and makes it lastPop.
  final void synthetic_node(byte type)
  {
    if (flag_frozenlexer)
      internalError();
    Sym n =oracle.javatools.parser.java.v2.internal.symbol.SymFactory.createNode(symFile, type);
    n.symKind = type;
    if (this.flag_setnew)
      n.symFormat |= 2;
    n.symParent = this.stackTop;
    n.symStart = this.lexer.getTokenIndex();
    SyntaxData data = this.stackTop.symData;
    if (data == null)
      internalError();
    if (data.stackDepth != this.stackHeight - 1)
      internalError();
    n.symEnd=n.symStart;

    Sym parent = this.stackTop;
    if (parent!=null)
      {
      SyntaxData pd = parent.symData;
      pd.addKid(n);
      }
    this.lastPop = n;
  }

  final void swapChildren(Sym s1, Sym s2)
  {
    SyntaxData data1 = s1.symData;
    SyntaxData data2 = s2.symData;
    if (data1 == null || data2 == null)
      internalError();
    Sym[] tmpkids = data1.kids;
    int tmpcount = data1.kidCount;
    data1.kids = data2.kids;
    data1.kidCount = data2.kidCount;
    data2.kids = tmpkids;
    data2.kidCount = tmpcount;

    for(int i=0;i<data1.kidCount;i++)
      ((Sym)data1.kids[i]).symParent = s1;
    for(int i=0;i<data2.kidCount;i++)
      ((Sym)data2.kids[i]).symParent = s2;
  }

  @Override
  void notImplementedYet(String component)
  { error(3, new String[]{component});
  }

  @Override
  void internalError()
  { String amsg = error2message(2);
    error(2, null);
    panic(amsg);
  }

  @Override
  void error(int err)
  {
    switch (err)
    {
      case 16:
      case 20:
      {
        // the message names the kind of the owning type
        ClassSym classSym;
        if (stackTop instanceof ClassSym)
          classSym = (ClassSym) stackTop;
        else
          classSym = stackTop.getOwningClassSym();
        if (classSym != null)
        {
          int typeKind = classSym.getTypeKind();
          ErrorSym errSym = error(err, new String[]{TY_words[typeKind]});
          if (errSym != null)
            errSym.errorIntData0 = typeKind;
        }
        else
          error(err, null);
        break;
      }
      case 29:
      {
        String tstring = tokenToString(curToken);
        error(29, new String[]{tstring});
        break;
      }
      default:
      {
        error(err, null);
        break;
      }
    }
  }

  // All error messages go through this.
  ErrorSym error(int err, String[] objs)
  {
    return error(err, objs, this.curToken, this.lexer.getTokenIndex());
  }

  // All error messages go through this.
  // While parsing, errors must at some point be associated with a particular token.
  // Note that this method has to accept a specific error index that is preceding or
  // following the current token index.
  // At most 32 errors are recorded, and only one per token index in a row.
  ErrorSym error(int err, String[] objs, short errorToken, int errorTokenIndex)
  {
    if (flag_frozenlexer && err != 2)
      internalError();
    if (errorCount++ < 32 && lastErrorIndex != errorTokenIndex)
    {
      ErrorSym errSym =(ErrorSym) oracle.javatools.parser.java.v2.internal.symbol.SymFactory.createNode(symFile, (byte) 8);
      errSym.symParent = this.symFile.parseErrors;
      errSym.symFile = symFile;
      errSym.symKind = 8;
      errSym.symStart = errorTokenIndex;
      errSym.symEnd = errorTokenIndex;  // Purposely the same, since there is no associate token necessarily.
      errSym.errorCode = (short) err;
      errSym.errorToken = errorToken;

      //Extract the information only for literal errors.
      if (objs != null && objs.length == 2 && (err >= 4) && (err < 12))
      {
        try
        {
          errSym.setStartOffset(Integer.decode(objs[0]));
          errSym.setEndOffset(Integer.decode(objs[1]));
        }
        catch (NumberFormatException e)
        {
          assert false : "Invalid offset for literal error";
          errSym.setStartOffset(-1) ;
          errSym.setEndOffset(-1);
        }
      }
      else
      {
        errSym.setErrorMessageArguments(objs);
      }
      
      Sym helpNode = stackTop;
      // Skip placeholders and error nodes on the stack.
      while (helpNode != null && (helpNode instanceof PlaceholderSym || helpNode.symKind == 93 ))
        helpNode = helpNode.symParent;
      byte symKind = (helpNode != null) ? helpNode.symKind : 0;
      if ((1 <= symKind) && symKind < 92)
      {
        String prefix = symbolToString(symKind);
        if (prefix.trim().length() > 0)
          errSym.setErrorMessagePrefix(prefix + ": ");
      }
      errSym.buildSelf();
      errorData.addKid(errSym);
      lastErrorIndex = errorTokenIndex;
      return errSym;
    }
    else
    {
      return null;
    }
  }

  @Override
  void errorExpecting(short t)
  { ErrorSym errSym = this.error(14, new String[]{tokenToString(t)});
    if (errSym != null)
      errSym.errorIntData0 = t;
  }

  @Override
  void errorExpecting(short t1, short t2)
  { ErrorSym errSym = this.error(15, new String[]{tokenToString(t1), tokenToString(t2)});
    if (errSym != null)
    {
      if (t2 < t1)
      {
        short xt = t1;
        t1 = t2;
        t2 = xt;
      }
      errSym.errorIntData0 = t1;
      errSym.errorIntData1 = t2;
    }
  }

  void errorExpecting(String word)
  { ErrorSym errSym = this.error(14, new String[]{word});
    if (errSym != null)
      errSym.errorRefData = new Object[]{word};
  }

  private static String symbolToString(byte type)
  {
    String raw = SRC_words[type - 1];
    if (raw.length() == 0)
      return raw;
    char initialChar = raw.charAt(0);
    if (!Character.isLetter(initialChar))
      return raw;
    initialChar = Character.toUpperCase(initialChar);
    return initialChar + raw.substring(1);
  }

  protected static String tokenToString(short t)
  {
    // operators
    if (32 <= t && t < 83)
      return OP_words[t - 32];
    // keywords
    else if (96 <= t && t < 146)
      return KW_words[t - 96];
    switch (t)
    {
      case 0:
        return "EOF";
      case 4:
        return "identifier";
      case 6:
        return "#sql clause";
      case 8:
        return "integer literal";
      case 10:
        return "floating-point literal";
      case 12:
        return "boolean literal";
      case 13:
        return "character literal";
      case 14:
        return "string literal";
      case 15:
        return "null";
      case 24:
        return "single-line comment";
      case 25:
        return "multi-line comment";
      case 26:
        return "javadoc comment";
      default:
        return "unknown token";
    }
  }
}
