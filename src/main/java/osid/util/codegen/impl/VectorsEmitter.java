/*
 * Turns each collection entry of the code-generation settings into Java source lines for ten
 * list-style methods: add, remove, get all, insert at, remove at, remove all, count, contains,
 * index of and get at. The setters fill the fields. emit reads the delimiter while parsing each
 * entry and the verbose flag while copying its output, so the delimiter must be set before emit
 * handles any entry. For each entry, emit picks one of three forms: bodiless interface
 * declarations, stub bodies, or bodies that delegate to a generated Vector field. All lines
 * collect in one Vector and come back as a String array with one source line per element.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 *  Emits the various Add/Remove/Get methods for a Collection of items.
 */
public class VectorsEmitter
    implements osid.util.codegen.BlockEmitter {
    /**
     * When true, emit echoes every produced line to standard output; it starts true, so callers
     * who want quiet output must call setVerbose(false) first.
     */
    private boolean verbose = true;
    /**
     * Separates an entry's name from its attribute text, as ":" in "Bar:DoNotImplement". Left
     * null, emit calls name.indexOf(null), which throws NullPointerException on the first entry;
     * that reaches the caller as a CodeGeneratorException.
     */
    private String delimiter = null;
    private String directory = null;

    /**
     *  Accessor
     */
    public void setVerbose (boolean verbose)
	throws CodeGeneratorException {
	this.verbose = verbose;
    }

    /**
     *  Accessor
     */
    public void setDelimiter (String delimiter)
	throws CodeGeneratorException {
	this.delimiter = delimiter;
    }

    /**
     *  Accessor
     */
    public void setDirectory (String directory)
	throws CodeGeneratorException {
	this.directory = directory;
    }

    /**
     *  Accessor
     */
    public boolean isVerbose()
	throws CodeGeneratorException {
	return this.verbose;
    }
    
    /**
     *  Accessor
     */
    public String getDelimiter()
	throws CodeGeneratorException {
	return this.delimiter;
    }
    
    /**
     *  Accessor
     */
    public String getDirectory()
	throws CodeGeneratorException {
	return this.directory;
    }

    /**
     *  Emits the declarations or implementations of the accessor methods
     *  for each vector in the settings.
     */
    public String[] emit (osid.util.codegen.Settings settings) 
	throws CodeGeneratorException {
	String[]		result = null;
	Vector			blockVector = new Vector();
	BlockEmittersUtil	blockEmittersUtil = new BlockEmittersUtil();
	// The throws suffix is computed once and used for every generated method; whether it is empty
	// decides where semicolons go in declarations and whether stub bodies throw or return
	// defaults.
	String			throwsSuffix = blockEmittersUtil.makeThrowsSuffix(settings);

	// Any exception raised inside this block is replaced by a CodeGeneratorException with a fixed
	// message. Examples are a StringIndexOutOfBoundsException from an entry with no space or an
	// empty name, or a NullPointerException from an unset delimiter.
	try {

	    String[] vector             = settings.getVector();
	    if (vector.length > 0) {
		for (int i = 0; i < vector.length; i++) {

		    String packageName = settings.getPackageName();
		    String nextVector = vector[i];
		    // Each entry has the form "Type Name" or "static Type Name", optionally followed by
		    // the delimiter and an attribute after the name. The first space splits type from
		    // name; an entry without a space gives indexOf -1, and the substring call then throws.
		    int spacePos = nextVector.indexOf(" ");
		    String type = nextVector.substring(0, spacePos);

		    boolean makeStatic = false;
		    // Worked case "static Foo Bar": the first token "static" ends at spacePos 6 and the
		    // next space is at 10. type becomes substring(7,10) = "Foo", where 7 skips "static ",
		    // and name below becomes "Bar".
		    if (nextVector.substring(0, spacePos).equals("static")) {
			makeStatic = true;
			spacePos = nextVector.indexOf(" ", spacePos+1);
			type = nextVector.substring(7, spacePos);
		    }
		    // name takes everything after the split space, including any delimiter and attribute,
		    // which the next step strips off.
		    String name = nextVector.substring(spacePos+1);

		    boolean doNotImplement = false;
		    // With delimiter ":", "Bar:DoNotImplement" gives attribute "DoNotImplement" and name
		    // "Bar"; the +1 steps over one character, matching a one-character delimiter. Any
		    // attribute that ends in DoNotImplement selects the stub branch below, unless an
		    // interface is being made.
		    if (name.indexOf(this.delimiter) != -1) {
			String attribute = name.substring(name.indexOf(this.delimiter)+1);
			name = name.substring(0, name.indexOf(this.delimiter));
			if (attribute.endsWith("DoNotImplement")) {
			    doNotImplement = true;
			}
		    }

		    String variableName;
		    if (StringUtil.isBaseType(type)) {
			variableName = StringUtil.improperCase(name);
		    } else {
			variableName = StringUtil.improperCase(StringUtil.trimPackagePrefix(type));
		    }

		    variableName = variableName.substring(0, 1).toLowerCase() + variableName.substring(1);
		    // nameBuffer is name with its first letter lowered, turning "Bar" into "bar". It names
		    // every generated parameter and, in the full implementation, the backing field
		    // "barVector".
		    String nameBuffer = name.substring(0, 1).toLowerCase() + name.substring(1);
		    
		    // Comment lines for this entry are looked up by the raw entry text with a fixed
		    // prefix; the same lines are repeated before each of the ten generated methods in
		    // every branch.
		    String comments[] = blockEmittersUtil.getAssociatedComments(settings.getComment(), "241" + vector[i]);

		    // Interface mode takes priority over DoNotImplement: only signatures are emitted, and
		    // no blank separator lines are added between them.
		    if (settings.isMakingInterface()) {
			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			// Without a throws suffix the signature itself ends in the semicolon; with one, the
			// semicolon moves to the throws line added next, so each declaration still forms a
			// single statement.
			blockVector.addElement("    " + 
					       "void add" + name + 
					       "(" + 
					       type + 
					       " " + 
					       nameBuffer + 
					       ")" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    " + 
					       "void remove" + name + 
					       "(" + 
					       type + 
					       " " + 
					       nameBuffer + 
					       ")" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			// Plural getter: name plus "s", returning an array of the entry type, so Foo and Bar
			// give Foo[] getBars().
			blockVector.addElement("    " + 
					       type + "[] get" + 
					       name + "s()" +
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    void insert" + 
					       name + 
					       "At(" + 
					       type + 
					       " " +
					       nameBuffer + 
					       ",int index)" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    void remove" + 
					       name + 
					       "At(int index)" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			// Plural forms simply append "s" to name, so Bar gives removeAllBars and getBars
			// regardless of English spelling.
			blockVector.addElement("    " + 
					       "void removeAll" + name + 
					       "s()" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    " + 
					       "int get" + name + "Count()" +
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    boolean contains" + 
					       name + 
					       "(" + 
					       type + 
					       " " + 
					       nameBuffer + 
					       ")" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    " + 
					       "int indexOf" + name + 
					       "(" + 
					       type + 
					       " " + 
					       nameBuffer + 
					       ")" + 
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			blockVector.addElement("    " + 
					       type + 
					       " get" + name + 
					       "At(int index)" +
					       (throwsSuffix.length() > 0 ? "" : ";"));
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix + ";");
			}
		    } else if (doNotImplement) {
			// Stub branch: a blank line opens the entry, then each method gets the shared
			// comments, its signature and a body that either throws or returns a default value.
			blockVector.addElement("");

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			// The signature is built without indentation, passed through prependPackageSpecial,
			// and only then indented by four spaces; every method in this and the next branch
			// follows the same order.
			String nextMethod = "public void add" + name + 
			    "(" + type + 
			    " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			// Takes the first exception type from the throws clause. For example, "throws
			// AException, BException" gives "AException". The stub throws it with the
			// UNIMPLEMENTED code. With no throws clause the stubs are empty, and those that
			// return a value return a default one.
			String firstException = throwsSuffix.trim();
			if (firstException.startsWith("throws ")) {
			    firstException = firstException.substring(7);
			    if (firstException.indexOf(",") != -1) {
				firstException = firstException.substring(0, firstException.indexOf(","));
			    }
			    // The generated stub body reads "throw new AException" followed on the next line
			    // by "(org.osid.OsidException.UNIMPLEMENTED);", which together form one statement.
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void remove" + name + 
			    "(" + type + 
			    " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			// This stub and every later one reuse firstException from the add stub, so the add
			// block must keep coming first; here the check is only on the suffix length.
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public " + type + "[] get" + name + "s()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
							    blockVector.addElement("   " + throwsSuffix);
							}
							blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			} else {
			    // Without a throws clause, value-returning stubs fall back to defaults: null here,
			    // 0 for the count, false for contains, -1 for indexOf, and
			    // StringUtil.initialValueForType for the single-element getter.
			    blockVector.addElement("        return null;");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void insert" + name + "At(" + type + 
			    " " + nameBuffer + ",int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void remove" + name + "At(int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void removeAll" + name + "s()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public int get" + name + "Count()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			} else {
			    blockVector.addElement("        return 0;");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public boolean contains" + name + 
			    "(" + type + 
			    " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			} else {
			    blockVector.addElement("        return false;");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public int indexOf" + name + "(" + 
			    type + 
			    " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			} else {
			    blockVector.addElement("        return -1;");
			}
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public " + type + " get" + name + 
			    "At(int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("    " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("        throw new " + firstException);
			    blockVector.addElement("            (org.osid.OsidException.UNIMPLEMENTED);");
			} else {
			    blockVector.addElement("        return " + StringUtil.initialValueForType(type) + ";");
			}
			// No blank line follows the last stub, unlike the other nine; the next entry still
			// gets its separator, because every non-interface branch begins with a blank line of
			// its own.
			blockVector.addElement("    }");
		    } else {
			// Full implementation: every body delegates to a field named nameBuffer plus "Vector",
			// such as barVector for name Bar. This emitter never declares that field, so the
			// generated class must supply it.
			blockVector.addElement("");

			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			String nextMethod = "public void add" + name + "(" + type + " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			// When authorizing, the authorization lines go first in the body, ahead of the Vector
			// call, and are given the indented signature line built just above.
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			// add appends with addElement; remove below uses removeElement, which drops only the
			// first element equal to the argument and does nothing when there is none.
			blockVector.addElement("        " + nameBuffer + "Vector.addElement(" + nameBuffer + ");");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void remove" + name + "(" + type + " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			blockVector.addElement("        " + nameBuffer + "Vector.removeElement(" + nameBuffer + ");");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public " + type + "[] get" + name + "s()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			// The generated getter copies into a new array sized by the Vector's size, casting
			// each element back to the entry type, so callers receive a snapshot rather than the
			// Vector itself.
			blockVector.addElement("         " + type + " result[] = new " + type + "[" + nameBuffer + "Vector.size()];");
			blockVector.addElement("         for (int i=0; i < " + nameBuffer + "Vector.size(); i++)");
			blockVector.addElement("         {");
			blockVector.addElement("             result[i] = (" + type + ")" + nameBuffer + "Vector.elementAt(i);");
			blockVector.addElement("         }");
			blockVector.addElement("         return result;");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void insert" + name + "At(" + type + " " + nameBuffer + ",int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			// insertElementAt, removeElementAt and elementAt take the caller's index unchanged; an
			// out-of-range index makes the generated method throw ArrayIndexOutOfBoundsException
			// from Vector.
			blockVector.addElement("        " + nameBuffer + "Vector.insertElementAt(" + nameBuffer + ",index);");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void remove" + name + "At(int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			blockVector.addElement("        " + nameBuffer + "Vector.removeElementAt(index);");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public void removeAll" + name + "s()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			blockVector.addElement("        " + nameBuffer + "Vector.removeAllElements();");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public int get" + name + "Count()";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			// Count, contains and indexOf map one to one onto size, contains and indexOf of the
			// Vector; indexOf yields -1 when the element is absent, the same value the stub
			// returns.
			blockVector.addElement("        return " + nameBuffer + "Vector.size();");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public boolean contains" + name + "(" + type + " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			blockVector.addElement("        return " + nameBuffer + "Vector.contains(" + nameBuffer + ");");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public int indexOf" + name + "(" + type + " " + nameBuffer + ")";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			blockVector.addElement("        return " + nameBuffer + "Vector.indexOf(" + nameBuffer + ");");
			blockVector.addElement("    }");
			blockVector.addElement("");


			for (int c = 0; c < comments.length; c++) {
			    blockVector.addElement(comments[c]);
			}
			nextMethod = "public " + type + " get" + name + "At(int index)";
			nextMethod = "    " + blockEmittersUtil.prependPackageSpecial(nextMethod, settings);
			blockVector.addElement(nextMethod);
			if (throwsSuffix.length() > 0) {
			    blockVector.addElement("   " + throwsSuffix);
			}
			blockVector.addElement("    {");
			if (settings.isAuthorizing()) {
			    String[] az = blockEmittersUtil.getAuthorizationBlock(settings, nextMethod);
			    for (int azi = 0; azi < az.length; azi++) {
				blockVector.addElement(az[azi]);
			    }
			}
			// The single-element getter casts elementAt(index) to the entry type, the same
			// per-element cast the plural getter uses.
			blockVector.addElement("        return (" + type + ")" + nameBuffer + "Vector.elementAt(index);");
			// As in the stub branch, the last method gets no trailing blank line.
			blockVector.addElement("    }");

		    }
		}
	    }

	} catch (Exception ex) {
	    throw new CodeGeneratorException("error emitting Vectors block");
	}

	// Output order is entry order, and within each entry the fixed method order; comment lines and
	// blank separators are array elements of their own.
	int size = blockVector.size();
	result = new String[size];
	for (int i = 0; i < size; i++) {
	    result[i] = (String)blockVector.elementAt(i);
	    // With verbose on, each line is printed with a fixed label as it is copied, so the console
	    // shows the whole block in output order.
	    if (this.verbose) System.out.println("Vectors Block is emitting..." + blockVector.elementAt(i));
	}
	return result;
    }
}
