/*
 * Factory for the package's other types: directive parser, reader, pre-processor, settings,
 * emitted code and both emitters. The types fit together through their signatures: Reader.read
 * takes a DirectiveParser and optionally a PreProcessor and returns Settings[], which Emitter.emit
 * turns into EmittedCode[].
 */
package osid.util.codegen;

/**
  * Use this interface to get instances of all other interfaces.
  */
public interface CodeGeneratorManager
 extends osid.OsidManager {
	public DirectiveParser createDirectiveParser () throws CodeGeneratorException;
	public Reader createReader () throws CodeGeneratorException;
	public PreProcessor createPreProcessor () throws CodeGeneratorException;
	public Settings createSettings () throws CodeGeneratorException;
	public Settings[] createSettings (int size) throws CodeGeneratorException;
	public EmittedCode createEmittedCode () throws CodeGeneratorException;
	public EmittedCode[] createEmittedCode (int size) throws CodeGeneratorException;
	public BlockEmitter createBlockEmitter() throws CodeGeneratorException;
	public Emitter createEmitter() throws CodeGeneratorException;
	
	/** 
	  * Test for versions.
	  **/
	public void osidVersion_1_0 () throws CodeGeneratorException;
}
