package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * Helpers shared by the block emitters: the throws clause, the comments kept for an element, the
 * API package qualification of signatures, the authorization check that opens a method body, and
 * the log of emitted signatures.
 */
public class BlockEmittersUtil
{
	private static final String MODIFIERS = " public protected private static final abstract native synchronized ";

	/**
	 * Returns "" when the settings throw nothing, else "throws " and the THROWS names, then the
	 * ALWAYS_THROWS names whose simple name is not listed yet, separated by ", ".
	 */
	public String makeThrowsSuffix (osid.util.codegen.Settings settings) throws CodeGeneratorException
	{
		if (settings.isThrowsNothing())
		{
			return "";
		}
		Vector names = new Vector();
		Vector simpleNames = new Vector();
		String[] thrown = settings.getThrowsException();
		for (int i = 0; i < thrown.length; i++)
		{
			names.addElement(thrown[i]);
			simpleNames.addElement(StringUtil.trimPackagePrefix(thrown[i]));
		}
		String[] always = settings.getAlwaysThrowsException();
		for (int i = 0; i < always.length; i++)
		{
			if (!simpleNames.contains(StringUtil.trimPackagePrefix(always[i])))
			{
				names.addElement(always[i]);
				simpleNames.addElement(StringUtil.trimPackagePrefix(always[i]));
			}
		}
		if (names.size() == 0)
		{
			return "";
		}
		StringBuffer suffix = new StringBuffer("throws ");
		for (int i = 0; i < names.size(); i++)
		{
			suffix.append(i == 0 ? "" : ", ").append((String)names.elementAt(i));
		}
		return suffix.toString();
	}

	/**
	 * Returns the comment lines after the entry equal to the key, up to the "000" marker or the
	 * next entry that starts with three digits; none when no entry matches.
	 */
	public String[] getAssociatedComments (String[] comments, String key) throws CodeGeneratorException
	{
		Vector lines = new Vector();
		for (int i = 0; i < comments.length; i++)
		{
			if (comments[i].equals(key))
			{
				for (int j = i + 1; j < comments.length && !isKey(comments[j]); j++)
				{
					lines.addElement(comments[j]);
				}
				break;
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private boolean isKey (String comment)
	{
		return comment.length() >= 3
			&& Character.isDigit(comment.charAt(0))
			&& Character.isDigit(comment.charAt(1))
			&& Character.isDigit(comment.charAt(2));
	}

	/**
	 * Qualifies with the API package, when there is one, the return type and each parameter type
	 * that has no package prefix and is not a base type. "public Person find(Key k, int n)" with
	 * "a.api" gives "public a.api.Person find(a.api.Key k, int n)". A constructor has no return
	 * type, so only its parameters change.
	 */
	public String prependPackageSpecial (String signature, osid.util.codegen.Settings settings) throws CodeGeneratorException
	{
		String apiPackage = settings.getAPIPackageName();
		int open = signature.indexOf("(");
		int close = signature.lastIndexOf(")");
		if (apiPackage == null || open == -1 || close < open)
		{
			return signature;
		}
		// the return type is the word before the name, unless that is a modifier or missing
		String head = signature.substring(0, open);
		int nameStart = wordStart(head, wordEnd(head, head.length()));
		int typeEnd = wordEnd(head, nameStart);
		int typeStart = wordStart(head, typeEnd);
		StringBuffer out = new StringBuffer();
		out.append(head.substring(0, typeStart))
		   .append(qualify(head.substring(typeStart, typeEnd), apiPackage))
		   .append(head.substring(typeEnd))
		   .append("(");
		String[] parameters = signature.substring(open + 1, close).split(",", -1);
		for (int i = 0; i < parameters.length; i++)
		{
			String parameter = parameters[i];
			int start = parameter.length() - parameter.stripLeading().length();
			int end = start;
			while (end < parameter.length() && !Character.isWhitespace(parameter.charAt(end)))
			{
				end++;
			}
			out.append(i == 0 ? "" : ",")
			   .append(parameter.substring(0, start))
			   .append(qualify(parameter.substring(start, end), apiPackage))
			   .append(parameter.substring(end));
		}
		out.append(signature.substring(close));
		return out.toString();
	}

	/** the end of the last word that ends at or before position */
	private int wordEnd (String text, int position)
	{
		while (position > 0 && Character.isWhitespace(text.charAt(position - 1)))
		{
			position--;
		}
		return position;
	}

	/** the start of the word that ends at position */
	private int wordStart (String text, int position)
	{
		while (position > 0 && !Character.isWhitespace(text.charAt(position - 1)))
		{
			position--;
		}
		return position;
	}

	private String qualify (String type, String apiPackage)
	{
		if (type.length() == 0 || MODIFIERS.indexOf(" " + type + " ") != -1
			|| StringUtil.hasPackagePrefix(type) || StringUtil.isBaseType(type))
		{
			return type;
		}
		return apiPackage + "." + type;
	}

	/**
	 * Returns the lines that open the body of a method of an authorizing class, whose throws
	 * clause is the class's: see the form with the method's throws clause.
	 */
	public String[] getAuthorizationBlock (osid.util.codegen.Settings settings, String signature) throws CodeGeneratorException
	{
		return getAuthorizationBlock(settings, signature, makeThrowsSuffix(settings));
	}

	/**
	 * Returns the lines that open the body of a method of an authorizing class: the factory field
	 * that getAuthorizingFactory names is asked whether the method may run, and the authorizing
	 * exception is thrown when it may not. That exception is thrown only when the method's throws
	 * clause holds it, spelled as it is there; otherwise SecurityException.
	 */
	public String[] getAuthorizationBlock (osid.util.codegen.Settings settings, String signature, String throwsSuffix) throws CodeGeneratorException
	{
		String head = signature.substring(0, signature.indexOf("("));
		int nameEnd = wordEnd(head, head.length());
		String methodName = head.substring(wordStart(head, nameEnd), nameEnd);
		String exception = "SecurityException";
		String authorizing = settings.getAuthorizingException();
		if (authorizing != null && throwsSuffix.startsWith("throws "))
		{
			String[] thrown = throwsSuffix.substring(7).split(", ");
			for (int i = 0; i < thrown.length; i++)
			{
				if (StringUtil.trimPackagePrefix(thrown[i]).equals(StringUtil.trimPackagePrefix(authorizing)))
				{
					exception = thrown[i];
				}
			}
		}
		return new String[] {
			"        if ( !" + settings.getAuthorizingFactory() + ".isAuthorized( \"" + methodName + "\" ) )",
			"        {",
			"            throw new " + exception + "( \"not authorized: " + methodName + "\" );",
			"        }"
		};
	}

	/**
	 * Prints the signature lines of a method, those from position on, with the name of the class
	 * or interface they belong to.
	 */
	public void log (int position, Vector lines, osid.util.codegen.Settings settings) throws CodeGeneratorException
	{
		String name = settings.getInterfaceName();
		if (settings.isMakingClass())
		{
			name = (settings.getClassName() != null) ? settings.getClassName() : settings.getAbstractClassName();
		}
		for (int i = position; i < lines.size(); i++)
		{
			System.out.println(name + ": " + ((String)lines.elementAt(i)).trim());
		}
	}
}
