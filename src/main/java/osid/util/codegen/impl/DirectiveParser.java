/*
 * Recognises directive lines against a keyword table loaded by setValues, either from white-space
 * text or from parallel arrays. isDirective(String) splits a line, looks the keyword up, checks
 * the argument rules and records the match in the single-result fields; isDirective(String[]) runs
 * it on each line and copies each result into the last* arrays. The getters read these shared
 * fields, so every call replaces what the previous one reported.
 */
package osid.util.codegen.impl;

import java.util.StringTokenizer;

import osid.util.codegen.CodeGeneratorException;

/**
 * Matches strings against a table of directives. The keyword is the text up to the first
 * delimiter, or the whole string; the argument is the rest after that delimiter, as it is. A
 * directive's argument indicator says whether it takes no argument (0), needs one (1) or may have
 * one (2); its argument counter is the least number of parts the argument splits into at the
 * argument delimiter (0 for no such need).
 */
public class DirectiveParser implements osid.util.codegen.DirectiveParser {

	private String delimiter = " ";
	private String argumentDelimiter = ":";
	private boolean matchUpperCase = false;
	private boolean verbose = false;

	/**
	 * Parallel arrays indexed by table row; the lookup loops over keywords, so the other four must
	 * be at least as long as it, and setValues stores the caller's arrays as given.
	 */
	private int[] opcodes = new int[0];
	private String[] keywords = new String[0];
	private int[] standAloneIndicators = new int[0];
	private int[] argumentIndicators = new int[0];
	private int[] argumentCounters = new int[0];

	// what the last string checked reported
	private int opcode = -1;
	private String argument = null;
	private String keyword = null;
	private int standAloneType = -1;

	// what the last array of strings checked reported
	private int[] lastOpcodes = new int[0];
	private String[] lastArguments = new String[0];
	private String[] lastKeywords = new String[0];
	private int[] lastStandAloneTypes = new int[0];

	public void setDelimiter(String delimiter) throws CodeGeneratorException {
		this.delimiter = delimiter;
	}

	public void setArgumentDelimiter(String delimiter) throws CodeGeneratorException {
		this.argumentDelimiter = delimiter;
	}

	public void setMatchUpperCase(boolean value) throws CodeGeneratorException {
		this.matchUpperCase = value;
	}

	public void setVerbose(boolean verbose) throws CodeGeneratorException {
		this.verbose = verbose;
	}

	public int getOpcode() throws CodeGeneratorException {
		return opcode;
	}

	public int[] getOpcodes() throws CodeGeneratorException {
		return lastOpcodes;
	}

	public String getArgument() throws CodeGeneratorException {
		return argument;
	}

	public String[] getArguments() throws CodeGeneratorException {
		return lastArguments;
	}

	public String getKeyword() throws CodeGeneratorException {
		return keyword;
	}

	public String[] getKeywords() throws CodeGeneratorException {
		return lastKeywords;
	}

	public int getStandAloneType() throws CodeGeneratorException {
		return standAloneType;
	}

	public int[] getStandAloneTypes() throws CodeGeneratorException {
		return lastStandAloneTypes;
	}

	public String getDelimiter() throws CodeGeneratorException {
		return delimiter;
	}

	public String getArgumentDelimiter() throws CodeGeneratorException {
		return argumentDelimiter;
	}

	public boolean isMatchUpperCase() throws CodeGeneratorException {
		return matchUpperCase;
	}

	public boolean isVerbose() throws CodeGeneratorException {
		return verbose;
	}

	public boolean isDirective(String directive) throws CodeGeneratorException {
		// Reset first so that a line that matches nothing reports -1 and null rather than the
		// previous line's values.
		opcode = -1;
		argument = null;
		keyword = null;
		standAloneType = -1;

		String word = directive;
		String rest = null;
		// With delimiter " ", "CLASS Foo Bar" gives keyword "CLASS" and argument "Foo Bar"; "CLASS
		// " gives no argument, since an empty rest becomes null.
		int position = directive.indexOf(delimiter);
		if (position != -1) {
			word = directive.substring(0, position);
			rest = directive.substring(position + delimiter.length());
			if (rest.length() == 0) {
				rest = null;
			}
		}
		// Only the keyword is upper-cased, so table keywords must be stored in upper case; the
		// argument keeps its case.
		if (matchUpperCase) {
			word = word.toUpperCase();
		}

		// The first row with the keyword decides: when a rule fails, break ends the search, so a
		// later row with the same keyword is never tried.
		for (int i = 0; i < keywords.length; i++) {
			if (keywords[i].equals(word)) {
				if (argumentIndicators[i] == 0 && rest != null) {
					break;
				}
				if (argumentIndicators[i] == 1 && rest == null) {
					break;
				}
				// With counter 2, "a:b" passes with two parts and "a" fails; a missing argument
				// skips this check, so a directive that may take an argument still matches when it
				// has none.
				if (rest != null && countParts(rest) < argumentCounters[i]) {
					break;
				}
				opcode = opcodes[i];
				keyword = keywords[i];
				argument = rest;
				standAloneType = standAloneIndicators[i];
				if (verbose) {
					System.out.println("directive " + keyword + " " + argument);
				}
				return true;
			}
		}
		return false;
	}

	private int countParts(String text) {
		// Parts are the delimiter's occurrences plus one, empty parts included: "a::" counts
		// three.
		int parts = 1;
		for (int at = text.indexOf(argumentDelimiter); at != -1;
			 at = text.indexOf(argumentDelimiter, at + argumentDelimiter.length())) {
			parts++;
		}
		return parts;
	}

	public boolean[] isDirective(String[] directive) throws CodeGeneratorException {
		boolean[] result = new boolean[directive.length];
		// New arrays on each call; the getters return these arrays themselves, so a caller holding
		// them sees no later call's results.
		lastOpcodes = new int[directive.length];
		lastArguments = new String[directive.length];
		lastKeywords = new String[directive.length];
		lastStandAloneTypes = new int[directive.length];
		for (int i = 0; i < directive.length; i++) {
			result[i] = isDirective(directive[i]);
			lastOpcodes[i] = opcode;
			lastArguments[i] = argument;
			lastKeywords[i] = keyword;
			lastStandAloneTypes[i] = standAloneType;
		}
		return result;
	}

	/**
	 * Reads the directive table: for each directive, its opcode, keyword, stand-alone type,
	 * argument indicator and argument counter, separated by white space.
	 */
	public void setValues(String tokens) throws CodeGeneratorException {
		StringTokenizer st = new StringTokenizer(tokens);
		// Leftover tokens beyond a multiple of five are ignored: twelve tokens make two rows.
		int count = st.countTokens() / 5;
		int[] codes = new int[count];
		String[] words = new String[count];
		int[] standAlone = new int[count];
		int[] indicators = new int[count];
		int[] counters = new int[count];
		try {
			for (int i = 0; i < count; i++) {
				codes[i] = Integer.parseInt(st.nextToken());
				words[i] = st.nextToken();
				standAlone[i] = Integer.parseInt(st.nextToken());
				indicators[i] = Integer.parseInt(st.nextToken());
				counters[i] = Integer.parseInt(st.nextToken());
			}
		} catch (NumberFormatException ex) {
			// Thrown before the table is replaced, so the parser keeps its previous table.
			throw new CodeGeneratorException("directive table has a number that is not one: " + ex.getMessage());
		}
		setValues(codes, words, standAlone, indicators, counters);
	}

	public void setValues(int[] opcodes, String[] keywords, int[] standAloneIndicators,
						  int[] argumentIndicators, int[] argumentCounters)
		throws CodeGeneratorException {
		this.opcodes = opcodes;
		this.keywords = keywords;
		this.standAloneIndicators = standAloneIndicators;
		this.argumentIndicators = argumentIndicators;
		this.argumentCounters = argumentCounters;
	}
}
