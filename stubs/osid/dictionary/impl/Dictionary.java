// Stand-in for osid.dictionary.impl.Dictionary, which no registry serves: a small working replacement.
package osid.dictionary.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import osid.dictionary.DictionaryException;

/**
 * The entries live in a plain properties file, written again after each change, so a user can
 * open it after the run and a later run reads it back. The display name is the file's header
 * comment.
 */
public class Dictionary implements osid.dictionary.Dictionary {

	private File file;
	private String displayName;
	private Properties entries = new Properties();

	Dictionary(File file, String displayName) {
		this.file = file;
		this.displayName = displayName;
	}

	void load() throws DictionaryException {
		try (InputStream in = new FileInputStream(file)) {
			entries.load(in);
		} catch (IOException ex) {
			throw new DictionaryException("cannot read dictionary " + file + ": " + ex.getMessage());
		}
	}

	public void updateDisplayName(String displayName) throws DictionaryException {
		this.displayName = displayName;
		save();
	}

	public void addEntry(String key, Object value) throws DictionaryException {
		entries.setProperty(key, String.valueOf(value));
		save();
	}

	private void save() throws DictionaryException {
		try (OutputStream out = new FileOutputStream(file)) {
			entries.store(out, displayName);
		} catch (IOException ex) {
			throw new DictionaryException("cannot write dictionary " + file + ": " + ex.getMessage());
		}
	}
}
