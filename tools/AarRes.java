// Compiles app res + the res/ of unpacked AARs with Debian's aapt (v0.2, API 29 framework-res).
// Run as a JDK single-file program (no build step):  java tools/AarRes.java key=value ...
// keys: aapt fw manifest res aars(dir of *.aar) work gen out [classes] [assets] [dropAbove=N: experiment,
//       skip res dirs qualified -vM with M > N]
// Filter rules applied to every res dir (app and AARs) before aapt, each counted in the summary:
//  1 <id name=x/>                        -> <item type="id" name=x/>        (aapt1 has no <id> tag)
//  2 <macro name=m>v</macro>             -> removed; @macro/m inlined with v (aapt2-only feature)
//  3 duplicate <attr> in a declare-styleable -> dropped (aapt1: "has already been defined");
//    3b format= on an android:X attr in a declare-styleable -> removed (aapt1 takes it as a redefinition)
//  4 same declare-styleable in several AARs -> one union in the first AAR; later copies' attr
//    definitions kept as top-level <attr>
//  5 <attr name="android:X"/> in a declare-styleable, X not public in fw -> local attr android_X
//    (keeps the R.styleable.<S>_android_X field that library code reads)
//  6 <item name="android:X"> in a style, X unknown -> dropped
//  7 value referencing an unknown @android:/?android: name -> dropped when the same resource exists
//    in another config of that AAR, else value replaced by a placeholder (#00000000, 0dp, ...)
//  8 XML file attribute android:X (X unknown) -> dropped; attribute value with unknown @android:
//    ref -> file dropped if another config has it, else value -> placeholder
//  9 <aapt:attr name=...> inline resources -> extracted to <type>/<file>__aapt_N.xml (aapt2 feature)
// 10 every type without a <public> entry is pinned above the app's highest pinned type slot: aapt1
//    fills free slots from 0x01 and aborts ("First type is not attr!") unless slot 0x01 is attr/empty
// 11 @id/x in XML files -> @+id/x (aapt1 rejects a reference to an id declared later in the file)
// 12 <dimen name=x>30%</dimen> -> <item type="dimen" name=x>30%</item> (aapt1: "Fraction types not allowed")
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites the resource dirs of an app and its AARs so that aapt1 accepts them, runs aapt once
 * over all of them, then writes an R class for each AAR package. The steps run in a fixed order.
 * First the framework's public names are read into fwPublic. Next the AARs are unpacked. Pass one
 * then records macros, configs, pinned type slots and a sample entry per type. Pass two rewrites
 * each file using those records. Only after that are the type pins written and aapt started. The
 * static maps are filled before any fix reads them, and the stats map collects a count per rule
 * for the summary.
 */
public class AarRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Given to a renamed attr that had no format, so that aapt takes it as a full definition.
     */
    static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";
    /**
     * Entries look like "attr/textColor" (type/name), filled from aapt's dump before any
     * rewriting.
     */
    static Set<String> fwPublic = new HashSet<>();
    /**
     * Macro name to body, collected from every lib in pass one. A macro from any lib resolves
     * everywhere.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * A TreeMap, so the summary is sorted by rule text, which starts with the rule number.
     */
    static Map<String, Integer> stats = new TreeMap<>();
    /**
     * Keyed by target dir plus base name, so numbering of extracted files carries on across calls
     * for the same file.
     */
    static Map<String, Integer> inlineCounter = new HashMap<>();

    static void count(String rule) { stats.merge(rule, 1, Integer::sum); }

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Every argument must contain '='. One without it makes substring(0, -1) throw before
        // anything runs.
        for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
        // aapt defaults to the binary found on PATH. fw, work, gen and out have no default.
        String aapt = o.getOrDefault("aapt", "aapt"), fw = o.get("fw");
        Path work = Paths.get(o.get("work")), gen = Paths.get(o.get("gen")), out = Paths.get(o.get("out"));
        long t0 = System.currentTimeMillis();
        // public names of the framework (aapt1 refuses non-public @android: refs)
        Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
        // Lines whose flags start with 0x4 are taken as the framework's public entries and stored
        // as type/name.
        Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x4");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) fwPublic.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        // With an empty set, every android: reference would count as unknown and be rewritten, so
        // the run stops here.
        if (fwPublic.isEmpty()) throw new IllegalStateException("no public names read from " + fw);

        // res dirs in priority order: app first, then AARs (alphabetical; aapt: first -S wins)
        List<String[]> libs = new ArrayList<>();            // {name, resDir, package}
        // The app comes first, so its dir becomes the first -S and wins over any AAR.
        libs.add(new String[]{"app", o.get("res"), null});
        // unpack every <name>.aar of aars= into work/aar/<name>; classes.jar + libs/*.jar contents go to classes=
        deleteTree(work);
        List<Path> aars = new ArrayList<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(Paths.get(o.get("aars")))) {
            // Sorting fixes the AAR priority order, and with it which copy of a shared styleable
            // counts as the first.
            aarFiles = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // With the default of 999 no versioned dir is dropped in practice.
        int classFiles = 0, dropAbove = Integer.parseInt(o.getOrDefault("dropAbove", "999"));
        for (Path f : aarFiles) {
            Path d = work.resolve("aar").resolve(f.getFileName().toString().replaceAll("\\.aar$", ""));
            aars.add(d);
            // A res entry is skipped only when it sits inside a qualified dir whose -vM exceeds
            // dropAbove. With dropAbove=30, res/values-v31/values.xml gives versionOf 31 and is
            // skipped, while res/values/values.xml gives 0 and is kept.
            unzip(Files.newInputStream(f), d, n -> n.equals("classes.jar") || n.startsWith("libs/")
                    || (n.startsWith("res/") && !(n.split("/").length > 2 && versionOf(n.split("/")[1]) > dropAbove))
                    || n.equals("R.txt") || n.equals("AndroidManifest.xml"));
            // Without classes=, jars are unpacked but their contents are not extracted.
            if (!o.containsKey("classes")) continue;
            List<Path> jars = new ArrayList<>(files(d.resolve("libs")));
            // classes.jar goes first, so a libs/ jar entry with the same name overwrites it. An
            // AAR later in sorted order overwrites an earlier one's entries the same way.
            if (Files.exists(d.resolve("classes.jar"))) jars.add(0, d.resolve("classes.jar"));
            for (Path j : jars)
                if (j.toString().endsWith(".jar"))
                    classFiles += unzip(Files.newInputStream(j), Paths.get(o.get("classes")), 
                            n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"));
        }
        System.out.printf("[aar-res] %d AARs unpacked, %d class-jar entries extracted to %s%n", aarFiles.size(), classFiles, o.get("classes"));
        // Several AARs can share a package, so their R.txt files are merged into one R class for
        // it.
        Map<String, List<Path>> rTxtOf = new TreeMap<>();   // package -> R.txt files of its AAR(s)
        for (Path d : aars) {
            // Every AAR needs an AndroidManifest.xml with a package attribute. Otherwise
            // readString or m.group throws.
            String man = Files.readString(d.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(man);
            m.find();
            // An AAR with no res dir adds no -S, but its R.txt is still used.
            if (Files.isDirectory(d.resolve("res")))
                libs.add(new String[]{d.getFileName().toString(), d.resolve("res").toString(), m.group(1)});
            Path rtxt = d.resolve("R.txt");
            // An empty R.txt gives no R class for that package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) rTxtOf.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
        }

        // pass 1: parse values, collect macros, styleables, and (type/name -> configs) per lib
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets fixXmlFile and extractInline read getNamespaceURI and
        // getLocalName.
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Keeps each parsed values file, so pass two edits the same DOM, including elements that
        // rule 4 appends to.
        Map<Path, Document> docs = new LinkedHashMap<>();
        Map<String, Element> firstStyleable = new HashMap<>();
        // A key such as "drawable/foo" found in both drawable and drawable-v21 maps to {"",
        // "v21"}. More than one config means a file or value may be dropped rather than given a
        // placeholder.
        Map<String, Map<String, Set<String>>> configsOf = new HashMap<>();   // lib -> type/name -> configs
        // A TreeMap, so unpinned types get their pinned slots in alphabetical order.
        Map<String, String> someEntry = new TreeMap<>();                     // type -> a defined entry name
        // A public id of 0x7f040000 gives (id >> 16) & 0xff = 0x04. Pins from any lib's values are
        // read, not only the app's.
        Map<String, Integer> pinnedType = new HashMap<>();                   // type -> type id from <public>
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (String[] lib : libs) {
            Map<String, Set<String>> cfg = new HashMap<>();
            configsOf.put(lib[0], cfg);
            for (Path f : files(Paths.get(lib[1]))) {
                String dir = f.getParent().getFileName().toString();
                // "values-night-v8" gives type values and conf "night-v8". A plain "values" gives
                // an empty conf.
                String type = dir.split("-", 2)[0], conf = dir.contains("-") ? dir.split("-", 2)[1] : "";
                if (!type.equals("values")) {
                    // File resources are keyed by base name, so both main.xml and a 9-patch
                    // main.9.png give ".../main".
                    cfg.computeIfAbsent(type + "/" + baseName(f), k -> new HashSet<>()).add(conf);
                    someEntry.putIfAbsent(type, baseName(f));
                    if (f.toString().endsWith(".xml")) {
                        Matcher m = newId.matcher(Files.readString(f));
                        // Only the first @+id in a file is looked at. One name is enough to pin
                        // the id type.
                        if (m.find()) someEntry.putIfAbsent("id", m.group(1));
                    }
                    continue;
                }
                // Non-XML files under values are never parsed. Pass two copies them unchanged.
                if (!f.toString().endsWith(".xml")) continue;
                Document doc = db.parse(f.toFile());
                docs.put(f, doc);
                for (Element e : children(doc.getDocumentElement())) {
                    String t = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName();
                    cfg.computeIfAbsent(t + "/" + e.getAttribute("name"), k -> new HashSet<>()).add(conf);
                    if (t.equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    if (t.equals("public")) pinnedType.put(e.getAttribute("type"), Integer.decode(e.getAttribute("id")) >> 16 & 0xff);
                    // string-array and integer-array entries all belong to the array type.
                    String tt = t.matches("(string-|integer-)?array") ? "array" : t;
                    if (!tt.matches("public|macro|declare-styleable|eat-comment|skip|add-resource|java-symbol"))
                        someEntry.putIfAbsent(tt, e.getAttribute("name"));
                    if (t.equals("declare-styleable"))
                        for (Element at : children(e))
                            if (!at.getAttribute("name").startsWith("android:")) someEntry.putIfAbsent("attr", at.getAttribute("name"));
                }
            }
        }

        // pass 2: transform and write every res dir into work/<lib>/res
        List<String> resArgs = new ArrayList<>();
        // Values docs are written only after every lib is processed, because rule 4 can append
        // attrs to a styleable in an earlier lib's doc.
        Map<Document, Path> valuesOut = new LinkedHashMap<>();   // written last: rule 4 edits earlier docs
        for (String[] lib : libs) {
            Path src = Paths.get(lib[1]), dst = work.resolve("res").resolve(lib[0]).resolve("res");
            resArgs.add("-S"); resArgs.add(dst.toString());
            Map<String, Set<String>> cfg = configsOf.get(lib[0]);
            for (Path f : files(src)) {
                Path rel = src.relativize(f), target = dst.resolve(rel);
                String dir = f.getParent().getFileName().toString();
                String type = dir.split("-", 2)[0];
                Files.createDirectories(target.getParent());
                if (type.equals("values")) {
                    Document doc = docs.get(f);
                    // docs has no entry for non-XML files in values, so they are copied as they
                    // are.
                    if (doc == null) { Files.copy(f, target); continue; }
                    fixValues(doc, lib[0], cfg, firstStyleable);
                    valuesOut.put(doc, target);
                } else if (f.toString().endsWith(".xml")) {
                    Document doc = db.parse(f.toFile());
                    Set<String> confs = cfg.getOrDefault(type + "/" + baseName(f), Set.of());
                    // A dropped file is never written. Its other config still provides the
                    // resource.
                    if (!fixXmlFile(doc, confs.size() > 1)) { count("8 xml file dropped (unknown @android: ref, other config exists)"); continue; }
                    // Runs before write, since it replaces each aapt:attr in this doc with a
                    // reference and writes the extracted siblings.
                    extractInline(doc, target, type);
                    write(doc, target);
                } else {
                    Files.copy(f, target);
                }
            }
        }

        for (Map.Entry<Document, Path> e : valuesOut.entrySet()) write(e.getKey(), e.getValue());
        // rule 10: aapt1 aborts ("First type is not attr!") unless type slot 0x01 is attr or empty, and it
        // fills free slots from 0x01 with unpinned types: so pin every unpinned type above the highest pinned slot
        if (!pinnedType.isEmpty()) {
            // A non-attr type pinned at slot 0x01 can't be fixed by pinning the rest, so the run
            // stops.
            pinnedType.forEach((t, id) -> { if (id == 1 && !t.equals("attr")) throw new IllegalStateException(
                    "public.xml pins type " + t + " at slot 0x01: aapt1 needs attr or nothing there"); });
            // With attr at 0x01 and string at 0x04, next starts at 0x05. Unpinned color, drawable
            // and id then get 0x05, 0x06 and 0x07 in that order.
            int next = Collections.max(pinnedType.values()) + 1;
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (Map.Entry<String, String> e : someEntry.entrySet()) {
                if (pinnedType.containsKey(e.getKey())) continue;
                // The id puts the app package 0x7f, then the slot, then entry 0, on a name that
                // pass one saw defined for that type.
                sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), next++));
                count("10 unpinned type pinned above the app's type slots");
            }
            // The pin file goes into the app's rewritten values dir, which is the first -S.
            Path pin = work.resolve("res/app/res/values/zz_aar_res_type_pins.xml");
            Files.createDirectories(pin.getParent());
            Files.writeString(pin, sb.append("</resources>\n"));
        }

        // aapt: R.java for the app package + every AAR package with a non-empty R.txt
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out.toAbsolutePath().getParent());
        // -m and -J write R.java into package dirs under gen. --output-text-symbols writes the
        // merged R.txt into work, which the R-class step below reads. --auto-add-overlay lets
        // later -S dirs add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--no-crunch", "--auto-add-overlay",
                "-M", o.get("manifest"), "-I", fw, "-m", "-J", gen.toString(), "-F", out.toString(),
                "--output-text-symbols", work.toString()));
        if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        cmd.addAll(resArgs);
        // Records the exact command in work.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process ap = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(ap.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; )
                if (!l.contains("has no default translation")) System.out.println(l);
        }
        int rc = ap.waitFor();
        // The rule counts are printed whether or not aapt succeeded.
        stats.forEach((k, v) -> System.out.printf("[aar-res] %5d x %s%n", v, k));
        if (rc != 0) { System.out.println("[aar-res] aapt failed: " + rc); System.exit(rc); }
        // R classes of the AAR packages: the symbols of each AAR's R.txt, with the merged table's values
        // (what AGP does; aapt1 --extra-packages would copy the whole app R into every package: slow, huge)
        Map<String, String[]> merged = new HashMap<>();   // "type name" -> {javaType, value}
        for (String l : Files.readAllLines(work.resolve("R.txt"))) {
            // A line such as "int[] styleable Foo { 0x7f010001, 0x7f010002 }" splits into java
            // type, type, name and value. The limit of 4 keeps the spaced array value in one
            // piece. The key becomes "styleable Foo".
            String[] w = l.split(" ", 4);
            merged.put(w[1] + " " + w[2], new String[]{w[0], w[3]});
        }
        int missing = 0, fields = 0;
        for (Map.Entry<String, List<Path>> e : rTxtOf.entrySet()) {
            Map<String, Map<String, String[]>> byType = new TreeMap<>();
            for (Path rtxt : e.getValue())
                for (String l : Files.readAllLines(rtxt)) {
                    String[] w = l.split(" ", 4);
                    // Lines with fewer than four fields are skipped.
                    if (w.length < 4) continue;
                    String[] v = merged.get(w[1] + " " + w[2]);
                    // Every missing symbol is counted, but only the first 20 are printed.
                    if (v == null) { if (missing++ < 20) System.out.println("[aar-res] MISSING " + rtxt + ": " + w[1] + "/" + w[2]); continue; }
                    // Field values come from the merged table, so each AAR's R holds the ids that
                    // aapt assigned in this build. A symbol repeated across one package's R.txt
                    // files becomes one field.
                    byType.computeIfAbsent(w[1], k -> new TreeMap<>()).put(w[2], v);
                }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String[]>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String[]> f : t.getValue().entrySet()) {
                    String[] v = f.getValue();
                    // Strips the outer braces and puts them back with single spaces, so "{
                    // 0x7f010001 }" and "{0x7f010001}" both give "{ 0x7f010001 }".
                    String val = v[0].equals("int[]") ? "{ " + v[1].replaceAll("^\\{|\\}$", "").trim() + " }" : v[1];
                    sb.append("    public static final ").append(v[0]).append(' ').append(f.getKey()).append(" = ").append(val).append(";\n");
                    fields++;
                }
                sb.append("  }\n");
            }
            // The file goes to gen/<package path>/R.java, for example gen/com/example/lib/R.java.
            Path rj = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(rj.getParent());
            Files.writeString(rj, sb.append("}\n"));
        }
        System.out.printf("[aar-res] %d res dirs, app R + %d AAR R classes (%d fields), %d ms%n", libs.size(), rTxtOf.size(),
                fields, System.currentTimeMillis() - t0);
        // an AAR's R.txt also lists the resources of the library versions it was built with; those that the
        // chosen versions dropped have no field
        System.out.println("[aar-res] R.txt symbols missing from merged table: " + missing);
    }

    static void fixValues(Document doc, String lib, Map<String, Set<String>> cfg, Map<String, Element> firstStyleable) {
        Element root = doc.getDocumentElement();
        // children returns a fresh list, so replacing or removing the current element does not
        // disturb the walk.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("id")) {                                   // rule 1
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                count("1 <id> -> <item type=id>");
                continue;
            }
            // Only a dimen whose text ends in %, such as "30%", is turned into an item.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {   // rule 12
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent());
                root.replaceChild(item, e);
                count("12 <dimen>N%</dimen> -> <item type=dimen>");
                continue;
            }
            if (tag.equals("macro")) { root.removeChild(e); count("2 <macro> removed (inlined)"); continue; }
            if (tag.equals("declare-styleable")) { fixStyleable(doc, e, lib, firstStyleable); continue; }
            // Macros are inlined first, so the checks below also see the android: references
            // inside a macro's body.
            inlineMacros(e);
            if (tag.equals("style")) {
                for (Element it : children(e)) {
                    String n = it.getAttribute("name");
                    // substring(8) strips "android:". "android:foo" is checked as attr/foo.
                    if (n.startsWith("android:") && !fwPublic.contains("attr/" + n.substring(8))) {
                        e.removeChild(it); count("6 style item android:X dropped (X unknown)");
                    } else if (hasUnknownRef(it.getTextContent())) {
                        e.removeChild(it); count("7 style item with unknown @android: ref dropped");
                    }
                }
                if (hasUnknownRef(e.getAttribute("parent"))) { e.removeAttribute("parent"); count("7 style parent unknown -> removed"); }
                continue;
            }
            if (hasUnknownRef(e.getTextContent())) {
                String t = tag.equals("item") ? e.getAttribute("type") : tag;
                // A value that also exists in another config is dropped. Otherwise it gets a
                // placeholder for its tag: a color gets "#00000000", and a string-array falls to
                // the default "@null". setTextContent replaces any child items.
                if (cfg.getOrDefault(t + "/" + e.getAttribute("name"), Set.of()).size() > 1) {
                    root.removeChild(e); count("7 value with unknown @android: ref dropped (other config exists)");
                } else {
                    e.setTextContent(placeholder(t)); count("7 value with unknown @android: ref -> placeholder");
                }
            }
        }
    }

    static void fixStyleable(Document doc, Element s, String lib, Map<String, Element> firstStyleable) {
        String name = s.getAttribute("name");
        Set<String> seen = new HashSet<>();
        // Rules run in order 5, 3b, 3 on each attr, then rule 4 on the whole styleable.
        for (Element at : children(s)) {
            String n = at.getAttribute("name");
            if (n.startsWith("android:") && !fwPublic.contains("attr/" + n.substring(8))) {   // rule 5
                at.setAttribute("name", "android_" + n.substring(8));
                if (at.getAttribute("format").isEmpty() && children(at).isEmpty()) at.setAttribute("format", ANY_FORMAT);
                // n takes the new name, so the duplicate check below compares "android_X" and not
                // the old name.
                n = at.getAttribute("name");
                count("5 styleable attr android:X (X unknown) -> local android_X");
            }
            // Names still starting with "android:" here are public framework attrs. They may only
            // be referenced, so their format and enum or flag children go.
            if (n.startsWith("android:") && (!at.getAttribute("format").isEmpty() || !children(at).isEmpty())) {
                at.removeAttribute("format");                              // rule 3b: framework attrs can't be redefined
                for (Element c : children(at)) at.removeChild(c);
                count("3b format/enum on a framework attr in a declare-styleable removed");
            }
            // The first attr of each name stays and later ones are removed.
            if (!seen.add(n)) { s.removeChild(at); count("3 duplicate attr in declare-styleable dropped"); }
        }
        // Styleables are matched by name across all libs, in libs order. If the app declares one,
        // its copy is the first.
        Element first = firstStyleable.get(name);
        if (first == null) { firstStyleable.put(name, s); return; }
        // rule 4: union into the first definition; keep this copy's attr definitions at top level
        Set<String> have = children(first).stream().map(x -> x.getAttribute("name")).collect(Collectors.toSet());
        Node parent = s.getParentNode();
        for (Element at : children(s)) {
            String n = at.getAttribute("name");
            boolean defines = !at.getAttribute("format").isEmpty() || !children(at).isEmpty();
            // A defining attr is cloned to top level before this styleable, so its format survives
            // when the styleable is removed below. android: attrs are not cloned.
            if (defines && !n.startsWith("android:")) parent.insertBefore(at.cloneNode(true), s);
            if (have.add(n)) {
                Element ref = first.getOwnerDocument().createElement("attr");
                ref.setAttribute("name", n);
                first.appendChild(ref);
                count("4 attr added to first copy of a declare-styleable defined in several AARs");
            }
        }
        parent.removeChild(s);
        count("4 duplicate declare-styleable merged (" + name + ")");
    }

    /** returns false if the file should be dropped */
    static boolean fixXmlFile(Document doc, boolean otherConfigExists) {
        // All elements are gathered before any attribute is changed.
        List<Element> all = new ArrayList<>();
        collect(doc.getDocumentElement(), all);
        for (Element e : all) {
            NamedNodeMap attrs = e.getAttributes();
            // Walks backwards, since removing an attribute shifts the indexes of the ones after
            // it.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr at = (Attr) attrs.item(i);
                if (ANDROID_NS.equals(at.getNamespaceURI()) && !fwPublic.contains("attr/" + at.getLocalName())) {
                    e.removeAttributeNode(at); count("8 xml attribute android:X dropped (X unknown)");
                    continue;
                }
                String v = at.getValue();
                if (v.startsWith("@id/")) { at.setValue("@+id/" + v.substring(4)); v = at.getValue(); count("11 xml attribute @id/x -> @+id/x (aapt1 has no forward refs)"); }
                Matcher mm = MACRO_REF.matcher(v);
                if (mm.find()) { at.setValue(resolveMacros(v)); count("2 @macro ref inlined (xml file)"); v = at.getValue(); }
                if (hasUnknownRef(v)) {
                    // On the first unknown reference in a file that has another config, the file
                    // is dropped. Any edits made so far are lost with it.
                    if (otherConfigExists) return false;
                    // The placeholder type comes from the first android: reference in the value.
                    // "@android:color/foo" gives "#00000000", and "?android:x" gives attr, which
                    // becomes "@null".
                    Matcher m = FW_REF.matcher(v); m.find();
                    at.setValue(placeholder(m.group(1) == null ? "attr" : m.group(1)));
                    count("8 xml attribute value with unknown @android: ref -> placeholder");
                }
            }
        }
        return true;
    }

    static void extractInline(Document doc, Path target, String type) throws Exception {  // rule 9
        List<Element> all = new ArrayList<>();
        collect(doc.getDocumentElement(), all);
        String base = baseName(target);
        for (Element e : all) {
            // Only elements in the aapt namespace with local name attr are extracted.
            if (!AAPT_NS.equals(e.getNamespaceURI()) || !"attr".equals(e.getLocalName())) continue;
            // The first child element becomes the new file's root. An aapt:attr with no element
            // child makes get(0) throw.
            Element content = children(e).get(0);
            // For two aapt:attr elements in layout/foo.xml, the names are foo__aapt_0 and
            // foo__aapt_1 in the same dir.
            int n = inlineCounter.merge(target.getParent() + "/" + base, 1, Integer::sum) - 1;
            String newName = base + "__aapt_" + n;
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(content, true);
            // Declares the android namespace on the new root, so android: attributes in the copy
            // are written with their prefix bound.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            nd.appendChild(copy);
            // Recursing before writing extracts aapt:attr elements nested in the copy into files
            // such as foo__aapt_0__aapt_0.xml.
            extractInline(nd, target.resolveSibling(newName + ".xml"), type);
            write(nd, target.resolveSibling(newName + ".xml"));
            String attrName = e.getAttribute("name");            // e.g. android:animation
            Element owner = (Element) e.getParentNode();
            // The reference uses the outer file's dir type, so a drawable file gets
            // "@drawable/foo__aapt_0". An android: name is set in the android namespace, and any
            // other name as a plain attribute.
            if (attrName.startsWith("android:")) owner.setAttributeNS(ANDROID_NS, attrName, "@" + type + "/" + newName);
            else owner.setAttribute(attrName, "@" + type + "/" + newName);
            owner.removeChild(e);
            count("9 <aapt:attr> inline resource extracted");
        }
    }

    static void inlineMacros(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Only text nodes are rewritten here. Macro references in attributes of XML files are
            // handled in fixXmlFile.
            if (n.getNodeType() == Node.TEXT_NODE && MACRO_REF.matcher(n.getNodeValue()).find()) {
                n.setNodeValue(resolveMacros(n.getNodeValue())); count("2 @macro ref inlined (values)");
            } else if (n.getNodeType() == Node.ELEMENT_NODE) inlineMacros((Element) n);
        }
    }

    static String resolveMacros(String v) {
        // Each round replaces every @macro/ reference once, so a macro whose body names another
        // macro needs two rounds. After ten rounds, whatever is left is returned as it stands.
        for (int depth = 0; depth < 10; depth++) {
            Matcher m = MACRO_REF.matcher(v);
            if (!m.find()) return v;
            StringBuilder sb = new StringBuilder();
            m.reset();
            while (m.find()) {
                String body = macros.get(m.group(1));
                // An undefined macro name stops the whole run.
                if (body == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps a '$' or '\' in a macro body from being read as a group
                // reference.
                m.appendReplacement(sb, Matcher.quoteReplacement(body));
            }
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    static boolean hasUnknownRef(String v) {
        Matcher m = FW_REF.matcher(v);
        while (m.find()) {
            // "?android:textColorPrimary" has no type and is checked as attr/textColorPrimary. A
            // single unknown reference in the value is enough.
            String t = m.group(1) == null ? "attr" : m.group(1);
            if (!fwPublic.contains(t + "/" + m.group(2))) return true;
        }
        return false;
    }

    static String placeholder(String type) {
        switch (type) {
            case "color": case "drawable": return "#00000000";
            case "dimen": return "0dp";
            case "integer": return "0";
            case "bool": return "false";
            // A string placeholder empties the element's text.
            case "string": return "";
            default: return "@null";
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Only element children are kept, so text and comment nodes are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    /**
     * Pre-order: each element comes before its descendants.
     */
    static void collect(Element e, List<Element> out) { out.add(e); for (Element c : children(e)) collect(c, out); }

    /**
     * Cuts at the first dot, so "abc.9.png" gives "abc". A name without a dot is kept whole.
     */
    static String baseName(Path f) { String n = f.getFileName().toString(); return n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')); }

    static List<Path> files(Path dir) throws IOException {
        // A missing dir, such as an AAR without libs/, gives an empty list.
        if (!Files.isDirectory(dir)) return List.of();
        // Files are listed at every depth and sorted, so the order of processing is the same from
        // run to run.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void write(Document doc, Path target) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // An identity transform: the DOM is written as it stands, in UTF-8, without reindenting.
        try (OutputStream os = Files.newOutputStream(target)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }

    /**
     * "values-v21" gives 21, "drawable-night-v8" gives 8, and "values" gives 0. The digits must be
     * followed by '-' or the end of the name.
     */
    static int versionOf(String dir) { Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(dir); return m.find() ? Integer.parseInt(m.group(1)) : 0; }

    static int unzip(InputStream in, Path dest, java.util.function.Predicate<String> want) throws IOException {
        int n = 0;
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(new BufferedInputStream(in))) {
            for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // The filter sees the entry's full path inside the zip, such as
                // "res/values/values.xml".
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dest, such as "../x", is skipped.
                if (!t.startsWith(dest.normalize())) continue;
                Files.createDirectories(t.getParent());
                // REPLACE_EXISTING lets a later jar or AAR overwrite an entry with the same path.
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        // Counts only the entries that were written.
        return n;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts each path after its contents, so files are deleted before the dirs
        // that hold them.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
