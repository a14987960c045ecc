/*
 * Generates the source lines of a private localize() method whose body reads strings from a
 * dictionary member of the generated class and applies them to the component. When the settings
 * are not localizing, emit returns an empty array. Each part of the body is produced only if its
 * setting is present, in a fixed order: dictionary file and default locale, titled border, button,
 * check box, menu item, menu bar, then labeled text field. Dictionary keys are built by appending
 * fixed suffixes such as "ButtonText" to a name taken from the settings. Menu and labeled text
 * field settings are split on the delimiter, so it must be set before emit for those cases.
 */
package osid.util.codegen.impl;

import java.util.StringTokenizer;
import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 * The localize method reads the dictionary and tailors the
 * appearance of the form accordingly.
 */
public class LocalizeMethodEmitter
  implements osid.util.codegen.BlockEmitter
{
    /**
     * Defaults to true, so each emitted line is printed to standard output unless turned off
     * before emit.
     */
    private boolean     verbose   = true;
    private String      delimiter = null;
    private String      directory = null;

    public void     setVerbose(boolean flag)
        throws CodeGeneratorException
    {
        verbose = flag;;
    }


    public void     setDelimiter(String delimiter)
        throws CodeGeneratorException
    {
        this.delimiter = delimiter;
    }


    public void     setDirectory(String directory)
        throws CodeGeneratorException
    {
        this.directory = directory;
    }


    public boolean  isVerbose()
        throws CodeGeneratorException
    {
        return verbose;
    }


    public String   getDelimiter()
        throws CodeGeneratorException
    {
        return delimiter;
    }


    public String   getDirectory()
        throws CodeGeneratorException
    {
        return directory;
    }


    
    /**
     * Returns an empty array when isLocalizing is false. Otherwise the array opens with a blank
     * line and the signature and ends with the method's closing brace.
     */
    public String[] emit(osid.util.codegen.Settings settings)
        throws CodeGeneratorException
    {
        String result[] = null;
        Vector blockVector = new Vector();
        StringUtil stringUtil = new StringUtil();
        BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();

        try
        {
            if (settings.isLocalizing())
            {

                blockVector.addElement("");
                blockVector.addElement("    private void localize()");
                // DictionaryException is declared either way: alone when the suffix is empty, or
                // as a ", ..." continuation line after the existing throws clause.
                String throwsSuffix = blockEmittersUtil.makeThrowsSuffix(settings);
                if (throwsSuffix.length() == 0)
                {
                    blockVector.addElement("    throws osid.dictionary.DictionaryException");

                }
                else
                {
                    blockVector.addElement("   "+throwsSuffix);
                    blockVector.addElement("         , osid.dictionary.DictionaryException");
                }
                blockVector.addElement("    {");
                // The default locale check is nested inside the filename check, so a locale is
                // emitted only when a filename is also set. Its language, country and variant are
                // written as string literals into a new Locale.
                if (settings.getLocalizingFilename() != null)
                {
                    blockVector.addElement("        dictionary.setFilename(\"" + settings.getLocalizingFilename() + '\"' + ");");
                    if(settings.getDefaultLocale() != null)
                    {
                        blockVector.addElement("            dictionary.setDefaultLocale( new java.util.Locale(\"" +
                                               settings.getDefaultLocale().getLanguage() + '\"' + ',' + '\"' +
                                               settings.getDefaultLocale().getCountry() + '\"' + ',' + '\"' +
                                               settings.getDefaultLocale().getVariant() + '\"' +
                                               ") );");
                    }
                }

                String borderString = settings.getBorderSetting();
		  // Output comes only from a TitledBorder setting that contains a pair of double quotes.
		  // If there is no first quote, the second search also returns -1. The generated line
		  // fetches the title from the dictionary under the class name plus "TitledBorder".
		  if (borderString != null
		      && (borderString.indexOf("javax.swing.border.TitledBorder") >= 0))
                {
                    int firstQuoteLocation = borderString.indexOf('\"');
                    int lastQuoteLocation = borderString.indexOf('\"', firstQuoteLocation+1);
                    if (firstQuoteLocation >= 0 && lastQuoteLocation >= 0)
                    {
                        String titleString = borderString.substring(firstQuoteLocation+1,lastQuoteLocation);
                        blockVector.addElement("    \tsetBorder( new javax.swing.border.TitledBorder(");
                        blockVector.addElement("        \t(String)dictionary.getEntry(\"" + settings.getClassName()+"TitledBorder"
                                               + '\"' + ",dictionary.getDefaultLocale())) );");
                    }
                }

                // Button text from the settings, when present, replaces the button name as the key
                // base. Example: button text "Save" gives keys "SaveButtonText" and
                // "SaveButtonMnemonic". The mnemonic is the first character of its entry, so an
                // empty entry fails at run time in the generated code.
                String button = settings.getButtonName();
                if (button != null)
                {
                    if (settings.getButtonText() != null)
                    {
                        button = settings.getButtonText();
                    }
                    String buttonTextString = button+"ButtonText";
                    String buttonMnemonicString = button+"ButtonMnemonic";
                    blockVector.addElement("        setText( (String)dictionary.getEntry(\"" + buttonTextString
                                           + '\"' + ") );");
                    blockVector.addElement("        setMnemonic( ((String)dictionary.getEntry(\"" + buttonMnemonicString
                                           + '\"' + ")).charAt(0) );");
                }

                String checkBox = settings.getCheckBox();
                if (checkBox != null)
                {
                    // The check box name plus "Text" is the only key; no mnemonic is set for a
                    // check box.
                    String textString = checkBox+"Text";
                    blockVector.addElement("        setText( (String)dictionary.getEntry(\"" + textString
                                           + '\"' + ") );");
                }

                String menuItem = settings.getMenuItem();
                if (menuItem != null)
                {

                    // The package prefix is trimmed so the key uses the bare menu item name,
                    // followed by "MenuItemText" or "MenuItemMnemonic".
                    menuItem = stringUtil.trimPackagePrefix(menuItem);
                    String textString = menuItem+"MenuItemText";
                    String mnemonicString = menuItem+"MenuItemMnemonic";
                    blockVector.addElement("        setText( (String)dictionary.getEntry(\"" + textString
                                           + '\"' + ") );");
                    blockVector.addElement("        setMnemonic( ((String)dictionary.getEntry(\"" + mnemonicString
                                           + '\"' + ")).charAt(0) );");
                }

                if (settings.isMakingMenuBar())
                {
                    String allMenus[] = settings.getMenu();
                    // Each menu entry is split on the delimiter, and only its first token is used,
                    // as the menu name. The generated code sets the text of a variable named menu_
                    // plus the entry's index, e.g. menu_0.
                    for (int i=0; i< allMenus.length; i++)
                    {
                        StringTokenizer st = new StringTokenizer(allMenus[i], delimiter);
                        String menuComponent = null;
                        int tokenCount = 0;
                        while (st.hasMoreTokens())
                        {
                            menuComponent = st.nextToken();
                            if (menuComponent == null || menuComponent.length() == 0 || menuComponent.equals(" "))
                            {
                                // blank tokens are skipped
                            }
                            else
                            {
                                if (tokenCount == 0)
                                {
                                    String menuName = menuComponent;
                                    blockVector.addElement("        menu_"+i+".setText((String)dictionary.getEntry("
                                                           + '\"' + menuName+"MenuText" + '\"'
                                                           + ") );");
                                }
                            }
                            // tokenCount advances for blank tokens too, so an entry whose first
                            // token is a single space produces no line.
                            tokenCount++;
                        } // end while there are more tokens
                    } // end for all menu items
                } // end if making menu bar

                // The labeled text field setting is one delimited string read by position: name,
                // label text, text, columns, tool tip. Example with delimiter ",": "field,Name:,
                // ,20" sets labelText "Name:", leaves text null because the blank third token
                // still uses up its position, sets cols "20" and leaves toolTipText null.
                String allLabeledTextFields = settings.getLabeledTextField();
                if (allLabeledTextFields != null)
                {
                    String name = "";
                    String text = null;
                    String labelText = null;
                    String cols = null;
                    String toolTipText = null;
                    StringTokenizer st = new StringTokenizer(allLabeledTextFields,delimiter);
                    String labeledTextFieldComponent = null;
                    int tokenCount = 0;
                    while (st.hasMoreTokens())
                    {
                        labeledTextFieldComponent = st.nextToken();
                        if (labeledTextFieldComponent == null || labeledTextFieldComponent.length() == 0 || labeledTextFieldComponent.equals(" "))
                        {
                            // blank tokens are skipped
                        }
                        else
                        {
                            if (tokenCount == 0)
                            {
                                name = labeledTextFieldComponent;
                            }
                            else if (tokenCount == 1)
                            {
                                labelText = labeledTextFieldComponent;
                            }
                            else if (tokenCount == 2)
                            {
                                text = labeledTextFieldComponent;
                            }
                            else if (tokenCount == 3)
                            {
                                cols = labeledTextFieldComponent.trim();
                            }
                            else if (tokenCount == 4)
                            {
                                toolTipText = labeledTextFieldComponent;
                            }
                        }
                        tokenCount++;
                    }
                    // The name token is overwritten here, so the keys in this block are built from
                    // the class name plus "Label", "Text", "Columns" or "ToolTipText".
                    name = settings.getClassName();
                    if (labelText != null)
                    {
                        blockVector.addElement("        String labelFromDictionary = (String)dictionary.getEntry(\"" + name+"Label"
                                               + '\"' + ");");
                        blockVector.addElement("        if(labelFromDictionary != null)");
                        blockVector.addElement("        {");
                        blockVector.addElement("            setLabel(labelFromDictionary);");
                        blockVector.addElement("        }");

                    }
                    // Only the text lookup passes a second argument: a variable named locale that
                    // the generated class must provide. The label, columns and tool tip lookups
                    // pass only the key.
                    if (text != null)
                    {
                        blockVector.addElement("        //replace locale with dictionary.getDefaultLocale() if you want field content to localize");
                        blockVector.addElement("        String textFromDictionary = (String)dictionary.getEntry(\"" + name+"Text"
                                               + '\"'+",locale);");
                        blockVector.addElement("        if(textFromDictionary != null)");
                        blockVector.addElement("        {");
                        blockVector.addElement("            setText(textFromDictionary);");
                        blockVector.addElement("        }");

                    }
                    // Columns arrive from the dictionary as a string. The generated code parses it
                    // and, on a NumberFormatException, prints a message naming the class instead
                    // of failing.
                    if (cols != null)
                    {
                        blockVector.addElement("        String columnsFromDictionary = (String)dictionary.getEntry(\"" + name+"Columns"
                                               + '\"' + ");");
                        blockVector.addElement("        if(columnsFromDictionary != null)");
                        blockVector.addElement("        {");
                        blockVector.addElement("            try");
                        blockVector.addElement("            {");
                        blockVector.addElement("                int cols = (new Integer(columnsFromDictionary)).intValue();");
                        blockVector.addElement("                setColumns(cols);");
                        blockVector.addElement("            }");
                        blockVector.addElement("            catch (java.lang.NumberFormatException ex)");
                        blockVector.addElement("            {");
                        blockVector.addElement("                    System.out.println(\"NumberFormatException setting columns in " + name+ '\"'
                                               + ");");
                        blockVector.addElement("            }");
                        blockVector.addElement("        }");
                    }
                    if (toolTipText != null)
                    {
                        blockVector.addElement("        String toolTipTextFromDictionary = (String)dictionary.getEntry(\"" + name+"ToolTipText"
                                               + '\"' + ");");
                        blockVector.addElement("        if(toolTipTextFromDictionary != null)");
                        blockVector.addElement("        {");
                        blockVector.addElement("            setToolTipText(toolTipTextFromDictionary);");
                        blockVector.addElement("        }");
                    }
                }

                // The closing brace is added only inside the isLocalizing branch, so it always
                // pairs with the opening brace above.
                blockVector.addElement("    }");
            }
        }
        catch (Exception ex)
        {
            // Any exception from reading settings or tokenizing is reported under this single
            // message, and no partial method is returned.
            throw new CodeGeneratorException("error emitting Localize method block");
        }

        // Conversion happens after the try, so the caller gets either the whole method or an
        // exception. When verbose, each line is echoed as it is copied.
        int size = blockVector.size();
        result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = (String)blockVector.elementAt(i);
            if (verbose)
                System.out.println("Localize Method Block is emitting..." + blockVector.elementAt(i));
        }
        return result;
    }
}
