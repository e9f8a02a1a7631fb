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

    /**
     * Ids that stand for one string at two places of the code: the id where a value is written, and
     * the id where that value is read back (each place of a string has its own id). The table that
     * would give both the same text is not in the first commit, so a writer's id is looked up as its
     * reader's, read off the code's own pairs (the same preference's setter and getter); nothing is
     * decoded. Pairs: written id, read id.
     */
    private static final int[] SAME_STRING = {
        // SdkPrefStore: the PIN-wrapped key that the enrolled check looks for
        4950, 4922,
        // SdkPreferences: pending, locked, push token, last update, synced, market, prompt count (twice),
        // per-app prompt count
        16810, 16782, 16811, 16791, 16800, 16796, 16792, 16784, 16786, 16812, 16798, 16790,
        16797, 16783, 16787, 16783, 16795, 16789,
        // EnrollmentLauncher.start's extras (agreements, nonce) as EnrollmentNavigator reads them
        14562, 14220, 14563, 14221,
        // AgreementFragmentFactory.newInstance's arguments (agreements, nonce) as AgreementListFragment reads them
        6529, 22020, 6530, 22021,
        // SplashActivity.launchAppWithPackage's extra (the listed app's package) as BlockedActivity reads it
        9281, 6499,
        // the rationale screen's two flags as ActivityNavigator.startForResult writes them and as
        // AuthNavigator's openAuth and openAuthAfterLogout write the first, read by PermissionRationaleActivity
        17688, 4219, 17689, 4220, 17664, 4219, 17662, 4219,
        // BiometricKeyVault: the biometric key's alias as clearKeystore deletes it and getOrCreateBiometricKey makes it
        19543, 19539,
        // PushNotificationHandler's notification intent puts the push body under 524; SplashActivity.extractPushNotification reads 9282
        524, 9282,
        // ActivityLauncher2's extras (launch: the page argument; launchWithFlag: the back flag and the
        // page argument) as MainActivity4 reads them
        9811, 17156, 9814, 17154, 9815, 17156,
        // TabbedPagerFragment.newInstance's argument as its pager reads it (pageArgument)
        943, 6717,
        // the country codes that CountryDialog offers and CountrySelectFragment stores (setUserId), as
        // HowItWorksFirstStep compares them: UK business, UK, Finland, Denmark
        15424, 19194, 15426, 19195, 15427, 19196, 15428, 19197,
        // BroadcastSender.sendLocalBroadcast's action and extra (the MitID link that MainActivity2.onNewIntent
        // hands on) as LocalBroadcastReceiver's filter and DeepLinkHandler2 read them
        12685, 17909, 12684, 4805,
    };

    /**
     * The same for a static String field (class id and field index, as in its token) whose value is
     * written where a lookup id reads it back: the field gets that id's value. Pairs: field, read id.
     */
    private static final String[] SAME_FIELD = {
        // HowItWorksFragment.newInstance's arguments (KEY_TITLE, KEY_DESCRIPTION, KEY_IMAGE) as its
        // page reads them (titleRes, descriptionRes, imageRes)
        "817.1", "12447", "817.2", "12448", "817.3", "12449",
    };

    private static String sameField(String key) {
        for (int i = 0; i < SAME_FIELD.length; i += 2) {
            if (SAME_FIELD[i].equals(key)) {
                return SAME_FIELD[i + 1];
            }
        }
        return key;
    }

    private static int canonical(int id) {
        for (int i = 0; i < SAME_STRING.length; i += 2) {
            if (SAME_STRING[i] == id) {
                return SAME_STRING[i + 1];
            }
        }
        return id;
    }

    /** The value for a lookup id: its token, or the value the setting gives it. */
    static String token(int id) {
        return value(Integer.toString(canonical(id)));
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
                    f.set(null, value(sameField(classId + "." + i)));
                }
            } catch (RuntimeException | ReflectiveOperationException | LinkageError e) {
                // skip what cannot be set
            }
        }
    }
}
