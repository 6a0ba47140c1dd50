/*
 * Debug-build assertion, tracing, timing and per-thread tracking helpers. Every public method
 * except printTimingThreshold first tests Version.DEBUG_BUILD and does nothing when it is zero,
 * and in that case LOGGER and both maps stay null. Failed checks print to System.err and throw
 * IllegalStateException unless the system property ide.AssertCheckingDisabled is true, and
 * ide.AssertTracingDisabled silences print, println and the stack-trace methods in the same way.
 * println and printStackTrace go through a java.util.logging logger with its own console handler.
 * Timing and tracking store start times and HogTracker stacks in static maps keyed by thread name
 * plus caller key, so a start and its matching end must run on the same thread unless prefixThread
 * is false.
 */
package oracle.ide.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Stack;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.ide.Version;
import oracle.javatools.annotations.Concealed;
import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * Use Java assert statements, {@link java.util.logging.Logger} or an
 * appropriate application-specific logging class instead.
 */
@Concealed(value="Use Java assert statements, {@link java.util.logging.Logger} or an appropriate application-specific logging class instead.")
public final class Assert {
  /**
   * Created only in debug builds; every method that calls LOGGER is reached only behind a
   * DEBUG_BUILD test, so its being null elsewhere is never dereferenced.
   */
  @CodeSharingSafe("StaticField")
  private static Logger LOGGER = Version.DEBUG_BUILD != 0 ? initLogger() : null;
  /**
   * Set as a side effect of initLogger while LOGGER is initialized; it has no initializer of its
   * own, so the later static-field step does not reset it to null.
   */
  @CodeSharingSafe("StaticField")
  private static Handler _handler;

  /**
   * Builds the class-named logger and immediately installs the AssertHandler so output does not
   * also go to the parent handlers.
   */
  private static Logger initLogger() {
    Logger logger = Logger.getLogger(Assert.class.getName());
    resetHandler(logger);
    return logger;
  }

  /**
   * Maps a timing key (usually "threadName:key") to the System.nanoTime value recorded by
   * startTiming; guarded by the class lock in the synchronized timing methods.
   */
  private static HashMap<String, Long> _timingMap = Version.DEBUG_BUILD != 0 ? initTimingMap( )
                                                                             : null;
  /**
   * Each key maps to a stack so nested startTracking calls with the same key on the same thread
   * each get their own HogTracker, popped in reverse order.
   */
  private static HashMap<String, Stack<HogTracker>> _trackerMap = Version.DEBUG_BUILD != 0 ? initTrackerMap( ) : null;

  private static HashMap<String, Long> initTimingMap( ) {
    HashMap<String, Long> hashMap = new HashMap<String, Long>( );
    return hashMap;
  }

  private static HashMap<String, Stack<HogTracker>> initTrackerMap( ) {
    HashMap<String, Stack<HogTracker>> trackerMap = new HashMap<String, Stack<HogTracker>>( );
    return trackerMap;
  }

  // private - disallow instantiation
  private Assert() {
  }

  // NOTE: When checking is off, nothing happens, even if a condition is FALSE.
  private static final String CHECKING_PROPERTY = "ide.AssertCheckingDisabled";

  /**
   * Read once at class load; setting -Dide.AssertCheckingDisabled=true makes checking false so
   * precondition, check and fail(Exception) stop throwing.
   */
  private static final boolean checking =
    !Boolean.getBoolean(CHECKING_PROPERTY);

  private static final String TRACING_PROPERTY = "ide.AssertTracingDisabled";

  /**
   * Read once at class load; when the property is true, print, println and
   * printStackTrace(Throwable) produce no output.
   */
  private static final boolean tracing =
    !Boolean.getBoolean(TRACING_PROPERTY);

  /**
  * Asserts that a condition is TRUE
  */
  public static void precondition(boolean condition,
                                  String description)
                                  throws IllegalStateException {
    // A null description becomes "Precondition failed" so both the printed line and the exception
    // message are non-empty.
    if( Version.DEBUG_BUILD != 0 && checking && !condition ) {
      if (description == null) description = "Precondition failed";
      System.err.println( description);
      throw new IllegalStateException( description );
    }
  }

  /**
   * Asserts that a condition is TRUE
   */
  public static void precondition(boolean condition)
                         throws IllegalStateException {
    if (Version.DEBUG_BUILD != 0) {
      precondition(condition, null);
    }
  }

  /**
   * Asserts that a condition is TRUE
   * <p>
   * Equivalent to precondition(boolean, String)
   * </p>
   */
  public static void check(boolean condition,
    String description)
    throws IllegalStateException {
    // Unlike precondition, a null description is not replaced, so the printed line reads "null"
    // and the exception has no message.
    if( Version.DEBUG_BUILD != 0 && checking && !condition ) {
      System.err.println( description);
      throw new IllegalStateException( description, null );
    }
  }

  /**
   * Asserts that a condition is TRUE
   * <p>
   * Equivalent to precondition(boolean, String)
   * </p>
   */
  public static void check(boolean condition)
                                   throws IllegalStateException {
    if( Version.DEBUG_BUILD != 0 && checking && !condition ) {
      System.err.println( "Check failed");
      throw new IllegalStateException( "Check failed" , null );
    }
  }

  /**
   * Asserts that the current thread is equal to
   * the AWT / Swing event dispatch thread.
   */
  public static void checkAWTThread() throws IllegalStateException {
    if (Version.DEBUG_BUILD != 0) {
      // Goes through check, so the ide.AssertCheckingDisabled property also turns this test off.
      check(SwingUtilities.isEventDispatchThread(),
                 "Must be invoked from event thread");
    }
  }

  /**
  * Throws an IllegalStateException when it is invoked.
  */
  public static void fail(String description)
                          throws IllegalStateException {
    if (Version.DEBUG_BUILD != 0) {
      // Always fails the check, so it throws only when checking is on.
      check( false, description );
    }
  }

  /**
   * Throws an IllegalStateException when it is invoked.
   */
  public static void fail()
                          throws IllegalStateException {
    if (Version.DEBUG_BUILD != 0) {
      check( false );
    }
  }

  /**
  * Throws an IllegalStateException when it is invoked.
  */
  @SuppressWarnings("PMD.AvoidPrintStackTrace")
  public static void fail(Exception exception)
                          throws IllegalStateException {
    // The exception is both logged, when tracing is on, and kept as the cause of the thrown
    // IllegalStateException.
    if( Version.DEBUG_BUILD != 0 && checking ) {
      printStackTrace( exception );
      throw new IllegalStateException( "Check failed" , exception );
    }
  }

  /**
  * Calls System.exit
  */
  public static void exit( int status ) {
    if( Version.DEBUG_BUILD != 0 ) {
      // The message is logged before System.exit ends the VM; outside debug builds the call
      // returns and the status is ignored.
      println( "Assert.exit:" );
      System.exit( status );
    }
  }

  /**
   * Prints a stack trace to the System error stream.
   */
  @SuppressWarnings("PMD.AvoidPrintStackTrace")
  public static void printStackTrace() {
    if (Version.DEBUG_BUILD != 0) {
      // The Exception is created only to capture the caller's stack; it is never thrown.
      printStackTrace( new Exception( "Assert Stack Trace" ) );
    }
  }

  /**
  * Print a stack trace with a message to the System error stream.
  */
  @SuppressWarnings("PMD.AvoidPrintStackTrace")
  public static void printStackTrace( String msg ) {
    if( Version.DEBUG_BUILD != 0 ) {
      printStackTrace( new Exception( "Assert Stack Trace: " + msg ) );
    }
  }

  /**
   * Prints the exception stack trace to the System error stream.
   */
  @SuppressWarnings("PMD.AvoidPrintStackTrace")
  public static void printStackTrace(Throwable ex) {
    if (Version.DEBUG_BUILD != 0 && tracing) {
      // Logged at FINE; the handler accepts FINE, but the logger's own level is never set here, so
      // whether the record passes depends on the logging configuration.
      LOGGER.log(Level.FINE, ex.getLocalizedMessage(), ex);
    }
  }

  /**
  * Print a stack trace with a message to the System error stream
  * if the specified condition evaluates to true.
  */
  @SuppressWarnings("PMD.AvoidPrintStackTrace")
  public static void printStackTrace( boolean condition, String msg ) {
    if( Version.DEBUG_BUILD != 0 && condition ) {
      printStackTrace( msg );
    }
  }

  /**
   * Print a message to the System error stream
   * unless trace entries have been suppressed
   * by the tracing property setting.
   */
  public static void print(String msg) {
    if (Version.DEBUG_BUILD != 0 && tracing) {
      // Writes directly to System.err with an "Assert: " prefix and no line break, bypassing the
      // logger used by println.
      System.err.print("Assert: " + msg);
    }
  }

  /**
    * Print a message to the System error stream
    * unless the specified condition evaluates to false
    * or trace entries have been suppressed
    * by the tracing property setting.
    */
  public static void print( boolean condition, String msg ) {
    if (Version.DEBUG_BUILD != 0 && condition) {
      print(msg);
    }
  }

  /**
   * Print either the first or the second message, depending upon the
   * specified condition.
   */
  public static void print(boolean condition,
                           String trueString,
                           String falseString) {
    if (Version.DEBUG_BUILD != 0) {
      if (condition) {
        print(trueString);
      } else {
        print(falseString);
      }
    }
  }

  /**
   * Print a message to the System error stream
   * unless trace entries have been suppressed
   * by the tracing property setting.
   */
  public static void println(String msg) {
    if (Version.DEBUG_BUILD != 0 && tracing) {
      // Goes through LOGGER, so output appears as "Trace: msg" via AssertFormatter unless the
      // standard formatter property is set.
      LOGGER.fine(msg);
    }
  }

  /**
   * Print a message to the System error stream
   * unless the specified condition evaluates to false
   * or trace entries have been suppressed
   * by the tracing property setting.
   */
  public static void println(boolean condition, String msg) {
    if (Version.DEBUG_BUILD != 0 && condition) {
      println(msg);
    }
  }

  /**
   * Print either the first or the second message, depending upon the
   * specified boolean parameter.
   */
  public static void println(boolean condition,
                             String trueString,
                             String falseString) {
    if (Version.DEBUG_BUILD != 0) {
      if (condition) {
        println(trueString);
      } else {
        println(falseString);
      }
    }
  }

  /**
   * Prints a formatted message. See {@link java.text.MessageFormat}.
   */
  public static void println(String pattern, Object argument) {
    if (Version.DEBUG_BUILD != 0) {
      println(pattern, new Object[] {argument});
    }
  }

  /**
   * Prints a formatted message. See {@link java.text.MessageFormat}.
   */
  public static void println(String pattern,
                             Object argument1,
                             Object argument2) {
    if (Version.DEBUG_BUILD != 0) {
      println(pattern, new Object[] {argument1, argument2});
    }
  }

  /**
   * Prints a formatted message. See {@link java.text.MessageFormat}.
   */
  public static void println(String pattern,
                             Object argument1,
                             Object argument2,
                             Object argument3) {
    if (Version.DEBUG_BUILD != 0) {
      println(pattern, new Object[] {argument1, argument2, argument3});
    }
  }

  /**
   * Prints a formatted message. See {@link java.text.MessageFormat}.
   */
  public static void println(String pattern, Object[] arguments) {
    if (Version.DEBUG_BUILD != 0) {
      // MessageFormat substitutes {0}, {1} and so on; for example the pattern "{0} took {1}" with
      // arguments "load" and 5 gives "load took 5".
      println(MessageFormat.format(pattern, arguments));
    }
  }

  public static void execute(Runnable runnable) {
    if( Version.DEBUG_BUILD != 0 ) {
      // Runs the code synchronously on the calling thread, only in debug builds.
      runnable.run( );
    }
  }

  private static String getTimingKey( String key ) {
    // Callers already check DEBUG_BUILD; with Java assertions enabled, a call outside a debug
    // build would raise an AssertionError here.
    assert Version.DEBUG_BUILD != 0;

    // Prefixing the thread name lets several threads time the same key without clashing; for key
    // "load" on thread "main" the stored key is "main:load".
    return Thread.currentThread( ).getName( ) + ":" + key;
  }

  public static void startTiming( String key , String msg , boolean quietStart ) {
    if( Version.DEBUG_BUILD != 0 ){
      startTiming( key , msg , quietStart , true );
    }
  }

  public static synchronized void startTiming( String key , String msg , boolean quietStart , boolean prefixThread ) {
    if( Version.DEBUG_BUILD != 0 ){
      if( !quietStart ){
        // The header is printed at start so that long operations show up before their elapsed time
        // is known.
        printHeader( msg );
      }
      String storeKey = prefixThread ? getTimingKey( key ) : key;
      // A second start with the same key overwrites the earlier start time.
      _timingMap.put( storeKey , System.nanoTime( ) );
    }
  }

  public static void endTiming( String key , String msg , String indent , boolean quietStart ) {
    if( Version.DEBUG_BUILD != 0 ){
      endTiming( key , msg , indent , quietStart , true , 0L );
    }
  }

  public static void endTiming( String key , String msg , String indent , boolean quietStart , long timeThreshold ) {
    if( Version.DEBUG_BUILD != 0 ){
      endTiming( key , msg , indent , quietStart , true , timeThreshold );
    }
  }

  public static synchronized void endTiming( String key , String msg , String indent , boolean quietStart ,
                                             boolean prefixThread ) {
    if( Version.DEBUG_BUILD != 0 ){
      endTiming( key , msg , indent , quietStart , prefixThread , 0L );
    }
  }

  public static synchronized void endTiming( String key , String msg , String indent , boolean quietStart ,
                                             boolean prefixThread , long timeThreshold ) {
    if( Version.DEBUG_BUILD != 0 ){
      // Taken before any lookups so map access does not add to the measured time.
      long endTime = System.nanoTime( );
      String storeKey = prefixThread ? getTimingKey( key ) : key;
      // A null msg means the timing is discarded: nothing is printed and the entry is just
      // removed.
      if( msg != null ){
        if( !_timingMap.containsKey( storeKey ) ){
          println( "Assert.endTiming could not find key: " + storeKey );
          // Returns without removing anything, since the key is not present.
          return;
        }
        long startTime = _timingMap.get( storeKey );
        // Integer division truncates to whole milliseconds; 1,999,999 ns counts as 1 ms.
        long msElapsed = ( endTime - startTime ) / 1_000_000;
        printTiming( msElapsed , msg , indent , timeThreshold );
      }
      _timingMap.remove( storeKey );
    }
  }

  public static void printTiming( long time , String msg , String indent ) {
    if( Version.DEBUG_BUILD != 0 ){
      printTiming( time , msg , indent , 0L );
    }
  }

  public static void printTiming( long time , String msg , String indent , long threshold ) {
    // Two filters apply: the caller's threshold (inclusive) and the global PrintTimingThreshold
    // (exclusive); with the default of 50, a 50 ms time is not printed.
    if( Version.DEBUG_BUILD != 0 && ( time >= threshold ) ){
      if( time > printTimingThreshold( ) ){
        // msg must be non-null because its length is used here.
        StringBuffer sb = new StringBuffer( 10 + msg.length( ) );
        sb.append( "[" ).append( time ).append( "ms] " );
        // Left-pads the "[Nms] " tag to 11 characters; for 120 ms, "[120ms] " is 8 characters so
        // three spaces are inserted, matching the 11-character "      [--] " header prefix.
        while( sb.length( ) < 11 ){
          sb.insert( 0 , " " );
        }
        if( ( indent != null ) && ( indent.length( ) != 0 ) ){
          sb.append( indent ).append( msg );
        }else{
          sb.append( msg );
        }
        println( sb.toString( ) );
      }
    }
  }

  public static void printHeader( String msg ) {
    if( Version.DEBUG_BUILD != 0 ){
      if( msg != null ){
        println( "      [--] " + msg + "..." );
      }
    }
  }

  /**
   * -2 marks "not yet read"; -1 marks a negative or unparsable property value.
   */
  private static int timingThreshold = -2;

  public static int printTimingThreshold( ) {
    // Lazily reads the property on first use; it is not re-read afterwards.
    if( timingThreshold == -2 ){
      try{
        // Defaults to 50 ms when PrintTimingThreshold is unset; a non-numeric value such as "abc"
        // throws NumberFormatException and falls to -1.
        timingThreshold = Integer.valueOf( System.getProperty( "PrintTimingThreshold" , "50" ) );
        if( timingThreshold < 0 ){
          // Any negative setting becomes -1, so every non-negative time passes the "time >
          // threshold" test and is printed.
          timingThreshold = -1;
        }
      }catch( Exception e ){
        timingThreshold = -1;
      }
    }
    return timingThreshold;
  }

  ////////////////////////////////////////////////////////////////
  //  GC - Hog Tracking (per thread)

  public static synchronized void startTracking( String key ) {
    // Creates the per-key stack on first use and pushes a fresh tracker, so nested starts stack
    // rather than replace.
    if( Version.DEBUG_BUILD != 0 ){
      String storeKey = getTimingKey( key );
      Stack<HogTracker> stack = _trackerMap.get( storeKey );
      if( stack == null ){
        stack = new Stack<HogTracker>( );
        _trackerMap.put( storeKey , stack );
      }
      stack.push( new HogTracker( ) );
    }
  }

  public static void markTracking( String key ) {
    if( Version.DEBUG_BUILD != 0 ){
      // Peeks without removing, so several marks and checks may be made against the innermost
      // tracker before endTracking.
      HogTracker tracker = getTracker( key , false );
      if( tracker != null ){
        tracker.mark( );
      }
    }
  }

  public static void checkTracking( String key , Object object ) {
    if( Version.DEBUG_BUILD != 0 ){
      HogTracker tracker = getTracker( key , false );
      if( tracker != null ){
        tracker.check( object );
      }
    }
  }

  public static void endTracking( String key ) {
    if( Version.DEBUG_BUILD != 0 ){
      endTracking( key , null );
    }
  }

  public static void endTracking( String key , String msg ) {
    if( Version.DEBUG_BUILD != 0 ){
      // Pops the innermost tracker; a missing key just logs a notice and nothing is reported.
      HogTracker tracker = getTracker( key , true );
      if( tracker != null ){
        tracker.report( );
        // The total is reported only when a non-empty message is given.
        if( ( msg != null ) && ( msg.length( ) > 0 ) ){
          tracker.reportTotal( msg );
        }
      }
    }
  }

  /**
   * Synchronized because it both reads and, when remove is true, modifies the shared map and
   * stack.
   */
  private static synchronized HogTracker getTracker( String key , boolean remove ) {
    assert Version.DEBUG_BUILD != 0;
    String storeKey = getTimingKey( key );
    if( !_trackerMap.containsKey( storeKey ) ){
      println( "Assert.getTracker could not find key: " + storeKey );
      return null;
    }
    Stack<HogTracker> stack = _trackerMap.get( storeKey );
    if( remove ){
      HogTracker tracker = stack.pop( );
      // Removing the empty stack keeps the map from growing with finished keys, and makes a later
      // unmatched endTracking report a missing key instead of failing on an empty stack.
      if( stack.size( ) == 0 ){
        _trackerMap.remove( storeKey );
      }
      return tracker;
    }else{
      return stack.peek( );
    }
  }
  
  private static void resetHandler() {
    // Reinstalls the AssertHandler on LOGGER, replacing the previous one.
    resetHandler( LOGGER );
  }

  private static void resetHandler(final Logger logger) {
    PrivilegedAction<Void> action = new PrivilegedAction<Void>() {
      public Void run( ) {
        // Stops records from also reaching the parent handlers, which would otherwise print each
        // trace a second time.
        logger.setUseParentHandlers( false );
        // Removing the previous handler before adding a new one keeps repeated resets from
        // stacking handlers and duplicating output.
        if( _handler != null ){
          logger.removeHandler( _handler );
        }
        _handler = new AssertHandler( );
        logger.addHandler( _handler );
        return null;
      }
    };
    // Runs the change under doPrivileged when a SecurityManager is installed, since changing
    // logger handlers can need logging permission; otherwise it runs directly.
    if( System.getSecurityManager( ) != null ){
      AccessController.doPrivileged( action );
    }else{
      action.run( );
    }
  }

  private static class AssertHandler extends ConsoleHandler {
    AssertHandler() {
      // FINE matches the level used by println and printStackTrace; a ConsoleHandler otherwise
      // defaults to INFO and would drop them.
      this.setLevel( Level.FINE );
      // Setting -Dide.assert.standardFormatter=true keeps the ConsoleHandler's default formatter
      // instead of the compact "Trace:" format.
      if( !Boolean.getBoolean( "ide.assert.standardFormatter" ) ){
        this.setFormatter( new AssertFormatter( ) );
      }
    }
  }

  private static class AssertFormatter extends Formatter {
    @Override
    public String format( LogRecord record ) {
      // Each record is rendered into an in-memory buffer so the message and any stack trace come
      // back as one string.
      PrintStream printer = null;
      try{
        ByteArrayOutputStream bytes = new ByteArrayOutputStream( );
        printer = new PrintStream( bytes );
        printer.append( "Trace: " );
        // Uses the raw record message, with no localization or parameter substitution.
        printer.append( record.getMessage( ) );
        printer.append( "\n" );
    
        Throwable throwable = record.getThrown( );
        if( throwable != null ){
          // Appends the full stack trace after the message line when the record carries a
          // throwable, as records from printStackTrace(Throwable) do.
          throwable.printStackTrace( printer );
        }
        printer.flush( );
        // Converted with the platform default charset, matching the charset the PrintStream wrote
        // with.
        return bytes.toString( );
      }finally{
        if( printer != null ){
          printer.close( );
        }
      }
    }
  }  
}
