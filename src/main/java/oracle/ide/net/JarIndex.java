package oracle.ide.net;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipError;

import oracle.ide.Version;
import oracle.ide.performance.PerformanceLogger;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.util.Log;
import oracle.javatools.util.Maps;
import oracle.javatools.util.NullArgumentException;

/**
 An index of entries in a JAR (Java Archive) file. Provides input streams
 for individual entries. No JAR files are actually opened until an input
 stream is requested (some methods in the <code>JarIndex</code> class may implicitly call
 that method). Streams operate much more efficiently on localized files
 than on network streams, and the determination of whether a URL is local
 depends on the URLFileSystem. For this reason, if
 you are getting an IOException on the open, you may wish to use
 URLFileSystem to explicitly download the file and then open it locally.

 @see oracle.ide.net.URLFileSystem

 <p/><strong>do not</strong> publicize this API</p>
 */
public final class JarIndex {

    /**
     * True if time stamps on classpath jars should not be checked.
     */
    private static boolean DO_NOT_CHECK_TIME_STAMPS;

    /**
     * How often to check the timestamp of a JAR file.
     */
    private static long TIMESTAMP_INTERVAL;

    static {
        String flag =
            System.getProperty("ASSUME_IMMUTABLE_CLASSPATH_JARS");

        DO_NOT_CHECK_TIME_STAMPS = flag != null;
        TIMESTAMP_INTERVAL =
                TimeUnit.NANOSECONDS.convert(1, TimeUnit.SECONDS);
    }

    static private final boolean CACHE_ENABLED =
        !Boolean.getBoolean("ide.jar.nocache");

    /* A soft cache from the JAR file URL key to the equivalent
    * JarIndex instance.
    */
    static private Map<URLKey, JarIndex> _cache;

    static {
        if (CACHE_ENABLED) {
            _cache =
                new Maps.CacheMap<URLKey, JarIndex>(Maps.CacheMap.SOFT) {
                @Override
                protected void purgeEntry(Maps.LinkedEntry<URLKey, JarIndex> e) {
                    super.purgeEntry(e);
                    if (URL_ALIASES_ENABLED) {
                        synchronized (_cache) {
                            URLKey key = e.getKey();
                            String name =
                                URLFileSystem.getFileName(key.toURL());
                            Set<URLKey> uk = _nameToUrlKeys.get(name);
                            if (uk != null) {
                                uk.remove(key);
                                if (uk.isEmpty()) {
                                    _nameToUrlKeys.remove(name);
                                }
                            }
                        }
                    }
                }
            };
        } else {
            _cache = null;
        }
    }

    static private final Log LOG = new Log("jarindex");

    /* A set of all of the currently opened JAR files.
    */
    static private final Set<JarIndex> _openJars =
        Collections.synchronizedSet(new HashSet<JarIndex>());

    /* Threshold after which we warn users about the I/O taking too long.
     * Only debug builds use a finite default.
     */
    static private final long IO_WARNING_THRESHOLD;
    static {
        final int defaultMillis =
            (Version.DEBUG_BUILD == 0) ? Integer.MAX_VALUE : 200;
        int millis = defaultMillis;
        String value = System.getProperty("ide.jar.threshold");
        if (value != null) {
            try {
                millis = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                millis = defaultMillis;
            }
        }

        IO_WARNING_THRESHOLD =
                TimeUnit.NANOSECONDS.convert(millis, TimeUnit.MILLISECONDS);
    }

    static private final int IO_MOVING_AVERAGE_SIZE = 5;

    static private final EnumSet<TaskOptions> ENTRY_INDEX =
                                                    EnumSet.of(TaskOptions.ENTRY_INDEX);

    static private final EnumSet<TaskOptions> JARFILE =
                                                    EnumSet.of(TaskOptions.JARFILE);

    // The JAR file URL, never null
    private final URL _jarFileURL;
    // The timestamp of the JAR file at last check
    private volatile long _timestamp = -1;
    // If true then one or more JAR entries are files that don't have a path,
    // just a name e.g. "foo.txt".
    private boolean _pathlessFiles;
    // The sorted names of the entries in the JAR, built on demand.
    private AlikeStrings _entryNamesPool;
    // Time in nanoseconds of the last timestamp check
    private long _lastTimestampCheck = -1;
    // After the JarFile is opened, the lock count is non-zero
    // when locked, zero when unlocked.
    private int _lockCount = 0;
    // The last <code>IO_MOVING_AVERAGE_SIZE</code> I/O wait times
    private long[] _durations = new long[IO_MOVING_AVERAGE_SIZE];
    // Current index into the durations array
    private int _nDuration;
    // True if we've already warned the user that I/O is slow
    private AtomicBoolean _alreadyWarned = new AtomicBoolean();
    // The temporary JAR file whose lifetime is the same as the JarIndex.
    private URLTempFile _tempFile;
    // May be null, only non-null when the JarFile is opened
    private JarFile _jarFile;
    // A Main-Class, Class-Path pair from the cached manifest
    private String[] _manifestAttributes;
    /**
     * Synchronizes access to the JAR file.
     */
    private final ReadWriteLock _lock;

    private Set<InputStream> _streams = Collections.synchronizedSet(new HashSet<InputStream>());

    /* When URL aliases are enabled, cached URLs are also tracked by file name,
     * so uncaching a URL removes every cached JarIndex whose URL has the same
     * file name.
     */
    private static final boolean URL_ALIASES_ENABLED;
    static {
        boolean alias = !Boolean.getBoolean("ide.jar.no.url.aliases");
        URL_ALIASES_ENABLED = alias;
    }

    private static Map<String, Set<URLKey>> _nameToUrlKeys;

    static {
        // Only prepare for cache if enabled and url aliases are enabled
        _nameToUrlKeys =
                URL_ALIASES_ENABLED && CACHE_ENABLED ? new HashMap<String, Set<URLKey>>() : null;
        if (CACHE_ENABLED) {
            URLFileSystem.addURLFileSystemListener(null,
                                                   new URLFileSystemListener() {
                                                       @Override
                                                       public void notifyEvent(URLFileSystemEvent evt) {

                                                           switch (evt.getEventType()) {
                                                           case 2:
                                                           case 3:
                                                               uncache(evt.getNewURL());
                                                               break;
                                                           case 4:
                                                               uncache(evt.getOldURL());
                                                               break;
                                                           case 11:
                                                           case 12:
                                                               clearCache();
                                                               break;
                                                           }
                                                       }
                                                   });
        }
    }

    private class JarIndexStream extends FilterInputStream {
        // A flag to say whether this stream has been closed.
        protected volatile boolean closed;

        JarIndexStream(InputStream in) {
            super(in);
            _lock.readLock();
            lockJarFile();
        }

        @Override
        public void close() throws IOException {
            try {
                super.close();
            } finally {
                synchronized (this) {
                    if (!closed) {
                        closeJarFile();
                        _lock.readUnlock();
                        closed = true;
                    }
                }
            }
        }

        @Override
        protected void finalize() throws IOException {
            if (!closed) {
                close();
            }
        }
    }

    private class DebugJarIndexStream extends JarIndexStream {
         private Throwable created;

        DebugJarIndexStream(InputStream in, String entryName) {
            super(in);
            this.created =
                    new IllegalStateException("InputStream for " + entryName +
                                              " not closed for JAR " +
                                              URLFileSystem.getPlatformPathName(_jarFileURL));
        }

        @Override
        protected void finalize() throws IOException {
            if (!closed) {
                Logger.getLogger(JarIndex.class.getName()).log(Level.WARNING,
                                                               "InputStream not closed on JAR file, potential for deadlock",
                                                               created);
            }
            super.close();
        }
    }

    static private enum TaskOptions {
        ENTRY_INDEX, JARFILE, MANIFEST;
    }

    private interface JarIndexJarFileTask<V> {
        V run(JarFile jar) throws IOException;
    }

    /* Private constructor used by getInstance.
    */
    private JarIndex(URL jarFileURL) {
        _jarFileURL = jarFileURL;
        _lock = JarUtil.getLock(_jarFileURL);
    }

    /**
     * Returns a JarIndex instance from the given URL. A Jar index instance for a same
     * URL is retrieved from the cache, after checking the JAR file's timestamp.
     * <br>
     * The returned JarIndex instance may be shared by other concurrent
     * callers, so use with caution.
     * <br>
     *
     * @return JarIndex instance for the url, won't be null
     */
    public static JarIndex getInstance(URL jarFileURL) {
        return getInstance(jarFileURL, true);
    }

    /**
     * Returns a JarIndex instance from the given URL. A Jar index instance for a same
     * URL is retrieved from the cache, the timestamp for the <code>jarFileURL</code> may
     * be checked. Thus if the JAR file timestamp has changed, the instance may be flushed
     * from the cache.
     * <br>
     * The returned JarIndex instance may be shared by other concurrent
     * callers, so use with caution.
     * <br>
     *
     * @param jarFileURL URL to JAR file
     * @param forceJarTimestampCheck if true, the timestamp of a cached instance is
     * checked right away
     * @return JarIndex instance for the url, won't be null
     */
    public static JarIndex getInstance(URL jarFileURL,
                                       boolean forceJarTimestampCheck) {

        if (CACHE_ENABLED && JarUtil.isArchive(jarFileURL.getPath())) {
            synchronized (_cache) {
                URLKey key = URLKey.getInstance(jarFileURL);
                JarIndex ret = _cache.get(key);

                if (ret != null) {
                    /*
                     * Timestamp check; a changed JAR gets a new cache entry.
                     */
                    if(ret.checkTimestamp(forceJarTimestampCheck)) {
                        uncache(jarFileURL);
                        ret = null;
                    }
                }
                if (ret == null) {
                    key = key.intern();
                    ret = new JarIndex(key.toURL());
                    _cache.put(key, ret);
                    if (URL_ALIASES_ENABLED) {
                        String name = URLFileSystem.getFileName(jarFileURL);
                        Set<URLKey> uk = _nameToUrlKeys.get(name);
                        if (uk == null) {
                            uk = new HashSet<URLKey>(1);
                            _nameToUrlKeys.put(name, uk);
                        }
                        uk.add(key);
                    }
                }
                return ret;
            }
        } else {
            return new JarIndex(jarFileURL);
        }
    }

    /**
     * Removes any internal caches pointing to the same URL.
     * A no-op if <code>jarFileURL</code> is null.
     *
     */
    public static void uncache(URL jarFileURL) {

        if (!CACHE_ENABLED || jarFileURL == null ||
            !JarUtil.isArchive(jarFileURL.getPath())) {
            return;
        }

        synchronized (_cache) {
            JarIndex oldInstance = null;
            if (URL_ALIASES_ENABLED) {
                String name = URLFileSystem.getFileName(jarFileURL);
                Set<URLKey> uk = _nameToUrlKeys.remove(name);
                if (uk != null) {
                    for (URLKey key : uk) {
                        oldInstance = _cache.remove(key);
                    }
                }
            } else {
                oldInstance = _cache.remove(URLKey.getInstance(jarFileURL));
            }
        }
    }

    /**
     * Takes a lock that keeps the JarFile open until the next call to
     * unlockJarFile().
     *
     * @return true if no lock was held before this call.
     */
    synchronized public boolean lockJarFile() {
        return _lockCount++ == 0;
    }

    /**
     * Releases a lock taken by lockJarFile().
     */
    synchronized public void unlockJarFile() {
        assert (_lockCount > 0);
        if (--_lockCount == 0 && _jarFile != null) {
            closeJarFileImpl();
        }
    }


    /**
     * Implemented by callers of <code>visit(Visitor)</code> to visit
     * all the entries in a JAR file.
     */
    public interface Visitor {

        /**
         * Return true to continue the recursion, false to stop.
         * @param je JarIndexEntry for the current visit, won't be null
         */
        boolean visit(JarIndexEntry je);
    }

    /**
     * This JarIndex will be visited with <code>v</code>.
     * This calls <code>Visitor#visit(JarIndexEntry)</code> on
     * successive entries in the indexed JAR until there are
     * no more, or until <code>Visitor#visit(JarIndexEntry)</code>
     * returns false.
     * This method is provided instead of a canonical Enumeration
     * so that this class can protect the JarFile during the
     * visiting without exposing an internal status like being closed.
     * @param visitor will be called for each available entry
     **/
    public void visit(final Visitor visitor) throws IOException {

        run(JARFILE, new JarIndexJarFileTask<Void>() {
                    @Override
                    public Void run(JarFile jar) {
                        Enumeration<JarEntry> e = jar.entries();
                        while (e.hasMoreElements() &&
                               visitor.visit(getJarIndexEntry(e.nextElement()))) {
                            ; // nothing
                        }
                        return null;
                    }
                });
    }

    /**
     * Returns true if there are no entries in this JAR or the JAR does not exist.
     */
    public boolean isEmpty() {
        try {
            return isEmptyImpl();
        } catch (IOException e) {
            return true;
        }
    }

    private boolean isEmptyImpl()
        throws IOException {
        Boolean ret = run(JARFILE, new JarIndexJarFileTask<Boolean>() {
                    @Override
                    public Boolean run(JarFile jar) throws IOException {

                        try {
                            Enumeration<JarEntry> e = jar.entries();
                            return !e.hasMoreElements() ? true : false;
                        } catch (java.util.zip.ZipError ez) {
                            throw new IOException("ZipError thrown while determining the number of JAR file entries.",
                                                  ez);
                        }
                    }
                });
        return ret;
    }

    /**
     * Returns true if there are no entries in this JAR.
     * @throws IOException if the JAR could not be read, e.g. the file
     * does not exist or a ZipError occurred during decoding
     */
    public boolean isEmptyEx() throws IOException {
        return isEmptyImpl();
    }

    /**
     * Returns the index of <code>entryName</code> in the JarIndex
     * if the entry is a directory, or -1.
     *
     * @param entryName directory name
     * @deprecated The index methods were created for scanning archive
     * classpaths.
     */
    @Deprecated
    public int dirEntryIndex(final String entryName) {

        synchronized (this) {
            if (checkTimestamp(false)) {
                forgetEntries();
            }
            if (entryName.equals(lastEntryName)) {
                return lastIndex;
            }
        }

        try {
            return
                    run(ENTRY_INDEX, new JarIndexJarFileTask<Integer>() {
                            @Override
                            public Integer run(JarFile jar)
                                throws IOException {
                                lastEntryName = entryName;
                                lastIndex =
                                        dirEntryIndexImpl(entryName.endsWith("/") ? entryName :
                                                          entryName + "/");

                                return lastIndex;
                            }
                        }).intValue();
        } catch (IOException e) {
            return -1;
        }
    }

    // The last lookup of dirEntryIndex and its result
    private String lastEntryName;
    private int lastIndex;

    /**
     * Returns the index of <code>entryName</code> in the JarIndex
     * if the entry exists or -1.
     *
     * @param entryName name of entry
     * @deprecated The index methods were created for scanning archive
     * classpaths.
     */
    @Deprecated
    public int entryIndex(final String entryName) {
        try {
            return run(ENTRY_INDEX, new JarIndexJarFileTask<Integer>() {

                                @Override
                                public Integer run(JarFile jar) throws IOException {
                                    if (entryName.endsWith("/")) {
                                        return dirEntryIndexImpl(entryName);
                                    }
                                    return _entryNamesPool.binarySearch(entryName);
                                }
                            }).
                    intValue();
        }
        catch (IOException e) {
            return -1;
        }
    }


    /**
     * Has no effect.
     *
     * @deprecated
     */
    @Deprecated
    public static void closeUserJars() {
    }

    /**
     * Has no effect.
     *
     * @deprecated
     */
    @Deprecated
    public static void leaveJarsOpen() {
    }

    /**
     * Returns the number of entries in this JarIndex
     * @return number of entries, 0 for unopenable files
     * @deprecated The index methods were created for scanning archive classpaths.
     */
    @Deprecated
    public int getNumEntries() {
        try {
            return run(ENTRY_INDEX, new JarIndexJarFileTask<Integer>() {
                                @Override
                                public Integer run(JarFile jar) throws IOException {
                                    return _entryNamesPool.size();
                                }
                            }).
                    intValue();
        }
        catch (IOException e) {
            return 0;
        }
    }

    /**
     * Returns the JarIndexEntry at a given index in the JarIndex
     * @param i entry's index, presumed 0 to entry count - 1
     * @deprecated The index methods were created for scanning archive classpaths.
     */
    @Deprecated
    public JarIndexEntry getEntryAt(final int i) {

        try {
            return run(EnumSet.of(TaskOptions.JARFILE,
                                  TaskOptions.ENTRY_INDEX),
                       new JarIndexJarFileTask<JarIndexEntry>() {
                                @Override
                                public JarIndexEntry run(JarFile jar) throws IOException {

                                    String name =
                                        _entryNamesPool.getStringFromIndex(i);
                                    return getJarIndexEntry(jar.getJarEntry(name));
                                }
                            });
        }
        catch (IOException ioe) {
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Returns the name of the name in the JarIndex at the given index
     * @param i entry index, presumed 0 to num entries
     * @deprecated The index methods were created for scanning archive classpaths.
     */
    @Deprecated
    public String getEntryNameAt(final int i) {

        try {
            return run(ENTRY_INDEX,
                       new JarIndexJarFileTask<String>() {
                                @Override
                                public String run(JarFile jar) throws IOException {
                                    return _entryNamesPool.getStringFromIndex(i);
                                }
                            });
        } catch (IOException e) {
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Returns the entries of the archive, sorted by name.
     * @return array of entries in the archive at time of call, won't be null
     */
    public String[] getEntries() {

        try {
            return getEntriesImpl();
        } catch (IOException e) {
        }
        return new String[0];
    }

    private String[] getEntriesImpl() throws IOException {

        return run(ENTRY_INDEX,
                   new JarIndexJarFileTask<String[]>() {
                        @Override
                        public String[] run(JarFile jar) {
                            int numEntries = _entryNamesPool.size();
                            String entries[] = new String[numEntries];
                            for (int i = 0; i < numEntries; i++) {
                                entries[i] = _entryNamesPool.getStringFromIndex(i);
                            }

                            return entries;
                        }
                    });
    }

    /**
     * Returns a snapshot String array of the JAR entries from the underlying entry pool
     * @throws IOException if the entries could not be read
     */
    public String[] getEntriesEx() throws IOException {
        return getEntriesImpl();
    }

    /**
     * Returns the uncompressed size of the entry. A return value less than 0
     * indicates that the size is unknown.
     *
     * @param entryName path within the JAR file
     * @return the uncompressed size of the entry from the JarFile,
     * else -1 if the entryName is null, the size is unknown or other failure
     */
    public long getSize(String entryName) {
        
        try {
            return getSizeImpl(entryName);
        }  catch (IOException e) {
        }
        return -1;
    }
    
    private long getSizeImpl(final String entryName) throws IOException {

        return run(JARFILE,
                   new JarIndexJarFileTask<Long>() {
                        @Override
                        public Long run(JarFile jar) {
                            if (entryName != null) {
                                final ZipEntry entry = jar.getEntry(entryName);
                                if (entry != null) {
                                    return entry.getSize();
                                }
                            }
                            return -1L;
                        }
                    });
    }

    /**
     * Returns entry size known by the JarFile or throws an IOException
     * @param entryName path within the jar
     * @throws IOException if the entry cannot be reported or anything goes wrong
     * @see #getSize
     */
    public long getSizeEx(final String entryName) throws IOException {
        return getSizeImpl(entryName);
    }

    /**
     * Returns the strings from the JarIndex of the entries that can
     * be accessed from the given directory entry.
     *
     * @param dirEntryName a directory path within the JAR, e.g. foo/bar,
     * or ".", "./" etc.
     * @return array of paths of all files and directories within the directory
     * (non-recursive). An array of length 0 will not be null
     * If the entry is not a directory or does not exist then the array will be
     * empty.
     */
    public String[] list(String dirEntryName) {

        try {
            return listImpl(dirEntryName);
        } catch (IOException e) {
        }
        return new String[0];
    }
    
    private String[] listImpl(final String dirEntryName) throws IOException {

        return run(ENTRY_INDEX,
                   new JarIndexJarFileTask<String[]>() {
                        @Override
                        public String[] run(JarFile jar) {
                            if (dirEntryName.length() > 0) {
                                String res[] =
                                    listImplImpl(dirEntryName.endsWith("/") ? dirEntryName :
                                                        dirEntryName + "/");

                                return (res.length > 0 || !_pathlessFiles ||
                                        !(dirEntryName.equals("./") || dirEntryName.equals("."))) ? res : listImplImpl("");
                            }
                            return listImplImpl("");
                        }
                    });
    }

    /**
     * Returns the paths of all direct children contained within <code>dirEntryName</code>.
     * This is not a recursive directory listing.
     * @param dirEntryName will not be null, but it may not exist or may not be a directory
     * @throws IOException if the list could not be performed.
     */
    public String[] listEx(String dirEntryName) throws IOException {
        return listImpl(dirEntryName);
    }


    /**
     * Opens an input stream on the specified entry.
     * Do not expect the file to exist.  If it does not then
     * this method will throw a FileNotFoundException.
     * Be sure that you close this stream when you are finished
     * with it!
     *
     * @param entryName
     * @throws IOException if anything goes wrong
     * @return InputStream, won't be null
     */
    public InputStream openInputStream(final String entryName)
            throws IOException {

        if(entryName == null) {
            throw new FileNotFoundException(getJarEntryString(entryName));
        }

        return run(JARFILE, new JarIndexJarFileTask<InputStream>() {
                                @Override
                                public InputStream run(JarFile jar)
                                    throws IOException {

                                    if(jar == null) {
                                        throw new FileNotFoundException(getJarEntryString(entryName));
                                    }

                                    ZipEntry entry = jar.getEntry(entryName);
                                    if (entry == null) {
                                        throw new FileNotFoundException(getJarEntryString(entryName));
                                    }

                                    InputStream in = jar.getInputStream(entry);
                                    if (in == null) {
                                        throw new FileNotFoundException(getJarEntryString(entryName));
                                    }

                                    in = new StreamWrapper(in);
                                    /*
                                    * An unclosed stream leaves the JAR open; debug builds
                                    * report streams that are never closed.
                                    */
                                    _streams.add(in);
                                    return Version.DEBUG_BUILD == 0 ? new JarIndexStream(in) : new DebugJarIndexStream(in,
                                                                                                                       entryName);
                                }
            });
    }


    /**
     * Returns true if the path specified exists within this JAR file.
     * @param entryName a file path, or a directory path ending with a slash '/';
     *                  it cannot be null
     **/
    public boolean exists(String entryName) {

        try {
            return existsImpl(entryName);
        } catch (IOException e) {
        }
        return false;
    }

    /* Used for entries that may refer to files or
     * directories
     */
    private boolean existsImpl(final String entryName)
        throws IOException {

        boolean ret = false;
        final boolean[] checkedEntryIndex = { false };

        try {
            ret =
                    run(EnumSet.noneOf(TaskOptions.class),
                        new JarIndexJarFileTask<Boolean>() {
                                    @Override
                                    public Boolean run(JarFile jar)
                                        throws IOException {

                                        if (_entryNamesPool != null) {
                                            // performance: use the entry index when it is built
                                            checkedEntryIndex[0] = true;
                                            return entryName.endsWith("/") ? (dirEntryIndexImpl(entryName) >= 0) :
                                                   (_entryNamesPool.binarySearch(entryName) >=
                                                    0);
                                        }
                                        /* Open the JAR here if the caller didn't, and close
                                         * it again afterwards.
                                         */
                                        boolean open = (jar == null);

                                        if (open) {
                                            jar = openJarFile();
                                        }
                                        try {
                                            return jar.getEntry(entryName) !=
                                                   null;
                                        } finally {
                                            if (open) {
                                                closeJarFile();
                                            }
                                        }
                                    }
                                }).booleanValue();
            } catch (IOException e) {
                if (!checkedEntryIndex[0] && !ret && entryName.endsWith("/")) {
                    /*
                 *  try again below using the entry index, because it's a directory
                 */
                } else {
                    throw e;
                }
            }
        if (!checkedEntryIndex[0] && !ret && entryName.endsWith("/")) {
            ret =
                    run(ENTRY_INDEX,
                        new JarIndexJarFileTask<Boolean>() {

                                        @Override
                                        public Boolean run(JarFile jar)
                                            throws IOException {
                        
                                            return dirEntryIndexImpl(entryName) >=
                                                   0;
                                        }
                                    }).booleanValue();
        }

        return ret;
    }

    /**
     * Returns true if the path specified exists within this JAR file.
     * This should return the same result as exists(), but reports
     * I/O failures.
     *
     * @throws IOException if the file cannot be read
     */
    public boolean existsEx(String entryName) throws IOException {
        return existsImpl(entryName);
    }

    /**
     * Returns true if the path specified corresponds to a directory
     * within this JAR file.
     *
     * @param entryName a directory path, which may or may not end in '/'.
     * The path may be "." or "./" to represent the entire JAR's contents
     **/
    public boolean isDirectory(String entryName) {

        try {
            return isDirectoryImpl(entryName);
        } catch (IOException e) {
        }
        return false;
    }

    private boolean isDirectoryImpl(final String entryName) throws IOException {

        //run with ENTRY_INDEX
        return run(ENTRY_INDEX,
                   new JarIndexJarFileTask<Boolean>() {

                                @Override
                                public Boolean run(JarFile jar)
                                    throws IOException {

                                    return dirEntryIndexImpl(entryName.endsWith("/") ? entryName :
                                                              entryName + "/") >=
                                           0;
                                }
                            }).
                booleanValue();
    }

    /**
     * Reports true if <code>entryName</code> is a subdirectory, <code>false</code> if not
     * @throws IOException if the operation was not completed
     */
    public boolean isDirectoryEx(String entryName) throws IOException {
        return isDirectoryImpl(entryName);
    }


    /**
     * Has no effect.
     *
     * @deprecated
     */
    @Deprecated
    public static void flushCache() {
    }

    /**
     * Returns a byte array containing all the bytes of the JAR entry or empty byte array
     * Zero length entry contents will yield a valid byte array. Do not expect the file to
     * exist. If it does not, then the returned byte array will be of length 0.
     * @param entryName a path, which may start with "/". This method is assumed
     * not to operate on directory entries.
     * @throws FileNotFoundException if the JAR can't be accessed
     * @throws IOException if anything else goes wrong
     */
    public byte[] getBytes(final String entryName) throws IOException {

        if(entryName != null) {
            return run(JARFILE, new JarIndexJarFileTask<byte[]>() {
                    @Override
                    public byte[] run(JarFile jar) throws IOException {

                        assert (jar != null);

                        final ZipEntry entry = jar.getEntry(entryName);
                        if (entry == null) {
                            return (new byte[0]);
                        }
                        final int entrySize = (int)entry.getSize();
                        if (entrySize == -1) {
                            return (new byte[0]);
                        }

                        final byte[] contentsArray = new byte[entrySize];
                        InputStream inputStream = jar.getInputStream(entry);

                        try {
                            // Read in chunks
                            int totalBytesRead = 0;
                            for (;
                                 totalBytesRead < entrySize; ) {
                                final int length =
                                    entrySize - totalBytesRead;
                                final int bytesRead =
                                    inputStream.read(contentsArray,
                                                     totalBytesRead, length);

                                if (bytesRead == -1) {
                                    break;
                                } else {
                                    totalBytesRead += bytesRead;
                                }
                            }

                            LOG.trace("getBytes() read {0} from entry {1}.",
                                      totalBytesRead, entryName);
                        } catch (EOFException e) {
                        } finally {
                            inputStream.close();
                        }

                        return contentsArray;
                    }
                });
        }

        return new byte[0];
    }

    /**
     * Returns the compressed size of the entry. If the compressed size is
     * unknown or the entry does not exist, then this method returns -1.
     * Also returns -1 if entryName is null, the size is unknown or other failure
     *
     * @param entryName path within the JAR file
     */
    public long getCompressedSize(String entryName) {

        try {
            return getCompressedSizeImpl(entryName);
        } catch (IOException e) {
        }
        return -1;
    }

    private long getCompressedSizeImpl(final String entryName) throws IOException {

        return run(JARFILE,
                   new JarIndexJarFileTask<Long>() {
                        @Override
                        public Long run(JarFile jar) {
                            if (entryName != null) {
                                assert (jar != null);
                                final ZipEntry entry =
                                    jar.getEntry(entryName);
                                if (entry == null) {
                                    return -1L;
                                }
                                return entry.getCompressedSize();
                            }
                            return -1L;
                        }
                    });
    }

    /**
     * @see #getCompressedSize(String)
     * @throws IOException
     */
    public long getCompressedSizeEx(String entryName) throws IOException {
        return getCompressedSizeImpl(entryName);
    }

    /*
    * Internal logic reports the underlying JAR timestamp given an entry if it can't be reported
    */
    public long getTimestamp(String entryName) {

        try {
            return getTimestampImpl(entryName);
        } catch (IOException e) {
        }
        return getTimestamp();
    }

    private long getTimestampImpl(final String entryName) throws IOException {

        return run(JARFILE,
                   new JarIndexJarFileTask<Long>() {
                        @Override
                        public Long run(JarFile jar) {
                            if (entryName != null) {
                                assert (jar != null);

                                ZipEntry entry =
                                    jar.getEntry(entryName);
                                return entry == null ? getTimestamp() :
                                       entry.getTime();
                            }
                            return getTimestamp();
                        }
                    });
    }

    /**
     * @see #getTimestamp(String)
     * @throws IOException if the IO was not able to complete
     */
    public long getTimestampEx(String entryName) throws IOException {
        return getTimestampImpl(entryName);
    }

    /**
     * Returns the lastModified timestamp of the JAR file.
     * The time is measured in milliseconds since the epoch
     * (00:00:00 GMT, January 1, 1970), or 0 if the file
     * does not exist or an I/O error occurs.
     */
    public long getTimestamp() {

        if (_timestamp == -1) {
            /* The System.nanoTime of this check is recorded for later
             * comparison against TIMESTAMP_INTERVAL.
             */
            _timestamp = URLFileSystem.lastModified(_jarFileURL);
            _lastTimestampCheck = System.nanoTime();
        }
        return _timestamp;
    }
    
    String getManifestMainAttribute(final boolean getMainClass)
        throws IOException {
        
        return run(EnumSet.of(TaskOptions.MANIFEST),
                   new JarIndexJarFileTask<String>() {
                        @Override
                        public String run(JarFile jar) {
                            if (_manifestAttributes != null) {
                                return getMainClass ? _manifestAttributes[0] :
                                _manifestAttributes[1];
                            }
                            return null;
                        }
                    });
    }

    /**
     * Clears the JarIndex cache.
     */
    public static void clearCache() {

        if (CACHE_ENABLED) {
            synchronized (_cache) {
                _cache.clear();
                // Need to clear the other mapping as well
                if (URL_ALIASES_ENABLED) {
                   _nameToUrlKeys.clear();
                }
            }
        }
    }

    /**
     * Returns <code>entryName</code> unchanged.
     * @param entryName path to check
     * @return entry name
     */
    String canonicalize(String entryName) {
        return entryName;
    }

    private void buildEntryIndex(JarFile jar)
        throws IOException {

        long start = System.nanoTime();
        try {
            Enumeration<JarEntry> entryEnumeration =
                jar.entries();
            ArrayList<String> entryStringList =
                new ArrayList<String>(256);

            while (entryEnumeration.hasMoreElements()) {
                JarEntry jarEntry = entryEnumeration.nextElement();

                String name = jarEntry.getName();

                if (!_pathlessFiles && name.lastIndexOf("/") < 0) {
                    _pathlessFiles = true;
                }

                if (name.isEmpty()) {
                    Logger.getLogger(JarIndex.class.getName()).warning(String.format("Empty JAR entry name - possible corrupt JAR file at %s",
                                                                                     _jarFileURL));
                }

                entryStringList.add(name);
            }

            // sort the collected entries, create string pool for them
            Collections.sort(entryStringList);
            _entryNamesPool = new AlikeStrings(entryStringList);
        } catch (java.util.zip.ZipError e) {
            throw new IOException("ZipError thrown while building the JAR entry index.",
                                  e);
        } finally {
            PerformanceLogger.get().
                log("indexjarfile", _jarFileURL.toString(), (System.nanoTime() - start));
                }
    }

    /**
     * Used only for exception messages.
     */
    private String getJarEntryString(String entryName) {
        return _jarFileURL.toString() + "!/" + entryName;
    }

    /**
     * Returns the index of the directory entry, or of the first entry
     * within the directory when there is no explicit directory entry,
     * or -1 if the directory is not found.
     */
    private int dirEntryIndexImpl(String entryName) {

        int index = _entryNamesPool.binarySearch(entryName);

        if (index >= 0) {
            return index;
        }

        // Special return for pathless files
        if (_pathlessFiles && entryName.equals("./")) {
            return 0;
        }

        index = -index - 1;
        if (index < _entryNamesPool.size()) {

            String entry =
                _entryNamesPool.getStringFromIndex(index);
            if (entry.startsWith(entryName)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Lists the direct children of <code>dirEntryName</code>.
     */
    private String[] listImplImpl(String dirEntryName) {

        List<String> list = new ArrayList<String>();
        int dirLen = dirEntryName.length();
        String entryName;

        int n = this._entryNamesPool.size();
        int i =
            this._entryNamesPool.binarySearch(dirEntryName);

        if (i >= 0) {
            // The actual directory entry is there. Skip it and start on the next
            i++;
        } else if (dirLen > 0) {
            i = -i - 1;
            if (i >= n) {
                return new String[] { };
            }
        } else {
            // Starting index
            i = 0;
        }


        for (; i < n; i++) {
            entryName =
                    _entryNamesPool.getStringFromIndex(i);

            if (!entryName.startsWith(dirEntryName)) {
                break;
            }

            // Adding the JAR entry
            if (entryName.length() != dirLen) {
                int endEntry = entryName.indexOf('/', dirLen);
                /*
                * some packagers use "./" to denote the 'root' dir; strip
                * that prefix for listing
                */
                if (endEntry == 1 && entryName.charAt(0) == '.') {
                    entryName = entryName.substring(2);
                    endEntry = entryName.indexOf('/', dirLen);
                }
                String listEntry;

                if (endEntry >= dirLen) {
                    listEntry = entryName.substring(dirLen, endEntry + 1);
                } else {
                    listEntry = entryName.substring(dirLen);
                }

                if (!list.contains(listEntry)) {
                    list.add(listEntry);
                }
            }
        }
        return list.toArray(new String[] { });
    }


    private <V> V run(Set<TaskOptions> options,
                      JarIndexJarFileTask<V> r) throws IOException {
        _lock.readLock();
        try {
            return runLocked(options, r);
        } finally {
            _lock.readUnlock();
        }
    }

    private synchronized <V> V runLocked(Set<TaskOptions> options, JarIndexJarFileTask<V> r)
        throws IOException {
        JarFile jarFile = null;
        try {
            try {
                if (checkTimestamp(false)) {
                    forgetEntries();
                }

                if (options.contains(TaskOptions.JARFILE) ||
                    (options.contains(TaskOptions.ENTRY_INDEX) &&
                     _entryNamesPool == null) ||
                    (options.contains(TaskOptions.MANIFEST) &&
                     _manifestAttributes == null)) {
                    jarFile = openJarFile();

                    if (options.contains(TaskOptions.ENTRY_INDEX) &&
                        _entryNamesPool == null) {
                        buildEntryIndex(jarFile);
                    }

                    if (options.contains(TaskOptions.MANIFEST) &&
                        _manifestAttributes == null) {
                        buildManifestCache();
                    }
                }
            } catch (FileNotFoundException e) {
                // fast fail if the file is not found
                _entryNamesPool = new AlikeStrings(new String[] { });

                // These methods can handle null (only as responses in some cases)
                if (jarFile == null) {
                    throw e;
                }
            }
            return r.run(jarFile); // may be null
        } finally {
            if (jarFile != null) {
                closeJarFile();
            }
        }
    }

    // Returns true if the timestamp of the JAR file has changed since
    // the last check.
    /**
     * Forgets what was read from the JAR file before it changed on disk.
     */
    private void forgetEntries() {
        _entryNamesPool = null;
        _manifestAttributes = null;
        _pathlessFiles = false;
        lastEntryName = null;
    }

    private boolean checkTimestamp(boolean forceJarTimestampCheck) {

        long timestamp;

        if (DO_NOT_CHECK_TIME_STAMPS) {
            return false;
        }
        if(forceJarTimestampCheck ||
            (_timestamp == -1) ||
            (System.nanoTime() - _lastTimestampCheck >
             TIMESTAMP_INTERVAL)) {

            long start = System.nanoTime();
            timestamp = URLFileSystem.lastModified(_jarFileURL);
            _lastTimestampCheck = System.nanoTime();
            warnIfSlowIO(_lastTimestampCheck - start);

            if (timestamp != _timestamp) {
                // -1 means not checked yet, not changed
                boolean changed = _timestamp != -1;
                _timestamp = timestamp;
                return changed;
            }
        }
        return false;
    }

    // Monitor I/O performance. Warn user if it's bad.
    private void warnIfSlowIO(long duration) {

        if (!_alreadyWarned.get()) {

            int localNDuration = _nDuration++;
            if (localNDuration >= IO_MOVING_AVERAGE_SIZE) {
                // Done with the cycle
                _nDuration = 1;
                localNDuration = 0;
            }
            _durations[localNDuration] = duration;
            long total = 0;

            for (int i = 0; i < IO_MOVING_AVERAGE_SIZE; ++i) {
                total += _durations[i];
            }
            long average = total / IO_MOVING_AVERAGE_SIZE;

            if (average > IO_WARNING_THRESHOLD &&
                _alreadyWarned.compareAndSet(false, true)) {
                Logger.getLogger(JarIndex.class.getName()).log(Level.WARNING,
                                                               "SLOW I/O: {0}ms wait at URLFileSystem.lastModified for {1}",
                                                               new Object[] { TimeUnit.MILLISECONDS.convert(average,
                                                                                         TimeUnit.NANOSECONDS),
                                        URLFileSystem.getPlatformPathName(_jarFileURL) });
            }
        }
    }

    /**
     * Returns true if the JarFile is locked open.
     */
    private synchronized boolean isLockedOpen() {
        return _lockCount > 0;
    }

    /**
     * Runs <code>r</code>.
     */
    static public void runWhileClosed(Runnable r) {

        if (r == null) {
            throw new NullArgumentException("null Runnable");
        }
        LOG.trace("runWhileClosed() called.");

        r.run();
    }

    /**
     * Returns the JarFile, and ensures that the file stays open
     * until the next call to closeJarFile.
     *
     * @exception FileNotFoundException if the JarFile could not be opened.
     */
    synchronized private JarFile openJarFile() throws FileNotFoundException {

        try {
            if (_jarFile == null) {
                _jarFile = openJarFileImpl();
            }

            _openJars.add(this);
            _lockCount++;
            return _jarFile;
        } catch (Exception e) {
            throw new FileNotFoundException(URLFileSystem.getPlatformPathName(_jarFileURL));
        }
    }

    /**
     * Opens the actual JAR file.
     */
    private JarFile openJarFileImpl() throws FileNotFoundException, IOException {

        /*
         * Lazily create the JARTempFile
         */
        if (_tempFile == null) {
            _tempFile = new URLTempFile(JarUtil.getJarFileURL(_jarFileURL));
        }
        LOG.trace("Opening JAR file at {0}.", _jarFileURL);
        File f = _tempFile.getFile();

        if (f == null) {
            throw new IOException("Unable to download JAR to temp file");
        }

        return new JarFile(f, false); // false -> don't verify signatures
    }

    /**
     * Release one lock obtained by a call to openJarFile(). When
     * the call releasing the last lock is made, the JarFile will be
     * closed.
     *
     * @return true if the JarFile was closed, otherwise false
     */
    synchronized private boolean closeJarFile() {

        assert (_lockCount > 0);
        if (--_lockCount == 0 && _jarFile != null) {
            // If locked then it's the caller's issue to make sure to unlockJarFile.
            return closeJarFileImpl();
        }

        return false;
    }


    /**
     * Closes the actual JAR file. Has no effect if the JAR
     * is locked open.
     */
    synchronized private boolean closeJarFileImpl() {

        if (!isLockedOpen()) {
            try {
                if (_jarFile == null) {
                    return false;
                }
                LOG.trace("Closing JAR file: {0}.", _jarFile.getName());
                _jarFile.close();
                _openJars.remove(this);
                _jarFile = null;
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Creates the array for the Main-Class and Class-Path attributes if they exist
     */
    private void buildManifestCache() {

        InputStream inputStream = null;

        try {
            inputStream = openInputStream("META-INF/MANIFEST.MF");
            Manifest manifest = new Manifest(inputStream);

            _manifestAttributes = new String[2];
            _manifestAttributes[0] =
                    manifest.getMainAttributes().getValue("Main-Class");
            _manifestAttributes[1] =
                    manifest.getMainAttributes().getValue("Class-Path");
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }


    /* Convert a java.util.jar.JarEntry into a JarIndexEntry.
     * Called only from getEntryAt and visit entire JAR methods.
     */
    private static JarIndexEntry getJarIndexEntry(JarEntry je) {
        return
                new JarIndexEntry(je.getName(),
                                  je.getCompressedSize(),
                                  je.getSize(),
                                  je.getTime());
    }


    private class StreamWrapper extends FilterInputStream {

        StreamWrapper(InputStream in) {
            super(in);
        }

        @Override
        public void close() throws IOException {
            try {
                super.close();
            } finally {
                _streams.remove(this);
            }
        }
    }

}
