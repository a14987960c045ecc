package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.BlockEmitter;
import osid.util.codegen.CodeGeneratorException;
import osid.util.codegen.Settings;

/**
*
* <p><b>(Explicitly Supported methods)</b><br>
* public String[] emit(Settings settings)<br>
* public void setVerbose( boolean flag )<br>
* public void setDelimiter( String str )<br>
* public void setDirectory( String dir )<br>
* public boolean isVerbose()<br>
* public String getDelimiter()<br>
* public String getDirectory()<br>
* <br>
* This class implements the BlockEmitter interface and its emit method.
*
*/
public class TablesEmitter implements BlockEmitter {
  /**
   * Turn on/off execution verbosity
   */
  private boolean verbose = true;
  /**
   * Set Delimiter
   */
  private String delimiter = null;
  /**
   * Set Directory
   */
  private String directory = null;

 /**
   *  Sets verbose on or off to toggle execution details
   *  to the console.
   *  @param flag If true, details displayed to console.
   */
  public void setVerbose(boolean flag) throws CodeGeneratorException {
    this.verbose = flag;
  }

  /**
   *  Sets the delimiter string.
   *  @param str Sets the delimiter string.
   */
  public void setDelimiter(String str) throws CodeGeneratorException {
    this.delimiter = str;
  }

  /**
   *  Sets the directory.
   *  @param dir The directory.
   */
  public void setDirectory(String dir) throws CodeGeneratorException {
    this.directory = dir;
  }

  /**
   *  Returns state of verbosity.
   *  @return state of verbosity.
   */
  public boolean isVerbose() throws CodeGeneratorException {
    return this.verbose;
  }

  /**
   *  Gets the delimiter string.
   *  @return delimiter the delimiter string.
   */
  public String getDelimiter() throws CodeGeneratorException {
    return this.delimiter;
  }

  /**
   *  Gets the directory.
   *  @return String.
   */
  public String getDirectory() throws CodeGeneratorException {
    return this.directory;
  }

  /**
   * The emit method to generate the block of table methods.
   * @param settings The object holding the configuration settings.
   * @return String[] The emitted block, one line per element.
   * @throws CodeGeneratorException if the block cannot be emitted.
   */
  public String[] emit(Settings settings)
  throws CodeGeneratorException {
    String[] result = null;
    Vector blockVector = new Vector();
    BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();
    // Make the throws clause.
    String throwsSuffix = blockEmittersUtil.makeThrowsSuffix(settings);

    // makeThrowsSuffix runs before this try, so its exceptions reach the caller as they are; only
    // failures inside this block are wrapped in CodeGeneratorException.
    try {
      // When tables are not being made, nothing is added and emit returns an empty array, not
      // null.
      if ( settings.isMakingTable() ) {
        // Each generated method starts with an empty element so a blank line separates it from the
        // code before it.
        blockVector.addElement("");
        blockVector.addElement("    public void addRow(Object data[])");
        // The throws line is added only for a non-empty suffix; otherwise the signature is
        // followed directly by the opening brace.
        if ( throwsSuffix.length() > 0 ) {
          blockVector.addElement("    " + throwsSuffix);
        }
        blockVector.addElement("    {");
        // The generated code uses fields named tableModel and table, so the generated class must
        // declare both.
        blockVector.addElement("        tableModel.addRow(data);");
        blockVector.addElement("    }");
        blockVector.addElement("");
        blockVector.addElement("    public int getSelectedRow()");
        if ( throwsSuffix.length() > 0 ) {
          blockVector.addElement("    " + throwsSuffix);
        }
        blockVector.addElement("    {");
        blockVector.addElement("        return table.getSelectedRow();");
        blockVector.addElement("    }");
        blockVector.addElement("");
        blockVector.addElement("    public int[] getSelectedRows()");
        if ( throwsSuffix.length() > 0 ) {
          blockVector.addElement("    " + throwsSuffix);
        }
        blockVector.addElement("    {");
        blockVector.addElement("        return table.getSelectedRows();");
        blockVector.addElement("    }");
        blockVector.addElement("");
        blockVector.addElement("    public Object[] getSelectedRowValues()");
        if ( throwsSuffix.length() > 0 ) {
          blockVector.addElement("    " + throwsSuffix);
        }
        blockVector.addElement("    {");
        blockVector.addElement("        int cols = tableModel.getColumnCount();");
        blockVector.addElement("        int row = table.getSelectedRow();");
        // with no row selected there are no values
        blockVector.addElement("        if (row == -1) return null;");
        blockVector.addElement("        Object values[] = new Object[cols];");
        blockVector.addElement("        for (int i=0; i < cols; i++)");
        blockVector.addElement("        {");
        blockVector.addElement("            values[i] = tableModel.getValueAt(row,i);");
        blockVector.addElement("        }");
        blockVector.addElement("        return values;");
        blockVector.addElement("    }");
        blockVector.addElement("");
        blockVector.addElement("    public Object[][] getSelectedRowsValues()");
        if ( throwsSuffix.length() > 0 ) {
          blockVector.addElement("    " + throwsSuffix);
        }
        blockVector.addElement("    {");
        blockVector.addElement("        int cols = tableModel.getColumnCount();");
        blockVector.addElement("        int rows[] = table.getSelectedRows();");
        // The result holds one row per selected row, each with one entry per model column; 3
        // selected rows and 4 columns give a 3 by 4 array.
        blockVector.addElement("        Object values[][] = new Object[rows.length][cols];");
        blockVector.addElement("        for (int i=0; i < rows.length; i++)");
        blockVector.addElement("        {");
        blockVector.addElement("            for (int j=0; j < cols; j++)");
        blockVector.addElement("            {");
        blockVector.addElement("                values[i][j] = tableModel.getValueAt(rows[i],j);");
        blockVector.addElement("            }");
        blockVector.addElement("        }");
        blockVector.addElement("        return values;");
        blockVector.addElement("}");
      }
    } catch (Exception ex) {
     throw new CodeGeneratorException("error emitting Lists block");
    }
    // Elements are copied in insertion order, so the returned lines keep the order they were added
    // in.
    int size = blockVector.size();
    result = new String[size];
    for (int i=0; i < size; i++ ) {
      result[i] = (String)blockVector.elementAt(i);
      // verbose starts as true, so every emitted line is echoed to standard output unless
      // setVerbose(false) was called.
      if ( verbose ) {
        System.out.println("Lists Block is emitting..." + blockVector.elementAt(i) );
      }
    }
    return result;
  }
}
