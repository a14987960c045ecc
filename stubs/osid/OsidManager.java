// Stand-in for osid.OsidManager, which no registry serves: a small working replacement.
package osid;

/**
 * A manager knows the owner it works for; OsidLoader hands that owner over when it creates one.
 */
public interface OsidManager {

	public Object getOwner() throws OsidException;

	public void setOwner(Object owner) throws OsidException;
}
