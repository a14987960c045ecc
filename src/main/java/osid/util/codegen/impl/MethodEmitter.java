package osid.util.codegen.impl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * This class, MethodEmitter is an Emitter
 * for the Method block.
 */
public class MethodEmitter implements osid.util.codegen.BlockEmitter
{
	
	/* ----------------------------------------------------------------- */

	/** A Boolean that indicates whether to emit message or not at runtime. */
	private boolean verbose    = false;

	/** stores the delimiter */
	private String delimiter = null;

	/** stores the directory */
	private String directory = null;
	
	/** set whether or not to emit messages at runtime */
	public void setVerbose(boolean verboseFlag) throws CodeGeneratorException
	{
		verbose = verboseFlag;
	}
	
	/** set the delimiter used in parsing templates */
	public void setDelimiter(String delimiter) throws CodeGeneratorException
	{
		this.delimiter = delimiter;
	}
	
	/** set the directory where files are held */
	public void setDirectory(String directory) throws CodeGeneratorException
	{
		this.directory = directory;
	}

	/** returns whether or not the verbose flag is on */
	public boolean isVerbose() throws CodeGeneratorException
	{
		return verbose;
	}

	/** returns the delimiter */
	public String getDelimiter() throws CodeGeneratorException
	{
		return delimiter;
	}

	/** returns the directory */
	public String getDirectory() throws CodeGeneratorException
	{
		return directory;
	}

	public String[] emit(osid.util.codegen.Settings s) throws CodeGeneratorException
	{
		String[] result = null;
		Vector   vr     = new Vector();

		try
		{
			BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();

			String tSuffix = blockEmittersUtil.makeThrowsSuffix( s );

			String[] methodThrowsNothing = s.getMethodThrowsNothing();


			String[] method = s.getMethod();
			if (method.length > 0)
			{
				for(int i=0; i < method.length; i++)
				{
					String throwsSuffix = "";
					boolean throwException = true;
					// The match is against the raw entry, before the trailing ';' and any
					// delimiter parts are stripped.
					for (int nmtn=0; nmtn < methodThrowsNothing.length; nmtn++)
					{
						if (method[i].equals(methodThrowsNothing[nmtn]))
						{
							throwException = false;
							break;
						}
					}
					if (throwException)
						throwsSuffix = tSuffix;
					
						
					vr.addElement("");

					/* accomodating Merges */
					String returnValue = null;
					String mergeFrom   = null;
					String mergeNumber = null;
					boolean merging  = false;

					String emitNextMethod = StringUtil.trim(method[i], ";");
					
					if (verbose)
					{
						System.out.println("method " + emitNextMethod );
					}

					boolean doNotImplement = false;
					// Everything from the first delimiter on is cut, so a return value or Merge
					// marker in the same entry is dropped too.
					if (emitNextMethod.endsWith( delimiter + "DoNotImplement" ))
					{
						emitNextMethod = emitNextMethod.substring( 0, emitNextMethod.indexOf(delimiter) );
						doNotImplement = true;
					}

					int mergePos = emitNextMethod.indexOf( delimiter + "Merge");
					if (mergePos != -1)
					{
						merging = true;
						// The per-class merge file takes precedence; the always-merge file is used
						// only when none is set.
						if (s.getMergeFrom() != null)
							mergeFrom = s.getMergeFrom();
						else
							mergeFrom = s.getAlwaysMergeFrom();
						// The marker is taken from one character past mergePos, which fits a
						// one-character delimiter: with "|", "f()|Merge3" gives mergeNumber
						// "Merge3" and signature "f()".
						mergeNumber = emitNextMethod.substring (mergePos + 1);
						emitNextMethod = emitNextMethod.substring( 0, mergePos );
					}

					// The lookup key still carries any return-value part, because that part is
					// split off only below.
					String[] comments = blockEmittersUtil.getAssociatedComments( s.getComment(), "220" + emitNextMethod );
					for (int c=0; c < comments.length; c++)
					{
						vr.addElement(comments[c]);			
					}

					if (emitNextMethod.indexOf(delimiter) != -1)
					{
						returnValue = emitNextMethod.substring(emitNextMethod.indexOf(delimiter)+1);
						emitNextMethod = emitNextMethod.substring(0,emitNextMethod.indexOf(delimiter));
					}
				
					boolean includeTryCatch = s.isAlwaysIncludeTryCatch() || s.isIncludeTryCatch();
					boolean includeDefaultReturn = s.isAlwaysIncludeDefaultReturn() || s.isIncludeDefaultReturn();
					boolean someImplementation = (merging || includeTryCatch || includeDefaultReturn);
					// Every signature must contain "("; without it this throws, and the outer
					// catch reports a Methods block error.
					String leftToParen = emitNextMethod.substring(0,emitNextMethod.indexOf("(")); 
					// This is a substring test on the text before "(", so any modifier, type or
					// name containing "abstract" counts.
					boolean isAbstractMethod = (leftToParen.indexOf("abstract") != -1);

					if (isAbstractMethod && someImplementation)
					{
						System.out.println("warning: trying to implement an abstract method -- implementation ignored");
					}

					emitNextMethod = blockEmittersUtil.prependPackageSpecial(emitNextMethod, s);
					
					if (s.isMakingClass()) { /* warning: if you remove this conditional, you'd add modifiers to interfaces */
						if (!StringUtil.hasModifiers(emitNextMethod))
						{
							emitNextMethod = ("public ") + emitNextMethod;
						}
					}

					// a method of an abstract class gets its body, as in a class, when it is static
					// or private, has a return value or is not implemented; the others get none
					// and are declared abstract, after their access modifier
					boolean abstractBodiless = s.getAbstractClassName() != null && !someImplementation && returnValue == null
						&& !doNotImplement && !leftToParen.matches("(.*\\s)?(static|private)\\s.*");
					if (abstractBodiless && !isAbstractMethod)
					{
						emitNextMethod = emitNextMethod.replaceFirst("^((?:public |protected |private )?)", "$1abstract ");
					}

					// Marks where this method's signature lines start, so the log call sees only
					// them.
					int blockVectorPosition = vr.size();
					
					if (emitNextMethod.indexOf(",") == -1)
					{
						/* no commas in the signature, so we can just write a normal signature */
						if (s.isMakingInterface() || isAbstractMethod || abstractBodiless)
						{
							/* making interface, so just write signature and throws suffix */
							if (throwsSuffix.length() == 0)
							{
								vr.addElement(("    ") + emitNextMethod + ";");
							}
							else
							{
								vr.addElement(("    ") + emitNextMethod );
								vr.addElement(("   ") + throwsSuffix + ";" );
							}
						}
						else
						{
							/* making class, so open the implementation block */

							vr.addElement(("    ") + emitNextMethod);
							if (throwsSuffix.length() > 0)
								vr.addElement(("   ") + throwsSuffix);
						}
					}
					else
					{
						/* we need to print the commas neatly */

						int indent = emitNextMethod.indexOf("(");
						// Continuation lines are indented by the column of "(" in the signature.
						// For example, "void f(int a, int b)" gives "    void f(int a" and then
						// six spaces plus "   , int b)".
						String indentString = "";
						for (int idnt=0; idnt < indent; idnt++)
						{
							indentString += " ";
						}

						int pos = emitNextMethod.indexOf(",");
						String preArgs  = emitNextMethod.substring(0,pos);
						String remainder = emitNextMethod.substring(pos + 1);

						vr.addElement(("    ") +  preArgs);
						while((pos = remainder.indexOf(",")) != -1)
						{
							vr.addElement((indentString) + "   , " + (remainder.substring(0,pos)).trim());
							remainder = remainder.substring(pos + 1);
						}
						vr.addElement((indentString) + "   , " + (remainder).trim());

						if (s.isMakingInterface() || isAbstractMethod || abstractBodiless)
						{
							/* making interface, so just write signature and throws suffix */
							vr.addElement(("   ") +throwsSuffix + ";");
						}
						else
						{
							/* making class, so open the implementation block */
							if (throwsSuffix.length() > 0)
								vr.addElement(("   ") + throwsSuffix);
						}
					}

					blockEmittersUtil.log(blockVectorPosition, vr, s);
					
					/* add the implementation block if class */
					if (!s.isMakingInterface() && !abstractBodiless && !isAbstractMethod )
					{
						// This condition is the exact negation of the signature-only test above,
						// so each method ends either with ';' or with a body.
						vr.addElement("    {");

						// Keeps the first exception after "throws ": "throws A, B" gives "A". The
						// unimplemented body and the try/catch both throw it.
						String firstException = throwsSuffix.trim();
						if (firstException.startsWith("throws "))
						{
							firstException = firstException.substring(7);

							if (firstException.indexOf(",") != -1)
							{
								firstException = firstException.substring(0,firstException.indexOf(","));
							}
						}

						if (s.isMakingFactoryImpl())
						{
							int startPos = emitNextMethod.indexOf("create");
							int endPos   = emitNextMethod.indexOf("(");
							// The class name is the text between "create" and "(": "Foo
							// createFoo()" yields "Foo". A parameter "int dimension" makes an
							// array of that many instances. The body ends at its return: no
							// try/catch or default return follows it.
							String name = emitNextMethod.substring( startPos + 6, endPos );
							if (emitNextMethod.indexOf("int dimension") == -1)
							{
								vr.addElement("        return new " + name + "( (org.okip.service.shared.api.Factory)this );");
							}
							else
							{
								vr.addElement("        " + name + "[] result = new " + name + "[dimension];");
								vr.addElement("        for (int i=0; i < dimension; i++) result[i] = new " + name + "( (org.okip.service.shared.api.Factory)this );");
								vr.addElement("        return result;"); 
							}
							includeTryCatch = false;
							includeDefaultReturn = false;

						}
						else if (doNotImplement)
						{
							// Throws the first exception of the throws clause, as the other
							// emitters' unimplemented bodies do; without one the body stays empty.
							// Once the throw is written the body ends there: no try/catch or
							// default return follows it.
							if (throwsSuffix.length() > 0)
							{
								vr.addElement("        throw new " + firstException);
								vr.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
								includeTryCatch = false;
								includeDefaultReturn = false;
							}
						}
						// a constructor is not authorized: the factory field it would ask is not set yet
						else if (s.isAuthorizing() && !leftToParen.trim().matches("(.*\\s)?" + s.getClassName()))
						{
							String[] az = blockEmittersUtil.getAuthorizationBlock( s, emitNextMethod, throwsSuffix );
							for(int azi=0; azi < az.length; azi++)
							{
								vr.addElement(az[azi]);
							}
						}

						if (includeTryCatch)
						{
							vr.addElement("        try");
							vr.addElement("        {");
						}

						if (merging)
						{
							/* read merge file */
							boolean foundLine = false;
							try
							{
								BufferedReader in = new BufferedReader(new FileReader( mergeFrom ));
								String line = "";
								// Copies every line after one whose trimmed text equals the
								// marker, up to the next line starting with "Merge" or the end of
								// the file. Read errors are only printed; only a marker that was
								// never found fails the emit.
								while ((line = in.readLine()) != null)
								{
									if (line.trim().equals(mergeNumber))
									{
										foundLine = true;
										while ((line = in.readLine()) != null)
										{
											if (line.trim().startsWith("Merge"))
												break;
											else
												vr.addElement(line);
										}
									}
								}
								in.close();
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}

							if (!foundLine)
							{
								System.out.println("for method " + emitNextMethod );
								System.out.println("no merge block beginning with " + mergeNumber );
								System.out.println("found in " + mergeFrom);
								throw new CodeGeneratorException("error emitting Methods block");
							}
						}

						if (includeTryCatch)
						{
							vr.addElement("        }");
							vr.addElement("        catch (Throwable throwableException)");
							vr.addElement("        {");

							if (s.isAlwaysPrintStackTrace() || s.isPrintStackTrace())
							{
								vr.addElement("            throwableException.printStackTrace();");
							}


							String tryCatchException = null;

							if (s.getAlwaysTryCatchException() != null)
							{
								tryCatchException = s.getAlwaysTryCatchException();
							}
							
							// A per-class exception setting overrides the always setting.
							if (s.getTryCatchException() != null)
							{
								tryCatchException = s.getTryCatchException();
							}

							// The first exception of the method's throws clause is rethrown; a method
							// that declares none throws the try/catch exception itself.
							if (tryCatchException != null)
							{
								vr.addElement("            throw new " + (firstException.length() > 0 ? firstException : tryCatchException) + "(throwableException.getMessage());");
							}

							vr.addElement("        }");

						}

						// An explicit return value from the entry wins over the default return.
						if (returnValue != null)
						{
							vr.addElement("        " + StringUtil.trim(returnValue, ";") + ";");
						}
						else if (includeDefaultReturn)
						{
							String preParen = emitNextMethod.substring(0,emitNextMethod.indexOf("("));
							StringTokenizer stdr = new StringTokenizer( preParen, " " );

							int drTokenCount = stdr.countTokens();
							// The return type and method name are the last two space-separated
							// tokens before "(": "public int size()" gives "int" and "size".
							for(int j=0; j < drTokenCount - 2; j++)
							{
								stdr.nextToken();
							}
							String returnType = stdr.nextToken();
							String methodName = stdr.nextToken();

							// Void methods and methods named like the class or abstract class get
							// no default return.
							if (!returnType.equals("void") && ((s.getClassName() != null && !methodName.equals(s.getClassName())) || (s.getAbstractClassName() != null && !methodName.equals(s.getAbstractClassName()) ) ) )
							{
								returnValue = StringUtil.initialValueForType( returnType.trim() );
								vr.addElement("        // default return value");
								vr.addElement("        return " + returnValue + ";");
							}
						}

						vr.addElement("    }");
					}
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure above, including a missing merge block, ends up as this single
			// exception.
			throw new CodeGeneratorException("error emitting Methods block");
		}

		int size = vr.size();
		result = new String[size];

		for (int i = 0; i < size; i++)
		{
			result[i] = (String) vr.elementAt(i);

			if (verbose)
			{
				System.out.println("Methods Block is emitting..." + vr.elementAt(i) );
			}
		}
		
		return (result);
	}
}
