/*
 * Stand-in (not from the first commit): the shared inside of the hidden-string stand-ins
 * (StringTable, StringPool, efjll, EncodedStrings, EncryptedStrings, StringDecoder,
 * StringVault, ClassRegistry, StaticInitializer, decodeString). The real tables are not in the first commit,
 * so nothing here decodes anything: an id maps to an opaque token made from the id alone.
 *
 * Token for a lookup id N:               "HIDDEN_" + N              (e.g. HIDDEN_10376)
 * Token for String field i of class id C: "HIDDEN_" + C + "." + i    (e.g. HIDDEN_278.3)
 *
 * Setting: the JVM system property "hidden.strings" may name a Java .properties file whose
 * lines are "key=value", with key N or C.i as above. Only keys present there get that value
 * (meant for the few ids a local run needs, e.g. the backend address on 127.0.0.1); every
 * other key gets its token. The file is read once, on first use.
 */
package app.core;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

final class HiddenStrings {

    private static final String PREFIX = "HIDDEN_";

    private HiddenStrings() {
    }

    /** Holder idiom: the properties file is read once, lazily and thread-safely. */
    private static final class Overrides {
        static final Properties VALUES = read();

        private static Properties read() {
            Properties p = new Properties();
            String path = System.getProperty("hidden.strings");
            if (path == null || path.trim().isEmpty()) {
                return p;
            }
            try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path.trim())),
                    StandardCharsets.UTF_8)) {
                p.load(r);
            } catch (Exception e) {
                System.err.println("hidden.strings: cannot read " + path + " (" + e
                        + "); every id gets its token");
            }
            return p;
        }
    }

    private static String value(String key) {
        String v = Overrides.VALUES.getProperty(key);
        return v != null ? v : PREFIX + key;
    }

    /** The value for a lookup id: its token, or the value the setting gives it. */
    static String token(int id) {
        return value(Integer.toString(id));
    }

    /**
     * Fills the static, non-final String fields of {@code cls} that still hold null with the
     * token of (classId, index of the field among the class's static String fields). Fields that
     * cannot be read or set are skipped; the call never throws.
     */
    static void fillFields(Class<?> cls, int classId) {
        if (cls == null) {
            return;
        }
        Field[] fields;
        try {
            fields = cls.getDeclaredFields();
        } catch (RuntimeException | LinkageError e) {
            return;
        }
        int index = 0;
        for (Field f : fields) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) || f.isSynthetic() || f.getType() != String.class) {
                continue;
            }
            int i = index++;
            if (Modifier.isFinal(mod)) {
                continue;
            }
            try {
                f.setAccessible(true);
                if (f.get(null) == null) {
                    f.set(null, value(classId + "." + i));
                }
            } catch (RuntimeException | ReflectiveOperationException | LinkageError e) {
                // skip what cannot be set
            }
        }
    }
}
