/*
 * Runs a whole API job with ROOT_PACKAGE and MAKE_IMPL. Each API_INTERFACE block should yield an
 * interface in the api package, an implementing class in the impl package, and a manager
 * properties skeleton. Plain CLASS and INTERFACE blocks must be written once, in the folder of the
 * package they declare. The second test drives the reader directly to count the Settings it makes.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An API with its implementation, in package folders. */
public class ApiImplJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheApiInterfaceItsImplementationAndTheManagerSkeleton() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ROOT_PACKAGE org.shop",
			"MAKE_IMPL",
			"ALWAYS_LOCALIZE",
			"BEGIN",
			"API_INTERFACE CartManager",
			"CONSTRUCTOR_WITH_MANAGER",
			"METHOD Item find",
			"METHOD_ARG Key key",
			"METHOD_ARG int count",
			"END",
			"BEGIN",
			"API_INTERFACE Panel",
			"EXTENDS javax.swing.Action",
			"END",
			"BEGIN",
			"CLASS Util",
			"PACKAGE org.shop.util",
			"END",
			"BEGIN",
			"INTERFACE Tuner",
			"END"
		});

		assertEquals(0, run.status);
		// Unqualified types are prefixed with org.shop.api, while int stays as written. Each
		// further argument goes on its own line, led by a comma.
		assertEquals(lines(
			"package org.shop.api;",
			"",
			"public interface CartManager",
			"{",
			"",
			"    org.shop.api.Item find(org.shop.api.Key key",
			"                         , int count)",
			"   ;",
			"}"), run.file("org/shop/api/CartManager.java"));
		String impl = run.file("org/shop/impl/CartManager.java");
		assertTrue(impl, impl.startsWith(lines(
			"package org.shop.impl;",
			"",
			"public class CartManager",
			"implements org.shop.api.CartManager",
			"{",
			"    private osid.OsidManager manager = null;")));
		// CONSTRUCTOR_WITH_MANAGER gives the implementation a manager field and a constructor that
		// stores it.
		assertTrue(impl, impl.contains(lines(
			"    public CartManager(osid.OsidManager manager)",
			"    {",
			"        this.manager = manager;",
			"    }")));
		// The implementation method gets an empty body with the same qualified signature.
		assertTrue(impl, impl.contains(lines(
			"    public org.shop.api.Item find(org.shop.api.Key key",
			"                                , int count)",
			"    {",
			"    }")));
		assertTrue(run.file("skeleton/org/shop/api/CartManager.properties").contains("OsidLoader.getManager()"));

		// the localizing impl, not the interface, handles a change of locale
		assertEquals(lines(
			"package org.shop.api;",
			"",
			"public interface Panel",
			"extends javax.swing.Action",
			"{",
			"}"), run.file("org/shop/api/Panel.java"));
		String panel = run.file("org/shop/impl/Panel.java");
		// Under ALWAYS_LOCALIZE the impl class implements mit.event.Listener before the API
		// interface, and it handles LocaleChangedEvent.
		assertTrue(panel, panel.contains(lines("implements mit.event.Listener", "         , org.shop.api.Panel")));
		assertTrue(panel, panel.contains("    public void HandleLocaleChangedEvent( mit.swing.event.LocaleChangedEvent e )"));

		// each file stands in the folder of the package it declares
		assertTrue(run.file("org/shop/util/Util.java").startsWith("package org.shop.util;"));
		assertTrue(run.file("org/shop/api/Tuner.java").startsWith("package org.shop.api;"));
	}

	@Test
	public void aClassBlockAfterAnApiInterfaceGetsNoImplementationCopy() throws Exception {
		CodeGeneratorManager manager = new CodeGeneratorManager();
		osid.util.codegen.DirectiveParser parser = manager.createDirectiveParser();
		// A space splits the keyword from its argument, and ":" splits the argument into its
		// parts.
		parser.setDelimiter(" ");
		parser.setArgumentDelimiter(":");
		osid.util.codegen.Reader reader = manager.createReader();
		reader.setDelimiter(":");

		// Only the API_INTERFACE block is doubled by MAKE_IMPL, so the class that follows keeps
		// its own single entry.
		osid.util.codegen.Settings[] settings = reader.read(parser, new String[] {
			"MAKE_IMPL", "BEGIN", "API_INTERFACE Till", "END", "BEGIN", "CLASS Helper", "END" });

		// the interface, its implementation and the class
		assertEquals(3, settings.length);
		assertEquals("Helper", settings[2].getClassName());
	}
}
