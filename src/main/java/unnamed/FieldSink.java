package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Pair;

import androidx.transition.Transition;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.AccountDeleteApi;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.GoogleSignInHelper;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.network.model.AdminCenterModels;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.HostModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.widget.NoticeBar;
import com.calbetro.rtc.AppVideoFilters;
import com.calbetro.rtc.AppVideoFrame;
import com.calbetro.rtc.AppVideoProcessor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One object stands behind many callback interfaces. In multi-branch methods, kind picks the
 * branch. target and payload must hold the types that branch casts them to, or a
 * ClassCastException is thrown.
 */
public final class FieldSink implements PermissionDialogCallback, AppVideoProcessor, Action, MiscUtilsBase, InstanceFactory, CancelListener, TransformListener, OnCompleteListener, AppConfigManager.Callbacks, ResultHandler, FileCallback, EventListener3, SignalListener, PersonClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public FieldSink(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onFile(File file) {
        // Source and file are stored before onReady runs, so the runnable sees both. A null
        // onReady just records them.
        FileResultHolder holder = (FileResultHolder) this.target;
        holder.source = (FileSource) this.payload;
        holder.file = file;
        Runnable runnable = holder.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Does nothing once StartupReporter.class is in CrashGuard's reported set. Each stage reports
     * failures under its own key.
     */
    public void scheduleReportIfEnabled() {
        AppSettings appSettings = (AppSettings) this.target;
        String value = (String) this.payload;
        if (CrashGuard.reportedObjects.contains(StartupReporter.class)) {
            return;
        }
        try {
            boolean enabled = appSettings != null && appSettings.enabled;
            SdkContext sdkContext = SdkContext.INSTANCE;
            FeatureConfig featureConfig = FeatureConfig.INSTANCE;
            boolean isEnabled = false;
            // If FeatureConfig has failed before, or fails now, isEnabled stays false and no
            // report is scheduled.
            if (!CrashGuard.reportedObjects.contains(FeatureConfig.class)) {
                try {
                    featureConfig.ensureInitialized();
                    isEnabled = FeatureConfig.settings.isEnabled();
                } catch (Throwable th) {
                    CrashGuard.reportCrash(FeatureConfig.class, th);
                }
            }
            if (enabled && isEnabled && !CrashGuard.reportedObjects.contains(StartupReporter.INSTANCE)) {
                try {
                    // The started flag lets the report task be submitted at most once while it
                    // stays true.
                    if (!StartupReporter.started) {
                        StartupReporter.started = true;
                        SdkContext.getExecutor().execute(new StartupReportTask(value, (byte) 0));
                    }
                } catch (Throwable th2) {
                    CrashGuard.reportCrash(StartupReporter.INSTANCE, th2);
                }
            }
        } catch (Throwable th3) {
            CrashGuard.reportCrash(StartupReporter.class, th3);
        }
    }

    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 19:
                Callback callback = (Callback) this.target;
                BaseActivity baseActivity = (BaseActivity) this.payload;
                PickResult pickResult = (PickResult) obj;
                Intent intent = pickResult.data;
                // With no result intent the method returns silently, so the callback gets neither
                // onImage nor onError.
                if (intent == null) {
                    return;
                }
                // -1 is Activity.RESULT_OK and 96 is UCrop.RESULT_ERROR. Any other result code
                // reaches neither callback method.
                int i = pickResult.resultCode;
                if (i == -1) {
                    Uri output = UCrop.getOutput(intent);
                    // A missing output path is reported as a failure, the same as a crop error.
                    if (output != null && output.getPath() != null) {
                        callback.onImage(new File(output.getPath()));
                        return;
                    } else {
                        callback.onError(baseActivity.getString(R.string.image_process_failed));
                        return;
                    }
                }
                if (i == 96) {
                    callback.onError(baseActivity.getString(R.string.image_process_failed));
                    return;
                }
                return;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                StableIdConfig stableIdConfig = (StableIdConfig) this.payload;
                Pair pair = (Pair) obj;
                ((ResultDispatcher) taggedHolder.value).dispatch(MiscUtils.mapIndex(1), ((Number) pair.first).intValue(), (Intent) pair.second);
                ResultLauncher launcher = (ResultLauncher) stableIdConfig.launcher;
                if (launcher != null) {
                    launcher.release();
                }
                // The launcher reference is cleared even when it was already null.
                stableIdConfig.launcher = null;
                return;
        }
    }

    @Override
    public void onDialogAction(String[] inputs, int i, Dialog dialog) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.target;
                AccountDeleteApi accountDeleteApi = (AccountDeleteApi) this.payload;
                // Any button other than index 1 starts the withdrawal; the dialog is handed to the
                // callback instead of being dismissed here.
                if (i == 1) {
                    dialog.dismiss();
                    return;
                } else {
                    accountDeleteApi.withdraw().enqueue(new WithdrawCallback(activity, dialog));
                    return;
                }
            case 1:
                Admin_List_Activity admin_List_Activity = (Admin_List_Activity) this.target;
                String targetId = (String) this.payload;
                int requestCode = Admin_List_Activity.REQUEST_CODE;
                // Empty or all-zero amounts such as "000" are refused and the dialog stays open.
                if (inputs[0].isEmpty() || inputs[0].matches("0+")) {
                    admin_List_Activity.showToast(admin_List_Activity.getString(R.string.admin_enter_amount));
                    return;
                }
                HashMap hashMap = new HashMap();
                // Button 0 sends the amount as typed; any other button prefixes a minus, so "25"
                // becomes "-25".
                hashMap.put("amount", (i == 0 ? "" : "-") + inputs[0]);
                hashMap.put("note", inputs[1]);
                DialogUtils.disableWhileRunning(admin_List_Activity, admin_List_Activity.api.diamonds(targetId, hashMap), dialog, new AdminListAction(admin_List_Activity, (byte) 1));
                return;
            case 2:
                Admin_User_Activity admin_User_Activity = (Admin_User_Activity) this.target;
                String status = (String) this.payload;
                String[] options = Admin_User_Activity.OPTIONS;
                if (i == 1) {
                    dialog.dismiss();
                    return;
                }
                // Reasons shorter than three characters are refused, leaving the dialog open.
                if (inputs[0].length() < 3) {
                    admin_User_Activity.showToast(admin_User_Activity.getString(R.string.admin_enter_reason));
                    return;
                }
                HashMap hashMap2 = new HashMap();
                hashMap2.put("status", status);
                hashMap2.put("reason", inputs[0]);
                admin_User_Activity.runWithDialog(admin_User_Activity.api.setStatus(admin_User_Activity.userId, hashMap2), dialog);
                return;
            default:
                Admin_User_Activity admin_User_Activity2 = (Admin_User_Activity) this.target;
                AdminCenterModels.OwnedItem ownedItem = (AdminCenterModels.OwnedItem) this.payload;
                String[] itemOptions = Admin_User_Activity.OPTIONS;
                if (i == 1) {
                    dialog.dismiss();
                    return;
                } else {
                    admin_User_Activity2.runWithDialog(admin_User_Activity2.api.removeItem(admin_User_Activity2.userId, ownedItem.itemId), dialog);
                    return;
                }
        }
    }

    @Override
    public void onTransformUpdate(TransformInfo transformInfo) {
        SurfaceSession surfaceSession = (SurfaceSession) this.target;
        // YUV is used only when the options support it and the transform comes from the camera;
        // otherwise DEFAULT.
        InputFormat format = (((ProcessorConfig) this.payload).options.supportsYuv() && transformInfo.hasCameraTransform) ? InputFormat.YUV : InputFormat.DEFAULT;
        FrameRenderer renderer = surfaceSession.renderer;
        // The renderer must be initialized and called on its GL thread. It is reconfigured only
        // when the format actually changes.
        GlChecks.checkFlag((AtomicBoolean) renderer.initialized, true);
        GlChecks.checkThread((Thread) renderer.glThread);
        if (((InputFormat) renderer.inputFormat) != format) {
            renderer.inputFormat = format;
            renderer.reconfigure(renderer.surface);
        }
    }

    @Override
    public void onSignal(Signal signal) {
        SignalListener first = (SignalListener) this.target;
        SignalListener second = (SignalListener) this.payload;
        // Listeners run in order: if the first throws, the second is not called.
        first.onSignal(signal);
        second.onSignal(signal);
    }

    @Override
    public void onEvent(UiEvent event) {
        SourceEvent sourceEvent = (SourceEvent) this.target;
        ((EventListener3) this.payload).onEvent(sourceEvent);
    }

    @Override
    public void onPerson(ApiModels.Person person) {
        Activity activity = (Activity) this.target;
        PersonClickListener listener = (PersonClickListener) this.payload;
        // People already followed go through toggleFollow with false; others go straight to the
        // listener.
        if (person.isFollowing) {
            FollowActions.toggleFollow(activity, person, false, listener);
        } else {
            listener.onPerson(person);
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // kind 10 wraps another factory in a trace section; other kinds build a NamedValue named
        // by target.
        switch (this.kind) {
            case 10:
                TracedFactory tracedFactory = (TracedFactory) this.payload;
                String sectionName = (String) this.target;
                try {
                    // The finally block ends the section even when the delegate throws, keeping
                    // begin and end paired on this thread.
                    Trace.beginSection(sectionName);
                    return tracedFactory.delegate.create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                FocusHelper focusHelper = (FocusHelper) this.payload;
                Context context = (Context) container.get(Context.class);
                byte valueKind = focusHelper.kind;
                // The value stays empty when info is missing or no feature matches, so a
                // NamedValue is always returned.
                String value = "";
                switch (valueKind) {
                    case 9:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new NamedValue((String) this.target, value);
                    case 10:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        return new NamedValue((String) this.target, value);
                    case 11:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        return new NamedValue((String) this.target, value);
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer name leaves the value empty.
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new NamedValue((String) this.target, value);
                }
        }
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 11:
                Animator animator = (Animator) this.target;
                androidx.fragment.app.x effect = (androidx.fragment.app.x) this.payload;
                // The animator is ended rather than cancelled.
                animator.end();
                if (androidx.fragment.app.s.G(2)) {
                    effect.toString();
                    return;
                }
                return;
            default:
                Transition transition = (Transition) this.target;
                DispatchRunnable4 dispatchRunnable4 = (DispatchRunnable4) this.payload;
                // The transition is cancelled before the runnable runs.
                transition.cancel();
                dispatchRunnable4.run();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 13:
                ((IntentHandler) this.target).handle((Intent) this.payload);
                return;
            default:
                GoogleSignInHelper.handleSignInResult((GoogleSignInHelper) this.target, (SignInCallback) this.payload, task);
                return;
        }
    }

    @Override
    public void onReady(ApiModels.AppConfig appConfig) {
        switch (this.kind) {
            case 17:
                HomeFragment homeFragment = (HomeFragment) this.target;
                AppConfigManager appConfigManager = (AppConfigManager) this.payload;
                // The notice is only set while the bar exists and the fragment is added, so a late
                // config callback leaves a detached fragment alone.
                if (homeFragment.noticeBar != null && homeFragment.isAdded()) {
                    NoticeBar noticeBar = homeFragment.noticeBar;
                    noticeBar.getClass();
                    noticeBar.setNotice(appConfigManager.homeNotice());
                    return;
                }
                return;
            default:
                Login_Activity login_Activity = (Login_Activity) this.target;
                AppConfigManager appConfigManager2 = (AppConfigManager) this.payload;
                int requestCode = Login_Activity.REQUEST_CODE;
                // A finishing login screen ignores the config.
                if (login_Activity.isFinishing()) {
                    return;
                }
                login_Activity.applyFeatureFlags(appConfigManager2);
                return;
        }
    }

    @Override
    public AppVideoFrame process(AppVideoFrame appVideoFrame) {
        return AppVideoFilters.Companion.chain((AppVideoProcessor) this.target, (AppVideoProcessor) this.payload, appVideoFrame);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                Block_List_Activity block_List_Activity = (Block_List_Activity) this.target;
                int[] pending = new int[1];
                BlockedUserItem blockedUserItem = (BlockedUserItem) this.payload;
                int requestCode = Block_List_Activity.REQUEST_CODE;
                // dirty is set before any request is sent and reset when there is nothing to send.
                block_List_Activity.dirty = true;
                boolean unfollow = blockedUserItem.unfollow;
                RoomModels.BlockedUser blockedUser = blockedUserItem.user;
                // pending counts outstanding requests, 0 to 2. With both unfollow and unblock set
                // it is 2. The shared array lets completionTask see when both have finished.
                pending[0] = (unfollow ? 1 : 0) + (blockedUserItem.unblock ? 1 : 0);
                if (pending[0] == 0) {
                    block_List_Activity.dirty = false;
                    return;
                }
                CompletionTask completionTask = new CompletionTask(block_List_Activity, pending, blockedUserItem, (byte) 4);
                if (unfollow) {
                    block_List_Activity.requestHelper.setFollowing(blockedUser.id, false, null, new UnfollowCallback(block_List_Activity, completionTask));
                }
                if (blockedUserItem.unblock) {
                    block_List_Activity.chatRepository.unblock(blockedUser.id, new UnblockCallback(block_List_Activity, completionTask));
                    return;
                }
                return;
            case 8:
                Chat_Activity chat_Activity = (Chat_Activity) this.target;
                ChatMessage2 chatMessage2 = (ChatMessage2) this.payload;
                String tag = Chat_Activity.TAG;
                String messageId = chatMessage2.id;
                chat_Activity.chatRepository.deleteMessage(messageId, new MessageDeleteCallback(chat_Activity, messageId));
                return;
            case 18:
                Host_Activity host_Activity = (Host_Activity) this.target;
                HostModels.HostCard hostCard = (HostModels.HostCard) this.payload;
                int hostRequestCode = Host_Activity.REQUEST_CODE;
                host_Activity.loading = true;
                HostRequestRepository hostRequestRepository = host_Activity.repository;
                hostRequestRepository.enqueue(hostRequestRepository.api().removeHost(hostCard.user.userId), new HostRemovalCallback(host_Activity, hostCard));
                return;
            case 21:
                LiveStreaming liveStreaming = (LiveStreaming) this.target;
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                WeakReference weakReference = LiveStreaming.instanceRef;
                // The flag is written even when roomId is null and no dialog is shown.
                sharedPreferences.edit().putBoolean("intro_seen", true).apply();
                String roomId = liveStreaming.roomId;
                if (roomId != null) {
                    PkDialogController pkDialogController = liveStreaming.pkDialogController;
                    // The controller is created once and reused on later calls.
                    if (pkDialogController == null) {
                        pkDialogController = new PkDialogController(liveStreaming, roomId, new LiveStreamListener(liveStreaming, (byte) 15));
                        liveStreaming.pkDialogController = pkDialogController;
                    }
                    pkDialogController.show(false);
                    return;
                }
                return;
            default:
                LiveStreaming liveStreaming2 = (LiveStreaming) this.target;
                RoomModels.Seat seat = (RoomModels.Seat) this.payload;
                WeakReference weakReference2 = LiveStreaming.instanceRef;
                ChatRelay chatRelay = liveStreaming2.chatRelay;
                String seatRoomId = liveStreaming2.roomId;
                int index = seat.index;
                KickSeatCallback kickSeatCallback = new KickSeatCallback(liveStreaming2);
                chatRelay.enqueue(chatRelay.api.kickSeat(seatRoomId, index), kickSeatCallback);
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        CameraInitializer cameraInitializer = (CameraInitializer) this.target;
        Context context = (Context) this.payload;
        Executor executor = cameraInitializer.executor;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The start time is taken here, before the task is queued on the camera executor. The
        // returned string serves as the completer's label.
        executor.execute(new CameraInitTask(cameraInitializer, context, executor, 1, completer, elapsedRealtime));
        return "CameraX initInternal";
    }
}
