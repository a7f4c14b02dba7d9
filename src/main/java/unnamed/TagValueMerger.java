/*
 * Merges a map of keys to raw values into the shared TagRegistry cache, where each key holds a
 * comma-separated list of at most five processed values. Each value is trimmed, normalized by the
 * registry for its key and passed through ConnectionUtils.hashValue, then appended to the key's
 * list unless it is already there. After the last entry, the whole cache is serialized with
 * mapToJson and submitted as a ConfigTask to the SDK executor. Nothing runs when TagRegistry.class
 * is disabled in CrashGuard, and any Throwable goes to CrashGuard.handle instead of propagating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TagValueMerger {
    public static void mergeTagValues(HashMap hashMap) {

        ConcurrentHashMap cache = TagRegistry.cache;
        TagRegistry registry = TagRegistry.instance;
        if (!CrashGuard.disabledTargets.contains(TagRegistry.class)) {
            try {
                // The registry is initialized on first use, before the cache is read.
                if (!TagRegistry.initialized.get()) {
                    registry.initialize();
                }
                Iterator it = hashMap.entrySet().iterator();
                while (true) {
                    boolean z = false;
                    // The loop ends only here, after the last entry, or through an early return.
                    if (!it.hasNext()) {
                        String serialized = ConnectionUtils.mapToJson(cache);
                        // This guard checks the registry instance, not the class; when the
                        // instance is disabled, the serialized cache is not submitted.
                        if (!CrashGuard.disabledTargets.contains(registry)) {
                            try {
                                SdkContext.executor().execute(new ConfigTask(serialized, (byte) 1));
                                return;
                            } catch (Throwable th) {
                                // A failure to submit is passed to CrashGuard along with the
                                // registry instance.
                                CrashGuard.handle(registry, th);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Map.Entry entry = (Map.Entry) it.next();
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();
                        int length = str2.length() - 1;
                        int i = 0;
                        // Trim characters up to and including the space from both ends.
                        while (i <= length) {
                            // Characters with codes up to 32, that is spaces and control
                            // characters, count as blank; z switches the scan from the left end to
                            // the right end.
                            boolean z2 = Checks.compare(str2.charAt(!z ? i : length), 32) <= 0;
                            if (!z) {
                                if (!z2) {
                                    z = true;
                                } else {
                                    i++;
                                }
                            } else if (!z2) {
                                break;
                            } else {
                                length--;
                            }
                        }
                        // Example: "  ab " stops with i=2 and length=3, keeping "ab"; an all-blank
                        // value leaves i past length and gives an empty string.
                        String hashed = ConnectionUtils.hashValue(registry.normalize(str, str2.subSequence(i, length + 1).toString()));
                        if (cache.containsKey(str)) {
                            String str3 = (String) cache.get(str);
                            String[] strArr2;
                            if (str3 != null) {
                                // Splitting on each comma keeps empty pieces, including a trailing
                                // one: "a," gives "a" and "", and a string with no comma gives a
                                // single piece.
                                Pattern pattern = Pattern.compile(",");
                                pattern.getClass();
                                StringChecks.requireNonNegativeLimit(0);
                                Matcher matcher = pattern.matcher(str3);
                                List parts;
                                if (!matcher.find()) {
                                    parts = PointListFactory.listOf(str3.toString());
                                } else {
                                    ArrayList found = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        found.add(str3.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    found.add(str3.subSequence(start, str3.length()).toString());
                                    parts = found;
                                }
                                strArr2 = (String[]) ((Collection) parts).toArray(new String[0]);
                                if (strArr2 == null) {
                                    strArr2 = new String[0];
                                }
                            } else {
                                strArr2 = new String[0];
                            }
                            Object[] copyOf = Arrays.copyOf(strArr2, strArr2.length);
                            LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapUtils.capacityFor(copyOf.length));
                            ArrayUtil.copyInto(copyOf, linkedHashSet);
                            // A value already in the key's list ends the whole call at once, so
                            // later entries are not merged and the cache is not submitted.
                            if (linkedHashSet.contains(hashed)) {
                                return;
                            }
                            StringBuilder sb = new StringBuilder();
                            if (strArr2.length == 0) {
                                sb.append(hashed);
                            } else if (strArr2.length < 5) {
                                sb.append(str3);
                                sb.append(",");
                                sb.append(hashed);
                            } else {
                                // With five or more values, only indexes 1 to 4 are kept before
                                // the new value, dropping the oldest: "a,b,c,d,e" plus f gives
                                // "b,c,d,e,f".
                                for (int i2 = 1; i2 < 5; i2++) {
                                    sb.append(strArr2[i2]);
                                    sb.append(",");
                                }
                                sb.append(hashed);
                                linkedHashSet.remove(strArr2[0]);
                            }
                            cache.put(str, sb.toString());
                        } else {
                            // A key not yet cached starts its list with the single new value.
                            cache.put(str, hashed);
                        }
                    }
                }
            } catch (Throwable th2) {
                // Errors anywhere in merging go to CrashGuard with the class and are not rethrown;
                // entries merged before the failure stay in the cache.
                CrashGuard.handle(TagRegistry.class, th2);
            }
        } else {
            return;
        }
    }
}
