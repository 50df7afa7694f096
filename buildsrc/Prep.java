// Build step run by the pom in generate-sources (JDK only): unpacks the AAR dependencies Maven resolved, puts
// their classes on the class path, links src/main/res with the AARs' resources by Debian's aapt into R and
// target/resources.ap_, writes an R for each library package, and the Robolectric test config.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        target = base.resolve("target");
        List<Path> mainAars = list(target.resolve("aar-main.txt"));
        List<Path> testAars = list(target.resolve("aar-test.txt"));
        testAars.removeAll(mainAars);
        Path res = base.resolve("src/main/res"), manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");
        String stamp = stamp(mainAars, testAars, res, manifest, assets, base.resolve("buildsrc/Prep.java"));
        Path stampFile = target.resolve("prep.stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("resources.ap_"))) {
            System.out.println("Prep: up to date");
            return;
        }
        Path unpacked = target.resolve("aars");
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            Path dir = unzip(aar, unpacked);
            copyClasses(dir, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res")))
                try (Stream<Path> s = Files.list(dir.resolve("res"))) {
                    if (s.findAny().isPresent()) libRes.add(dir.resolve("res"));
                }
            Path rtxt = dir.resolve("R.txt");
            String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libRtxt.put(pkg, rtxt);
        }
        for (Path aar : testAars) copyClasses(unzip(aar, unpacked), target.resolve("test-classes"));

        Path ids = target.resolve("ids-res/values");
        Files.createDirectories(ids);
        Set<String> idNames = new TreeSet<>();
        List<Path> allRes = new ArrayList<>();
        if (Files.isDirectory(res)) allRes.add(res);
        allRes.addAll(libRes);
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path r : allRes)
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = idRef.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) idNames.add(m.group(1));
                }
            }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : idNames) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.writeString(ids.resolve("ids.xml"), sb.append("</resources>\n").toString());

        Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("r-symbols");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes));
        for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(ids.getParent().toString());
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        String appPkg = packageOf(manifest);
        Map<String, String> finalIds = new HashMap<>();
        List<String> appLines = Files.readAllLines(symbols.resolve("R.txt"));
        Map<String, List<String>> styleableChildren = new HashMap<>();
        for (String line : appLines) {
            String[] f = line.split(" ", 4);
            finalIds.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            if (e.getKey().equals(appPkg)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String have = finalIds.get(f[1] + " " + f[2]);
                if (have == null) continue;
                String[] h = have.split(" ", 4);
                String value = h[0].equals("int[]") ? "{ " + h[3].replaceAll("[{}]", "").trim() + " }" : h[3];
                if (value.equals("{  }")) value = "{}";
                byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ")
                        .append(h[0]).append(' ').append(f[2]).append(" = ")
                        .append(h[0].equals("int[]") ? "new int[]" + value : value).append(";\n");
            }
            StringBuilder r = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet())
                r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r.append("}\n").toString());
        }

        Path cfg = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=" + appPkg + "\n");
        Files.writeString(stampFile, stamp);
        System.out.println("Prep: linked " + libRes.size() + " library res folders, " + libRtxt.size() + " R classes");
    }

    static List<Path> list(Path f) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
        return out;
    }

    static String stamp(List<Path> a, List<Path> b, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((a + "|" + b).getBytes(StandardCharsets.UTF_8));
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static Path unzip(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = into.resolve(name);
        deleteTree(dir);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return dir;
    }

    static void copyClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        for (Path jar : jars)
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/") || e.getName().equals("module-info.class")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
