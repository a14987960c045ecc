/*
 * Generates several class files from one directive list and compares them with the expected text.
 * Together they cover superclass and interface lists, declared and property fields, manager
 * constructors, method bodies wrapped in try/catch, main and abstract classes. ALWAYS_ directives
 * written before the first BEGIN apply to every block after them. Settings keep those values
 * across tests, so the second test switches the always try/catch off itself.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A class, with the ALWAYS_ forms of the method body directives written outside a block. */
public class ClassJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheClassWithItsFieldsConstructorMethodsAndMain() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ALWAYS_INCLUDE_TRY_CATCH Failure",
			"ALWAYS_PRINT_STACK_TRACE",
			"BEGIN",
			"CLASS Panel",
			"EXTENDS javax.swing.JPanel",
			"IMPLEMENTS Runnable",
			"IMPLEMENTS java.io.Serializable",
			"THROWS Failure",
			"DECLARE private int count = 0",
			"PROPERTY title",
			"CONSTRUCTOR_WITH_MANAGER",
			"/** Shows the panel. */",
			"MAIN",
			"INCLUDE_DEFAULT_RETURN",
			"METHOD public int size()",
			"END",
			"BEGIN",
			"ABSTRACT_CLASS Shape",
			"CONSTRUCTOR String name",
			"CONSTRUCTOR_LINE System.out.println(name);",
			"METHOD public abstract double area()",
			"END",
			"BEGIN",
			"CLASS Closer",
			"INCLUDE_TRY_CATCH IllegalStateException",
			"METHOD void close()",
			"END"
		});

		assertEquals(0, run.status);
		String panel = run.file("Panel.java");
		// DECLARE is copied into a field line. PROPERTY adds both the shared propertiesFile and a
		// String field for the property.
		assertTrue(panel, panel.startsWith(lines(
			"public class Panel",
			"extends javax.swing.JPanel",
			"implements Runnable",
			"         , java.io.Serializable",
			"{",
			"    private int count = 0;",
			"    private osid.OsidManager manager = null;",
			"",
			"    private java.util.Properties propertiesFile = new java.util.Properties();",
			"    private String title = null;",
			"",
			"    public Panel(osid.OsidManager manager)",
			"    {",
			"        this.manager = manager;",
			"    }")));
		// The always try/catch catches Throwable, prints the stack trace and rethrows it as
		// Failure. INCLUDE_DEFAULT_RETURN adds "return 0" for the int result after the try.
		assertTrue(panel, panel.contains(lines(
			"    public int size()",
			"   throws Failure",
			"    {",
			"        try",
			"        {",
			"        }",
			"        catch (Throwable throwableException)",
			"        {",
			"            throwableException.printStackTrace();",
			"            throw new Failure(throwableException.getMessage());",
			"        }",
			"        // default return value",
			"        return 0;",
			"    }")));
		assertTrue(panel, panel.contains(lines(
			"/** Shows the panel. */",
			"    public static void main(String args[])")));
		// main builds a frame around a new Panel made with a no-argument constructor.
		assertTrue(panel, panel.contains("        frame.setContentPane(new Panel());"));

		// CONSTRUCTOR supplies the argument list and CONSTRUCTOR_LINE the body. The abstract
		// method is written as a declaration only.
		assertEquals(lines(
			"public abstract class Shape",
			"{",
			"",
			"    public Shape(String name)",
			"    {",
			"        System.out.println(name);",
			"    }",
			"",
			"    public abstract double area();",
			"}"), run.file("Shape.java"));
		// The exception named by the try/catch directive is written as its own file.
		assertTrue(run.wrote("Failure.java"));
		// a method that declares no exception throws the try/catch exception
		assertTrue(run.file("Closer.java").contains("            throw new IllegalStateException(throwableException.getMessage());"));
	}

	@Test
	public void aMethodOfAnAbstractClassWithoutABodyIsDeclaredAbstract() throws Exception {
		// the ALWAYS_ values are shared by every Settings in this JVM: no always try/catch here
		new Settings().setAlwaysIncludeTryCatch(false);
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"ABSTRACT_CLASS Figure",
			"METHOD void draw()",
			"METHOD protected int size()",
			"METHOD static void reset()",
			"METHOD private void check()",
			"METHOD boolean isBig():return size() > 100",
			"NOT_IMPLEMENTED METHOD void fill()",
			"END"
		});

		assertEquals(0, run.status);
		// In an abstract class a method with no body and no static or private modifier becomes
		// public or protected abstract. Static and private ones keep empty bodies. Text after ":"
		// becomes the body, with a ";" added, and NOT_IMPLEMENTED forces an empty concrete body.
		assertEquals(lines(
			"public abstract class Figure",
			"{",
			"",
			"    public abstract void draw();",
			"",
			"    protected abstract int size();",
			"",
			"    static void reset()",
			"    {",
			"    }",
			"",
			"    private void check()",
			"    {",
			"    }",
			"",
			"    public boolean isBig()",
			"    {",
			"        return size() > 100;",
			"    }",
			"",
			"    public void fill()",
			"    {",
			"    }",
			"}"), run.file("Figure.java"));
	}
}
