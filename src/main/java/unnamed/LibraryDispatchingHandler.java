/*
 * Acts as one callback object for several library interfaces, with kind choosing what c(boolean)
 * does, while e() and b() ignore kind. c(true) runs one of three startup paths and c(false) does
 * nothing. e() turns a serialized record carrying the HMAC key type URL into a built key. b()
 * returns a new primitive only if StringUtils.isCompatible(2) holds; otherwise it goes through
 * throwSecurityUnchecked.
 */
package unnamed;

import static unnamed.DispatchingHandler.throwSecurityUnchecked;

import java.io.File;
import java.security.GeneralSecurityException;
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
 * Holds DispatchingHandler's library kinds: c() is facebook-core's feature callback that installs
 * its crash handler and ANR detection (kinds 10, 11 and the default), e() and b() are tink's HMAC
 * key parser and primitive constructor. Same kind numbers as in DispatchingHandler. Of its
 * minified interfaces, the ones c, e and b serve; DispatchingHandler keeps the page transformer
 * and the insets listener.
 */
public final class LibraryDispatchingHandler implements cu3, b54, oi2, n06, ti1 {
    /**
     * Only 10 and 11 have their own case in c(); every other value takes the default branch.
     */
    public final byte kind;
    
    public LibraryDispatchingHandler(byte kind) {
     this.kind = kind;
    }
    
    @Override
    public void c(boolean b) {
        switch (kind) {
            case (byte)10:
                // Installs the crash handler, then uploads the stored crash-shield reports
                if (b) {
                    // The check and the install share the ns0.b lock, so concurrent c(true) calls
                    // install at most one handler; the new ns0 is given the previous default
                    // handler in its constructor.
                    synchronized (ns0.b) {
                        nh1 sdk = nh1.a;
                        if (fv5.b()) {
                            xl3.k();
                        }
                        // A non-null ns0.c means a handler is already installed, and it is left in
                        // place.
                        if (ns0.c == null) {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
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
                                // A missing directory, or listFiles returning null, gives an empty
                                // array, so the loop below runs zero times.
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
                                    // Only records whose a() is true are sent; each becomes a JSON
                                    // body {"crash_shield": record} with GraphResponseHandler kind
                                    // 2 holding that record.
                                    if (c.a()) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("crash_shield", (Object)c.toString());
                                            String j = r02.j;
                                            // The path joins nh1.b() with "/instruments"; for an
                                            // id of 123 it is "123/instruments".
                                            String format = String.format("%s/instruments", Arrays.copyOf(new Object[] { nh1.b() }, 1));
                                            list.add(za8.g(null, format, jsonObject, new GraphResponseHandler(c, (byte)2)));
                                        }
                                        catch (JSONException ignored) {}
                                    }
                                }
                                // All requests go out as one t02 batch on the nh1.d() executor, so
                                // c() returns without waiting for the upload.
                                if (!list.isEmpty()) {
                                    t02 batch = new t02(list);
                                    String j = r02.j;
                                    yr8.c(batch);
                                    s02 task = new s02(batch);
                                    task.executeOnExecutor(nh1.d(), new Void[0]);
                                }
                            }
                        }
                        // os0.b is set whenever the crash-shield check passes, even when the
                        // upload path was skipped.
                        os0.b = true;
                    }
                    // The result of the ThreadCheck lookup is discarded.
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
                                JSONObject readFile = qd8.e(name);
                                // With no readable content, a report keeps a null message and is
                                // dropped by the check below.
                                if (readFile != null) {
                                    errorReport.c = readFile.optLong("timestamp", 0L);
                                    errorReport.b = readFile.optString("error_message", (String)null);
                                }
                                if (errorReport.b != null) {
                                    if (errorReport.c != null) {
                                        reports.add(errorReport);
                                    }
                                }
                            }
                            final ErrorReportComparator errorReportComparator = new ErrorReportComparator((byte)5);
                            // Zero or one report skips sorting; otherwise ErrorReportComparator
                            // kind 5 sets the order.
                            if (reports.size() > 1) {
                                Collections.sort(reports, errorReportComparator);
                            }
                            final JSONArray jsonArray = new JSONArray();
                            // Caps the array at 1000 entries: with 1500 valid reports, indices 0
                            // to 999 are put and the other 500 are not.
                            for (int n = 0; n < reports.size() && n < 1000; ++n) {
                                jsonArray.put(reports.get(n));
                            }
                            // The array goes to qd8.f under "error_reports", while the handler
                            // receives the full reports list, not only the part that was put.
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
                    // Locking on the h class keeps the crashing-set check and the start flag
                    // together.
                    synchronized (lock) {
                        Set crashingObjects = os0.a;
                        if (!crashingObjects.contains(lock)) {
                            try {
                                // getAndSet(true) makes the start happen once: a later c(true)
                                // finds the flag true and skips it.
                                if (!h.a.getAndSet(true)) {
                                    nh1 sdk = nh1.a;
                                    if (fv5.b()) {
                                        h.a();
                                    }
                                    final int value = e.a;
                                    if (!crashingObjects.contains(e.class)) {
                                        try {
                                            // With an initial delay of 0, e.d runs at once and
                                            // then 500 ms after each run ends; a scheduling
                                            // failure records e.class in os0 instead of throwing.
                                            e.b.scheduleWithFixedDelay(e.d, 0L, 500L, TimeUnit.MILLISECONDS);
                                        }
                                        catch (Throwable t) {
                                            os0.a(e.class, t);
                                        }
                                    }
                                }
                            }
                            catch (Throwable t) {
                                // Any failure in the start path is recorded under the h class.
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
        // A record with any other type URL gets ErrorLog.fail and a null return instead of a key.
        if (!typeUrl.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorLog.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
            return null;
        }
        try {
            final m32 hmacKeyProto = m32.B(typeUrl.c, cg1.a());
            ParametersHolder parametersHolder;
            // Only version 0 key protos pass; any other version throws GeneralSecurityException.
            if (hmacKeyProto.z() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            parametersHolder = new ParametersHolder((byte)12, false);
            parametersHolder.keySize = null;
            parametersHolder.hashLength = null;
            parametersHolder.hashAlgorithm = null;
            parametersHolder.outputPrefixType = j9.i;
            // Key size is the byte length of the key material, so a 32-byte key gives 32. Tag
            // length and hash come from the proto's params, and the output prefix comes from
            // typeUrl.e.
            parametersHolder.keySize = hmacKeyProto.x().size();
            parametersHolder.hashLength = hmacKeyProto.y().y();
            parametersHolder.hashAlgorithm = t32.a(hmacKeyProto.y().x());
            parametersHolder.outputPrefixType = t32.b(typeUrl.e);
            final q32 k = parametersHolder.build();
            final KeyBuilder keyBuilder = new KeyBuilder((byte)10);
            keyBuilder.keyMaterial = null;
            keyBuilder.variant = null;
            keyBuilder.parameters = k;
            // The key bytes go through j10.a into a LibraryMultiRoleHolder of kind 29, and
            // typeUrl.f is stored as the variant.
            keyBuilder.keyMaterial = new LibraryMultiRoleHolder(j10.a(hmacKeyProto.x().i()), (byte)29);
            keyBuilder.variant = typeUrl.f;
            return keyBuilder.build();
        }
        catch (hd2 | IllegalArgumentException ex) {
            throwSecurityUnchecked("Parsing HmacKey failed");
            return null;
        }
    }
    
    @Override
    public Object b(final ag8 primitiveSpec) {
        final n32 hmacKeySpec = (n32)primitiveSpec;
        final qh0 primitive = new qh0();
        // The primitive is returned only when StringUtils.isCompatible(2) holds; otherwise
        // throwSecurityUnchecked is given the message about HMAC in FIPS mode.
        if (StringUtils.isCompatible(2)) {
            return primitive;
        }
        throwSecurityUnchecked("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

}
