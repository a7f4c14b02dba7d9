// Copies src/main/java into the folder that kotlinc and javac compile, less the files that
// excluded-sources.txt names (a path a line, then its reason; # starts a comment).
// Run as a JDK single-file program:  java tools/Sources.java <src> <excluded-list> <out> <project dir>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]), out = Paths.get(a[2]), base = Paths.get(a[3]).toAbsolutePath();
        Set<Path> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(a[1]))) {
            String p = line.strip();
            if (p.isEmpty() || p.startsWith("#")) continue;
            excluded.add(base.resolve(p.split("\\s+", 2)[0]).normalize());
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (excluded.contains(f.toAbsolutePath().normalize())) continue;
                Path t = out.resolve(src.relativize(f));
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
                copied++;
            }
        }
        System.out.printf("[sources] %d files to compile, %d left out (excluded-sources.txt)%n", copied, excluded.size());
    }
}
