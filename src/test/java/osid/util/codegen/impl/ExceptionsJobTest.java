/*
 * Checks how THROWS, ALWAYS_THROWS and THROWS_NOTHING decide the throws clauses of generated
 * methods, and which exception classes get written. An ALWAYS_THROWS name is appended after a
 * block's own THROWS names and gets a class file of its own. THROWS_NOTHING drops both, for a
 * plain class and for the impl that MAKE_IMPL writes from an API interface.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Exception classes and throws clauses. */
public class ExceptionsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheExceptionClassesAndTheThrowsClauses() throws Exception {
		// METHOD void save, written without parentheses, takes its arguments from the METHOD_ARG
		// lines that follow; TNMETHOD gives a method with no throws clause, as size() shows.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ALWAYS_THROWS AppException",
			"BEGIN",
			"INTERFACE Store",
			"THROWS StoreException",
			"METHOD void save",
			"METHOD_ARG int times",
			"TNMETHOD int size()",
			"END",
			"BEGIN",
			"CLASS Quiet",
			"THROWS_NOTHING",
			"METHOD void run()",
			"END",
			"API_PACKAGE org.lib.api",
			"IMPL_PACKAGE org.lib.impl",
			"MAKE_IMPL",
			"BEGIN",
			"API_INTERFACE Bookmark",
			"THROWS_NOTHING",
			"METHOD void mark()",
			"END"
		});

		assertEquals(0, run.status);
		assertEquals(lines(
			"public interface Store",
			"{",
			"",
			"    void save(int times)",
			"   throws StoreException, AppException;",
			"",
			"    int size();",
			"}"), run.file("Store.java"));
		// An exception class takes a message and hands it to the base exception's constructor.
		assertEquals(lines(
			"public class AppException",
			"extends osid.shared.OsidException",
			"{",
			"",
			"    public AppException(String message)",
			"    {",
			"        super( message );",
			"    }",
			"}"), run.file("AppException.java"));
		assertTrue(run.file("StoreException.java").contains("    public StoreException(String message)"));
		// Quiet's run() has no throws line between its signature and its brace.
		assertTrue(run.file("Quiet.java").contains(lines("    public void run()", "    {")));
		// the impl of an interface that throws nothing throws nothing either
		assertTrue(run.file("org/lib/impl/Bookmark.java").contains(lines("    public void mark()", "    {", "    }")));
	}
}
