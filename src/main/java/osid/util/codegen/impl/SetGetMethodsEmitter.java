/*
 * Turns each set, update and get entry from the settings (a declaration such as "int Count;",
 * optionally led by "static" and optionally carrying the delimiter plus an initial value or a
 * DoNotImplement marker) into generated Java source lines. All set entries are handled first, then
 * all update entries, then all get entries, and each entry produces a blank line, its looked-up
 * comments, then a method with a body when a class is being made or a bare signature otherwise.
 * The delimiter field has to be set before emit, because each entry's name is searched for it. One
 * throws clause, built once per call, is shared by every generated method, and the collected lines
 * are returned as an array and echoed while verbose is on.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 *  The construct <code>SetGetMethodsEmitter</code> implements the
 *  interface <code>BlockEmitter</code> for all the set/get
 *  methods within a class. This
 *  class is used to emit the entire block of
 *  code at one time for all the <code>set</code>, <code>update</code> AND   <code>get</code>
 *  methods within the osid, either an interface or a class.
 *  
 *  The format for the set/get methods is based on the OSID 
 *  standard of set/update/get and their corresponding `object`
 *  (set/update/get`object), where `object` in a base type such as Class, int, 
 *   long, boolean, char, etc., or is a user type that 
 *  has the package prefix trimmed so that a variable
 *  name can be formed.  e.g. if the object is
 *  <code>void setObject(org.yahoo.people.Person person)
 *  </code>  then we trim the package
 *  prefix <code>org.yahoo.people.</code> and make the object type <code>Person</code> 
 *  become an <code>Person person</code> variable name instance. 
 *  
 */

public class SetGetMethodsEmitter
    implements osid.util.codegen.BlockEmitter{

        
    //Instance Variables

    private boolean verbose;     
    /**
     * Separates a name from its initial value inside an entry; a null delimiter makes the indexOf
     * search throw, which surfaces as CodeGeneratorException.
     */
    private String delimiter;
    private String directory;

    //Constructors

    public SetGetMethodsEmitter() {
        // Verbose starts on, so each emitted line is printed unless it is switched off first.
        verbose = true;
        delimiter = null;
        directory = null;
    }

    //Get-Set

    public void setVerbose(boolean verbose)
            throws CodeGeneratorException {
        this.verbose = verbose;
    }

    public void setDelimiter(String delimiter)
            throws CodeGeneratorException {
        this.delimiter = delimiter;
    }

    public void setDirectory(String directory)
            throws CodeGeneratorException {
        this.directory = directory;
    }

    public boolean isVerbose()
            throws CodeGeneratorException {
        return verbose;
    }    

    public String getDelimiter()
            throws CodeGeneratorException {
        return delimiter;
    }    

    public String getDirectory()
            throws CodeGeneratorException {
        return directory;
    }    

    //Operations

  
    public String[] emit(osid.util.codegen.Settings settings)
            throws CodeGeneratorException {
        String[] result = null;
        Vector blockVector = new Vector();
        BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();
      
        // Built outside the try, so an exception from this call is not wrapped; an empty string
        // means no generated method gets a throws line.
        String throwsSuffix = blockEmittersUtil.makeThrowsSuffix(settings);

        try {

            StringUtil stringUtil = new StringUtil();

	    // Create the set methods out of passed in set settings.
            String[] set = settings.getSet();

            // Loop through the set and trim ;
            if (set.length > 0) {

                // Each set entry yields one setX method, in the order the settings list them.
                for (int i=0; i < set.length; i++) {

                    // Dropping the trailing ";" keeps it out of the name, e.g. "int Count;"
                    // becomes "int Count".
                    String nextSet = 
                        StringUtil.trim(set[i],";");

                    // Figure out the argument type
                    int spacePos = nextSet.indexOf(" ");
                    // The type is the text before the first space; an entry with no space gives -1
                    // here, the substring throws and the whole emit fails.
                    String type = 
                        nextSet.substring(0,spacePos);

                    boolean makeStatic = false;                        
                    // For a static entry the type is the second word, and starting at index 7
                    // skips "static " (six letters and a space), e.g. "static long Total" gives
                    // type "long" and name "Total".
                    if (type.equals("static")) {
                        makeStatic = true;
                        spacePos = 
                            nextSet.indexOf(" ", spacePos+1);
                        type = nextSet.substring(7,spacePos);
                    }

                    // The name may still carry the delimiter and an initial value, which are split
                    // off below.
                    String name = 
                        nextSet.substring(spacePos+1);

                    boolean hasInitialValue = false;
                    boolean doNotImplement = false;

                    // Find initial value information if exists
                    String initialValue = null;

                    // The original entry, trailing ";" included, is the key used to find comments;
                    // it is shortened only for DoNotImplement entries.
                    String setNextMethod = set[i];

                    // With delimiter "=", "int Count=5" gives name "Count" and initial value "5",
                    // while "int Count=DoNotImplement" gives name "Count", marks the method
                    // unimplemented and cuts the lookup key to "int Count".
                    if (name.indexOf(delimiter) != -1) {
                        initialValue = name.substring(name.indexOf(delimiter)+1);
                        name = name.substring(0,name.indexOf(delimiter));
                        // The marker is only recognised at the very end of the text after the
                        // delimiter.
                        if (initialValue.endsWith("DoNotImplement")) {
                            initialValue = 
                                initialValue.substring(0, initialValue.indexOf("DoNotImplement"));
                            setNextMethod = 
                                setNextMethod.substring(0,setNextMethod.indexOf(delimiter));
                            doNotImplement = true;
                        }
                        hasInitialValue = true;
                    }

                    // Form the method name
                    String methodName = 
                        new StringBuffer().append("set").append(name).toString();

                    // Form the argument name
                    String arg;
                    // Base types take the argument name from the entry name, others from the
                    // simple class name, e.g. "int Count" gives count and "org.x.Person Owner"
                    // gives person; isBaseType matches by prefix, so "java.util.Date Start" also
                    // counts as base and gives start.
                    if (stringUtil.isBaseType(type)) {
                        arg = StringUtil.improperCase(name); 
                    } else {
                        arg =
                            StringUtil.improperCase(StringUtil.trimPackagePrefix(type));
                        
                    }

                    // Form the method
                    blockVector.addElement("");  

                    // Comments stored under the entry prefixed with 231, then those under 232, are
                    // placed above the signature in that order.
                    String[] comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"231"+setNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }
                    comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"232"+setNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }

                    //Keeps track of position of overhead comments
                    int blockVectorPosition = blockVector.size();

                    // Class mode emits a public method with a body; otherwise only an interface
                    // signature ending in ";" is emitted.
                    if (settings.isMakingClass()) {

                        String nextMethod =
                            new StringBuffer().append("public void ").append(methodName).append("(").append(type).append(" ").append(arg).append(")").toString();

                        // The signature goes through prependPackageSpecial and is indented four
                        // spaces; this final text is also what the authorization block receives.
                        nextMethod =
                            new StringBuffer(). append("    ").append(blockEmittersUtil.prependPackageSpecial(nextMethod, settings)).toString();
                        
                        blockVector.addElement(nextMethod);

                        // The throws clause goes on its own line, indented three spaces, under the
                        // signature.
                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).toString());
                        }                        

                        // log is given the index of the signature's first line, taken after the
                        // comments were added.
                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);
                        blockVector.addElement("    {");
                        // An unimplemented method throws the first exception from the throws
                        // clause, e.g. "throws org.osid.OsidException, X" yields "throw new
                        // org.osid.OsidException" followed by the line with the UNIMPLEMENTED
                        // argument, one statement over two lines; without a leading "throws " the
                        // body stays empty.
                        if (doNotImplement) {
                            String firstException = throwsSuffix.trim();
                            if (firstException.startsWith("throws ")) {
                                firstException = firstException.substring(7);
                                if (firstException.indexOf(",") != -1) {
                                    firstException = firstException.substring(0,firstException.indexOf(","));
                                }
                                blockVector.addElement(new StringBuffer(). append("        throw new ").append(firstException).toString());
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
                            }
			} else {
                            // Any authorization lines are placed ahead of the assignment, so they
                            // run before the field changes.
                            if (settings.isAuthorizing()) {
                                String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
                                for (int azi=0; azi < az.length; azi++) {blockVector.addElement(az[azi]);}
                            }
                            
			    // The body stores the argument in the field of the same name, e.g. "this.count =
			    // count;".
			    blockVector.addElement(new StringBuffer(). append("        this.").append(arg).append(" = ").append(arg).append(";").toString());
                        }
                        blockVector.addElement("    }");
                    } else {
                        // Without a throws clause the ";" ends the signature line; with one, it
                        // ends the throws line instead.
                        blockVector.addElement(new StringBuffer().append("    void ").append(methodName).append("(").append(type).append(" ").append(arg).append(")").append((throwsSuffix.length() > 0) ? "" : ";").toString());
                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).append(";").toString());
                        }
                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);
                    }
                }
            } 

            // Update entries go through the same parsing and layout as set entries, differing only
            // in the "update" prefix and the comment tags 233 and 234.
            String[] update = settings.getUpdate();

            if (update.length > 0) {

                for (int i=0; i < update.length; i++) {
                    // Create the update through trim ; 
                    // of the passed in update setting
                    String nextUpdate = StringUtil.trim(update[i], ";");

                    // Figure out the argument type
                    int spacePos = nextUpdate.indexOf(" ");
                    String type = nextUpdate.substring(0,spacePos);

                    boolean makeStatic = false;                        
                    if (type.equals("static")) {
                        makeStatic = true;
                        spacePos = nextUpdate.indexOf(" ", spacePos+1);
                        type = nextUpdate.substring(7,spacePos);
                    }

                    String name = nextUpdate.substring(spacePos+1);

                    boolean hasInitialValue = false;
                    boolean doNotImplement = false;

                    // Find initial value information if exists
                    String initialValue = null;

                    String updateNextMethod = update[i];

                    // As for set, only a DoNotImplement marker at the end changes the output; the
                    // lookup key is cut at the first delimiter.
                    if (name.indexOf(delimiter) != -1) {
                        initialValue = name.substring(name.indexOf(delimiter)+1);
                        name = name.substring(0,name.indexOf(delimiter));
                        if (initialValue.endsWith("DoNotImplement")) {
                            initialValue = 
                                initialValue.substring(0, initialValue.indexOf("DoNotImplement"));
                            updateNextMethod = 
                                updateNextMethod.substring(0,updateNextMethod.indexOf(delimiter));
                            doNotImplement = true;
                        }
                        hasInitialValue = true;
                    }

                    // Form the method name
                    String methodName = new StringBuffer().append("update").append(name).toString();

                    // Form the argument name
                    String arg;
                    if (StringUtil.isBaseType(type)) {
                        arg = StringUtil.improperCase(name); 
                    } else {
                        arg = StringUtil.improperCase(StringUtil.trimPackagePrefix(type));
                    }

                    // Form the method
                    blockVector.addElement("");  

                    // Update methods draw their comments from the tags 233 and then 234.
                    String[] comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"233"+updateNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }
                    comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"234"+updateNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }

                    //Keeps track of position of overhead comments
                    int blockVectorPosition = blockVector.size();

                    // The generated update body assigns the field just as the setter does, so both
                    // write the same field for a given entry.
                    if (settings.isMakingClass()) {
                        String nextMethod = new StringBuffer().append("public void ").append(methodName).append("(").append(type).append(" ").append(arg).append(")").toString();

                        nextMethod =
                            new StringBuffer(). append("    ").append(blockEmittersUtil.prependPackageSpecial(nextMethod, settings)).toString();

                        blockVector.addElement(nextMethod);

                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).toString());
                        }                        

                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);
           
                        blockVector.addElement("    {");
                        if (doNotImplement) {
                            String firstException = throwsSuffix.trim();
                            if (firstException.startsWith("throws ")) {
                                firstException = firstException.substring(7);
                                if (firstException.indexOf(",") != -1) {
                                    firstException = firstException.substring(0,firstException.indexOf(","));
                                }
                            
                                blockVector.addElement(new StringBuffer(). append("        throw new ").append(firstException).toString());
                            
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			    }
			} else {
                            if (settings.isAuthorizing()) {
                                String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
                                for (int azi=0; azi < az.length; azi++) {blockVector.addElement(az[azi]);}
                            }

			    blockVector.addElement(new StringBuffer(). append("        this.").append(arg).append(" = ").append(arg).append(";").toString());
                        }
                        blockVector.addElement("    }");  
                    } else {
                        blockVector.addElement(new StringBuffer().append("    void ").append(methodName).append("(").append(type).append(" ").append(arg).append(")").append((throwsSuffix.length() > 0) ? "" : ";").toString());
                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).append(";").toString());
                        }
                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);          
                    }
                }            
            } 
            // Get entries produce no-argument accessors that return the field the matching set or
            // update method assigns.
            String[] get = settings.getGet();

            if (get.length > 0) {
	        for (int i=0; i < get.length; i++) {

                    // Create the get through trim ; 
                    // of the passed in get setting
		    String nextGet = StringUtil.trim(get[i], ";");

                    // Figure out the return value
                    int spacePos = nextGet.indexOf(" ");
                    String type = nextGet.substring(0,spacePos);

                    boolean makeStatic = false;                        
                    if (type.equals("static")) {
                        makeStatic = true;
                        spacePos = nextGet.indexOf(" ", spacePos+1);
                        type = nextGet.substring(7,spacePos);
                    }

                    // Form the method name
                    String name = nextGet.substring(spacePos+1);
                    String getNextMethod = get[i];

                    String methodName = null;
                    boolean doNotImplement = false;

                    // Text after the delimiter matters here only for the DoNotImplement check; an
                    // initial value is ignored.
                    if (name.indexOf(delimiter) != -1) {
                        String suffix = name.substring(name.indexOf(delimiter)+1);
                        name = name.substring(0,name.indexOf(delimiter));
                        if (suffix.endsWith("DoNotImplement")) {
                            getNextMethod = getNextMethod.substring(0,getNextMethod.indexOf(delimiter));
                            doNotImplement = true;
                        }
                    }

                    // The test looks for lower-case "boolean" anywhere in the type, so "boolean
                    // Active" gives isActive while "Boolean Active" gives getActive.
                    if (type.indexOf("boolean") != -1) {
                        methodName = new StringBuffer().append("is").append(name).toString();
                    } else {
                        methodName = new StringBuffer().append("get").append(name).toString();
                    }

                    // Form the argument name
                    String arg;
                    // The field name is derived exactly as for set and update, so "int Count"
                    // returns this.count.
                    if (StringUtil.isBaseType(type)) {
                        arg = StringUtil.improperCase(name); 
                    } else {
                        arg = StringUtil.improperCase(StringUtil.trimPackagePrefix(type));
                    }

                    // Form the method
                    blockVector.addElement("");  

                    // Getter comments are taken from three tags, 231, 230 and 233, in that order.
                    String[] comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"231"+getNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }
                    comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"230"+getNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }
                    comments = blockEmittersUtil.getAssociatedComments(settings.getComment(),"233"+getNextMethod);
                    for (int c=0; c < comments.length; c++) {
                        blockVector.addElement(comments[c]);
                    }
                    
                    //Keeps track of position of overhead comments
                    int blockVectorPosition = blockVector.size();

                    if (settings.isMakingClass()) {
                        // For "int Count" this forms "public int getCount()" before the package
                        // handling and indentation.
                        String nextMethod = new StringBuffer().append("public ").append(type).append(" ").append(methodName).append("()").toString();
                        nextMethod =
                            new StringBuffer(). append("    ").append(blockEmittersUtil.prependPackageSpecial(nextMethod, settings)).toString();
                        blockVector.addElement(nextMethod);  

                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).toString());
                        }

                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);

                        blockVector.addElement("    {");
                        if (doNotImplement) {
                            String firstException = throwsSuffix.trim();
                            if (firstException.startsWith("throws ")) {
                                firstException = firstException.substring(7);
                                if (firstException.indexOf(",") != -1) {
                                    firstException = firstException.substring(0,firstException.indexOf(","));
                                }
                                blockVector.addElement(new StringBuffer(). append("        throw new ").append(firstException).toString());
                                blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			    }
			} else {
                            if (settings.isAuthorizing()) {
                                String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
                                for (int azi=0; azi < az.length; azi++) {blockVector.addElement(az[azi]);}
                            }
                            // The generated body returns the field, after any authorization lines.
                            blockVector.addElement(new StringBuffer(). append("        return this.").append(arg).append(";").toString());
                        }
                        blockVector.addElement("    }");  
                    } else {
                        // The interface form is "    int getCount();" when no throws clause is
                        // set.
                        blockVector.addElement(new StringBuffer().append("    ").append(type).append(" ").append(methodName).append("()").append((throwsSuffix.length() > 0) ? "" : ";").toString());
                        if (throwsSuffix.length() > 0) {
                            blockVector.addElement(new StringBuffer().append("   ").append(throwsSuffix).append(";").toString());
                        }
                        blockEmittersUtil.log(blockVectorPosition, blockVector, settings);
                    }
                }            
            }
 
        } catch (Exception ex) {
            // Failures from any of the three loops, such as a null delimiter or a malformed entry,
            // are reported with this one fixed message and the original cause is not kept.
            throw new CodeGeneratorException("error emitting Set, Update, or Get Method block");
        }

        int size = blockVector.size();
        result = new String[size];

        // Lines keep their insertion order, so the output lists all setters, then updaters, then
        // getters.
        for (int i=0; i < size; i++) {
            result[i] = (String)blockVector.elementAt(i);
            if (verbose) System.out.println("Set, Update, or Get Method Block is emitting..." + blockVector.elementAt(i));
        }

        return result;
    }
}
