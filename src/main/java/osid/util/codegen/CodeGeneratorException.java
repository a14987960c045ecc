/*
 * Failure type declared by every shown interface method, passing its reason upward.
 */
package osid.util.codegen;

public class CodeGeneratorException
	extends osid.OsidException
{
	public CodeGeneratorException (String reason)
		throws CodeGeneratorException
	{
		super (reason);
	}
}
