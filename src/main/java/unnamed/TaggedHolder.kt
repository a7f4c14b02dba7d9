/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the kind byte given
 * at construction, and implements many unrelated listener, callback and helper interfaces on top
 * of them. Each method casts the slots to the types it needs, so calling a method on an instance
 * built for another kind fails at the cast. The zoom methods branch on kind 3 versus every other
 * kind. The attribution methods share a lazily built SharedPreferences in secondary and send
 * throwables to CrashShield, doing nothing or returning null once this instance is listed as
 * crashing. The callback-list methods lock on primary and change the list in secondary.
 */
package unnamed

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.Range
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

import org.json.JSONObject

/**
 * Unchecked casts are suppressed because the slots are read back as generic lists, flows, tasks
 * and ranges.
 */
@Suppress("UNCHECKED_CAST")
class TaggedHolder : ZoomControl, SuccessContinuation<Any?, Any?>, ButtonSize, HttpCallback, ResultCallback,
    DialogListener, CallbackRegistry, ActivityStarter {

    /**
     * Set once by every constructor. It selects how the slots are filled and which branch the
     * dual-mode methods take.
     */
    @JvmField
    val kind: Byte

    /**
     * Its type depends on kind. For example, it is a Context for kind 2, a lock object for kind 27
     * and a SparseIntArray for kind 26.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Its type depends on kind. It is often the collaborator that primary is used with, such as
     * the executor, the callback list or the lazy preferences.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Builds the slot contents itself for the kinds listed below. Any other kind gets the lazy
     * preferences pair.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            5 -> {
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
            6 -> {
                primary = Rect()
                secondary = Rect()
            }
            8 -> {
                // The read-only wrapper in secondary shares the same flow, so events emitted
                // through primary reach its collectors.
                val flow: MutableEventFlow<Any?> = EventFlows.create(0, Int.MAX_VALUE, 5)
                primary = flow
                secondary = ReadonlyEventFlow(flow)
            }
            11 -> {
                val holder = StateHolder()
                // The holder starts from the wrapped initial state before anything can observe it.
                holder.value = StateContainers.wrap(InitialState.VALUE)
                primary = holder
                secondary = TaggedHelper(11.toByte())
            }
            26 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            27 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
            }
            else -> {
                // prefs() later reads secondary as this LazyValue, so the preference-based methods
                // work only on instances built through this branch.
                primary = AtomicBoolean(false)
                secondary = LazyValue(PrefsInitializer.INSTANCE)
            }
        }
    }

    /**
     * Emits the elements one at a time in list order, suspending on each emit. It requires primary
     * to be a MutableEventFlow, as built for kind 8.
     */
    suspend fun emit(list: ArrayList<*>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            (primary as MutableEventFlow<Any?>).emit(element)
        }
    }

    /**
     * Needs primary to be a Context and secondary a DirectExecutor, as built by the Context
     * constructor. Apps targeting API 26 or higher on Android O or later, with non-foreground
     * intents, go straight to the bound service. Every other intent is first started through
     * StartServiceCallable, and its result is then passed to ServiceFallbackContinuation.
     */
    fun process(intent: Intent): Task<*> {
        // The base64 payload is turned into a byte-array extra before the intent goes further.
        // Base64.decode throws IllegalArgumentException on malformed input.
        val rawData = intent.getStringExtra("gcm.rawData64")
        var isForeground = false
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = primary as Context
        val executor = secondary as DirectExecutor
        // Both checks must hold. An older device, or an app targeting below 26, always takes the
        // start-service path.
        val needsService = PlatformChecks.isAtLeastO() && context.applicationInfo.targetSdkVersion >= 26
        // Intent.FLAG_RECEIVER_FOREGROUND
        if ((intent.flags and 0x10000000) != 0) {
            isForeground = true
        }
        // For example, on API 30 with target 33 and no foreground flag, this returns
        // sendToService(context, intent, false).
        if (needsService && !isForeground) {
            return sendToService(context, intent, isForeground)
        }
        return Tasks.call(executor, StartServiceCallable(context, intent, 1.toByte()))
            .continueWithTask(executor, ServiceFallbackContinuation(context, intent, isForeground))
    }

    /**
     * Looks for campaign ids first in the JSON query parameter of the URI and then in the intent's
     * applink bundle. It stores the first non-null value in the shared preferences. It does
     * nothing if this instance is already marked as crashing.
     */
    fun storeCampaignIds(uri: Uri, intent: Intent) {
        val crashing = CrashShield.crashingObjects
        if (!crashing.contains(this)) {
            val contains: Boolean
            try {
                contains = crashing.contains(this)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return
            }
            // Stays null when the parameter is absent, when its JSON is malformed or when it has
            // no campaign_ids entry. In each case the bundle is tried next.
            var campaignIds: String? = null
            if (!contains) {
                try {
                    val queryParameter = uri.getQueryParameter("al_applink_data")
                    if (queryParameter != null) {
                        try {
                            // getString throws when the key is missing; that exception is
                            // swallowed by the empty catch below.
                            campaignIds = JSONObject(queryParameter).getString("campaign_ids")
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Throwable) {
                    try {
                        CrashShield.handleThrowable(this, e)
                    } catch (e2: Throwable) {
                        CrashShield.handleThrowable(this, e2)
                        return
                    }
                }
            }
            try {
                // Fall back to the applink bundle of the intent.
                if (campaignIds == null) {
                    var fromBundle: String? = null
                    if (!CrashShield.crashingObjects.contains(this)) {
                        try {
                            val bundleExtra = intent.getBundleExtra("al_applink_data")
                            if (bundleExtra != null) {
                                fromBundle = bundleExtra.getString("campaign_ids")
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                        }
                    }
                    campaignIds = fromBundle
                }
                // A null prefs() makes the !! throw, and the surrounding catch passes that to
                // CrashShield instead of letting it escape.
                if (campaignIds != null) {
                    prefs()!!.edit().putString("campaign_ids", campaignIds).apply()
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
            }
        }
    }

    /**
     * Expects secondary to be an EmojiEditHelper whose owner holder keeps an EmojiTextWatcher in
     * its secondary slot. Calling it with the current value changes nothing.
     */
    fun setEmojiEnabled(enabled: Boolean) {
        val watcher = ((secondary as EmojiEditHelper).owner as TaggedHolder).secondary as EmojiTextWatcher
        if (watcher.enabled != enabled) {
            // Removes the watcher's pending init callback from the shared registry under its write
            // lock, so the registry no longer holds it.
            if (watcher.initCallback != null) {
                val registry = EmojiRegistry.get()
                val callback = watcher.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock = registry.lock
                lock.writeLock().lock()
                try {
                    registry.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            // Turning processing on reprocesses the current text against the registry's current
            // load state. Turning it off leaves the existing text as it is.
            if (enabled) {
                EmojiTextWatcher.processText(watcher.editText, EmojiRegistry.get().getLoadState())
            }
        }
    }

    /**
     * Stores the four values in card.d, then passes each value plus the matching side of card.c to
     * CardView.b. For example, left 4 with c.left 2 gives 6.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        card.d.set(left, top, right, bottom)
        val padding = card.c
        CardView.b(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom)
    }

    /**
     * Kind 3 reads the upper bound of the Range in secondary. Every other kind reads the camera's
     * max digital zoom characteristic, which defaults to 1.0 when it is absent.
     */
    override fun getMaxZoom(): Float {
        when (kind.toInt()) {
            3 -> {
                val upper = (secondary as Range<*>).upper
                return (upper as Number).toFloat()
            }
            else -> {
                val metadata = (primary as CameraMetadataHolder).metadata
                val key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
                var zoom = 1.0f
                val fallback: Any = 1.0f
                val value = (metadata as CameraMetadataImpl).get(key)
                // A value of 0.0 trips the check below and yields 1.0, while 4.0 is returned as
                // is.
                val maxZoom = (value ?: fallback) as Float
                // A maximum of (almost) zero is unusable; keep the default of 1.
                if (abs(maxZoom) < Math.ulp(abs(maxZoom)) * 2.0) {
                    Logger.warn()
                } else {
                    zoom = maxZoom
                }
                return zoom
            }
        }
    }

    /**
     * Only kind 3 has a real lower bound, taken from the Range in secondary. Every other kind
     * reports 1.0 as the minimum.
     */
    override fun getMinZoom(): Float {
        return when (kind.toInt()) {
            3 -> {
                val lower = (secondary as Range<*>).lower
                (lower as Number).toFloat()
            }
            else -> 1.0f
        }
    }

    /**
     * Uses primary as the lock. Each pending entry receives a null result with its own request
     * code and then has its handle completed. The list is emptied only after every entry has been
     * delivered.
     */
    override fun clearCallbacks() {
        synchronized(primary!!) {
            val callbacks = secondary as ArrayList<*>
            // The size is read once inside the lock, and entries are added only under the same
            // lock, so it stays valid for the whole loop.
            val size = callbacks.size
            var i = 0
            while (i < size) {
                val entry = callbacks[i] as PendingCallback
                i++
                entry.sink.deliver(entry.requestCode, null)
                entry.handle.complete()
            }
            (secondary as ArrayList<*>).clear()
        }
    }

    /**
     * Adding under the same lock as clearCallbacks keeps an entry from slipping in between
     * delivery and clear().
     */
    override fun addCallback(requestCode: Int, handle: CallbackHandle, sink: ResultSink) {
        synchronized(primary!!) {
            (secondary as ArrayList<PendingCallback>).add(PendingCallback(requestCode, handle, sink))
        }
    }

    /**
     * Completes the handle once for each entry holding it, so duplicates complete it more than
     * once. The entries stay in the list until clearCallbacks runs.
     */
    override fun removeCallback(handle: CallbackHandle) {
        synchronized(primary!!) {
            val callbacks = secondary as ArrayList<*>
            val size = callbacks.size
            var i = 0
            while (i < size) {
                val entry = callbacks[i] as PendingCallback
                i++
                if (entry.handle == handle) {
                    handle.complete()
                }
            }
        }
    }

    /**
     * Undoes createZoomRequest. Kind 3 clears the zoom ratio, plus the settings override on API 34
     * or later. Every other kind clears the crop region.
     */
    override fun createCaptureSession(control: RequestControl): PendingResult {
        return when (kind.toInt()) {
            3 -> {
                val keys: ArrayList<CaptureRequest.Key<*>> = Lists.mutableOf(CaptureRequest.CONTROL_ZOOM_RATIO)
                if (Build.VERSION.SDK_INT >= 34) {
                    keys.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE)
                }
                control.clearParameters(keys)
            }
            else -> control.clearParameters(Lists.of(CaptureRequest.SCALER_CROP_REGION))
        }
    }

    /**
     * The width is -1, MATCH_PARENT. The height is the button's A1 value, or -2, WRAP_CONTENT,
     * when A1 is 0.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val height = (secondary as ExtendedFloatingActionButton).A1
        return ViewGroup.LayoutParams(-1, if (height == 0) -2 else height)
    }

    /**
     * A1 picks the result. -1 fills the parent, 0 and -2 use the wrapped button's measured height,
     * and any other value is returned as the height.
     */
    override fun getHeight(): Int {
        val measured: View = (primary as WrappedSize).button as ExtendedFloatingActionButton
        val button = secondary as ExtendedFloatingActionButton
        val size = button.A1
        // Filling the parent needs a parent View that does not wrap its content. Otherwise the
        // measured height is used.
        if (size == -1) {
            if (button.parent !is View) {
                return measured.measuredHeight
            }
            val parent = button.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return measured.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val verticalPadding = parent.paddingBottom + paddingTop
            val marginParams = button.layoutParams
            val margins = if (marginParams is ViewGroup.MarginLayoutParams) {
                marginParams.topMargin + marginParams.bottomMargin
            } else {
                0
            }
            // For example, a parent 200 tall with 8 top and 8 bottom padding and 4+4 margins gives
            // 176.
            return parent.height - margins - verticalPadding
        }
        if (size != 0 && size != -2) {
            return size
        }
        return measured.measuredHeight
    }

    /**
     * Returns the button's t1 value.
     */
    override fun getPaddingEnd(): Int {
        return (secondary as ExtendedFloatingActionButton).t1
    }

    /**
     * Returns the button's s1 value.
     */
    override fun getPaddingStart(): Int {
        return (secondary as ExtendedFloatingActionButton).s1
    }

    /**
     * Unlike getHeight, this ignores A1 and always tries to fill the parent width. It falls back
     * to the wrapped size when there is no parent View or the parent wraps its width.
     */
    override fun getWidth(): Int {
        val base = primary as WrappedSize
        val button: View = secondary as ExtendedFloatingActionButton
        if (button.parent !is View) {
            return base.getWidth()
        }
        val parent = button.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return base.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val horizontalPadding = parent.paddingRight + paddingLeft
        val marginParams = button.layoutParams
        val margins = if (marginParams is ViewGroup.MarginLayoutParams) {
            marginParams.leftMargin + marginParams.rightMargin
        } else {
            0
        }
        // For example, a parent 360 wide with 16+16 padding and no margin layout params gives 328.
        return parent.width - margins - horizontalPadding
    }

    /**
     * Resets the zoom to 1x. Kind 3 does it through the zoom-ratio key; every other kind does it
     * through a crop region built from the active array in secondary.
     */
    override fun createZoomRequest(control: RequestControl): PendingResult? {
        when (kind.toInt()) {
            3 -> {
                // 1.0 must lie inside the supported range. Otherwise Errors.illegalArgument is
                // called and the method returns null.
                val minZoom = getMinZoom()
                val result: PendingResult?
                if (1.0f <= getMaxZoom() && minZoom <= 1.0f) {
                    val parameters: MutableMap<CaptureRequest.Key<*>, Any> =
                        Maps.mutableOf(KeyValue(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f))
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 34) {
                        // The settings override is added only on API 34 or later, and only when
                        // the camera lists value 1 among its available overrides.
                        val metadata = (primary as CameraMetadataHolder).metadata
                        if (sdkInt >= 34) {
                            val overrides = (metadata as CameraMetadataImpl)
                                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES) as IntArray?
                            if (overrides != null && IntArrays.contains(overrides, 1)) {
                                parameters.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
                            }
                        }
                    }
                    result = control.setParameters(parameters, OptionPriority.DEFAULT)
                } else {
                    Errors.illegalArgument("Failed requirement.")
                    result = null
                }
                return result
            }
            else -> {
                // secondary is the sensor active array from the CameraMetadataHolder constructor.
                val activeArray = secondary as Rect
                if (abs(1.0f) < Math.ulp(abs(1.0f)) * 2.0) {
                    Logger.warn()
                }
                // Dividing by the zoom of 1.0 keeps the full size, so left and top come out as 0.
                // For example, a 4000x3000 array gives Rect(0, 0, 4000, 3000).
                val width = activeArray.width() / 1.0f
                val height = activeArray.height() / 1.0f
                val left = (activeArray.width() - width) / 2.0f
                val top = (activeArray.height() - height) / 2.0f
                val cropRegion = Rect(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())
                val parameters = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRegion)
                return control.setParameters(parameters, OptionPriority.DEFAULT)
            }
        }
    }

    /**
     * Parses the referrer as a query string by placing it on a placeholder URI. The method then
     * reads utm_content as JSON and returns its fbc entry. For example, utm_content={"fbc":"abc"}
     * returns abc. An empty referrer, malformed JSON, a non-string value or an empty fbc all
     * return null.
     */
    fun extractFbc(referrer: String): String? {
        if (!CrashShield.crashingObjects.contains(this)) {
            try {
                if (referrer.length != 0) {
                    try {
                        val queryParameter = Uri.Builder().scheme("https").authority("localhost").encodedQuery(referrer)
                            .build().getQueryParameter("utm_content")
                        if (queryParameter != null) {
                            val value = JSONObject(queryParameter).opt("fbc")
                            val fbc: String? = if (value is String) value else null
                            if (fbc != null && fbc.length > 0) {
                                return fbc
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return null
            }
        }
        return null
    }

    /**
     * Returns null while FeatureGate is off, even if a URL was stored earlier.
     */
    fun getInboundUrl(): String? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            if (!FeatureGate.isEnabled()) {
                return null
            }
            return getStoredString("inbound_url")
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Returns null for a missing key, for a crashing instance or when prefs() is null, because the
     * resulting NullPointerException is caught below.
     */
    fun getStoredString(key: String): String? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            return prefs()!!.getString(key, null)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Returns NumberKeyListener and EmojiKeyListener instances unchanged and keeps null as null.
     * Any other listener is wrapped in a new EmojiKeyListener.
     */
    fun injected(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyListener(listener)
        }
        return listener
    }

    /**
     * A cancellation with targets equal to 2 is only logged at debug level. Every other failure is
     * logged as an error.
     */
    override fun logFailure(e: Throwable) {
        val targets = (primary as OutputSpec).targets
        if (targets == 2 && e is CancellationException) {
            Logger.debug("DualSurfaceProcessorNode")
            return
        }
        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets)
        Logger.error("DualSurfaceProcessorNode")
    }

    /**
     * Dismisses the Dialog in primary through DialogHelper together with the Activity in
     * secondary; onFinished does the same.
     */
    override fun onError() {
        val dialog = primary as Dialog
        DialogHelper.dismissSafely(secondary as Activity, dialog)
    }

    /**
     * Hands the failure to the wrapped callback on the call's callback executor rather than on the
     * thread that reported it.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        val executor = (secondary as ExecutorCall).callbackExecutor
        val callback = primary as HttpCallback
        executor.execute(CallbackRunnable(this, callback, e))
    }

    override fun onFinished() {
        val dialog = primary as Dialog
        DialogHelper.dismissSafely(secondary as Activity, dialog)
    }

    /**
     * Delivers the response the same way onFailure delivers errors: on the call's callback
     * executor.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val executor = (secondary as ExecutorCall).callbackExecutor
        val callback = primary as HttpCallback
        executor.execute(CallbackRunnable(this, callback, response, 13.toByte()))
    }

    /**
     * Closes the output right away if the node has already been released, so no work is queued on
     * a released node. Otherwise it queues a SurfaceTask and passes a SurfaceCloser for the same
     * output.
     */
    override fun onSuccess(o: Any?) {
        val output = o as SurfaceOutput
        val node = (secondary as NodeHolder).node as ProcessorNode
        if (node.released.get()) {
            output.close()
        } else {
            node.execute(SurfaceTask(node, output, 9.toByte()), SurfaceCloser(output, 21.toByte()))
        }
    }

    /**
     * The first call triggers the LazyValue initializer, and later calls reuse the same value. It
     * returns null for a crashing instance or when the value is not SharedPreferences.
     */
    fun prefs(): SharedPreferences? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            val value = (secondary as LazyValue<*>).value
            return value as SharedPreferences
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Runs three steps, each guarded on its own, so a failure in one is reported and the rest
     * still run. The steps are: campaign ids, then the fbclid click id if it is non-empty, then
     * the full inbound URL while FeatureToggle is on.
     */
    fun handleActivityIntent(activity: Activity) {
        val crashing = CrashShield.crashingObjects
        if (!crashing.contains(this)) {
            try {
                val data = activity.intent.data
                if (data != null) {
                    val intent = activity.intent
                    // Reads the same activity intent that supplied the URI, so the bundle fallback
                    // sees the matching extras.
                    storeCampaignIds(data, intent)
                    if (!crashing.contains(this)) {
                        try {
                            val queryParameter = data.getQueryParameter("fbclid")
                            if (queryParameter != null && queryParameter.length != 0) {
                                prefs()!!.edit().putString("click_id", queryParameter).apply()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                        }
                    }
                    if (!CrashShield.crashingObjects.contains(this)) {
                        try {
                            val url = data.toString()
                            if (url.length != 0) {
                                if (FeatureToggle.isEnabled()) {
                                    prefs()!!.edit().putString("inbound_url", url).apply()
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
            }
        }
    }

    /**
     * Clears only the array in primary. The second array built for kind 26 is left as it is.
     */
    fun clearSparseArray() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Registers a new launcher on every call and launches the intent with it.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The callback is built before the launcher exists, so it gets this empty ref, which is
        // filled just after register returns.
        val launcherRef = MutableRef(19.toByte())
        val launcher: ResultLauncher = (primary as ActivityResultHost).getActivityResultRegistry()
            .register("facebook-login", ResultContract(6.toByte()), LauncherCallback(this, launcherRef, 23.toByte()))
        launcherRef.value = launcher
        launcher.launch(intent)
    }

    /**
     * A missing attribute counts as enabled. The TypedArray is recycled in the finally block
     * before the flag is applied.
     */
    fun applyEmojiAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = (primary as EditText).context
            .obtainStyledAttributes(attrs, Styleables.AppCompatTextView, defStyleAttr, 0)
        val enabled = try {
            if (array.hasValue(Styleables.AppCompatTextView_emojiCompatEnabled)) {
                array.getBoolean(Styleables.AppCompatTextView_emojiCompatEnabled, true)
            } else {
                true
            }
        } finally {
            array.recycle()
        }
        setEmojiEnabled(enabled)
    }

    /**
     * A false token deletes the stored session files and the queued reports in three directories,
     * then marks unsent reports as handled. A true token opens the data-collection gate and chains
     * report sending onto the Task in primary.
     */
    override fun then(o: Any?): Task<Any?>? {
        val enabled = o as Boolean
        val controller = secondary as CrashReportController
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val fileStore = controller.fileStore
            val filter = CrashReportController.SESSION_FILTER
            for (file in FileStore.safeList((fileStore.sessionsDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val store = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.safeList((store.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList((store.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.safeList((store.nativeReportsDir as File).listFiles()))
            // Completing this source lets anything waiting on the unsent-reports decision go on
            // once the files are gone.
            controller.unsentReportsHandled.trySetResult(null)
            return Tasks.forResult(null)
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
        val booleanValue = enabled
        val dataCollection = controller.dataCollection
        // The continuation runs on the controller's background worker executor, not on the thread
        // that completed the task.
        if (booleanValue) {
            (dataCollection.enabledTaskSource as TaskCompletionSource<Any?>).trySetResult(null)
            return (primary as Task<Any?>).onSuccessTask(
                controller.backgroundWorker.executor as WorkerExecutor,
                SendReportsContinuation(this, 10.toByte())
            ) as Task<Any?>
        }
        // Only reached when the token is false, and that case has already returned above.
        Errors.illegalState("An invalid data collection token was used.")
        return null
    }

    /**
     * A null connection stays null, and a connection that is already an EmojiInputConnection is
     * not wrapped again. Any other connection is wrapped with the EditText from the helper's
     * owner.
     */
    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo): EmojiInputConnection? {
        val helper = secondary as EmojiEditHelper
        val wrapped: InputConnection?
        if (connection == null) {
            wrapped = null
        } else {
            val owner = helper.owner as TaggedHolder
            wrapped = if (connection !is EmojiInputConnection) {
                EmojiInputConnection(info, connection, owner.primary as EditText)
            } else {
                connection
            }
        }
        return wrapped as EmojiInputConnection?
    }

    /**
     * Returns the host only when it is itself an Activity.
     */
    override fun getActivityContext(): Activity? {
        val host = primary as ActivityResultHost
        if (host is Activity) {
            return host
        }
        return null
    }

    /**
     * A result code of 0 delivers the typeface. Any other code is passed to the failure runnable
     * unchanged.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as FontCallback
        val code = result.result
        if (code == 0) {
            val typeface = result.typeface
            executor.execute(TypefaceRunnable(callback, typeface, 6.toByte()))
            return
        }
        executor.execute(FailureRunnable(callback, code, 0.toByte()))
    }

    /**
     * Launches EmitEventBlock in the given scope. The final argument 3 is passed through to
     * CoroutineBuilders.launch.
     */
    fun launchEmit(event: UiEvent, scope: EventScope): LaunchedJob {
        return CoroutineBuilders.launch(scope, null, null, EmitEventBlock(this, event, null, 0.toByte()), 3)
    }

    /**
     * Requires primary to be the MutableEventFlow built for kind 8.
     */
    suspend fun emitEvent(event: UiEvent) {
        (primary as MutableEventFlow<Any?>).emit(event)
    }

    /**
     * Leaves secondary null, so only methods that read primary alone can be used on the result.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        primary = value
        secondary = null
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Takes secondary before primary. The flag does not affect the slots.
     */
    constructor(kind: Byte, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        secondary = second
        primary = first
    }

    /**
     * Kind 21 attaches a text watcher and installs a shared editable factory. Any other kind wraps
     * the EditText in an EmojiEditHelper.
     */
    constructor(editText: EditText, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            21 -> {
                primary = editText
                val watcher = EmojiTextWatcher(editText)
                secondary = watcher
                editText.addTextChangedListener(watcher)
                // Double-checked locking on the factory's LOCK creates the shared factory only
                // once, even when several EditTexts are built at the same time.
                if (SpannableEditableFactory.instance == null) {
                    synchronized(SpannableEditableFactory.LOCK) {
                        if (SpannableEditableFactory.instance == null) {
                            val factory = SpannableEditableFactory()
                            try {
                                // The class is looked up without being initialized. A lookup
                                // failure is ignored and the factory is still installed.
                                SpannableEditableFactory.watcherClass = Class.forName(
                                    "android.text.DynamicLayout\$ChangeWatcher",
                                    false,
                                    SpannableEditableFactory::class.java.classLoader
                                )
                            } catch (e: Throwable) {
                                // The watcher class is optional; the factory works without it.
                            }
                            SpannableEditableFactory.instance = factory
                        }
                    }
                }
                editText.setEditableFactory(SpannableEditableFactory.instance)
            }
            else -> {
                primary = editText
                secondary = EmojiEditHelper(editText)
            }
        }
    }

    /**
     * Pairs the context with a DirectExecutor, the combination process() requires.
     */
    constructor(context: Context) {
        kind = 2
        primary = context
        secondary = DirectExecutor()
    }

    /**
     * The active array is required, so the !! throws if the camera does not report it.
     * createZoomRequest crops against this Rect.
     */
    constructor(holder: CameraMetadataHolder) {
        kind = 15
        primary = holder
        val metadata = holder.metadata
        val key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        val value = (metadata as CameraMetadataImpl).get(key)
        secondary = value!! as Rect
    }

    constructor(animator: Animator) {
        kind = 23
        primary = null
        secondary = animator
    }

    /**
     * The adapter is not stored; only the fragment and its container frame are kept.
     */
    constructor(adapter: androidx.viewpager2.adapter.a, fragment: Fragment, frameLayout: FrameLayout) {
        kind = 24
        primary = fragment
        secondary = frameLayout
    }

    /**
     * primary stays null, and setCardPadding uses only secondary.
     */
    constructor(card: CardView) {
        kind = 12
        secondary = card
    }

    constructor(host: ActivityResultHost, callbacks: ActivityCallbacks) {
        kind = 29
        primary = host
        secondary = callbacks
    }

    companion object {
        /**
         * Volatile so that a write on one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Created lazily and read or written only while LOCK is held in sendToService.
         */
        @JvmField
        var serviceConnection: ServiceConnectionBinder? = null

        @JvmField
        val TOKEN = TagToken(4.toByte())

        /**
         * A kind 1 holder pairing the points (0, 0) and (1, 1).
         */
        @JvmField
        val UNIT_BOUNDS = TaggedHolder(ValuePair(0.0f, 0.0f), ValuePair(1.0f, 1.0f), 1.toByte())

        @JvmField
        val LOCK = Any()

        /**
         * Reuses one service connection for every caller. Foreground intents return a completed
         * Task with -1 at once, without waiting for delivery. Other intents return the delivery
         * Task mapped through TaskSupport.
         */
        @JvmStatic
        fun sendToService(context: Context, intent: Intent, isForeground: Boolean): Task<*> {
            Log.isLoggable("FirebaseMessaging", 3)
            // The first caller's context creates the shared binder, and later contexts reuse it.
            val connection = synchronized(LOCK) {
                var current = serviceConnection
                if (current == null) {
                    current = ServiceConnectionBinder(context)
                    serviceConnection = current
                }
                current
            }
            if (isForeground) {
                if (ServiceStarter.getInstance().hasWakeLockPermission(context)) {
                    synchronized(WakeLockHolder.LOCK) {
                        WakeLockHolder.initWakeLock(context)
                        // The wakeful extra marks the intent so the wake lock is acquired only
                        // once for it, even if it is sent again.
                        val wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!wasWakeful) {
                            WakeLockHolder.wakeLock.acquire()
                        }
                        connection.sendIntent(intent).addOnCompleteListener(IntentCompleteListener(intent, 7.toByte()))
                    }
                } else {
                    // Without the wake-lock permission the intent is still sent, but no wake lock
                    // is held while it is delivered.
                    connection.sendIntent(intent)
                }
                return Tasks.forResult(-1)
            }
            return connection.sendIntent(intent).continueWith(DirectExecutor(), TaskSupport(4.toByte()))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions,
        ): AnimatedDrawableResource? {
            // Decoding throws IOException on unreadable sources. The listener receives the target
            // width, height and options.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable is AnimatedImageDrawable) {
                return AnimatedDrawableResource(drawable, 0.toByte())
            }
            // Any drawable that is not animated is reported as unexpected and yields null.
            TaskSupport.failUnexpected(drawable, "Received unexpected drawable type for animated image, failing: ")
            return null
        }

        // Counts the complete groups of [perRow] items among [count] items.
        @JvmStatic
        fun countRows(count: Int, perRow: Int): Int {
            // column counts items in the current group and rows counts closed groups.
            var column = 0
            var rows = 0
            // For perRow of 1 or more, column resets before reaching perRow, so the result equals
            // count / perRow. For example, count 5 with perRow 2 closes groups at items 2 and 4
            // and returns 2.
            for (index in 0 until count) {
                if (++column == perRow) {
                    rows++
                    column = 0
                } else if (column > perRow) {
                    rows++
                    column = 1
                }
            }
            // For perRow of 0 or less, every item adds a row, and this check adds one more. For
            // example, count 3 with perRow 0 returns 4, and count 0 with perRow 0 returns 1.
            return if (column + 1 > perRow) rows + 1 else rows
        }

        /**
         * Encodes each name into its own byte sequence and returns a kind 28 holder with a copy of
         * the names and SelectOptions built from the encodings.
         */
        @JvmStatic
        fun optionsOf(vararg names: String): TaggedHolder? {
            try {
                // Slots are filled in name order, so encoded[i] always matches names[i].
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = DataBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    // Byte 34 is written before and after each name. Characters that need
                    // replacing are substituted in between.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = name[index]
                        val replacement: String
                        // Characters below 0x80 are replaced only when the table has an entry.
                        // Above that, only U+2028 and U+2029 are replaced, and every other
                        // character is copied as is.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Unchanged text since the last replacement is copied in one range write
                        // rather than character by character.
                        if (last < index) {
                            buffer.writeUtf8Range(last, index, name)
                        }
                        buffer.writeUtf8(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)
                    }
                    buffer.writeByte(34)
                    // Drops the leading byte, so each sequence holds the escaped name followed by
                    // the closing byte.
                    buffer.readByte()
                    encoded[i] = buffer.readByteSequence(buffer.size)
                }
                return TaggedHolder(names.clone(), SelectOptions.of(encoded), 28.toByte())
            } catch (e: IOException) {
                // The buffer is in memory, so an IOException is reported as an assertion error and
                // the method returns null.
                Errors.assertionError(e)
                return null
            }
        }
    }
}
