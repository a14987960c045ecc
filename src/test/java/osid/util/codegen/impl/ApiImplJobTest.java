package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 5: an API with its implementation, in package folders. */
public class ApiImplJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheApiInterfaceItsImplementationAndTheManagerSkeleton() throws Exception {
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ROOT_PACKAGE org.shop",
			"MAKE_IMPL",
			"BEGIN",
			"API_INTERFACE CartManager",
			"METHOD Item find",
			"METHOD_ARG Key key",
			"METHOD_ARG int count",
			"END"
		});

		assertEquals(0, run.status);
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
			"",
			"    public org.shop.api.Item find(org.shop.api.Key key",
			"                                , int count)",
			"    {",
			"    }")));
		assertTrue(run.file("skeleton/org/shop/api/CartManager.properties").contains("OsidLoader.getManager()"));
	}
}
