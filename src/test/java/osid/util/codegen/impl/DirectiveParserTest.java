/*
 * Tests how DirectiveParser matches a line against a loaded keyword table and which argument forms
 * it accepts. A failed match resets the opcode, stand-alone type and keyword.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The parser's rules for keywords and arguments. */
public class DirectiveParserTest {

	private DirectiveParser parser = new DirectiveParser();

	@Before
	public void loadATable() throws Exception {
		// The first column is the opcode and the third the stand-alone type, as the getters show
		// (ONE gives 2 and 1). The tests show NONE refuses an argument, ONE needs one, MAYBE takes
		// either, and PAIR needs one split into at least two parts.
		parser.setValues("1 NONE 2 0 0\n2 ONE 1 1 0\n3 MAYBE 2 2 0\n4 PAIR 2 1 2\n");
		parser.setDelimiter(" ");
		parser.setArgumentDelimiter(":");
	}

	@Test
	public void anUnknownKeywordIsNoDirective() throws Exception {
		assertFalse(parser.isDirective("NONESUCH"));
		assertEquals(-1, parser.getOpcode());
		assertEquals(-1, parser.getStandAloneType());
		assertEquals(null, parser.getKeyword());
	}

	@Test
	public void theArgumentMustBeThereWhenNeededAndAbsentWhenUnwanted() throws Exception {
		assertFalse(parser.isDirective("NONE extra"));
		assertEquals(-1, parser.getOpcode());
		assertTrue(parser.isDirective("NONE"));
		assertFalse(parser.isDirective("ONE"));
		// A trailing delimiter with nothing after it counts as a missing argument.
		assertFalse(parser.isDirective("ONE "));
		assertTrue(parser.isDirective("MAYBE"));
		assertTrue(parser.isDirective("MAYBE this"));
		assertEquals(3, parser.getOpcode());
	}

	@Test
	public void theArgumentMustSplitIntoAtLeastTheCountedParts() throws Exception {
		assertFalse(parser.isDirective("PAIR alone"));
		assertTrue(parser.isDirective("PAIR one:two"));
		assertTrue(parser.isDirective("PAIR one:two:three"));
		// Extra parts are allowed, and getArgument returns the whole unsplit argument.
		assertEquals("one:two:three", parser.getArgument());
	}

	@Test
	public void aLowerCaseKeywordMatchesOnlyWhenUpperCasingIsOn() throws Exception {
		assertFalse(parser.isDirective("one x"));
		parser.setMatchUpperCase(true);
		// With upper casing on, "one" matches ONE, and getKeyword reports the table's spelling.
		assertTrue(parser.isDirective("one x"));
		assertEquals("ONE", parser.getKeyword());
	}

	@Test
	public void theArgumentIsKeptAsItIs() throws Exception {
		assertTrue(parser.isDirective("ONE    * indented text  "));
		// Only the single delimiter after the keyword is removed, and the leading and trailing
		// spaces of the argument are kept.
		assertEquals("   * indented text  ", parser.getArgument());
		assertEquals(2, parser.getOpcode());
		assertEquals(1, parser.getStandAloneType());
	}
}
