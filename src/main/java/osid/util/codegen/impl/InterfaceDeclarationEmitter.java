/*
 * Emits the opening of a Java interface declaration: the package line, the global comments, the
 * "public interface" header, a single extends list, and the opening brace. Each part is appended
 * in that order to a Vector of lines, which is returned as an array. As a side effect, when both
 * an API and an implementation are being made for an interface whose name ends in "Manager", a
 * properties skeleton file is written under the configured directory. Failures there are printed
 * but do not stop the declaration.
 */
package osid.util.codegen.impl;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

public class InterfaceDeclarationEmitter
implements osid.util.codegen.BlockEmitter
{
	private boolean verbose = true;
	private String  delimiter = null;
	private String  directory = null;
	
	public void setVerbose (boolean state) throws CodeGeneratorException {
		verbose = state;
	}
	
	
	public void setDelimiter (String _delimiter) throws CodeGeneratorException {
		delimiter = _delimiter;
	}
	
	
	public void setDirectory (String _directory) throws CodeGeneratorException {
		directory = _directory;
	}
	
	
	public boolean isVerbose () throws CodeGeneratorException {
		return verbose;
	}	
	
	
	public String getDelimiter () throws CodeGeneratorException {
		return delimiter;
	}
	
	
	public String getDirectory () throws CodeGeneratorException {
		return directory;
	}
	
	
    public String[] emit(osid.util.codegen.Settings settings) throws CodeGeneratorException
    {	    	
		String[] result = null;
		Vector blockVector = new Vector();
	
		try {
			String interfaceName = settings.getInterfaceName();
			StringUtil su = new StringUtil ();
			String packageName = su.trim(settings.getPackageName(),";");
			boolean firstExtendsListed = false;
			
			
			// Write properties skeleton file
			try
			{
				// The skeleton file is written only for Manager interfaces, and only when the API
				// and the implementation are both being generated.
				if (settings.isMakingAPIandImpl() && interfaceName != null)
				{
					if (interfaceName.endsWith("Manager"))
					{
						String path = this.getDirectory();
						// With directory "out" and package "a.b", the path becomes
						// "out/skeleton/a/b/". A null directory throws here, and the inner catch
						// prints the error and skips the file.
						path = path.endsWith("/") ? path : (path + "/");
						path += "skeleton/";
						// Uses the trimmed package name, with dots turned into directory
						// separators.
						path += packageName.replace('.', '/');
						path = path.endsWith("/") ? path : (path + "/");
						File filedir = null;
						// Each pass creates the prefix up to the next "/", so "out",
						// "out/skeleton", "out/skeleton/a" and "out/skeleton/a/b" are made in
						// turn. filedir ends as the deepest directory.
						for (int i, j = 0; -1 != (i = path.substring(j).indexOf("/")); j = j + i + 1)
						{
							String subPath = path.substring(0, i + j);
							filedir = new File(subPath);
							filedir.mkdir();
						}
						String filename = interfaceName + ".properties";
						File filenew = new File(filedir, filename);
						// Any existing properties file is replaced, so its earlier content is lost
						// on every run.
						if (filenew.exists()) filenew.delete();
						filenew.createNewFile();
						FileWriter fileWriter = new FileWriter(filenew);
						PrintWriter propertiesFile = new PrintWriter(fileWriter);
						propertiesFile.println("# If this file is on the classpath, a call to osid.OsidLoader.getManager()");
						propertiesFile.println("# will set this file's content as the Manager's Configuration.");
						propertiesFile.println();
						propertiesFile.println("# example shared_implementation=xyz.edu.shared.impl");
						propertiesFile.println("# example implementation_parameter=some value");
						propertiesFile.close();
					}
				}
			}
			catch (Exception ex) 
			{			
				// Errors from writing the skeleton are only printed, so the declaration lines are
				// still emitted.
				ex.printStackTrace();
			}
			
			if (packageName != null)
			{
				blockVector.addElement("package " + packageName + ";");
				blockVector.addElement("");
			}
			
			GlobalCommentsEmitter gce = new GlobalCommentsEmitter ();
			// The nested emitter shares this emitter's verbose setting, so its lines are echoed
			// the same way.
			gce.setVerbose (verbose);
			String[] comments = gce.emit(settings);
			for (int i = 0; i < comments.length; i++)
			{
				blockVector.addElement(comments[i]);
			}
			
		
	    	blockVector.addElement("public interface " + interfaceName);
			
			// The extends name comes first. Each extendsInterface entry then either opens the list
			// or continues it.
			if (settings.getExtendsName() != null)
			{
				blockVector.addElement("extends " + settings.getExtendsName());
				firstExtendsListed = true;
			}
			
			String[] extendsInterfaces = settings.getExtendsInterface();
			for (int i = 0; i < extendsInterfaces.length; i++)
			{
				String nextInterface = extendsInterfaces[i];
				if (firstExtendsListed)
				{
					blockVector.addElement("     , " + nextInterface);	
				}
				else 
				{
					blockVector.addElement("extends " + nextInterface);
					firstExtendsListed = true;
				}
			}
			
			
			//implements list - Listener, Raiser
			// An interface's supertypes all stand in its extends list, so the first of these
			// continues that list, or opens it.
			String implementsWord = firstExtendsListed ? "         , " : "extends ";
			// With extends "A", one listener, raiser "X" and implements "I", the lines are
			// "extends A", ", mit.event.Listener", ", XRaiser" and ", I".
			String[] listener = settings.getListener();
			if (listener.length > 0)
			{
				blockVector.addElement(implementsWord + "mit.event.Listener");
			}
	    	                    
			String[] raiser = settings.getRaiser();
			if (raiser.length > 0)
			{
				// Only the first entry in the combined listener, raiser and implements list gets
				// implementsWord; the rest are comma lines. Raiser names get "Raiser" appended.
				if (listener.length > 0)					
				{
					blockVector.addElement ("         , " + raiser[0] + "Raiser" );
				}
				else 
				{
					blockVector.addElement(implementsWord + raiser[0] + "Raiser");
				}
				
				for (int i = 1; i < raiser.length; i++)
				{
					blockVector.addElement ("         , " + raiser[i] + "Raiser");
				}
			}
			
			String[] implement = settings.getImplementsInterface();
			if (implement.length > 0)
			{
				// If a listener or raiser line was emitted, the list is already open, so every
				// implements entry becomes a comma line.
				if (listener.length > 0 || raiser.length > 0 )
				{
					for (int i = 0; i < implement.length; i++)
					{
						blockVector.addElement ("         , " + implement[i]);
					}
				}
				else 
				{
					blockVector.addElement(implementsWord + implement[0]);
					for (int i = 1; i < implement.length; i++)
					{
						blockVector.addElement ("         , " + implement[i]);
					}
				}
			}					
			
			blockVector.addElement("{");

		} catch (Exception ex) {
		    // Failures outside the skeleton step, such as a null array from settings, become this
		    // CodeGeneratorException.
		    throw new CodeGeneratorException ("error emitting interface declaration");
		}
		int size = blockVector.size();
		result = new String[size];
		for (int i = 0; i < size; i++)
		{
			result[i] = (String)blockVector.elementAt(i);
			if (verbose)
	    	{
				System.out.println("Interface Declaration Emitter is emitting..." + blockVector.elementAt(i));
			}
		}
		
	return result;
   }
}
