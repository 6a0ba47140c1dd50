package oracle.ide.net;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Consumer;

import oracle.ide.model.DefaultSubDirtyable;
import oracle.ide.net.URLFileSystem.FileInfo;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.util.Copyable;

/**
 * An ordered collection of URLs.
 */
public class URLPath extends DefaultSubDirtyable
                     implements Copyable, Iterable<URL>
{
    private final Map<URLKey, URL> _entriesMap;
    private final List<URL> _entriesList;
    private final Collection<URL> _entriesCollection;
    private final Object _iteratorLock;
    
    private void assertMapIsUsed()
    {
        assert _entriesMap != null &&
               _entriesList == null &&
               _iteratorLock == _entriesMap &&
               _entriesCollection == _entriesMap.values();
    }
    
    private void assertListIsUsed()
    {
        assert _entriesMap == null &&
               _entriesList != null &&
               _iteratorLock != null &&
               _entriesCollection == _entriesList;
    }
    
    /**
     * Create a new URLPath with an initial capacity of 10.
     */
    public URLPath ()
    {
        this(10);
        assertMapIsUsed();
    }
    
    /**
     * Create a new URL path that will initially be empty, but may
     * grow if more URLs than <code>initialCapacity</code> are added.
     * N.B. that the URLPath will not shrink if fewer entries than
     * <code>initialCapacity</code> are added.
     */
    public URLPath (final int initialCapacity)
    {
        _entriesMap = 
            Collections.synchronizedMap(new LinkedHashMap<URLKey,URL>(initialCapacity));
        _entriesCollection = _entriesMap.values();
        _iteratorLock = _entriesMap;
        _entriesList = null;
        assertMapIsUsed();
    }

    /**
     * Create a new URL path initialized with <code>entry</code>.
     * If <code>entry</code> is null the URLPath will be empty.
     */
    public URLPath (final URL entry)
    {
        this(1);
        assertMapIsUsed();
        add(entry); // ignore nulls
    }

    public URLPath (final URL[] entries)
    {
        this(entries == null ? 10 : entries.length);
        assertMapIsUsed();
        add(entries);
    }

    public URLPath (final ListStructure entries)
    {
        this((List) entries);
        assertListIsUsed();
    }
    
    /**
     * Create a new URL path initialized with <code>entries</code>.
     * The objects in <code>entries</code> must be URLs.  If
     * <code>entries</code> is null the URLPath will be empty.
     */
    public URLPath (final List entries)
    {
        if (entries != null)
        {
            final Object iteratorLock;
            if (entries instanceof ListStructure)
            {
                iteratorLock = ((ListStructure)entries).iteratorLock();
            }
            else
            {
                iteratorLock = entries;
            }
            
            synchronized (iteratorLock)
            {
                // Validate that the contents are URLs
                for (Object entry : entries)
                {
                    if (entry == null)
                    {
                        throw new IllegalArgumentException("The specified List contains null.");
                    }
                    if (!(entry instanceof URL))
                    {
                        throw new IllegalArgumentException("The specified List contains a non-URL object ("+
                                                           entry.getClass().toString()+")");
                    }
                }
            }
            
            // If we get here everything is validated so assign the list
            _entriesList = entries;
            _entriesCollection = _entriesList;
            _iteratorLock = iteratorLock;
            _entriesMap = null;
            assertListIsUsed();
        }
        else
        {
            _entriesMap = 
                Collections.synchronizedMap(new LinkedHashMap<URLKey,URL>(10));
            _entriesCollection = _entriesMap.values();
            _iteratorLock = _entriesMap;
            _entriesList = null;
            assertMapIsUsed();
        }
    }

    /**
     * Create a new URL path initialized with the
     * elements of <code>copy</code>.  If <code>copy</code>
     * is null the URLPath will be empty.
     */
    public URLPath (final URLPath copy)
    {
        this(copy == null ? 10 : copy.size());
        assertMapIsUsed();
        if (copy != null)
        {
            synchronized (copy.iteratorLock())
            {
                if (copy._entriesMap != null)
                {
                    _entriesMap.putAll(copy._entriesMap);
                }
                else
                {
                    for (URL url : copy._entriesList)
                    {
                        URLKey urlKey = URLKey.getInstance(url).intern();
                        _entriesMap.put(urlKey, urlKey.toURL());
                    }
                }
            }
        }
    }

    /* Copyable */
    /* ======== */

    /**
     * Copy utility method to create a deep clone of an object
     * (as opposed to clone() which creates a shallow copy)
     */
    @Override
    public Object copyTo (final Object object)
    {
        if (object != null)
        {
            copyToImpl((URLPath)object);
            return object;
        }
        else
        {
            return new URLPath (this);
        }
    }

    protected final void copyToImpl (final URLPath copy)
    {
        final Collection thisList = asList();
        synchronized (copy.iteratorLock())
        {
            copy.clear();
            copy.add(thisList);
        }
    }

    /* Methods to add items */
    /* ======== */

    /**
     * Add <code>entry</code> to the URLPath.  If <code>entry</code> is null
     * or already present this method is a no-op.
     * @param entry URL to add.  May be null.
     */
    public void add (final URL entry)
    {
        if (entry != null)
        {
            synchronized (_iteratorLock)
            {            
                if (!contains(entry))
                {
                    if (_entriesMap != null)
                    {
                        URLKey urlKey = URLKey.getInstance(entry).intern();
                        _entriesMap.put(urlKey, urlKey.toURL());
                    }
                    else
                    {
                        _entriesList.add(entry);
                    }
                    markDirty(true);
                }
            }
        }
    }

    /**
     * Add the URLs in <code>entries</code> to the URLPath.  If <code>entries</code>
     * is null this method is a no-op; null entries and entries already present
     * are skipped.
     * @param entries URLs to add.  May be null.
     */
    public void add (final URL[] entries)
    {
        if (entries != null)
        {
            int numEntries = entries.length;
            for (int loop = 0; loop < numEntries; loop++)
            {
                URL entry = entries[loop];
                add(entry);
            }
        }
    }

    /**
     * Add the URLs in <code>entries</code> to the URLPath.  If <code>entries</code>
     * is null the add will be ignored.  Entries already present and objects that
     * are not URLs are skipped.
     * @param entries URLs to add.
     */
    public void add (final Collection<?> entries)
    {
        if (entries != null)
        {
            for (Object entry : entries)
            {
                if (entry instanceof URL)
                {
                    add((URL)entry);
                }
            }
        }
    }

    /**
     * Add the URLs in <code>urlPath</code> to the URLPath.  If <code>urlPath</code>
     * is null or only contains entries already present the add will be ignored.
     * @param urlPath URLs to add.
     */
    public void add (final URLPath urlPath)
    {
        if (urlPath != null)
        {
            // asList is 'safe', just as using iterator internally here.
            add(urlPath.asList());
        }
    }
    

    /**
     * Returns and unmodifiable List of the elements
     * in the URLPath.  The returned list is a snapshot of
     * the current state of the collection.
     */
    public List<URL> asList ()
    {
        synchronized(_iteratorLock)
        {
            return Collections.unmodifiableList(new ArrayList<URL>(_entriesCollection));
        }
    }

    /**
     * Returns the URLPath entries as an array.
     * If the URLs have no entries, an array of length zero is returned.
     */
    public URL[] getEntries ()
    {
        synchronized (iteratorLock())
        {
            return _entriesCollection.toArray(new URL[_entriesCollection.size()]);
        }
    }
    
    /**
     * Returns true if <code>entry</code> is contained in this URLPath.
     */
    public boolean contains(final URL entry)
    {
        if (_entriesMap != null)
        {
            return _entriesMap.containsKey(URLKey.getInstance(entry));
        }
        else
        {
            return findEntryInList(entry) >= 0;
        }
    }

    /**
     * Returns a List of all directory paths starting from this
     * URL path, including all sub paths.  The list is sorted.
     */
    public List<String> getAllDirectories ()
    {
        Set<String> dirList = new HashSet<String>();
        synchronized (iteratorLock())
        {
            for (URL entry : _entriesCollection)
            {
                _getAllDirectories(entry, entry,
                                   dirList, URLFileSystem.findHelper(entry));
            }
        }

        // sort the dir list
        List<String> list = new ArrayList<String>(dirList);
        Collections.sort(list);
        return list;
    }

    /**
     *  Recursively expand an existing URLPath with pointers to
     *  files referenced in the Manifest's Class-Path elements.
     *
     * N.B. whatever was in the URLPath before this call is kept.
     */
    public void expandToIncludeManifestClassPaths()
    {
        try
        {
            expandToIncludeManifestClassPaths(false);
        }
        catch (InterruptedException e)
        {
            // not thrown when not interruptible
        }
    }

    /**
     *  Recursively expand an existing URLPath with pointers to
     *  files referenced in the Manifest's Class-Path elements.
     * <p>N.B. whatever was in the URLPath before this call is kept.
     * @throws InterruptedException if the current thread is
     * interrupted.
     */
    public void expandToIncludeManifestClassPathsInterruptibly()
      throws InterruptedException
    {
        expandToIncludeManifestClassPaths(true);
    }

    private void expandToIncludeManifestClassPaths(final boolean throwInterruptedException)
      throws InterruptedException
    {
        Set<URL> processedJars = new HashSet<URL>();
        synchronized (_iteratorLock)
        {
            final List<URL> entries = asList();
            final List<URL> expanded = new ArrayList<URL>(entries.size());
            for (URL entry : entries)
            {
                if (throwInterruptedException && Thread.interrupted())
                {
                    throw new InterruptedException();
                }
                else
                {
                    expandToIncludeManifestClassPathImpl(entry, expanded, processedJars);
                }
            }
            if (entries.size() != expanded.size())
            {
                clear();
                for (URL url : expanded)
                {
                    add(url);
                }
            }
        }
    }

    private void expandToIncludeManifestClassPathImpl(URL curEntry,
                                                      List<URL> expanded,
                                                      Set<URL> processedJars)
    {
        if (!processedJars.add(curEntry))
        {
            return;
        }

        expanded.add(curEntry);
        // Only the root of an archive carries a manifest
        if ("".equals(JarUtil.getJarEntry(curEntry)))
        {
            try 
            {
                final String manifestClassPath = JarUtil.getClassPath(curEntry);
                if (manifestClassPath != null)
                {
                    final URL jarFileURL = JarUtil.getJarFileURL(curEntry);
                    final URL dirURL = URLFileSystem.getParent(jarFileURL);
                                
                    StringTokenizer st = new StringTokenizer(manifestClassPath);
                    while (st.hasMoreTokens())
                    {
                        String manifestCpItem = st.nextToken();
                        boolean isJar = false;
                        URL newJarFileURL = null; // non-null if isJar
                        URL manifestCpItemURL;
                        if (JarUtil.isArchive(manifestCpItem))
                        {
                            isJar = true;
                            newJarFileURL = URLFactory.newURL(dirURL, manifestCpItem);
                            manifestCpItemURL = URLFactory.newJarURL(newJarFileURL, null);
                        }
                        else
                        {
                            manifestCpItemURL = URLFactory.newURL(dirURL, manifestCpItem);
                        }
                
                        // Only handle entries that exist
                        if (URLFileSystem.exists(isJar ? newJarFileURL : manifestCpItemURL))
                        {
                            if (isJar)
                            {
                                expandToIncludeManifestClassPathImpl(manifestCpItemURL,
                                                                     expanded,
                                                                     processedJars);
                            }
                            else
                            {
                                expanded.add(manifestCpItemURL);
                            }
                        }
                    }
                }
            }
            catch (FileNotFoundException ex)
            {
                // OK.
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
    }


    /** Returns a sorted list of all immediate subdirectories of <code>relPath</code>.
     *  Directories are returned 'as is' (no reverse filename mappings, if any, are applied).
     */
    public List<String> getDirectories(final String relPath)
    {
        return getDirectories(relPath, null);
    }
    
    /** Returns a sorted list of all immediate subdirectories of <code>relPath</code>.
     *  Directories are returned 'as is' (no reverse filename mappings, if any, are applied).
     */
    public List<String> getDirectories(final String relPath, final URLFilter urlFilter)
    {
        List<String> list = new ArrayList<String>();
        
        if (relPath != null)
        {
            Set<String> dirList = new HashSet<String>();

            final String prefix;
            if ((relPath.length()==0) ||
                relPath.endsWith("/"))
            {
                prefix = relPath;
            }
            else
            {
                prefix = relPath + "/";
            }
            
            synchronized (iteratorLock())
            {
                for (URL url : _entriesCollection)
                {
                    URL entry = URLFactory.newDirURL(url, relPath);
                    URLFileSystemHelper helper =
                        URLFileSystem.findHelper(entry);
                    FileInfo [] infos = helper.ls(entry, urlFilter);
                    if (infos != null)
                    {
                        for (FileInfo info : infos)
                        {
                            if (info.isDirectory())
                            {
                                URL newURL = info.getURL();
                                dirList.add(prefix+helper.getFileName(newURL));
                            }
                        }
                    }
                }
            }

            // add entries to the list and sort it
            list.addAll(dirList);
            Collections.sort(list);
        }
        return list;
    }


    /** 
     * Returns a sorted list of all files in <code>relPath</code>.
     */
    public List<URL> getFiles(final String relPath)
    {
        return getFiles(relPath, null);
    }

    /** 
     * Returns a sorted list of all files in <code>relPath</code>.
     */
    public List<URL> getFiles(final String relPath, final URLFilter urlFilter)
    {
        List<URL> fileList = new ArrayList<URL>();
        
        if (relPath != null)
        {
            synchronized (iteratorLock())
            {
                for (URL url : _entriesCollection)
                {
                    URL entry = URLFactory.newDirURL(url,
                                                     relPath);
                    FileInfo [] infos = URLFileSystem.ls(entry, urlFilter);
                    if (infos != null)
                    {
                        for (FileInfo info : infos)
                        {
                            if (info.isFile())
                            {
                                URL newURL = info.getURL();
                                fileList.add(newURL);
                            }
                        }
                    }
                }
            }
            
            /* Sort the returned list of URLs. */
            java.util.Collections.sort(fileList, new URLComparator());
        }
        
        return fileList;
    }


    /**
     * Returns a sorted list of all files and directories in <code>relPath</code>.
     */
    public List<URL> getFilesAndDirectories(final String relPath,
                                            final boolean dirsBeforeFiles)
    {
        return getFilesAndDirectories(relPath, dirsBeforeFiles, null);
    }

    /**
     * Returns a sorted list of all files and directories in <code>relPath</code>.
     */
    public List<URL> getFilesAndDirectories(final String relPath,
                                            final boolean dirsBeforeFiles,
                                            final URLFilter urlFilter)
    {
        List<URL> fileList = new ArrayList<URL>();
        
        if (relPath != null)
        {
            synchronized (iteratorLock())
            {
                for (URL url : _entriesCollection)
                {
                    URL entry = URLFactory.newDirURL(url, relPath);
                    URLFileSystemHelper helper =
                        URLFileSystem.findHelper(entry);
                    FileInfo [] infos = helper.ls(entry, urlFilter);
                    if (infos != null)
                    {
                        for (FileInfo info : infos)
                        {
                            URL newURL = info.getURL();
                            fileList.add(newURL);
                        }
                    }
                }
            }
            
            // sort the files vs. dirs list
            java.util.Collections.sort(fileList,
                                       new URLComparator(dirsBeforeFiles));
        }
        
        return fileList;
    }

    /**
     * Returns the first entry in this URLPath, or null if no
     * entries exist.
     */
    public URL getFirstEntry ()
    {
        synchronized (_iteratorLock)
        {
            Iterator<URL> iterator = _entriesCollection.iterator();
            return iterator.hasNext() ? iterator.next() : null;
        }
    }
       
    /**
     * Reads the URLPath stored under <code>urlPathName</code> in
     * <code>hash</code>.
     *
     * @param urlPathName path name, e.g. "ClassPath", "SourcePath"
     */
    public static URLPath getURLPath (final HashStructure hash,
                                      final String urlPathName)
    {
        URLPath urlPath = new URLPath();

        if (hash != null)
        {
            final ListStructure list = hash.getListStructure(urlPathName);
            if (list != null)
            {
                synchronized (list.iteratorLock())
                {
                    urlPath.add(list);
                }
            }
        }
        return urlPath;
    }

    /**
     * Writes <code>urlPath</code> under <code>urlPathName</code> in
     * <code>hash</code>.
     *
     * On completion, the state of <code>urlPath</code> overwrites
     * the contents of what's in the hash, so make sure to use
     * getURLPath first if appending to existing paths, e.g.
     * in preferences.  If <code>urlPath</code> is null, the entry
     * is removed from the hash.
     *
     * The method returns true if the hash was changed.
     *
     * @param urlPathName path name, e.g. "ClassPath", "SourcePath"
     */
    public static boolean setURLPath (final HashStructure hash,
                                      final String urlPathName,
                                      final URLPath urlPath)
    {
        boolean hashChanged = false;
        if (hash != null)
        {
            if (urlPath != null)
            {
                List urlPathList = ((urlPath == null) ? null : urlPath.asList());
                ListStructure list = hash.getOrCreateListStructure(urlPathName);
                synchronized (list.iteratorLock())
                {
                    hashChanged = list.mirror(urlPathList);
                }
            }
            else
            {
                if (hash.containsKey(urlPathName))
                {
                    hash.remove(urlPathName);
                    hashChanged = true;
                } 
            }
        }
        return hashChanged;
    }
          
    /** Iteration */
    public Iterator<URL> iterator()
    {
        if (_entriesMap != null)
        {
            class WrappedIterator implements Iterator<URL>
            {
                Iterator<URL> baseIterator;
                
                WrappedIterator(Iterator<URL> baseIterator)
                {
                    this.baseIterator = baseIterator;
                }
                
                public boolean hasNext()
                {
                    return baseIterator.hasNext();
                }

                public URL next()
                {
                    return baseIterator.next();
                }
                public void remove()
                {
                    baseIterator.remove();
                    markDirty(true);
                }
            }
            return new WrappedIterator(_entriesMap.values().iterator());
        }
        else
        {
            return _entriesList.iterator();
        }
    }

    /** Java Iteration */
    @Override
    public void forEach (Consumer<? super URL> action)
    {
        synchronized (_iteratorLock)
        {
            for (URL entry : _entriesCollection)
            {
                 action.accept(entry);
            }
        }
    }

    /**
     * Returns a lock that must be held when iterating over the URLPath.
     */
    public Object iteratorLock ()
    {
        return _iteratorLock;
    }

    /**
     * Creates a new URLPath object and populates it with <code>entries</code>.
     */
    public static URLPath newURLPathFromString (final String entries)
    {
        URLPath urlPath = new URLPath ();
        if (entries != null)
        {
            StringTokenizer tokenizer =
                    new StringTokenizer(entries, File.pathSeparator);
            while(tokenizer.hasMoreTokens())
            {
                String path = tokenizer.nextToken ();
                URL url = pathToURL(path);
                urlPath.add(url);
            }
        }
        return urlPath;
    }

    /**
     * Remove <code>entry</code> from the URLPath.  If <code>entry</code> is null
     * or not already present this method is a no-op.
     * @param entry URL to remove.  May be null.
     */
    public void remove (final URL entry)
    {
        if (entry != null)
        {
            synchronized (_iteratorLock)
            {
                if (_entriesMap != null)
                {
                    if (null != _entriesMap.remove(URLKey.getInstance(entry)))
                    {
                        markDirty(true);
                    }
                }
                else
                {
                    int i = findEntryInList(entry);
                    if (i >= 0)
                    {
                        _entriesList.remove(i);
                        markDirty(true);
                    }
                }
            }
        }
    }

    /**
     * Remove the URLs in <code>entries</code> from the URLPath.  If <code>entries</code>
     * is null or already not present this method is a no-op.
     * @param entries URLs to remove.  May be null.
     */
    public void remove (final URL [] entries)
    {
        if (entries != null)
        {
            int numEntries = entries.length;
            for (int loop = 0; loop < numEntries; loop++)
            {
                URL entry = entries[loop];
                remove(entry);
            }
        }
    }

    /**
     * Remove the URLs in <code>urlPath</code> from the URLPath.  If <code>urlPath</code>
     * is null or already not present this method is a no-op.
     * @param urlPath URLs to remove.  May be null.
     */
    public void remove (final URLPath urlPath)
    {
        if (urlPath != null)
        {
            List<URL> copy = urlPath.asList();
            for(URL url : copy)
            {
                remove(url);
            }
        }
    }

    /**
     * Replaces the contents of this URLPath with <code>entries</code>.
     * If <code>entries</code> is null, the URLPath will be empty.
     */
    public void setEntries (final URL [] entries)
    {
        synchronized (_iteratorLock)
        {
            clear();
            if (entries != null)
            {
                add(entries);
            }
        }
    }

    /**
     * Return the number of entries in this URLPath.
     */
    public int size ()
    {
        return _entriesCollection.size();
    }

    /**
     * Empty the URLPath of all entries.
     */
    public void clear ()
    {
        synchronized (_iteratorLock)
        {
            if (!_entriesCollection.isEmpty())
            {
                _entriesCollection.clear();
                markDirty(true);
            }
        }
    }

    private boolean isArchive (URL url)
    {
        return ".zip".equalsIgnoreCase(URLFileSystem.getSuffix(url)) ||
               ".jar".equalsIgnoreCase(URLFileSystem.getSuffix(url));
    }

    /**
     * Finds the first URL entry in this URLPath that will
     * cause <code>relativePath</code> to exist.
     *
     * @param relativePath a relative path to check validity
     */
    public URL toQualifiedURL (String relativePath)
    {
        URL[] urls = toQualifiedURL(relativePath, true);
        if (urls == null)
        {
            return null;
        }
        return urls[0];
    }

    /**
     * Finds all URL entries in this URLPath that will
     * cause <code>relativePath</code> to exist, and returns
     * an array with the results.  The array is not sorted.
     *
     * @param relativePath a relative path to check validity
     */
    public URL[] toQualifiedURL (String relativePath, boolean firstMatch)
    {
        List<URL> urlList = new ArrayList<URL>();
        if (relativePath != null)
        {
            synchronized (iteratorLock())
            {
                for (URL url : _entriesCollection)
                {
                    URL fullURL;
                    if (JarUtil.isJarURL(url))
                    {
                        fullURL = URLFactory.newJarURL(url, relativePath);
                    }
                    else if (isArchive(url))
                    {
                        fullURL = URLFactory.newJarURL(url, relativePath);
                    }
                    else
                    {
                        fullURL = URLFactory.newURL(url, relativePath);
                    }
                
                    if (URLFileSystem.exists(fullURL))
                    {
                        urlList.add(fullURL);
                        if (firstMatch)
                        {
                            break;
                        }
                    }
                }
            }
        }
        
        if (urlList.size() == 0)
        {
            return null;
        }
        return urlList.toArray(new URL[urlList.size()]);
    }

    /**
     * Returns the first URL in this URLPath that will
     * bind to <code>relativePath</code>.
     * Note: does not verify the existence of the file name,
     * only the validity of the path.  Call toQualifiedURL())
     * if you need to check existence of the file name.
     *
     * @param relativePath a relative path, e.g. com/mycompany/myproj
     */
    public URL toBoundURL (String relativePath)
    {
        if (relativePath != null)
        {
            synchronized (iteratorLock())
            {
                for (URL url : _entriesCollection)
                {
                    URL fullURL;
                    if (JarUtil.isJarURL(url))
                    {
                        fullURL = URLFactory.newJarURL(url, relativePath);
                    }
                    else
                    {
                        fullURL = URLFactory.newURL(url, relativePath);
                    }
                
                    if (URLFileSystem.isBound(fullURL))
                    {
                        return fullURL;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the relative path of that matches an URL contained in this URLPath.
     * If an URL contains only a prefix that matches one of this URLPath's
     * URLs, the returned relative path still includes the prefix and may include
     * the entire URL.
     * If multiple URL prefixes in this URL path match differently sized prefixes
     * of the URL, the relative path of the first entry in this URLPath that
     * matches will be returned.
     * @see #toShortestRelativePath
     */
    public String toRelativePath (URL url)
    {
        if (url != null)
        {
            synchronized (iteratorLock())
            {
                for (URL entry : _entriesCollection)
                {
                    String relativePath =
                        URLFileSystem.toRelativeSpec(url, entry, true);
                    if (relativePath != null)
                    {
                        return relativePath;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the relative path of that matches an URL contained in this URLPath.
     * If an URL contains only a prefix that matches one of this URLPath's
     * URLs, the returned relative path still includes the prefix and may include
     * the entire URL.
     * If multiple URL prefixes in this URL path match differently sized prefixes
     * of the URL, the relative path of the longest matching prefix in this URLPath
     * will be returned.
     * @see #toRelativePath
     */
    public String toShortestRelativePath (URL url)
    {
        URL longestMatch = getLongestMatchingEntry(url);
        if(longestMatch != null)
        {
          return URLFileSystem.toRelativeSpec(url, longestMatch, true);
        }

        return null;
    }


    /**
     * Returns the entry in this URLPath whose string representation is the
     * longest prefix of the string representation of <code>url</code>, or
     * null if no entry matches.
     */
    public URL getLongestMatchingEntry(final URL url)
    {
        if(url != null)
        {
          final String urlString = url.toString();
          String longestMatch = null;
          URL longestURL = null;

          synchronized (iteratorLock())
          {
              for (final URL entry : _entriesCollection)
              {
                  final String entryString = entry.toString();
                  if (urlString.startsWith(entryString) &&
                      ((longestMatch == null) || entryString.length() > longestMatch.length()))
                  {
                      longestMatch = entryString;
                      longestURL = entry;
                  }
              }
          }

          return longestURL;
        }

        return null;
    }


    /**
     * Returns the URLPath entries as an array of Strings. If the URLs have no entries,
     * an array of length zero is returned.
     */
    public String [] toStrings ()
    {
        String[] result;
        synchronized (iteratorLock())
        {
            result = new String[size()];
    
            int i = 0;
    
            for (URL entry : _entriesCollection)
            {
                result[i++] = URLFileSystem.getPlatformPathName(entry);
            }
        }
        return result;
    }

    public boolean equals (Object o)
    {
        if (o == null || o.getClass() != getClass())
        {
            return false;
        }
        return equalsImpl((URLPath)o);
    }

    public int hashCode ()
    {
        synchronized (iteratorLock())
        {
            // Entries are compared with URLFileSystem.equals, so only the
            // entry count is used here to stay consistent with equals.
            return _entriesCollection.size();
        }
    }

    protected final boolean equalsImpl (URLPath that)
    {
        if (this == that)
        {
            return true;
        }

        // if they aren't the same size, they aren't the equal.
        if (this.size() != that.size())
        {
            return false;
        }
        
        List<URL> thatList = that.asList();
        synchronized (iteratorLock())
        {
            Iterator iter1 = _entriesCollection.iterator();
            Iterator iter2 = thatList.iterator();
    
            while (iter1.hasNext())
            {
                URL url1 = (URL)iter1.next();
                URL url2 = (URL)iter2.next();
                
                if (!URLFileSystem.equals(url1, url2))
                {
                    return false;
                }
            }
            
        }
        // if we got here, all entries are the same
        return true;
    }

    public String toString ()
    {
        StringBuffer buffer = new StringBuffer ();
        synchronized(iteratorLock())
        {
            for (URL url : _entriesCollection)
            {
                String path = URLFileSystem.getPlatformPathName(url);
                buffer.append(path).append(File.pathSeparatorChar);
            }
        }
        int len = buffer.length ();
        if (len > 0)
        {
            buffer.setLength (len - 1);
        }
        return buffer.toString();
    }

    /** Returns true if every entry in this URLPath exists. */
    public boolean validateAllEntriesExist()
    {
        synchronized (iteratorLock())
        {
            for (URL entry : _entriesCollection)
            {
                if (!URLFileSystem.exists(entry))
                {
                    return false;
                }
            }
        }
        return true;
    }

    private int findEntryInList(final URL entry)
    {
        assert _entriesList != null && _entriesMap == null;
        if (entry == null || _entriesList == null)
        {
            return -1;
        }
        int i = 0;
        synchronized (iteratorLock())
        {
            for (URL url : _entriesList)
            {
                if (URLFileSystem.equals(entry, url))
                {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }
    
    private static URL pathToURL (String pathname)
    {
        /*
         * If we have a 'jar and the underlying file is a
         * regular file (and not a directory that just looks
         * like file, as in a BuildJar directory for instance),
         * we think of it as a jar.  Otherwise,
         * it's a directory with the same name as a jar.
         */
        if (JarUtil.isArchive(pathname) && !(new File(pathname).isDirectory()))
        {
            URL url = URLFactory.newFileURL(pathname);
            return URLFactory.newJarURL(url, "");
        }
        
        URL dirURL = URLFactory.newDirURL(pathname);
        return URLFileSystem.canonicalize(dirURL);
    }

    private static void _getAllDirectories (URL baseURL,
                                            URL currentURL,
                                            Set<String> dirList,
                                            URLFileSystemHelper helper)
    {
        FileInfo [] infos = helper.ls(currentURL);

        if (infos != null)
        {
            String relPath = helper.toRelativeSpec(currentURL, baseURL);
            if ((relPath != null) && (relPath.length() > 0))
            {
                dirList.add(relPath);
            }

            for (FileInfo info : infos)
            {
                if (info.isDirectory())
                {
                    _getAllDirectories(baseURL,
                                       info.getURL(), dirList, helper);
                }
            }
        }
    }
}
