/*
 * Builds the source lines for five list-delegate methods, but only when the settings say a
 * scrollable list is being made; otherwise it returns an empty array. The lines are gathered in a
 * Vector in output order, copied into a String array and, while verbose is on, each is echoed to
 * standard output. Delimiter and directory are only stored and handed back through their
 * accessors.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

/**
 *  The construct <code>ScrollableListMethodsEmitter</code> implements the
 *  interface <code>BlockEmitter</code> for all the methods within a
 *  scrollable list delegate class.  This
 *  class is used to emit the block of code for the methods of a
 *  scrollable list delegate class including <code>getSelectedIndex()</code>,
 *  <code>getSelectedIndices()</code>, <code>getSelectedValue()</code>,
 *   <code>getSelectedValues()</code>, and <code>setValues(String[] values)</code>
 *  
 */

public class ScrollableListMethodsEmitter
    implements osid.util.codegen.BlockEmitter{

        
    //Instance Variables

    private boolean verbose;     
    private String delimiter;
    private String directory;

    //Constructors

    public ScrollableListMethodsEmitter() {
        // Verbose starts on, so every emitted line is printed unless setVerbose(false) is called
        // before emit.
        verbose = true;
        delimiter = null;
        directory = null;
    }

    //Get-Set

    public void setVerbose(boolean verbose)
            throws CodeGeneratorException {
        this.verbose = verbose;
    }

    public void setDelimiter(String delimiter)
            throws CodeGeneratorException {
        this.delimiter = delimiter;
    }

    public void setDirectory(String directory)
            throws CodeGeneratorException {
        this.directory = directory;
    }

    public boolean isVerbose()
            throws CodeGeneratorException {
        return verbose;
    }    

    public String getDelimiter()
            throws CodeGeneratorException {
        return delimiter;
    }    

    public String getDirectory()
            throws CodeGeneratorException {
        return directory;
    }    

    //Operations

    public String[] emit(osid.util.codegen.Settings settings)
            throws CodeGeneratorException {
        // The array is always sized from the vector before return, so emit never returns null,
        // only a possibly empty array.
        String[] result = null;
        Vector blockVector = new Vector();

        try {
            // When this is false nothing is added and the result has length zero.
            if (settings.isMakingScrollableList()) {
                // The empty strings become blank lines that separate the generated methods from
                // each other and from the preceding block.
                blockVector.addElement("");
                blockVector.addElement("    public int getSelectedIndex()");
                blockVector.addElement("    {");
                // The generated bodies only forward to a field named list, so the class receiving
                // these lines has to declare that field for the output to compile.
                blockVector.addElement("        return list.getSelectedIndex();");
                blockVector.addElement("    }");
                blockVector.addElement("");
                blockVector.addElement("    public int[] getSelectedIndices()");
                blockVector.addElement("    {");
                blockVector.addElement("        return list.getSelectedIndices();");
                blockVector.addElement("    }");
                blockVector.addElement("");
                blockVector.addElement("    public Object getSelectedValue()");
                blockVector.addElement("    {");
                blockVector.addElement("        return list.getSelectedValue();");
                blockVector.addElement("    }");
                blockVector.addElement("");
                blockVector.addElement("    public Object[] getSelectedValues()");
                blockVector.addElement("    {");
                blockVector.addElement("        return list.getSelectedValues();");
                blockVector.addElement("    }");
                blockVector.addElement("");
                blockVector.addElement("    public void setValues(String values[])");
                blockVector.addElement("    {");
                // The generated setValues empties listModel first, so the list shows exactly the
                // new values instead of appending them to the old ones.
                blockVector.addElement("        listModel.removeAllElements();");
                blockVector.addElement("        for (int i=0; i < values.length; i++) listModel.addElement(values[i]);");
                blockVector.addElement("    }");
                blockVector.addElement("");            
            }
        } catch (Exception ex) {
            // A null settings or any other failure in the block ends up here; the original
            // exception and its message are not carried into the new one.
            throw new CodeGeneratorException("error emitting Scrollable List methods  block");
        }

        int size = blockVector.size();
        result = new String[size];

        // Lines are copied in the order they were added, so the generated methods appear in the
        // order written above.
        for (int i=0; i < size; i++) {
            result[i] = (String)blockVector.elementAt(i);
            if (verbose) System.out.println("Scrollable List Methods Block is emitting..." + blockVector.elementAt(i));
        }

        return result;
    }

}
