/*
 * Factory that every other part obtains its objects from: Reader and Emitter receive this manager,
 * and each create method returns a new object. The array forms return arrays of nulls of the given
 * size for the caller to fill. createDirectiveParser also loads the directive table from the
 * resource directives.txt in this class's package.
 */
package osid.util.codegen.impl;

import java.io.IOException;
import java.io.InputStream;

import osid.util.codegen.CodeGeneratorException;

/**
 * Creates the implementation of every interface in osid.util.codegen. The directive parser comes
 * loaded with the directive table, the resource directives.txt beside this class.
 */
public class CodeGeneratorManager implements osid.util.codegen.CodeGeneratorManager {

	/**
	 * Only stored and returned; nothing here reads it.
	 */
	private Object owner = null;

	public Object getOwner() throws CodeGeneratorException {
		return owner;
	}

	public void setOwner(Object owner) throws CodeGeneratorException {
		this.owner = owner;
	}

	public osid.util.codegen.DirectiveParser createDirectiveParser() throws CodeGeneratorException {
		DirectiveParser parser = new DirectiveParser();
		// getResourceAsStream returns null when the resource is missing, so readAllBytes throws
		// NullPointerException; catching it with IOException makes both cases the same
		// CodeGeneratorException.
		try (InputStream in = CodeGeneratorManager.class.getResourceAsStream("directives.txt")) {
			parser.setValues(new String(in.readAllBytes(), "UTF-8"));
		} catch (IOException | NullPointerException ex) {
			throw new CodeGeneratorException("cannot read the directive table directives.txt");
		}
		return parser;
	}

	public osid.util.codegen.Reader createReader() throws CodeGeneratorException {
		return new Reader(this);
	}

	public osid.util.codegen.PreProcessor createPreProcessor() throws CodeGeneratorException {
		return new PreProcessor();
	}

	public osid.util.codegen.Settings createSettings() throws CodeGeneratorException {
		return new Settings();
	}

	/**
	 * The elements are all null; the caller must fill each slot.
	 */
	public osid.util.codegen.Settings[] createSettings(int size) throws CodeGeneratorException {
		return new osid.util.codegen.Settings[size];
	}

	public osid.util.codegen.EmittedCode createEmittedCode() throws CodeGeneratorException {
		return new EmittedCode();
	}

	public osid.util.codegen.EmittedCode[] createEmittedCode(int size) throws CodeGeneratorException {
		return new osid.util.codegen.EmittedCode[size];
	}

	/**
	 * The generic block emitter handed out is a MethodEmitter.
	 */
	public osid.util.codegen.BlockEmitter createBlockEmitter() throws CodeGeneratorException {
		return new MethodEmitter();
	}

	public osid.util.codegen.Emitter createEmitter() throws CodeGeneratorException {
		return new Emitter(this);
	}

	public void osidVersion_1_0() throws CodeGeneratorException {
	}
}
