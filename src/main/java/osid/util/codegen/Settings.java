/*
 * Holds the generation options for one unit as a serializable record; Reader returns arrays of it
 * and both emitters accept it. Scalar options come as a setter with a get or is reader, many in
 * two forms, one prefixed Always and one not, such as setAlwaysExtends beside setExtendsName.
 * Multi-valued options come as add, remove and get triples whose get returns a String array.
 * Because the record is Serializable, an implementation's stored values must serialize too; the
 * String, boolean and java.util.Locale types declared here all do.
 */
package osid.util.codegen;

public interface Settings
	extends java.io.Serializable {

	/**
	 * Authorization options: an unprefixed flag and an Always flag, then the factory and exception
	 * names as plain strings. The factory setter receives a single string named factoryAndMethod,
	 * so both parts travel together and any separation is left to whatever reads it.
	 */
	public void setAuthorizing (boolean b) throws CodeGeneratorException;
	public void setAlwaysAuthorizing (boolean b) throws CodeGeneratorException;
	public void setAuthorizingFactory (String factoryAndMethod) throws CodeGeneratorException;
	public void setAuthorizingException (String exception) throws CodeGeneratorException;
	/**
	 * Localization comes in two parallel triplets, unprefixed and Always, each made of a flag, a
	 * file name and a java.util.Locale.
	 */
	public void setLocalizing (boolean b) throws CodeGeneratorException;
	public void setLocalizingFilename (String fileName) throws CodeGeneratorException;
	public void setDefaultLocale (java.util.Locale locale) throws CodeGeneratorException;
	public void setAlwaysLocalizing (boolean b) throws CodeGeneratorException;
	public void setAlwaysLocalizingFilename (String fileName) throws CodeGeneratorException;
	public void setAlwaysDefaultLocale (java.util.Locale locale) throws CodeGeneratorException;
	/**
	 * Merge options are strings throughout, including setMergeNumber, so the signature accepts any
	 * text; any check falls to the implementation or its consumers, either of which may throw
	 * CodeGeneratorException.
	 */
	public void setAlwaysMergeFrom (String prefix) throws CodeGeneratorException;
	public void setMergeFrom (String prefix) throws CodeGeneratorException;
	public void setMergeNumber (String number) throws CodeGeneratorException;
	/**
	 * Twenty boolean Making flags follow. The interface ties none to another, so nothing at this
	 * level stops several being true together or all being false.
	 */
	public void setMakingClass (boolean b) throws CodeGeneratorException;
	public void setMakingInterface (boolean b) throws CodeGeneratorException;
	public void setMakingAPI (boolean b) throws CodeGeneratorException;
	public void setMakingImpl (boolean b) throws CodeGeneratorException;
	/**
	 * A flag of its own beside setMakingAPI and setMakingImpl; whether setting it changes those
	 * two is up to the implementation, so read each getter separately.
	 */
	public void setMakingAPIandImpl (boolean b) throws CodeGeneratorException;
	public void setMakingFactoryImpl (boolean b) throws CodeGeneratorException;
	public void setMakingEvent (boolean b) throws CodeGeneratorException;
	public void setMakingEventAndRaiser (boolean b) throws CodeGeneratorException;
	public void setMakingButton (boolean b) throws CodeGeneratorException;
	public void setMakingRadioButton (boolean b) throws CodeGeneratorException;
	public void setMakingRadioButtonGroup (boolean b) throws CodeGeneratorException;
	public void setMakingMessageBox (boolean b) throws CodeGeneratorException;
	public void setMakingLabeledTextField (boolean b) throws CodeGeneratorException;
	public void setMakingTextArea (boolean b) throws CodeGeneratorException;
	public void setMakingTable (boolean b) throws CodeGeneratorException;
	public void setMakingMenu (boolean b) throws CodeGeneratorException;
	public void setMakingMenuBar (boolean b) throws CodeGeneratorException;
	public void setMakingMenuItem (boolean b) throws CodeGeneratorException;
	public void setMakingCheckBox (boolean b) throws CodeGeneratorException;
	public void setMakingScrollableList (boolean b) throws CodeGeneratorException;
	/**
	 * The constructor and main switches each have a companion string, the constructor argument
	 * text and the main argument, kept as raw text rather than as parsed parameters.
	 */
	public void setIncludeConstructor (boolean b) throws CodeGeneratorException;
	public void setConstructorArgs (String args) throws CodeGeneratorException;
	public void setIncludeMain (boolean b) throws CodeGeneratorException;
	public void setMainArg (String a) throws CodeGeneratorException;
	/**
	 * Border, and later opaque, preferred size and scrollable list width, are held as strings, so
	 * these signatures put no constraint on their format.
	 */
	public void setBorderSetting (String b) throws CodeGeneratorException;
	/**
	 * Push button and radio button each take a name, a text and a raises string. The radio button
	 * also names its group through setRadioButtonGroup, a string option distinct from the
	 * setMakingRadioButtonGroup flag.
	 */
	public void setButtonName (String n) throws CodeGeneratorException;
	public void setButtonText (String t) throws CodeGeneratorException;
	public void setButtonRaises (String e) throws CodeGeneratorException;
	public void setRadioButtonName (String n) throws CodeGeneratorException;
	public void setRadioButtonText (String t) throws CodeGeneratorException;
	public void setRadioButtonRaises (String e) throws CodeGeneratorException;
	public void setRadioButtonGroup (String name) throws CodeGeneratorException;
	public void setMessageBoxText (String text) throws CodeGeneratorException;
	public void setCheckBox (String name) throws CodeGeneratorException;
	/**
	 * Single type names for the output: class, abstract class, the extends target in unprefixed
	 * and Always forms, interface and API interface. Extra interfaces go through the
	 * addExtendsInterface and addImplementsInterface lists instead.
	 */
	public void setClassName (String name) throws CodeGeneratorException;
	public void setAbstractClassName (String name) throws CodeGeneratorException;
	public void setExtendsName (String name) throws CodeGeneratorException;
	public void setAlwaysExtends (String name) throws CodeGeneratorException;
	public void setInterfaceName (String name) throws CodeGeneratorException;
	public void setAPIInterfaceName (String name) throws CodeGeneratorException;
	/**
	 * A single boolean, separate from the addMethodThrowsNothing list further down, which collects
	 * argument types.
	 */
	public void setThrowsNothing (boolean b) throws CodeGeneratorException;
	public void setEvent (String e) throws CodeGeneratorException;
	public void setLabeledTextField (String s) throws CodeGeneratorException;
	public void setTextArea (String s) throws CodeGeneratorException;
	public void setTable (String s) throws CodeGeneratorException;
	/**
	 * setMenuBar and setMenuItem take label strings, separate from the boolean setMakingMenuBar
	 * and setMakingMenuItem flags above.
	 */
	public void setLayout (String layout) throws CodeGeneratorException;
	public void setMenuBar (String label) throws CodeGeneratorException;
	public void setMenuItem (String label) throws CodeGeneratorException;
	public void setOpaqueSetting (String opaque) throws CodeGeneratorException;
	/**
	 * Six package names: unprefixed and Always forms, plus separate API, Impl, UI and Event
	 * packages.
	 */
	public void setPackageName (String name) throws CodeGeneratorException;
	public void setAlwaysPackageName (String name) throws CodeGeneratorException;
	public void setAPIPackageName (String name) throws CodeGeneratorException;
	public void setImplPackageName (String name) throws CodeGeneratorException;
	public void setUIPackageName (String name) throws CodeGeneratorException;
	public void setEventPackageName (String name) throws CodeGeneratorException;
	public void setPreferredSize (String size) throws CodeGeneratorException;
	public void setScrollableList (String list) throws CodeGeneratorException;
	/**
	 * A flag of its own beside the string setLayout, so GridBag use is not expressed as a
	 * setLayout value.
	 */
	public void setUsingGridBagLayout (boolean b) throws CodeGeneratorException;
	public void setVisible (boolean b) throws CodeGeneratorException;
	public void setMetaData (String fileName) throws CodeGeneratorException;

	/**
	 * Default return, try-catch, caught exception and stack trace options each come in an Always
	 * and an unprefixed form, the Always setter placed just before its unprefixed twin; matching
	 * readers appear further down.
	 */
	public void setAlwaysIncludeDefaultReturn (boolean b) throws CodeGeneratorException;

	public void setIncludeDefaultReturn (boolean b) throws CodeGeneratorException;

	public void setAlwaysIncludeTryCatch (boolean b) throws CodeGeneratorException;

	public void setIncludeTryCatch (boolean b) throws CodeGeneratorException;

	/**
	 * The caught exception is named by a string, so any class name is accepted at this level.
	 */
	public void setAlwaysTryCatchException (String e) throws CodeGeneratorException;

	public void setTryCatchException (String e) throws CodeGeneratorException;

	public void setAlwaysPrintStackTrace (boolean b) throws CodeGeneratorException;

	public void setPrintStackTrace (boolean b) throws CodeGeneratorException;

	public void setScrollableListWidth (String w) throws CodeGeneratorException;

	/**
	 * Readers for the scalar options start here in the same order as the setters above, using is
	 * for booleans and get for strings and locales. The Always and unprefixed readers are separate
	 * methods, so a consumer that wants one to override the other must combine them itself.
	 */
	public boolean isAuthorizing () throws CodeGeneratorException;
	public boolean isAlwaysAuthorizing () throws CodeGeneratorException;
	public String getAuthorizingFactory () throws CodeGeneratorException;
	public String getAuthorizingException () throws CodeGeneratorException;
	public boolean isLocalizing () throws CodeGeneratorException;
	public String getLocalizingFilename () throws CodeGeneratorException;
	/**
	 * Both locale readers return java.util.Locale, the same type their setters take.
	 */
	public java.util.Locale getDefaultLocale () throws CodeGeneratorException;
	public boolean isAlwaysLocalizing() throws CodeGeneratorException;
	public String getAlwaysLocalizingFilename () throws CodeGeneratorException;
	public java.util.Locale getAlwaysDefaultLocale () throws CodeGeneratorException;
	public String getAlwaysMergeFrom () throws CodeGeneratorException;
	public String getMergeFrom () throws CodeGeneratorException;
	public String getMergeNumber () throws CodeGeneratorException;
	/**
	 * Each Making reader reports only its own flag; combined cases such as APIandImpl have their
	 * own reader rather than being derived from the others.
	 */
	public boolean isMakingClass () throws CodeGeneratorException;
	public boolean isMakingInterface () throws CodeGeneratorException;
	public boolean isMakingAPI () throws CodeGeneratorException;
	public boolean isMakingImpl () throws CodeGeneratorException;
	public boolean isMakingAPIandImpl () throws CodeGeneratorException;
	public boolean isMakingFactoryImpl () throws CodeGeneratorException;
	public boolean isMakingEvent () throws CodeGeneratorException;
	public boolean isMakingEventAndRaiser () throws CodeGeneratorException;
	public boolean isMakingButton () throws CodeGeneratorException;
	public boolean isMakingRadioButton () throws CodeGeneratorException;
	public boolean isMakingRadioButtonGroup () throws CodeGeneratorException;
	public boolean isMakingMessageBox () throws CodeGeneratorException;
	public boolean isMakingLabeledTextField () throws CodeGeneratorException;
	public boolean isMakingTextArea () throws CodeGeneratorException;
	public boolean isMakingTable () throws CodeGeneratorException;
	public boolean isMakingMenu () throws CodeGeneratorException;
	public boolean isMakingMenuBar () throws CodeGeneratorException;
	public boolean isMakingMenuItem () throws CodeGeneratorException;
	public boolean isMakingCheckBox () throws CodeGeneratorException;
	public boolean isMakingScrollableList () throws CodeGeneratorException;
	public boolean isIncludeConstructor () throws CodeGeneratorException;
	public String getConstructorArgs () throws CodeGeneratorException;
	public boolean isIncludeMain () throws CodeGeneratorException;
	public String getMainArg () throws CodeGeneratorException;
	public String getBorderSetting () throws CodeGeneratorException;
	public String getButtonName () throws CodeGeneratorException;
	public String getButtonText () throws CodeGeneratorException;
	public String getButtonRaises () throws CodeGeneratorException;
	public String getRadioButtonName () throws CodeGeneratorException;
	public String getRadioButtonText () throws CodeGeneratorException;
	public String getRadioButtonRaises () throws CodeGeneratorException;
	public String getRadioButtonGroup () throws CodeGeneratorException;
	public String getMessageBoxText () throws CodeGeneratorException;
	public String getCheckBox () throws CodeGeneratorException;
	public String getClassName () throws CodeGeneratorException;
	public String getAbstractClassName () throws CodeGeneratorException;
	public String getExtendsName () throws CodeGeneratorException;
	public String getAlwaysExtends () throws CodeGeneratorException;
	public String getInterfaceName () throws CodeGeneratorException;
	public String getAPIInterfaceName() throws CodeGeneratorException;
	public boolean isThrowsNothing () throws CodeGeneratorException;
	public String getEvent () throws CodeGeneratorException;
	public String getLabeledTextField () throws CodeGeneratorException;
	public String getTextArea () throws CodeGeneratorException;
	public String getTable () throws CodeGeneratorException;
	public String getLayout () throws CodeGeneratorException;
	public String getMenuBar () throws CodeGeneratorException;
	public String getMenuItem () throws CodeGeneratorException;
	public String getOpaqueSetting () throws CodeGeneratorException;
	public String getPackageName () throws CodeGeneratorException;
	public String getAlwaysPackageName () throws CodeGeneratorException;
	public String getAPIPackageName() throws CodeGeneratorException;
	public String getImplPackageName() throws CodeGeneratorException;
	public String getUIPackageName() throws CodeGeneratorException;
	public String getEventPackageName() throws CodeGeneratorException;
	public String getPreferredSize () throws CodeGeneratorException;
	public String getScrollableList () throws CodeGeneratorException;
	public boolean isUsingGridBagLayout () throws CodeGeneratorException;
	public boolean isVisible () throws CodeGeneratorException;
	public String getMetaData () throws CodeGeneratorException;

	/**
	 * Readers for the Always and unprefixed default return, try-catch, exception and stack trace
	 * options, in the same order as their setters.
	 */
	public boolean isAlwaysIncludeDefaultReturn () throws CodeGeneratorException;
	public boolean isIncludeDefaultReturn () throws CodeGeneratorException;
	public boolean isAlwaysIncludeTryCatch () throws CodeGeneratorException;
	public boolean isIncludeTryCatch () throws CodeGeneratorException;
	public String getAlwaysTryCatchException() throws CodeGeneratorException;
	public String getTryCatchException () throws CodeGeneratorException;

	public boolean isAlwaysPrintStackTrace () throws CodeGeneratorException;
	public boolean isPrintStackTrace () throws CodeGeneratorException;

	public String getScrollableListWidth () throws CodeGeneratorException;

	/** If @Authorize:, 1 or more method argument types that throw no exceptions. **/
	public void addMethodThrowsNothing (String argumentType) throws CodeGeneratorException;

	/**
	 * Removal is by value: callers pass the same string they added, and no overload takes an
	 * index. The reader can yield an empty array, a case callers must handle.
	 */
	public void removeMethodThrowsNothing (String argumentType) throws CodeGeneratorException;

	/** If @Authorize:, 0 or more method argument types that throw no exceptions. **/
	public String[] getMethodThrowsNothing () throws CodeGeneratorException;

	/** @Always; 0 or more comments that can appear above the class definition. **/
	public void addAlwaysComment (String comment) throws CodeGeneratorException;
	/**
	 * Every list group from here on follows the same add, remove and get triple, with a string as
	 * the only argument.
	 */
	public void removeAlwaysComment (String comment) throws CodeGeneratorException;
	/**
	 * Returns a String array; the interface states no order for its entries, so rely on none.
	 */
	public String[] getAlwaysComment () throws CodeGeneratorException;

	/** 0 or more comments that can appear above the class definition. **/
	public void addClassComment (String comment) throws CodeGeneratorException;
	public void removeClassComment (String comment) throws CodeGeneratorException;
	public String[] getClassComment () throws CodeGeneratorException;

	/** 0 or more comments that can appear in the body of the class. **/
	public void addComment (String comment) throws CodeGeneratorException;
	public void removeComment (String comment) throws CodeGeneratorException;
	public String[] getComment () throws CodeGeneratorException;

	/** 0 or more copyrights that can appear in the class header comments. **/
	public void addCopyright (String copyright) throws CodeGeneratorException;
	public void removeCopyright (String copyright) throws CodeGeneratorException;
	public String[] getCopyright () throws CodeGeneratorException;

	/** 0 or more comments that can appear in the close of the class. **/
	public void addCloseComment (String comment) throws CodeGeneratorException;
	public void removeCloseComment (String comment) throws CodeGeneratorException;
	public String[] getCloseComment () throws CodeGeneratorException;

	/** 0 or more interfaces that can follow the class that extends. **/
	public void addExtendsInterface (String interfaceName) throws CodeGeneratorException;
	/**
	 * Extended interfaces form a list here, while setExtendsName and setAlwaysExtends each hold a
	 * single name.
	 */
	public void removeExtendsInterface (String interfaceName) throws CodeGeneratorException;
	public String[] getExtendsInterface () throws CodeGeneratorException;
	
	/** 0 or more interfaces that the class implements. **/
	public void addImplementsInterface (String interfaceName) throws CodeGeneratorException;
	public void removeImplementsInterface (String interfaceName) throws CodeGeneratorException;
	public String[] getImplementsInterface () throws CodeGeneratorException;
	
	/** 0 or more exceptions in the @Throws: clause. **/
	public void addThrowsException (String interfaceName) throws CodeGeneratorException;
	/**
	 * Thrown exceptions have an unprefixed list here and an Always list below, reached through
	 * separate methods.
	 */
	public void removeThrowsException (String interfaceName) throws CodeGeneratorException;
	public String[] getThrowsException () throws CodeGeneratorException;
	
	/** 0 or more exceptions in the @Always clause. **/
	public void addAlwaysThrowsException (String exception) throws CodeGeneratorException;
	public void removeAlwaysThrowsException (String exception) throws CodeGeneratorException;
	public String[] getAlwaysThrowsException () throws CodeGeneratorException;

	/** 0 or more class names in the containment clause. **/
	public void addContains (String className) throws CodeGeneratorException;
	public void removeContains (String className) throws CodeGeneratorException;
	public String[] getContains () throws CodeGeneratorException;

	/** 0 or more class names in the exclusion clause. **/
	public void addExcludesExternal (String className) throws CodeGeneratorException;
	/**
	 * External and internal exclusions are two lists with identical signatures, so this interface
	 * implies nothing about a name added to one appearing in the other.
	 */
	public void removeExcludesExternal (String className) throws CodeGeneratorException;
	public String[] getExcludesExternal () throws CodeGeneratorException;

	/** 0 or more class names in the exclusion clause. **/
	public void addExcludesInternal (String className) throws CodeGeneratorException;
	public void removeExcludesInternal (String className) throws CodeGeneratorException;
	public String[] getExcludesInternal () throws CodeGeneratorException;

	/** 0 or more lines to constructor code as listener of the file. **/
	public void addListener (String code) throws CodeGeneratorException;
	/**
	 * Listener and raiser lines, like declarations, hierarchies and addNotify lines, are code text
	 * handled one string per call.
	 */
	public void removeListener (String code) throws CodeGeneratorException;
	public String[] getListener () throws CodeGeneratorException;

	/** 0 or more lines to constructor code as raiser of the file. **/
	public void addRaiser (String code) throws CodeGeneratorException;
	public void removeRaiser (String code) throws CodeGeneratorException;
	public String[] getRaiser () throws CodeGeneratorException;

	/** 0 or more lines to constructor code as declarations. **/
	public void addDeclaration (String code) throws CodeGeneratorException;
	public void removeDeclaration (String code) throws CodeGeneratorException;
	public String[] getDeclaration () throws CodeGeneratorException;

	/** 0 or more methods descriptions for properties. **/
	public void addProperty (String name) throws CodeGeneratorException;
	public void removeProperty (String name) throws CodeGeneratorException;
	public String[] getProperty () throws CodeGeneratorException;

	/** 0 or more lines of constructor code. **/
	public void addConstructorLine (String code) throws CodeGeneratorException;
	/**
	 * Constructor lines are separate from setConstructorArgs, which holds one argument string, and
	 * from the declaration list above.
	 */
	public void removeConstructorLine (String code) throws CodeGeneratorException;
	public String[] getConstructorLine () throws CodeGeneratorException;

	/** 0 or more method blocks of code. **/
	public void addMethod (String code) throws CodeGeneratorException;
	/**
	 * Each entry is a whole block of code in one string rather than one line per element.
	 */
	public void removeMethod (String code) throws CodeGeneratorException;
	public String[] getMethod () throws CodeGeneratorException;

	/** 0 or more fields that get a get method. **/
	public void addGet (String field) throws CodeGeneratorException;
	/**
	 * Get and set fields are separate lists, so a field must be added to both to appear in each.
	 */
	public void removeGet (String field) throws CodeGeneratorException;
	public String[] getGet () throws CodeGeneratorException;

	/** 0 or more fields that get a set method. **/
	public void addSet (String field) throws CodeGeneratorException;
	public void removeSet (String field) throws CodeGeneratorException;
	public String[] getSet () throws CodeGeneratorException;

	/** 1 or more lines for a component repainting for changed property. **/
	public void addUpdate (String code) throws CodeGeneratorException;
	public void removeUpdate (String code) throws CodeGeneratorException;
	public String[] getUpdate () throws CodeGeneratorException;

	/** 0 or more lines for field to be declared as a list. **/
	public void addList (String field) throws CodeGeneratorException;
	/**
	 * Lists and vectors are separate collections of field text with the same add, remove and get
	 * shape.
	 */
	public void removeList (String field) throws CodeGeneratorException;
	public String[] getList () throws CodeGeneratorException;

	/** 0 or more lines for field to be declared as a vector. **/
	public void addVector (String field) throws CodeGeneratorException;
	public void removeVector (String field) throws CodeGeneratorException;
	public String[] getVector () throws CodeGeneratorException;

	/** 0 or more lines to constructor code as hierarchies. **/
	public void addHierarchy (String code) throws CodeGeneratorException;
	public void removeHierarchy (String code) throws CodeGeneratorException;
	public String[] getHierarchy () throws CodeGeneratorException;

	/** 0 or more lines added to the addNotify method. **/
	public void addAddNotifyLine (String code) throws CodeGeneratorException;
	public void removeAddNotifyLine (String code) throws CodeGeneratorException;
	public String[] getAddNotifyLine () throws CodeGeneratorException;

	/** 0 or more statements added to the method by name. **/
	public void addAdd (String code) throws CodeGeneratorException;
	public void removeAdd (String code) throws CodeGeneratorException;
	public String[] getAdd () throws CodeGeneratorException;

	/** 0 or more menu entries. **/
	public void addMenu (String code) throws CodeGeneratorException;
	/**
	 * Menu entries form the last list, separate from the single setMenuBar and setMenuItem labels
	 * and from the setMakingMenu flag.
	 */
	public void removeMenu (String code) throws CodeGeneratorException;
	public String[] getMenu () throws CodeGeneratorException;
}
