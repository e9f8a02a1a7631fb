/*
 * Deserializes with a class filter applied by resolveClass. The first class descriptor is accepted
 * only if its name matches the expected root class. Every later descriptor is accepted only if its
 * name is in a fixed static set built from StringTable entries. Any other name aborts reading with
 * InvalidClassException before the class is loaded.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashSet;
import java.util.Set;

public class WhitelistObjectInputStream extends ObjectInputStream {
    private static final Set allowedClasses = new HashSet();
    /**
     * Flips to true once, so the root name is accepted only as the first descriptor; after that,
     * the root too must be in the set.
     */
    private boolean rootSeen = false;
    private final Class rootClass;

    static {
        allowedClasses.add(StringTable.lookup(811));
        allowedClasses.add(StringTable.lookup(812));
        allowedClasses.add(StringTable.lookup(813));
        allowedClasses.add(StringTable.lookup(814));
        allowedClasses.add(StringTable.lookup(815));
        allowedClasses.add(StringTable.lookup(816));
        allowedClasses.add(StringTable.lookup(817));
        allowedClasses.add(StringTable.lookup(818));
        allowedClasses.add(StringTable.lookup(819));
        allowedClasses.add(StringTable.lookup(820));
        allowedClasses.add(StringTable.lookup(821));
        allowedClasses.add(StringTable.lookup(822));
    }

    WhitelistObjectInputStream(Class rootClass, InputStream in) throws IOException {
        super(in);
        this.rootClass = rootClass;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        boolean allowed;
        if (!rootSeen) {
            // Matching is by class name only.
            allowed = desc.getName().equals(rootClass.getName());
            if (allowed) {
                rootSeen = true;
            }
        } else {
            allowed = allowedClasses.contains(desc.getName());
        }

        if (!allowed) {
            throw new InvalidClassException(StringTable.lookup(823), desc.getName());
        }

        // Default resolution and loading happen only after the name check passes.
        return super.resolveClass(desc);
    }
}
