// Stand-in for osid.OsidException, which no registry serves: a small working replacement.
package osid;

/**
 * A checked exception that carries a message.
 */
public class OsidException extends Exception {

	public OsidException(String message) {
		super(message);
	}
}
