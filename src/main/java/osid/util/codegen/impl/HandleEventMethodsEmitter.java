package osid.util.codegen.impl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * <p>Emits the event handler methods, into which application-specific code
 * may be merged from a merge file.</p>
 */
public class HandleEventMethodsEmitter
implements osid.util.codegen.BlockEmitter
{
    private boolean verbose     = true;
    private String delimiter    = null;
    private String directory    = null;

    //-----------------------------------------------------------------------
    /** Sets the verbose flag.
    @param verbose the verbose flag.
     */
    public void setVerbose( boolean verbose )
    throws osid.util.codegen.CodeGeneratorException
    {
        this.verbose = verbose;
    }

    //-----------------------------------------------------------------------
    /** Sets the delimiter for tokens appearing in the declaration block.
    @param delimiter the delimiter.
     */
    public void setDelimiter( String delimiter )
    throws osid.util.codegen.CodeGeneratorException
    {
        this.delimiter = delimiter;
    }

    //-----------------------------------------------------------------------
    /** Sets the output file directory.
    @param directory the output directory.
     */
    public void setDirectory( String directory )
    throws osid.util.codegen.CodeGeneratorException
    {
        this.directory = directory;
    }

    //-----------------------------------------------------------------------
    /** Get the verbose flag.
    @return the setting of the verbose flag.
     */
    public boolean isVerbose()
    throws osid.util.codegen.CodeGeneratorException
    {
        return (verbose);
    }

    //-----------------------------------------------------------------------
    /** Gets the delimiter for tokens appearing in the declaration block.
    @return the delimiter.
     */
    public String getDelimiter()
    throws osid.util.codegen.CodeGeneratorException
    {
        return delimiter;
    }

    //-----------------------------------------------------------------------
    /** Gets the output file directory.
    @return the output directory - where to write output file.
     */
    public String getDirectory()
    throws osid.util.codegen.CodeGeneratorException
    {
        return directory;
    }

    /**
     * <p>Returns a single block of source code text.</p>
     * @param settings the code generation settings.
     */
    public String[] emit( osid.util.codegen.Settings settings )
    throws osid.util.codegen.CodeGeneratorException
    {
        String[] result = null;
        Vector blockVector = new Vector();

        try
        {
            String[] listener = settings.getListener() ;

            // With no listeners the result is an empty array.
            if ( listener.length > 0 )
            {
                // derive the event package from the ui package when none is given
                String eventPackageName = settings.getEventPackageName();
                // eventPackageName ends up either empty or ending in ".", because it is prefixed
                // directly to event class names. For example, package "app.ui.panels" gives "app."
                // + "event." = "app.event.", and a given name "app.events" becomes "app.events.".
                // Only a ".ui" segment counts, as in Emitter: "app.gui" gives "".
                if ( eventPackageName == null )
                {
                    String packageName = settings.getPackageName();
                    if ( packageName !=  null )
                    {
                        int uiPos = packageName.indexOf( ".ui" );
                        if ( uiPos != -1 )
                        {
                            eventPackageName = packageName.substring( 0, uiPos + 1 ) + "event.";
                        }
                        else
                        {
                            eventPackageName = "";
                        }
                    }
                    else
                    {
                        eventPackageName = "";
                    }
                }
                else
                {
                    eventPackageName = eventPackageName + ".";
                }

                for ( int i = 0 ; i < listener.length; i++ )
                {
                    String nextListener = listener[ i ] ;
                    // event is the listener with its package prefix trimmed by StringUtil and it
                    // names the method. The parameter type keeps the full listener name followed
                    // by "Event".
                    String event = StringUtil.trimPackagePrefix( nextListener ) ;
                    blockVector.addElement( "" );
                    // Java source code for methods that handle events
                    // an interface declares the handler only
                    blockVector.addElement(
                        "    public void Handle" + event + "Event( " + nextListener + "Event e )" + ( settings.isMakingClass() ? "" : ";" ) ) ;
                    if ( !settings.isMakingClass() )
                    {
                        continue;
                    }
                    // The branches below form one else-if chain tested in order, so a listener
                    // matched by an earlier test never reaches a later one. An Action listener
                    // gets an empty body when no button, radio button, check box, labeled text
                    // field or text area is being made.
                    blockVector.addElement( "    {"   ) ;
                //-----------------------------------------------------------------------
                // Handle internal changes of locale here
                //-----------------------------------------------------------------------
                    if ( nextListener.equals( "mit.swing.event.LocaleChanged" ) )
                    {
                        blockVector.addElement( "        try" );
                        blockVector.addElement( "        {" );
                        blockVector.addElement( "            localize();" );
                        blockVector.addElement( "        }" );
                        // catches what localize() throws: the class's throws clause and
                        // DictionaryException
                        String thrown = new BlockEmittersUtil().makeThrowsSuffix( settings );
                        blockVector.addElement( "        catch(" + ( thrown.length() > 0 ? thrown.substring( 7 ).replace( ", ", " | " ) + " | " : "" )
                            + "osid.dictionary.DictionaryException dex)" );
                        blockVector.addElement( "        {" );
                        blockVector.addElement( "            System.out.println(dex.getMessage());" );
                        blockVector.addElement( "        }" );

                    } // LocaleChanged
                    else
                //-----------------------------------------------------------------------
                // Handle Action Events here
                //-----------------------------------------------------------------------
                    if ( nextListener.equals( "mit.awt.event.Action" ) )
                    {
                        // Button events are raised without eventPackageName, and a null raiser
                        // name produces "new Event( this )".
                        if ( settings.isMakingButton() )
                        {
                            String buttonRaiserName = settings.getButtonRaises();
                            if ( buttonRaiserName == null )
                            {
                                buttonRaiserName = "";
                            }
                            blockVector.addElement( "        if( this.equals( e.getSource() ) || isDefaultButton() )" );
                            blockVector.addElement( "        {" );
                            blockVector.addElement( "            new " + buttonRaiserName + "Event( this ).raise() ;" );
                            blockVector.addElement( "        }" );
                        }
                        else
                        if ( settings.isMakingRadioButton() )
                        {
                            blockVector.addElement( "        if( this.equals( e.getSource() ) )" );
                            blockVector.addElement( "        {" );
                            blockVector.addElement( "            new " + settings.getRadioButtonRaises() + "Event( this ).raise() ;" );
                            blockVector.addElement( "        }" );
                        }
                        else
                        if ( settings.isMakingCheckBox() )
                        {
                            // The check box, labeled text field and text area raises are emitted
                            // with no condition around them, so every action event raises the
                            // changed event.
                            String checkBox = settings.getCheckBox();
                            blockVector.addElement( "            new " + eventPackageName + checkBox + "ChangedEvent( this ).raise() ;" );
                        }
                        else if ( settings.isMakingLabeledTextField() || settings.isMakingTextArea() )
                        {
                            String labeledTextField = settings.isMakingLabeledTextField() ? settings.getLabeledTextField() : settings.getTextArea();
                            // An unset delimiter makes indexOf throw here, which ends in the
                            // generic error. Only the text before the first delimiter names the
                            // event.
                            if ( labeledTextField.indexOf( delimiter ) != -1 )
                            {
                                labeledTextField =
                                    labeledTextField.substring(
                                        0,
                                        labeledTextField.indexOf( delimiter )
                                    );
                            }
                            blockVector.addElement( "            new " + eventPackageName + labeledTextField + "ChangedEvent( this ).raise() ;" );
                        }
                    } // Action
                    else
                //-----------------------------------------------------------------------
                // Handle Selection Events here
                //-----------------------------------------------------------------------
                if ( settings.isMakingTable() && nextListener.equals( "mit.swing.event.ListSelection" ) )
                {
                    // Table selection is tested before plain ListSelection, so when a table is
                    // being made the scrollable-list selection event is never raised.
                    String table = settings.getTable();
                    if ( table.indexOf( delimiter ) != -1 )
                    {
                        table =
                            table.substring(
                                0,
                                table.indexOf( delimiter )
                            );
                    }
                   blockVector.addElement( "        new " + eventPackageName + table + "SelectionEvent( this ).raise();" );
                }
                else
                if ( nextListener.equals( "mit.swing.event.ListSelection" ) )
                {
                    // A null scrollable list name leaves only the package prefix before
                    // "SelectionEvent".
                    String list = settings.getScrollableList();
                    blockVector.addElement( "        new " + eventPackageName +
                        ( (list == null) ? "" : list ) + "SelectionEvent( this ).raise();" );
                }
                else
                //-----------------------------------------------------------------------
                // Handle enable and disable Events here (raising)
                //-----------------------------------------------------------------------
                if ( (nextListener.indexOf( "Enable" ) != -1) &&
                        (nextListener.indexOf( "Raising" ) != -1) &&
                        ( settings.isMakingButton() ||
                        settings.isMakingMenuItem() ) )
                {
                    blockVector.addElement( "         setEnabled(true);" );
                }
                else
                if ( (nextListener.indexOf( "Disable" ) != -1) &&
                        (nextListener.indexOf( "Raising" ) != -1) &&
                        ( settings.isMakingButton() ||
                        settings.isMakingMenuItem() ) )
                {
                    blockVector.addElement( "         setEnabled(false);" );
                }
                else
                //-----------------------------------------------------------------------
                // if a message box component, display a dialog
                //-----------------------------------------------------------------------
                if ( settings.isMakingMessageBox() )
                {
                    // When a message box is being made, every listener not matched above gets this
                    // dialog body and the merge file is never read for it. The generated code
                    // walks up the parents to the first JFrame, shows no dialog if there is none,
                    // and refers to a message field.
                    blockVector.addElement( "         java.awt.Component frame = getParent();" );
                    blockVector.addElement( "         while ( (!(frame instanceof javax.swing.JFrame)) && (frame != null) )" );
                    blockVector.addElement( "         {" );
                    blockVector.addElement( "             frame = frame.getParent();" );
                    blockVector.addElement( "         }" );
                    blockVector.addElement( "         if (frame instanceof javax.swing.JFrame)" );
                    blockVector.addElement( "         {" );
                    blockVector.addElement( "             javax.swing.JOptionPane.showMessageDialog(frame,message);" );
                    blockVector.addElement( "         }" );

                }
                else
                //-----------------------------------------------------------------------
                // Here is where the message handler is placed for all other events
                //-----------------------------------------------------------------------
                {

                    // The generated code casts the event source to the listener name plus
                    // "Raiser", so that source must implement this type or the cast fails at run
                    // time.
                    blockVector.addElement(
                        "        " + nextListener +
                        "Raiser raiser = (" + nextListener +
                        "Raiser)e.getSource();"
                    );

                            // look for custom code for this handler in the merge file
                            String mergeFrom = null;
                            // A per-run merge file wins, and getAlwaysMergeFrom is used only when
                            // getMergeFrom is null. The file is reopened and read in full for
                            // every listener.
                            if ( settings.getMergeFrom() != null )
                            {
                                mergeFrom = settings.getMergeFrom();
                            }else
                            {
                                mergeFrom = settings.getAlwaysMergeFrom();
                            }

                            if ( mergeFrom != null )
                            {
                        BufferedReader in = null;
                        String line = "";
                        boolean foundLine = false;
                        try
                            {
                                in = new BufferedReader(
                                    new FileReader(
                                        mergeFrom
                                    )
                                );
                                while( (line = in.readLine() ) != null )
                                {
                                    // The marker must match exactly after trimming; for event
                                    // "Save" it is "MergeHandleSaveEvent". Lines after it are
                                    // copied word for word up to the next line starting with
                                    // "Merge". That ending line is consumed but not copied, so it
                                    // is never tested as a start marker. Every matching marker in
                                    // the file has its lines copied.
                                    if ( line.trim().equals( "MergeHandle" + event + "Event" ))
                                    {
                                        foundLine = true;
                                        // copy lines up to the next Merge marker
                                        while( ( line = in.readLine() ) != null )
                                        {
                                            if ( line.trim().startsWith( "Merge" ) )
                                            {
                                                break;
                                            }
                                            else
                                            {
                                                blockVector.addElement(line);
                                            }
                                        }
                                    }
                                }

                                in.close();
                            }
                            catch ( Exception ex )
                            {
                                // Read errors are only printed and emission goes on. Lines already
                                // copied stay, and if the marker had not been found the default
                                // stub is added.
                                ex.printStackTrace();
                            }

                            // When no marker matched, a stub body is placed between the start and
                            // end comment markers. It prints the listener name and the raiser's
                            // class.
                            if ( !foundLine )
                            {
                    blockVector.addElement("        // -----------------------------------------------------------------------");
                    blockVector.addElement("        // application specific code starts");
                    blockVector.addElement("        // -----------------------------------------------------------------------");
                                blockVector.addElement("");
                                blockVector.addElement(
                                    "        System.out.println(\"" + nextListener+
                                    "Event raised by " + "\""  + " + raiser.getClass() );"
                                );
                                blockVector.addElement("");
                    blockVector.addElement("        // -----------------------------------------------------------------------");
                    blockVector.addElement("        // application specific code ends");
                    blockVector.addElement("        // -----------------------------------------------------------------------");

                            }
                        }
                    } // the last else
                    // Every handler gets its closing brace, whichever branch built its body.
                    blockVector.addElement( "    }" ) ; // end of the Handle method

                } // for each listener
            } // listeners >= 1
        }
        catch ( Exception ex )
        {
            // All failures in the block, such as an unset delimiter or a null array from settings,
            // end here with one message and no cause.
            throw new CodeGeneratorException(
                "error emitting Handle Event Methods block" ) ;
        }

        int size = blockVector.size() ;
        result = new String[ size ] ;

        for( int i = 0 ; i < size ; i++ )
        {
            result[ i ] = (String) blockVector.elementAt( i ) ;
            // verbose defaults to true, so every emitted line is printed unless it was turned off.
            if (verbose) {
                System.out.println("Handle Event Methods Block is emitting..."+
                  blockVector.elementAt(i));
            }
        }

        return( result ) ;

    }// emit()
} // HandleEventMethodsEmitter
