// Stand-in for osid.dictionary.DictionaryManager, which no registry serves: a small working replacement.
package osid.dictionary;

import java.util.Locale;

/**
 * getDictionary fails for a dictionary that does not exist yet; createDictionary makes one.
 */
public interface DictionaryManager extends osid.OsidManager {

	public Dictionary getDictionary(String name, Locale locale) throws DictionaryException;

	public Dictionary createDictionary(String name, String displayName, Locale locale)
		throws DictionaryException;
}
