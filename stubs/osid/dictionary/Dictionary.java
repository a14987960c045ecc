// Stand-in for osid.dictionary.Dictionary, which no registry serves: a small working replacement.
package osid.dictionary;

/**
 * The entries of one named dictionary in one locale.
 */
public interface Dictionary {

	public void updateDisplayName(String displayName) throws DictionaryException;

	public void addEntry(String key, Object value) throws DictionaryException;
}
