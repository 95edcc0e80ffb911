import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build helper for an Android app built by Maven without the Android Gradle Plugin.
 * Run with the JDK's source launcher (no compilation step, no dependencies):
 *
 *   java AndroidBuild.java unpack-aars AAR_LIST_FILE UNPACK_DIR CLASSES_DIR
 *       AAR_LIST_FILE: the AAR paths, as dependency:build-classpath writes them.
 *       Unzips every AAR's res/, assets/, AndroidManifest.xml, R.txt into UNPACK_DIR/NAME/
 *       and the classes of its classes.jar and libs/*.jar into CLASSES_DIR (Maven puts no
 *       AAR on a class path). Skipped while the list of AARs is unchanged.
 *
 *   java AndroidBuild.java aapt key=value ...
 *       manifest=FILE        the app's AndroidManifest.xml
 *       res=DIR              the app's res/ (may repeat; first has priority)
 *       aars=DIR             an UNPACK_DIR of unpack-aars (may repeat)
 *       framework=APK        the framework resources to link against (-I)
 *       work=DIR             scratch dir for the aapt1-compatible copy of all res/
 *       gen=DIR              where R.java files go (-J)
 *       apk=FILE             the resources APK to write (-F), for Robolectric
 *       aapt=PATH            the aapt (v1) executable, default "aapt"
 *       assets=DIR           optional assets dir (-A)
 *       merged-manifest=FILE where to write the app manifest merged with the AARs' manifests
 *                            (activities, providers, meta-data...), for Robolectric
 *       android-jar=JAR      the Android API jar (android-all), for ids of framework attrs
 *                            newer than the framework apk
 *       placeholder=K=V      a manifest placeholder ${K} (${applicationId} is the package)
 *       r-packages=FILE      the app's own R packages (one a line): each gets the symbols that
 *                            the sources (r-used=DIR) name as R.type.name
 *
 *   java AndroidBuild.java sources SRC_DIR EXCLUDED_LIST OUT_DIR
 *       Mirrors SRC_DIR into OUT_DIR less the paths (relative to SRC_DIR) that EXCLUDED_LIST
 *       names, one a line: the files that the build compiles. Unchanged files are not rewritten.
 *
 *   Merges the manifests, rewrites aapt2-only syntax found in AAR resources into what
 *   Debian's aapt (aapt1) understands, runs one `aapt package` that links everything into
 *   the resources APK and writes R.txt, then writes R.java for the app package (all
 *   symbols, like AGP's final R) and for each AAR's package (the symbols of its R.txt).
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) usage();
        switch (args[0]) {
            case "unpack-aars":
                if (args.length != 4) usage();
                unpackAars(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
                break;
            case "aapt":
                aapt(Arrays.copyOfRange(args, 1, args.length));
                break;
            case "sources":
                if (args.length != 4) usage();
                sources(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
                break;
            default:
                usage();
        }
    }

    static void usage() {
        System.err.println("usage: AndroidBuild unpack-aars AAR_DIR UNPACK_DIR CLASSES_DIR | aapt key=value... | sources SRC EXCLUDED OUT");
        System.exit(2);
    }

    // ------------------------------------------------------------------ sources

    static void sources(Path src, Path excludedList, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludedList))
            for (String l : Files.readAllLines(excludedList)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        Set<Path> keep = new HashSet<>();
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                keep.add(t);
                n++;
                if (Files.exists(t) && Files.size(t) == Files.size(f)
                        && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
            }
        System.out.println("[AndroidBuild] sources: " + n + " files (" + excluded.size() + " excluded) -> " + out);
    }

    static final Pattern R_REF = Pattern.compile("\\bR\\s*\\.\\s*(\\w+)\\s*\\.\\s*(\\w+)");

    static final Pattern R_TYPE_ALIAS = Pattern.compile("^import\\s+[\\w.]+\\.R\\.(\\w+)\\s+as\\s+(\\w+)", Pattern.MULTILINE);

    static final Pattern R_ALIAS = Pattern.compile("^import\\s+[\\w.]+\\.R\\s+as\\s+(\\w+)", Pattern.MULTILINE);

    /**
     * type name pairs that the sources name as [Alias]R.type.name, as Alias.type.name after `import ….R as Alias`,
     * or as Alias.name after `import ….R.type as Alias`
     */
    static Set<String> usedSymbols(Path dir) throws IOException {
        Set<String> used = new HashSet<>();
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                Matcher rAlias = R_ALIAS.matcher(text);
                while (rAlias.find()) text = text.replaceAll("\\b" + rAlias.group(1) + "\\s*\\.", "R.");
                Matcher m = R_REF.matcher(text.replaceAll("\\b\\w+R\\s*\\.", "R."));
                while (m.find()) used.add(m.group(1) + " " + m.group(2));
                Matcher alias = R_TYPE_ALIAS.matcher(text);
                while (alias.find()) {
                    Matcher ref = Pattern.compile("\\b" + alias.group(2) + "\\s*\\.\\s*(\\w+)").matcher(text);
                    while (ref.find()) used.add(alias.group(1) + " " + ref.group(1));
                }
            }
        }
        return used;
    }

    // ------------------------------------------------------------------ unpack-aars

    static void unpackAars(Path aarList, Path unpackDir, Path classesDir) throws IOException {
        List<Path> aars = new ArrayList<>();
        for (String e : Files.readString(aarList).trim().split(File.pathSeparator))
            if (!e.isBlank() && e.endsWith(".aar")) aars.add(Paths.get(e.trim()));
        Collections.sort(aars);
        // redo everything whenever the set of AARs changes (versions bumped, one added or removed)
        StringBuilder key = new StringBuilder();
        for (Path aar : aars) key.append(aar).append(' ').append(Files.size(aar)).append(' ')
                .append(Files.getLastModifiedTime(aar).toMillis()).append('\n');
        Path stamp = unpackDir.resolve(".inputs");
        if (Files.exists(stamp) && Files.readString(stamp).equals(key.toString()) && Files.isDirectory(classesDir)) {
            System.out.println("[AndroidBuild] " + aars.size() + " AARs up to date in " + unpackDir);
            return;
        }
        deleteTree(unpackDir);
        deleteTree(classesDir);        // this module has no sources: its classes are the AARs' only
        Files.createDirectories(unpackDir);
        Files.createDirectories(classesDir);
        Set<String> names = new HashSet<>();
        int classes = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            if (!names.add(name)) name = name + "-" + Integer.toHexString(aar.toString().hashCode());
            Path dest = unpackDir.resolve(name);
            Files.createDirectories(dest);
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        classes += copyJarClasses(zin, classesDir);
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")
                            || n.equals("R.txt") || n.equals("public.txt")) {
                        Path out = safeResolve(dest, n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Files.writeString(stamp, key.toString());
        System.out.println("[AndroidBuild] " + aars.size() + " AARs unpacked into " + unpackDir + ", "
                + classes + " class files copied to " + classesDir);
    }

    static int copyJarClasses(InputStream jarBytes, Path classesDir) throws IOException {
        ZipInputStream jin = new ZipInputStream(new NonClosing(jarBytes));
        int n = 0;
        for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String name = e.getName();
            if (name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path out = safeResolve(classesDir, name);
            Files.createDirectories(out.getParent());
            Files.copy(jin, out, StandardCopyOption.REPLACE_EXISTING);
            if (name.endsWith(".class")) n++;
        }
        return n;
    }

    static final class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() { }
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        Path p = dir.resolve(entry).normalize();
        if (!p.startsWith(dir)) throw new IOException("bad zip entry " + entry);
        return p;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ------------------------------------------------------------------ aapt

    static void aapt(String[] kv) throws Exception {
        Map<String, List<String>> o = new HashMap<>();
        for (String s : kv) {
            int i = s.indexOf('=');
            if (i < 0) usage();
            o.computeIfAbsent(s.substring(0, i), k -> new ArrayList<>()).add(s.substring(i + 1));
        }
        Path manifest = Paths.get(one(o, "manifest"));
        Path work = Paths.get(one(o, "work"));
        Path gen = Paths.get(one(o, "gen"));
        Path apk = Paths.get(one(o, "apk"));
        String aaptExe = o.containsKey("aapt") ? one(o, "aapt") : "aapt";
        String framework = one(o, "framework");
        known = frameworkResources(aaptExe, framework, work.resolveSibling(work.getFileName() + ".framework-names"));

        // res dirs in priority order: the app's first, then the libraries'
        List<Path> resDirs = new ArrayList<>();
        for (String r : o.getOrDefault("res", List.of())) if (Files.isDirectory(Paths.get(r))) resDirs.add(Paths.get(r));
        List<Path> libManifests = new ArrayList<>();
        List<Path> libAssets = new ArrayList<>();
        String appPackage = manifestPackage(manifest);
        for (String a : o.getOrDefault("aars", List.of())) {
            Path dir = Paths.get(a);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path lib : s.sorted().collect(Collectors.toList())) {
                    Path m = lib.resolve("AndroidManifest.xml");
                    if (Files.exists(m)) libManifests.add(m);
                    if (Files.exists(m)) {
                        String p = manifestPackage(m);
                        if (p != null && !p.equals(appPackage)) {
                            Set<String> syms = libSymbols.computeIfAbsent(p, k -> new HashSet<>());
                            Path rtxt = lib.resolve("R.txt");
                            if (Files.exists(rtxt))
                                for (String[] sy : readSymbols(rtxt)) syms.add(sy[1] + " " + sy[2]);
                        }
                    }
                    if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
                    if (Files.isDirectory(lib.resolve("assets"))) libAssets.add(lib.resolve("assets"));
                }
            }
        }

        // aapt1-compatible copy of every res dir
        deleteTree(work);
        Files.createDirectories(work);
        Map<String, String> placeholders = new HashMap<>();
        placeholders.put("applicationId", appPackage);
        for (String ph : o.getOrDefault("placeholder", List.of())) {
            int eq = ph.indexOf('=');
            placeholders.put(ph.substring(0, eq), ph.substring(eq + 1));
        }
        Document merged = mergeManifests(manifest, libManifests, appPackage, placeholders);
        Path mergedOut = o.containsKey("merged-manifest") ? Paths.get(one(o, "merged-manifest")) : work.resolve("merged/AndroidManifest.xml");
        Files.createDirectories(mergedOut.getParent());
        write(merged, mergedOut);
        fixXmlFile(merged.getDocumentElement());          // drop attrs newer than the -I apk, for aapt only
        Path aaptManifest = work.resolve("AndroidManifest.xml");
        write(merged, aaptManifest);
        Map<String, String> macros = new HashMap<>();
        for (Path r : resDirs) collectMacros(r, macros);
        List<Path> compat = new ArrayList<>();
        int i = 0;
        for (Path r : resDirs) {
            Path out = work.resolve(String.format("%03d-%s", i++, r.getParent().getFileName()));
            rewriteResDir(r, out, macros);
            compat.add(out);
        }

        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of(aaptExe, "package", "-f", "-m", "--auto-add-overlay",
                "-M", aaptManifest.toString(), "-I", framework));
        for (Path c : compat) { cmd.add("-S"); cmd.add(c.toString()); }
        List<Path> assets = new ArrayList<>();
        for (String as : o.getOrDefault("assets", List.of())) if (Files.isDirectory(Paths.get(as))) assets.add(Paths.get(as));
        assets.addAll(libAssets);
        for (Path as : assets) { cmd.add("-A"); cmd.add(as.toString()); }
        // aapt writes R.txt (all symbols) only together with -J; its R.java there is not used
        Path symDir = work.resolve("symbols");
        Files.createDirectories(symDir);
        cmd.addAll(List.of("-J", symDir.toString(), "--output-text-symbols", symDir.toString(), "-F", apk.toString()));
        System.out.println("[AndroidBuild] aapt package: " + compat.size() + " res dirs -> " + apk);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(log);
            System.err.println("[AndroidBuild] aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(1);
        }
        if (!log.isBlank()) System.out.println(log.strip());
        System.out.println("[AndroidBuild] rewrites for aapt1: " + rewriteLog);

        // R classes: the app's with every symbol, each library's with the symbols of its R.txt
        List<String[]> all = readSymbols(symDir.resolve("R.txt"));
        if (!droppedStyleableAttrs.isEmpty()) {
            if (!o.containsKey("android-jar"))
                throw new IllegalArgumentException("styleables use framework attrs newer than " + framework
                        + "; give android-jar= to restore them in R: " + droppedStyleableAttrs);
            restoreStyleableAttrs(all, droppedStyleableAttrs, Paths.get(one(o, "android-jar")));
        }
        deleteTree(gen);
        writeR(gen, appPackage, all, null);
        int fields = 0;
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet())
            fields += writeR(gen, e.getKey(), all, e.getValue());
        if (o.containsKey("r-packages")) {
            Set<String> used = new HashSet<>();
            for (String d : o.getOrDefault("r-used", List.of())) used.addAll(usedSymbols(Paths.get(d)));
            Set<String> have = new HashSet<>();
            for (String[] sy : all) have.add(sy[1] + " " + sy[2]);
            used.retainAll(have);
            for (String rp : Files.readAllLines(Paths.get(one(o, "r-packages"))))
                if (!rp.isBlank() && !rp.startsWith("#") && !rp.trim().equals(appPackage)) fields += writeR(gen, rp.trim(), all, used);
        }
        System.out.println("[AndroidBuild] R.java: " + appPackage + " (" + all.size() + " fields) + "
                + libSymbols.size() + " library packages (" + fields + " fields) -> " + gen);
    }

    // ------------------------------------------------------------------ manifest merge (a small part of AGP's)

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider",
            "meta-data", "uses-library", "property");
    static final Set<String> TOP_LEVEL = Set.of("uses-permission", "uses-permission-sdk-23", "permission",
            "uses-feature", "queries");

    /**
     * The app manifest plus, from every library manifest: permissions and features, the
     * <application> attributes the app does not set, and the components (activities,
     * services, receivers, providers, meta-data); components of the same name are merged
     * (union of their meta-data, e.g. androidx.startup's InitializationProvider).
     * tools:node="remove" in the app manifest removes a component; ${applicationId} is
     * replaced; tools:* attributes are dropped.
     */
    static Document mergeManifests(Path appManifest, List<Path> libs, String appPackage,
                                   Map<String, String> placeholders) throws Exception {
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        Element application = first(root, "application");
        if (application == null) {
            application = app.createElement("application");
            root.appendChild(application);
        }
        Set<String> removed = new HashSet<>();
        for (Element e : children(application))
            if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) {
                removed.add(key(e, appPackage));
                application.removeChild(e);
            }
        for (Path lp : libs) {
            Document lib = parse(lp);
            Element lroot = lib.getDocumentElement();
            String lpkg = lroot.getAttribute("package");
            for (Element e : children(lroot)) {
                if (TOP_LEVEL.contains(e.getTagName())) {
                    if (e.getTagName().equals("queries") || find(root, e.getTagName(), key(e, lpkg), appPackage) == null)
                        root.insertBefore(app.importNode(e, true), application);
                } else if (e.getTagName().equals("application")) {
                    NamedNodeMap attrs = e.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++) {
                        Attr a = (Attr) attrs.item(i);
                        if (ANDROID_NS.equals(a.getNamespaceURI()) && !application.hasAttributeNS(ANDROID_NS, a.getLocalName()))
                            application.setAttributeNS(ANDROID_NS, "android:" + a.getLocalName(), absolute(a.getValue(), lpkg, a.getLocalName()));
                    }
                    for (Element c : children(e)) {
                        if (!COMPONENTS.contains(c.getTagName())) continue;
                        String k = key(c, lpkg);
                        if (removed.contains(k)) continue;
                        Element mine = find(application, c.getTagName(), k, appPackage);
                        if (mine == null) {
                            Element copy = (Element) app.importNode(c, true);
                            if (copy.hasAttributeNS(ANDROID_NS, "name"))
                                copy.setAttributeNS(ANDROID_NS, "android:name", k);
                            application.appendChild(copy);
                        } else {
                            for (Element md : children(c))   // union of meta-data and the like
                                if (md.hasAttributeNS(ANDROID_NS, "name")
                                        && find(mine, md.getTagName(), md.getAttributeNS(ANDROID_NS, "name"), appPackage) == null)
                                    mine.appendChild(app.importNode(md, true));
                        }
                    }
                }
            }
        }
        cleanManifest(root, placeholders);
        return app;
    }

    static String key(Element e, String pkg) {
        return absolute(e.getAttributeNS(ANDROID_NS, "name"), pkg, "name");
    }

    static String absolute(String v, String pkg, String attr) {
        if (!attr.equals("name") && !attr.equals("appComponentFactory")) return v;
        if (v.startsWith(".")) return pkg + v;
        if (!v.contains(".") && !v.isEmpty() && Character.isUpperCase(v.charAt(0))) return pkg + "." + v;
        return v;
    }

    static Element find(Element parent, String tag, String name, String appPackage) {
        for (Element e : children(parent))
            if (e.getTagName().equals(tag) && key(e, appPackage).equals(name)) return e;
        return null;
    }

    static Element first(Element parent, String tag) {
        for (Element e : children(parent)) if (e.getTagName().equals(tag)) return e;
        return null;
    }

    static void cleanManifest(Element e, Map<String, String> placeholders) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
            String v = a.getValue();
            for (Map.Entry<String, String> ph : placeholders.entrySet()) v = v.replace("${" + ph.getKey() + "}", ph.getValue());
            if (!v.equals(a.getValue())) a.setValue(v);
        }
        for (Element c : children(e)) {
            if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c);
            else cleanManifest(c, placeholders);
        }
    }

    /** library package -> "type name" of the symbols in its R.txt */
    static final Map<String, Set<String>> libSymbols = new TreeMap<>();

    /** R.txt lines: {javaType, resType, name, value} */
    static List<String[]> readSymbols(Path rtxt) throws IOException {
        List<String[]> l = new ArrayList<>();
        for (String line : Files.readAllLines(rtxt)) {
            if (line.isBlank()) continue;
            String[] p = line.split(" ", 4);
            if (p.length == 4) l.add(p);
        }
        return l;
    }

    static int writeR(Path gen, String pkg, List<String[]> all, Set<String> only) throws IOException {
        Map<String, StringBuilder> byType = new LinkedHashMap<>();
        int n = 0;
        if (only != null) {
            Set<String> have = new HashSet<>();
            for (String[] s : all) have.add(s[1] + " " + s[2]);
            List<String> missing = only.stream().filter(x -> !have.contains(x)).sorted().collect(Collectors.toList());
            if (!missing.isEmpty())
                System.out.println("[AndroidBuild] WARNING " + pkg + ": " + missing.size()
                        + " symbols of its R.txt are not in the linked resources (NoSuchFieldError if used): " + missing);
        }
        for (String[] s : all) {
            if (only != null && !only.contains(s[1] + " " + s[2])) continue;
            String value = s[0].equals("int[]") ? "{ " + s[3].replaceAll("^\\{\\s*|\\s*\\}$", "") + " }" : s[3];
            byType.computeIfAbsent(s[1], k -> new StringBuilder())
                    .append("        public static final ").append(s[0]).append(' ').append(s[2])
                    .append(" = ").append(value).append(";\n");
            n++;
        }
        StringBuilder src = new StringBuilder("/* Generated by AndroidBuild from aapt's R.txt. Do not edit. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            src.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                    .append(e.getKey()).append("() {}\n").append(e.getValue()).append("    }\n");
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
        return n;
    }

    // ------------------------------------------------------------------ framework resources known to aapt -I

    static Set<String> known = Set.of();
    /** "type/name" -> dropped from these styleables (attr newer than the framework apk) */
    static final Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    static final Map<String, Integer> rewriteLog = new TreeMap<>();
    static void count(String what) { rewriteLog.merge(what, 1, Integer::sum); }

    /** "type/name" of every resource of the framework apk (aapt dump), cached next to the work dir. */
    static Set<String> frameworkResources(String aapt, String framework, Path cache) throws Exception {
        Path fw = Paths.get(framework).toAbsolutePath();
        String header = "# " + fw + " " + Files.size(fw) + " " + Files.getLastModifiedTime(fw).toMillis();
        if (Files.exists(cache)) {
            List<String> lines = Files.readAllLines(cache);
            if (!lines.isEmpty() && lines.get(0).equals(header)) return new HashSet<>(lines.subList(1, lines.size()));
        }
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^/]+/[^:]+):");
        Set<String> names = new TreeSet<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) names.add(m.group(1));
            }
        }
        if (p.waitFor() != 0 || names.isEmpty()) throw new IOException("cannot list resources of " + framework);
        Files.createDirectories(cache.getParent());
        List<String> out = new ArrayList<>();
        out.add(header);
        out.addAll(names);
        Files.write(cache, out);
        return new HashSet<>(names);
    }

    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");

    static boolean unknownFrameworkAttr(String qname) {
        return qname.startsWith("android:") && !known.contains("attr/" + qname.substring(8));
    }

    // ------------------------------------------------------------------ put dropped framework attrs back into R

    /**
     * aapt could not see attrs newer than its framework apk, so they were taken out of their
     * declare-styleable. Put them back into the R.styleable arrays (sorted by id, as
     * obtainStyledAttributes needs) with the ids of the Android API jar, renumber the
     * indices and add the index symbols, so that library code finds e.g.
     * R.styleable.ColorStateListItem_android_lStar.
     */
    static void restoreStyleableAttrs(List<String[]> all, Map<String, Set<String>> dropped, Path androidJar) throws Exception {
        Map<String, Map<String, Integer>> byStyleable = new HashMap<>();   // styleable -> attr -> id
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidJar.toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (Map.Entry<String, Set<String>> e : dropped.entrySet()) {
                String a = e.getKey().substring("attr/".length());
                int id = attr.getField(a).getInt(null);
                for (String st : e.getValue()) byStyleable.computeIfAbsent(st, k -> new TreeMap<>()).put(a, id);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            String[] s = all.get(i);
            if (!s[0].equals("int[]") || !byStyleable.containsKey(s[2])) continue;
            String name = s[2];
            List<Integer> old = new ArrayList<>();
            for (String t : s[3].replaceAll("[{}]", "").split(",")) if (!t.isBlank()) old.add(Integer.decode(t.trim()));
            List<Integer> now = new ArrayList<>(old);
            Map<String, Integer> add = byStyleable.get(name);
            for (int id : add.values()) if (!now.contains(id)) now.add(id);
            now.sort(Comparator.comparingLong(x -> x & 0xffffffffL));
            s[3] = "{ " + now.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }";
            int j = i + 1;
            for (; j < all.size() && all.get(j)[0].equals("int") && all.get(j)[1].equals("styleable")
                    && all.get(j)[2].startsWith(name + "_"); j++)
                all.get(j)[3] = String.valueOf(now.indexOf(old.get(Integer.parseInt(all.get(j)[3]))));
            for (Map.Entry<String, Integer> e : add.entrySet())
                all.add(j++, new String[]{"int", "styleable", name + "_android_" + e.getKey(),
                        String.valueOf(now.indexOf(e.getValue()))});
        }
        System.out.println("[AndroidBuild] restored in R.styleable: " + byStyleable);
    }

    static String one(Map<String, List<String>> o, String k) {
        List<String> v = o.get(k);
        if (v == null || v.size() != 1) throw new IllegalArgumentException("need exactly one " + k + "=");
        return v.get(0);
    }

    static String manifestPackage(Path manifest) throws Exception {
        Document d = parse(manifest);
        String p = d.getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    // ------------------------------------------------------------------ aapt2 -> aapt1 rewrites

    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static void collectMacros(Path res, Map<String, String> macros) throws Exception {
        for (Path f : valuesFiles(res)) {
            Document d = parse(f);
            for (Element e : children(d.getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        List<Path> l = new ArrayList<>();
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.filter(Files::isDirectory).collect(Collectors.toList()))
                if (d.getFileName().toString().startsWith("values"))
                    try (Stream<Path> t = Files.list(d)) {
                        t.filter(x -> x.toString().endsWith(".xml")).forEach(l::add);
                    }
        }
        return l;
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int n = 0; n < 10 && s.contains("@macro/"); n++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(b, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    static void rewriteResDir(Path res, Path out, Map<String, String> macros) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                Path dest = out.resolve(rel.toString());
                Files.createDirectories(dest.getParent());
                String dir = rel.getName(0).toString();
                if (!f.toString().endsWith(".xml") || dir.startsWith("raw")) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                Document d = parse(f);
                boolean changed = expandMacrosIn(d.getDocumentElement(), macros);
                if (dir.startsWith("values")) changed |= fixValues(d);
                else changed |= fixXmlFile(d.getDocumentElement());
                if (changed) write(d, dest);
                else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Resources newer than the framework apk given to aapt -I (Debian's is API 29) cannot be
     * linked. Framework colors/dimens/... get a neutral stand-in value (the app keeps every
     * resource of its own and of its libraries, so every R field exists); what has no
     * stand-in (attrs, styles) is left out of the item or attribute that uses it.
     * Returns the new text, or null if it still names an unknown framework resource.
     */
    static String fixFrameworkRefs(String text) {
        if (!text.contains("android:")) return text;
        Matcher m = ANDROID_REF.matcher(text);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (type.equals("id") || known.contains(type + "/" + m.group(2))) {
                m.appendReplacement(b, Matcher.quoteReplacement(m.group()));
                continue;
            }
            String standIn = m.group().startsWith("?") ? null : STAND_IN.get(type);
            if (standIn == null) return null;
            m.appendReplacement(b, Matcher.quoteReplacement(standIn));
            count("stand-in for @android:" + type + "/* newer than the -I apk");
        }
        m.appendTail(b);
        return b.toString();
    }

    static final Map<String, String> STAND_IN = Map.of(
            "color", "#ff808080", "dimen", "0dp", "integer", "0", "bool", "false",
            "drawable", "@android:color/transparent", "string", "");

    /** layouts, drawables, colors...: forward @id references, framework attrs/resources newer than -I. */
    static boolean fixXmlFile(Element e) {
        boolean changed = false;
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            String fixed = fixFrameworkRefs(v);
            if (unknownFrameworkAttr(a.getName()) || fixed == null) {
                e.removeAttributeNode(a);
                count("dropped attribute " + a.getName() + (fixed == null ? "=" + v : "") + " (newer than the -I apk)");
                changed = true;
            } else if (fixed.startsWith("@id/")) {      // aapt2 allows forward references with @id/
                a.setValue("@+id/" + fixed.substring(4));
                changed = true;
            } else if (!fixed.equals(v)) {
                a.setValue(fixed);
                changed = true;
            }
        }
        for (Element c : children(e)) changed |= fixXmlFile(c);
        return changed;
    }

    /** Fix the framework references in the text of a simple value; false if impossible. */
    static boolean fixText(Element e) {
        String v = e.getTextContent();
        String fixed = fixFrameworkRefs(v);
        if (fixed == null) return false;
        if (!fixed.equals(v)) e.setTextContent(fixed);
        return true;
    }

    /** values/*.xml: <id>, <macro>, styleable quirks, aapt2-only tags, framework resources newer than -I. */
    static boolean fixValues(Document d) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("id")) {                       // <id name="x"/> -> <item type="id" name="x"/>
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                count("<id> -> <item type=id>");
                changed = true;
            } else if (tag.equals("font")) {                // <font name="x">@font/y</font> -> <item type="font">
                Element item = d.createElement("item");
                item.setAttribute("type", "font");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                count("<font> -> <item type=font>");
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+")) {
                // aapt2 takes a plain number in <dimen>; aapt1 only as a float item
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "float");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                count("<dimen>N</dimen> -> <item type=dimen format=float>");
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                // aapt2 takes fractions in <dimen>; aapt1 only in <item type="dimen">
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                count("<dimen>N%</dimen> -> <item type=dimen>");
                changed = true;
            } else if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("staging-public-group")
                    || tag.equals("staging-public-group-final")) {
                root.removeChild(e);
                count("removed <" + tag + ">");
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String n = a.getAttribute("name");
                    if (!seen.add(n)) {
                        e.removeChild(a);
                        count("duplicate attr in a styleable");
                        changed = true;
                    } else if (n.startsWith("android:")) {
                        if (unknownFrameworkAttr(n)) {   // aapt cannot see it: restored in R afterwards
                            e.removeChild(a);
                            droppedStyleableAttrs.computeIfAbsent("attr/" + n.substring(8), k -> new TreeSet<>())
                                    .add(e.getAttribute("name").replace('.', '_'));
                            changed = true;
                        } else if (a.hasAttribute("format") || a.hasChildNodes()) {
                            // a framework attr is only referenced here, never (re)defined
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            count("format removed from android: attr in a styleable");
                            changed = true;
                        }
                    }
                }
            } else if (tag.equals("style")) {
                String parent = e.getAttribute("parent");
                if (!parent.isEmpty() && fixFrameworkRefs(parent) == null) {
                    e.removeAttribute("parent");
                    count("WARNING dropped style parent " + parent + " (newer than the -I apk)");
                    changed = true;
                }
                for (Element it : children(e)) {
                    String before = it.getTextContent();
                    if (unknownFrameworkAttr(it.getAttribute("name")) || !fixText(it)) {
                        e.removeChild(it);
                        count("dropped style item " + it.getAttribute("name") + " (newer than the -I apk)");
                        changed = true;
                    } else if (!before.equals(it.getTextContent())) changed = true;
                }
            } else if (e.getTextContent().contains("android:")) {
                // simple values and arrays: fix every text node below
                boolean ok = true;
                List<Element> todo = new ArrayList<>(List.of(e));
                for (int k = 0; k < todo.size(); k++) {
                    Element x = todo.get(k);
                    List<Element> kids = children(x);
                    if (kids.isEmpty()) {
                        String before = x.getTextContent();
                        ok &= fixText(x);
                        changed |= !before.equals(x.getTextContent());
                    } else todo.addAll(kids);
                }
                if (!ok) {
                    root.removeChild(e);
                    count("WARNING dropped " + tag + " " + e.getAttribute("name") + " (names a framework resource newer than the -I apk)");
                    changed = true;
                }
            }
        }
        return changed;
    }

    static boolean expandMacrosIn(Node n, Map<String, String> macros) {
        boolean changed = false;
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            String v = n.getNodeValue();
            if (v.contains("@macro/")) { n.setNodeValue(expandMacros(v, macros)); changed = true; }
        }
        NamedNodeMap attrs = n.getAttributes();
        if (attrs != null)
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                if (a.getNodeValue().contains("@macro/")) { a.setNodeValue(expandMacros(a.getNodeValue(), macros)); changed = true; }
            }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) changed |= expandMacrosIn(c, macros);
        return changed;
    }

    // ------------------------------------------------------------------ XML helpers

    static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    static { DBF.setNamespaceAware(true); }

    static Document parse(Path f) throws Exception {
        return DBF.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(f)) {
            t.transform(new DOMSource(d), new StreamResult(os));
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == Node.ELEMENT_NODE) l.add((Element) c);
        return l;
    }
}
