/*
 * Builds the source lines for the add, remove and get methods that each hierarchy entry in the
 * settings calls for. Each entry string is parsed into a type, a name and optional modifiers. The
 * lines then take one of three forms: abstract signatures when an interface is being made, stub
 * bodies that throw when the entry is marked DoNotImplement, or working bodies backed by a Vector
 * field. The lines are collected in order into a Vector and returned as an array. When verbose is
 * on, each line is also echoed to standard output.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

public class HierarchiesEmitter
implements osid.util.codegen.BlockEmitter
{
	/**
	 * Starts true, so every emitted line is printed to standard output unless setVerbose(false) is
	 * called first.
	 */
	private boolean verbose = true;
	/**
	 * Must be set before emit when there are hierarchy entries, since String.indexOf(null) throws
	 * NullPointerException, which the catch in emit turns into a CodeGeneratorException.
	 */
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
		BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil ();
		String throwsSuffix = blockEmittersUtil.makeThrowsSuffix (settings);
	
		try {
			StringUtil su = new StringUtil ();			
			// Each entry is "type name" or "static type name", optionally with delimiter and a
			// suffix after the name; an empty array yields an empty result.
			String[] hierarchy = settings.getHierarchy();
			if ( hierarchy.length > 0)
			{									
				 for (int i = 0; i < hierarchy.length; i++)
				 {
				 	String packageName = settings.getPackageName();
				 	String nextHierarchy = hierarchy[i];
					
					// An entry with no space gives -1 here, so substring throws and emit fails
					// with a CodeGeneratorException.
					int spacePos = nextHierarchy.indexOf(" ");
					String type = nextHierarchy.substring(0,spacePos);
					
					boolean makeStatic = false;
					if ( type.equals("static") )
					{
						makeStatic = true;
						spacePos = nextHierarchy.indexOf(" ",spacePos+1);
						// The type starts at index 7, just past "static ", so for "static foo.Bar
						// Child" the second space gives type "foo.Bar" and name "Child".
						type     = nextHierarchy.substring(7,spacePos);
					}
					
					String name = nextHierarchy.substring(spacePos + 1);
					
					// With delimiter "#", the name "Child#DoNotImplement" splits into name "Child"
					// and suffix "DoNotImplement", which selects the throwing stubs; any other
					// suffix is dropped and the working bodies are emitted.
					boolean doNotImplement = false;
					
					// check for modifier on type variable name
										
					if (name.indexOf(delimiter) != -1)
					{
						String suffix = name.substring(name.indexOf(delimiter)+1);
						name   = name.substring(0, name.indexOf(delimiter));
						
						
						if (suffix.endsWith("DoNotImplement"))
						{
							doNotImplement = true;
						}
					}
						
					
				 	String arg = null;
				 	// The parameter name comes from the entry name for base types, and from the
				 	// type with its package prefix removed for other types.
				 	if (su.isBaseType(type))
				 	{
						arg = su.improperCase(name);
				 	}
				 	else 
				 	{
				 		arg = su.improperCase(su.trimPackagePrefix(type));
				 	}
				 	
				 			 		
				 	// The comment lookup is keyed by the raw entry with a fixed prefix, and the
				 	// same comment lines are repeated above each of the three generated methods.
				 	String[] comments = blockEmittersUtil.getAssociatedComments(settings.getComment(), "245" + hierarchy[i]);
				 	// Interface mode emits only signatures, with no bodies, modifiers or package
				 	// prefixing.
				 	if (settings.isMakingInterface())
				 	{
				 		//addXchild(X x) 
						for (int c = 0; c < comments.length; c++)
						{
							blockVector.addElement(comments[c]);
						}
					    // The terminating semicolon goes on the signature line when there is no
					    // throws clause, and on the throws line otherwise.
					    blockVector.addElement ("    void add" + name + "(" + type + " " + arg + ")" + ((throwsSuffix.length() > 0) ? "" : ";"));
					    if (throwsSuffix.length() > 0)
					    {
					    	blockVector.addElement ("   " + throwsSuffix + ";");
					    }
						
						//removeXchild(X x, boolean includeChildren)
						for (int c = 0; c < comments.length; c++)
						{
							blockVector.addElement(comments[c]);
						}
					    blockVector.addElement ("    void remove" + name + "(" + type + " " + arg + ",boolean includeChildren)" + ((throwsSuffix.length() > 0) ? "" : ";"));
					    if (throwsSuffix.length() > 0)
					    {
					    	blockVector.addElement ("   " + throwsSuffix + ";");
					    }
						
						//getXchildren
						for (int c = 0; c < comments.length; c++)
						{
							blockVector.addElement(comments[c]);
						}
				 		blockVector.addElement("    " + type + "[] get" + name + "()" + ((throwsSuffix.length() > 0) ? "" : ";"));
						if (throwsSuffix.length() > 0)
						{
							blockVector.addElement ("   " + throwsSuffix + ";");
						}
				 	}
				 	else
				 	{
				 		//addXchild(X x) 
						if (doNotImplement)
						{
							//throw exception
							blockVector.addElement("");
							
							// DoNotImplement stubs keep the same signatures as the working
							// methods, but their bodies only throw.
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	String nextMethod = "public void add" + name + "(" + type + " " + arg + ")";
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
					       
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
						    
						    // The first declared exception is used: "throws a.X, b.Y" trims to
						    // "a.X, b.Y", then is cut at the comma to "a.X". With no "throws "
						    // prefix, the add body is left empty.
						    String firstException = throwsSuffix.trim();
						    if (firstException.startsWith ("throws "))
						    {
						    	firstException = firstException.substring(7);
								if (firstException.indexOf(",") != -1)
								{
									firstException = firstException.substring(0,firstException.indexOf(","));
								}
						    	blockVector.addElement ("        throw new " + firstException);
						    	blockVector.addElement ("            (org.osid.OsidException.UNIMPLEMENTED);");
						    }
					    
						    blockVector.addElement ("    }");
							
							
						
							//removeXchild(X x, boolean includeChildren)
							blockVector.addElement("");
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	nextMethod = "public void remove" + name + "(" + type + " " + arg + ",boolean includeChildren )";
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
				       
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
						    
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("        throw new " + firstException);
						    	blockVector.addElement ("            (org.osid.OsidException.UNIMPLEMENTED);");
						    }
						    
						    blockVector.addElement ("    }");
							
							
						
							//getXchildren
							blockVector.addElement("");
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	nextMethod = "public " + type + "[] get" + name + "()";
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
				      
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
						    
						    // with no exception to throw, the stub returns no children
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("        throw new " + firstException);
						    	blockVector.addElement ("            (org.osid.OsidException.UNIMPLEMENTED);");
						    }
						    else
						    {
						    	blockVector.addElement ("        return null;");
						    }
						    
						    blockVector.addElement ("    }");
							
							
						} 
						else
						{
							// Working bodies refer to a field named name followed by "Vector", for
							// example "ChildVector". This method does not emit that field's
							// declaration.
							blockVector.addElement("");
							
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	String nextMethod = "public void add" + name + "(" + type + " " + arg + ")";
					    		
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
				      	
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
					    
							//check	authorization		
							if ( settings.isAuthorizing() )
							{
								// The authorization block is built from the full signature string,
								// after prependPackageSpecial, and is placed before the body's own
								// statements.
								String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
								for (int azi = 0; azi < az.length;azi++)
								{
									blockVector.addElement(az[azi]);
								}
							}
							//add the object
						    blockVector.addElement ("        " + name + "Vector.addElement(" + arg + ");");
						    
						    blockVector.addElement ("    }");
						    
				    
							//removeXchild(X x, boolean includeChildren)
							blockVector.addElement("");
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	nextMethod = "public void remove" + name + "(" + type + " " + arg + ",boolean includeChildren)";
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
				        
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
					    
							//check	authorization		
							if ( settings.isAuthorizing() )
							{
								String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
								for (int azi = 0; azi < az.length;azi++)
								{
									blockVector.addElement(az[azi]);
								}
							}
							//remove the object
						    blockVector.addElement ("        " + name + "Vector.removeElement(" + arg + ");");
						    
						    blockVector.addElement ("    }");
						    
		
							//getXchildren
							blockVector.addElement("");
							for (int c = 0; c < comments.length; c++)
							{
								blockVector.addElement(comments[c]);
							}
					    	nextMethod = "public " + type + "[] get" + name + "()";
					    	nextMethod = "    " + blockEmittersUtil.prependPackageSpecial (nextMethod, settings);
					    	blockVector.addElement (nextMethod);
						    
				     
						    if (throwsSuffix.length() > 0)
						    {
						    	blockVector.addElement ("   " + throwsSuffix);
						    }
					    
						    blockVector.addElement ("    {");
					    
							//check	authorization		
							if ( settings.isAuthorizing() )
							{
								String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
								for (int azi = 0; azi < az.length;azi++)
								{
									blockVector.addElement(az[azi]);
								}
							}
							// make an array and return it as the result
						    blockVector.addElement ("         " + type + " result[] = new " + type + "[" + name + "Vector.size()];");
						    // Elements are copied one at a time with a cast, because the backing
						    // Vector returns Object. This yields an array of the declared type
						    // whose length matches the Vector's size at the time of the call.
						    blockVector.addElement ("         for (int i=0; i < " + name + "Vector.size(); i++)");
						    blockVector.addElement ("         {");
						    blockVector.addElement ("             result[i] = (" + type + ")" + name + "Vector.elementAt(i);");
						    blockVector.addElement ("         }");
						    blockVector.addElement ("         return result;");
						    
						    blockVector.addElement ("    }");
						}
				 	}
				 }
			}
		
				

		} catch (Exception ex) {
		    // Any failure while parsing or emitting, including a null settings value, is reported
		    // as this single CodeGeneratorException with a fixed message. No partial output is
		    // returned.
		    throw new CodeGeneratorException ("error emitting Hierarchies block");
		}
		// Verbose echoing happens only after the whole block has been built, one line per element.
		int size = blockVector.size();
		result = new String[size];
		for (int i = 0; i < size; i++)
		{
			result[i] = (String)blockVector.elementAt(i);
			if (verbose)
	    	{
				System.out.println("Hierarchies Block is emitting..." + blockVector.elementAt(i));
			}
		}
		
	return result;
   }
}
