/*
 * Emits the source lines of a static main method that shows the generated component in a Swing
 * window. This happens only when the settings ask for a main method and a class is being made;
 * otherwise emit returns an empty array. The lines are gathered in a Vector, then copied to the
 * returned array and echoed when verbose.
 */
package osid.util.codegen.impl;

import java.util.Vector;

import osid.util.codegen.CodeGeneratorException;

public class MainMethodEmitter
  implements osid.util.codegen.BlockEmitter
{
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



    public String[] emit(osid.util.codegen.Settings settings)
        throws CodeGeneratorException
    {
        String result[] = null;
        Vector blockVector = new Vector();
        try
        {
            // Both conditions must hold, so an interface never gets a main method.
            if (settings.isIncludeMain() && settings.isMakingClass())
            {
                blockVector.addElement("");
                BlockEmittersUtil blockEmittersUtil = new BlockEmittersUtil();
                // Comments for main are looked up under MAIN's key, "210" and the MAIN argument.
                String associatedComments[] = blockEmittersUtil.getAssociatedComments(settings.getComment(),"210" + settings.getMainArg());
                for (int j=0; j < associatedComments.length; j++)
                {
                    blockVector.addElement(associatedComments[j]);
                }
                blockVector.addElement("    public static void main(String args[])");
                blockVector.addElement("    {");
                blockVector.addElement("        javax.swing.JFrame frame = new javax.swing.JFrame();");
                blockVector.addElement("        frame.addWindowListener(new java.awt.event.WindowAdapter() {");
                // Closing the window ends the whole program through System.exit(0).
                blockVector.addElement("           public void windowClosing(java.awt.event.WindowEvent ev) { System.exit(0); } });");
                // The generated class is created with a no-argument constructor and set as the
                // content pane. It must have such a constructor and be a java.awt.Container for
                // the output to compile.
                blockVector.addElement("        frame.setContentPane(new "+settings.getClassName()+"());");
                blockVector.addElement("        frame.pack();");
                blockVector.addElement("        frame.setVisible(true);");
                blockVector.addElement("    }");
            }
        }
        catch (Exception ex)
            {
                // Any failure, such as reading the settings, is reported under this one message,
                // with no partial lines returned.
                throw new CodeGeneratorException("error emitting Main block");
            }

        int size = blockVector.size();
        result = new String[size];
        for (int i = 0; i < size; i++) {
            result[i] = (String)blockVector.elementAt(i);
            if (verbose)
                System.out.println("Main Block is emitting..." + blockVector.elementAt(i));
        }
        return result;
    }
}
