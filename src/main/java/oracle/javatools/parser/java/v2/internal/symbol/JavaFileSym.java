package oracle.javatools.parser.java.v2.internal.symbol;

import java.net.URL;
import java.util.Collection;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaModule;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * This is the JavaParser representation of a compilation unit.
 */
public class JavaFileSym implements JavaFile
{
	private SourceFile fileSym;
	
	/**
	 * Wraps the given source file.
	 */
	public JavaFileSym(SourceFile fileSym)
	{
		this.fileSym = fileSym;
	}
	
	/**
	 * Shares the underlying source file of another file sym and sets the given
	 * provider on it. The provider is set on the shared source file, so it also
	 * affects the other instance.
	 *       
	 * @param other The file sym whose underlying source file is shared
	 * @param provider The provider instance to associate the file with
	 */
	public JavaFileSym(JavaFileSym other, JavaProvider provider)
	{
		fileSym = other.fileSym;
		fileSym.setProvider(provider);
	}
	
    public void clearCompiledInfo()
    {
    	fileSym.clearCompiledInfo();
    }
    
    public boolean hasParseErrors()
    {
    	return fileSym.hasParseErrors();
    }

	@Override
    public JavaPackage getPackage() {
    	if( this.fileSym.getProvider() != null ) {
    		return this.fileSym.getProvider().getPackage(getPackageName());
    	}
    	else {
    		return null;
    	}  
    }

	public String getPackageName() 
	{
		return fileSym.getPackageName();
	}

	public Collection<JavaClass> getClasses() 
	{
		return JavaClassSym.wrapClasses(fileSym.getClasses());
	}

	public JavaClass getClass(String name) 
	{
		return JavaClassSym.wrapClass(fileSym.getClass(name));
	}

	public JavaClass getPrimaryClass() 
	{
		return JavaClassSym.wrapClass(fileSym.getPrimaryClass());
	}

	public URL getURL() 
	{
		return fileSym.getURL();
	}

	public int getElementKind() 
	{
		return fileSym.getElementKind();
	}

	public JavaFile getFile() 
	{
		return this;
	}

	public JavaElement getOwner() 
	{
		return fileSym.getOwner();
	}

	public boolean isSourceElement() 
	{
		return false;
	}

	public SourceFile getSourceElement() 
	{
		return fileSym.getOwningSourceFile();
	}

	public int getModifiers() 
	{
		return fileSym.getModifiers();
	}

	public boolean isFinal() 
	{
		return fileSym.isFinal();
	}

	public boolean isSynthetic() 
	{
		return fileSym.isSynthetic();
	}

	public boolean isHidden() 
	{
		return fileSym.isHidden();
	}

	public boolean isDeprecated() 
	{
		return fileSym.isDeprecated();
	}

	public String printCompiledInfo() 
	{
		return fileSym.printCompiledInfo();
	}
	
	@Override
	public String toString() 
	{
		URL url = getURL();
		return url != null ? url.getPath() : super.toString();
	}
	

    @Override
    public JavaModule getModule()
    {
        return this.fileSym.getModule();
    }
}
