/*
 * Turns an array of code-generation settings into generated Java source files, each with a
 * directory, a file name and its lines of content. For each setting, emit first builds the
 * supporting files that setting needs (exception classes, selection or change events with their
 * raiser interfaces, and Enable/Disable raising events), by filling fresh Settings objects and
 * passing them through generate, then builds the setting's own file. generate fills the shared
 * codeVector by running a fixed sequence of block emitters, then records localized texts in two
 * dictionaries: a US one holding the text as given and a "reversi" one holding the text reversed.
 * The verbose flag, delimiter and directory are handed to every block emitter, so they should be
 * set before emit is called.
 */
package osid.util.codegen.impl;

import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import osid.OsidException;
import osid.OsidLoader;
import osid.OsidManager;
import osid.dictionary.Dictionary;
import osid.dictionary.DictionaryException;
import osid.dictionary.DictionaryManager;
import osid.util.codegen.CodeGeneratorException;

public class Emitter 
	implements osid.util.codegen.Emitter {

	/**
	 * Lines of the file currently being built. Each generate call replaces it, so generate must
	 * not be re-entered while a file is still being built.
	 */
	private Vector codeVector = null;
	/**
	 * Files collected during one emit call, from both the helpers and the main generate. It is
	 * only created in emit, so the private generators need emit to have run first.
	 */
	private Vector emittedCodeVector = null;

	private DictionaryManager dictionaryManager = null;
	private Dictionary dictionary = null;
	/**
	 * Parallel dictionary under reversiLocale, keyed like the US dictionary, whose values are the
	 * US texts reversed so untranslated strings stand out.
	 */
	private Dictionary reversiDictionary = null;
	private Locale reversiLocale = new Locale ( "reversi", "US" );
	
	private osid.util.codegen.CodeGeneratorManager codeGeneratorManager = null;
	/**
	 * Unqualified exception names already generated. It is never cleared, so on one Emitter a name
	 * produces its class only once, even across several emit calls.
	 */
	private Vector generatedExceptionsVector = new Vector ();

	public void setVerbose( boolean verbose ) throws CodeGeneratorException {
		this.verbose = verbose;
	}
	
	private boolean verbose = true;

	public void setDelimiter( String delimiter ) throws CodeGeneratorException {
		this.delimiter = delimiter;
	}
	
	private String delimiter = null;

	public void setDirectory( String directory ) throws CodeGeneratorException {
		this.directory = directory;
	}
	
	private String directory = null;

	public boolean isVerbose() throws CodeGeneratorException {
		return this.verbose;
	}

	public String getDelimiter() throws CodeGeneratorException {
		return this.delimiter;
	}

	public String getDirectory() throws CodeGeneratorException {
		return this.directory;
	}

	/**
	 * constructor
	 */

	public Emitter( osid.util.codegen.CodeGeneratorManager codeGeneratorManager )
		throws CodeGeneratorException {
			
		this.codeGeneratorManager = codeGeneratorManager;

		try {
			// The dictionary manager is loaded for the same owner as the code generator manager.
			// Any loading failure is rethrown as a CodeGeneratorException that keeps only the
			// message.
			this.dictionaryManager = (DictionaryManager)OsidLoader.getManager ( "osid.dictionary.DictionaryManager", "osid.dictionary.impl", ((OsidManager)codeGeneratorManager).getOwner() );   
		} catch( OsidException ex ) {
		  throw new CodeGeneratorException ( ex.getMessage() );
		}

		try {
			// The dictionary is looked up first and created only if the lookup throws. Both
			// locales share the name mit.dictionary and are told apart only by their locale.
			this.dictionary = this.dictionaryManager.getDictionary( "mit.dictionary", Locale.US );
		} catch( DictionaryException dex ) {
			try {
				this.dictionary = this.dictionaryManager.createDictionary( "mit.dictionary", " ", Locale.US );
			} catch( DictionaryException createEx ) {
				throw new CodeGeneratorException ( createEx.getMessage() );
			}
		}

		try {
			this.reversiDictionary = this.dictionaryManager.getDictionary( "mit.dictionary", this.reversiLocale );
		} catch( DictionaryException dex ) {
			try {
				this.reversiDictionary = this.dictionaryManager.createDictionary( "mit.dictionary", " ", this.reversiLocale );
			} catch( DictionaryException createEx ) {
				throw new CodeGeneratorException ( createEx.getMessage() );
			}
		}
	}

	/**
	 * Returns the files in the order they were produced: for each setting, its supporting files
	 * come first, then the setting's own file. A setting that names neither a class nor an
	 * interface adds nothing to the result.
	 */
	public osid.util.codegen.EmittedCode[] emit( osid.util.codegen.Settings[] settings )
		throws CodeGeneratorException {

		this.emittedCodeVector = new Vector ();

		for( int i = 0; i < settings.length; i++ ) {

			if( this.verbose ) System.out.println ( "emitting code for setting " + i );

			// Exceptions are checked for every setting, whatever else it makes. Their classes go
			// into the result before the file that throws them.
			this.generateAnyExceptionFiles( settings[ i ] );

			if( settings[ i ].isMakingScrollableList() ) {
				this.generateAnyScrollableListFiles( settings[ i ] );
			}

			if( settings[ i ].isMakingLabeledTextField() ) {
				this.generateAnyLabeledTextFieldFiles( settings[ i ] );
			}

			if( settings[ i ].isMakingCheckBox() ) {
				this.generateAnyCheckBoxFiles( settings[ i ] );
			}

			if( settings[ i ].isMakingTable() ) {
				this.generateAnyTableFiles( settings[ i ] );
			}

			if( settings[ i ].isMakingEventAndRaiser() ) {
				this.generateRaiserForEvent( settings[ i ] );
			}

			// the Enable and Disable raising events that the setEnabled handlers of buttons and
			// menu items listen to
			if( settings[ i ].isMakingButton() || settings[ i ].isMakingMenuItem() ) {
				this.generateAnyRaiserEventFiles( settings[ i ] );
			}

			// The helpers above run before this call, and each of them finishes its own generate
			// calls first. That keeps codeVector from being swapped out while this file is being
			// built.
			osid.util.codegen.EmittedCode emittedCode = this.generate( settings[ i ] );

			if( null != emittedCode ) {
				this.emittedCodeVector.addElement( emittedCode );
			}
		}
		
		// The manager supplies an array of exactly the collected size, which is then filled in
		// collection order.
		osid.util.codegen.EmittedCode[] emittedCode = this.codeGeneratorManager.createEmittedCode( this.emittedCodeVector.size() );
		
		for( int i = 0; i < emittedCodeVector.size(); i++ ) {

			emittedCode[ i ] = (osid.util.codegen.EmittedCode)this.emittedCodeVector.elementAt( i );
		}
		
		return emittedCode;
		
	}

	/**
	 * Builds one file from one Settings, or returns null when no class or interface name applies.
	 * When isMakingClass is set, the class name is used and the abstract class name is the
	 * fallback. Otherwise the interface name is used.
	 */
	private osid.util.codegen.EmittedCode generate( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		this.codeVector = new Vector ();
		
		// The directory is used as a plain string prefix, so it should end with a separator. For
		// example, directory out/ with the package name a.b.ui gives out/a/b/ui/.
		String path = this.getDirectory();

		// Each file goes to the folder of the package it declares.
		String packageName = StringUtil.trim( settings.getPackageName(), ";" );
		if( null != packageName ) {
			path += packageName.replace ( '.','/' ) + "/";
		}

		String classname = null;
		String interfacename = null;
		
		if( settings.isMakingClass() ) {
			
			if( settings.getClassName() != null ) {
				classname = settings.getClassName();
			} else if( settings.getAbstractClassName() != null ) {
				classname = settings.getAbstractClassName();
			}
		}	else {
			interfacename = settings.getInterfaceName();
		}

		if( null == classname && null == interfacename ) return null;

		osid.util.codegen.EmittedCode emittedCode = codeGeneratorManager.createEmittedCode();
		
		emittedCode.setDirectory( path );

		if( null != classname ) {

			// The declaration block is emitted first so it starts the file. A class takes
			// precedence over an interface.
			this.emitBlock( new ClassDeclarationEmitter (), settings );

			emittedCode.setName( classname + ".java" );

		} else if( null != interfacename ) {

			this.emitBlock( new InterfaceDeclarationEmitter (), settings );

			emittedCode.setName( interfacename + ".java" );
			
		} 

    // Each block appends its lines in call order, so the order of these calls is the order of the
    // sections in the output file. Moving a call moves its section.
    this.emitBlock( new GlobalDeclarationsEmitter (), settings );
    this.emitBlock( new ConstructorEmitter (), settings );
    this.emitBlock( new AddNotifyMethodEmitter ( codeGeneratorManager ), settings );
    this.emitBlock( new EventRaisedMethodEmitter (), settings );
    this.emitBlock( new HandleEventMethodsEmitter (), settings );
    this.emitBlock( new SetGetMethodsEmitter (), settings );
    this.emitBlock( new ListsEmitter (), settings );
	  this.emitBlock( new TablesEmitter (), settings );		
    this.emitBlock( new VectorsEmitter (), settings );		
    this.emitBlock( new HierarchiesEmitter (), settings );		
    this.emitBlock( new LocalizeMethodEmitter (), settings );		
    this.emitBlock( new EventConstructorEmitter (), settings );		
    this.emitBlock( new MethodEmitter (), settings );		
    this.emitBlock( new MenuBarActionPerformedEmitter (), settings );
    this.emitBlock( new ScrollableListMethodsEmitter (), settings );		
    this.emitBlock( new MainMethodEmitter (), settings );		
    this.emitBlock( new CloseEmitter (), settings );		

		// Localization runs after all blocks have been emitted and only writes dictionary entries.
		// It never adds lines to codeVector.
		if( settings.isLocalizing() && settings.isMakingButton() ) this.localizeButton( settings );

		if( settings.isLocalizing() && settings.isMakingCheckBox() ) this.localizeCheckBox( settings );

		if( settings.isLocalizing() && settings.isMakingMenuItem() ) this.localizeMenuItem( settings );

		if( settings.isLocalizing() && settings.isMakingMenuBar() ) this.localizeMenuBar( settings );

		if( settings.isLocalizing() ) this.localizeTitledBorder( settings );

		String[] content = new String[ this.codeVector.size() ];

		for( int i = 0; i < this.codeVector.size(); i++ ) {
			content[ i ] = (String)this.codeVector.elementAt( i );
		}

		emittedCode.setContent( content );

		return emittedCode;

	}
	
	/**
	 * Passes the Emitter's verbose flag, delimiter and directory to a fresh block emitter, then
	 * appends every line it returns to codeVector in order.
	 */
	private void emitBlock( osid.util.codegen.BlockEmitter be, osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		be.setVerbose( this.verbose );
    be.setDelimiter( this.delimiter );
    be.setDirectory( this.directory );

		String[] result = be.emit( settings );

		for( int i = 0; i < result.length; i++ ) {
			this.codeVector.addElement ( result[ i ] );
		}

	}

	/**
	 * Stores two keys under the button name, or under the button text when that is set:
	 * <name>ButtonText and <name>ButtonMnemonic. An empty name makes substring(0, 1) throw
	 * StringIndexOutOfBoundsException.
	 */
	private void localizeButton( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		String buttonName = settings.getButtonName();

		if( settings.isLocalizing() && buttonName != null ) {
			
			try { 

				if( settings.getLocalizingFilename() != null ) {
					// The display name is updated from the localizing filename before entries are
					// added. The same step appears in each localize method.
					this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
				}

				if( settings.getButtonText() != null ) {
					buttonName = settings.getButtonText();
				}

				String text = buttonName + "ButtonText";
				String mnemonic = buttonName + "ButtonMnemonic";

				this.dictionary.addEntry ( text, buttonName );
				this.reversiDictionary.addEntry( text, StringUtil.reverse ( buttonName) );
				// Each mnemonic is the first character of its text. For "Save": US mnemonic "S",
				// reversed text "evaS", reversed mnemonic "e" (the last character of the name).
				this.dictionary.addEntry ( mnemonic, buttonName.substring ( 0, 1 ) );
				// The reversi mnemonic is the last character, which is the first character of the
				// reversed text. For "Save", the reversed text is "evaS" and the reversi mnemonic
				// is "e".
				this.reversiDictionary.addEntry ( mnemonic, buttonName.substring ( buttonName.length() - 1 ) );

			} catch( DictionaryException dex ) {
				throw new CodeGeneratorException ( dex.getMessage() );
			}

		}

	}

	/**
	 * Adds <checkBox>Text to both dictionaries, with the check box name as the US value and its
	 * reverse as the reversi value. No mnemonic is stored.
	 */
	private void localizeCheckBox( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		String checkBox = settings.getCheckBox();

		if( settings.isLocalizing() ) {
			
			try { 

				if( settings.getLocalizingFilename() != null ) {
					this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
				}

				String text = checkBox + "Text";

				this.dictionary.addEntry ( text, checkBox );
				this.reversiDictionary.addEntry( text, StringUtil.reverse ( checkBox) );

			} catch( DictionaryException dex ) {
				throw new CodeGeneratorException ( dex.getMessage() );
			}
		}
	}

	/**
	 * Splits the menu item, after its package prefix is trimmed, on the delimiter. Tokens that are
	 * empty or a single space are skipped and not counted. The first counted token is the text,
	 * the second the mnemonic, and a third, if present, replaces the text. With delimiter "," the
	 * item "Open,O" gives text Open and mnemonic O.
	 */
	private void localizeMenuItem( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		String menuItem;
		
		if( settings.isLocalizing() && ( menuItem = settings.getMenuItem() ) != null ) {
			
			try { 

				if( settings.getLocalizingFilename() != null ) {
					this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
				}

				menuItem = StringUtil.trimPackagePrefix ( menuItem );

				StringTokenizer st = new StringTokenizer ( menuItem, this.delimiter );
				
				int tokenCount = 0;
				String text = null;
				String mnemonic = null;

			  while( st.hasMoreTokens() ) {

					String nextToken = st.nextToken();
					
					if( nextToken != null && nextToken.length() != 0 && ! nextToken.equals( " " ) ) {
						
						if( tokenCount == 0 ) {
							text = nextToken;
						} else if ( tokenCount == 1 ) {
							mnemonic = nextToken;
						} else if ( tokenCount == 2 ) {
							text = nextToken;
						} 

						tokenCount++;

					}

				}

				if( text != null ) {
					// The key is built from the whole trimmed item string, delimiters included.
					// "Open,O" gives the key Open,OMenuItemText.
					String textTag = menuItem + "MenuItemText";
					this.dictionary.addEntry( textTag, text );
					this.reversiDictionary.addEntry( textTag, StringUtil.reverse( text ) );
				}

				if( mnemonic != null ) {
					String mnemonicTag = menuItem + "MenuItemMnemonic";
					this.dictionary.addEntry( mnemonicTag, mnemonic );
					// The mnemonic is stored unreversed in both dictionaries, unlike the text.
					this.reversiDictionary.addEntry( mnemonicTag, mnemonic );
				}

			} catch( DictionaryException dex ) {

				throw new CodeGeneratorException ( dex.getMessage() );

			}
		}
	}

	/**
	 * localize() reads the quoted title of a javax.swing.border.TitledBorder under the class name
	 * plus "TitledBorder"; a scrollable list's default border is titled with the list's name.
	 */
	private void localizeTitledBorder( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		String border = settings.getBorderSetting();

		// Returns without doing anything unless the border setting mentions
		// javax.swing.border.TitledBorder.
		if( border == null || border.indexOf( "javax.swing.border.TitledBorder" ) == -1 ) return;

		int firstQuote = border.indexOf( '"' );
		// The title lies between the first two double quotes. When there is no first quote, this
		// search starts at index 0 and also finds nothing, so the check below returns.
		int lastQuote = border.indexOf( '"', firstQuote + 1 );

		if( firstQuote == -1 || lastQuote == -1 ) return;

		// For the setting new javax.swing.border.TitledBorder( "People" ), the title is People and
		// the reversi value is elpoeP.
		String title = border.substring( firstQuote + 1, lastQuote );

		try {

			if( settings.getLocalizingFilename() != null ) {
				this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
			}

			this.dictionary.addEntry ( settings.getClassName() + "TitledBorder", title );
			this.reversiDictionary.addEntry( settings.getClassName() + "TitledBorder", StringUtil.reverse ( title ) );

		} catch( DictionaryException dex ) {
			throw new CodeGeneratorException ( dex.getMessage() );
		}
	}

	/**
	 * Records one <menu>MenuText entry for each menu in getMenu(). Only the part before the first
	 * delimiter is used, so with delimiter "," the menu "File,F" gives the key FileMenuText, the
	 * US value File and the reversi value eliF.
	 */
	private void localizeMenuBar( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		if( settings.isLocalizing() && settings.isMakingMenuBar() ) {
			
			try { 

				if( settings.getLocalizingFilename() != null ) {
					this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
				}

				String[] menu = settings.getMenu();

				for( int i = 0; i < menu.length; i++ ) {

					String menuName = menu[ i ];

					if( menuName.indexOf( this.delimiter ) != -1 ) {
						menuName = menuName.substring( 0 ,menuName.indexOf( this.delimiter ) );
					}

					this.dictionary.addEntry ( menuName + "MenuText", menuName );
					this.reversiDictionary.addEntry ( menuName + "MenuText", StringUtil.reverse ( menuName) );

				}

			} catch( DictionaryException dex ) {
				throw new CodeGeneratorException ( dex.getMessage() );
			}
		}
	}
	
	/**
	 * Runs the same steps over two lists, the always-thrown exceptions and then the thrown
	 * exceptions, and both lists share the dedup vector. Each new unqualified name becomes a class
	 * that extends osid.shared.OsidException, takes a String message and passes it to super.
	 */
	private void generateAnyExceptionFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		String[] throwsException;

		throwsException = settings.getAlwaysThrowsException();

		if( throwsException.length > 0 ) {

			for( int i = 0; i < throwsException.length; i++ ) {

				String exceptionName = throwsException[ i ];

				// only unqualified names not generated yet
				if(  exceptionName.indexOf( "." ) == -1 
					  && !this.generatedExceptionsVector.contains( exceptionName ) ) {

					this.generatedExceptionsVector.addElement( exceptionName );

					// generate the exception

					osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

					s.setClassName( exceptionName );

					// The exception is placed in the package of the setting that first throws it.
					// A later setting in another package that throws the same name gets no copy.
					String packageName = settings.getPackageName();
					if( packageName != null ) {
						s.setPackageName( packageName );
					}

					s.setExtendsName( "osid.shared.OsidException" );
					s.setIncludeConstructor( true );
					s.setConstructorArgs( "String message" );
					s.addConstructorLine( "super( message );" );

					osid.util.codegen.EmittedCode emittedCode = this.generate( s );

					if( null != emittedCode ) {
						this.emittedCodeVector.addElement( emittedCode );
					}
				}
			}
		}

		throwsException = settings.getThrowsException();

		if( throwsException.length > 0 ) {

			for( int i = 0; i < throwsException.length; i++ ) {

				String exceptionName = throwsException[ i ];

				// only unqualified names not generated yet
				if(  exceptionName.indexOf( "." ) == -1 
					  && !this.generatedExceptionsVector.contains( exceptionName ) ) {

					this.generatedExceptionsVector.addElement( exceptionName );

					// generate the exception

					osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

					s.setClassName( exceptionName );

					String packageName = settings.getPackageName();
					if( packageName != null ) {
						s.setPackageName( packageName );
					}

					s.setExtendsName( "osid.shared.OsidException" );
					s.setIncludeConstructor( true );
					s.setConstructorArgs( "String message" );
					s.addConstructorLine( "super( message );" );

					osid.util.codegen.EmittedCode emittedCode = this.generate( s );

					if( null != emittedCode ) {
						this.emittedCodeVector.addElement( emittedCode );
					}
				}
			}
		}
	}

	/**
	 * For each raiser name, builds four files from a single reused Settings object, so the package
	 * set here applies to all four. For the raiser app.ui.Save, the base is SaveRaising, and the
	 * files are EnableSaveRaisingEvent, DisableSaveRaisingEvent, EnableSaveRaisingRaiser and
	 * DisableSaveRaisingRaiser.
	 */
	private void generateAnyRaiserEventFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		// get all raiser event declarations and make interfaces and classes 

		String[] raiser = settings.getRaiser();

		for( int i = 0; i < raiser.length; i++ ) {

			// build the enabler event class

			osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

			// StringUtil.trimPackagePrefix trims the raiser name's package prefix before the
			// "Raising" suffix is added. The prefix itself is read separately below and becomes
			// the package of the files.
			String nextRaiser = StringUtil.trimPackagePrefix ( raiser[ i ] ) + "Raising";
			
			String raiserPackageName = StringUtil.getPackagePrefix ( raiser[ i ] );
			// A raiser name without a package prefix leaves the package unset.
			if( raiserPackageName.length() > 0 ) {
				s.setPackageName( raiserPackageName );
			}
			
			s.setEvent( "Enable" + nextRaiser );
			s.setClassName( "Enable" + nextRaiser + "Event" );
			s.setExtendsName( "mit.event.Event" );
			s.setMakingEvent( true );

			osid.util.codegen.EmittedCode emittedCode = this.generate( s );

			if( null != emittedCode ) {
				this.emittedCodeVector.addElement( emittedCode );
			}

			// build the disabler event class

			s.setEvent( "Disable" + nextRaiser );
			// Only the event and class names change, so this second event class keeps the first
			// one's package, superclass and event flag.
			s.setClassName( "Disable" + nextRaiser + "Event" );
			
			emittedCode = this.generate( s );

			if( null != emittedCode ) {
				this.emittedCodeVector.addElement( emittedCode );
			}

			// build the enable interface 
			
			s.setEvent( null );
			// The event, event flag and class name are cleared before the interface name is set,
			// so what is left of the event-class settings does not carry into the interface.
			s.setMakingEvent( false );
			s.setClassName( null );
			s.setInterfaceName( "Enable" + nextRaiser + "Raiser" );
			s.setExtendsName( "mit.event.Raiser" );
			
			emittedCode = this.generate( s );

			if( null != emittedCode ) {
				this.emittedCodeVector.addElement( emittedCode );
			}

			// build the disable interface 
			
			s.setInterfaceName( "Disable" + nextRaiser + "Raiser" );
			
			emittedCode = this.generate( s );

			if( null != emittedCode ) {
				this.emittedCodeVector.addElement( emittedCode );
			}

		}
	}

	/**
	 * Builds a single <event>Raiser interface that extends mit.event.Raiser, in the setting's own
	 * package. The interface name is only set when the setting has an event, and a null result
	 * from generate is not collected.
	 */
	private void generateRaiserForEvent( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

		s.setPackageName( settings.getPackageName() );

		// build the raiser for the given event if it exists

		String eventName = settings.getEvent();
		if( eventName != null ) {
			s.setInterfaceName( eventName + "Raiser" );
		}
		s.setExtendsName( "mit.event.Raiser" );
			
		osid.util.codegen.EmittedCode emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}
	}

	/**
	 * Builds <list>SelectionEvent and the <list>SelectionRaiser interface, which declares the list
	 * selection getters. The list name is used as given, with no delimiter split.
	 */
	private void generateAnyScrollableListFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		// build the event class for the selected item

		osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

		String packageName = settings.getPackageName();
		if( packageName != null ) {

			// if it has a presentation super-package then replace it with "event"

			s.setPackageName( packageName );
			// Everything from the first occurrence of ".ui" onward is replaced with ".event". For
			// example, app.ui.panels becomes app.event. A package without ".ui" is kept as it is.
			int suffixStart = packageName.indexOf( ".ui" );
			if( suffixStart != -1 ) {
				s.setPackageName( packageName.substring( 0,suffixStart ) + ".event" );
			}
			
		}
		// the handlers and the raiser names of Reader use EVENT_PACKAGE when it is set
		if( settings.getEventPackageName() != null ) s.setPackageName( settings.getEventPackageName() );

		String list = settings.getScrollableList();
		
		String eventName = list + "SelectionEvent";
		s.setClassName( eventName );
		s.setEvent( eventName );
		s.setExtendsName( "mit.event.Event" );
		
		osid.util.codegen.EmittedCode emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

		// build the raiser

		s.setEvent( null );
		s.setClassName( null );
		s.setInterfaceName( list + "SelectionRaiser" );
		s.setExtendsName( "mit.event.Raiser" );
			
		s.addMethod("public int getSelectedIndex()" );
		s.addMethod("public int[] getSelectedIndices()" );
		s.addMethod("public Object getSelectedValue();" );
		s.addMethod("public Object[] getSelectedValues();" );

		emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}
	}
	
	/**
	 * Builds <field>ChangedEvent and the <field>ChangedRaiser interface, which declares getText(),
	 * using only the part of the field setting before the first delimiter. When localizing, it
	 * also stores label, text, column and tooltip entries.
	 */
	private void generateAnyLabeledTextFieldFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		// build the event class for the changed field

		osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

		String packageName = settings.getPackageName();
		if( packageName != null ) {

			// if it has a presentation super-package then replace it with "event"

			s.setPackageName( packageName );
			int suffixStart = packageName.indexOf( ".ui" );
			if( suffixStart != -1 ) {
				s.setPackageName( packageName.substring( 0,suffixStart ) + ".event" );
			}
		}
		// the handlers and the raiser names of Reader use EVENT_PACKAGE when it is set
		if( settings.getEventPackageName() != null ) s.setPackageName( settings.getEventPackageName() );

		String field = settings.getLabeledTextField();

		if( field.indexOf( this.delimiter ) != -1 ) {
			field =  field.substring( 0 ,field.indexOf( this.delimiter ) );
		}

		String eventName = field + "ChangedEvent";
		s.setClassName( eventName );
		s.setEvent( eventName );
		s.setExtendsName( "mit.event.Event" );
			
		osid.util.codegen.EmittedCode emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

		// build the raiser

		s.setEvent( null );
		s.setClassName( null );
		s.setInterfaceName( field + "ChangedRaiser" );
		s.setExtendsName( "mit.event.Raiser" );
			
		s.addMethod("public String getText()" );

		emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

		// localize the field

		if( settings.isLocalizing() ) {
			
			try { 

				if( settings.getLocalizingFilename() != null ) {
					this.dictionary.updateDisplayName ( settings.getLocalizingFilename() );
				}

				String name = ""; // e.g., field name Settings 
				String label; // e.g., Settings
				String text;  // e.g., Settings
				String columns; // e.g., 20
				String toolTipText;  // e.g., Settings menu

				label = text = columns = toolTipText = null;

				// The full field setting is tokenized again here, so that the fields after the
				// name can be read.
				StringTokenizer st = new StringTokenizer ( settings.getLabeledTextField(), this.delimiter );
				
			  int tokenCount = 0;

			  while( st.hasMoreTokens() ) {

					String nextToken = st.nextToken();
					
					if( nextToken != null && nextToken.length() != 0 && ! nextToken.equals( " " ) ) {
						
						if( tokenCount == 0 ) {
							name = nextToken;
						} else if( tokenCount == 1 ) {
							label = nextToken;
						} else if( tokenCount == 2 ) {
							text = nextToken;
						} else if( tokenCount == 3 ) {
							columns = nextToken.trim();
						} else if( tokenCount == 4 ) {
							toolTipText = nextToken;
						}
						
					}

					// The position counter advances on every token, including skipped single-space
					// tokens, so a " " token still takes up its position.
					tokenCount++;

				}

				// The keys are built from the class name, not from the first token. Class Settings
				// with the tokens Settings,Settings,Default, 20,Tip gives SettingsLabel
				// "Settings:", SettingsText "Default", SettingsColumns "20" and
				// SettingsToolTipText "Tip".
				name = settings.getClassName();
				
				if( label != null ) {
					
					this.dictionary.addEntry ( name + "Label", label + ":" );
					// The colon is added after reversing, so the reversi label for Settings is
					// "sgnitteS:".
					this.reversiDictionary.addEntry ( name + "Label", StringUtil.reverse ( label) + ":" );
					
				}
				
				if( text != null ) {
					
					this.dictionary.addEntry ( name + "Text", text );
					this.reversiDictionary.addEntry ( name + "Text", StringUtil.reverse ( text ) );
					
				}
				
				if( columns != null ) {

					this.dictionary.addEntry ( name + "Columns", columns );
					// Column counts are numbers, so they are stored unreversed in both
					// dictionaries.
					this.reversiDictionary.addEntry ( name + "Columns", columns );
					
				}
				
				if( toolTipText != null ) {

					this.dictionary.addEntry ( name + "ToolTipText", toolTipText );
					this.reversiDictionary.addEntry ( name + "ToolTipText", StringUtil.reverse ( toolTipText ) );
					
				}

			} catch( DictionaryException dex ) {
				
				throw new CodeGeneratorException ( dex.getMessage() );

			}
		}
	}
	
	/**
	 * Builds <checkBox>ChangedEvent and the <checkBox>ChangedRaiser interface, which declares
	 * isSelected(). The check box name is used as given, with no delimiter split.
	 */
	private void generateAnyCheckBoxFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		// build the event class for the changed check box

		osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

		String packageName = settings.getPackageName();
		if( packageName != null ) {

			// if it has a presentation super-package then replace it with "event"

			s.setPackageName( packageName );
			int suffixStart = packageName.indexOf( ".ui" );
			if( suffixStart != -1 ) {
				s.setPackageName( packageName.substring( 0,suffixStart ) + ".event" );
			}
		}
		// the handlers and the raiser names of Reader use EVENT_PACKAGE when it is set
		if( settings.getEventPackageName() != null ) s.setPackageName( settings.getEventPackageName() );

		String checkBox = settings.getCheckBox();

		String eventName = checkBox + "ChangedEvent";
		s.setClassName( eventName );
		s.setEvent( eventName );
		s.setExtendsName( "mit.event.Event" );
			
		osid.util.codegen.EmittedCode emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

		// build the raiser

		s.setEvent( null );
		s.setClassName( null );
		s.setInterfaceName( checkBox + "ChangedRaiser" );
		s.setExtendsName( "mit.event.Raiser" );
			
		s.addMethod("public boolean isSelected()" );

		emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}
	}
	
	/**
	 * Builds <table>SelectionEvent and the <table>SelectionRaiser interface, which declares the
	 * row-selection getters. It uses only the part of the table setting before the first
	 * delimiter, so with delimiter "," the setting People,Name gives PeopleSelectionEvent.
	 */
	private void generateAnyTableFiles( osid.util.codegen.Settings settings )
		throws CodeGeneratorException {

		// build the event class for the selected item

		osid.util.codegen.Settings s = this.codeGeneratorManager.createSettings();

		String packageName = settings.getPackageName();
		if( packageName != null ) {

			// if it has a presentation super-package then replace it with "event"

			s.setPackageName( packageName );
			int suffixStart = packageName.indexOf( ".ui" );
			if( suffixStart != -1 ) {
				s.setPackageName( packageName.substring( 0,suffixStart ) + ".event" );
			}
		}
		// the handlers and the raiser names of Reader use EVENT_PACKAGE when it is set
		if( settings.getEventPackageName() != null ) s.setPackageName( settings.getEventPackageName() );

		String table = settings.getTable();

		if( table.indexOf( this.delimiter ) != -1 ) {
			table =  table.substring( 0 ,table.indexOf( this.delimiter ) );
		}

		String eventName = table + "SelectionEvent";
		s.setClassName( eventName );
		s.setEvent( eventName );
		s.setExtendsName( "mit.event.Event" );
			
		osid.util.codegen.EmittedCode emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

		// build the raiser

		s.setEvent( null );
		s.setClassName( null );
		s.setInterfaceName( table + "SelectionRaiser" );
		s.setExtendsName( "mit.event.Raiser" );
			
		// These method signatures are added to the reused Settings after the event file has been
		// generated, so only the raiser interface receives them.
		s.addMethod("public int getSelectedRow()" );
		s.addMethod("public int[] getSelectedRows()" );
		s.addMethod("public Object[] getSelectedRowValues()" );
		s.addMethod("public Object[][] getSelectedRowsValues()" );

		emittedCode = this.generate( s );
			
		if( null != emittedCode ) {
			this.emittedCodeVector.addElement( emittedCode );
		}

	  if( settings.isLocalizing() ) {
    }
	}


}
