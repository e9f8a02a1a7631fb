import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The two Android build steps that Maven has no plugin for, run through maven-antrun's java task.
 * unpack AARS CLASSES RES: puts each AAR's classes.jar and libs/*.jar into CLASSES and its res/ with its
 * package name into RES/NAME (resource folders the old aapt can't read, those for API levels past the
 * framework's, are left out).
 * aapt MANIFEST APPRES LIBRES GENDIR APK FRAMEWORK: compiles the app's and the libraries' resources together
 * into APK and writes R for the app and for each library package into GENDIR.
 */
public class AndroidBuild {
    static final int FRAMEWORK_API = 29;
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        if (args[0].equals("unpack")) {
            unpack(new File(args[1]), new File(args[2]), new File(args[3]));
        } else {
            aapt(args[1], args[2], new File(args[3]), args[4], args[5], args[6]);
        }
    }

    static void unpack(File aars, File classes, File res) throws IOException {
        File[] files = aars.listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceFirst("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/values") && n.endsWith(".xml") && keep(n)) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        write(new ByteArrayInputStream(oldAapt(xml).getBytes(StandardCharsets.UTF_8)), new File(res, name + "/" + n));
                    } else if (n.startsWith("res/") && keep(n)) {
                        write(zip.getInputStream(e), new File(res, name + "/" + n));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = PACKAGE.matcher(xml);
                        if (m.find()) write(new ByteArrayInputStream(m.group(1).getBytes()), new File(res, name + "/package"));
                    }
                }
            }
        }
    }

    static boolean keep(String path) {
        String[] parts = path.split("/");
        if (parts.length < 3) return false;
        Matcher m = VERSION.matcher(parts[1]);
        return !m.find() || Integer.parseInt(m.group(1)) <= FRAMEWORK_API;
    }

    /** Writes values in the forms the old aapt reads: ids as items, framework attributes without a format,
     * and none newer than the framework (lStar is API 31). */
    static String oldAapt(String xml) {
        return xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                .replaceAll("<id name=(\"[^\"]*\")>\\s*</id>", "<item type=\"id\" name=$1/>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
    }

    static void unjar(InputStream in, File out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            File f = new File(out, n);
            if (!f.exists()) write(jar, f);
        }
    }

    static void write(InputStream in, File f) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), in.readAllBytes());
    }

    static void aapt(String manifest, String appRes, File libRes, String gen, String apk, String framework)
            throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest, "-I", framework, "-J", gen, "-F", apk, "-S", appRes));
        List<String> packages = new ArrayList<>();
        File[] libs = libRes.listFiles(File::isDirectory);
        Arrays.sort(libs);
        for (File lib : libs) {
            File res = new File(lib, "res");
            File pkg = new File(lib, "package");
            if (!res.isDirectory() || !pkg.exists()) continue;
            cmd.add("-S");
            cmd.add(res.getPath());
            String p = Files.readString(pkg.toPath()).trim();
            if (!packages.contains(p)) packages.add(p);
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        new File(gen).mkdirs();
        new File(apk).getParentFile().mkdirs();
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The framework that the old aapt builds against predates android:lStar (API 31), which oldAapt
        // leaves out; androidx.core's color state lists still read its R field, which here reads the
        // libraries' own lStar (what they read anyway where android:lStar is not given).
        try (var files = Files.walk(Paths.get(gen))) {
            for (Path r : (Iterable<Path>) files.filter(f -> f.endsWith("R.java"))::iterator) {
                String java = Files.readString(r);
                String fixed = java.replaceFirst(
                        "(public static final int ColorStateListItem_lStar = (\\d+);)",
                        "$1\n        public static final int ColorStateListItem_android_lStar = $2;");
                if (!fixed.equals(java)) Files.writeString(r, fixed);
            }
        }
    }
}
