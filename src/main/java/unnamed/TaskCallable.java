/*
 * Runs one of five unrelated jobs as a Callable, chosen by the kind byte, with two untyped slots
 * cast to whatever that job needs. Kind 1 queues a messaging intent, resolves and caches the app's
 * messaging service class under a lock, starts the service and maps the outcome to a status code.
 * Kind 2 runs a task into a holder and counts its latch down on both success and failure. The
 * remaining kinds forward to EglThread, to l93 and to a video encoder's setRates.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.EglThread;
import livekit.org.webrtc.VideoEncoder;

public final class TaskCallable implements Callable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskCallable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Passes an EGL context and an int array to EglThread.d and returns its result.
                return EglThread.d((EglBase.Context) this.first, (int[]) this.second);
            case 1:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                PagerAdapterHolder r = PagerAdapterHolder.getInstance();
                Log.isLoggable("FirebaseMessaging", 3);
                ((ArrayDeque) r.pendingQueue).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                String str = null;
                synchronized (r) {
                    // Only a successful resolution is cached. A failed one leaves cachedName null,
                    // so the package manager is asked again on the next call.
                    String cachedName = (String) r.cachedName;
                    if (cachedName != null) {
                        str = cachedName;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        resolve:
                        {
                            if (resolveService != null) {
                                ServiceInfo serviceInfo = resolveService.serviceInfo;
                                if (serviceInfo != null) {
                                    if (context.getPackageName().equals(serviceInfo.packageName)) {
                                        String str2 = serviceInfo.name;
                                        if (str2 != null) {
                                            // A name starting with a dot is relative to the
                                            // package, so it gets the package name prepended. For
                                            // example, package app.pkg with .Svc gives
                                            // app.pkg.Svc.
                                            if (str2.startsWith(".")) {
                                                str = context.getPackageName() + serviceInfo.name;
                                                r.cachedName = str;
                                            } else {
                                                str = serviceInfo.name;
                                                r.cachedName = str;
                                            }
                                            break resolve;
                                        }
                                    }
                                    // Reached when the resolved service belongs to another package
                                    // or has no name; the intent is then sent without an explicit
                                    // class.
                                    Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                                    break resolve;
                                }
                            }
                            // Reached when nothing resolved, or when the resolution had no
                            // serviceInfo.
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                if (str != null) {
                    Log.isLoggable("FirebaseMessaging", 3);
                    intent2.setClassName(context.getPackageName(), str);
                }
                int result;
                try {
                    // The holder decides between the two start calls. A null component from either
                    // one means no matching service was found.
                    if ((r.shouldUseForegroundStart(context) ? f17.c(context, intent2) : context.startService(intent2)) == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        // Status codes: -1 means started, 404 means no service found, 401 means a
                        // SecurityException, and 402 means an IllegalStateException from a
                        // background start.
                        result = 404;
                    } else {
                        result = -1;
                    }
                } catch (SecurityException e2) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e2);
                    result = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    result = 402;
                }
                return result;
            case 2:
                ResultHolder resultHolder = (ResultHolder) this.first;
                ValueTask valueTask = (ValueTask) this.second;
                try {
                    // The latch is counted down here on success and in the catch on failure, so a
                    // waiting thread is released either way. A failure is then rethrown.
                    resultHolder.value = valueTask.call();
                    CountDownLatch countDownLatch = resultHolder.latch;
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                    return null;
                } catch (Throwable th) {
                    CountDownLatch countDownLatch2 = resultHolder.latch;
                    if (countDownLatch2 != null) {
                        countDownLatch2.countDown();
                    }
                    throw th;
                }
            case 3:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.first;
                String str3 = (String) this.second;
                // When the view's y flag is set, l93.b also receives asset_ plus the string, so
                // a.json gives asset_a.json; otherwise it receives null.
                if (lottieAnimationView.y) {
                    Context context2 = lottieAnimationView.getContext();
                    HashMap hashMap = l93.a;
                    return l93.b(context2, str3, "asset_" + str3);
                }
                return l93.b(lottieAnimationView.getContext(), str3, null);
            default:
                // Covers every kind other than 0 to 3: it passes the rate parameters to the
                // wrapped encoder and returns its result.
                EncoderWrapper encoderWrapper = (EncoderWrapper) this.first;
                VideoEncoder.RateControlParameters rateControlParameters = (VideoEncoder.RateControlParameters) this.second;
                return encoderWrapper.videoEncoder.setRates(rateControlParameters);
        }
    }
}
