import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper for consuming Android libraries (AARs) from Maven without the Android Gradle plugin.
 * Runs with the JDK's single-file launcher: java AarTool.java COMMAND ARGS...
 *
 *   classes JETIFIER_CONFIG AAR_FILES_DIR UNPACK_DIR CLASSES_DIR
 *       unpack every *.aar under AAR_FILES_DIR (as copy-dependencies lays them out, in repository
 *       layout) into UNPACK_DIR/<same relative path>/, jetify the classes of those that are not
 *       AndroidX, and merge their classes.jar and libs/*.jar into CLASSES_DIR
 *   res JETIFIER_CONFIG AAR_FILES_DIR UNPACK_DIR
 *       the same without jars and native code; jetifies the XML of non-AndroidX AARs
 *   jetify JETIFIER_CONFIG DIR...
 *       jetify .class and .xml files under DIR in place
 *   aapt JETIFIER_CONFIG FRAMEWORK_RES_APK MANIFEST APP_RES_DIR UNPACK_DIR R_JAVA_DIR APK_OUT MIN_SDK TARGET_SDK [EXTRA_PACKAGES]
 *       run Debian's aapt (v1) over the app's res and the res/ of every unpacked AAR: writes R.java
 *       for the app package and (--extra-packages) for every AAR package (AAR classes.jar files
 *       carry no R classes), and packages resources + binary manifest into APK_OUT, which
 *       Robolectric loads (android_resource_apk). Before that, AAR resources are made digestible
 *       for aapt v1 and the framework-res.apk it links against (see aapt1Compat).
 *
 * Jetify = a minimal Jetifier: rewrites references to the old Android support library
 * (android/support/..., android/arch/...) into their AndroidX names, using the "map.types"
 * section of Jetifier's own default.generated.config (from
 * com.android.tools.build.jetifier:jetifier-core). In .class files every CONSTANT_Utf8 entry
 * is rewritten (class names, descriptors, signatures and string constants such as
 * "android.support.v4.app.Fragment" that annotation processors use); entries keep their
 * indices, so nothing else in the class file moves. In .xml files (layouts, manifests)
 * dotted class names are rewritten.
 */
public class AarTool {
    private static final Map<String, String> MAP = new HashMap<>();
    private static final Pattern NAME =
            Pattern.compile("android([/.])(?:support|arch)\\1[A-Za-z0-9_$/.]*");

    public static void main(String[] args) throws IOException {
        String cmd = args[0];
        loadMap(Paths.get(args[1]));
        switch (cmd) {
            case "classes": {
                Path unpackDir = Paths.get(args[3]);
                Path classes = Paths.get(args[4]);
                int n = 0;
                for (Path out : unpackAll(Paths.get(args[2]), unpackDir, true)) {
                    Path extracted = out.resolve("classes");
                    if (!isAndroidX(unpackDir, out)) jetify(extracted);
                    copyTree(extracted, classes);
                    n++;
                }
                System.out.println("[aar] merged the classes of " + n + " AAR(s) into " + classes);
                break;
            }
            case "res": {
                Path unpackDir = Paths.get(args[3]);
                int n = 0;
                for (Path out : unpackAll(Paths.get(args[2]), unpackDir, false)) {
                    if (!isAndroidX(unpackDir, out)) jetify(out);
                    n++;
                }
                System.out.println("[aar] unpacked " + n + " AAR(s) (res, manifests) into " + unpackDir);
                break;
            }
            case "aapt":
                aapt(args);
                break;
            case "jetify":
                for (int i = 2; i < args.length; i++) jetify(Paths.get(args[i]));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + cmd);
        }
    }

    private static List<Path> files(Path root, String suffix) throws IOException {
        if (!Files.exists(root)) return List.of();
        try (Stream<Path> s = Files.walk(root)) {
            return s.filter(Files::isRegularFile)
                    .filter(p -> p.getFileName().toString().endsWith(suffix))
                    .sorted().collect(Collectors.toList());
        }
    }

    /** AndroidX and Material are already AndroidX: like Jetifier, leave them alone
     *  (androidx.core deliberately keeps some classes and strings in android.support.*). */
    private static boolean isAndroidX(Path unpackDir, Path aarDir) {
        String rel = unpackDir.relativize(aarDir).toString().replace('\\', '/');
        return rel.startsWith("androidx/") || rel.startsWith("com/google/android/material/");
    }

    /** Unpacks every AAR (repository layout) into dest/<same path>/; with withJars, the entries of
     *  classes.jar and libs/*.jar go to dest/<same path>/classes/, else jars and jni/ are skipped. */
    private static List<Path> unpackAll(Path aarFiles, Path dest, boolean withJars) throws IOException {
        List<Path> outs = new java.util.ArrayList<>();
        for (Path aar : files(aarFiles, ".aar")) {
            String rel = aarFiles.relativize(aar).toString();
            Path out = dest.resolve(rel.substring(0, rel.length() - ".aar".length()));
            Path classes = out.resolve("classes");
            Files.createDirectories(classes);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    boolean jar = name.endsWith(".jar");
                    if (jar || name.startsWith("jni/")) {
                        if (withJars && jar && (name.equals("classes.jar") || name.startsWith("libs/"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                unzip(in, classes, n -> !n.equalsIgnoreCase("META-INF/MANIFEST.MF")
                                        && !n.startsWith("META-INF/versions/") && !n.endsWith("module-info.class"));
                            }
                        }
                        continue;
                    }
                    Path target = out.resolve(name).normalize();
                    if (!target.startsWith(out)) throw new IOException("bad zip entry " + name);
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            outs.add(out);
        }
        return outs;
    }

    private static void copyTree(Path from, Path to) throws IOException {
        for (Path f : files(from, "")) {
            Path target = to.resolve(from.relativize(f).toString());
            Files.createDirectories(target.getParent());
            Files.copy(f, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String name = e.getName();
                if (e.isDirectory() || !keep.test(name)) continue;
                Path out = dest.resolve(name).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + name);
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void jetify(Path root) throws IOException {
        int changed = 0;
        for (Path f : files(root, "")) {
            String n = f.getFileName().toString();
            byte[] out = null;
            if (n.endsWith(".class")) out = rewriteClass(Files.readAllBytes(f));
            else if (n.endsWith(".xml")) out = rewriteXml(Files.readAllBytes(f));
            if (out != null) {
                Files.write(f, out);
                changed++;
            }
        }
        if (changed > 0) System.out.println("[jetify] " + root + ": rewrote " + changed + " file(s)");
    }

    // ---------------------------------------------------------------- aapt

    private static String run(List<String> cmd, boolean check) throws IOException {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            throw new IOException(cmd.get(0) + " not found: apt-get install -y aapt android-framework-res", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            int rc = p.waitFor();
            if (check && rc != 0) {
                System.out.println(out);
                throw new IOException(String.join(" ", cmd.subList(0, 2)) + " failed with exit code " + rc);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    private static void aapt(String[] a) throws IOException {
        Path framework = Paths.get(a[2]), manifest = Paths.get(a[3]), appRes = Paths.get(a[4]);
        Path unpackDir = Paths.get(a[5]), rDir = Paths.get(a[6]), apk = Paths.get(a[7]);
        String minSdk = a[8], targetSdk = a[9];
        if (!Files.isRegularFile(framework)) {
            throw new IOException(framework + " not found: apt-get install -y aapt android-framework-res");
        }
        // attributes the framework-res.apk that aapt links against knows
        java.util.Set<String> frameworkAttrs = new java.util.HashSet<>();
        Matcher am = Pattern.compile("android:attr/([A-Za-z0-9_]+)")
                .matcher(run(List.of("aapt", "dump", "resources", framework.toString()), true));
        while (am.find()) frameworkAttrs.add(am.group(1));

        List<String> cmd = new java.util.ArrayList<>(List.of("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
                "-M", manifest.toString(), "-I", framework.toString(), "-J", rDir.toString(),
                "-F", apk.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString())); // first -S wins
        java.util.TreeSet<String> packages = new java.util.TreeSet<>();
        int fixed = 0;
        for (Path m : files(unpackDir, "AndroidManifest.xml")) {
            Path dir = m.getParent();
            // only each AAR's own manifest: UNPACK_DIR/<group path>/<artifactId>/<version>/<artifactId>-<version>[-classifier]/
            String version = dir.getParent().getFileName().toString();
            String aarDir = dir.getFileName().toString();
            if (!aarDir.endsWith("-" + version) && !aarDir.contains("-" + version + "-")) continue;
            Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"")
                    .matcher(Files.readString(m, StandardCharsets.UTF_8));
            if (pm.find()) packages.add(pm.group(1));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && !files(res, "").isEmpty()) {
                fixed += aapt1Compat(res, frameworkAttrs);
                cmd.addAll(List.of("-S", res.toString()));
            }
        }
        // optional 11th argument: the app's own further R packages, colon-separated
        if (a.length > 10) packages.addAll(List.of(a[10].split(":")));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(apk.getParent());
        String out = run(cmd, true);
        if (!out.isBlank()) System.out.print(out);
        for (Path r : files(rDir, "R.java")) restoreDroppedAttrs(r);
        System.out.println("[aapt] " + packages.size() + " AAR packages, " + fixed
                + " AAR resource file(s) adapted for aapt v1, R.java files: " + files(rDir, "R.java").size()
                + ", apk: " + apk);
    }

    /** android: attributes newer than framework-res (API 29) that AAR styleables name, with the ids
     *  android-all's android.R.attr gives them (androidx.core reads ColorStateListItem_android_lStar). */
    private static final Map<String, Integer> NEWER_FRAMEWORK_ATTRS = Map.of("lStar", 0x01010647);
    /** styleable name -> the android: attributes aapt1Compat took out of it */
    private static final Map<String, java.util.Set<String>> DROPPED = new java.util.TreeMap<>();

    /** Puts the android: attributes taken out of a styleable back into its R array and index fields,
     *  the array kept sorted by id as obtainStyledAttributes needs. */
    private static void restoreDroppedAttrs(Path rJava) throws IOException {
        String s = Files.readString(rJava, StandardCharsets.UTF_8);
        String r = s;
        for (Map.Entry<String, java.util.Set<String>> e : DROPPED.entrySet()) {
            String st = e.getKey().replace('.', '_');
            Matcher am = Pattern.compile("public static final int\\[\\] " + Pattern.quote(st) + " = \\{([^}]*)\\};").matcher(r);
            if (!am.find()) continue;
            List<Integer> old = new java.util.ArrayList<>();
            for (String v : am.group(1).split(",")) if (!v.isBlank()) old.add(Integer.decode(v.trim()));
            List<Integer> ids = new java.util.ArrayList<>(old);
            for (String a : e.getValue()) if (NEWER_FRAMEWORK_ATTRS.containsKey(a)) ids.add(NEWER_FRAMEWORK_ATTRS.get(a));
            if (ids.size() == old.size()) continue;
            java.util.Collections.sort(ids);
            int end = r.indexOf("public static final int[]", am.end());
            if (end < 0) end = r.indexOf("\n    }", am.end());
            String fields = r.substring(am.end(), end);
            Matcher fm = Pattern.compile("(public static final int " + Pattern.quote(st) + "_\\w+ = )(\\d+);").matcher(fields);
            StringBuilder sb = new StringBuilder();
            while (fm.find()) fm.appendReplacement(sb, fm.group(1) + ids.indexOf(old.get(Integer.parseInt(fm.group(2)))) + ";");
            fm.appendTail(sb);
            StringBuilder added = new StringBuilder();
            for (String a : e.getValue()) {
                Integer id = NEWER_FRAMEWORK_ATTRS.get(a);
                if (id != null) added.append("\n        public static final int ").append(st).append("_android_").append(a)
                        .append(" = ").append(ids.indexOf(id)).append(";");
            }
            String array = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
            r = r.substring(0, am.start()) + "public static final int[] " + st + " = {\n            " + array
                    + "\n        };" + added + sb + r.substring(end);
        }
        if (!r.equals(s)) Files.writeString(rJava, r, StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    private static final Pattern ANDROID_ATTR_DEF = Pattern.compile("<attr\\s+([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>)");
    private static final Pattern ANDROID_ITEM = Pattern.compile(
            "<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>[^<]*</item>)");
    private static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /**
     * Rewrites AAR resources, in place, into what aapt v1 accepts when linking against an older
     * framework-res.apk: aapt2's {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};
     * a format on an {@code android:} attr re-declared in a declare-styleable is dropped (aapt v1:
     * "Attribute ... has already been defined"); declarations, style items and XML attributes
     * naming {@code android:} attributes unknown to that framework (e.g. android:lStar, API 31)
     * are removed. Returns the number of files changed.
     */
    private static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static int aapt1Compat(Path res, java.util.Set<String> frameworkAttrs) throws IOException {
        int changed = 0;
        // resources for API levels above the framework-res.apk aapt links against (29) name
        // framework resources it lacks (@android:color/system_neutral1_600, API 31): drop them
        if (Files.isDirectory(res)) {
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.collect(Collectors.toList())) {
                    Matcher vm = Pattern.compile("-v(\\d+)(?:-|$)").matcher(d.getFileName().toString());
                    if (vm.find() && Integer.parseInt(vm.group(1)) > 29) { deleteTree(d); changed++; }
                }
            }
        }
        // aapt2's <macro> (material 1.6+): textual aliases; aapt v1 rejects the tag, so expand them
        Map<String, String> macros = new HashMap<>();
        for (Path f : files(res, ".xml")) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files(res, ".xml")) {
            String dirName = f.getParent().getFileName().toString();
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String r = s;
            if (!macros.isEmpty()) {
                r = MACRO_DEF.matcher(r).replaceAll("");
                for (int pass = 0; pass < 5 && r.contains("@macro/"); pass++) {
                    Matcher m = MACRO_REF.matcher(r);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                    }
                    m.appendTail(sb);
                    r = sb.toString();
                }
            }
            if (dirName.startsWith("values")) {
                r = ID_TAG.matcher(r).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // aapt v1: "Fraction types not allowed" in <dimen>
                r = r.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                Matcher m = ANDROID_ATTR_DEF.matcher(r);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String name = m.group(2);
                    String rep;
                    if (!frameworkAttrs.contains(name)) {
                        rep = m.group(4).equals("/>") ? "" : m.group(); // a body (enum/flag) is rare: keep
                        int open = r.lastIndexOf("<declare-styleable", m.start());
                        if (rep.isEmpty() && open > r.lastIndexOf("</declare-styleable>", m.start())) {
                            Matcher nm = Pattern.compile("name=\"([^\"]+)\"").matcher(r.substring(open));
                            if (nm.find()) DROPPED.computeIfAbsent(nm.group(1), k -> new java.util.TreeSet<>()).add(name);
                        }
                    } else {
                        String attrs = (m.group(1) + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
                        rep = "<attr " + (attrs.isEmpty() ? "" : attrs + " ") + "name=\"android:" + name + "\"" + m.group(4);
                    }
                    m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                }
                m.appendTail(sb);
                r = sb.toString();
                m = ANDROID_ITEM.matcher(r);
                sb = new StringBuilder();
                while (m.find()) {
                    m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                }
                m.appendTail(sb);
                r = sb.toString();
            } else {
                // aapt2 accepts a reference to an id declared later or elsewhere; aapt v1 needs @+id
                r = r.replace("\"@id/", "\"@+id/");
                Matcher m = ANDROID_XML_ATTR.matcher(r);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                }
                m.appendTail(sb);
                r = sb.toString();
            }
            if (!r.equals(s)) {
                Files.writeString(f, r, StandardCharsets.UTF_8);
                changed++;
            }
        }
        return changed;
    }

    // ---------------------------------------------------------------- jetifier

    private static void loadMap(Path config) throws IOException {
        // The file is JSON with '#' comment lines; take the "types" object inside "map".
        boolean inMap = false, inTypes = false;
        Pattern pair = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"");
        for (String line : Files.readAllLines(config, StandardCharsets.UTF_8)) {
            String t = line.trim();
            if (t.startsWith("#")) continue;
            if (t.startsWith("\"map\"")) { inMap = true; continue; }
            if (inMap && t.startsWith("\"types\"")) { inTypes = true; continue; }
            if (inTypes) {
                if (t.startsWith("}")) break;
                Matcher m = pair.matcher(t);
                if (m.find()) MAP.put(m.group(1), m.group(2));
            }
        }
        if (MAP.isEmpty()) throw new IOException("no type mappings found in " + config);
    }

    /** Maps one (slash or dot separated) type name, keeping inner-class suffixes. */
    private static String mapName(String name, char sep) {
        String slashed = sep == '/' ? name : name.replace('.', '/');
        String probe = slashed, suffix = "";
        while (true) {
            String to = MAP.get(probe);
            if (to != null) {
                String r = to + suffix;
                return sep == '/' ? r : r.replace('/', '.');
            }
            int cut = probe.lastIndexOf('$');
            if (cut <= 0) return null;
            suffix = probe.substring(cut) + suffix;
            probe = probe.substring(0, cut);
        }
    }

    static String rewriteString(String s) {
        if (!s.contains("android/support") && !s.contains("android/arch")
                && !s.contains("android.support") && !s.contains("android.arch")) return s;
        Matcher m = NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        boolean any = false;
        while (m.find()) {
            char sep = m.group(1).charAt(0);
            String whole = m.group();
            // try the whole match, then shorter prefixes (e.g. "a.b.C.method" or "a/b/C.class")
            String mapped = null, rest = "";
            String cand = whole;
            while (cand.length() > 0) {
                mapped = mapName(cand, sep);
                if (mapped != null) break;
                int cut = cand.lastIndexOf('.');
                if (cut <= 0) break;
                rest = cand.substring(cut) + rest;
                cand = cand.substring(0, cut);
            }
            if (mapped != null) {
                m.appendReplacement(sb, Matcher.quoteReplacement(mapped + rest));
                any = true;
            }
        }
        if (!any) return s;
        m.appendTail(sb);
        return sb.toString();
    }

    private static byte[] rewriteXml(byte[] in) {
        String s = new String(in, StandardCharsets.UTF_8);
        String r = rewriteString(s);
        return r.equals(s) ? null : r.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] rewriteClass(byte[] in) throws IOException {
        DataInputStream din = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        if (din.readInt() != 0xCAFEBABE) return null;
        out.writeInt(0xCAFEBABE);
        out.writeShort(din.readUnsignedShort()); // minor
        out.writeShort(din.readUnsignedShort()); // major
        int count = din.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = din.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { // Utf8
                    String s = din.readUTF();
                    String r = rewriteString(s);
                    if (!r.equals(s)) changed = true;
                    out.writeUTF(r);
                    break;
                }
                case 3: case 4: out.writeInt(din.readInt()); break;
                case 5: case 6: out.writeLong(din.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(din.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(din.readInt()); break;
                case 15: out.writeByte(din.readUnsignedByte()); out.writeShort(din.readUnsignedShort()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        byte[] rest = din.readAllBytes();
        out.write(rest);
        out.flush();
        return bout.toByteArray();
    }
}
