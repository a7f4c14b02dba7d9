/*
 * Plays several roles picked by the constructor, and the four fields mean something different in
 * each. The String/SecretKeySpec constructor sets up HMAC: it checks FIPS compatibility and a key
 * of at least 16 bytes, and records the tag length for the algorithm. compute then MACs data with
 * the per-thread Mac and truncates the result. The Context/executor constructor builds the IPC
 * client that getInstance shares and enqueue uses. The last two constructors only store their
 * arguments.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


import com.google.android.gms.tasks.Task;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** MessengerIpcClient's library roles (Tink's HMAC PRF, the Firebase IPC client, sequence steps), split off. */
public final class LibraryMessengerIpcClient implements MacFunction {
    /**
     * The one shared IPC client, created lazily by getInstance.
     */
    public static LibraryMessengerIpcClient instance = null;
    public final Object macHolder;
    public int macLength;
    public Object request;
    public Object sink;

    public LibraryMessengerIpcClient(String str, SecretKeySpec secretKeySpec) {
        this.macHolder = new MacThreadLocal(this, (byte) 1);
        if (FipsCompatibility.isCompatible(2)) {
            this.request = str;
            this.sink = secretKeySpec;
            // A key shorter than 16 bytes is rejected, so a 10-byte key throws
            // InvalidAlgorithmParameterException.
            if (secretKeySpec.getEncoded().length >= 16) {
                // macLength is the full MAC size in bytes, so HMACSHA256 gives 32. The string
                // match is case-sensitive: "HmacSHA256" falls to the default and throws
                // NoSuchAlgorithmException.
                switch (str) {
                    case "HMACSHA1":
                        this.macLength = 20;
                        ((MacThreadLocal) this.macHolder).get();
                        return;
                    case "HMACSHA224":
                        this.macLength = 28;
                        ((MacThreadLocal) this.macHolder).get();
                        return;
                    case "HMACSHA256":
                        this.macLength = 32;
                        ((MacThreadLocal) this.macHolder).get();
                        return;
                    case "HMACSHA384":
                        this.macLength = 48;
                        ((MacThreadLocal) this.macHolder).get();
                        return;
                    case "HMACSHA512":
                        this.macLength = 64;
                        ((MacThreadLocal) this.macHolder).get();
                        return;
                    default:
                        break;
                }
                throw sneakyThrow(new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(str)));
            }
            throw sneakyThrow(new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes"));
        }
        DateUtils.throwSecurityUnchecked("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        throw null;
    }

    public static synchronized LibraryMessengerIpcClient getInstance(Context context) {
        LibraryMessengerIpcClient messengerIpcClient;
        synchronized (LibraryMessengerIpcClient.class) {
            if (instance == null) {
                // The first call builds the client on a one-thread scheduled executor. Later calls
                // return that same instance and ignore their context.
                instance = new LibraryMessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public synchronized Task enqueue(IpcRequest ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Queueing ".concat(ipcRequest.toString());
        }
        // When the current connection refuses the request, a new IpcConnection replaces it and
        // gets the request. The result of that second send is not checked.
        if (!((IpcConnection) this.sink).send(ipcRequest)) {
            IpcConnection ipcConnection = new IpcConnection(this);
            this.sink = ipcConnection;
            ipcConnection.send(ipcRequest);
        }
        return ipcRequest.taskSource.getTask();
    }

    @Override
    public byte[] compute(int i, byte[] bArr) throws InvalidAlgorithmParameterException {
        // The requested length may not exceed macLength. With HMACSHA256, i = 16 returns the first
        // 16 of the 32 MAC bytes, and i = 33 throws. doFinal resets the Mac, so each call starts
        // fresh.
        if (i <= this.macLength) {
            MacThreadLocal macThreadLocal = (MacThreadLocal) this.macHolder;
            ((Mac) macThreadLocal.get()).update(bArr);
            return Arrays.copyOf(((Mac) macThreadLocal.get()).doFinal(), i);
        }
        throw new InvalidAlgorithmParameterException("tag size too big");
    }


    public LibraryMessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        // In the IPC role, sink holds the connection, request holds the executor and macHolder
        // holds the application context.
        this.sink = new IpcConnection(this);
        this.macLength = 1;
        this.request = scheduledExecutorService;
        this.macHolder = context.getApplicationContext();
    }

    public LibraryMessengerIpcClient(int i, SequenceStep sequenceStep, CoroutineContext coroutineContextLike, SequenceCreator sequenceCreator) {
        this.macHolder = sequenceCreator;
        this.macLength = i;
        this.request = sequenceStep;
        this.sink = coroutineContextLike;
    }

    public LibraryMessengerIpcClient(Element element, Element element2, Element element3, int i) {
        this.macHolder = element;
        this.request = element2;
        this.sink = element3;
        this.macLength = i;
    }


    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable propagates unchanged. Callers write "throw
        // sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
