// Build helper run by Maven (JDK only, as a single-file program): the parts of an Android build that
// Maven has no plug-in for here.
//   explode AAR_DIR CLASSES_OUT AARS_OUT
//       unpack each AAR's classes.jar and libs/*.jar into CLASSES_OUT, and its res/, AndroidManifest.xml
//       and R.txt into AARS_OUT/<name>/
//   resources MANIFEST APP_RES AARS_DIR GEN_DIR FRAMEWORK_RES_APK ANDROID_ALL_JAR
//       copy the app's and every library's res/ into GEN_DIR/res-prepared, rewritten into what Debian's
//       aapt v1 (API 29 framework) accepts, run aapt (GEN_DIR/resources.ap_ for Robolectric, R.java for
//       the app and every library package under GEN_DIR/r), then put back into the R styleables the
//       framework attributes newer than API 29 that had to be dropped (library code reads them).
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state of the resources command lives in the static fields below, and they are never cleared.
 * The command fills them in a fixed order: the framework attributes, then the macros, then the
 * definitions and ids while the folders are prepared. The dropped styleable attributes are read
 * last, by the R.java patch.
 */
public class AndroidBuild {
    /**
     * The highest API level whose framework resources aapt is given. Qualifiers above it drop a
     * folder, so values-v31 is left out while values-v29 and drawable-v21 are kept.
     */
    static final int MAX_API = 29;

    /**
     * args[0] picks the command, and the rest are taken by position as paths. Too few arguments
     * fail with ArrayIndexOutOfBoundsException, and an unknown command fails with
     * IllegalArgumentException naming it.
     */
    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "explode" -> explode(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "resources" -> resources(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Path.of(args[5]), Path.of(args[6]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- explode ----------------------------------------------------------------------------------

    static void explode(Path aarDir, Path classesOut, Path aarsOut) throws IOException {
        // CLASSES_OUT is created even when there is no AAR to unpack, so later build steps can
        // rely on it existing.
        Files.createDirectories(classesOut);
        // A missing AAR directory is not an error; nothing is unpacked.
        if (!Files.isDirectory(aarDir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // The AARs are sorted so they unpack in a fixed order. Later copies replace earlier
            // ones, so a class found in two AARs ends up as the copy from the AAR whose name sorts
            // last.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // The output folder is the file name without .aar, e.g. foo-1.2.aar unpacks into
            // AARS_OUT/foo-1.2.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = aarsOut.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and every jar under libs/ are merged into the one class tree.
                    // Any other entry that is not a resource, the manifest or R.txt is skipped.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classesOut);
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path target = out.resolve(n);
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * The ZipInputStream is left open; the caller's try block closes the entry stream beneath it.
     */
    static void unjar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, multi-release variants, jar manifests and signature files are
            // skipped, since every jar would write them to the same few paths of the merged tree.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            // Files.copy reads zin only up to the end of the current entry, so the loop then moves
            // on to the next entry.
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- resources --------------------------------------------------------------------------------

    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Maps a macro name to its trimmed body. The first definition seen wins, and the app's res is
     * scanned before the libraries'.
     */
    static Map<String, String> macros = new HashMap<>();
    // styleable name -> framework attribute names dropped from it
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    static Set<String> ids = new TreeSet<>();
    /**
     * File-based types are recorded under their file name without its extensions, and values under
     * their name attribute.
     */
    static Map<String, Set<String>> defined = new HashMap<>();     // type -> names kept
    /**
     * Names found in folders above MAX_API, recorded whether or not a kept folder also defines
     * them; writePlaceholders subtracts defined.
     */
    static Map<String, Set<String>> droppedDefs = new HashMap<>(); // type -> names only in dropped folders

    /**
     * The order of steps matters. Framework attributes are read before prepare, which filters
     * against them. Macros come from every tree before any file is rewritten, so a reference can
     * use a macro from another tree. Placeholders are written only after all trees are prepared,
     * since they need both defined and droppedDefs complete.
     */
    static void resources(Path manifest, Path appRes, Path aarsDir, Path gen, Path frameworkApk, Path androidAll)
            throws Exception {
        readFrameworkAttrs(frameworkApk);
        Path prepared = gen.resolve("res-prepared");
        // The prepared tree is wiped so that folders left from an earlier run cannot reach aapt
        // through -S.
        deleteTree(prepared);
        Files.createDirectories(prepared);

        List<Path> libs = new ArrayList<>();
        if (Files.isDirectory(aarsDir)) {
            try (Stream<Path> s = Files.list(aarsDir)) {
                // Only unpacked libraries that have a res folder take part. Files.list gives no
                // set order, so the list is sorted below.
                libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).collect(Collectors.toList());
            }
        }
        // first wins in aapt v1: the app, then libraries by the size of their R.txt (largest first)
        libs.sort(Comparator.comparingLong(AndroidBuild::rTxtSize).reversed().thenComparing(Path::toString));
        // The app is scanned first, so with putIfAbsent its macros win over library macros of the
        // same name.
        collectMacros(appRes);
        for (Path lib : libs) collectMacros(lib.resolve("res"));

        List<Path> dirs = new ArrayList<>();
        int i = 0;
        // The three-digit prefix keeps the folder names in the same order as the -S arguments. An
        // app with res and two libraries give 000-app, 001-libA and 002-libB.
        if (Files.isDirectory(appRes)) dirs.add(prepare(appRes, prepared.resolve(String.format("%03d-app", i++))));
        for (Path lib : libs) {
            dirs.add(prepare(lib.resolve("res"), prepared.resolve(String.format("%03d-%s", i++, lib.getFileName()))));
        }
        // The generated placeholder and id trees are passed after every real tree.
        dirs.add(writePlaceholders(prepared.resolve("zy-placeholders")));
        dirs.add(writeIds(prepared.resolve("zz-ids")));

        // Library manifest packages become --extra-packages, so aapt writes an R.java with the
        // same ids under each library package.
        Set<String> packages = new TreeSet<>();
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // An empty string means the manifest has no package attribute, and that library gets
            // no R of its own.
            String pkg = manifestPackage(m);
            if (!pkg.isEmpty()) packages.add(pkg);
        }
        Path rDir = gen.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m creates the package folders under -J, --auto-add-overlay lets a later -S tree add
        // resources the earlier ones lack, and -I supplies the framework resources for android:
        // references.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", manifest.toString(), "-I", frameworkApk.toString(),
                "-F", gen.resolve("resources.ap_").toString(), "-J", rDir.toString()));
        for (Path d : dirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Path assets = manifest.getParent().resolve("assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        String appPackage = manifestPackage(manifest);
        // The app's own package is removed because -J already writes its R.
        packages.remove(appPackage);
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // The exact command line is saved so it can be rerun by hand.
        Files.writeString(gen.resolve("aapt-command.txt"), String.join(" ", cmd));
        // stdout and stderr both go to aapt.log, which is printed to stderr only when aapt exits
        // non-zero.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(gen.resolve("aapt.log").toFile()).start();
        if (p.waitFor() != 0) {
            System.err.println(Files.readString(gen.resolve("aapt.log")));
            throw new IllegalStateException("aapt failed, see " + gen.resolve("aapt.log"));
        }
        // This runs only after aapt has succeeded, because it rewrites the R.java files aapt
        // generated.
        patchStyleables(rDir, androidAll);
    }

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Takes the first package="..." anywhere in the file, not only on the manifest element, and
     * returns "" when there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /**
     * The byte size of a library's R.txt, used as a rough measure of how many resources it
     * declares. A missing or unreadable file counts as 0, which sorts that library last.
     */
    static long rTxtSize(Path lib) {
        try {
            return Files.exists(lib.resolve("R.txt")) ? Files.size(lib.resolve("R.txt")) : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Reads the framework attribute names from aapt's resource dump, one per spec line. The exit
     * code is not checked; an empty set is treated as the failure instead.
     */
    static void readFrameworkAttrs(Path apk) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        Pattern attr = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = attr.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no attributes read from " + apk);
    }

    /**
     * Checks each dash-separated qualifier for the form vN. For values-night-v31 the qualifier v31
     * gives 31 > 29, so the folder is dropped; "vi" does not match.
     */
    static boolean droppedFolder(String folder) {
        for (String q : folder.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > MAX_API) return true;
        }
        return false;
    }

    /**
     * DOTALL with a non-greedy body lets a macro span several lines and end at its own </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Only folders whose names start with values are scanned, and each file in them is read whole
     * as text.
     */
    static void collectMacros(Path res) throws IOException {
        for (Path values : subdirs(res)) {
            if (!values.getFileName().toString().startsWith("values")) continue;
            for (Path f : files(values)) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Copies one res tree into out folder by folder and records what each folder defines. It
     * returns out so the caller can add it to the -S list.
     */
    static Path prepare(Path res, Path out) throws IOException {
        for (Path dir : subdirs(res)) {
            String folder = dir.getFileName().toString();
            boolean values = folder.startsWith("values");
            // A dropped folder is not copied, but its names are still recorded so that
            // placeholders can stand in for them.
            if (droppedFolder(folder)) {
                for (Path f : files(dir)) recordDefinitions(folder, f, null, droppedDefs);
                continue;
            }
            Path target = out.resolve(folder);
            Files.createDirectories(target);
            for (Path f : files(dir)) {
                String name = f.getFileName().toString();
                // Non-XML files such as images are copied as they are, and only their file names
                // are recorded.
                if (!name.endsWith(".xml")) {
                    Files.copy(f, target.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                    recordDefinitions(folder, f, null, defined);
                    continue;
                }
                String text = Files.readString(f);
                // Values files get element-level rewrites. Any other XML goes through rewriteFile,
                // which may also write extra inline files into target.
                text = values ? rewriteValues(text) : rewriteFile(text, target, name.replaceFirst("\\.xml$", ""));
                // Ids are taken from the text as written, after the rewrites.
                collectIds(text);
                Files.writeString(target.resolve(name), text);
                // Definitions are recorded from the rewritten text, so converted elements count
                // under their new form.
                recordDefinitions(folder, f, text, defined);
            }
        }
        return out;
    }

    /**
     * Matches the opening tags of value elements, with group 2 holding the tag's attribute text.
     * Items nested in styles match too, but they carry no type attribute and are skipped below.
     */
    static final Pattern VALUE_DEF = Pattern.compile(
            "<(color|dimen|bool|integer|string|style|attr|declare-styleable|array|string-array|integer-array|plurals|fraction|drawable|item)\\b([^>]*)>");

    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("type=\"([^\"]+)\"");

    // text: f's content as written to the prepared folder, or null to read f
    static void recordDefinitions(String folder, Path f, String text, Map<String, Set<String>> into) throws IOException {
        // The resource type is the folder name up to its first dash, so drawable-hdpi gives
        // drawable.
        String type = folder.split("-")[0];
        if (!type.equals("values")) {
            // Everything from the first dot is removed, so foo.9.png is recorded as foo.
            into.computeIfAbsent(type, k -> new HashSet<>()).add(f.getFileName().toString().replaceFirst("\\..*$", ""));
            return;
        }
        // This point is reached only for values folders, and only their XML files define values.
        if (!f.toString().endsWith(".xml")) return;
        Matcher m = VALUE_DEF.matcher(text != null ? text : Files.readString(f));
        while (m.find()) {
            String t = m.group(1);
            Matcher n = NAME.matcher(m.group(2));
            if (!n.find()) continue;
            // <item type="dimen" name="x"> is recorded as a dimen; an item without a type
            // attribute is skipped.
            if (t.equals("item")) {
                Matcher it = TYPE.matcher(m.group(2));
                if (!it.find()) continue;
                t = it.group(1);
            }
            // string-array and integer-array are both recorded under array, the single type they
            // share in R.
            if (t.endsWith("-array")) t = "array";
            into.computeIfAbsent(t, k -> new HashSet<>()).add(n.group(1));
        }
    }

    /**
     * The macros are handled first: their definitions are removed and their references inlined.
     * The structural rewrites follow, and styles and styleables are filtered last.
     */
    static String rewriteValues(String text) {
        // Macro definitions were already collected by collectMacros, so they are removed from the
        // written file.
        text = MACRO.matcher(text).replaceAll("");
        text = replaceMacroRefs(text);
        // <id name="x"/> -> <item type="id" name="x"/>
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // This handles the same id written as an empty open and close pair instead of a
        // self-closing tag.
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // percentages are fractions, not dimensions, for aapt v1
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // framework attributes re-declared in a styleable keep no format
        text = text.replaceAll("(<attr\\s+name=\"android:[A-Za-z0-9_]+\")\\s+format=\"[^\"]*\"", "$1")
                .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z0-9_]+\")", "<attr $1");
        // framework attributes newer than the framework aapt knows: dropped from styles and styleables
        text = dropUnknownStyleItems(text);
        // The styleable filter records each attribute it removes, so patchStyleables can add it
        // back into R later.
        text = dropUnknownStyleableAttrs(text);
        return text;
    }

    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static String replaceMacroRefs(String text) {
        Matcher m = MACRO_REF.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            // substring(7) removes the 7 characters of "@macro/".
            for (int depth = 0; v != null && v.startsWith("@macro/") && depth < 10; depth++) {
                v = macros.get(v.substring(7));
            }
            // quoteReplacement keeps any $ or backslash in the value literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "@null" : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // each match of attr (group 1: a framework attribute's name) is kept if aapt knows the attribute,
    // else removed and handed to dropped
    static String keepFrameworkAttrs(Pattern attr, String text, Consumer<String> dropped) {
        // The patterns given here include the whitespace before each match, so replacing an
        // unknown match with "" also removes its indentation.
        Matcher m = attr.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean known = frameworkAttrs.contains(m.group(1));
            if (!known) dropped.accept(m.group(1));
            m.appendReplacement(sb, known ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Matches both the self-closing form and the form with content, stopping non-greedily at the
     * first </item>.
     */
    static final Pattern STYLE_ITEM = Pattern.compile(
            "\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);

    static String dropUnknownStyleItems(String text) {
        // Style items that are dropped need no record.
        return keepFrameworkAttrs(STYLE_ITEM, text, a -> { });
    }

    static final Pattern STYLEABLE = Pattern.compile(
            "<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
    static final Pattern STYLEABLE_ATTR = Pattern.compile(
            "\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    /**
     * Each styleable keeps its opening tag, has its body filtered and is closed again. Every
     * attribute removed is recorded under the styleable's name.
     */
    static String dropUnknownStyleableAttrs(String text) {
        Matcher s = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (s.find()) {
            String styleable = s.group(1);
            String body = keepFrameworkAttrs(STYLEABLE_ATTR, s.group(2),
                    a -> droppedStyleableAttrs.computeIfAbsent(styleable, k -> new TreeSet<>()).add(a));
            // s.start(2) - s.start() is the length of the opening tag within the match, so that
            // tag is copied unchanged.
            s.appendReplacement(sb, Matcher.quoteReplacement(
                    s.group().substring(0, s.start(2) - s.start()) + body + "</declare-styleable>"));
        }
        s.appendTail(sb);
        return sb.toString();
    }

    /**
     * The tempered group refuses content containing another <aapt:attr, so each match is an
     * innermost inline block.
     */
    static final Pattern INLINE = Pattern.compile(
            "<aapt:attr\\s+name=\"([^\"]+)\"\\s*>\\s*((?:(?!<aapt:attr[\\s>]).)*?)\\s*</aapt:attr>", Pattern.DOTALL);
    /**
     * Matches an android: attribute together with the whitespace before it, so removing it leaves
     * no gap.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /**
     * Each pass moves one innermost inline block into baseName__inlineN.xml in the same folder and
     * points the holding element at it. The text is then scanned again from the start until no
     * block remains. Child files recurse with their own name as base, giving names such as
     * icon__inline0__inline0.
     */
    static String rewriteFile(String text, Path targetDir, String baseName) throws IOException {
        text = replaceMacroRefs(text);
        // inline resources (<aapt:attr>) become sibling files referenced by name
        int n = 0;
        for (Matcher m = INLINE.matcher(text); m.find(); m = INLINE.matcher(text)) {
            String attrName = m.group(1);
            String inner = m.group(2);
            String childName = baseName + "__inline" + n++;
            // The namespace was declared on the outer file's root, so the extracted root must
            // declare it itself.
            if (!inner.contains("xmlns:android")) {
                inner = inner.replaceFirst("^<([A-Za-z.\\-_]+)",
                        "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
            }
            // The reference type is the folder type, so a block under drawable is referenced as
            // @drawable/name.
            String type = targetDir.getFileName().toString().split("-")[0];
            // The child is rewritten and written by this call, and prepare only sees the parent's
            // text, so the child's ids are collected here.
            String childText = rewriteFile("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inner, targetDir, childName);
            collectIds(childText);
            Files.writeString(targetDir.resolve(childName + ".xml"), childText);
            // the attribute goes onto the element that held the <aapt:attr>
            String before = text.substring(0, m.start());
            // The new attribute goes into the tag that starts at the last '<' before the block,
            // and close is that tag's '>'. For example, <animated-vector ...> becomes
            // <animated-vector ... android:drawable="@drawable/x__inline0">.
            int open = before.lastIndexOf('<');
            int close = before.indexOf('>', open);
            String head = before.substring(0, close).replaceFirst("/\\s*$", "");
            // A self-closing holder keeps its slash after the added attribute.
            boolean selfClosing = before.substring(0, close).trim().endsWith("/");
            text = head + " " + attrName + "=\"@" + type + "/" + childName + "\"" + (selfClosing ? "/" : "")
                    + before.substring(close) + text.substring(m.end());
        }
        // framework attributes unknown to the API the framework res is for
        return keepFrameworkAttrs(XML_ATTR, text, a -> { });
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    static void collectIds(String text) {
        Matcher m = ID_REF.matcher(text);
        while (m.find()) ids.add(m.group(1));
    }

    /**
     * Writes a single values file that declares every collected id as an id item, in sorted order.
     */
    static Path writeIds(Path out) throws IOException {
        Path values = out.resolve("values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), sb.append("</resources>\n").toString());
        return out;
    }

    // resources that only exist in folders for APIs newer than MAX_API get a neutral stand-in, so that the
    // R fields the libraries were compiled against exist
    static Path writePlaceholders(Path out) throws IOException {
        // Each type is filled with a neutral value: grey for color, 0dp, false, 0, an empty
        // string, an empty style or a transparent drawable.
        Path values = out.resolve("values");
        Files.createDirectories(values);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Set<String>> e : droppedDefs.entrySet()) {
            String type = e.getKey();
            Set<String> kept = defined.getOrDefault(type, Set.of());
            // Sorting keeps the output stable from run to run.
            for (String name : new TreeSet<>(e.getValue())) {
                if (kept.contains(name)) continue;
                switch (type) {
                    case "color" -> sb.append("  <color name=\"").append(name).append("\">#FF808080</color>\n");
                    case "dimen" -> sb.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                    case "bool" -> sb.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                    case "integer" -> sb.append("  <integer name=\"").append(name).append("\">0</integer>\n");
                    case "string" -> sb.append("  <string name=\"").append(name).append("\"></string>\n");
                    case "style" -> sb.append("  <style name=\"").append(name).append("\"/>\n");
                    case "drawable" -> sb.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n");
                    // File-based types cannot be written as values, so they are only reported on
                    // stderr and stay undefined.
                    case "layout", "anim", "animator", "interpolator", "xml", "font", "raw", "menu", "mipmap", "transition" ->
                            System.err.println("no placeholder for " + type + "/" + name);
                    // Other types, such as attr, array or plurals, get no placeholder.
                    default -> { }
                }
            }
        }
        // The file is written even when it is empty, because this tree is always passed to aapt.
        Files.writeString(values.resolve("placeholders.xml"), sb.append("</resources>\n").toString());
        return out;
    }

    // ---- R.java: put the dropped framework attributes back into the styleables -----------------------

    static void patchStyleables(Path rDir, Path androidAll) throws Exception {
        // When nothing was dropped, the R.java files stay exactly as aapt wrote them.
        if (droppedStyleableAttrs.isEmpty()) return;
        Map<String, Integer> attrIds = new HashMap<>();
        // The class loader has a null parent, so android.R$attr comes from android-all, and false
        // means it is not initialized. Its int constants are the real attribute ids.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (var f : c.getFields()) {
                if (f.getType() == int.class) attrIds.put(f.getName(), f.getInt(null));
            }
        }
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(rDir)) {
            // Every generated R.java, for the app and for each extra package, gets the same patch.
            rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).toList();
        }
        for (Path r : rFiles) Files.writeString(r, patchR(Files.readString(r), attrIds));
    }

    /**
     * For each styleable with dropped attributes, the array in R is rebuilt with their ids added,
     * index fields are added for the new attributes, and the existing index fields are renumbered.
     */
    static String patchR(String text, Map<String, Integer> attrIds) {
        for (Map.Entry<String, Set<String>> e : droppedStyleableAttrs.entrySet()) {
            String styleable = e.getKey();
            // Group 1 is the array's declaration, group 2 its body and group 3 its closing brace.
            Matcher arr = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(styleable) + "\\s*=\\s*\\{)([^}]*)(\\};)")
                    .matcher(text);
            if (!arr.find()) continue;
            List<Integer> old = new ArrayList<>();
            for (String v : arr.group(2).split(",")) {
                // Long.decode reads hex ids such as 0x7f030005, and intValue keeps their low 32
                // bits even when they exceed the int range.
                if (!v.isBlank()) old.add(Long.decode(v.trim()).intValue());
            }
            List<String> added = new ArrayList<>();
            List<Integer> values = new ArrayList<>(old);
            for (String attr : e.getValue()) {
                Integer id = attrIds.get(attr);
                // An attribute unknown to android-all, or already in the array, is skipped.
                if (id == null || values.contains(id)) continue;
                values.add(id);
                added.add(attr);
            }
            if (added.isEmpty()) continue;
            // The ids are sorted as unsigned values, so framework ids (0x01...) come before app
            // ids (0x7f...).
            values.sort(Comparator.comparingLong(v -> v & 0xffffffffL));
            String joined = values.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
            StringBuilder fields = new StringBuilder();
            for (String attr : added) {
                fields.append("\n        public static final int ").append(styleable).append("_android_").append(attr)
                        .append(" = ").append(values.indexOf(attrIds.get(attr))).append(";");
            }
            String head = text.substring(0, arr.start()) + arr.group(1) + " " + joined + " " + arr.group(3) + fields;
            String rest = text.substring(arr.end());
            // The index fields to renumber lie between this array and the next int[] declaration,
            // or the end of the text.
            int next = rest.indexOf("public static final int[]");
            String region = next < 0 ? rest : rest.substring(0, next);
            // renumber the existing index fields of this styleable (they stand between its array and the next)
            Matcher idx = Pattern.compile("(public static final int " + Pattern.quote(styleable) + "_[A-Za-z0-9_]+\\s*=\\s*)(\\d+)(;)")
                    .matcher(region);
            StringBuilder sb = new StringBuilder();
            while (idx.find()) {
                String field = idx.group(1);
                int oldIndex = Integer.parseInt(idx.group(2));
                // The old index gives the old id, and that id's position in the new array becomes
                // the new index.
                int newIndex = values.indexOf(old.get(oldIndex));
                idx.appendReplacement(sb, Matcher.quoteReplacement(field + newIndex + ";"));
            }
            idx.appendTail(sb);
            // Joins the new head, the renumbered region and the untouched text after it.
            text = head + sb + rest.substring(region.length());
        }
        return text;
    }

    // ---- files ------------------------------------------------------------------------------------

    static List<Path> subdirs(Path dir) throws IOException {
        // A missing directory gives an empty list, so a library without res adds nothing.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so that folders are handled in the same order on every run.
            return s.filter(Files::isDirectory).sorted().toList();
        }
    }

    /**
     * Unlike subdirs, this lists dir without checking that it exists first.
     */
    static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
