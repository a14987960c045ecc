package osid.util.codegen.impl;

import java.util.Locale;
import java.util.Vector;

/**
 * Maintains the settings used by the CodeGenerator class.
 * 
 *         This information describes the artifact settings for all of 
 *         the sections of the artifact produced for this Code Generator.
 * 
 * @see CodeGenerator
 */
public class Settings implements osid.util.codegen.Settings {

    ///////////////////////////////////////////////////////////////////////////
    /** A value that specifies if the class is wrapped for authorization.
     * true-the class is always wrapped
     * false-the class is not wrapped
     */
    private boolean authorizing		= false;
    /**
     * This field is static, like most fields named always: one value is shared by every Settings
     * instance, so setting it through any instance changes what all of them return.
     */
    private static boolean alwaysAuthorizing	= false;
    /**
     * This field and authorizingException below are also static, though they lack the always
     * prefix. The factory and exception names are shared by all instances, while the authorizing
     * flag above is per instance.
     */
    private static String authorizingFactory = null;
    private static String authorizingException  = null;

    /// A value that specifies if the class is localized.
    private boolean localizing			= false;
    /**
     * The filename and locale here are per instance. The static always counterparts below are
     * separate fields, and no getter falls back from one to the other when a value is null.
     */
    private String localizingFilename	    = null;
    private Locale defaultLocale	    = null;
    /**
     * This flag and the filename and locale that follow are static, so they hold one value for all
     * instances.
     */
    private static boolean alwaysLocalizing = false;
    private static String alwaysLocalizingFilename = null;
    private static Locale alwaysDefaultLocale	   = null;
    
    /// A value that specifies if the APIs and Implementations are merged.
    private static String alwaysMergeFrom = null;
    /**
     * This is the per-instance merge source, held apart from the static alwaysMergeFrom. Neither
     * setter touches the other field, and both start as null.
     */
    private String mergeFrom = null;
    /**
     * The merge number is kept as text. Nothing here parses it or checks that it is numeric.
     */
    private String mergeNumber = null;
    
    /// A value that specifies if the Class is generated.
    private boolean makingClass = false;
    
    /// A value that specifies if the Interface is generated.
    private boolean makingInterface = false;
    
    /// A value that specifies if the API is generated.
    private boolean makingAPI = false;
    
    /// A value that specifies if the Implementation is generated.
    private boolean makingImpl = false;
    
    /// A value that specifies if the Implementation is generated with the API.
    private static boolean makingAPIandImpl = false;
    
    /// A value that specifies if the FactoryImplementation is generated.
    private boolean makingFactoryImpl = false;
    
    /// A value that specifies if the Event is generated.
    private boolean makingEvent = false;
    
    /// A value that specifies if the Event and Raiser is generated.
    private boolean makingEventAndRaiser = false;
    
    /// A value that specifies if the Button is generated.
    private boolean makingButton = false;
    
    /// A value that specifies if the Radio Button is generated.
    private boolean makingRadioButton = false;    

    /// A value that specifies if the Radio Button Group is generated.
    private boolean makingRadioButtonGroup = false;    

    /// A value that specifies if the MessageBox is generated.
    private boolean makingMessageBox = false;

    /// A value that specifies if the LabeledTextField is generated.
    private boolean makingLabeledTextField = false;
    
    /// A value that specifies if the TextArea is generated.
    private boolean makingTextArea = false;
    
    /// A value that specifies if the Table is generated.
    private boolean makingTable = false;
        
    /// A value that specifies if the Menu is generated.
    private boolean makingMenu = false;
        
    /// A value that specifies if the MenuBar is generated.
    private boolean makingMenuBar = false;
        
    /// A value that specifies if the MenuItem is generated.
    private boolean makingMenuItem = false;
    
    /// A value that specifies if the CheckBox is generated.
    private boolean makingCheckBox = false;
        
    /// A value that specifies if the ScrollableList is generated.
    private boolean makingScrollableList = false;
        
    /// A value that specifies if the constructor is included.
    private boolean includeConstructor		= false;
    /**
     * The arguments are stored as one string, exactly as given. No splitting or checking happens
     * here, and null is allowed.
     */
    private String	constructorArgs			= null;

    /// A value that specifies if the main() is included.
    private boolean includeMain			    = false;
    /**
     * This is stored as one string as given, and null is allowed.
     */
    private String	mainArg				    = null;    
    
    /// A value that specifies the border of a component 
    private String borderSetting			= null;    

    /// A value that specifies the button name
    private String buttonName			    = null;        
    private String buttonText			    = null;        
    private String buttonRaises               = null;     
    private String radioButtonName			= null;        
    private String radioButtonText			= null;        
    private String radioButtonRaises          	= null;     
    private String radioButtonGroup             = null;    
    private String messageBoxText		        = null;        
    private String checkBox             		= null;    

    /** Class or interface to extend or implements **/    
    private String extendsName			    = null;
    /**
     * alwaysExtends is static and shared by all instances. extendsName above is per instance, and
     * the two are never combined here.
     */
    private static String alwaysExtends				= null;    
    
    /// A value that specifies if the methods throw nothing
    private boolean throwsNothing			= false;        

    /// A value that specifies the event generated
    private String event			    = null;    

    /// A value that specifies the labeled text field generated
    private String labeledTextField		= null;        

    /// A value that specifies the text area generated
    private String textArea			    = null;        
    
    /// A value that specifies the table generated
    private String table			    = null;

    /// A value that specifies the layout generated
    private String layout			    = null;

    /// A value that specifies the menu bar generated
    private String menuBar			    = null;

    /// A value that specifies the menu item generated
    private String menuItem			    = null;

    /// A value that specifies the opaque setting generated
    private String opaqueSetting		= null;

    /// A value that specifies the package name
    private String packageName 			= null;
    /**
     * This field and the four package names below are static and shared by all instances. Only
     * packageName above is held per instance.
     */
    private static String alwaysPackageName = null;
    private static String aPIPackageName	= null;
    private static String implPackageName	= null;
    private static String uIPackageName		= null;
    private static String eventPackageName	= null;

    /// A value that specifies the preferred size
    private String preferredSize		= null;

    /// A value that specifies the scrollable list 
    private String scrollableList	    = null;

    /// A value that specifies if the GridBagLayout is used
    private boolean usingGridBagLayout = false;

    /// A value that specifies if the code is visible
    private boolean visible			= false;

    /// A value that specifies the MetaData
    private String metaData                  = null;

    /** A value that specifies if the default return statement is always included. **/
    private static boolean alwaysIncludeDefaultReturn = false;
    /**
     * This is a per-instance flag kept beside the static always value. The two are stored
     * separately, and neither getter combines them.
     */
    private boolean includeDefaultReturn = false;

    /** A value that specifies if the try/catch statement is always included. **/
    private static boolean alwaysIncludeTryCatch = false;
    /**
     * This is per instance, independent of the static alwaysIncludeTryCatch. Setting one does not
     * set the other.
     */
    private boolean includeTryCatch = false;

    /** A value that specifies if the try/catch statement starts with this exception. **/
    private static String alwaysTryCatchException = null;
    /**
     * This per-instance exception name is independent of alwaysTryCatchException. Both start as
     * null.
     */
    private String tryCatchException = null;

    /** A value that specifies if the printStackTrace statement is always included. **/
    private static boolean alwaysPrintStackTrace = false;
    /**
     * This is per instance, while alwaysPrintStackTrace is static. The two are read through
     * separate getters.
     */
    private boolean printStackTrace = false;

    /** A value that specifies the width of the scrollable list. **/
    private String scrollableListWidth  = "150";
    
    /// A value that specifies the class name
    private String className = null; 
    
    /// A value that specifies the abstract class name
    private String abstractClassName = null; 

    /// A value that specifies the interface name
    private String interfaceName = null; 

    /** A value that specifies the API interface name **/
    private String aPIInterfaceName = null; 

    /** If the method throws an exception, but these methods should not. **/
    private Vector MethodThrowsNothingVector  = new Vector();

    /** Any comments which should be included in every file regardless of settings. **/
    private static Vector AlwaysCommentVector  = new Vector();

    /** Comments at the top of the class. **/
    private Vector ClassCommentVector  = new Vector();

    /** Comments at the top of a class. **/
    private Vector CommentVector  = new Vector();

    /** Comments at the top of the copyright. **/
    private static Vector CopyrightVector  = new Vector();

    /** Comments at the end of the class. **/
    private static Vector CloseCommentVector  = new Vector();

    /** osid.interfaces which this interface extends. **/
    private Vector ExtendsInterfaceVector  = new Vector();

    /** osid.interfaces which this class implements. **/
    private Vector ImplementsInterfaceVector  = new Vector();

    /** Exceptions which this method will throw. **/
    private Vector ThrowsExceptionVector  = new Vector();

    /** Exceptions which this class will always throw. **/
    private static Vector AlwaysThrowsExceptionVector = new Vector();

    /** Includes other methods in the same class. **/
    private Vector ContainsVector  = new Vector();

    /** Excludes other methods from a different class. **/
    private Vector ExcludesExternalVector  = new Vector();

    /** Excludes other methods from this class. **/
    private Vector ExcludesInternalVector  = new Vector();

    /** Contains the Listener if an Event is generated. **/
    private Vector ListenerVector  = new Vector();

    /** Contains the Raiser if an Event is generated. **/
    private Vector RaiserVector  = new Vector();

    /** Contains the Declarations which may be raised  **/
    private Vector DeclarationVector  = new Vector();
  
    /** Contains the Property declarations which may be generated  **/
    private Vector PropertyVector  = new Vector();

    /** Contains the Constructor lines 
     *  which may be generated  
     */
    private Vector ConstructorLineVector  = new Vector();
  
    /** Contains the method declarations which may be generated  **/
    private Vector MethodVector  = new Vector();
  
    /** Contains the get method declarations which may be generated  **/
    private Vector GetVector  = new Vector();
  
    /** Contains the set method declarations which may be generated  **/
    private Vector SetVector  = new Vector();
  
    /** Contains the update method declarations which may be generated  **/
    private Vector UpdateVector  = new Vector();
  
    /** Contains the list method declarations which may be generated  **/
    private Vector ListVector  = new Vector();
  
    /** Contains the vector method declarations which may be generated  **/
    private Vector VectorVector  = new Vector();
  
    /** Contains the listener hierachy method declarations which may be 
      * generated  
      */
    private Vector HierarchyVector  = new Vector();

    /** Contains the addNotify lines which may be generated  **/
    private Vector AddNotifyLineVector  = new Vector();
  
    /** Contains the Add Component lines which may be generated  **/
    private Vector AddVector  = new Vector();
  
    /** Contains the Menu lines which may be generated  **/
    private Vector MenuVector  = new Vector();

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Set the authorizing value.
     *  true-the class is always wrapped
     *  false-the class is not wrapped
     */
    public void setAuthorizing (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // Nothing in this body throws the declared CodeGeneratorException, and the same is true of
        // every accessor in this class. Only this instance's flag is set. The shared always value
        // is stored apart and not consulted.
        authorizing = value;
    }

    /**
     * Set the always authorizing value.
     *  true-all classes are always wrapped
     *  false-the class is not wrapped
     */
    public void setAlwaysAuthorizing (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // alwaysAuthorizing is static, so this changes the value every Settings instance reports.
        alwaysAuthorizing = value;
    }

    /**
     * Set the authorizing factory name.
     */
    public void setAuthorizingFactory (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: the factory name set here is returned by getAuthorizingFactory on every
        // instance.
        authorizingFactory = value;
    }

    /**
     * Set the authorizing exception.
     */
    public void setAuthorizingException (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: the exception name set here is shared by all instances.
        authorizingException = value;
    }

    /**
     * Set the localizing value.
     *  true-the class is localized
     *  false-the class is not localized
     */
    public void setLocalizing (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        localizing = value;
    }

    /**
     * Set the localizable filename used to store all localized 
     * elements.
     */
    public void setLocalizingFilename (String value)
        throws osid.util.codegen.CodeGeneratorException {
        localizingFilename = value;
    }

    /**
     * Set the default locale.
     */
    public void setDefaultLocale (Locale value)
        throws osid.util.codegen.CodeGeneratorException {
        defaultLocale = value;
    }


    /**
     * Set the always localizing value.
     */
    public void setAlwaysLocalizing (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: it turns always-localizing on or off for every Settings instance at
        // once.
        alwaysLocalizing = value;
    }

    /**
     * Set the localizable filename used to store all localized 
     * elements.
     */
    public void setAlwaysLocalizingFilename (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the filename is shared by all instances. setLocalizingFilename writes
        // a different, per-instance field.
        alwaysLocalizingFilename = value;
    }

    /**
     * Set the default locale used for every file.
     */
    public void setAlwaysDefaultLocale (Locale value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the locale is shared by all instances. setDefaultLocale writes a
        // different, per-instance field.
        alwaysDefaultLocale = value;
    }

    /**
     * Set the file to automatically merge implementation elements
     * with.
     */
    public void setAlwaysMergeFrom (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // alwaysMergeFrom is static, so this changes the merge source reported by every instance.
        alwaysMergeFrom = value;
    }

    /**
     * Set the file to merge implementation elements with.
     */
    public void setMergeFrom (String value)
        throws osid.util.codegen.CodeGeneratorException {
        mergeFrom = value;
    }

    /**
     * This stores the merge number for this instance only, as given, including null.
     */
    public void setMergeNumber (String value)
    throws osid.util.codegen.CodeGeneratorException {
        mergeNumber = value;
    }

    /** Set the flag that specifies if the class is generated. */
    public void setMakingClass (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // This sets makingClass alone and never touches makingInterface, so both flags can be
        // true, or both false. Only the four name setters near the end of the class keep the two
        // flags opposite.
        makingClass = value;
    }

    /** Set the flag that specifies if the interface is generated. */
    public void setMakingInterface (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
            // This sets makingInterface alone and leaves makingClass as it was. Use
            // setInterfaceName or setAPIInterfaceName when the two flags must stay opposite.
            makingInterface = value;
    }

    /** Set the flag that specifies if the api is generated. */
    public void setMakingAPI (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
            makingAPI = value;
    }

    /** Set the flag that specifies if the implementation is generated. */
    public void setMakingImpl (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
            makingImpl = value;
    }

    /** Set the flag that specifies if the APIs and Implementation
     * are generated together. */
    public void setMakingAPIandImpl (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
            // makingAPIandImpl is static, so this flag is shared by every Settings instance.
            // makingAPI and makingImpl are per instance and are not changed by this call.
            makingAPIandImpl = value;
    }

    /** Set the flag that specifies if the implementation's factory class 
     * is generated. */
    public void setMakingFactoryImpl (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingFactoryImpl = value;
    }

    /** Set the flag that specifies if the event class is generated. */
    public void setMakingEvent (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingEvent = value;
    }

    /** Set the flag that specifies if the event and raiser class is generated. */
    public void setMakingEventAndRaiser (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingEventAndRaiser = value;
    }

    /** Set the flag that determines if a button is generated. */
    public void setMakingButton (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingButton = value;
    }

    /** Set the flag that determines if a radio button is generated. */
    public void setMakingRadioButton (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingRadioButton = value;
    }

    /** Set the flag that determines if a radio button group is generated. */
    public void setMakingRadioButtonGroup (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingRadioButtonGroup = value;
    }

    /** Set the flag that determines if a message box is generated. */
    public void setMakingMessageBox (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingMessageBox = value;
    }

    /** Set the flag that determines if a labeled text field is generated. */
    public void setMakingLabeledTextField (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingLabeledTextField = value;
    }

    /** Set the flag that determines if a text area is generated. */
    public void setMakingTextArea (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingTextArea = value;
    }

    /** Set the flag that determines if a table is generated. */
    public void setMakingTable (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingTable = value;
    }

    /** Set the flag that determines if a menu is generated. */
    public void setMakingMenu (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingMenu = value;
    }

    /** Set the flag that determines if a menu bar is generated. */
    public void setMakingMenuBar (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingMenuBar = value;
    }

    /** Set the flag that determines if a menu item is generated. */
    public void setMakingMenuItem (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingMenuItem = value;
    }

    /** Set the flag that determines if a checkbox is generated. */
    public void setMakingCheckBox (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingCheckBox = value;
    }

    /** Set the flag that determines if a scrollable list is generated. */
    public void setMakingScrollableList (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        makingScrollableList = value;
    }

    /** Set the flag that determines if a constructor should be generated. */
    public void setIncludeConstructor (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        includeConstructor = value;
    }

    /** Set the arguments to call the constructor with. */
    public void setConstructorArgs (String value)
        throws osid.util.codegen.CodeGeneratorException {
        constructorArgs = value;
    }

    /** Set the flag that determines if a main should be generated. */
    public void setIncludeMain (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        includeMain = value;
    }

    /** Set the arguments to call the main with. */
    public void setMainArg (String value)
        throws osid.util.codegen.CodeGeneratorException {
        mainArg = value;
    }

    /**
     * Sets the border setting of a surrounding panel.
     */
    public void setBorderSetting (String value)
        throws osid.util.codegen.CodeGeneratorException {
        borderSetting = value;
    }

    /**
     * Sets the name of the button.
     */
    public void setButtonName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        buttonName = value;
    }

    /**
     * Sets the text of the button.
     */
    public void setButtonText (String value)
        throws osid.util.codegen.CodeGeneratorException {
        buttonText = value;
    }

    /**
     * Sets the name of the event generated.
     */
    public void setButtonRaises (String value)
        throws osid.util.codegen.CodeGeneratorException {
        buttonRaises = value;
    }

    /**
     * Sets the name of the radio button.
     */
    public void setRadioButtonName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        radioButtonName = value;
    }

    /**
     * Sets the text of the radio button.
     */
    public void setRadioButtonText (String value)
        throws osid.util.codegen.CodeGeneratorException {
        radioButtonText = value;
    }

    /**
     * Sets the name of the event generated of the radio button.
     */
    public void setRadioButtonRaises (String value)
        throws osid.util.codegen.CodeGeneratorException {
        radioButtonRaises = value;
    }

    /**
     * Sets the name of the radio button group.
     */
    public void setRadioButtonGroup (String value)
        throws osid.util.codegen.CodeGeneratorException {
        radioButtonGroup = value;
    }

    /**
     * Sets the text of the message box.
     */
    public void setMessageBoxText (String value)
        throws osid.util.codegen.CodeGeneratorException {
        messageBoxText = value;
    }

    /**
     * Sets the name of the checkbox.
     */
    public void setCheckBox (String value)
        throws osid.util.codegen.CodeGeneratorException {
        checkBox = value;
    }

    /**
     * Sets the class this class extends.
     */
    public void setExtendsName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        extendsName = value;
    }

    /**
     * Sets the default class this class extends.
     */
    public void setAlwaysExtends (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: the default superclass name applies to every Settings instance.
        alwaysExtends = value;
    }

    /** Sets the flag to specify if the methods throw nothing. */
    public void setThrowsNothing (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
                // The throwsNothing flag and the per-method list from addMethodThrowsNothing are
                // stored apart. Setting this flag neither clears nor fills that list.
                throwsNothing = value;
    }

    /**
     * Sets the name of the event generated.
     */
    public void setEvent (String value)
        throws osid.util.codegen.CodeGeneratorException {
        event = value;
    }

    /**
     * Sets the name of the labeled text field generated.
     */
    public void setLabeledTextField (String value)
        throws osid.util.codegen.CodeGeneratorException {
        labeledTextField = value;
    }

    /**
     * Sets the name of the text area.
     */
    public void setTextArea (String value)
        throws osid.util.codegen.CodeGeneratorException {
        textArea = value;
    }

    /**
     * Sets the name of the table.
     */
    public void setTable (String value)
        throws osid.util.codegen.CodeGeneratorException {
        table = value;
    }

    /**
     * Sets the name of the layout.
     */
    public void setLayout (String value)
        throws osid.util.codegen.CodeGeneratorException {
        layout = value;
    }

    /**
     * Sets the name of the menu bar.
     */
    public void setMenuBar (String value)
        throws osid.util.codegen.CodeGeneratorException {
        menuBar = value;
    }

    /**
     * Sets the name of the menu item.
     */
    public void setMenuItem (String value)
        throws osid.util.codegen.CodeGeneratorException {
        menuItem = value;
    }

    /**
     * Sets the name of the opaque setting.
     */
    public void setOpaqueSetting (String value)
        throws osid.util.codegen.CodeGeneratorException {
        opaqueSetting = value;
    }

    /**
     * Sets the name of the package.
     */
    public void setPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        packageName = value;
    }

    /**
     * Sets the default name of the package.
     */
    public void setAlwaysPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: it changes the default package name for every instance.
        alwaysPackageName = value;
    }

    /**
     * Sets the default name of the API package.
     */
    public void setAPIPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the API package name is shared by all instances.
        aPIPackageName = value;
    }

    /**
     * Sets the default name of the implementation package.
     */
    public void setImplPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the implementation package name is shared by all instances.
        implPackageName = value;
    }

    /**
     * Sets the default name of the UI package.
     */
    public void setUIPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the UI package name is shared by all instances.
        uIPackageName = value;
    }

    /**
     * Sets the default name of the event package.
     */
    public void setEventPackageName (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, so the event package name is shared by all instances.
        eventPackageName = value;
    }

    /**
     * Sets the name of the preferred size of a component.
     */
    public void setPreferredSize (String value)
        throws osid.util.codegen.CodeGeneratorException {
        preferredSize = value;
    }

    /**
     * Sets the name of the class's scrollable list.
     */
    public void setScrollableList (String value)
        throws osid.util.codegen.CodeGeneratorException {
        scrollableList = value;
    }

    /**
     * Sets the automatic use of a grid bag layout.
     */
    public void setUsingGridBagLayout (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        usingGridBagLayout = value;
    }

    /**
     * Set the visible flag.
     */
    public void setVisible (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        visible = value;
    }

    /**
     * Sets the metadata under construction by the generator.
     */
    public void setMetaData (String value)
        throws osid.util.codegen.CodeGeneratorException {
        metaData= value;
    }

    /**
     * Set the value for always including a default return statement.
     */
    public void setAlwaysIncludeDefaultReturn (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: it changes the default-return setting for every instance.
        alwaysIncludeDefaultReturn = value;
    }

    /**
     * Set the value for including a default return statement.
     */
    public void setIncludeDefaultReturn (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        includeDefaultReturn = value;
    }

    /**
     * Set the value for always including a try/catch statement.
     */
    public void setAlwaysIncludeTryCatch (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: it changes the try/catch setting for every instance.
        alwaysIncludeTryCatch = value;
    }

    /**
     * Set the value for including a try/catch statement.
     */
    public void setIncludeTryCatch (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        includeTryCatch = value;
    }

    /**
     * Set the value for the always try/catch exception.
     */
    public void setAlwaysTryCatchException (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static, like the other always values: it changes the always try/catch
        // exception for every instance.
        alwaysTryCatchException = value;
    }

    /**
     * Set the value for the try/catch exception.
     */
    public void setTryCatchException (String value)
        throws osid.util.codegen.CodeGeneratorException {
        tryCatchException = value;
    }

    /**
     * Set the value for always including a comment for printing
     * the stack trace upon catching an exception.
     */
    public void setAlwaysPrintStackTrace (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        // This is static: it changes the stack trace setting for every instance.
        alwaysPrintStackTrace = value;
    }

    /**
     * Set the value for including a comment for printing
     * the stack trace upon catching an exception.
     */
    public void setPrintStackTrace (boolean value)
        throws osid.util.codegen.CodeGeneratorException {
        printStackTrace= value;
    }

    /// A value that specifies the scrollable list width.
    public void setScrollableListWidth (String value)
        throws osid.util.codegen.CodeGeneratorException {
        // The width is kept as a string that starts as "150". The value is not parsed or
        // range-checked, and null replaces the default as given.
        scrollableListWidth = value;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Get the authorizing value. Values can be-
     *  true-the class is always wrapped
     *  false-the class is not wrapped
     */
    public boolean isAuthorizing ()
        throws osid.util.codegen.CodeGeneratorException {
        return authorizing;
    }

    /**
     * Get the always authorizing value.
     *  true-the class is always wrapped
     *  false-the class is not wrapped
     */
    public boolean isAlwaysAuthorizing ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field, so every instance returns the same value.
        return alwaysAuthorizing;
    }

    /**
     * Get the authorizing factory name.
     */
    public String getAuthorizingFactory ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field. It is null until some instance sets it.
        return authorizingFactory;
    }

    /**
     * Get the authorizing exception.
     */
    public String getAuthorizingException ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field. It is null until some instance sets it.
        return authorizingException;
    }

    /**
     * Get the localizing value.
     *  true-the class is localized
     *  false-the class is not localized
     */
    public boolean isLocalizing ()
        throws osid.util.codegen.CodeGeneratorException {
        return localizing;
    }

    /**
     * Get the localizable filename used to store all localized 
     * elements.
     */
    public String getLocalizingFilename ()
        throws osid.util.codegen.CodeGeneratorException {
        return this.localizingFilename;
    }

    /**
     * Get the default locale.
     */
    public Locale getDefaultLocale ()
        throws osid.util.codegen.CodeGeneratorException {
        return defaultLocale;
    }

    /**
     * Get the always localizing value.
     * true-the file is always localized
     * false-the file is not specifically localized, but may have 
     *    localized elements
     */
    public boolean isAlwaysLocalizing ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field shared by all instances.
        return alwaysLocalizing;
    }

    /**
     * Get the localizable filename used to store all localized 
     * elements.
     */
    public String getAlwaysLocalizingFilename ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysLocalizingFilename;
    }

    /**
     * Get the default locale used for every file.
     */
    public Locale getAlwaysDefaultLocale ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysDefaultLocale;
    }

    /**
     * Get the file to automatically merge implementation elements with.
     */
    public String getAlwaysMergeFrom ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysMergeFrom;
    }

    /**
     * This returns the per-instance merge source, or null until setMergeFrom runs. It never falls
     * back to getAlwaysMergeFrom.
     */
    public String getMergeFrom ()
        throws osid.util.codegen.CodeGeneratorException {
        return mergeFrom;
    }

    /**
     * This returns the stored text, or null if setMergeNumber has not been called.
     */
    public String getMergeNumber ()
        throws osid.util.codegen.CodeGeneratorException {
        return mergeNumber;
    }

    /** Get the flag that specifies if the class is generated. */
    public boolean isMakingClass ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingClass;
    }

    /** Get the flag that specifies if the Interface is generated. */
    public boolean isMakingInterface ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingInterface;
    }

    /** Get the flag that specifies if the API is generated. */
    public boolean isMakingAPI ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingAPI;
    }

    /** Get the flag that specifies if the implementation is generated. */
    public boolean isMakingImpl ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingImpl;
    }

    /** Get the flag that specifies if the APIs & Implementation
     * are generated together. */
    public boolean isMakingAPIandImpl ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field, so the result does not depend on this instance's makingAPI
        // or makingImpl.
        return makingAPIandImpl;
    }

    /** Get the flag that specifies if the implementation's factory class 
     * is generated. */
    public boolean isMakingFactoryImpl ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingFactoryImpl;
    }

    /** Get the flag that specifies if the event class is generated. */
    public boolean isMakingEvent ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingEvent;
    }

    /** Get the flag that specifies if the event and raiser is generated. */
    public boolean isMakingEventAndRaiser ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingEventAndRaiser;
    }

    /** Get the flag that determines if a button is generated. */
    public boolean isMakingButton ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingButton;
    }

    /** Get the flag that determines if a radio button is generated. */
    public boolean isMakingRadioButton ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingRadioButton;
    }

    /** Get the flag that determines if a radio button group is generated. */
    public boolean isMakingRadioButtonGroup ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingRadioButtonGroup;
    }

    /** Get the flag that determines if a message box is generated. */
    public boolean isMakingMessageBox ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingMessageBox;
    }

    /** Get the flag that determines if a labeled text field is generated. */
    public boolean isMakingLabeledTextField ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingLabeledTextField;
    }

    /** Get the flag that determines if a text area is generated. */
    public boolean isMakingTextArea ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingTextArea;
    }

    /** Get the flag that determines if a table is generated. */
    public boolean isMakingTable ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingTable;
    }

    /** Get the flag that determines if a menu is generated. */
    public boolean isMakingMenu ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingMenu;
    }

    /** Get the flag that determines if a menu bar is generated. */
    public boolean isMakingMenuBar ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingMenuBar;
    }

    /** Get the flag that determines if a menu item is generated. */
    public boolean isMakingMenuItem ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingMenuItem;
    }

    /** Get the flag that determines if a checkbox is generated. */
    public boolean isMakingCheckBox ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingCheckBox;
    }

    /** Get the flag that determines if a scrollable list is generated. */
    public boolean isMakingScrollableList ()
        throws osid.util.codegen.CodeGeneratorException {
        return makingScrollableList;
    }

    /** Get the flag that determines if a constructor should be generated. */
    public boolean isIncludeConstructor ()
        throws osid.util.codegen.CodeGeneratorException {
        return includeConstructor;
    }

    /** Get the arguments to call the constructor with. */
    public String getConstructorArgs ()
        throws osid.util.codegen.CodeGeneratorException {
        return constructorArgs;
    }

    /** Get the flag that determines if a main should be generated. */
    public boolean isIncludeMain ()
        throws osid.util.codegen.CodeGeneratorException {
        return includeMain;
    }

    /** Get the arguments to call the main with. */
    public String getMainArg ()
        throws osid.util.codegen.CodeGeneratorException {
        return mainArg;
    }

    /**
     * Get the border setting of a surrounding panel.
     */
    public String getBorderSetting ()
        throws osid.util.codegen.CodeGeneratorException {
        return borderSetting;
    }

    /**
     * Get the name of the button.
     */
    public String getButtonName ()
        throws osid.util.codegen.CodeGeneratorException {
        return buttonName;
    }

    /**
     * Get the text of the button.
     */
    public String getButtonText ()
        throws osid.util.codegen.CodeGeneratorException {
        return buttonText;
    }

    /**
     * Get the name of the event generated.
     */
    public String getButtonRaises ()
        throws osid.util.codegen.CodeGeneratorException {
        return buttonRaises;
    }

    /**
     * Get the name of the radio button.
     */
    public String getRadioButtonName ()
        throws osid.util.codegen.CodeGeneratorException {
        return radioButtonName;
    }

    /**
     * Get the text of the radio button.
     */
    public String getRadioButtonText ()
        throws osid.util.codegen.CodeGeneratorException {
        return radioButtonText;
    }

    /**
     * Get the name of the event generated from the radio button.
     */
    public String getRadioButtonRaises ()
        throws osid.util.codegen.CodeGeneratorException {
        return radioButtonRaises;
    }

    /**
     * Get the name of the radio button group.
     */
    public String getRadioButtonGroup ()
        throws osid.util.codegen.CodeGeneratorException {
        return radioButtonGroup;
    }

    /**
     * Get the text of the message box.
     */
    public String getMessageBoxText ()
        throws osid.util.codegen.CodeGeneratorException {
        return messageBoxText;
    }

    /**
     * Get the name of the check box.
     */
    public String getCheckBox ()
        throws osid.util.codegen.CodeGeneratorException {
        return checkBox;
    }

    /**
     * Get the name of the class.
     */
    public String getClassName ()
        throws osid.util.codegen.CodeGeneratorException {
        return className;
    }

    /**
     * Get the name of the abstract class.
     */
    public String getAbstractClassName ()
        throws osid.util.codegen.CodeGeneratorException {
        return abstractClassName;
    }

    /**
     * Get the class this class extends.
     */
    public String getExtendsName ()
        throws osid.util.codegen.CodeGeneratorException {
        return extendsName;
    }

    /**
     * Get the default class this class extends.
     */
    public String getAlwaysExtends ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysExtends;
    }

    /**
     * Get the name of the interface.
     */
    public String getInterfaceName ()
        throws osid.util.codegen.CodeGeneratorException {
        return interfaceName;
    }

    /** Get the name of the API interface */
    public String getAPIInterfaceName ()
        throws osid.util.codegen.CodeGeneratorException {
        return aPIInterfaceName;
    }

    /**
     * Get the flag specifying if the methods throw nothing.
     */
    public boolean isThrowsNothing ()
        throws osid.util.codegen.CodeGeneratorException {
        return throwsNothing;
    }

    /**
     * Get the name of the event generated.
     */
    public String getEvent ()
        throws osid.util.codegen.CodeGeneratorException {
        return event;
    }

    /**
     * Get the name of the labeled text field generated.
     */
    public String getLabeledTextField ()
        throws osid.util.codegen.CodeGeneratorException {
        return labeledTextField;
    }

    /**
     * Get the name of the text area generated.
     */
    public String getTextArea ()
        throws osid.util.codegen.CodeGeneratorException {
        return textArea;
    }

    /**
     * Get the name of the table.
     */
    public String getTable ()
        throws osid.util.codegen.CodeGeneratorException {
        return table;
    }

    /**
     * Get the name of the layout.
     */
    public String getLayout ()
        throws osid.util.codegen.CodeGeneratorException {
        return layout;
    }

    /**
     * Get the name of the menu bar generated.
     */
    public String getMenuBar ()
        throws osid.util.codegen.CodeGeneratorException {
        return menuBar;
    }

    /**
     * Get the name of the menu item generated.
     */
    public String getMenuItem ()
        throws osid.util.codegen.CodeGeneratorException {
        return menuItem;
    }

    /**
     * Get the name of the opaque setting.
     */
    public String getOpaqueSetting ()
        throws osid.util.codegen.CodeGeneratorException {
        return opaqueSetting;
    }

    /**
     * Get the name of the package.
     */
    public String getPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        return packageName;
    }

    /** Get the default name of the package. */
    public String getAlwaysPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field. It does not fall back to getPackageName and returns null
        // until set.
        return alwaysPackageName;
    }

    /** Get the default name of the API package. */
    public String getAPIPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        return aPIPackageName;
    }

    /** Get the default name of the implementation package. */
    public String getImplPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        return implPackageName;
    }

    /** Get the default name of the UI package. */
    public String getUIPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        return uIPackageName;
    }

    /** Get the default name of the event package. */
    public String getEventPackageName ()
        throws osid.util.codegen.CodeGeneratorException {
        return eventPackageName;
    }

    /**
     * Get the name of the preferred size.
     */
    public String getPreferredSize ()
        throws osid.util.codegen.CodeGeneratorException {
        return preferredSize;
    }

    /**
     * Get the name of the scrollable list.
     */
    public String getScrollableList ()
        throws osid.util.codegen.CodeGeneratorException {
        return scrollableList;
    }

    /**
     * Get the flag about the automatic use of a grid bag layout.
     */
    public boolean isUsingGridBagLayout ()
        throws osid.util.codegen.CodeGeneratorException {
        return usingGridBagLayout;
    }

    /**
     * Get the visible flag.
     */
    public boolean isVisible ()
        throws osid.util.codegen.CodeGeneratorException {
        return visible;
    }

    /**
     * Get the metadata under construction by the generator.
     */
    public String getMetaData ()
        throws osid.util.codegen.CodeGeneratorException {
        return metaData;
    }

    /**
     * Get the value for always including a default return statement.
     */
    public boolean isAlwaysIncludeDefaultReturn ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysIncludeDefaultReturn;
    }

    /**
     * Get the value for including a default return statement.
     */
    public boolean isIncludeDefaultReturn ()
        throws osid.util.codegen.CodeGeneratorException {
        return includeDefaultReturn;
    }

    /**
     * Get the value for always including a try/catch statement.
     */
    public boolean isAlwaysIncludeTryCatch ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysIncludeTryCatch;
    }

    /** Get if try/catch statements should be generated. */
    public boolean isIncludeTryCatch ()
        throws osid.util.codegen.CodeGeneratorException {
        return includeTryCatch;
    }

    /**
     * Get the value for the always try/catch exception.
     */
    public String getAlwaysTryCatchException ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the static field, so every instance returns the same value, null until set.
        return alwaysTryCatchException;
    }

    /**
     * Get the value for the try/catch exception.
     */
    public String getTryCatchException ()
        throws osid.util.codegen.CodeGeneratorException {
        return tryCatchException;
    }

    /**
     * Get the value for always including a comment for printing
     * the stack trace upon catching an exception.
     */
    public boolean isAlwaysPrintStackTrace ()
        throws osid.util.codegen.CodeGeneratorException {
        return alwaysPrintStackTrace;
    }

    /**
     * Get the value for including a comment for printing
     * the stack trace upon catching an exception.
     */
    public boolean isPrintStackTrace ()
        throws osid.util.codegen.CodeGeneratorException {
        return printStackTrace;
    }

    /**
     * Gets the width of the scrollable list.
     */
    public String getScrollableListWidth ()
        throws osid.util.codegen.CodeGeneratorException {
            // This returns "150" until setScrollableListWidth is called.
            return scrollableListWidth;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Add a method which should throw nothing.
     */
    public void addMethodThrowsNothing (String methodName)
        throws osid.util.codegen.CodeGeneratorException {
        // Duplicates are kept, and a null name is stored as given. getMethodThrowsNothing returns
        // names in the order they were added.
        MethodThrowsNothingVector.addElement(methodName);
    }

    /**
     * Remove a method which should throw nothing.
     */
    public void removeMethodThrowsNothing (String methodName)
        throws osid.util.codegen.CodeGeneratorException {
        // removeElement drops only the first entry equal to methodName. Other copies stay, and a
        // name never added leaves the list unchanged.
        MethodThrowsNothingVector.removeElement(methodName);
    }

    /**
     * Gets a list of all of the methods which should throw nothing.
     */
    public String[] getMethodThrowsNothing ()
        throws osid.util.codegen.CodeGeneratorException {
        // The getter copies into a new array, so callers may change the result without touching
        // the stored list. An empty list gives a zero-length array, never null. Every get method
        // over a list below follows this same pattern.
        String[] result =
            new String[MethodThrowsNothingVector.size()];
        // The array is sized once, but the loop rereads size(). The list must not change while the
        // copy runs, or the count and the array length disagree.
        for (int i=0; i < MethodThrowsNothingVector.size(); i++) {
            // The cast holds because addMethodThrowsNothing is the only way in, and it stores
            // String values only.
            result[i] = (String)MethodThrowsNothingVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Always Comment which should be included at
     * the top of every artifact.
     */
    public void addAlwaysComment (String alwaysComment)
        throws osid.util.codegen.CodeGeneratorException {
        // AlwaysCommentVector is static, so a comment added through any instance appears in every
        // instance's getAlwaysComment. It stays until removed, because nothing here ever clears
        // the list. Duplicates are kept in order of addition.
        AlwaysCommentVector.addElement(alwaysComment);
    }

    /**
     * Remove an Always Comment which should be included at
     * the top of every artifact.
     */
    public void removeAlwaysComment (String alwaysComment)
        throws osid.util.codegen.CodeGeneratorException {
        // This removes only the first equal entry, and it does so from the shared static list, so
        // the comment disappears for every instance. An absent value leaves the list as it was.
        AlwaysCommentVector.removeElement(alwaysComment);
    }

    /**
     * Gets a list of all of the Always Comments for 
     * the top of every artifact.
     */
    public String[] getAlwaysComment ()
        throws osid.util.codegen.CodeGeneratorException {
        // This reads the shared static list into a fresh array. Later adds through any instance do
        // not show in an array already returned, and an empty list yields a zero-length array,
        // never null.
        String[] result =
            new String[AlwaysCommentVector.size()];
        for (int i=0; i < AlwaysCommentVector.size(); i++) {
            result[i] = (String)AlwaysCommentVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Comment which should be included at
     * the top of the class.
     */
    public void addClassComment (String classComment)
        throws osid.util.codegen.CodeGeneratorException {
        // This is kept in ClassCommentVector, a per-instance list separate from CommentVector.
        // Adding here does not affect getComment. Duplicates are kept.
        ClassCommentVector.addElement(classComment);
    }

    /**
     * Remove an Comment which should be included at
     * the top of the class.
     */
    public void removeClassComment (String classComment)
        throws osid.util.codegen.CodeGeneratorException {
        // This removes the first equal entry only. A comment never added leaves the list
        // unchanged.
        ClassCommentVector.removeElement(classComment);
    }

    /**
     * Gets a list of all of the Comments for 
     * the top of the class.
     */
    public String[] getClassComment ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ClassCommentVector.size()];
        for (int i=0; i < ClassCommentVector.size(); i++) {
            result[i] = (String)ClassCommentVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Comment which should be included at
     * the top of a class.
     */
    public void addComment (String comment)
        throws osid.util.codegen.CodeGeneratorException {
        // CommentVector is per instance and separate from ClassCommentVector and the static
        // AlwaysCommentVector. Entries come back in the order added.
        CommentVector.addElement(comment);
    }

    /**
     * Remove an Comment which should be included at
     * the top of a class.
     */
    public void removeComment (String comment)
        throws osid.util.codegen.CodeGeneratorException {
        // This removes the first equal entry from this instance's list. Other instances are not
        // affected.
        CommentVector.removeElement(comment);
    }

    /**
     * Gets a list of all of the Comments for 
     * the top of a class.
     */
    public String[] getComment ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[CommentVector.size()];
        for (int i=0; i < CommentVector.size(); i++) {
            result[i] = (String)CommentVector.elementAt(i);
        }
        // The copy is a snapshot, so later addComment or removeComment calls do not alter an array
        // already returned.
        return result;
    }

    /**
     * Add an Comment to a copyright which should be included at
     * the top of a class.
     */
    public void addCopyright (String copyright)
        throws osid.util.codegen.CodeGeneratorException {
        CopyrightVector.addElement(copyright);
    }

    /**
     * Remove a Comment to a copyright which should be included at
     * the top of a class.
     */
    public void removeCopyright (String copyright)
        throws osid.util.codegen.CodeGeneratorException {
        CopyrightVector.removeElement(copyright);
    }

    /**
     * Gets the copyright lines to add to the top of a class.
     */
    public String[] getCopyright ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[CopyrightVector.size()];
        for (int i=0; i < CopyrightVector.size(); i++) {
            result[i] = (String)CopyrightVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a Comment which should be included at
     * the end of a class.
     */
    public void addCloseComment (String closeComment)
        throws osid.util.codegen.CodeGeneratorException {
        CloseCommentVector.addElement(closeComment);
    }

    /**
     * Remove a Comment which should be included at
     * the end of a class.
     */
    public void removeCloseComment (String closeComment)
        throws osid.util.codegen.CodeGeneratorException {
        CloseCommentVector.removeElement(closeComment);
    }

    /**
     * Gets a list of all of the Comments for 
     * the end of a class.
     */
    public String[] getCloseComment ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[CloseCommentVector.size()];
        for (int i=0; i < CloseCommentVector.size(); i++) {
            result[i] = (String)CloseCommentVector.elementAt(i);
        }
        // This is a snapshot of the shared close-comment list, with a zero-length array when it is
        // empty.
        return result;
    }

    /**
     * Add an Interface which this interface extends.
     */
    public void addExtendsInterface (String extendsInterface)
        throws osid.util.codegen.CodeGeneratorException {
        // Interface names are stored as given, with duplicates kept. The list is per instance and
        // independent of ImplementsInterfaceVector.
        ExtendsInterfaceVector.addElement(extendsInterface);
    }

    /**
     * Remove an Interface which this interface extends.
     */
    public void removeExtendsInterface (String extendsInterface)
        throws osid.util.codegen.CodeGeneratorException {
        ExtendsInterfaceVector.removeElement(extendsInterface);
    }

    /**
     * Gets a list of all of the Interfaces which may be extended.
     */
    public String[] getExtendsInterface ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ExtendsInterfaceVector.size()];
        for (int i=0; i < ExtendsInterfaceVector.size(); i++) {
            result[i] = (String)ExtendsInterfaceVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Interface which this class implements.
     */
    public void addImplementsInterface (String implementsInterface)
        throws osid.util.codegen.CodeGeneratorException {
        // This is a per-instance list. Nothing checks that a name is not also in
        // ExtendsInterfaceVector, or that it is not already present.
        ImplementsInterfaceVector.addElement(implementsInterface);
    }

    /**
     * Remove an Interface which this class implements.
     */
    public void removeImplementsInterface (String implementsInterface)
        throws osid.util.codegen.CodeGeneratorException {
        ImplementsInterfaceVector.removeElement(implementsInterface);
    }

    /**
     * Gets a list of all of the Interfaces which this class
     * implements.
     */
    public String[] getImplementsInterface ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ImplementsInterfaceVector.size()];
        for (int i=0; i < ImplementsInterfaceVector.size(); i++) {
            result[i] = (String)ImplementsInterfaceVector.elementAt(i);
        }
        return result;
    }
    /**
     * Add an Exception which this method will throw.
     */
    public void addThrowsException (String throwsException)
        throws osid.util.codegen.CodeGeneratorException {
        // ThrowsExceptionVector belongs to this instance only. getThrowsException does not include
        // the static AlwaysThrowsExceptionVector entries.
        ThrowsExceptionVector.addElement(throwsException);
    }

    /**
     * Remove an Exception which this method will throw.
     */
    public void removeThrowsException (String throwsException)
        throws osid.util.codegen.CodeGeneratorException {
        ThrowsExceptionVector.removeElement(throwsException);
    }

    /**
     * Gets a list of all of the Exceptions which this method
     * will throw.
     */
    public String[] getThrowsException ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ThrowsExceptionVector.size()];
        for (int i=0; i < ThrowsExceptionVector.size(); i++) {
            result[i] = (String)ThrowsExceptionVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Exception which this method will always throw.
     */
    public void addAlwaysThrowsException (String alwaysThrowsException)
        throws osid.util.codegen.CodeGeneratorException {
        // AlwaysThrowsExceptionVector is static and shared by every instance. It is stored apart
        // from the per-instance ThrowsExceptionVector, and neither getter merges the two lists.
        AlwaysThrowsExceptionVector.addElement(alwaysThrowsException);
    }

    /**
     * Remove an Exception which this method will always throw.
     */
    public void removeAlwaysThrowsException (String alwaysThrowsException)
        throws osid.util.codegen.CodeGeneratorException {
        // This removes the first equal exception name from the shared list, which changes what
        // getAlwaysThrowsException returns on every instance.
        AlwaysThrowsExceptionVector.removeElement(alwaysThrowsException);
    }

    /**
     * Gets a list of all of the Exceptions which this method
     * will always throw.
     */
    public String[] getAlwaysThrowsException ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[AlwaysThrowsExceptionVector.size()];
        for (int i=0; i < AlwaysThrowsExceptionVector.size(); i++) {
            result[i] = (String)AlwaysThrowsExceptionVector.elementAt(i);
        }
        // This is a snapshot of the shared list taken at the time of the call.
        return result;
    }

    /**
     * Add an Other Method in the same class that may be included.
     */
    public void addContains (String contains)
        throws osid.util.codegen.CodeGeneratorException {
        // Nothing here checks a name against the excludes lists, so the same name can sit in both
        // ContainsVector and an excludes list.
        ContainsVector.addElement(contains);
    }

    /**
     * Remove an Other Method in the same class that may be included.
     */
    public void removeContains (String contains)
        throws osid.util.codegen.CodeGeneratorException {
        ContainsVector.removeElement(contains);
    }

    /**
     * Gets a list of all of the Other Methods in the same class
     * that may be included.
     */
    public String[] getContains ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ContainsVector.size()];
        for (int i=0; i < ContainsVector.size(); i++) {
            result[i] = (String)ContainsVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Other External Method in a different class that will be excluded.
     */
    public void addExcludesExternal (String excludesExternal)
        throws osid.util.codegen.CodeGeneratorException {
        // ExcludesExternalVector and ExcludesInternalVector are separate per-instance lists.
        // Adding to one never touches the other.
        ExcludesExternalVector.addElement(excludesExternal);
    }

    /**
     * Remove an Other External Method in a different class that will be excluded.
     */
    public void removeExcludesExternal (String excludesExternal)
        throws osid.util.codegen.CodeGeneratorException {
        ExcludesExternalVector.removeElement(excludesExternal);
    }

    /**
     * Gets a list of all of the External Methods that will be excluded.
     */
    public String[] getExcludesExternal ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ExcludesExternalVector.size()];
        for (int i=0; i < ExcludesExternalVector.size(); i++) {
            result[i] = (String)ExcludesExternalVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an Other Internal Method in the same class that will be excluded.
     */
    public void addExcludesInternal (String excludesInternal)
        throws osid.util.codegen.CodeGeneratorException {
        // This is a per-instance list separate from the external excludes. Duplicates are kept.
        ExcludesInternalVector.addElement(excludesInternal);
    }

    /**
     * Remove an Other Internal Method in the same class that will be excluded.
     */
    public void removeExcludesInternal (String excludesInternal)
        throws osid.util.codegen.CodeGeneratorException {
        ExcludesInternalVector.removeElement(excludesInternal);
    }

    /**
     * Gets a list of all of the Internal Methods that will be excluded.
     */
    public String[] getExcludesInternal ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ExcludesInternalVector.size()];
        for (int i=0; i < ExcludesInternalVector.size(); i++) {
            result[i] = (String)ExcludesInternalVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a Listener if an Event is generated.
     */
    public void addListener (String listener)
        throws osid.util.codegen.CodeGeneratorException {
        // Listeners are stored whether or not makingEvent or makingEventAndRaiser is set. Nothing
        // here ties this list to those flags.
        ListenerVector.addElement(listener);
    }

    /**
     * Remove a Listener if an Event is generated.
     */
    public void removeListener (String listener)
        throws osid.util.codegen.CodeGeneratorException {
        ListenerVector.removeElement(listener);
    }

    /**
     * Gets a list of all of the Listeners.
     */
    public String[] getListener ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ListenerVector.size()];
        for (int i=0; i < ListenerVector.size(); i++) {
            result[i] = (String)ListenerVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a Raiser if an Event is generated.
     */
    public void addRaiser (String raiser)
        throws osid.util.codegen.CodeGeneratorException {
        // This is stored independently of the event flags and of ListenerVector. Order of addition
        // is kept.
        RaiserVector.addElement(raiser);
    }

    /**
     * Remove a Raiser if an Event is generated.
     */
    public void removeRaiser (String raiser)
        throws osid.util.codegen.CodeGeneratorException {
        RaiserVector.removeElement(raiser);
    }

    /**
     * Gets a list of all of the Raisers.
     */
    public String[] getRaiser ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[RaiserVector.size()];
        for (int i=0; i < RaiserVector.size(); i++) {
            result[i] = (String)RaiserVector.elementAt(i);
        }
        return result;
    }


    /**
     * Add a Declaration which may be raised.
     */
    public void addDeclaration (String declaration)
        throws osid.util.codegen.CodeGeneratorException {
        // Each declaration string is stored as given, with duplicates kept, in order of addition.
        DeclarationVector.addElement(declaration);
    }

    /**
     * Remove a Declaration which may be raised.
     */
    public void removeDeclaration (String declaration)
        throws osid.util.codegen.CodeGeneratorException {
        DeclarationVector.removeElement(declaration);
    }

    /**
     * Gets a list of all of the Declarations.
     */
    public String[] getDeclaration ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[DeclarationVector.size()];
        for (int i=0; i < DeclarationVector.size(); i++) {
            result[i] = (String)DeclarationVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a Property which may be generated.
     */
    public void addProperty (String property)
        throws osid.util.codegen.CodeGeneratorException {
        PropertyVector.addElement(property);
    }

    /**
     * Remove a Property which may be generated.
     */
    public void removeProperty (String property)
        throws osid.util.codegen.CodeGeneratorException {
        PropertyVector.removeElement(property);
    }

    /**
     * Gets a list of all of the Properties.
     */
    public String[] getProperty ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[PropertyVector.size()];
        for (int i=0; i < PropertyVector.size(); i++) {
            result[i] = (String)PropertyVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a Constructor Line which may be generated.
     */
    public void addConstructorLine (String constructorLine)
        throws osid.util.codegen.CodeGeneratorException {
        // Constructor lines are kept in order of addition, so getConstructorLine returns them in
        // the sequence they were added. includeConstructor is not checked here.
        ConstructorLineVector.addElement(constructorLine);
    }

    /**
     * Remove a Constructor Line which may be generated.
     */
    public void removeConstructorLine (String constructorLine)
        throws osid.util.codegen.CodeGeneratorException {
        ConstructorLineVector.removeElement(constructorLine);
    }

    /**
     * Gets a list of all of the Constructor Lines.
     */
    public String[] getConstructorLine ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ConstructorLineVector.size()];
        for (int i=0; i < ConstructorLineVector.size(); i++) {
            result[i] = (String)ConstructorLineVector.elementAt(i);
        }
        // An empty list returns a zero-length array, never null, so callers can loop without a
        // null check.
        return result;
    }

    /**
     * Add a method that may be generated.
     */
    public void addMethod (String method)
        throws osid.util.codegen.CodeGeneratorException {
        // Method definitions are stored as given. Duplicates are kept, and the list is separate
        // from the Get, Set, Update, List, Vector and Hierarchy lists.
        MethodVector.addElement(method);
    }

    /**
     * Remove a method that may be generated.
     */
    public void removeMethod (String method)
        throws osid.util.codegen.CodeGeneratorException {
        MethodVector.removeElement(method);
    }

    /**
     * Gets a list of all of the method definitions.
     */
    public String[] getMethod ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[MethodVector.size()];
        for (int i=0; i < MethodVector.size(); i++) {
            result[i] = (String)MethodVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious get method that may be generated.
     */
    public void addGet (String get)
        throws osid.util.codegen.CodeGeneratorException {
        // GetVector is its own per-instance list, separate from MethodVector.
        GetVector.addElement(get);
    }

    /**
     * Remove an non-obvious get method that may be generated.
     */
    public void removeGet (String get)
        throws osid.util.codegen.CodeGeneratorException {
        GetVector.removeElement(get);
    }

    /**
     * Gets a list of all of the get method definitions.
     */
    public String[] getGet ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[GetVector.size()];
        for (int i=0; i < GetVector.size(); i++) {
            result[i] = (String)GetVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious set method that may be generated.
     */
    public void addSet (String set)
        throws osid.util.codegen.CodeGeneratorException {
        // SetVector is its own per-instance list, separate from MethodVector.
        SetVector.addElement(set);
    }

    /**
     * Remove an non-obvious set method that may be generated.
     */
    public void removeSet (String set)
        throws osid.util.codegen.CodeGeneratorException {
        SetVector.removeElement(set);
    }

    /**
     * Gets a list of all of the set method definitions.
     */
    public String[] getSet ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[SetVector.size()];
        for (int i=0; i < SetVector.size(); i++) {
            result[i] = (String)SetVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious update method that may be generated.
     */
    public void addUpdate (String update)
        throws osid.util.codegen.CodeGeneratorException {
        // UpdateVector is its own per-instance list, separate from MethodVector.
        UpdateVector.addElement(update);
    }

    /**
     * Remove an non-obvious update method that may be generated.
     */
    public void removeUpdate (String update)
        throws osid.util.codegen.CodeGeneratorException {
        UpdateVector.removeElement(update);
    }

    /**
     * Gets a list of all of the update method definitions.
     */
    public String[] getUpdate ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[UpdateVector.size()];
        for (int i=0; i < UpdateVector.size(); i++) {
            result[i] = (String)UpdateVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious list method that may be generated.
     */
    public void addList (String list)
        throws osid.util.codegen.CodeGeneratorException {
        // ListVector is its own per-instance list, separate from MethodVector.
        ListVector.addElement(list);
    }

    /**
     * Remove an non-obvious list method that may be generated.
     */
    public void removeList (String list)
        throws osid.util.codegen.CodeGeneratorException {
        ListVector.removeElement(list);
    }

    /**
     * Gets a list of all of the list method definitions.
     */
    public String[] getList ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[ListVector.size()];
        for (int i=0; i < ListVector.size(); i++) {
            result[i] = (String)ListVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious vector method that may be generated.
     */
    public void addVector (String vector)
        throws osid.util.codegen.CodeGeneratorException {
        // VectorVector is its own per-instance list, separate from MethodVector.
        VectorVector.addElement(vector);
    }

    /**
     * Remove an non-obvious vector method that may be generated.
     */
    public void removeVector (String vector)
        throws osid.util.codegen.CodeGeneratorException {
        VectorVector.removeElement(vector);
    }

    /**
     * Gets a list of all of the vector method definitions.
     */
    public String[] getVector ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[VectorVector.size()];
        for (int i=0; i < VectorVector.size(); i++) {
            result[i] = (String)VectorVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an non-obvious hierarchy method that may be generated.
     */
    public void addHierarchy (String hierarchy)
        throws osid.util.codegen.CodeGeneratorException {
        // HierarchyVector is its own per-instance list, separate from MethodVector.
        HierarchyVector.addElement(hierarchy);
    }

    /**
     * Remove an non-obvious hierarchy method that may be generated.
     */
    public void removeHierarchy (String hierarchy)
        throws osid.util.codegen.CodeGeneratorException {
        HierarchyVector.removeElement(hierarchy);
    }

    /**
     * Gets a list of all of the hierarchy method definitions.
     */
    public String[] getHierarchy ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[HierarchyVector.size()];
        for (int i=0; i < HierarchyVector.size(); i++) {
            result[i] = (String)HierarchyVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an addNotify line which may be generated.
     */
    public void addAddNotifyLine (String addNotifyLine)
        throws osid.util.codegen.CodeGeneratorException {
        // Lines are kept in order of addition. Removing one drops only its first equal copy.
        AddNotifyLineVector.addElement(addNotifyLine);
    }

    /**
     * Remove an addNotify line which may be generated.
     */
    public void removeAddNotifyLine (String addNotifyLine)
        throws osid.util.codegen.CodeGeneratorException {
        AddNotifyLineVector.removeElement(addNotifyLine);
    }

    /**
     * Gets a list of all of the AddNotifyLines.
     */
    public String[] getAddNotifyLine ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[AddNotifyLineVector.size()];
        for (int i=0; i < AddNotifyLineVector.size(); i++) {
            result[i] = (String)AddNotifyLineVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add an add line which may be generated.
     */
    public void addAdd (String add)
        throws osid.util.codegen.CodeGeneratorException {
        // AddVector keeps lines in the order given, and duplicates are allowed.
        AddVector.addElement(add);
    }

    /**
     * Remove an add line which may be generated.
     */
    public void removeAdd (String add)
        throws osid.util.codegen.CodeGeneratorException {
        AddVector.removeElement(add);
    }

    /**
     * Gets a list of all of the add lines.
     */
    public String[] getAdd ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[AddVector.size()];
        for (int i=0; i < AddVector.size(); i++) {
            result[i] = (String)AddVector.elementAt(i);
        }
        return result;
    }

    /**
     * Add a menu line which may be generated.
     */
    public void addMenu (String menu)
        throws osid.util.codegen.CodeGeneratorException {
        // MenuVector is per instance. None of the menu flags or names is consulted when adding.
        MenuVector.addElement(menu);
    }

    /**
     * Remove a menu line which may be generated.
     */
    public void removeMenu (String menu)
        throws osid.util.codegen.CodeGeneratorException {
        MenuVector.removeElement(menu);
    }

    /**
     * Gets a list of all of the menu lines.
     */
    public String[] getMenu ()
        throws osid.util.codegen.CodeGeneratorException {
        String[] result =
            new String[MenuVector.size()];
        for (int i=0; i < MenuVector.size(); i++) {
            result[i] = (String)MenuVector.elementAt(i);
        }
        return result;
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Set the class name for the generator, if different.
     * This name is used exclusively for the class, and always 
     * assumes a class, not an interface.
     */
    public void setClassName (String className)
        throws osid.util.codegen.CodeGeneratorException {
        // Naming the class also switches the mode. makingClass is forced on and makingInterface
        // off, so whichever of setClassName, setAbstractClassName, setInterfaceName or
        // setAPIInterfaceName runs last decides the mode. A later setMakingClass or
        // setMakingInterface call can still change either flag.
        this.className = className;
        this.makingClass = true;
        this.makingInterface = false;
    }

    /**
     * Set the class name for the generator, if abstracted.
     * This name is used exclusively for the abstract class, and always 
     * assumes a class, not an interface.
     */
    public void setAbstractClassName (String abstractClassName)
        throws osid.util.codegen.CodeGeneratorException {
        // This shares the mode switch with setClassName but leaves className as it was. Both names
        // can be held at once while the mode stays class.
        this.abstractClassName = abstractClassName;
        this.makingClass = true;
        this.makingInterface = false;
    }

    /**
     * Set the interface name for the generator.
     * This name is used exclusively for the interface, and always 
     * assumes an Interface, not a class.
     */
    public void setInterfaceName (String interfaceName)
        throws osid.util.codegen.CodeGeneratorException {
        // This is the reverse switch: makingInterface on, makingClass off. A className set earlier
        // is kept, but the mode no longer says class. Calling setClassName or setAbstractClassName
        // afterwards flips it back without clearing interfaceName.
        this.interfaceName = interfaceName;
        this.makingInterface = true;
        this.makingClass = false;
    }

    /**
     * Set the API interface name for the generator.
     * This name is used exclusively for the interface, and always 
     * assumes an Interface, not a class.
     */
    public void setAPIInterfaceName (String aPIInterfaceName)
        throws osid.util.codegen.CodeGeneratorException {
        // This is the same mode switch as setInterfaceName, but interfaceName itself is untouched.
        // The plain and API interface names are held independently, and either setter alone turns
        // the interface mode on.
        this.aPIInterfaceName = aPIInterfaceName;
        this.makingInterface = true;
        this.makingClass = false;
    }

}
