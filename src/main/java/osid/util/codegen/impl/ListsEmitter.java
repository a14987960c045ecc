/*
 * Turns each collection entry from the settings into Java source lines for an add, a remove and a
 * get method, and returns them as an array of strings for the caller to place in the generated
 * file. Each entry is parsed into an element type, a collection name and optional annotations
 * after the delimiter. isMakingInterface chooses bare signatures. For a class, the DoNotImplement
 * annotation chooses stub bodies; otherwise the bodies work on a field named after the collection.
 * The delimiter has to be set before emit, because every entry is searched for it, and a null
 * delimiter makes emit fail with CodeGeneratorException.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Holds only configuration. All state used while emitting is local to emit, so one instance can be
 * reused for different settings.
 */
public class ListsEmitter
  implements osid.util.codegen.BlockEmitter
{
    /**
     * Defaults to true, so every emitted line is also printed to standard output unless
     * setVerbose(false) is called first.
     */
    private boolean     verbose   = true;
    /**
     * Splits a collection name from its annotations in each list entry. emit needs it non-null,
     * because String.indexOf throws on a null argument and that surfaces as a
     * CodeGeneratorException.
     */
    private String      delimiter = null;
    private String      directory = null;

    public void     setVerbose(boolean flag)
        throws CodeGeneratorException
    {
        verbose = flag;;
    }


    public void     setDelimiter(String delimiter)
        throws CodeGeneratorException
    {
        this.delimiter = delimiter;
    }


    public void     setDirectory(String directory)
        throws CodeGeneratorException
    {
        this.directory = directory;
    }


    public boolean  isVerbose()
        throws CodeGeneratorException
    {
        return verbose;
    }


    public String   getDelimiter()
        throws CodeGeneratorException
    {
        return delimiter;
    }


    public String   getDirectory()
        throws CodeGeneratorException
    {
        return directory;
    }


    
    /**
     * Builds all lines in one Vector and copies them to the returned array; an empty list gives an
     * empty array, not null. For each entry the lines come out in add, remove, get order, and each
     * method is preceded by that entry's associated comments.
     */
    public String[] emit(osid.util.codegen.Settings settings)
        throws CodeGeneratorException
    {
        String result[] = null;
        Vector blockVector = new Vector();
        BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();
        // Computed once and shared by every entry. An empty suffix means the generated methods
        // declare no exceptions, which changes where semicolons go and what stub bodies contain.
        String throwsSuffix = blockEmittersUtil.makeThrowsSuffix(settings);
        try
        {
            String allOsidLists[] = settings.getList();
            if (allOsidLists.length > 0)
            {
                for (int i=0; i < allOsidLists.length; i++)
                {
                    String packageName = settings.getPackageName();
                    String nextList = allOsidLists[i];
                    // An entry must contain a space. With none, spacePos is -1, substring(0,-1)
                    // throws, and the whole emit fails with CodeGeneratorException.
                    int spacePos = nextList.indexOf(" ");
                    String typeSpecial = nextList.substring(0,spacePos);
                    boolean makeStatic = false;
                    String typeOfThing = typeSpecial;
                    if (typeSpecial.equals("static"))
                    {
                        makeStatic = true;
                        // For static entries the type is the second word, and 7 is the length of
                        // "static " so the substring starts right after it. Example: "static int
                        // Count" gives spacePos 10 after this search, typeOfThing "int" and
                        // collectionName "Count".
                        spacePos = nextList.indexOf(" " , spacePos+1);
                        typeOfThing = nextList.substring(7,spacePos);
                    }
                    // Takes everything after the type's space, so the collection name still
                    // carries any annotation suffix until it is split off below.
                    String collectionName = nextList.substring(spacePos + 1);
                    boolean doNotImplement = false;
                    // Only the text after the first delimiter is checked, and only its ending.
                    // Example with delimiter "|": "Names|DoNotImplement" becomes collectionName
                    // "Names" with doNotImplement true.
                    if (collectionName.indexOf(delimiter) != -1)
                    {
                       String collectionWithAnnotations = collectionName.substring(collectionName.indexOf(delimiter)+1);
                       collectionName = collectionName.substring(0,collectionName.indexOf(delimiter));
                       if (collectionWithAnnotations.endsWith("DoNotImplement"))
                           doNotImplement = true;
                    }
                    String parameterName = null;
                    // Base types take the parameter name from the collection name. Other types
                    // take it from the type name without its package prefix. Both are passed
                    // through StringUtil.improperCase.
                    if (StringUtil.isBaseType(typeOfThing))
                    {
                        parameterName = StringUtil.improperCase(collectionName);
                    }
                    else
                    {
                        parameterName = StringUtil.improperCase(StringUtil.trimPackagePrefix(typeOfThing));
                    }
                    // The lookup key is "240" followed by the raw entry, annotations included, so
                    // comments must be keyed by the entry exactly as it appears in the list. The
                    // same comments are repeated above all three methods.
                    String associatedComments[] = blockEmittersUtil.getAssociatedComments(settings.getComment(),"240"+allOsidLists[i]);

                    // Interface output has no blank separator lines or modifiers, only the
                    // comments and the three signatures.
                    if (settings.isMakingInterface())
                    {
                        for (int j=0; j < associatedComments.length; j++)
                        {
                            blockVector.addElement(associatedComments[j]);
                        }
                        // With a throws clause the signature line gets no semicolon, and the
                        // clause follows on its own line ending the declaration instead. Example:
                        // type String, collection Names and no suffix give "    void
                        // addNames(String x);", where x is parameterName.
                        blockVector.addElement("    void add"+collectionName+"("+typeOfThing+" "+parameterName+")"+(throwsSuffix.length() > 0 ? "" : ";"));
                        if (throwsSuffix.length() > 0)
                        {
                            blockVector.addElement("    "+throwsSuffix+";");
                        }

                        for (int j=0; j < associatedComments.length; j++)
                        {
                            blockVector.addElement(associatedComments[j]);
                        }
                        blockVector.addElement("    void remove"+collectionName+"("+typeOfThing+" "+parameterName+")"+(throwsSuffix.length() > 0 ? "" : ";"));
                        if (throwsSuffix.length() > 0)
                        {
                           blockVector.addElement("    "+throwsSuffix+";");
                        }

                        for (int j=0; j < associatedComments.length; j++)
                        {
                            blockVector.addElement(associatedComments[j]);
                        }
                        // The getter returns a plain array of the element type, e.g. "String[]
                        // getNames()" for the example above.
                        blockVector.addElement("    "+typeOfThing+"[] get"+collectionName+"()"+(throwsSuffix.length() > 0 ? "" : ";"));
                        if (throwsSuffix.length() > 0)
                        {
                            blockVector.addElement("    "+throwsSuffix+";");
                        }

                    } // end if (makingInterface)
                    else // making class
                    {
                        // Stub bodies throw the first exception type of the throws clause, built
                        // with UNIMPLEMENTED. With no throws clause they are empty, and get
                        // returns null.
                        if (doNotImplement)
                        {
                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String addStuff = "public void add"+collectionName+"("+typeOfThing+" "+parameterName+")";
                            // Every class signature is passed through prependPackageSpecial with
                            // the settings before it is indented and added; the same is done for
                            // remove and get.
                            addStuff = "    "+blockEmittersUtil.prependPackageSpecial(addStuff,settings);                        
                            blockVector.addElement(addStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            
                            // Takes the first exception type out of the throws clause. Example:
                            // "throws a.BadException, b.OtherException" becomes "a.BadException";
                            // a single type is kept whole.
                            String firstException = throwsSuffix.trim();
                            if (firstException.startsWith("throws "))
                            {
                                firstException = firstException.substring(7);
                                if (firstException.indexOf(",") != -1)
                                {
                                    firstException = firstException.substring(0,firstException.indexOf(","));
                                }
                                // The thrown expression spans two lines, so the named exception
                                // class needs a constructor that accepts the UNIMPLEMENTED value.
                                blockVector.addElement("        throw new "+firstException);
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
                            }
                            blockVector.addElement("    }");
                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String removeStuff = "public void remove"+collectionName+"("+typeOfThing+" "+parameterName+")";
                            removeStuff = "    "+blockEmittersUtil.prependPackageSpecial(removeStuff,settings);                        
                            blockVector.addElement(removeStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            // remove and get reuse the firstException worked out for the add stub
                            // above, so that computation must stay ahead of them.
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("        throw new "+firstException);
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
                            }
                            blockVector.addElement("    }");
                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String getStuff = "public "+typeOfThing+"[] get"+collectionName+"()";
                            getStuff = "    "+blockEmittersUtil.prependPackageSpecial(getStuff,settings);                        
                            blockVector.addElement(getStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            // with no exception to throw, the stub returns no list
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("        throw new "+firstException);
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
                            }
                            else
                            {
                                blockVector.addElement("        return null;");
                            }
                            blockVector.addElement("    }");
                        }
                        else
                        {   // doing normal code
                            // A blank line separates each generated class method from the code
                            // before it.
                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String addStuff = "public void add"+collectionName+"("+typeOfThing+" "+parameterName+")";
                            addStuff = "    "+blockEmittersUtil.prependPackageSpecial(addStuff,settings);                        
                            blockVector.addElement(addStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            // When authorizing, the authorization lines come first in the body.
                            // They are built from this method's full signature string, so each of
                            // the three calls passes a different argument.
                            if (settings.isAuthorizing())
                            {
                                String authLines[] = blockEmittersUtil.getAuthorizationBlock(settings, addStuff);
                                for (int k=0; k < authLines.length; k++)
                                { 
                                    blockVector.addElement(authLines[k]);      
                                }
                            }
                            // The body works on a field named collectionName plus "Vector", e.g.
                            // NamesVector. The generated class compiles only if it declares that
                            // field.
                            blockVector.addElement("        "+collectionName+"Vector.addElement("+parameterName+");");
                            blockVector.addElement("    }");

                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String removeStuff = "public void remove"+collectionName+"("+typeOfThing+" "+parameterName+")";
                            removeStuff = "    "+blockEmittersUtil.prependPackageSpecial(removeStuff,settings);                        
                            blockVector.addElement(removeStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            if (settings.isAuthorizing())
                            {
                                String authLines[] = blockEmittersUtil.getAuthorizationBlock(settings, removeStuff);
                                for (int k=0; k < authLines.length; k++)
                                { 
                                    blockVector.addElement(authLines[k]);      
                                }
                            }
                            blockVector.addElement("        "+collectionName+"Vector.removeElement("+parameterName+");");
                            blockVector.addElement("    }");


                            blockVector.addElement("");
                            for (int j=0; j < associatedComments.length; j++)
                            {
                                blockVector.addElement(associatedComments[j]);
                            }
                            String getStuff = "public "+typeOfThing+"[] get"+collectionName+"()";
                            getStuff = "    "+blockEmittersUtil.prependPackageSpecial(getStuff,settings);                        
                            blockVector.addElement(getStuff);
                            if (throwsSuffix.length() > 0)
                            {
                                blockVector.addElement("   "+throwsSuffix);
                            }
                            blockVector.addElement("    {");
                            if (settings.isAuthorizing())
                            {
                                String authLines[] = blockEmittersUtil.getAuthorizationBlock(settings, getStuff);
                                for (int k=0; k < authLines.length; k++)
                                { 
                                    blockVector.addElement(authLines[k]);      
                                }
                            }
                            // The generated get copies the collection into a new array of exactly
                            // its size, casting each element. An empty collection gives a
                            // zero-length array, and an element of another type fails the cast at
                            // run time.
                            blockVector.addElement("         "+typeOfThing+" result[] = new "+typeOfThing+"["+collectionName+"Vector.size()];");
                            blockVector.addElement("         for (int i=0; i < "+collectionName+"Vector.size(); i++)");
                            blockVector.addElement("         {");
                            blockVector.addElement("             result[i] = ("+typeOfThing+")"+collectionName+"Vector.elementAt(i);");
                            blockVector.addElement("         }");
                            blockVector.addElement("         return result;");
                            blockVector.addElement("    }");

                        }   // end doing normal code
                    } // end else making class  
                } // end for all objects
            }  // end if there are any lists
        }
        catch (Exception ex)
            {
                // Any failure while parsing entries or building lines, including a missing space
                // or a null delimiter, is reported under this one message, and the lines gathered
                // so far are discarded.
                throw new CodeGeneratorException("error emitting Lists block");
            }

        // Copying happens after the try, so a failure never returns a partial block. When verbose,
        // each line is echoed as it is copied.
        int size = blockVector.size();
        result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = (String)blockVector.elementAt(i);
            if (verbose)
                System.out.println("Lists Block is emitting..." + blockVector.elementAt(i));
        }
        return result;
    }
}
