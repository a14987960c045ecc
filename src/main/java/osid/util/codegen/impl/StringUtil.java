package osid.util.codegen.impl;

/**
 * Static helpers used by the emitters to split and rename entry text. Only prePendPackagePrefix
 * needs an instance.
 */
public class StringUtil {
  
    /**
       Reverses a <code>String</code>
    */

    public static String reverse(String in) {
        String out = "";
        // Copies one char unit at a time from the end: "abc" gives "cba", and an empty string
        // gives "".
        for (int i=in.length(); i > 0; i--) {
            out = new StringBuffer().append(out).append(in.substring(i-1,i)).toString();
        }

        return out;
    }

    /**
  	Trims a suffix from the end of a string e.g.,  trims ; as a suffix.
     @param in string to trim from
     @param s  suffix to remove
    */

    public static String trim(String in, String s) { 
        String out = in;       

	// Removes one occurrence only: trim("a;;", ";") gives "a;". A null input is returned as null.
	if ((in != null) && (in.endsWith(s))) {
	    out = in.substring(0,in.length()-s.length());
	}

        return out;
    }
   
    /**
      Trims away a package prefix for a dot <code>(.)</code> delimited 
      class name.

     @param in string to trim from
     */

    public static String trimPackagePrefix(String in) {
        String out = in;       

        // Keeps the text after the last dot: "a.b.C" gives "C". A name with no dot is returned
        // unchanged.
        while (out.indexOf(".") != -1) {
            out = out.substring(out.indexOf(".")+1);
        }

        return out;
    }

    /**
      Gets a package prefix for a dot <code>(.)</code> delimited 
      class name.

     @param in string to take the prefix from
     */
  

    public static String getPackagePrefix(String in) {
        String out = "";
 
        if (in.indexOf(".") != -1) {
            // The minus one drops the dot before the simple name: "x.y.Z" gives "x.y".
            out = in.substring(0, in.lastIndexOf(trimPackagePrefix(in))-1);
        }
        return out;
    }
   
    /** 
       returns <code>boolean</code> if there is a package prefix 
       @param in string to check
    */

    public static boolean hasPackagePrefix(String in) {
        return (in.indexOf(".") != -1);
    }

    /**
       returns <code>boolean</code> if there is any of the java specific modifiers 
       @param in string to check
    */

    public static boolean hasModifiers(String in) {
        // Matches anywhere in the text, not as whole words, so any string containing one of these
        // letter sequences counts.
        return (
                (in.indexOf("public") != -1) ||
                (in.indexOf("static") != -1) ||
                (in.indexOf("abstract") != -1) ||
                (in.indexOf("final") != -1) ||
                (in.indexOf("native") != -1) ||
                (in.indexOf("private") != -1) ||
                (in.indexOf("protected") != -1) ||
                (in.indexOf("synchronized") != -1)    
                );
    }    
   

    /**
       returns <code>String</code> with the strings first letter lower case,
       i.e. improper case.  For example Sam will return as sam.
       @param in string to convert
    */

    public static String improperCase(String in) {
        // Only the first character is lowered: "Count" gives "count", and "URL" gives "uRL".
        if (in.length() == 0) return in;
        
        if (in.length() == 1) {
            return in.toLowerCase();
        } else {
            return 
                new StringBuffer().append(in.substring(0,1).toLowerCase()).append(in.substring(1)).toString();
        }
    }

    /**
       returns <code>String</code> with a sensible initial value for a base type
       @param type type name to find the initial value for
    */

    public static String initialValueForType(String type) {
        String out = "";

        String in = type.trim();
	if (in.equals("String")) {
            out = "null";
        } else if (in.equals("char")) {
            // This is the character zero, not the null character.
            out = "'0'";
        } else if (in.equals("int")) {
            out = "0";
        } else if (in.equals("Integer")) {
            out = "new Integer(0)";
	} else if (in.equals("float")) {
            out = "0.0f";
        } else if (in.equals("double")) {
            out = "0.0";
        } else if (in.equals("long")) {
            out = "0";
        } else if (in.equals("short")) {
            out = "0";
	} else if (in.equals("boolean")) {
            out = "true";
        } else if (in.equals("Boolean")) {
            out = "new Boolean(true)";
        } else {
            // Types not listed above, such as Long, Byte or java.lang.String, get "null".
            out = "null";
        }  

        return out;
    }

    /**
       returns <code>boolean</code> true if it is a reserved class name or starts with
       any of our standard packages, osid or java.
       @param type string to match from
    */

    public static boolean isBaseType(String type) {

        // Each check is a prefix match, so Integer[], java.util.Date and osid-qualified names all
        // count as base types.
        boolean isBaseType =
            (type.trim()).startsWith("boolean") ||
            (type.trim()).startsWith("Boolean") ||
            (type.trim()).startsWith("byte") ||
            (type.trim()).startsWith("Byte") ||
            (type.trim()).startsWith("char") ||
            (type.trim()).startsWith("Character") ||
            (type.trim()).startsWith("Class") ||
            (type.trim()).startsWith("double") ||
            (type.trim()).startsWith("Double") ||
            (type.trim()).startsWith("float") ||
            (type.trim()).startsWith("Float") ||
            (type.trim()).startsWith("int") ||
            (type.trim()).startsWith("Integer") ||
            (type.trim()).startsWith("long") ||
            (type.trim()).startsWith("Long") ||
            (type.trim()).startsWith("Number") ||
            (type.trim()).startsWith("Object") ||
            (type.trim()).startsWith("short") ||
            (type.trim()).startsWith("Short") ||
            (type.trim()).startsWith("String") ||
            (type.trim()).startsWith("StringBuffer") ||
            (type.trim()).startsWith("void") ||
            (type.trim()).startsWith("Void") ||
            (type.trim()).startsWith("java") ||
            (type.trim()).startsWith("osid");

        return isBaseType;
    }

    public String prePendPackagePrefix(String s,
                                       String packageName,
                                       String alternatePackageName) {
                    
        String out = s;

        // Prefix with the alternate package only when no package is known
        if (!hasPackagePrefix(s) && 
            (packageName == null) &&
            (alternatePackageName != null)) {
            // Names that already contain a dot are left alone: ("Foo", null, "a.b") gives
            // "a.b.Foo".
            out = new StringBuffer().append(alternatePackageName).append(".").append(s).toString();
        }
              
	return out;
    }
}
