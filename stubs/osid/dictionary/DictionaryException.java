// Stand-in for osid.dictionary.DictionaryException, which no registry serves: a small working replacement.
package osid.dictionary;

public class DictionaryException extends osid.OsidException {

	public DictionaryException(String message) {
		super(message);
	}
}
