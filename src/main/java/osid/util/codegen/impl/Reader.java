/*
 * Converts the lines of a directive file into an array of code-generation settings objects, one
 * for each class or interface to emit. The read overloads collect the lines, optionally through a
 * preprocessor, and pass them to the String[] form. That form asks the DirectiveParser to classify
 * each line, unwraps NOT_IMPLEMENTED and MERGE prefixes, and calls updateSettings, which switches
 * on the opcode to fill the current settings object. BEGIN starts a fresh object, and END or a
 * one-line directive outside a block runs doEnd; doEnd fills defaults and appends the result to
 * settingsVector, plus an impl copy when both API and impl generation are on. Much state, such as
 * the previous opcode, comment buffers, the open METHOD_ARG list and session-wide ALWAYS flags,
 * carries from line to line, so directives must arrive in file order.
 */
package osid.util.codegen.impl;

import java.io.BufferedReader;
import java.util.StringTokenizer;
import java.util.Vector;

import osid.OsidManager;
import osid.util.codegen.CodeGeneratorException;

/**
 * The constructor casts the manager to a CodeGeneratorManager, and every settings object this
 * reader produces is created through that cast reference.
 */
public class Reader implements osid.util.codegen.Reader {

	/**
	 * Used only to derive the lower-cased factory name for MAKE_FACTORY and for the factory fields
	 * of impl copies.
	 */
	private StringUtil stringUtil = new StringUtil();

	private OsidManager manager = null;
	/**
	 * The same object as manager, cast once in the constructor; every createSettings call goes
	 * through it.
	 */
	private osid.util.codegen.CodeGeneratorManager codeGeneratorManager = null;

	//general settings object and general array of settings objects
	private osid.util.codegen.Settings settings = null;
	/**
	 * Filled at the end of read from settingsVector and returned to the caller.
	 */
	private osid.util.codegen.Settings settingsArray[] = null;
	/**
	 * Finished settings in the order doEnd and generateFactorySettings append them; this order
	 * becomes the order of the returned array. It is never cleared, so a second read on the same
	 * instance also returns the objects from earlier reads.
	 */
	private Vector settingsVector = new Vector(); // vector of settings objects

	/**
	 * Set when the directive is TNMETHOD and reset on every other updateSettings call, so it only
	 * affects the METHOD case of the same call.
	 */
	private boolean nextMethodThrowsNothing = false;
	/**
	 * True between BEGIN and END; it drives the stand-alone checks, decides where comment lines
	 * go, and decides whether widget directives get their own settings object.
	 */
	private boolean inBeginEndBlock = false;
	/**
	 * Set by beginIfOneLineDirective when it created a fresh settings object, so that
	 * endIfOneLineDirective finishes that object with doEnd.
	 */
	private boolean oneLineDirective = false;
	/**
	 * Set by MAKE_FACTORY and never cleared; it makes read emit factory settings after the last
	 * line and gives impl copies a factory field.
	 */
	private boolean makingFactory = false;
	/**
	 * Argument of MAKE_FACTORY, or "Factory" when it has none.
	 */
	private String factoryName = null;
	/**
	 * Set by API_INTERFACE and never cleared; together with makingImpl it turns on impl copies in
	 * doEnd.
	 */
	private boolean makingAPI = false;
	/**
	 * Set by MAKE_IMPL. Once the current settings name an interface, read flags every later plain
	 * directive as not implemented.
	 */
	private boolean makingImpl = false;
	/**
	 * Opcode of the last line after read unwrapped any prefix. METHOD_ARG validation, comment
	 * attachment and class-comment detection all depend on it.
	 */
	private int previousDirectiveOpcode = 0;
	/**
	 * Taken from the parser after unwrapping, so for a wrapped METHOD it is the bare signature
	 * without any DoNotImplement or merge suffix.
	 */
	private String previousDirectiveArgument = null;
	/**
	 * The exact string stored for the last METHOD, suffixes included, so that a following
	 * METHOD_ARG can remove that same entry.
	 */
	private String previousMethodAdded = null;
	/**
	 * Grows as "signature(arg1,arg2" while METHOD_ARG lines arrive; the closing parenthesis is
	 * added when the list is closed.
	 */
	private String methodArgList = "";
	/**
	 * True while an argument list is open; the next non-comment directive that is not METHOD_ARG
	 * closes the list and adds the method.
	 */
	private boolean methodArgListIncomplete = false;
	/** The suffixes of the METHOD line that METHOD_ARG lines extend. */
	private String methodArgSuffix = "";
	private boolean commenting = false;

	/**
	 * Session-wide and never cleared, unlike omitComments, which doEnd resets after each finished
	 * settings object.
	 */
	private boolean alwaysOmitComments = false;
	private boolean omitComments = false;
	/**
	 * Text from ALWAYS_COMMENT. It is stored behind a "999" marker in buffered element comments
	 * and unwrapped again in doEnd.
	 */
	private String alwaysComment = null;

	/**
	 * True while comment lines follow BEGIN directly, so that the whole run becomes class
	 * comments.
	 */
	private boolean inClassCommentsBlock = false;
	/**
	 * True while comment lines are being buffered in tempCommentsVector for the next element
	 * directive; any non-comment directive ends the run.
	 */
	private boolean inCommentsBlock = false;
	private Vector tempCommentsVector = null;

	/**
	 * Names of API interfaces declared while makingFactory was already set; an API_INTERFACE
	 * placed before MAKE_FACTORY is not recorded. generateFactorySettings adds create methods for
	 * each name.
	 */
	private Vector factoryObjectVector = new Vector();


	/**
	 * Compared with the stand-alone type the parser reports; updateSettings checks the first two
	 * against inBeginEndBlock, and CAN_STAND_ALONE passes either way.
	 */
	private int MUST_STAND_ALONE = 0;
	private int MUST_NOT_STAND_ALONE = 1;
	private int CAN_STAND_ALONE = 2;

	/**
	 * Reset before every line in read and set for a NOT_IMPLEMENTED wrapper or in
	 * impl-after-interface mode. Element strings then get delimiter + "DoNotImplement" appended.
	 */
	private boolean doNotImplementNextMethod = false;
	private boolean previousDirectiveNotImplemented = false;
	/**
	 * Like doNotImplementNextMethod, it is valid only for the line being processed. mergeNumber
	 * holds the text before the first delimiter of the MERGE argument, and only METHOD records it.
	 */
	private boolean mergeMethod = false;
	private String mergeNumber = null;
	private String previousMergeNumber = null;
	private boolean previousDirectiveMerge = false;

	/**
	 * The ALWAYS form stays on for every later doEnd, while constructorWithManager is cleared by
	 * the doEnd that uses it.
	 */
	private boolean alwaysConstructWithManager = false;
	private boolean constructorWithManager = false;
	/**
	 * Set by any AUTHORIZE directive and never cleared; it makes the generated factory impl
	 * authorizing.
	 */
	private boolean hasEverAuthorized = false;

	// directive definitions
	private static final int CLASS = 100;
	/**
	 * Opcodes must match the values the DirectiveParser returns from getOpcode. Each one has three
	 * digits, which the element comment keys built as opcode plus argument rely on when doEnd
	 * reads their first three characters as a number.
	 */
	private static final int ABSTRACT_CLASS = 101;
	private static final int INTERFACE = 110;
	private static final int API_INTERFACE = 111;

	private static final int EXTENDS = 120;
	private static final int IMPLEMENTS = 121;

	private static final int THROWS = 122;
	private static final int THROWS_NOTHING = 123;


	private static final int DECLARE = 150;
	private static final int PROPERTY = 151;

	private static final int CONSTRUCTOR = 200;
	private static final int CONSTRUCTOR_LINE = 201;
	private static final int CONSTRUCTOR_WITH_MANAGER = 202;
	private static final int MAIN = 210;
	private static final int METHOD = 220;
	/**
	 * Adds one argument to the METHOD directly before it, building the parameter list over several
	 * lines.
	 */
	private static final int METHOD_ARG = 221;
	/**
	 * Treated as METHOD, with the method also recorded in the throws-nothing list.
	 */
	private static final int TNMETHOD = 222;
	/**
	 * Both are prefixes that read unwraps before updateSettings runs; neither has a case in the
	 * switch, so one nested inside another reaches the default case and throws.
	 */
	private static final int NOT_IMPLEMENTED = 225;
	private static final int MERGE = 226;
	private static final int ALWAYS_MERGE_FROM = 227;
	private static final int MERGE_FROM = 228;

	private static final int GET = 230;
	private static final int GETSET = 231;
	private static final int SET = 232;
	private static final int GETUPDATE = 233;
	private static final int UPDATE = 234;

	private static final int LIST = 240;
	private static final int VECTOR = 241;

	private static final int HIERARCHY = 245;




	private static final int CONTAINS = 300;

	private static final int EXCLUDES_EXTERNAL = 301;
	private static final int EXCLUDES_INTERNAL = 302;
	private static final int LISTENS_TO = 303;
	private static final int RAISES = 304;

	private static final int EVENT = 400;
	private static final int EVENT_AND_RAISER = 401;



	private static final int ALWAYS_INCLUDE_DEFAULT_RETURN = 520;
	private static final int INCLUDE_DEFAULT_RETURN = 521;
	private static final int ALWAYS_INCLUDE_TRY_CATCH = 522; // can take arguments
	private static final int INCLUDE_TRY_CATCH = 523;  	// can take arguments
	private static final int ALWAYS_PRINT_STACK_TRACE = 524;
	private static final int PRINT_STACK_TRACE = 525;

	private static final int LAYOUT = 600;
	private static final int GRIDBAG_LAYOUT = 601;
	private static final int SET_OPAQUE = 602;
	private static final int PREFERRED_SIZE = 603;
	private static final int VISIBLE = 604;
	private static final int BORDER_LAYOUT = 605;

	private static final int METADATA = 640;

	private static final int ADD = 700;
	private static final int ADD_NOTIFY_LINE = 701;
	private static final int BORDER = 710;

	private static final int BUTTON = 720;
	private static final int BUTTON_RAISES = 721;
	private static final int BUTTON_TEXT = 722;
	private static final int RADIO_BUTTON = 723;
	private static final int RADIO_BUTTON_RAISES = 724;
	private static final int RADIO_BUTTON_TEXT = 725;
	private static final int RADIO_BUTTON_GROUP = 726;

	private static final int CHECKBOX = 730;

	private static final int LABELED_TEXTFIELD = 740;
	private static final int TEXTAREA = 741;

	private static final int MENU = 750;
	private static final int MENU_BAR = 751;
	private static final int MENU_ITEM = 752;

	private static final int SCROLLABLE_LIST = 760;

	private static final int MESSAGE_BOX = 765;

	private static final int TABLE = 770;


	private static final int BEGIN = 822;
	private static final int END = 823;

	private static final int COPYRIGHT = 830;
	private static final int CLOSE_COMMENT = 831;

	private static final int MAKE_FACTORY = 835;
	private static final int MAKE_IMPL = 836;

	private static final int COMMENT = 840;
	private static final int ALWAYS_OMIT_COMMENTS = 841;
	private static final int OMIT_COMMENTS = 842;
	private static final int ALWAYS_COMMENT = 843;

	private static final int ROOT_PACKAGE = 850;
	private static final int API_PACKAGE = 851;
	private static final int IMPL_PACKAGE = 852;
	private static final int UI_PACKAGE = 853;
	private static final int EVENT_PACKAGE = 854;


	private static final int ALWAYS_PACKAGE = 870;
	private static final int ALWAYS_EXTENDS = 871;

	private static final int ALWAYS_THROWS = 872;
	private static final int ALWAYS_CONSTRUCTOR_WITH_MANAGER = 873;

	private static final int AUTHORIZE = 880;
	private static final int ALWAYS_AUTHORIZE = 881;

	private static final int LOCALIZE = 885;
	private static final int ALWAYS_LOCALIZE = 886;


	private static final int PACKAGE = 890;

/**
 * Separator used inside arguments: between a merge number and its directive, in method suffixes
 * and in widget fields. It must be set before read whenever such arguments occur, since
 * String.indexOf(null) throws NullPointerException.
 */
private String delimiter = null;		// allow delimiter to be set
	/**
	 * When true, read prints the opcode, keyword, stand-alone type and argument of each line to
	 * standard output.
	 */
	private boolean verbose = false;	// allow output of directive


  	public void setDelimiter(String delimiter)  throws CodeGeneratorException{
		this.delimiter = delimiter;
	}
  	public void setVerbose(boolean verbose) throws CodeGeneratorException{
		this.verbose = verbose;
	}
  	public String getDelimiter()  throws CodeGeneratorException{
		return delimiter;
	}
  	public boolean isVerbose() throws CodeGeneratorException{
		return verbose;
	}


	/**
	*This method reads from a java.io.Reader and converts it to a <code>String[] directives</code>.
	*The <code>String[] directives</code> are passed to <code>
	*public osid.util.codegen.Settings[] read(osid.util.codegen.DirectiveParser parser, String directives[])</code>
	*to create a <code>osid.util.codegen.Settings</code> object.
	*@param parser An instance of a class that implements
	*<code>osid.util.codegen.DirectiveParser</code> should be passed in to the
	*<code>osid.util.codegen.DirectiveParser parser</code> parameter.
	*@param reader A java.io.Reader that should be the underlying stream of an input file
	*that conforms to the input file format should be passed in to the
	*<code>java.io.Reader reader</code> parameter.
	*@exception osid.util.codegen.CodeGeneratorException This exception should be thrown
	*if the input file is not in the proper format.
	*/
	public osid.util.codegen.Settings[] read(osid.util.codegen.DirectiveParser parser, java.io.Reader reader) throws CodeGeneratorException{
		String[] result = null;
		Vector v = new Vector();
		try{
			BufferedReader in = new BufferedReader(reader);
			String nextLine = "";
			// Lines are kept exactly as read, including empty ones; whether an empty line is
			// accepted is left to the parser in the String[] form.
			while( (nextLine = in.readLine()) != null){
				v.addElement(nextLine);
			}
			result = new String[v.size()];
			for (int i = 0; i < v.size(); i++){
				result[i] = (String) v.elementAt(i);
			}

		}catch(java.io.FileNotFoundException ex){
			throw new CodeGeneratorException("java.io.FileNotFoundException encountered");
		}catch(java.io.IOException ex){
			throw new CodeGeneratorException("java.io.IOException encountered");
		}
		return read(parser,result);
	}

	/**
	*This method reads from a java.io.Reader through a preprocessor, which converts it to a
	*<code>String[] directives</code>.
	*The <code>String[] directives</code> are passed to <code>
	*public osid.util.codegen.Settings[] read(osid.util.codegen.DirectiveParser parser, String directives[])</code>
	*to create a <code>osid.util.codegen.Settings</code> object.
	*@param parser An instance of a class that implements
	*<code>osid.util.codegen.DirectiveParser</code> should be passed in to the
	*<code>osid.util.codegen.DirectiveParser parser</code> parameter.
	*@param in A java.io.Reader that should be the underlying stream of an input file
	*that conforms to the input file format should be passed in to the
	*<code>java.io.Reader in</code> parameter.
	*@param p An instance of a class that implements
	*<code>osid.util.codegen.PreProcessor</code> should be passed in to the
	*<code>osid.util.codegen.PreProcessor p</code> parameter.
	*@exception osid.util.codegen.CodeGeneratorException This exception should be thrown
	*if the input file is not in the proper format.
	*/
	public osid.util.codegen.Settings[] read(osid.util.codegen.DirectiveParser parser, java.io.Reader in, osid.util.codegen.PreProcessor p) throws CodeGeneratorException{
		// The preprocessor turns the stream into the directive lines, which then go through the
		// same parsing as the plain overload.
		return read(parser, p.process(in));
	}


	/**
	 * Every line must be a directive the parser accepts, otherwise the whole read fails. The
	 * factory settings, if any, are appended after all block results.
	 */
	public osid.util.codegen.Settings[] read(osid.util.codegen.DirectiveParser parser, String directives[]) throws CodeGeneratorException{

		// Settings object for lines before the first BEGIN. BEGIN and one-line directives replace
		// it, and only objects handed to doEnd reach the result.
		settings = codeGeneratorManager.createSettings();


		for (int i = 0; i < directives.length; i++){
			// isDirective both checks the line and loads the parser state that getOpcode,
			// getKeyword, getArgument and getStandAloneType read afterwards, so it must run before
			// those getters.
			if(!parser.isDirective(directives[i])) {
				throw new CodeGeneratorException("unrecognized directive or number of arguments " + directives[i]);
			}
			if(verbose) {
				System.out.println(parser.getOpcode() + " " + parser.getKeyword() + " " + parser.getStandAloneType() + " " + parser.getArgument());
			}
			int nextOpcode = parser.getOpcode();
			// unset merge and don't implement flags
			doNotImplementNextMethod = false;
			mergeMethod = false;

			// Plain path: no wrapper, and not impl mode after an interface name has been set. Both
			// previous-directive flags are then cleared.
			if (nextOpcode != NOT_IMPLEMENTED && nextOpcode != MERGE && !(makingImpl && settings.getInterfaceName() != null)) {
						updateSettings(nextOpcode,
									   parser.getArgument(),
									   parser.getKeyword(),
									   parser.getStandAloneType());
						// unset flags after directive has been created
						previousDirectiveNotImplemented = false;
						previousDirectiveMerge = false;
			}else if (nextOpcode == NOT_IMPLEMENTED) { // don't implement directive
				doNotImplementNextMethod = true;
				// The argument of NOT_IMPLEMENTED is itself a full directive line; reparsing it
				// switches the parser state to the inner directive.
				if(!parser.isDirective(parser.getArgument())) {
					throw new CodeGeneratorException("unrecognized directive or number of arguments " + directives[i]);
				}
				nextOpcode = parser.getOpcode();
				updateSettings(nextOpcode,
							   parser.getArgument(),
							   parser.getKeyword(),
							   parser.getStandAloneType());
				previousDirectiveNotImplemented = true;
			}else if (nextOpcode == MERGE) { // merge directive
				mergeMethod = true; // set merge flag high until next argument received
				String argument = parser.getArgument();
				// The MERGE argument is the merge number, the delimiter, then a directive line.
				// With ":", "3:<directive line>" gives merge number "3", and the remainder is
				// reparsed.
				if(argument.indexOf(delimiter) == -1) {
					throw new CodeGeneratorException("MERGE without merge number " + directives[i]);
				}
				// set the previousMergeNumber to be the last numbered merge called
				previousMergeNumber = mergeNumber;
				mergeNumber =  argument.substring(0,argument.indexOf(delimiter));
				argument = argument.substring(argument.indexOf(delimiter) +1);
				if(!parser.isDirective(argument)) {
					throw new CodeGeneratorException("unrecognized directive or number of arguments " + directives[i]);
				}
				nextOpcode = parser.getOpcode();
				updateSettings(nextOpcode,
							   parser.getArgument(),
							   parser.getKeyword(),
							   parser.getStandAloneType());
				previousDirectiveMerge = true;
			}else  if (makingImpl && settings.getInterfaceName() != null) { // don't implement everything after API
				doNotImplementNextMethod = true;
				nextOpcode = parser.getOpcode();
				updateSettings(nextOpcode,
							   parser.getArgument(),
							   parser.getKeyword(),
							   parser.getStandAloneType());
			}

			// Recorded after unwrapping, so a METHOD_ARG after a wrapped METHOD still sees METHOD
			// as its predecessor. Comment lines are recorded too.
			previousDirectiveOpcode = nextOpcode;
			previousDirectiveArgument = parser.getArgument();
		}

		// Factory settings depend on every API interface seen, so they are built only after the
		// last line.
		if (makingFactory) { generateFactorySettings();}

		// The array comes from the manager and is filled in settingsVector order.
		settingsArray = codeGeneratorManager.createSettings(settingsVector.size());
		for (int i = 0; i < settingsVector.size(); i++){
			settingsArray[i] = (osid.util.codegen.Settings)settingsVector.elementAt(i);
		}


		return settingsArray;
	}



	/**
	 * Applies one directive, already unwrapped, to the current settings. read updates the
	 * previous-directive fields after each call, so a direct caller must keep those in step itself
	 * for METHOD_ARG and comment attachment to work.
	 */
	public void updateSettings(int opcode, String argument, String keyword, int standAloneType)throws CodeGeneratorException{

		// TNMETHOD is rewritten to METHOD so that it shares all METHOD handling, including comment
		// attachment; the flag adds the throws-nothing entry.
		if (opcode == TNMETHOD) {
			nextMethodThrowsNothing = true;
			opcode = METHOD;
		}else {
			nextMethodThrowsNothing = false;
		}

		if (opcode != COMMENT && !commenting) {
			// whether the comment lines just before this directive were buffered for an element
			boolean commentsBuffered = inCommentsBlock;
			// Any real directive ends both comment runs. The value saved just above still tells
			// this call whether a buffer is waiting for it.
			inClassCommentsBlock = false;
			inCommentsBlock = false;

			// The stand-alone type comes from the parser; a violation stops the whole read with
			// the keyword in the message.
			if (standAloneType == MUST_STAND_ALONE && inBeginEndBlock) {
				throw new CodeGeneratorException(keyword + " directive must be outside BEGIN..END block");
			}else if (standAloneType == MUST_NOT_STAND_ALONE && !inBeginEndBlock) {
				throw new CodeGeneratorException(keyword + " directive must be inside BEGIN..END block");
			}


				// Closes an open argument list. For METHOD "void f" followed by METHOD_ARG "int a"
				// and "String b", the next other directive adds "void f(int a,String b)" plus the
				// suffixes kept from the METHOD line.
				if (opcode != METHOD_ARG && methodArgListIncomplete ){
					methodArgListIncomplete = false;
					methodArgList = methodArgList + ")";
					// The suffixes are those of the METHOD line, kept when it was read, not those
					// of the directive that closes the list. Only a plain METHOD takes METHOD_ARG
					// lines, so the method is never one that throws nothing.
					this.settings.addMethod(methodArgList + methodArgSuffix);

					// add any comment (as signified by the METHOD prefix) to this new method
					String abbreviatedMethod = METHOD + methodArgList.substring(0, methodArgList.indexOf("("));
					String commentsToCheck[] = this.settings.getComment();
					for (int ctc = 0; ctc < commentsToCheck.length; ctc++){
						if (commentsToCheck[ctc].equals(abbreviatedMethod)) {
							for (int j = 0; j < commentsToCheck.length; j++){
								this.settings.removeComment(commentsToCheck[j]);
							}
							for (int j = 0; j < ctc; j++){
								this.settings.addComment(commentsToCheck[j]);
							}
							this.settings.addComment(METHOD + methodArgList);
							for (int j = ctc + 1; j < commentsToCheck.length; j++){
								this.settings.addComment(commentsToCheck[j]);
							}
							break;
						}
					}
				}



			// Buffered comments attach only when this directive comes straight after a run of
			// comment lines buffered for an element, and is one of these element opcodes. Always
			// and class comments fill no buffer. Any other directive leaves the buffer unused. The
			// key is the opcode's three digits plus the argument, e.g. "151" + property.
			if (previousDirectiveOpcode == COMMENT && commentsBuffered &&//CURRENTLY ALL METHODS SHOULD GO HERE EVEN IF NOT IMPLEMENTING
										(
  				   opcode == DECLARE ||
									   opcode == PROPERTY ||
									   opcode == CONSTRUCTOR ||
									   opcode == MAIN ||
									   opcode == METHOD
									   || opcode == GET
									   || opcode == GETSET
									   || opcode == SET
									   || opcode == GETUPDATE
									   || opcode == UPDATE
									   || opcode == LIST
									   || opcode == VECTOR
									   || opcode == HIERARCHY
									   || opcode == EVENT
									   || opcode == EVENT_AND_RAISER
									   || opcode == BUTTON
									   || opcode == CHECKBOX
									   || opcode == RADIO_BUTTON_GROUP
									   || opcode == RADIO_BUTTON
									   || opcode == MESSAGE_BOX
									   || opcode == TABLE
									   || opcode == LABELED_TEXTFIELD
									   || opcode == MENU_BAR
									   || opcode == MENU_ITEM
									   || opcode == SCROLLABLE_LIST
										)
								   ) {
				//pre-pend the opcode to the argument
				//this will help when searching through the methods, etc. later
				this.settings.addComment(opcode + argument);

				for (int i = 0; i < tempCommentsVector.size(); i++) {
					this.settings.addComment((String)tempCommentsVector.elementAt(i));
					if (i == tempCommentsVector.size() - 2 && alwaysComment != null) {
						// always comment goes on the second to last line of the javadoc comments or before
						// any class definition comment
						this.settings.addComment("999" + alwaysComment);
					}
					if (i == tempCommentsVector.size() - 1){
						// this is the signal that javadoc comments end for this element
						this.settings.addComment("000");
					}
				}
				if (tempCommentsVector.size() == 0 && alwaysComment != null) {
					// always comment goes on the second to last line of the javadoc comments or before
					// any class definition comment
					this.settings.addComment("999" + alwaysComment);
				}

			}
			// Each case fills the current settings object. Unknown opcodes reach the default case
			// and fail.
			switch (opcode) {
				case CLASS:
					this.settings.setClassName(argument);
					this.settings.setMakingClass(true);
					break;

				case ABSTRACT_CLASS:
					this.settings.setAbstractClassName(argument);
					this.settings.setMakingClass(true);
					break;

				case INTERFACE:
					this.settings.setInterfaceName(argument);
					this.settings.setMakingInterface(true);
					break;

				case API_INTERFACE:
					this.makingAPI = true;
					this.settings.setAPIInterfaceName(argument);
					this.settings.setInterfaceName(argument);
					this.settings.setMakingAPI(true);
					this.settings.setMakingInterface(true);
					if (makingFactory) {factoryObjectVector.addElement(argument);}
					break;

				case EXTENDS:
					this.settings.setExtendsName(argument);
					break;

				case IMPLEMENTS:
					this.settings.addImplementsInterface(argument);
					break;
				// Only the first THROWS or ALWAYS_THROWS that meets an empty authorizing exception
				// sets it; later ones leave it unchanged.
				case THROWS:
					this.settings.addThrowsException(argument);	// exceptions thrown in this session
					// any thrown exception will be used for authorization if later directed
					// recall that directives are read in order from the file
					if (this.settings.getAuthorizingException() == null) {
						this.settings.setAuthorizingException(argument); // exeception on which to authorize
					}
					break;
				case THROWS_NOTHING:
					this.settings.setThrowsNothing(true);
					break;


				case DECLARE:
					this.settings.addDeclaration(argument);
					break;

				case PROPERTY:
					this.settings.addProperty(argument);
					break;

				// Every CONSTRUCTOR replaces the stored argument list; doEnd replaces it again
				// when constructing with the manager.
				case CONSTRUCTOR:
					this.settings.setIncludeConstructor(true);
					this.settings.setConstructorArgs(argument);
					break;

				case CONSTRUCTOR_LINE:
					this.settings.setIncludeConstructor(true);
					this.settings.addConstructorLine(argument);
					break;

				// Only noted here; doEnd adds the manager constructor and clears the flag.
				case CONSTRUCTOR_WITH_MANAGER:
					constructorWithManager = true;
					break;

				// MAIN with no argument keeps whatever main argument the settings already hold.
				case MAIN:
					this.settings.setIncludeMain(true);
					if (argument != null) {this.settings.setMainArg(argument);}
					break;

				// With delimiter ":", argument "void f()" under NOT_IMPLEMENTED inside MERGE 2
				// becomes "void f():DoNotImplement:2". methodArgSuffix keeps ":DoNotImplement:2"
				// for a later argument list.
				case METHOD:
					previousMethodAdded = argument +
										  ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ) +
										  ( mergeMethod?  delimiter + mergeNumber : "");
					methodArgSuffix = previousMethodAdded.substring(argument.length());
					this.settings.addMethod(previousMethodAdded);
					if (nextMethodThrowsNothing) {
						this.settings.addMethodThrowsNothing(previousMethodAdded);
					}
					if (mergeMethod) {
						this.settings.setMergeNumber(mergeNumber);
					}
					break;

				case METHOD_ARG:
					// A comment line between METHOD and METHOD_ARG also counts as a predecessor
					// and makes this throw.
					if (previousDirectiveOpcode != METHOD && previousDirectiveOpcode != METHOD_ARG) {
						throw new CodeGeneratorException("METHOD or METHOD_ARG must immediately precede METHOD_ARG");
					}else if (previousDirectiveOpcode == METHOD) {
						// The method just added is taken back out because the closed argument list
						// adds it again in full form. Its throws-nothing entry is removed as well.
						this.settings.removeMethod(previousMethodAdded);
						this.settings.removeMethodThrowsNothing(previousMethodAdded);
						methodArgList = previousDirectiveArgument + "(" + argument;
						methodArgListIncomplete = true;
					}else {
						methodArgList = methodArgList + "," + argument;
					}
					break;

				case ALWAYS_MERGE_FROM:
					this.settings.setAlwaysMergeFrom(argument);
					break;
				case MERGE_FROM:
					this.settings.setMergeFrom(argument);
					break;

				// These element strings carry only the DoNotImplement suffix, never a merge
				// number.
				case GET:
					this.settings.addGet(argument +
										 ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;
				case GETSET:
					this.settings.addGet(argument +
										( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					this.settings.addSet(argument +
										( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;
				case SET:
					this.settings.addSet(argument +
										( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;
				case GETUPDATE:
					this.settings.addGet(argument +
										( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					this.settings.addUpdate(argument +
										   ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;
				case UPDATE:
					this.settings.addUpdate(argument +
										   ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;


				case LIST:
					this.settings.addList(argument +
										 ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;

				case VECTOR:
					this.settings.addVector(argument +
										 ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;

				case HIERARCHY:
					this.settings.addHierarchy(argument +
										 ( doNotImplementNextMethod? delimiter + "DoNotImplement" : "" ));
					break;

				// Names without a dot get the event package prefix, but only while the current
				// settings have no package name of their own.
				case CONTAINS:
					this.settings.addContains(prePendPackagePrefix(argument, this.settings.getEventPackageName()));
					break;

				case EXCLUDES_EXTERNAL:
					this.settings.addExcludesExternal(prePendPackagePrefix(argument, this.settings.getEventPackageName()));
					break;

				case EXCLUDES_INTERNAL:
					this.settings.addExcludesInternal(prePendPackagePrefix(argument, this.settings.getEventPackageName()));
					break;

				case LISTENS_TO:
					this.settings.addListener(prePendPackagePrefix(argument, this.settings.getEventPackageName()));
					break;

				case RAISES:
					this.settings.addRaiser(prePendPackagePrefix(argument, this.settings.getEventPackageName()));
					break;


				// Outside a block the event gets its own settings object and is finished at once.
				// The class name defaults to the argument + "Event", with a fixed event base
				// class.
				case EVENT:
					beginIfOneLineDirective();
					this.settings.setEvent(argument);
					this.settings.setMakingEvent(true);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "Event");
					}
					if (this.settings.getExtendsName() == null) {
						this.settings.setExtendsName("mit.event.Event");
					}
					endIfOneLineDirective();
					break;

				// Same as EVENT, plus the flag asking for a raiser as well.
				case EVENT_AND_RAISER:
					beginIfOneLineDirective();
					this.settings.setEvent(argument);
					this.settings.setMakingEvent(true);
					this.settings.setMakingEventAndRaiser(true);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "Event");
					}
					if (this.settings.getExtendsName() == null) {
						this.settings.setExtendsName("mit.event.Event");
					}
					endIfOneLineDirective();
					break;

				case ALWAYS_INCLUDE_DEFAULT_RETURN:
					this.settings.setAlwaysIncludeDefaultReturn(true);
					break;

				case INCLUDE_DEFAULT_RETURN:
					this.settings.setIncludeDefaultReturn(true);
					break;

				case ALWAYS_INCLUDE_TRY_CATCH:
					this.settings.setAlwaysIncludeTryCatch(true);
					if (argument != null) {this.settings.setAlwaysTryCatchException(argument);}
					break;

				case INCLUDE_TRY_CATCH:
					this.settings.setIncludeTryCatch(true);
					if (argument != null) {this.settings.setTryCatchException(argument);}
					break;



				case ALWAYS_PRINT_STACK_TRACE:
					this.settings.setAlwaysPrintStackTrace(true);
					break;

				case PRINT_STACK_TRACE:
					this.settings.setPrintStackTrace(true);
					break;



				case LAYOUT: //CAN PUT METADATA HERE, MORE SHOULD ALSO BE HANDLED HERE
					this.settings.setLayout(argument);
					break;
				case GRIDBAG_LAYOUT:
					this.settings.setUsingGridBagLayout(true);
					break;
				case SET_OPAQUE:
					this.settings.setOpaqueSetting(argument);
					break;
				case PREFERRED_SIZE:
					this.settings.setPreferredSize(argument);
					break;
				case VISIBLE:
					this.settings.setVisible(true);
					break;
				case BORDER_LAYOUT:
					this.settings.setLayout("new java.awt.BorderLayout()");
					break;

				case METADATA:
					this.settings.setMetaData(argument);
					break;

				case ADD:
					this.settings.addAdd(argument);
					break;
				case ADD_NOTIFY_LINE:
					this.settings.addAddNotifyLine(argument);
					break;
				case BORDER:
					this.settings.setBorderSetting(argument);
					break;



				// The button raises its own prefixed event and listens to and contains the action
				// event. Class and base class are filled only if unset.
				case BUTTON:
					beginIfOneLineDirective();
					this.settings.setButtonName(argument);
					String raiserName = prePendPackagePrefix(argument, this.settings.getEventPackageName());
					this.settings.setButtonRaises(raiserName);
					this.settings.addRaiser(raiserName);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "Button");
					}
					if (this.settings.getExtendsName() == null) {
						this.settings.setExtendsName("mit.swing.xJButton");
					}
					this.settings.addListener("mit.awt.event.Action");
					this.settings.addContains("mit.awt.event.Action");
					this.settings.setMakingButton(true);
					endIfOneLineDirective();
					break;

				// Replaces the button's single raised event, and also adds it to the raisers.
				case BUTTON_RAISES:
					String b = prePendPackagePrefix(argument, this.settings.getEventPackageName());
					//TODO how to handle multiple buttons
					this.settings.setButtonRaises(b);
					this.settings.addRaiser(b);
					break;

				case BUTTON_TEXT:
					this.settings.setButtonText(argument);
					break;

				case RADIO_BUTTON:
					beginIfOneLineDirective();
					this.settings.setRadioButtonName(argument);
					String radioName = prePendPackagePrefix(argument, this.settings.getEventPackageName());
					this.settings.setRadioButtonRaises(radioName);
					this.settings.addRaiser(radioName);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "RadioButton");
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJRadioButton");
					}
					this.settings.addListener("mit.awt.event.Action");
					this.settings.addContains("mit.awt.event.Action");
					this.settings.setMakingRadioButton(true);
					endIfOneLineDirective();
					break;

				case RADIO_BUTTON_RAISES:
					String r = prePendPackagePrefix(argument, this.settings.getEventPackageName());
					//TODO how to handle multiple radio buttons
					this.settings.setRadioButtonRaises(r);
					this.settings.addRaiser(r);
					break;

				case RADIO_BUTTON_TEXT:
					this.settings.setRadioButtonText(argument);
					break;

				// Has no one-line handling, so it always fills the current settings. Only the text
				// before the first delimiter names the class; the full argument is stored.
				case RADIO_BUTTON_GROUP:
					if (this.settings.getClassName() == null) {
						if(argument.indexOf(delimiter) == -1) {
							this.settings.setClassName(argument + "RadioButtonGroup");
						}else{
							this.settings.setClassName(argument.substring(0, argument.indexOf(delimiter)) + "RadioButtonGroup");
						}
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJPanel");
					}
					this.settings.setRadioButtonGroup(argument);
					this.settings.setMakingRadioButtonGroup(true);
					break;

				// The raiser is the last dotted segment + "Changed", prefixed by the package name
				// when set, else by the event package. For argument "x.Flag" with event package
				// "a.impl.event" and no package name, it is "a.impl.event.FlagChanged".
				case CHECKBOX:
					beginIfOneLineDirective();
					this.settings.setCheckBox(argument);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "CheckBox");
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJCheckBox");
					}
					// The argument is trimmed only after the class name was set, so the class name
					// keeps the dotted form.
					argument = trimPackagePrefix(argument);
					String packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + "." ;}
					this.settings.addRaiser(packageName + argument + "Changed");
					this.settings.addListener("mit.awt.event.Action");
					this.settings.addContains("mit.awt.event.Action");
					this.settings.setMakingCheckBox(true);
					endIfOneLineDirective();
					break;

				case LABELED_TEXTFIELD:
					beginIfOneLineDirective();
					this.settings.setLabeledTextField(argument);
					this.settings.setMakingLabeledTextField(true);
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.ui.LabeledTextField");
					}
					this.settings.addListener("mit.awt.event.Action");
					this.settings.addContains("mit.awt.event.Action");
					// Only the text before the first delimiter names the raised event and the
					// default class.
					String event = argument;
					//TODO event needs to be prefixed
					if (argument.indexOf(delimiter) != -1) {event = event.substring(0, event.indexOf(delimiter));}
					packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + "."; }
					this.settings.addRaiser(packageName + event + "Changed");
					if (this.settings.getClassName() == null) {
						if (argument.indexOf(delimiter) == -1) {
							this.settings.setClassName(argument + "Field");
						}else{
							this.settings.setClassName(argument.substring(0, argument.indexOf(delimiter)) + "Field");
						}
					}
					endIfOneLineDirective();
					break;


				case TEXTAREA:
					beginIfOneLineDirective();
					this.settings.setTextArea(argument);
					this.settings.setMakingTextArea(true);
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJPanel");
					}//swing
					this.settings.addListener("mit.awt.event.Action");
					this.settings.addContains("mit.awt.event.Action");
					String area=argument;
					if (argument.indexOf(delimiter) != -1) {area = area.substring(0, area.indexOf(delimiter));}
					packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + ".";}
					this.settings.addRaiser(packageName + area + "Changed");
					// The three delegate methods are written as signature, colon, body, and
					// forward to the text area declared below.
					this.settings.addMethod("public String getText():return textArea.getText()");
					this.settings.addMethod("public void setText(String text):textArea.setText(text)");
					this.settings.addMethod("public void setEditable(boolean isEditable):textArea.setEditable(isEditable)");
					if (this.settings.getClassName() == null) {
						if (argument.indexOf(delimiter) == -1) {
							this.settings.setClassName(argument + "TextArea");
						}else{
							this.settings.setClassName(argument.substring(0, argument.indexOf(delimiter)) + "TextArea");
						}
					}
					this.settings.addDeclaration("private mit.swing.xJTextArea textArea = new mit.swing.xJTextArea()");
					endIfOneLineDirective();
					break;


				case MENU ://TODO
					this.settings.addMenu(argument);
					//TODO listens to + contains
					break;

				case MENU_BAR :
					beginIfOneLineDirective();
					this.settings.setMenuBar(argument);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "MenuBar");
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJMenuBar");
					}
					this.settings.addImplementsInterface("java.awt.event.ActionListener");
					this.settings.setMakingMenuBar (true);
					endIfOneLineDirective();
					break;

				// The argument is cut at the delimiter only when the class name still needs a
				// default.
				case MENU_ITEM ://TODO
					beginIfOneLineDirective();
					this.settings.setMenuItem(argument);
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJMenuItem");
					}
					if (this.settings.getClassName() == null) {
						if (argument.indexOf(delimiter) != -1) {argument = argument.substring(0, argument.indexOf(delimiter));}
						this.settings.setClassName(argument + "MenuItem");
					}
					packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + "."; }
					this.settings.setMakingMenuItem(true);
					endIfOneLineDirective();
					break;



				// The argument is name, delimiter, width; "Items:200" with ":" sets width "200"
				// and name "Items". A titled border naming the list is set only if no border was
				// given.
				case SCROLLABLE_LIST:
					beginIfOneLineDirective();
					if (argument.indexOf(delimiter) != -1) {
						this.settings.setScrollableListWidth(argument.substring(argument.indexOf(delimiter)+1)); //can set the listWidth
						argument = argument.substring(0, argument.indexOf(delimiter)); //need to remove for listName
					}
					this.settings.setScrollableList(argument);
					if (this.settings.getClassName() == null) {
						this.settings.setClassName(argument + "List");
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJPanel");
					}
					packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + "."; }
					this.settings.addRaiser(packageName + argument + "Selection");
					this.settings.addListener("mit.swing.event.ListSelection");
					this.settings.addContains("mit.swing.event.ListSelection");
					if (this.settings.getBorderSetting() == null) {this.settings.setBorderSetting("new javax.swing.border.TitledBorder(\"" + argument + '"' + ")");}
					this.settings.setMakingScrollableList(true);
					endIfOneLineDirective();
					break;


				case MESSAGE_BOX:
					beginIfOneLineDirective();
					this.settings.setMakingMessageBox(true);

					// Needs at least two delimiters, as in "name:event:text". Otherwise indexOf
					// gives -1 and substring throws StringIndexOutOfBoundsException. With ":",
					// "Alert:Warn:hi" gives box "Alert", event "Warn" and message text "hi".
					String messageBoxName = argument.substring(0, argument.indexOf(delimiter));
					String messageArgument = argument.substring(argument.indexOf(delimiter) + 1);
					String messageEvent = messageArgument.substring(0,messageArgument.indexOf(delimiter));

					this.settings.addListener(prePendPackagePrefix(messageEvent, this.settings.getEventPackageName()));

					if (this.settings.getClassName() == null) {
						this.settings.setClassName(messageBoxName + "MessageBox");
					}
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJPanel");
					}

					this.settings.setOpaqueSetting("false");
					this.settings.setMessageBoxText(messageArgument.substring(messageArgument.indexOf(delimiter) + 1));
					this.settings.addDeclaration("private String message = \"\"");
					endIfOneLineDirective();
					break;
				// Column headers come from the delimited parts after the name. "People:Name:Age"
				// declares {"Name","Age"} and class "PeopleTable"; with no delimiter the header
				// array is empty.
				case TABLE:
					beginIfOneLineDirective();
					this.settings.setTable(argument);
					this.settings.setMakingTable(true);
					if (this.settings.getExtendsName() == null){
						this.settings.setExtendsName("mit.swing.xJPanel");
					}//swing
					this.settings.addListener("mit.swing.event.ListSelection");
					this.settings.addContains("mit.swing.event.ListSelection");
					String table=argument;
					if (argument.indexOf(delimiter) != -1) {table = table.substring(0, table.indexOf(delimiter));}
					packageName = "";
					if (this.settings.getEventPackageName() != null) { packageName = this.settings.getEventPackageName() + ".";}
					if (this.settings.getPackageName() != null) { packageName = this.settings.getPackageName() + ".";}
					this.settings.addRaiser(packageName + table + "Selection");
					if (this.settings.getClassName() == null) {
						if (argument.indexOf(delimiter) == -1) {
							this.settings.setClassName(argument + "Table");
						}else{
							this.settings.setClassName(argument.substring(0, argument.indexOf(delimiter)) + "Table");
						}
					}

					String heads = "String[] columnNames = {";
					String headsEnd = "}";
					if (argument.indexOf(delimiter) != -1) {
					 	String headArguments = argument.substring(argument.indexOf(delimiter) + 1);
					  	StringTokenizer st = new StringTokenizer(headArguments, delimiter);
					  	boolean firstToken = true;
					  	while (st.hasMoreTokens()){
						heads = heads + (firstToken ? "" : ",") + '\"' + st.nextToken() + '\"';
						firstToken = false;
						}
					}
					heads = heads + headsEnd;
					this.settings.addDeclaration(heads);
					this.settings.addDeclaration("private java.util.Vector columnNamesVector = new java.util.Vector();");
					this.settings.addDeclaration("private javax.swing.table.DefaultTableModel tableModel = new javax.swing.table.DefaultTableModel(columnNames,0);");
					this.settings.addDeclaration("private mit.swing.xJTable table = new mit.swing.xJTable(tableModel);");
					this.settings.addDeclaration("private javax.swing.JScrollPane jsp = new javax.swing.JScrollPane(table);");

					endIfOneLineDirective();
					break;



				// Replaces the current settings; anything set since the last doEnd is dropped from
				// the result.
				case BEGIN:
					this.inBeginEndBlock = true;
					this.settings = codeGeneratorManager.createSettings();
					break;

				case END:
					this.inBeginEndBlock = false;
					doEnd();
					break;



				case COPYRIGHT:
					this.settings.addCopyright(argument);
					break;

				case CLOSE_COMMENT:
					this.settings.addCloseComment(argument);
					break;

				// The factory name is passed through stringUtil.improperCase for the authorizing
				// factory of the current settings.
				case MAKE_FACTORY:
					factoryName = (argument != null ? argument : "Factory");
					makingFactory = true;
					// revisit the next line
					this.settings.setAuthorizingFactory(stringUtil.improperCase(factoryName));
					break;

				case MAKE_IMPL:
					makingImpl = true;
					break;


				case ALWAYS_OMIT_COMMENTS:
					this.alwaysOmitComments = true;
					break;

				case OMIT_COMMENTS:
					this.omitComments = true;
					break;

				case ALWAYS_COMMENT:
					this.alwaysComment = argument;
					break;


				// "org.x" fills "org.x.api", "org.x.impl", "org.x.impl.ui" and "org.x.impl.event",
				// but only names still unset. An earlier explicit package directive wins, and a
				// later one overwrites.
				case ROOT_PACKAGE:
					if (this.settings.getAPIPackageName() == null) {
						this.settings.setAPIPackageName(argument + ".api");
					}
					if (this.settings.getImplPackageName() == null) {
						this.settings.setImplPackageName(argument + ".impl");
					}
					if (this.settings.getUIPackageName() == null) {
						this.settings.setUIPackageName(argument + ".impl.ui");
					}
					if (this.settings.getEventPackageName() == null) {
						this.settings.setEventPackageName(argument + ".impl.event");
					}
					break;

				case PACKAGE:
					this.settings.setPackageName(argument);
					break;
				case API_PACKAGE:
					this.settings.setAPIPackageName(argument);
					break;
				case IMPL_PACKAGE:
					this.settings.setImplPackageName(argument);
					break;
				case UI_PACKAGE:
					this.settings.setUIPackageName(argument);
					break;
				case EVENT_PACKAGE:
					this.settings.setEventPackageName(argument);
					break;
				case ALWAYS_PACKAGE:
					this.settings.setAlwaysPackageName(argument);
					break;
				case ALWAYS_EXTENDS:
					this.settings.setAlwaysExtends(argument);
					break;
				case ALWAYS_THROWS:
					this.settings.addAlwaysThrowsException(argument);
										if (this.settings.getAuthorizingException() == null) {
						this.settings.setAuthorizingException(argument); // exeception on which to authorize
					}
					break;
				case ALWAYS_CONSTRUCTOR_WITH_MANAGER:
					alwaysConstructWithManager = true;
					break;

				// Without a factory name from MAKE_FACTORY, authorization uses "factory".
				case AUTHORIZE:
					this.settings.setAuthorizing(true);
					if (this.settings.getAuthorizingFactory() == null) {this.settings.setAuthorizingFactory("factory");}
					hasEverAuthorized = true;
					break;
				case ALWAYS_AUTHORIZE:
					this.settings.setAlwaysAuthorizing(true);
					if (this.settings.getAuthorizingFactory() == null) {this.settings.setAuthorizingFactory("factory");}
					break;

				// A base class containing "awt" or "swing" adds the locale-change listener. The
				// argument holds whitespace-separated tokens: file name, language, country,
				// variant.
				case LOCALIZE:
					this.settings.setLocalizing(true);
					if (this.settings.getExtendsName() != null) {
						String extendsName = this.settings.getExtendsName();
						if (extendsName.indexOf("awt") != -1 || extendsName.indexOf("swing") != -1) {
							this.settings.addListener("mit.swing.event.LocaleChanged");
						}
					}
					if (argument != null) {
						java.util.StringTokenizer st = new java.util.StringTokenizer(argument);
						int tokenNum = 0;
						String localeLanguage = null;
						String localeCountry = null;
						String localeVariant = null;
						java.util.Locale locale = null;
						while (st.hasMoreTokens()) {
							if (tokenNum == 0) {
								this.settings.setLocalizingFilename(st.nextToken());
							}else if (tokenNum == 1) {
								localeLanguage = st.nextToken();
							}else if (tokenNum == 2) {
								localeCountry = st.nextToken();
							}else if (tokenNum == 3) {
								localeVariant = st.nextToken();
							}
							tokenNum = tokenNum + 1;
						}
						// A locale is built only when at least a country is given: "msgs en US"
						// gives Locale("en","US"), while "msgs en" sets only the file name.
						if (localeVariant != null) {
							locale = new java.util.Locale(localeLanguage, localeCountry, localeVariant);
						}else if (localeCountry != null) {
							locale = new java.util.Locale(localeLanguage, localeCountry);
						}
						if (locale != null) {
							this.settings.setDefaultLocale(locale);
						}
					}
					break;

				// Same token rules as LOCALIZE, stored as session defaults that doEnd and the impl
				// copy fall back on.
				case ALWAYS_LOCALIZE:
					this.settings.setAlwaysLocalizing(true);
					if (argument != null) {
						java.util.StringTokenizer st = new java.util.StringTokenizer(argument);
						int tokenNum = 0;
						String localeLanguage = null;
						String localeCountry = null;
						String localeVariant = null;
						java.util.Locale locale = null;
						while (st.hasMoreTokens()) {
							if (tokenNum == 0) {
								this.settings.setAlwaysLocalizingFilename(st.nextToken());
							}else if (tokenNum == 1) {
								localeLanguage = st.nextToken();
							}else if (tokenNum == 2) {
								localeCountry = st.nextToken();
							}else if (tokenNum == 3) {
								localeVariant = st.nextToken();
							}
							tokenNum = tokenNum + 1;
						}
						if (localeVariant != null) {
							locale = new java.util.Locale(localeLanguage, localeCountry, localeVariant);
						}else if (localeCountry != null) {
							locale = new java.util.Locale(localeLanguage, localeCountry);
						}
						if (locale != null) {
							this.settings.setAlwaysDefaultLocale(locale);
						}
					}
					break;


				default:
					throw new CodeGeneratorException("unrecognized directive " + keyword);
			}
		}else {
			if (argument == null) {argument = " ";}
			if (argument.trim().startsWith("/*")){
				commenting = true;
			}
			if (argument.trim().indexOf("*/") != -1){
				commenting = false;
			}
			// Routing: outside a block the line goes to the always comments; right after BEGIN, or
			// while a class comment run continues, to the class comments; otherwise into the
			// buffer for the next element directive.
			if (!this.inBeginEndBlock) {
				// comments outside of a begin/end block are always copied to every file
				this.settings.addAlwaysComment(argument);
			}else if (previousDirectiveOpcode == BEGIN || inClassCommentsBlock) {
					// handle comments preceding a class declaration -- these will be inserted
					// before the class name
					// one line comments are marked with //
					// block comments are marked with / *  * /
					this.settings.addClassComment(argument);
					inClassCommentsBlock = true;
			}else {
				if (!inCommentsBlock) {
					inCommentsBlock = true;
					// A new buffer starts with each run, so a run not attached to an element is
					// lost when the next run begins.
					tempCommentsVector = new Vector();
				}
				tempCommentsVector.addElement(argument);
			}
		}
	}

	/**
	 * Outside a block a widget or event directive stands for a whole class, so it gets a new
	 * settings object marked as a class.
	 */
	private void beginIfOneLineDirective() throws CodeGeneratorException{
		oneLineDirective = false;
		if (!this.inBeginEndBlock) { // create new setting for one line directive
			this.settings = codeGeneratorManager.createSettings();
			this.settings.setMakingClass(true);
			oneLineDirective = true;
		}
	}

	private void endIfOneLineDirective() throws CodeGeneratorException{

		if(oneLineDirective) {doEnd();}
	}


	/**
	 * Finishes the current settings and stores them. Order matters: the extends default comes
	 * before package resolution, which reads the base class name, and comment filtering comes
	 * before the impl copy, which takes the filtered comments.
	 */
	private void doEnd() throws CodeGeneratorException {

			if (this.settings.isAlwaysAuthorizing()) {
				this.settings.setAuthorizing(true);
			}

			if (this.settings.getAuthorizingException() != null &&
				this.settings.getAPIPackageName() != null) {
					// if the API interface is associated with the authorizing exception, then the Exception
					// should be also associated with the API package
					if (this.settings.getAuthorizingException().indexOf(".") == -1) {
						this.settings.setAuthorizingException(this.settings.getAPIPackageName() + "." + this.settings.getAuthorizingException());
					}
				}

			if (this.makingAPI && makingImpl) {this.settings.setMakingAPIandImpl(true);}

			if (this.settings.getExtendsName() == null && this.settings.getAlwaysExtends() != null) {
				this.settings.setExtendsName(this.settings.getAlwaysExtends());
			}

			// Runs only when no package was given. The always package is set first but can be
			// overwritten by the API package or by the base-class rules below.
			if (this.settings.getPackageName() == null) {

				if(this.settings.getAlwaysPackageName() != null) {
					this.settings.setPackageName(this.settings.getAlwaysPackageName());
				}


				if(this.makingAPI && this.settings.getAPIPackageName() != null) {
					this.settings.setPackageName(this.settings.getAPIPackageName());
				// auto-set the package name based on inheritance
				}else if (this.settings.getExtendsName() != null) {
					String extendsName = this.settings.getExtendsName();
					// Substring tests on the base class name, case-sensitive and in this order; a
					// name containing "event" goes to the event package even if it also contains
					// "swing".
					if (extendsName.indexOf("event") != -1) {
						if(this.settings.getEventPackageName() != null) {this.settings.setPackageName(this.settings.getEventPackageName());}
					}else if (extendsName.indexOf("raiser") != -1) {
						if(this.settings.getEventPackageName() != null) {this.settings.setPackageName(this.settings.getEventPackageName());}
					}else if (extendsName.indexOf("awt") != -1 || extendsName.indexOf("swing") != -1) {
						if(this.settings.getUIPackageName() != null) {this.settings.setPackageName(this.settings.getUIPackageName());}
					}else {
						// neither event nor UI: use the implementation package
						if(this.settings.getImplPackageName() != null) {this.settings.setPackageName(this.settings.getImplPackageName());}
					}
				}else if(this.settings.getImplPackageName() != null) {// default class setting
					this.settings.setPackageName(this.settings.getImplPackageName());
				}
			}

			if (this.settings.isAlwaysLocalizing() && !this.settings.isLocalizing() && this.settings.isMakingClass()) {
				// this.settings.isMakingClass is necessary so that only the factory and impl get localized
				this.settings.setLocalizing(true);
				this.settings.setLocalizingFilename(this.settings.getAlwaysLocalizingFilename());
				this.settings.setDefaultLocale(this.settings.getAlwaysDefaultLocale());
			}
			if (this.settings.isAlwaysLocalizing() && this.settings.isMakingClass() && this.settings.getExtendsName() != null) {
				// this.settings.isMakingClass is necessary so that only the factory and impl get localized
				String extendsName = this.settings.getExtendsName();
				// a LOCALIZE directive of the block may have added the listener already
				if (extendsName.indexOf("event") == -1 && (extendsName.indexOf("awt") != -1 || extendsName.indexOf("swing") != -1)
						&& !java.util.Arrays.asList(this.settings.getListener()).contains("mit.swing.event.LocaleChanged")) {
					this.settings.addListener("mit.swing.event.LocaleChanged");
				}
			}

			// Replaces any CONSTRUCTOR arguments with the manager argument. The per-block flag is
			// cleared here; the ALWAYS form stays on for every later block. Only a class gets the
			// manager field; the impl copy of an interface gets it with the constructor.
			boolean constructingWithManager = this.alwaysConstructWithManager || constructorWithManager;
			if (constructingWithManager) {
				if (this.settings.isMakingClass()) {this.settings.addDeclaration("private osid.OsidManager manager = null");}
				this.settings.setIncludeConstructor(true);
				this.settings.setConstructorArgs("osid.OsidManager manager");
				this.settings.addConstructorLine("this.manager = manager");
				constructorWithManager = false;
			}

			// class comments are removed when comments are omitted
			if (this.alwaysOmitComments || this.omitComments) {
				String[] removableComments = this.settings.getClassComment();
				for (int i = 0; i < removableComments.length; i++){
					this.settings.removeClassComment(removableComments[i]);
				}
			}


			Vector revisedComments = new Vector();
			String[] removableComments = this.settings.getComment();
			for (int i = 0; i < removableComments.length; i++){
				if (removableComments[i].length() < 3) {
					if(!(this.alwaysOmitComments || this.omitComments)) {
						revisedComments.addElement(removableComments[i]);
					}
				}else {
					String possibleNumber = removableComments[i].substring(0,3);
					try {
						int integer = (new Integer(possibleNumber)).intValue();
						if(integer == 999) { //this is an 'always comment'
							if(this.alwaysOmitComments || this.omitComments) {
								// need to create a block starting comment
								// to improve formatting of omitted comments
								 revisedComments.addElement("/**");
							}
							revisedComments.addElement(removableComments[i].substring(3));
							if(this.alwaysOmitComments || this.omitComments) {
								 revisedComments.addElement(" */");
							}
						}else {// a number was found, but it's not an 'always comment'
							revisedComments.addElement(removableComments[i]);
						}
					}catch(Exception numException){// this isn't a comment, it's probably a declaration
						if (!(this.alwaysOmitComments || this.omitComments)) {
							revisedComments.addElement(removableComments[i]);
						}
					}
				}
				// Every entry is removed, and the kept ones are re-added afterwards in their
				// original order.
				this.settings.removeComment(removableComments[i]);
			}
			for (int i = 0; i < revisedComments.size(); i++){
				this.settings.addComment((String) revisedComments.elementAt(i));
			}
			// reset the omitComments flag
			this.omitComments = false;
			// Stored before the impl copy is built, so the interface precedes its impl in the
			// result.
			settingsVector.addElement(this.settings);

			// if both API and Impl are present for the session, then make a copy of the API with
			// implements relationship; a block that names no interface has nothing to copy
			if (this.makingAPI && this.makingImpl && this.settings.getInterfaceName() != null) {
				osid.util.codegen.Settings s = codeGeneratorManager.createSettings();
				// The impl class takes the interface's simple name, lives in the impl package and
				// implements the interface qualified with the API package.
				String implClassName = this.settings.getInterfaceName();
				s.setMakingImpl(true);
				s.setMakingClass(true);
				if (this.settings.getImplPackageName() != null) {
					s.setPackageName(this.settings.getImplPackageName());
				}
				s.setClassName(implClassName);
				String implementsName = implClassName;
				if (this.settings.getAPIPackageName() != null) {
					implementsName = this.settings.getAPIPackageName() + "." + implementsName;
				}
				s.addImplementsInterface(implementsName);

				String[] temp = this.settings.getClassComment();
				for (int i = 0; i < temp.length; i++){
					s.addClassComment(temp[i]);
				}
				temp = this.settings.getComment();
				for (int i = 0; i < temp.length; i++){
					s.addComment(temp[i]);
				}
				temp = this.settings.getMethod();
				for (int i = 0; i < temp.length; i++){
					s.addMethod(temp[i]);
				}
				temp = this.settings.getMethodThrowsNothing();
				for (int i = 0; i < temp.length; i++){
					s.addMethodThrowsNothing(temp[i]);
				}
				temp = this.settings.getHierarchy();
				for (int i = 0; i < temp.length; i++){
					s.addHierarchy(temp[i]);
				}
				temp = this.settings.getList();
				for (int i = 0; i < temp.length; i++){
					s.addList(temp[i]);
				}
				temp = this.settings.getVector();
				for (int i = 0; i < temp.length; i++){
					s.addVector(temp[i]);
				}
				temp = this.settings.getGet();
				for (int i = 0; i < temp.length; i++){
					s.addGet(temp[i]);
				}
				temp = this.settings.getSet();
				for (int i = 0; i < temp.length; i++){
					s.addSet(temp[i]);
				}
				temp = this.settings.getUpdate();
				for (int i = 0; i < temp.length; i++){
					s.addUpdate(temp[i]);
				}
				// Per-block generation options are copied as they are; the authorization settings
				// are copied only when the interface authorizes.
				s.setMergeFrom(this.settings.getMergeFrom());
				s.setIncludeDefaultReturn(this.settings.isIncludeDefaultReturn());
				s.setIncludeTryCatch(this.settings.isIncludeTryCatch());
				s.setPrintStackTrace(this.settings.isPrintStackTrace());
				s.setThrowsNothing(this.settings.isThrowsNothing());
				if (this.settings.isAlwaysLocalizing() && !this.settings.isLocalizing()) {
					s.setLocalizing(true);
					s.setLocalizingFilename(this.settings.getAlwaysLocalizingFilename());
					s.setDefaultLocale(this.settings.getAlwaysDefaultLocale());
					if (this.settings.getExtendsName() != null) {
						String extendsName = this.settings.getExtendsName();
						if (extendsName.indexOf("awt") != -1 || extendsName.indexOf("swing") != -1) {
							s.addListener("mit.swing.event.LocaleChanged");
						}
					}
				}

				// The manager field is declared only here, because the interface itself never gets
				// one.
				if (this.settings.isIncludeConstructor()) {
					s.setIncludeConstructor(true);
					if (constructingWithManager) {s.addDeclaration("private osid.OsidManager manager = null");}
					if (this.settings.getConstructorArgs() != null) {s.setConstructorArgs(this.settings.getConstructorArgs());}
					temp = this.settings.getConstructorLine();
					for (int i = 0; i < temp.length; i++){
						s.addConstructorLine(temp[i]);
					}
				}
				// Session-wide exceptions are qualified with the API package when they contain no
				// dot.
				if (!this.settings.isThrowsNothing()) {
					String[] sessionThrows = this.settings.getAlwaysThrowsException();
		  			for (int i = 0; i < sessionThrows.length; i++){
		  				String nextThrow = sessionThrows[i];
		  				if(this.settings.getAPIPackageName() != null && !hasPackagePrefix(nextThrow)) {nextThrow = this.settings.getAPIPackageName() + "." + nextThrow;}
		  				s.addThrowsException(nextThrow);
					}
				}
				// With a factory, the impl keeps a factory field. If a constructor is already
				// configured, the factory-taking constructor is added as an extra method that
				// sets the field (its return-value part). Otherwise it becomes the constructor.
				if (makingFactory) {
					String fname = stringUtil.improperCase(factoryName);
					s.addDeclaration("private org.okip.service.shared.api.Factory " + fname + " = null");
					if (this.settings.isIncludeConstructor()){
						s.addMethod("public " + implClassName + "(org.okip.service.shared.api.Factory " + fname + ")" + delimiter + "this." + fname + " = " + fname);
					}else {
						// default behavior is to include contructor with Factory
						s.setIncludeConstructor(true);
						s.setConstructorArgs("org.okip.service.shared.api.Factory " + fname);
						s.addConstructorLine("this." + fname + " = " + fname);
					}
				}
				if (this.settings.isAuthorizing()) {
					s.setAuthorizing(true);
					s.setAuthorizingFactory(this.settings.getAuthorizingFactory());
					s.setAuthorizingException(this.settings.getAuthorizingException());
				}
				settingsVector.addElement(s);
			}
		}

	/**
	 * Throws ClassCastException if the manager is not also a CodeGeneratorManager.
	 */
	public Reader(OsidManager manager) throws CodeGeneratorException{
		this.manager = manager;
		codeGeneratorManager = (osid.util.codegen.CodeGeneratorManager) manager;
	}



	/**
	 * Emits a factory interface with two create methods for each recorded API interface, plus an
	 * impl class when impl generation is on. "Account" gives "Account createAccount()" and
	 * "Account[] createAccount(int dimension)".
	 */
	private void generateFactorySettings() throws CodeGeneratorException {



		osid.util.codegen.Settings s = codeGeneratorManager.createSettings();
		s.setMakingAPI(true);
		s.setMakingInterface(true);
		if (s.getAPIPackageName() != null) {
			s.setPackageName(this.settings.getAPIPackageName());
		}
		s.setInterfaceName(factoryName);
		s.setExtendsName("org.okip.service.shared.api.Factory");

		for (int i = 0; i < factoryObjectVector.size(); i++){
			String next = (String) factoryObjectVector.elementAt(i);
			s.addMethod(next  + " create" + next + "()");
			s.addMethod(next + "[]" + " create" + next + "(int dimension)");
		}

		if (this.makingAPI && makingImpl) {s.setMakingAPIandImpl(true);}
		settingsVector.addElement(s);

		if (makingImpl) {
			s = codeGeneratorManager.createSettings();
			s.setMakingFactoryImpl(true); // used for multiple calls to factory on implementation
			s.setMakingImpl(true);
			s.setMakingClass(true);
			if (s.getImplPackageName() != null) {
				s.setPackageName(s.getImplPackageName());
			}
			s.setClassName(factoryName);
			String implementsName = factoryName;
			if (s.getAPIPackageName() != null) {
				implementsName = s.getAPIPackageName() + "." + implementsName;
			}
			s.addImplementsInterface(implementsName);

			// Uses the session throws of whatever settings object is current after the last line.
			String[] sessionThrows = this.settings.getAlwaysThrowsException();
			for (int i = 0; i < sessionThrows.length; i++){
  				String nextThrow = sessionThrows[i];
  				if(this.settings.getAPIPackageName() != null && !hasPackagePrefix(nextThrow)) {nextThrow = this.settings.getAPIPackageName() + "." + nextThrow;}
  				s.addThrowsException(nextThrow);
			}

			//for multiple factory calls

			s.addDeclaration("private static org.okip.service.shared.api.Agent owner = null");
			s.addDeclaration("private static org.okip.service.shared.api.AuthorizationAdapter authorizationAdapter = null");

			String prefix = "";
			if (s.getAPIPackageName() != null) {prefix = s.getAPIPackageName() + ".";}
			// The impl methods return types qualified with the API package when that name is
			// known.
			for (int i = 0; i < factoryObjectVector.size(); i++){
				String next = (String) factoryObjectVector.elementAt(i);
				s.addMethod(prefix + next  + " create" + next + "()");
				s.addMethod(prefix + next + "[]" + " create" + next + "(int dimension)");
			}

			if (this.makingAPI && makingImpl) {s.setMakingAPIandImpl(true);}
			if (hasEverAuthorized) {s.setAuthorizing(true);}
			settingsVector.addElement(s);
		}

	}


	/**
	 * Lower-cases only the first character: "Factory" becomes "factory", "X" becomes "x", and an
	 * empty string stays empty.
	 */
	private String improperCase(String in) throws CodeGeneratorException {

		String out = "";
		if(  in.length() == 0 ) {
			out = in;
		}else if(  in.length() == 1 ) {
			out = in.toLowerCase();
		}else {
			out = in.substring(0,1).toLowerCase() + in.substring(1);
		}

		return out;
	}


	/**
	 * Drops everything up to the last dot: "a.b.C" gives "C", and "a." gives an empty string.
	 */
	private String trimPackagePrefix(String in) throws CodeGeneratorException {
		String out = in;
		while (out.indexOf(".") != -1){
			out = out.substring(out.indexOf(".") + 1);
		}

		return out;
	}


	private boolean hasPackagePrefix(String in) throws CodeGeneratorException {
		// checks for the presence of a package prefix in given string
		return in.indexOf(".") != -1;
	}


	/**
	 * For "a.b.C" the trimmed name "C" is found at index 4, so the prefix is substring(0, 3),
	 * which is "a.b". Undotted input gives an empty string.
	 */
	private String getPackagePrefix(String in) throws CodeGeneratorException {
		String out = "";
		if(in.indexOf(".") != -1) {
			out = in.substring(0, in.indexOf(trimPackagePrefix(in)) -1);
		}

		return out;
	}



	/**
	 * "Saved" with no package name set and alternate "a.impl.event" becomes "a.impl.event.Saved".
	 * Dotted names, or a set package name, leave the input unchanged.
	 */
	private String prePendPackagePrefix(String s, String alternatePackageName) throws CodeGeneratorException {
		String out = s;
		if (!hasPackagePrefix(s) && this.settings.getPackageName() == null && alternatePackageName != null) {
			out = alternatePackageName + "." + s;
		}
		return out;
	}
}
