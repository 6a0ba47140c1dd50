package oracle.ide.util;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;

import oracle.ide.Version;
import oracle.javatools.mt.annotation.CodeSharingSafe;

// this class and the callers of this class is not intended to be
// translated
/*
   When any methods of this class appear in a stack trace printout to the command
   line, one needs to either fix the addin and add the code to the Addin policy check,
   or document the policy exceptions that are failing in this class.
*/


/**
 * @undocumented Internal class.
 */
public class AddinPolicyUtils
{

  // marks a key whose leak has already been reported
  private static final Object ERROR_REPORTED = new Object();
  private static final String POLICY_VIOLATION = "Addin Policy Violation!";
  // unique strings tokens to follow, when ever you are a making a check you
  // should create a new unique String constant
  private static final String CREATING_IMAGE_ICON_POLICY_CHECK_ID = "CREATING_IMAGE_ICON_POLICY_CHECK";
  private static final String CREATING_THREAD_POLICY_CHECK_ID = "CREATING_THREAD_POLICY_CHECK";
  private static final String CREATING_WORKSPACE_ACCESS_CHECK_ID  = "CREATING_WORKSPACE_ACCESS_CHECK";

  private static boolean m_WarnWhenCreatingImageIcons = false;
  private static boolean m_WarnWhenCreatingThreads = false;

  private AddinPolicyUtils()
  { }

  public static void initializingAddins(boolean initializingAddins)
  {
    if (Version.DEBUG_BUILD != 0)
    {
      // very paranoid check
      if (initializingAddins == false)
      {
        Assert.check(m_WarnWhenCreatingImageIcons,
                       "Someone is calling setWarnWhenCreatingImageIcons(false)" +
                       " and not restoring its previous value.");
        Assert.check(m_WarnWhenCreatingThreads,
                       "Someone is calling setWarnWhenCreatingThreads(false)" +
                       " and not restoring its previous value.");
      }

      setWarnWhenCreatingImageIcons(initializingAddins);
      setWarnWhenCreatingThreads(initializingAddins); 
    }
  }

  public static void creatingImageIconPolicyCheck()
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }

    if (m_WarnWhenCreatingImageIcons)
    {
      printInitializationViolationMessage("An addin is loading an image at initialize time",CREATING_IMAGE_ICON_POLICY_CHECK_ID);
    }
  }

  public static void creatingThreadPolicyCheck()
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }

    if (m_WarnWhenCreatingThreads)
    {
      // Some threads that are started by the JDK itself should be ignored.
      String stackTrace = getStackTrace(new Exception());
      // skip when the stack trace shows one of the known JDK thread starters
      if (stackTrace.indexOf("java.awt.EventQueue.initDispatchThread") == -1 &&
          stackTrace.indexOf("sun.awt.AWTAutoShutdown.activateBlockerThread") == -1 &&
          stackTrace.indexOf("java.util.logging.LogManager.<clinit>") == -1 &&
          stackTrace.indexOf("java.lang.UNIXProcess.<init>") == -1)
      {
          printInitializationViolationMessage("An addin is creating a new Thread at initialize time",CREATING_THREAD_POLICY_CHECK_ID);
      }
    }
  }

  /**
   * Hook for memory leak checking on an AbstractButton; currently performs no checks.
   * @param button  a button that you may not want to leak memory
   */
  public static void creatingAbstractButtonLeakPolicyCheck(AbstractButton button)
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }
  }

  /**
   * Hook for memory leak checking on an Action; currently performs no checks.
   * @param action - action that you may not want to leak memory, from an AbstractButton.
   */
  public static void creatingLocalActionLeakPolicyCheck(Action action)
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }
  }

  private static class CommandIDNStackTracePair
  {
    public final int m_CommandID;
    public final String m_StackTrace;

    public CommandIDNStackTracePair(int commandID)
    {
      this.m_CommandID = commandID;
      this.m_StackTrace = getStackTrace(new Exception("A memory leak is occurring since a " +
        "temporary AbstractButton (JMenuItem or JButton usually) was created " +
        "and the action was not set to null."));
    }

    @Override
    public boolean equals(Object anObject)
    {
      if (anObject instanceof CommandIDNStackTracePair)
      {
        CommandIDNStackTracePair cmpElem = (CommandIDNStackTracePair) anObject;
        // maybe the easiest one to fail first.
        return this.m_CommandID == cmpElem.m_CommandID &&
               this.m_StackTrace.equals(cmpElem.m_StackTrace);
      }
      return false;
    }

    @Override
    public int hashCode()
    {
      return m_StackTrace.hashCode() + m_CommandID;
    }
  }

  @CodeSharingSafe("StaticField")
  private static ConcurrentHashMap m_CommandIDNStackTracePairToJMenuItem =
    new ConcurrentHashMap();
  private static boolean m_WarnWhenLeakingJMenuItems = true;

  /**
   * Reports a menu item created again from the same call site while an earlier
   * one still holds its action.
   * @param menuItem
   * @param commandID
   */
  public static void creatingJMenuItemLeakPolicyCheck(JMenuItem menuItem, int commandID)
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }

    if (m_WarnWhenLeakingJMenuItems)
    {
      CommandIDNStackTracePair key = new CommandIDNStackTracePair(commandID);
      Object value = m_CommandIDNStackTracePairToJMenuItem.get(key);

      if (value != null)
      {
        // unwrap weak reference
        if (value == ERROR_REPORTED)
        {
          return;
        }

        value = ((WeakReference) value).get();
      }

      // if the existing leak has not been reclaimed callViolates Policy.
      if (value != null && ((AbstractButton) value).getAction() != null)
      {

        m_CommandIDNStackTracePairToJMenuItem.put(key, ERROR_REPORTED);
        String addInClassName = getAddInClassName(key.m_StackTrace);
        // ModelAddin is exempt from this check
        if ("oracle.bm.addinUtil.ModelAddin".equals(addInClassName))
        {
          return;
        }

        System.err.println(POLICY_VIOLATION);
        System.err.print(key.m_StackTrace);
        return;
      }

      m_CommandIDNStackTracePairToJMenuItem.put(key, new WeakReference<Object>(
        menuItem));
    }
  }

  public static boolean setWarnWhenCreatingThreads(boolean warnWhenCreatingThreads)
  {
    boolean wasWarnWhenCreatingThreads = m_WarnWhenCreatingThreads;
    m_WarnWhenCreatingThreads = warnWhenCreatingThreads;
    return wasWarnWhenCreatingThreads;
  }

  public static boolean setWarnWhenCreatingImageIcons(boolean warnWhenCreatingImageIcons)
  {
    boolean wasWarnWhenCreatingImageIcons = m_WarnWhenCreatingImageIcons;
    m_WarnWhenCreatingImageIcons = warnWhenCreatingImageIcons;
    return wasWarnWhenCreatingImageIcons;
  }

  public static boolean setWarnWhenLeakingJMenuItems(boolean warnWhenLeakingJMenuItems)
  {
    boolean wasWarnWhenLeakingJMenuItems = m_WarnWhenLeakingJMenuItems;
    m_WarnWhenLeakingJMenuItems = warnWhenLeakingJMenuItems;
    return wasWarnWhenLeakingJMenuItems;
  }

  public static void runRunnable(Runnable runnable)
  {
    if (Version.DEBUG_BUILD != 0)
      runnable.run();
  }

  public static void applicationExiting()
  {
    if (Version.DEBUG_BUILD == 0)
      return;

  }

  private static String getStackTrace(Throwable throwable)
  {
    CharArrayWriter charArrayWriter = new CharArrayWriter();
    PrintWriter printWriter = new PrintWriter(charArrayWriter);
    throwable.printStackTrace(printWriter);
    String result = charArrayWriter.toString();
    charArrayWriter.close();
    return result;
  }

  private static String getAddInClassName(String stackTrace)
  {
    String addInName = null;
    StringTokenizer stringTokenizer = new StringTokenizer(stackTrace, "\n");

    while (stringTokenizer.hasMoreTokens())
    {
      String token = stringTokenizer.nextToken();
      int initializeIndex = token.indexOf(".initialize");
      if (initializeIndex == -1)
      {
        continue;
      }

      if (stringTokenizer.hasMoreTokens() &&
          stringTokenizer.nextToken().indexOf(
            "oracle.ide.AddinManager.initializeAddin") != -1)
      {
        int atSpaceIndex = token.indexOf("at ");
        if (atSpaceIndex != -1)
        {
          addInName = token.substring(atSpaceIndex + 3, initializeIndex);
        }
      }
      
      break;
    }

    return addInName;
  }

  private static String getAddInClassName2(String stackTrace)
  {
    String addInName = null;
    StringTokenizer stringTokenizer = new StringTokenizer(stackTrace, "\n");

    while (stringTokenizer.hasMoreTokens())
    {
      String token = stringTokenizer.nextToken();
      int initializeIndex = token.indexOf(".initialize");
      if (initializeIndex != -1)
      {
        String upToInitialize = token.substring(0,initializeIndex-1);
        int dotIndex = upToInitialize.lastIndexOf(".");
        addInName = token.substring(dotIndex+1, initializeIndex);
        
        break;
      }
    }

    return addInName;
  }

  private static void printInitializationViolationMessage(String message,String POLICY_CHECK_ID)
  {
    String stackTrace = getStackTrace(new Exception(message));
    // legacy code basis, grandfathered in Objects at Initialization Time
    if (m_ExceptionList.length > 0)
    {
      String addInClassName = getAddInClassName(stackTrace);
      // no addin found in the stack trace
      if (addInClassName == null)
      {
        return;
      }

      for (int i = 0; i < m_ExceptionList.length; i+=2)
      {
        if (addInClassName.equals(m_ExceptionList[i]) &&
            (POLICY_CHECK_ID == m_ExceptionList[i+1]))
        {
          return;
        }
      }
    }

    // print as stack traces
    System.err.println(POLICY_VIOLATION);
    System.err.print(stackTrace);
  }

  // pairs of exempted addin class name and policy check id
  @CodeSharingSafe("StaticField")
  private static Object[] m_ExceptionList = {
    "AppOverviewAddin", CREATING_WORKSPACE_ACCESS_CHECK_ID,
    "ADEAddin", CREATING_WORKSPACE_ACCESS_CHECK_ID};

  private static final boolean OVERRIDE_FLAG = Boolean.getBoolean("oracle.ide.util.AddinPolicyUtils.OVERRIDE_FLAG");

  public static void checkCallStackForPolicyViolation(String violationMethod, String method)
  {
    if (Version.DEBUG_BUILD == 0 || OVERRIDE_FLAG)
    {
      return;
    }

    String stackTrace = getStackTrace(new Exception());

    if (stackTrace.indexOf(violationMethod) != -1)
    {
      System.err.println("Addin Policy Violation!");
      System.err.println(method + " called directly or indirectly from " + violationMethod);
      System.err.print(stackTrace);
    }
  }

  /**
   * This is for use by Oracle development only.
   *
   * <P>Perform weak reference leak checking on a resource.</P>
   */
  private static class MemoryLeakChecker implements Runnable  
  {
    private final int _numSeconds;
    private final WeakReference _ref;
    private final String _objToString;

    @Override
    public void run() {
      for (int i = 0; i < _numSeconds; i++) {
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e) {
        }

        System.gc();
        Object got = _ref.get();
        if (got == null) {
          Assert.println("No memory leak: "+_objToString);
          return;
        }
        got = null;
      }
      Assert.println("\nThe object " + _objToString + " is still in memory after "+_numSeconds+" seconds.  "+
                         "This means a memory leak has probably occured.  False positives are possible.\n");
    }
    
    private MemoryLeakChecker(int numSeconds, Object o) 
    {
      _numSeconds = numSeconds;
      _objToString = o.toString();
      _ref = new WeakReference(o);
    }
  }

  public static void ensureGarbageCollectable(Object object)
  {
    // MEM Leak checking for 10 seconds
    if (Version.DEBUG_BUILD != 0)
    {
      ensureGarbageCollectable(object, 10);
    }
  }

  public static void ensureGarbageCollectable(Object object, int numSeconds)
  {
    // Debug build only!
    if (Version.DEBUG_BUILD != 0)
    {      
      Thread t = new Thread(new MemoryLeakChecker(numSeconds, object), "Leak detector for " + object);
      t.setDaemon(true);
      t.start();
    }
  }

  public static void printWorkSpaceAccessDuringInitializationWarning()
  {
    // if not in debug mode then do no work
    if (Version.DEBUG_BUILD == 0)
    {
      return;
    }

    // build stack trace
    String stackTrace = getStackTrace(new Exception("An addin is " +
      "invoking WorkSpaces.getChildren() during initialization"));
    

    if (m_ExceptionList.length > 0)
    {
      // first try event
      String addInClassName = getAddInClassName2(stackTrace);

      if (addInClassName == null)
      {
        addInClassName = getAddInClassName(stackTrace);
      }

      // if still can not find addin then bail!
      if (addInClassName == null)
      {
        return;
      }

      for (int i = 0; i < m_ExceptionList.length; i+=2)
      {
        if (addInClassName.equals(m_ExceptionList[i]) &&
            (CREATING_WORKSPACE_ACCESS_CHECK_ID == m_ExceptionList[i+1]))
        {
          return;
        }
      }

      System.err.println(POLICY_VIOLATION);
      System.err.println("Addin " + addInClassName +
                         " is accessing the Workspace during initialization" );
    }
  }

}
