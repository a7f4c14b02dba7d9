/*
 * A one-argument function object whose behaviour is chosen by the kind byte set at construction.
 * invoke casts both its argument and the captured object to the types that kind expects, then runs
 * one small action. The actions are matching a string, completing and closing a scope, testing a
 * view entry's transition name, URL-encoding a JSON field as key=value, cancelling a future, a
 * call or a cancellable target, filling an add-track request from audio options, and wrapping a
 * file as a node. A captured object that does not match its kind throws ClassCastException.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import livekit.LivekitModels.TrackSource;
import com.google.common.util.concurrent.ListenableFuture;
import livekit.LivekitRtc;
import kotlin.Unit;
import android.view.View;

import java.io.File;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import livekit.LivekitRtc$AddTrackRequest;

import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

public final class CaptureFunction extends Lambda implements Function1 {
    public final Object captured;

    public final byte kind;

    /**
     * super(1) records an arity of one for the Kotlin lambda base class.
     */
    public CaptureFunction(Object captured, byte kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0 -> {
                String string = (String) object;
                // getClass() throws NullPointerException on a null argument before the comparison
                // is made.
                string.getClass();
                return string.equals((String) captured);
            }
            case 1 -> {
                Throwable error = (Throwable) object;
                ClosingScope scope = (ClosingScope) captured;
                LazyValue resource = scope.resource;
                // A non-null error completes the result with a CompletedWithError; a null error
                // leaves the result untouched, but the resource is still closed below when
                // isInitialized reports true.
                if (error != null) {
                    scope.result.complete(new CompletedWithError(error));
                }
                if (resource.isInitialized()) {
                    ((CloseableResource) resource.getValue()).close();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
                entry.getClass();
                Collection collection = (Collection) captured;
                View view = (View) entry.getValue();
                WeakHashMap<View, String> weakHashMap = TransitionNameRegistry.viewNames;
                // The value is true only when the view's transition name is in the captured
                // collection: a view named "hero" passes only if the collection holds "hero".
                return IterableUtils.contains(collection, view.getTransitionName());
            }
            case 3 -> {
                String key = (String) object;
                JSONObject jSONObject = (JSONObject) captured;
                Object value = jSONObject.opt(key);
                // A key with no value in the object yields null instead of a pair. Otherwise both
                // sides are encoded, so key "a b" with value 5 gives "a+b=5".
                if (value == null) {
                    return null;
                }
                try {
                    return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
            case 4 -> {
                Throwable th2 = (Throwable) object;
                ((ListenableFuture) captured).cancel(false);
                return Unit.INSTANCE;
            }
            case 5 -> {
                AddTrackRequestBuilder builder = (AddTrackRequestBuilder) object;
                builder.getClass();
                AudioTrackOptions config = (AudioTrackOptions) captured;
                // The request stores disable flags, so each option is negated: dtx true gives
                // disableDtx false. copyOnWrite runs before every setter so that the builder's
                // instance is its own copy when it is changed.
                boolean disableDtx = !config.dtx;
                builder.copyOnWrite();
                ((LivekitRtc$AddTrackRequest) builder.instance).setDisableDtx(disableDtx);
                boolean disableRed = !config.red;
                builder.copyOnWrite();
                ((LivekitRtc$AddTrackRequest) builder.instance).setDisableRed(disableRed);
                // The source is set to MICROPHONE whatever the options hold.
                TrackSource source = TrackSource.MICROPHONE;
                builder.copyOnWrite();
                ((LivekitRtc$AddTrackRequest) builder.instance).setSource(source);
                return Unit.INSTANCE;
            }
            case 6 -> {
                File file = (File) object;
                file.getClass();
                FileNodeSource source = (FileNodeSource) captured;
                return new FileNode(source.owner, file);
            }
            case 7 -> {
                // The throwable is ignored; the captured call is cancelled whatever the cause.
                Throwable MessageLiteOrBuilder = (Throwable) object;
                ((RealCall) captured).cancel();
                return Unit.INSTANCE;
            }
            default -> {
                Throwable th4 = (Throwable) object;
                // Only a CancellationException is passed to the target; any other throwable, and
                // null, is ignored.
                if (th4 instanceof CancellationException) {
                    Cancellable target = (Cancellable) captured;
                    CancellationException cancellationException = (CancellationException) th4;
                    target.cancel(cancellationException);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
