package unnamed;

import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import android.view.View;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behavior is chosen by kind: c() handles 10, 11 and all others, while q() pads by the same insets
 * whatever the kind. e(), a() and b() ignore kind.
 */
public final class DispatchingHandler implements cu3, b54, oi2, n06, ti1 {
    public final byte kind;
    
    public DispatchingHandler(byte kind) {
     this.kind = kind;
    }
    
    @Override
    public void c(boolean b) {
        switch (kind) {
            case (byte)10:
                // Installs the crash handler, then uploads the stored crash-shield reports
                if (b) {
                    // Holding ns0.b makes the null check and the install one atomic step, so two
                    // threads cannot both install a handler.
                    synchronized (ns0.b) {
                        nh1 sdk = nh1.a;
                        if (fv5.b()) {
                            xl3.k();
                        }
                        // Install only once: a second pass would read the earlier ns0 back as the
                        // default handler and wrap it in a new one.
                        if (ns0.c == null) {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The previous default handler is handed to ns0 before it is replaced.
                            ns0 handler = new ns0(defaultUncaughtExceptionHandler);
                            ns0.c = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    if (wi1.b(ui1.CrashShield)) {
                        h68.a = true;
                        if (fv5.b()) {
                            if (!xv5.w()) {
                                File file = qd8.b();
                                File[] files;
                                // A missing directory and a null listFiles result (not a
                                // directory, or an I/O error) both become an empty array, so the
                                // loop runs zero times.
                                if (file == null) {
                                    files = new File[0];
                                }
                                else {
                                    files = file.listFiles(new SessionKey((byte)10));
                                    if (files == null) {
                                        files = new File[0];
                                    }
                                }
                                ArrayList list = new ArrayList();
                                int length = files.length;
                                for (int i = 0; i < length; ++i) {
                                    mb2 c = pd8.c(files[i]);
                                    // Only reports for which c.a() holds are uploaded.
                                    if (c.a()) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            // A report whose JSON cannot be built is skipped; the
                                            // rest are still sent.
                                            jsonObject.put("crash_shield", (Object)c.toString());
                                            String j = r02.j;
                                            // The path is "<nh1.b()>/instruments". Arrays.copyOf
                                            // only builds the one-element varargs array.
                                            String format = String.format("%s/instruments", Arrays.copyOf(new Object[] { nh1.b() }, 1));
                                            list.add(za8.g(null, format, jsonObject, new GraphResponseHandler(c, (byte)2)));
                                        }
                                        catch (JSONException ignored) {}
                                    }
                                }
                                // No batch is created or run when nothing qualified.
                                if (!list.isEmpty()) {
                                    t02 batch = new t02(list);
                                    String j = r02.j;
                                    yr8.c(batch);
                                    s02 task = new s02(batch);
                                    task.executeOnExecutor(nh1.d(), new Void[0]);
                                }
                            }
                        }
                        // Set whenever CrashShield is enabled, even when the upload step was
                        // skipped.
                        os0.b = true;
                    }
                    // The result is not used.
                    wi1.b(ui1.ThreadCheck);
                }
                return;
            case (byte)11:
                // Sends the stored error reports, at most 1000, in comparator order
                if (b) {
                    nh1 sdk = nh1.a;
                    if (fv5.b()) {
                        if (!xv5.w()) {
                            File dir = qd8.b();
                            File[] array;
                            if (dir == null) {
                                array = new File[0];
                            }
                            else {
                                array = dir.listFiles(new SessionKey((byte)5));
                            }
                            ArrayList reports = new ArrayList();
                            int length = array.length;
                            for (int i = 0; i < length; ++i) {
                                File file = array[i];
                                vd1 errorReport = new vd1();
                                String name = file.getName();
                                errorReport.a = name;
                                // The file is looked up by its name, not its full path. A null
                                // result leaves the message and timestamp unset, which drops the
                                // report below.
                                JSONObject readFile = qd8.e(name);
                                if (readFile != null) {
                                    errorReport.c = readFile.optLong("timestamp", 0L);
                                    errorReport.b = readFile.optString("error_message", (String)null);
                                }
                                // Only reports with both a message and a timestamp are kept.
                                if (errorReport.b != null) {
                                    if (errorReport.c != null) {
                                        reports.add(errorReport);
                                    }
                                }
                            }
                            final ErrorReportComparator errorReportComparator = new ErrorReportComparator((byte)5);
                            // Zero or one report needs no sort.
                            if (reports.size() > 1) {
                                Collections.sort(reports, errorReportComparator);
                            }
                            final JSONArray jsonArray = new JSONArray();
                            // Sorting comes first, so the cap keeps the first 1000 in comparator
                            // order. With 1500 reports, items 1000 to 1499 are left out of the
                            // array.
                            for (int n = 0; n < reports.size() && n < 1000; ++n) {
                                jsonArray.put(reports.get(n));
                            }
                            // The handler receives the full list, including any reports beyond the
                            // 1000 sent.
                            qd8.f("error_reports", jsonArray, new GraphResponseHandler(reports, (byte)1));
                        }
                    }
                }
                return;
            default:
                // Runs once: schedules e.d every 500 ms unless a class is flagged as crashing
                if (b) {
                    AtomicBoolean started = h.a;
                    Class<h> lock = h.class;
                    synchronized (lock) {
                        Set crashingObjects = os0.a;
                        // A class already flagged in os0.a is skipped entirely, so a failure is
                        // not retried.
                        if (!crashingObjects.contains(lock)) {
                            try {
                                // getAndSet makes this run at most once per process, even across
                                // repeated calls.
                                if (!h.a.getAndSet(true)) {
                                    nh1 sdk = nh1.a;
                                    if (fv5.b()) {
                                        h.a();
                                    }
                                    final int value = e.a;
                                    if (!crashingObjects.contains(e.class)) {
                                        try {
                                            // Runs at once, then waits 500 ms after each run ends.
                                            // If e.d throws, later runs are suppressed by the
                                            // executor.
                                            e.b.scheduleWithFixedDelay(e.d, 0L, 500L, TimeUnit.MILLISECONDS);
                                        }
                                        catch (Throwable t) {
                                            // Flagging e.class makes later passes skip scheduling.
                                            os0.a(e.class, t);
                                        }
                                    }
                                }
                            }
                            catch (Throwable t) {
                                // Any failure flags h.class, so later calls skip this whole block.
                                os0.a(lock, t);
                            }
                        }
                    }
                }
                break;
        }
    }
    
    @Override
    public ag8 e(final ny4 keyTemplate) throws GeneralSecurityException {
        final t74 typeUrl = (t74)keyTemplate;
        // Only the HmacKey type URL is accepted here.
        if (!typeUrl.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorLog.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
            return null;
        }
        try {
            // typeUrl.c holds the serialized key proto, parsed with the registry from cg1.a().
            final m32 hmacKeyProto = m32.B(typeUrl.c, cg1.a());
            ParametersHolder parametersHolder;
            // Any nonzero version is rejected before parameters are built.
            if (hmacKeyProto.z() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            parametersHolder = new ParametersHolder((byte)12, false);
            parametersHolder.keySize = null;
            parametersHolder.hashLength = null;
            parametersHolder.hashAlgorithm = null;
            parametersHolder.outputPrefixType = j9.i;
            // The key size is the length of the key bytes: a 32-byte key gives 32.
            parametersHolder.keySize = hmacKeyProto.x().size();
            parametersHolder.hashLength = hmacKeyProto.y().y();
            parametersHolder.hashAlgorithm = t32.a(hmacKeyProto.y().x());
            // The output prefix type comes from the serialization, replacing the j9.i default set
            // above.
            parametersHolder.outputPrefixType = t32.b(typeUrl.e);
            final q32 k = parametersHolder.build();
            final KeyBuilder keyBuilder = new KeyBuilder((byte)10);
            keyBuilder.keyMaterial = null;
            keyBuilder.variant = null;
            keyBuilder.parameters = k;
            keyBuilder.keyMaterial = new MultiRoleHolder(j10.a(hmacKeyProto.x().i()), (byte)29);
            keyBuilder.variant = typeUrl.f;
            return keyBuilder.build();
        }
        catch (hd2 | IllegalArgumentException ex) {
            throwSecurityUnchecked("Parsing HmacKey failed");
            return null;
        }
    }
    
    @Override
    public void a(final View view, final float n) {
        // The offset is clamped to 1, so views at or beyond one page away look the same.
        final float min = Math.min(1.0f, Math.abs(n));
        // Examples: n = 0 gives scale 1 and alpha 1; n = 0.5 gives scale 0.97 and alpha 0.825; |n|
        // >= 1 gives scale 0.94 and alpha 0.65.
        final float n2 = 1.0f - 0.06f * min;
        view.setScaleX(n2);
        view.setScaleY(n2);
        view.setAlpha(1.0f - 0.35f * min);
    }
    
    // Every kind pads the view by the insets for type mask 519
    @Override
    public WindowInsetsCompat q(final View view, final WindowInsetsCompat windowInsetsCompat) {
        // setPadding overwrites any padding set in the layout. The insets are returned exactly as
        // received.
        switch (kind) {
            case (byte)0:
                {
                    Object o = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o).left, ((Insets)o).top, ((Insets)o).right, ((Insets)o).bottom);
                    return windowInsetsCompat;
                }
            case (byte)16:
                {
                    Object o2 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o2).left, ((Insets)o2).top, ((Insets)o2).right, ((Insets)o2).bottom);
                    return windowInsetsCompat;
                }
            case (byte)6:
                {
                    Object o3 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o3).left, ((Insets)o3).top, ((Insets)o3).right, ((Insets)o3).bottom);
                    return windowInsetsCompat;
                }
            case (byte)5:
                {
                    Object o4 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o4).left, ((Insets)o4).top, ((Insets)o4).right, ((Insets)o4).bottom);
                    return windowInsetsCompat;
                }
            case (byte)14:
                {
                    Object o5 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o5).left, ((Insets)o5).top, ((Insets)o5).right, ((Insets)o5).bottom);
                    return windowInsetsCompat;
                }
            case (byte)4:
                {
                    Object o6 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o6).left, ((Insets)o6).top, ((Insets)o6).right, ((Insets)o6).bottom);
                    return windowInsetsCompat;
                }
            case (byte)20:
                {
                    Object o7 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o7).left, ((Insets)o7).top, ((Insets)o7).right, ((Insets)o7).bottom);
                    return windowInsetsCompat;
                }
            case (byte)15:
                {
                    Object o8 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o8).left, ((Insets)o8).top, ((Insets)o8).right, ((Insets)o8).bottom);
                    return windowInsetsCompat;
                }
            default:
                {
                    Object o9 = windowInsetsCompat.getInsets(519);
                    view.setPadding(((Insets)o9).left, ((Insets)o9).top, ((Insets)o9).right, ((Insets)o9).bottom);
                    return windowInsetsCompat;
                }
        }
    }
    
    @Override
    public Object b(final ag8 primitiveSpec) {
        final n32 hmacKeySpec = (n32)primitiveSpec;
        final qh0 primitive = new qh0();
        // The HMAC primitive is returned only when isCompatible(2) holds; otherwise a
        // GeneralSecurityException is thrown.
        if (StringUtils.isCompatible(2)) {
            return primitive;
        }
        throwSecurityUnchecked("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    /**
     * Every helper below always throws. The void return lets a call site end a branch.
     */
    public static void throwInternalError() {
        throw new ErrorWithCode((byte) 7);
    }

    /**
     * i becomes the error offset of the ParseException.
     */
    public static void throwParseError(int i, String str) throws ParseException {
        throw new ParseException(str, i);
    }

    /**
     * Mutates the caller's builder by appending i before it is used as the message.
     */
    public static void throwIndexError(int i, StringBuilder str) {
        str.append(i);
        String str2 = str.toString();
        throw new IndexOutOfBoundsException(str2);
    }

    public static void throwIllegalStateWith(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwTextError(String str) throws MessageIndexException {
        throw new MessageIndexException(str);
    }

    /**
     * The message is str + value + the char for code i. Example: ("bad ", 65, "x") gives "bad xA".
     */
    public static void throwIllegalArgumentChar(String str, int i, Object value) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append((char) i);
        throw new IllegalArgumentException(strSB.toString().toString());
    }

    public static void throwIoError(String str, long j, Object value, long j2) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(j);
        strSB.append(value);
        strSB.append(j2);
        String str2 = strSB.toString();
        // Throws a checked IOException that is not declared, so callers cannot catch it as
        // IOException by type.
        throw DispatchingHandler.<RuntimeException>sneakyThrow(new IOException(str2));
    }

    public static void throwAtPath(String str, Object value, Object value2) {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append(" at path ");
        strSB.append(value2);
        // The message reads "<str><value> at path <value2>".
        throw new ErrorWithCode(strSB.toString(), (byte) 5);
    }

    public static void throwIoWithIndex(String str, Object value, Object value2, int i) throws IOException {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        strSB.append(value2);
        strSB.append(i);
        throw new IOException(strSB.toString());
    }

    /**
     * Appends to the caller's builder, so that builder is changed when this throws.
     */
    public static void throwIllegalStateAppended(StringBuilder str, Object value, Object value2) {
        str.append(value);
        str.append(value2);
        String str2 = str.toString();
        throw new IllegalStateException(str2);
    }

    public static void throwWrapped(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument(int i, StringBuilder str) {
        str.append(i);
        String str2 = str.toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwGeneralSecurity(Object value, String str) throws GeneralSecurityException {
        StringBuilder strSB = new StringBuilder(str);
        strSB.append(value);
        throw new GeneralSecurityException(strSB.toString());
    }

    public static void throwSecurityUnchecked(String str) {
        // Raises a checked GeneralSecurityException from a method that declares none.
        throw DispatchingHandler.<RuntimeException>sneakyThrow(new GeneralSecurityException(str));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, and the cast is erased at runtime, so
        // the original exception propagates unchanged.
        throw (T) thrown;
    }

}
