/*
 * Uses the generator as a library. The manager hands out the parser, preprocessor, reader, emitter
 * and block emitter, and each is given its delimiters before use. The preprocessor turns raw lines
 * into directives, the reader groups them into Settings with the parser's help, and the emitter
 * turns each Settings into an EmittedCode that has a name, a directory and content lines.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The library used from Java through the manager's create methods. */
public class LibraryJobTest {

	@Test
	public void aCallerJoinsThePiecesThroughTheManager() throws Exception {
		osid.util.codegen.CodeGeneratorManager manager = new CodeGeneratorManager();
		osid.util.codegen.DirectiveParser parser = manager.createDirectiveParser();
		// A space splits the keyword from its argument and a colon splits the argument's parts, as
		// GETSET int Count:5 shows below.
		parser.setDelimiter(" ");
		parser.setArgumentDelimiter(":");
		osid.util.codegen.PreProcessor preProcessor = manager.createPreProcessor();
		preProcessor.setDelimiter(":");
		preProcessor.setVerbose(false);
		osid.util.codegen.Reader reader = manager.createReader();
		reader.setDelimiter(":");
		osid.util.codegen.Emitter emitter = manager.createEmitter();
		emitter.setDelimiter(":");
		emitter.setVerbose(false);
		emitter.setDirectory("gen/");

		// Lower-case keywords come back upper-cased, and a line that is not a directive is kept
		// whole behind a COMMENT keyword.
		String[] lines = preProcessor.process(new String[] {
			"begin", "interface Greeter", "  /** Says hello. */", "method String hello()", "end" });
		assertArrayEquals(new String[] {
			"BEGIN", "INTERFACE Greeter", "COMMENT   /** Says hello. */", "METHOD String hello()", "END" }, lines);
		osid.util.codegen.Settings[] settings = reader.read(parser, lines);
		// One BEGIN/END block gives one Settings, and so one emitted file.
		osid.util.codegen.EmittedCode[] code = emitter.emit(settings);

		assertEquals(1, code.length);
		assertEquals("Greeter.java", code[0].getName());
		assertEquals("gen/", code[0].getDirectory());
		// The COMMENT prefix is gone from the output, and the comment keeps its own two-space
		// indent.
		assertArrayEquals(new String[] {
			"public interface Greeter", "{", "", "  /** Says hello. */", "    String hello();", "}" }, code[0].getContent());

		osid.util.codegen.BlockEmitter blockEmitter = manager.createBlockEmitter();
		blockEmitter.setDelimiter(":");
		blockEmitter.setVerbose(false);
		// The block emitter yields the lines for one Settings; here the method declaration is the
		// last of them.
		String[] method = blockEmitter.emit(settings[0]);
		assertEquals("    String hello();", method[method.length - 1]);
	}

	@Test
	public void theParserReportsWhatItFoundInEachString() throws Exception {
		osid.util.codegen.DirectiveParser parser = new CodeGeneratorManager().createDirectiveParser();
		parser.setDelimiter(" ");
		parser.setArgumentDelimiter(":");

		// The array form checks each string and fills per-index arrays, read back through the
		// plural getters, with -1 or null where a string is not a directive.
		boolean[] found = parser.isDirective(new String[] { "GETSET int Count:5", "SOMETHING else", "END" });

		assertTrue(found[0]);
		assertFalse(found[1]);
		assertTrue(found[2]);
		assertArrayEquals(new int[] { 231, -1, 823 }, parser.getOpcodes());
		assertArrayEquals(new String[] { "GETSET", null, "END" }, parser.getKeywords());
		assertArrayEquals(new String[] { "int Count:5", null, null }, parser.getArguments());
		assertArrayEquals(new int[] { 1, -1, 1 }, parser.getStandAloneTypes());
		// The singular getters report the last string checked.
		assertEquals(823, parser.getOpcode());
		assertEquals("END", parser.getKeyword());

		// The single-string form sets them for that string; BEGIN has no argument, so getArgument
		// gives null.
		assertTrue(parser.isDirective("BEGIN"));
		assertEquals(822, parser.getOpcode());
		assertEquals(0, parser.getStandAloneType());
		assertEquals(null, parser.getArgument());
	}
}
