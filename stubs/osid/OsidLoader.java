// Stand-in for osid.OsidLoader, which no registry serves: a small working replacement.
package osid;

/**
 * getManager loads the class named like the interface's simple name in the given implementation
 * package, creates it and hands it the owner.
 */
public class OsidLoader {

	public static OsidManager getManager(String interfaceName, String implementationPackage, Object owner)
		throws OsidException {
		String simpleName = interfaceName.substring(interfaceName.lastIndexOf('.') + 1);
		String className = implementationPackage + "." + simpleName;
		Object instance;
		try {
			instance = Class.forName(className).getDeclaredConstructor().newInstance();
			if (!Class.forName(interfaceName).isInstance(instance)) {
				throw new OsidException(className + " does not implement " + interfaceName);
			}
		} catch (ReflectiveOperationException ex) {
			throw new OsidException("cannot load " + className + ": " + ex);
		}
		OsidManager manager = (OsidManager) instance;
		manager.setOwner(owner);
		return manager;
	}
}
