/*
 * Checks that each kind of directive mistake stops the run with status 1 and the expected message,
 * and writes no output. The second test checks a missing output argument and a missing input file.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mistakes a user can make end the run with a message and exit status 1. */
public class ErrorsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private void assertFails(String message, String... lines) throws Exception {
		// A fresh folder for each case keeps one failed run's output from affecting the next
		// check.
		Generation run = Generation.run(folder.newFolder(), lines);
		assertEquals(1, run.status);
		// The messages are compared exactly, apart from surrounding whitespace.
		assertEquals(message, run.errors.trim());
		// Nothing at all may be written when the run fails.
		assertFalse(run.out.exists());
	}

	@Test
	public void eachMistakeEndsTheRunWithItsMessage() throws Exception {
		assertFails("unrecognized directive or number of arguments CLAS Foo",
			"BEGIN", "CLAS Foo", "END");
		assertFails("unrecognized directive or number of arguments END now",
			"BEGIN", "CLASS Foo", "END now");
		assertFails("unrecognized directive or number of arguments METHOD",
			"BEGIN", "CLASS Foo", "METHOD", "END");
		assertFails("METHOD directive must be inside BEGIN..END block",
			"METHOD void foo()");
		assertFails("BEGIN directive must be outside BEGIN..END block",
			"BEGIN", "CLASS Foo", "BEGIN", "END");
		// METHOD_ARG is accepted only directly after METHOD or another METHOD_ARG, and here it
		// follows GET.
		assertFails("METHOD or METHOD_ARG must immediately precede METHOD_ARG",
			"BEGIN", "CLASS Foo", "GET int Size", "METHOD_ARG int a", "END");
		assertFails("unrecognized directive or number of arguments MERGE METHOD void f()",
			"BEGIN", "CLASS Foo", "MERGE METHOD void f()", "END");
		assertFails("end of comment block encoutered without start of ignore block at line 1",
			"BEGIN", "#/", "END");
		// An unknown [TAG] is an error even inside a comment written outside any block.
		assertFails("could not find the substitution for [NOPE]",
			"/* see [NOPE] */", "BEGIN", "CLASS Foo", "END");
	}

	@Test
	public void aMissingArgumentOrFileIsReported() throws Exception {
		// With only the directive file given, the run prints the usage line.
		Generation run = Generation.start(null, "directives.txt");
		assertEquals(1, run.status);
		assertTrue(run.errors, run.errors.startsWith("usage: java osid.util.codegen.impl.CodeGenerator"));

		run = Generation.start(null, folder.getRoot() + "/none.txt", folder.getRoot() + "/out");
		assertEquals(1, run.status);
		// The error for a missing input file names that file.
		assertTrue(run.errors, run.errors.contains("none.txt"));
	}
}
