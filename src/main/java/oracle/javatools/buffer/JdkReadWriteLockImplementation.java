package oracle.javatools.buffer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Version;
import oracle.ide.feedback.FeedbackLogOptions;
import oracle.javatools.logging.Diagnostics;
import oracle.javatools.parser.java.v2.common.NullPrintWriter;
import oracle.javatools.util.Log;

/**
 * An implementation of the ReadWriteLock interface that uses the JDK's
 * ReentrantReadWriteLock.
 */
class JdkReadWriteLockImplementation extends ReentrantReadWriteLock implements ReadWriteLockImplementation {
    private final ReadWriteLock       lock;
    private final boolean             logUpgrades;
    private final boolean             logDeadlocks;
    private final boolean             logDialogs;
    private final int                 deadlockInterval;
    private final ReadLock            readLock;
    private final WriteLock           writeLock;
    private static final int          PUBLIC_LOCK_METHOD_INDEX      = 2;
    private static final Logger       LOGGER                        =
        Logger.getLogger("oracle.javatools.lock");
    
    /**
     * PRIVATE: Creates a new JDK ReadWriteLock.
     * Only use ReadWriteLock.create() to create instances of this class
     * and ensure that all appropriate calls are logged.
     *
     * @param lock the ReadWriteLock that corresponds to this ReadWriteLockImplementation
     * @param options the desired options
     * @param deadlockInterval milliseconds to wait before scanning for deadlocks
     */
    JdkReadWriteLockImplementation(ReadWriteLock lock, EnumSet<ReadWriteLock.Options> options, int deadlockInterval) {
        super(options.contains(ReadWriteLock.Options.FAIR));
        this.lock = lock;
        this.logUpgrades = options.contains(ReadWriteLock.Options.UPGRADES);
        this.logDeadlocks = options.contains(ReadWriteLock.Options.DEADLOCKS);
        this.logDialogs = options.contains(ReadWriteLock.Options.DIALOGS);
        this.deadlockInterval = deadlockInterval;
        readLock = readLock();
        writeLock = writeLock();
    }

    /*
     * PUBLIC API
     */
    
    /**
     * {@inheritDoc}
     */
    public boolean readLock(boolean block) {
        return lock(readLock, block);
    }

    /**
     * {@inheritDoc}
     */
    public void readLockInterruptibly() throws InterruptedException {
        lockInterruptibly(readLock);
    }

    /**
     * {@inheritDoc}
     */
    public void readUnlock() {
        readLock.unlock();
    }

    /**
     * {@inheritDoc}
     */
    public boolean writeLock(boolean block) {
        throwUpgrade();
        return lock(writeLock, block);
    }

    /**
     * {@inheritDoc}
     */
    public void writeLockInterruptibly() throws InterruptedException {
        throwUpgrade();
        lockInterruptibly(writeLock);
    }

    /**
     * {@inheritDoc}
     */
    public void writeUnlock() {
        writeLock.unlock();
    }
    
    /**
     * {@inheritDoc}
     */
    public int releaseReaders() {
        int readCount = getReadHoldCount();
        for (int i = 0; i < readCount; ++i) {
            readLock.unlock();
        }
        return readCount;
    }

    /**
     * {@inheritDoc}
     */
    public void restoreReaders(int readerCount) {
        while (--readerCount >= 0) {
            readLock.lock();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void appendSnapshot(StringBuilder buffer) {
        MergedWriter writer = new MergedWriter(buffer);
        try {
            writer.println();
            writer.printBanner("Snapshot for " + lock);
            writeSnapshot(Collections.<ReentrantReadWriteLock>singleton(this), writer);
        } catch (Throwable e) {
            //thread died before we got a snapshot of it; don't care
        } finally {
            writer.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setEventLog(Log log) {
    }

    /*
     * LOG UPGRADES
     */

    /*
     * Called before we attempt a write lock. Upgrades lead to deadlocks with
     * read-only locks, so programmers should be aware of them. This is a useful
     * diagnostic while programmers are still learning the ReadWriteLock API.
     */
    private void throwUpgrade() {
        if (getReadHoldCount() > 0 && !isWriteLockedByCurrentThread()) {
            //the offending next frame up the stack
            IllegalMonitorStateException exception =
                new IllegalMonitorStateException(lock + " upgraded");
            if (logUpgrades) {
                //try to skip elements that are part of the implementation
                int depth = PUBLIC_LOCK_METHOD_INDEX + 1;
                StackTraceElement[] trace = exception.getStackTrace();
                for (; depth < trace.length; depth++) {
                    StackTraceElement element = trace[depth];
                    if (!JdkReadWriteLockImplementation.class.getName().equals(element.getClassName())) {
                        //this is the offending frame
                        break;
                    }
                }
                Thread thread = Thread.currentThread();
                StringBuilder buffer = new StringBuilder();
                appendThreadState(buffer, thread, false, trace);
                LOGGER.log(Level.SEVERE,
                           "lock upgrade; {0} upgraded on thread \'\'{1}\'\':{2}",
                           new Object[] { lock, thread.getName(), buffer,
                                          //only output the problem call stack
                                          new FeedbackLogOptions(exception, depth)
                           });
            }
            throw exception;
        }
    }

    /*
     * LOG DEADLOCKS
     */

    /**
     * Attempts to lock the read or write lock, and, if the deadlockInterval
     * option is set and exceeded, launches the deadlock scanner.
     *
     * @param lock the read or write lock
     * @param block true to block, false to return if the lock isn't currently
     * available
     * @return true iff the lock has been acquired
     */
    private boolean lock(Lock lock, boolean block) {
        if (block) {
            if (logDeadlocks) {
                boolean interrupted = false; //pending interrupt to forward
                long interval = deadlockInterval;
                while (interval > 0) {
                    long start = System.currentTimeMillis();
                    try {
                        boolean locked =
                            lock.tryLock(interval, TimeUnit.MILLISECONDS);
                        if (!locked) {
                            //timed out; fall through to the deadlock scan
                            break;
                        }
                        //locked it, time to do the thang
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return true;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        interval -= System.currentTimeMillis() - start;
                    }
                }
                DeadlockScanner.ScanRequest request =
                    DeadlockScanner.scan(this, logDialogs);
                lock.lock();
                //lock returned, we need not look for a deadlock!
                request.cancel();
                //if we got an interrupt then re-wedge it back into the thread
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } else {
                lock.lock();
            }
            return true;
        }
        return lock.tryLock();
    }

    /**
     * Attempts to lock the read or write lock interruptably, and, if the
     * deadlockInterval option is set and exceeded, launches the deadlock
     * scanner.
     *
     * @param lock the read or write lock
     * @throws InterruptedException
     */
    private void lockInterruptibly(Lock lock) throws InterruptedException {
        if (logDeadlocks) {
            boolean locked = lock.tryLock(deadlockInterval, TimeUnit.MILLISECONDS);
            if (locked) {
                //locked it, time to do the thang
                return;
            }
            DeadlockScanner.ScanRequest request =
                DeadlockScanner.scan(this, logDialogs);
            try {
                lock.lockInterruptibly();
            } finally {
                request.cancel();
            }
        } else {
            lock.lockInterruptibly();
        }
    }

    /*
     * Appends the thread's name, id, read hold count and stack trace.
     */
    private void appendThreadState(StringBuilder buffer, Thread thread, boolean blocked,
                                   StackTraceElement[] currentTrace) {
        buffer.append("\n\"");
        buffer.append(thread.getName());
        buffer.append("\" id=");
        buffer.append(thread.getId());
        buffer.append(", ");
        if (blocked) {
            buffer.append("blocked, ");
        }
        appendCounted(buffer, getReadHoldCount(), " read", ":\n");
        appendStackTrace(buffer, currentTrace);
    }

    /*
     * Deadlock scanner thread.
     */
    private static class DeadlockScanner extends Thread
    {
        public static final long DETECTION_DELAY_NANO = 1000L;
        
        private static Thread thread;
        private static BlockingQueue<ScanRequest> unqueuedRequests;
        
        /**
         * Accepts a request to scan the JVM for deadlocks on the given lock.
         * Deadlock scanning works by waiting a brief delay to see if the
         * lock is acquired normally.  If not, a scan is executed.
         * 
         * @param lock the lock to scan on
         * @param logDialogs should we suppress writing JVM state if a dialog
         * box is on screen?
         * @return a request object, which the caller should cancel
         * as soon as the lock acquisition attempt completes
         */
        private static synchronized ScanRequest scan(ReentrantReadWriteLock lock,
                                                     boolean logDialogs) {
            if (thread == null) {
                thread = new DeadlockScanner();
                unqueuedRequests = new DelayQueue<ScanRequest>();
                thread.start();
            }
            ScanRequest request =
                new ScanRequest(lock, Thread.currentThread(), logDialogs);
            unqueuedRequests.add(request);
            return request;
        }
        
        /**
         * A deadlock scanner.
         * <ul>
         * <li>Get the next scan off the delay queue, blocking if necessary.</li>
         * <li>Is the target lock queued?  If not, wait for either a new request
         * to be enqueued or for the delay to expire.</li>
         * <li>If the target lock is now queued, perform the scan.</li>
         * <li>If there are no requests waiting, add the current request back on the queue,
         * refreshing the delay.</li>
         * </ul>
         */
        private DeadlockScanner() {
            super("deadlock-scanner");
            setDaemon(true);
        }

        /**
         * Run method that handles the collection and scheduling of requests.
         */
        @Override
        public void run() {
            List<ScanRequest> queuedRequests = new ArrayList<ScanRequest>();
            for (;;) {
                ScanRequest request;
                try {
                    //blocking wait for the next request to expire
                    request = unqueuedRequests.take();
                } catch (InterruptedException e) {
                    continue;
                }
                if (request.isCancelled()) {
                    //already cancelled; drop it
                } else if (!request.getLock().hasQueuedThread(request.thread)) {
                    //not in the queue yet, so reschedule and check if no other
                    //requests are present
                    request.reset();
                    //if there are any waiting requests available to process
                    //execute them first--remember that the current request's
                    //delay is always longer than any other
                    boolean accepted = unqueuedRequests.offer(request);
                    if (!accepted) {
                        //unbounded queue, so never happens
                        throw new IllegalStateException("unbounded queue rejected offer");
                    }
                } else {
                    //fizzle it in the queue, pending screening
                    queuedRequests.add(request);
                }
                //once no unqueued requests remain, process the queued ones
                if (unqueuedRequests.isEmpty() && !queuedRequests.isEmpty()) {
                    //eliminate cancelled requests
                    Iterator<ScanRequest>
                        i = queuedRequests.iterator();
                    while (i.hasNext()) {
                        request = i.next();
                        if (request.isCancelled()) {
                            i.remove();
                        }
                    }
                    if( !queuedRequests.isEmpty() ) {
                        //queue hasn't been drained in the interim
                        if( unqueuedRequests.isEmpty() ) {
                            //no thread timeouts have occurred in the interim
                            //run the scan while we have a tiny bit of extra
                            //cycles
                            scan(queuedRequests);
                            queuedRequests.clear();
                        }
                    }
                }
            }
        }
        
        public static class ScanRequest implements Delayed {
            private final ReentrantReadWriteLock lock;
            private final Thread thread;
            private final boolean logDialogs;
            private long time;
            private volatile boolean cancelled;
            
            private ScanRequest(ReentrantReadWriteLock lock, Thread thread, boolean logDialogs) {
                this.lock = lock;
                this.thread = thread;
                this.logDialogs = logDialogs;
                this.time = now() + DETECTION_DELAY_NANO;
            }
            
            public void reset() {
                this.time = now() + DETECTION_DELAY_NANO;
            }
            
            public void cancel() {
                this.cancelled = true;
            }
            
            public ReentrantReadWriteLock getLock() {
                return lock;
            }

            public Thread getThread() {
                return thread;
            }

            public boolean isLogDialogs() {
                return logDialogs;
            }

            public boolean isCancelled() {
                return cancelled;
            }

            //delay methods

            @Override
            public long getDelay(TimeUnit unit) {
                return unit.convert(time - now(), TimeUnit.NANOSECONDS);
            }

            @Override
            public int compareTo(Delayed that) {
                long comparison =
                    this.getDelay(TimeUnit.NANOSECONDS) -
                    that.getDelay(TimeUnit.NANOSECONDS);
                return comparison == 0 ? 0 : (comparison < 0 ? -1 : 1);
            }
            
            @Override
            public String toString() {
                return "scan request at" + this.time + " from " + thread +
                    " for " + lock;
            }
            
            private static long now() {
                // Current time in nanoseconds, relative to Log.TIME_ZERO_NANO.
                return System.nanoTime() - Log.TIME_ZERO_NANO;
            }
        }

        //previously fired starvation scans
        private Set<Set<ReentrantReadWriteLock>> starvations =
            new HashSet<Set<ReentrantReadWriteLock>>();
        
        private void scan(List<ScanRequest> requests) {
            ThreadMXBean bean = ManagementFactory.getThreadMXBean();
            long[] deadIds;
            if (bean.isSynchronizerUsageSupported()) {
                deadIds = bean.findDeadlockedThreads();
            } else {
                //fall back to finding monitor deadlocks--not as useful, but better
                //than nothing
                deadIds = bean.findMonitorDeadlockedThreads();
            }
            ThreadInfo[] threads =
                bean.getThreadInfo(bean.getAllThreadIds(),
                                   bean.isObjectMonitorUsageSupported(),
                                   bean.isSynchronizerUsageSupported());
            //sort the threads
            List<ThreadInfo> included = new ArrayList<ThreadInfo>();
            List<ThreadInfo> excluded = new ArrayList<ThreadInfo>();
            if (deadIds == null) {
                //starvation
                boolean suppressBecauseShowingDialog = true;
                Set<ReentrantReadWriteLock> locks = new HashSet<ReentrantReadWriteLock>();
                for (ScanRequest request: requests) {
                    if (request.isLogDialogs()) {
                        suppressBecauseShowingDialog = false;
                    }
                    // Add the locks that we want to report on.
                    locks.add(request.getLock());
                }
                // If we've already reported on this set of locks then don't report it a second time!
                if (starvations.contains(locks)) {
                    return;
                }
                // Otherwise remember this set so we can make sure that they're not repeated.
                starvations.add(locks);
                try {
                    //only include threads that actually own a sync
                    partition(threads, locks, included, excluded);
                } catch (NoSuchFieldException e) {
                    //this would be an unexpected error; just dump everything!
                    included.addAll(Arrays.asList(threads));
                } catch (IllegalAccessException e) {
                    //this would be an unexpected error; just dump everything!
                    included.addAll(Arrays.asList(threads));
                }
                //If we are supposed to suppress the starvation alarm if a dialog is currently
                //being displayed then do so.
                if (suppressBecauseShowingDialog) {
                    for (ThreadInfo thread: included) {
                        StackTraceElement[] trace = thread.getStackTrace();
                        for (StackTraceElement element: trace) {
                            if ("java.awt.Dialog".equals(element.getClassName()) &&
                                "show".equals(element.getMethodName())) {
                                // There's a dialog on the stack.  Just ignore it!
                                return;
                            }
                        }
                    }
                }
            } else {
                //deadlock, so sort deadlocked threads from the rest and order them
                //first; sort the deadlocked thread ids so we can easily search
                //them
                Arrays.sort(deadIds);
                for (ThreadInfo thread: threads) {
                    if (thread == null) {
                        //threads can disappear at any point
                        continue;
                    }
                    if (Arrays.binarySearch(deadIds, thread.getThreadId()) >= 0) {
                        included.add(thread);
                    } else {
                        excluded.add(thread);
                    }
                }
            }
            MergedWriter writer =
                new MergedWriter(deadIds != null ? "DEADLOCK" : "STARVATION");
            try {
                writer.setDestination(MergedWriter.BOTH);
                writer.println(
                    deadIds != null ? "Deadlock detected:"
                                    : "Starvation (possible deadlock) detected:");
                writer.print("Oracle ");
                writer.print(Version.NAME_SHORT);
                writer.print(" ");
                writer.print(Version.VER);
                writer.print(" ");
                writer.print(Version.BUILD_NUM);
                writer.print(" (");
                writer.print(Version.BUILD_LABEL);
                writer.println(")");
                writer.print(System.getProperty("java.vendor"));
                writer.print(" Java ");
                writer.println(System.getProperty("java.runtime.version"));
                writer.print(Runtime.getRuntime().freeMemory()/1000000);
                writer.print("MB free of ");
                writer.print(Runtime.getRuntime().maxMemory()/1000000);
                writer.println("MB");
                if (deadIds != null) {
                    writer.setDestination(MergedWriter.BOTH);
                    writer.println();
                    writer.printBanner("Deadlock Summary");
                    writer.println();
                    for (ThreadInfo thread: included) {
                        if (thread == null) {
                            continue;
                        }
                        writer.print("\"");
                        writer.print(thread.getThreadName());
                        writer.print("\" id=");
                        writer.print(thread.getThreadId());
                        writer.print(" ");
                        writer.print(thread.getThreadState());
                        String lockName = thread.getLockName();
                        if (lockName != null)  {
                            writer.print(" on ");
                            writer.print(lockName);
                        }
                        if (thread.getLockOwnerName() != null) {
                            writer.print(" owned by \"");
                            writer.print(thread.getLockOwnerName());
                            writer.print("\" id=");
                            writer.print(thread.getLockOwnerId());
                        }
                        if (thread.isSuspended()) {
                            writer.print(" (suspended)");
                        }
                        if (thread.isInNative()) {
                            writer.print(" (in native)");
                        }
                        writer.println();
                    }
                }
                writer.setDestination(MergedWriter.BOTH);
                writer.println();
                writer.printBanner("Thread Dump");
                writer.println();
                writer.setDestination(MergedWriter.BOTH);
                for (ThreadInfo thread: included) {
                    writer.println();
                    writeThread(bean, thread, writer);
                }
                writer.setDestination(MergedWriter.FILE);
                for (ThreadInfo thread: excluded) {
                    writer.println();
                    writeThread(bean, thread, writer);
                }
                writer.setDestination(MergedWriter.FILE);
                writer.println();
                writer.printBanner("System Configuration");
                writer.println();
                for( Map.Entry<Object,Object> entry:
                    new ArrayList<Map.Entry<Object,Object>>(System.getProperties().entrySet()) ) {
                    writer.print(entry.getKey());
                    writer.print("=");
                    writer.println(entry.getValue());
                }
                writer.printFootnote();
            } catch (Throwable e) {
                //do nothing
            }
            //always log the message
            writer.close();
            LOGGER.log(Level.SEVERE, writer.getBuilder().toString());
        }
    }

    private static void writeSnapshot(Collection<ReentrantReadWriteLock> locks,
                                      MergedWriter writer) {
        ThreadMXBean bean = ManagementFactory.getThreadMXBean();
        //parse into sublists
        ThreadInfo[] threads =
            bean.getThreadInfo(bean.getAllThreadIds(),
                               bean.isObjectMonitorUsageSupported(),
                               bean.isSynchronizerUsageSupported());
        //sort the threads
        List<ThreadInfo> included = new ArrayList<ThreadInfo>();
        List<ThreadInfo> excluded = new ArrayList<ThreadInfo>();
        try {
            //only include threads that actually own a sync
            partition(threads, locks, included, excluded);
            for (ThreadInfo thread: included) {
                writeThread(bean, thread, writer);
            }
        } catch (NoSuchFieldException e) {
            writer.print("Exception getting \'sync\' field:");
            writer.println(e.getMessage());
        } catch (IllegalAccessException e) {
            writer.print("Exception getting \'sync\' field:");
            writer.println(e.getMessage());
        }
    }

    /*
     * Separates threads into 'included' and 'excluded' (not included) based
     * on whether they participate in one of 'locks'.
     */
    private static void partition(ThreadInfo[] threads,
                                  Collection<ReentrantReadWriteLock> locks,
                                  Collection<ThreadInfo> included,
                                  Collection<ThreadInfo> excluded)
                                  throws NoSuchFieldException,
                                         IllegalAccessException {
        Set<Integer> codes = new HashSet<Integer>();
        Field field = ReentrantReadWriteLock.class.getDeclaredField("sync");
        field.setAccessible(true);
        for (ReentrantReadWriteLock lock: locks) {
            codes.add(System.identityHashCode(field.get(lock)));
        }
        for (ThreadInfo thread: threads) {
            if (thread == null) {
                //threads can disappear at any point
                continue;
            }
            boolean found = false;
            LockInfo awaited = thread.getLockInfo();
            if (awaited == null || !codes.contains(awaited.getIdentityHashCode())) {
                //does it own a sync?
                for (LockInfo owned: thread.getLockedSynchronizers()) {
                    if (codes.contains(owned.getIdentityHashCode())) {
                        //yes, it does!
                        found = true;
                        break;
                    }
                }
            } else {
                //awaits a relevant sync
                found = true;
            }
            if (found) {
                included.add(thread);
            } else {
                excluded.add(thread);
            }
        }
    }

    private static void writeThread(ThreadMXBean bean, ThreadInfo thread, MergedWriter writer) {
        writer.print("\"");
        writer.print(thread.getThreadName());
        writer.print("\" id=");
        writer.print(thread.getThreadId());
        writer.print(" ");
        writer.print(thread.getThreadState());
        String lockName = thread.getLockName();
        if (lockName != null)  {
            writer.print(" on ");
            writer.print(lockName);
        }
        if (thread.getLockOwnerName() != null) {
            writer.print(" owned by \"");
            writer.print(thread.getLockOwnerName());
            writer.print("\" id=");
            writer.print(thread.getLockOwnerId());
        }
        if (thread.isSuspended()) {
            writer.print(" (suspended)");
        }
        if (thread.isInNative()) {
            writer.print(" (in native)");
        }
        writer.println();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            writer.print("\tat ");
            writer.println(stackTrace[i]);
            if (i == 0 && lockName != null) {
                Thread.State ts = thread.getThreadState();
                switch (ts) {
                    case BLOCKED:
                        writer.print("\t-  blocked on ");
                        writer.println(lockName);
                        break;
                    case WAITING:
                        writer.print("\t-  waiting on ");
                        writer.println(lockName);
                        break;
                    case TIMED_WAITING:
                        writer.print("\t-  waiting on ");
                        writer.println(lockName);
                        break;
                    default:
                }
            }
            if (bean.isObjectMonitorUsageSupported()) {
                for (MonitorInfo monitor : thread.getLockedMonitors()) {
                    if (monitor.getLockedStackDepth()==i) {
                        writer.print("\t-  locked ");
                        writer.println(monitor);
                    }
                }
            }
        }
        if (bean.isSynchronizerUsageSupported()) {
            LockInfo[] locks = thread.getLockedSynchronizers();
            if (locks.length > 0) {
                writer.println();
                writer.println("\tLocked synchronizers:");
                for (LockInfo lock: locks) {
                    writer.print("\t- ");
                    writer.println(lock);
                }
            }
        }
    }

    /*
     * CALL STACK UTILITIES
     */


    /*
     * Accepts a buffer and an array of stack trace entries, appending the
     * stack description to the buffer.  Elements in this class will be ignored
     * to de-noise the stack trace.
     *
     * @param buffer a buffer to accept the stack trace
     * @param trace the trace to append
     */
    private static void appendStackTrace(StringBuilder buffer,
                                         StackTraceElement[] trace) {
        if (trace == null || trace.length == 0) {
            buffer.append("\t[No trace available]\n");
        } else {
            for (int i = 0; i < trace.length; i++) {
                if (!trace[i].getClassName().
                    equals("oracle.javatools.buffer.JdkReadWriteLockImplementation")) {
                    buffer.append("\tat ");
                    buffer.append(trace[i]);
                    buffer.append('\n');
                }
            }
        }
    }

    private static void appendCounted(StringBuilder buffer, int count, String head, String tail) {
        if (count == 0) {
            buffer.append("no");
        } else {
            buffer.append(count);
        }
        buffer.append(head);
        if (count == 0 || count > 1) {
            buffer.append('s');
        }
        buffer.append(tail);
    }

    /**
     * Writes output to a string builder, to a log file, or to both.
     */
    private static class MergedWriter implements Appendable {
        /** Flags for specifying where the next output should be written. */
        public static final int CONSOLE = -1;
        public static final int FILE    =  1;
        public static final int BOTH    =  0;

        /** Specifies where the next output should be written. */
        private int destination = BOTH;
        
        private StringBuilder builder;
        private File file;
        private PrintWriter writer;
        private final String EOL = System.getProperty("line.separator");

        /**
         * Creates a MergedWriter with a new builder and a new diagnostics log file.
         *
         * @param name the name used to create the log file
         */
        public MergedWriter(String name) {
            builder = new StringBuilder();
            file = Diagnostics.newFile(name);
            if (file != null) {
                try {
                    writer = new PrintWriter(file);
                } catch (FileNotFoundException e) {
                    writer = new NullPrintWriter();
                    file = null;
                }
            } else {
                writer = new NullPrintWriter();
            }
        }

        /**
         * Creates a MergedWriter that writes only to the given builder.
         *
         * @param builder the appendable builder
         */
        public MergedWriter(StringBuilder builder) {
            this.builder = builder;
            writer = new NullPrintWriter();
            file = null;
        }

        /**
         * Returns the internal string builder.
         *
         * @return a StringBuilder
         */
        public StringBuilder getBuilder() {
            return builder;
        }

        /**
         * Returns the output file, or null.
         *
         * @return the detail/snapshot log file, or null
         */
        public File getFile() {
            return file;
        }
        
        /**
         * Sets the destination for the next output.  Values of this parameter are
         * CONSOLE (write output to the builder only), FILE (write output to
         * log file only), and BOTH (write output to the builder and log
         * file).  The default is BOTH.
         * 
         * @param destination the destination of the next printed output
         * @see MergedWriter#CONSOLE
         * @see MergedWriter#FILE
         * @see MergedWriter#BOTH
         */
        public void setDestination(int destination) {
            this.destination = destination;
        }
        
        public MergedWriter append(CharSequence csq) throws IOException {
            print(csq);
            return this;
        }

        public MergedWriter append(CharSequence csq, int start, int end) throws IOException {
            return null;
        }

        public MergedWriter append(char c) throws IOException {
            return null;
        }

        /**
         * Appends the value to the builder and/or the log file, depending on
         * the current destination.
         *
         * @param value an object to append
         */
        public void print(String value) {
            if (destination <= BOTH) {
                builder.append(value);
            }
            if (destination >= BOTH) {
                writer.append(value);
            }
        }

        public void print(Integer value) {
            if (destination <= BOTH) {
                builder.append(value);
            }
            if (destination >= BOTH) {
                writer.append(String.valueOf(value));
            }
        }
        
        public void print(Long value) {
            if (destination <= BOTH) {
                builder.append(value);
            }
            if (destination >= BOTH) {
                writer.append(String.valueOf(value));
            }
        }
        
        public void print(Object value) {
            if (destination <= BOTH) {
                builder.append(value);
            }
            if (destination >= BOTH) {
                writer.append(String.valueOf(value));
            }
        }

        public void println(String value) {
            if (destination <= BOTH) {
                builder.append(value).append(EOL);
            }
            if (destination >= BOTH) {
                writer.append(value).println();
            }
        }

        public void println(Object value) {
            if (destination <= BOTH) {
                builder.append(value).append(EOL);
            }
            if (destination >= BOTH) {
                writer.append(String.valueOf(value)).println();
            }
        }
        
        public void println() {
            if (destination <= BOTH) {
                builder.append(EOL);
            }
            if (destination >= BOTH) {
                writer.println();
            }
        }

        public void printBanner(String string) {
            if (destination <= BOTH) {
                StringWriter writer = new StringWriter();
                Diagnostics.writeBanner(writer, string);
                builder.append(writer.getBuffer());
            }
            if (destination >= BOTH) {
                Diagnostics.writeBanner(writer, string);
            }
        }
        
        public void printFootnote() {
            if (file != null) {
                builder.append(EOL);
                builder.append("See full log at \"");
                builder.append(file.getAbsolutePath());
                builder.append("\"");
            }
            builder.append(EOL);
        }
        
        public void close() {
            writer.close();
        }
    }    
}
