// Stand-in for osid.dictionary.impl.DictionaryManager, which no registry serves: a small working replacement.
package osid.dictionary.impl;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import osid.dictionary.DictionaryException;

/**
 * Each dictionary name and locale has its own properties file, "name_locale.properties", in the
 * folder that the system property osid.dictionary.dir names (the working folder when unset).
 */
public class DictionaryManager implements osid.dictionary.DictionaryManager {

	private Object owner = null;
	private Map<File, Dictionary> dictionaries = new HashMap<File, Dictionary>();

	public Object getOwner() {
		return owner;
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}

	private File fileFor(String name, Locale locale) {
		return new File(System.getProperty("osid.dictionary.dir", "."), name + "_" + locale + ".properties");
	}

	public osid.dictionary.Dictionary getDictionary(String name, Locale locale) throws DictionaryException {
		File file = fileFor(name, locale);
		Dictionary dictionary = dictionaries.get(file);
		if (dictionary == null) {
			if (!file.isFile()) {
				throw new DictionaryException("no dictionary " + name + " for locale " + locale);
			}
			dictionary = new Dictionary(file, name);
			dictionary.load();
			dictionaries.put(file, dictionary);
		}
		return dictionary;
	}

	public osid.dictionary.Dictionary createDictionary(String name, String displayName, Locale locale)
		throws DictionaryException {
		Dictionary dictionary = new Dictionary(fileFor(name, locale), displayName);
		dictionaries.put(fileFor(name, locale), dictionary);
		return dictionary;
	}
}
