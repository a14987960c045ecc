/*
 * Checks that MAKE_FACTORY with MAKE_IMPL writes a factory interface in the api package and a
 * factory class in the impl package, both under ROOT_PACKAGE. For each API_INTERFACE the factory
 * gets one create method for a single object and one that takes a dimension and returns an array.
 * Each impl class keeps the factory that made it in a field. The ALWAYS_THROWS names fill the
 * throws clauses of the create and impl methods; in impl code, a name without a package is
 * qualified with the api package.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A factory interface and class with a create method for each API interface. */
public class FactoryJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheFactoryAndTheImplementationsItCreates() throws Exception {
		// ROOT_PACKAGE org.shop puts API types in org.shop.api and impl types in org.shop.impl.
		// The two ALWAYS_THROWS lines keep their order in each throws clause.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"ROOT_PACKAGE org.shop",
			"MAKE_FACTORY ShopFactory",
			"MAKE_IMPL",
			"ALWAYS_INCLUDE_TRY_CATCH ShopException",
			"ALWAYS_THROWS ShopException",
			"ALWAYS_THROWS java.io.IOException",
			"BEGIN",
			"API_INTERFACE Cart",
			"METHOD int count()",
			"END",
			"BEGIN",
			"API_INTERFACE Till",
			"CONSTRUCTOR String owner",
			"AUTHORIZE",
			"END"
		});

		assertEquals(0, run.status);
		// The interface names the created types by their full api names, while ShopException stays
		// unqualified here.
		assertEquals(lines(
			"package org.shop.api;",
			"",
			"public interface ShopFactory",
			"extends org.okip.service.shared.api.Factory",
			"{",
			"",
			"    org.shop.api.Cart createCart()",
			"   throws ShopException, java.io.IOException;",
			"",
			"    org.shop.api.Cart[] createCart(int dimension)",
			"   throws ShopException, java.io.IOException;",
			"",
			"    org.shop.api.Till createTill()",
			"   throws ShopException, java.io.IOException;",
			"",
			"    org.shop.api.Till[] createTill(int dimension)",
			"   throws ShopException, java.io.IOException;",
			"}"), run.file("org/shop/api/ShopFactory.java"));

		// under ALWAYS_INCLUDE_TRY_CATCH, a create method still ends at its return
		String factory = run.file("org/shop/impl/ShopFactory.java");
		// The factory passes itself, cast to the factory type, to the impl's constructor; this is
		// the link Cart keeps in its shopFactory field.
		assertTrue(factory, factory.contains(lines(
			"    public org.shop.api.Cart createCart()",
			"   throws org.shop.api.ShopException, java.io.IOException",
			"    {",
			"        return new Cart( (org.okip.service.shared.api.Factory)this );",
			"    }")));
		// The array form fills each of the dimension slots with a fresh impl; for example,
		// dimension 3 gives three Carts, each built with this factory.
		assertTrue(factory, factory.contains(lines(
			"        for (int i=0; i < dimension; i++) result[i] = new Cart( (org.okip.service.shared.api.Factory)this );",
			"        return result;",
			"    }")));

		String cart = run.file("org/shop/impl/Cart.java");
		// An impl method with no merged body throws ShopException, the first ALWAYS_THROWS name,
		// marked as unimplemented.
		assertTrue(cart, cart.contains(lines(
			"    private org.okip.service.shared.api.Factory shopFactory = null;",
			"",
			"    public Cart(org.okip.service.shared.api.Factory shopFactory)",
			"    {",
			"        this.shopFactory = shopFactory;",
			"    }",
			"",
			"    public int count()",
			"   throws org.shop.api.ShopException, java.io.IOException",
			"    {",
			"        throw new org.shop.api.ShopException",
			"            (org.osid.OsidException.UNIMPLEMENTED);",
			"    }")));

		// beside a CONSTRUCTOR, the factory constructor still sets its field, unauthorized,
		// and keeps its try/catch
		String till = run.file("org/shop/impl/Till.java");
		// The CONSTRUCTOR line adds a separate constructor with its own argument and an empty
		// body, next to the factory constructor.
		assertTrue(till, till.contains(lines(
			"    public Till(String owner)",
			"    {",
			"    }",
			"",
			"    public Till(org.okip.service.shared.api.Factory shopFactory)",
			"   throws org.shop.api.ShopException, java.io.IOException",
			"    {",
			"        try",
			"        {",
			"        }",
			"        catch (Throwable throwableException)",
			"        {",
			"            throw new org.shop.api.ShopException(throwableException.getMessage());",
			"        }",
			"        this.shopFactory = shopFactory;",
			"    }")));
	}
}
