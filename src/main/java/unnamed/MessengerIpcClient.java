package unnamed;

import retrofit2.Response;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.UserDecorItem;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;
import com.google.android.gms.tasks.Task;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessengerIpcClient implements ResponseCallback, MacFunction {
    public static MessengerIpcClient instance = null;
    public final Object macHolder;
    public int macLength;
    public Object request;
    public Object sink;

    public MessengerIpcClient(String str, SecretKeySpec secretKeySpec) {
        this.macHolder = new MacThreadLocal(this, (byte) 1);
        if (FipsCompatibility.isCompatible(2)) {
            this.request = str;
            this.sink = secretKeySpec;
            if (secretKeySpec.getEncoded().length >= 16) {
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

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public synchronized Task enqueue(IpcRequest ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Queueing ".concat(ipcRequest.toString());
        }
        if (!((IpcConnection) this.sink).send(ipcRequest)) {
            IpcConnection ipcConnection = new IpcConnection(this);
            this.sink = ipcConnection;
            ipcConnection.send(ipcRequest);
        }
        return ipcRequest.taskSource.getTask();
    }

    @Override
    public byte[] compute(int i, byte[] bArr) throws InvalidAlgorithmParameterException {
        if (i <= this.macLength) {
            MacThreadLocal macThreadLocal = (MacThreadLocal) this.macHolder;
            ((Mac) macThreadLocal.get()).update(bArr);
            return Arrays.copyOf(((Mac) macThreadLocal.get()).doFinal(), i);
        }
        throw new InvalidAlgorithmParameterException("tag size too big");
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        DecorViewModel decorViewModel = (DecorViewModel) this.sink;
        Toast.makeText(decorViewModel.activity, "Network error", Toast.LENGTH_SHORT).show();
        MultiTypeAdapter2 multiTypeAdapter2 = decorViewModel.adapters[0];
        if (multiTypeAdapter2 != null) {
            multiTypeAdapter2.notifyItemChanged(this.macLength);
        }
    }

    @Override
    public void onResponse(ApiCall call, Response apiResponse) {
        DecorViewModel decorViewModel = (DecorViewModel) this.sink;
        MultiTypeAdapter2[] multiTypeAdapter2Arr = decorViewModel.adapters;
        Voice_room_Activity voice_room_Activity = decorViewModel.activity;
        if (apiResponse.isSuccessful() && apiResponse.body() != null && ((SocialActionResponse) apiResponse.body()).success) {
            SocialActionResponse socialActionResponse = (SocialActionResponse) apiResponse.body();
            Toast.makeText(voice_room_Activity, socialActionResponse.message, Toast.LENGTH_SHORT).show();
            SharedPreferences sharedPreferences = PrefsHolder.getInstance(voice_room_Activity).prefs;
            sharedPreferences.edit().putString("active_chat_bubble", "activate".equals((String) ((HashMap) this.macHolder).get("action")) ? ((UserDecorItem) this.request).getAbsoluteImageUrl() : null).apply();
            sharedPreferences.edit().putBoolean("profile_refresh_needed", true).apply();
            ArrayList arrayList = decorViewModel.items;
            MultiTypeAdapter2 multiTypeAdapter2 = multiTypeAdapter2Arr[0];
            ProgressBar progressBar = decorViewModel.progressBar;
            RecyclerView recyclerView = decorViewModel.recyclerView;
            LinearLayout linearLayout = decorViewModel.emptyLayout;
            int i = Voice_room_Activity.defaultDurationMinutes;
            voice_room_Activity.loadInventory(arrayList, multiTypeAdapter2, progressBar, recyclerView, linearLayout);
            return;
        }
        Toast.makeText(voice_room_Activity, "Failed to update status", Toast.LENGTH_SHORT).show();
        MultiTypeAdapter2 multiTypeAdapter = multiTypeAdapter2Arr[0];
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyItemChanged(this.macLength);
        }
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.sink = new IpcConnection(this);
        this.macLength = 1;
        this.request = scheduledExecutorService;
        this.macHolder = context.getApplicationContext();
    }

    public MessengerIpcClient(int i, SequenceStep sequenceStep, CoroutineContextLike coroutineContextLike, SequenceCreator sequenceCreator) {
        this.macHolder = sequenceCreator;
        this.macLength = i;
        this.request = sequenceStep;
        this.sink = coroutineContextLike;
    }

    public MessengerIpcClient(Element element, Element element2, Element element3, int i) {
        this.macHolder = element;
        this.request = element2;
        this.sink = element3;
        this.macLength = i;
    }

    public MessengerIpcClient(Voice_room_Activity voice_room_Activity) {
        this.sink = new KeyboardLayoutListener(this, (byte) 0);
        this.macLength = 0;
        this.macHolder = voice_room_Activity.findViewById(android.R.id.content);
    }

    public MessengerIpcClient(DecorViewModel decorViewModel, HashMap hashMap, UserDecorItem userDecorItem, int i) {
        this.sink = decorViewModel;
        this.macHolder = hashMap;
        this.request = userDecorItem;
        this.macLength = i;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
