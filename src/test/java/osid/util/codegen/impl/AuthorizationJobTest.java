/*
 * Checks that AUTHORIZE, and ALWAYS_AUTHORIZE written inside a block, put a factory.isAuthorized
 * check at the top of each method body. This covers METHOD and TNMETHOD methods and the accessors
 * and collection methods made from GETSET, LIST and VECTOR. The string passed to isAuthorized is
 * the generated method name.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Methods of an authorizing class check with the factory before they run. */
public class AuthorizationJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void eachMethodBodyOpensWithTheAuthorizationCheck() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"BEGIN",
			"CLASS Vault",
			"THROWS Denied",
			"AUTHORIZE",
			"METHOD void open()",
			"TNMETHOD void peek()",
			"GETSET int Code",
			"LIST String Keys",
			"END",
			"BEGIN",
			"CLASS Shelf",
			"ALWAYS_AUTHORIZE",
			"VECTOR Book Shelf",
			"END"
		});

		assertEquals(0, run.status);
		String vault = run.file("Vault.java");
		// With THROWS Denied the refusal throws Denied, and the method carries the matching throws
		// clause.
		assertTrue(vault, vault.contains(lines(
			"    public void open()",
			"   throws Denied",
			"    {",
			"        if ( !factory.isAuthorized( \"open\" ) )",
			"        {",
			"            throw new Denied( \"not authorized: open\" );",
			"        }",
			"    }")));
		// a method that may not throw the authorizing exception throws SecurityException
		assertTrue(vault, vault.contains(lines(
			"    public void peek()",
			"    {",
			"        if ( !factory.isAuthorized( \"peek\" ) )",
			"        {",
			"            throw new SecurityException( \"not authorized: peek\" );")));
		// Generated accessors are checked under their own names, here setCode from GETSET int
		// Code.
		assertTrue(vault, vault.contains(lines(
			"    {",
			"        if ( !factory.isAuthorized( \"setCode\" ) )")));
		assertTrue(vault, vault.contains(lines(
			"    {",
			"        if ( !factory.isAuthorized( \"addKeys\" ) )")));
		String shelf = run.file("Shelf.java");
		// Shelf declares no THROWS, so its refusal falls back to SecurityException.
		assertTrue(shelf, shelf.contains(lines(
			"    {",
			"        if ( !factory.isAuthorized( \"getShelfCount\" ) )",
			"        {",
			"            throw new SecurityException( \"not authorized: getShelfCount\" );")));
	}
}
