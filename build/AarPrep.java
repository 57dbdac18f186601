/*
 * Reads key=value arguments, then builds a stamp key from the main and test AAR lists and the
 * newest modification time among the resources, the manifest and the "self" file. When the stored
 * stamp matches and both outputs still exist, it does nothing. Otherwise it unpacks each main AAR,
 * copies its classes, cleans and collects its res directory and records its package name, and
 * copies the classes of each test AAR. It then runs aapt once over every resource directory and
 * writes the Robolectric properties file. The stamp is written last, so any failure before that
 * point makes the next build run the whole step again.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (JDK source launcher): unpacks the resolved AARs, copies
 * their classes next to the project's, runs Debian's aapt on the app's and the AARs' resources
 * (R for every package, plus the resource APK) and writes Robolectric's test_config.properties.
 * Arguments are key=value pairs; see the pom.
 */
public class AarPrep {
    /**
     * Filled once at the start of main and read by every later step; keys are whatever precedes
     * the first '=' of each argument.
     */
    static Map<String, String> args = new HashMap<>();

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            // The value may itself contain '=' because only the first one splits: "a=b=c" maps a
            // to "b=c". An argument with no '=' makes indexOf return -1, and substring(0, -1)
            // throws.
            int i = a.indexOf('=');
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        Path target = Paths.get(args.get("target"));
        Path stamp = target.resolve("aar/stamp");
        // Each list file holds AAR paths separated by the platform path separator; a missing file
        // gives an empty list, so that side unpacks nothing.
        List<Path> main = list(target.resolve("aar/main.txt"));
        List<Path> test = list(target.resolve("aar/test.txt"));
        Path res = Paths.get(args.get("res"));
        Path manifest = Paths.get(args.get("manifest"));
        Path apk = Paths.get(args.get("apk"));
        // File.lastModified returns 0 for a missing file, so an absent manifest or self file
        // simply doesn't raise the maximum.
        long newest = Math.max(newest(res), Math.max(manifest.toFile().lastModified(), Paths.get(args.get("self")).toFile().lastModified()));
        // Adding, removing or reordering an AAR, or touching any resource, the manifest or the
        // self file, changes this string and forces a full rerun.
        String key = main + "|" + test + "|" + newest;
        // Deleting the resource APK or the classes directory also forces a rerun, even when the
        // stamp matches.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(apk)
                && Files.exists(Paths.get(args.get("classes")))) {
            return;
        }
        // Kept mutable because package names from AARs are appended below; the extraPackages
        // argument must be present, or split is called on null.
        List<String> extra = new ArrayList<>(Arrays.asList(args.get("extraPackages").split(":")));
        List<String> resDirs = new ArrayList<>();
        // The app's own directory is passed to aapt first; with several -S directories aapt takes
        // the first match, so app resources win over AAR resources of the same name.
        resDirs.add(res.toString());
        for (Path aar : main) {
            Path dir = unpack(aar, target.resolve("aar/main"));
            copyClasses(dir, Paths.get(args.get("classes")));
            Path r = dir.resolve("res");
            if (Files.isDirectory(r)) {
                cleanValues(r);
                resDirs.add(r.toString());
            }
            Path rtxt = dir.resolve("R.txt");
            // Only AARs whose R.txt has content add a package, so aapt also generates an R class
            // for that package; the first package="..." in the manifest is used, and repeats are
            // skipped.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !extra.contains(m.group(1))) extra.add(m.group(1));
            }
        }
        for (Path aar : test) {
            copyClasses(unpack(aar, target.resolve("aar/test")), Paths.get(args.get("testClasses")));
        }
        Path gen = Paths.get(args.get("gen"));
        // Wiping the output first keeps R sources of packages that are no longer listed from
        // lingering between runs.
        deleteTree(gen);
        Files.createDirectories(gen);
        // Without an aapt argument, the binary named "aapt" is looked up on the PATH. -J receives
        // the generated R sources, -F the packaged resources, and -I the framework jar to compile
        // against.
        List<String> cmd = new ArrayList<>(List.of(args.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", manifest.toString(), "-I", args.get("framework"),
                "-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", extra)));
        for (String d : resDirs) {
            cmd.add("-S");
            cmd.add(d);
        }
        // The "none" default makes a missing assets argument fall through the isDirectory check,
        // so -A is left out.
        Path assets = Paths.get(args.getOrDefault("assets", "none"));
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's output to the build log; a nonzero exit throws before the stamp
        // is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Written under the test classes directory so it lands on the test classpath. The paths
        // are absolute so they don't depend on the test's working directory.
        Path props = Paths.get(args.get("testClasses")).resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + args.get("appPackage") + "\n");
        Files.writeString(stamp, key);
    }

    /**
     * Example: a file holding "a.aar:b.aar\n" on a ':' platform is trimmed, split and gives
     * [a.aar, b.aar]; blank pieces from doubled separators are dropped.
     */
    static List<Path> list(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /**
     * Walks the whole tree, directories included, and returns the largest modification time; a
     * missing path gives 0.
     */
    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (var s = Files.walk(dir)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    /**
     * The target directory is the AAR's file name minus ".aar" (foo-1.0.aar gives foo-1.0), wiped
     * and recreated on every call. Two AARs with the same file name therefore share a directory,
     * and the later one replaces the earlier one.
     */
    static Path unpack(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target directory, such as "../x", is
                // skipped rather than written.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created here because archives need not contain directory entries
                    // before their files.
                    Files.createDirectories(out.getParent());
                    // Copying from the ZipInputStream reads only up to the end of the current
                    // entry, so the loop can move on to the next one.
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    /**
     * Collects classes.jar plus every .jar under libs and extracts their .class entries, skipping
     * META-INF, into classes. A class with the same name that appears twice is overwritten, so the
     * later jar wins.
     */
    static void copyClasses(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt v1 rejects a few newer forms in library values: `format=` on android: attrs and `<id .../>`. */
    static void cleanValues(Path res) throws IOException {
        try (var s = Files.walk(res)) {
            // Only .xml files whose parent directory name starts with "values" are touched, which
            // covers qualified folders such as values-v21.
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f);
                // Example: <attr name="android:textSize" format="dimension"/> becomes <attr
                // name="android:textSize"/>. The second pattern handles format placed before name,
                // and <id name="x"/> becomes <item type="id" name="x"/>.
                String fixed = text.replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2")
                        .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Files with no matching forms are left unwritten.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    /**
     * Reverse path order puts every child before its parent directory, so each directory is
     * already empty when it is deleted; a missing path is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
