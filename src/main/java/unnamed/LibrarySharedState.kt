/*
 * One class plays several unrelated roles, and the constructor chosen fixes which one through the
 * type byte. The roles include a local broadcast registry that matches intents against registered
 * filters and queues deliveries for a main-looper handler, and a builder that checks five required
 * values before creating ht. There is also a provider whose get() assembles n01 or c05, a loop
 * that drains a channel into a deque and hands batches to a consumer, and SDP callbacks that
 * resume suspended waiters. The five untyped fields hold different objects in each role, and every
 * method casts them to what its own role expects.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.calbetro.probasilive.activity.Voice_room_Activity
import com.calbetro.probasilive.model.InventoryResponse
import com.calbetro.probasilive.network.room.model.RoomAdminsResponse
import com.calbetro.probasilive.network.room.model.SearchUserItem
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Comparator
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription
import okhttp3.Response

/** SharedState's library roles, split off: the local broadcast manager (1), a Tink key (13), providers (4), a camera surface config and dual processor (5), the WebRTC SDP waiters, a batching channel (8), a Lottie font/image store (6), a MotionLayout helper (10). */
class LibrarySharedState : SdpObserver, n84<Any>, k84<Any>, o20<Any> {

    companion object {

        @JvmField
        @Volatile
        var instance: LibrarySharedState? = null

        @JvmField
        var sharedInstance: LibrarySharedState? = null

        @JvmField
        val lock = Any()


        /**
         * The null check and the assignment share one synchronized block on lock, so concurrent
         * first calls still end up with a single instance. The stored value is the application
         * context rather than the caller's context, and the instance is built with type 1, the
         * broadcast role.
         */
        @JvmStatic
        fun getSharedInstance(context: Context): LibrarySharedState {
            synchronized(lock) {
                var current = sharedInstance
                if (current == null) {
                    current = LibrarySharedState(context.applicationContext, 1.toByte())
                    sharedInstance = current
                }
                return current
            }
        }

        /**
         * The prefix type and idRequirement must agree: a47.e, held as raw, allows only a null
         * idRequirement, and every other prefix needs a non-null one. A mismatch calls f32.t with
         * the reason and returns null. Next, every character of the type URL must lie between '!'
         * and '~'. A space or any non-ASCII character throws with its index, so "a b" fails at
         * position 1. Only after both checks is an instance tagged 13 built.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createFromTypeUrl(
            typeUrl: String,
            value: av6,
            keyMaterialType: b8,
            outputPrefixType: a47,
            idRequirement: Int?
        ): LibrarySharedState? {
            val raw = a47.e
            if (idRequirement != null && outputPrefixType == raw) {
                f32.t("Cannot set idRequirement for OutputPrefixType RAW")
                return null
            }
            if (idRequirement == null && outputPrefixType != raw) {
                f32.t("Cannot have null idRequirement unless OutputPrefixType is RAW")
                return null
            }
            for (c in typeUrl.indices) {
                val ch = typeUrl[c]
                if (ch < '!' || ch > '~') {
                    throw GeneralSecurityException(
                        "typeURL " +
                                typeUrl +
                                " contains non-ascii character at position " + c
                    )
                }
            }
            return LibrarySharedState(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement, 13.toByte())
        }

    }

    /**
     * Role tag written once by each constructor. get() branches on it: 4 assembles n01, and any
     * other value assembles c05.
     */
    @JvmField
    val type: Byte

    /**
     * These five slots change meaning per role. The type 1 constructor fills them with the
     * Context, the pending delivery list, the receiver map, the action map and a ua handler. The
     * type 8 constructor fills them with the close callback, the value of l97.a(false), a zj
     * deque, the consumer and the channel from vd7.a.
     */
    @JvmField
    var context: Any? = null

    @JvmField
    var pending: Any? = null

    @JvmField
    var receiversByReceiver: Any? = null

    @JvmField
    var receiversByAction: Any? = null

    @JvmField
    var handler: Any? = null

    /**
     * If a result is already stored in receiversByAction, the caller resumes at once. Otherwise
     * the continuation is passed to ea7.b inside an az block tagged 6, and the caller stays
     * suspended until something resumes it. Cancelling the caller cancels this wait.
     */
    suspend fun awaitCreateResult(): ja1 = suspendCancellableCoroutine { continuation ->
        val result = receiversByAction as ja1?
        if (result != null) {
            continuation.resume(result)
        } else {
            ea7.b(az(this, continuation, null, 6.toByte()))
        }
    }

    /**
     * Follows the same pattern as awaitCreateResult, but reads handler and tags the az block 7.
     * Because it uses suspendCoroutine, the wait does not react to cancellation while suspended.
     */
    suspend fun awaitRemoteDescription(): ja1 = suspendCoroutine { continuation ->
        val remote =
            handler as ja1?

        if (remote != null) {

            continuation.resume(
                remote
            )

        } else {

            val collector = az(this, continuation, null, 7.toByte())

            ea7.b(
                collector
            )
        }
    }

    /**
     * The name of every unset value is appended to missing, so one message reports all gaps, not
     * just the first. For example, with the surface and dynamicRange slots empty, the message ends
     * in " surface dynamicRange". Only when nothing is missing are the five values cast and passed
     * to ht. Otherwise pi.k receives the message and the method returns null.
     */
    fun build(): ht? {
        var missing = if (context as StateRequestSource? == null) " surface" else ""
        if (receiversByAction as List<*>? == null) {
            missing += " sharedSurfaces"
        }
        if (pending as Int? == null) {
            missing += " mirrorMode"
        }
        if (handler as Int? == null) {
            missing += " surfaceGroupId"
        }
        if (receiversByReceiver as h81? == null) {
            missing += " dynamicRange"
        }
        if (missing.isEmpty()) {
            return ht(
                context as StateRequestSource,
                receiversByAction as List<*>,
                pending as Int,
                handler as Int,
                receiversByReceiver as h81
            )
        }
        pi.k("Missing required properties:$missing")
        return null
    }


    /**
     * Builds one qt per camera, then links the entry's output exactly once. Each qt takes its size
     * from the input's g.a, and its d, f and g values from the matching half of the entry key. Its
     * camera is passed only when that input's c flag is set, and null otherwise. The format passed
     * to ee5 always comes from the first config of the key, a.c.
     */
    fun linkDualSurfaceProcessor(
        primaryCamera: t70,
        secondaryCamera: t70,
        primaryInput: he5,
        secondaryInput: he5,
        entry: Map.Entry<*, *>
    ) {


        val output = entry.value as he5

        output.toString()


        zg8.a("DualSurfaceProcessorNode")


        val primaryConfig = (entry.key as xr).a
        val primarySize = primaryInput.g.a
        val primaryCrop = primaryConfig.d
        val primaryTarget = if (primaryInput.c) primaryCamera else null
        val primaryRotation = primaryConfig.f
        val primaryMirroring = primaryConfig.g

        val primaryOutput = qt(primarySize, primaryCrop, primaryTarget, primaryRotation, primaryMirroring)

        val secondaryConfig = (entry.key as xr).b

        val secondarySize = secondaryInput.g.a
        val secondaryCrop = secondaryConfig.d

        val secondaryTarget = if (secondaryInput.c) secondaryCamera else null
        val secondaryRotation = secondaryConfig.f
        val secondaryMirroring = secondaryConfig.g

        val secondaryOutput = qt(secondarySize, secondaryCrop, secondaryTarget, secondaryRotation, secondaryMirroring)

        val format = (entry.key as xr).a.c

        jq8.a()
        output.a()

        // The condition is evaluated while j is still unset, and j becomes true right after. On a
        // second call for the same output, the value passed to tl8.f is therefore false.
        tl8.f(
            "Consumer can only be linked once.",
            !output.j
        )

        output.j = true

        val linkState = output.l

        val ready = linkState.c()

        val transform = ee5(
            output,
            linkState,
            format,
            primaryOutput,
            secondaryOutput
        )

        // The future from linkState.c(), the ee5 transform and jb3.a() go to ib3.f. The resulting
        // future gets a du1 listener that wraps the si callback, with jb3.a() again given as the
        // executor.
        val future = ib3.f(
            ready,
            transform,
            jb3.a()
        )

        val callback = si(
            20.toByte(),
            this,
            output,
            false
        )

        val service = jb3.a()

        val listener = du1(
            future,
            callback,
            0.toByte()
        )

        future.a(listener, service)
    }


    /**
     * Each call creates a new object and asks the stored providers for their values at that
     * moment. Type 4 reads all five slots through providers. Every other type reads context
     * directly as an e5 and takes its a field, and uses providers for the remaining four slots.
     */
    override fun get(): Any {
        when (type.toInt()) {
            4 -> {
                return n01(
                    (context as n84<*>).get() as Executor,
                    (receiversByAction as n84<*>).get() as li3,
                    (pending as k44<*>).get() as h51,
                    (handler as n84<*>).get() as kt4,
                    (receiversByReceiver as n84<*>).get() as kt4
                )
            }
            else -> {
                return c05(
                    (context as e5).a as ml1,
                    (receiversByAction as k84<*>).get() as yl1,
                    (pending as k84<*>).get() as s05,
                    (handler as k84<*>).get() as ge1,
                    (receiversByReceiver as k84<*>).get() as tr0
                )
            }
        }
    }


    /**
     * Receives items from the channel and hands them to the consumer in batches,
     * draining whatever else is already queued before each call.
     */
    suspend fun processBatches() {
        val channel = handler as qz<Any?>
        val buffer = receiversByReceiver as zj<Any?>
        try {
            while (true) {
                // Each outer pass begins by appending the value of channel.C(), so a batch holds
                // at least that item before any draining.
                buffer.addLast(channel.C())
                while (!buffer.isEmpty()) {
                    var item = channel.a()
                    // Keeps pulling with a() and appending each item, after passing it to af0.a,
                    // until a() returns a ze0 value. Everything obtainable at that moment
                    // therefore joins the batch before the consumer runs.
                    while (item !is ze0) {
                        af0.a(item)
                        buffer.addLast(item)
                        item = channel.a()
                    }
                    // The count is recorded before the consumer runs. When the consumer changes
                    // it, the inner loop repeats: it drains any newer items into what is left and
                    // calls the consumer again.
                    val size = buffer.c
                    (receiversByAction as i02).invoke(buffer)
                    // The consumer left the buffer untouched: wait for the next item.
                    if (size == buffer.c) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable includes coroutine cancellation, so a cancelled loop still
            // reaches closeAndFlush. The exception is then rethrown, so the caller sees the
            // original failure.
            closeAndFlush(e)
            throw e
        }
    }

    /**
     * One s53 record is created per call and placed in two indexes: the receiver's list, which
     * unregisterReceiver empties, and one list per action in the filter, which sendBroadcast
     * searches. Registering the same receiver again adds another record instead of replacing the
     * first. Both maps are modified while holding the receiver map's lock, which sendBroadcast and
     * unregisterReceiver also take.
     */
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        val receivers = receiversByReceiver as HashMap<BroadcastReceiver, ArrayList<s53>>
        val actions = receiversByAction as HashMap<String, ArrayList<s53>>
        synchronized(receivers) {
            val record = s53(receiver, filter)
            var records = receivers[receiver]
            if (records == null) {
                records = ArrayList(1)
                receivers[receiver] = records
            }
            records.add(record)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var actionRecords = actions[action]
                if (actionRecords == null) {
                    actionRecords = ArrayList(1)
                    actions[action] = actionRecords
                }
                actionRecords.add(record)
            }
        }
    }

    /**
     * Draining and flushing happen only when channel.e(e, false) returns true. The callback
     * receives a new ArrayList copied from the buffer, so the clear that follows does not empty
     * the list it was given.
     */
    fun closeAndFlush(e: Throwable) {
        val buffer = receiversByReceiver as zj<Any?>
        val channel = handler as qz<Any?>
        if (channel.e(e, false)) {
            var item = channel.a()
            while (item !is ze0) {
                af0.a(item)
                buffer.addLast(item)
                item = channel.a()
            }
            if (!buffer.isEmpty()) {
                (context as ys1).invoke(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    /** Queues the intent for every matching receiver; delivery happens on the main looper. */
    fun sendBroadcast(intent: Intent): Boolean {
        val receivers = receiversByReceiver as HashMap<BroadcastReceiver, ArrayList<s53>>
        val actions = receiversByAction as HashMap<String?, ArrayList<s53>>
        synchronized(receivers) {
            val action = intent.action
            // The resolved type, data, scheme and categories are read once and reused for every
            // candidate filter.
            val resolvedType = intent.resolveTypeIfNeeded((context as Context).contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            val debug = (intent.flags and 8) != 0
            if (debug) {
                intent.toString()
            }
            // Only records indexed under the intent's exact action are checked. An intent whose
            // action has no registrations returns false without consulting any filter.
            val entries = actions[intent.action]
            if (entries != null) {
                if (debug) {
                    entries.toString()
                }
                var matched: ArrayList<s53>? = null
                for (i in 0 until entries.size) {
                    val record = entries[i]
                    if (debug) {
                        Objects.toString(record.a)
                    }
                    // A filter that lists the same action twice puts its record in this list
                    // twice. Skipping records whose c is already true, and setting c on each
                    // match, keeps any record from entering matched more than once per broadcast.
                    if (!record.c) {
                        // IntentFilter.match returns a negative value on mismatch, so any result
                        // of zero or more counts as a match.
                        val match = record.a.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager")
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match)
                            }
                            if (matched == null) {
                                matched = ArrayList()
                            }
                            matched.add(record)
                            record.c = true
                        }
                    }
                }
                // The c marks are cleared before queuing so the next broadcast can match these
                // records again. Message 1 is sent only if none is already waiting, so a burst of
                // broadcasts shares one handler message that serves every queued nz1 entry.
                if (matched != null) {
                    for (i in 0 until matched.size) {
                        matched[i].c = false
                    }
                    (pending as ArrayList<Any>).add(nz1(3.toByte(), intent, matched, false))
                    if (!(handler as ua).hasMessages(1)) {
                        (handler as ua).sendEmptyMessage(1)
                    }
                    return true
                }
            }
            return false
        }
    }

    /**
     * ea7.a, called with qb1.a and an es0 block tagged 0, returns the list of waiters. Each waiter
     * is resumed with the same result, and a null list resumes nobody.
     */
    fun resumeCreateWaiters(result: ja1) {
        val block = es0(this, result, null, 0.toByte())
        val waiters = ea7.a(qb1.a, block) as List<sq0>?
        if (waiters != null) {
            for (waiter in waiters) {
                waiter.resumeWith(result)
            }
        }
    }

    override fun onCreateFailure(error: String) {
        resumeCreateWaiters(ia1(error))
    }

    /**
     * A null description becomes an ia1 failure carrying "empty sdp", so this callback never
     * reports success without a description.
     */
    override fun onCreateSuccess(description: SessionDescription?) {
        resumeCreateWaiters(if (description == null) ia1("empty sdp") else ha1(description))
    }



    override fun onSetFailure(error: String) {
        resumeSetWaiters(ia1(error))
    }

    /**
     * A set operation yields no payload, so success is reported as ha1 wrapping yq5.a.
     */
    override fun onSetSuccess() {
        resumeSetWaiters(ha1(yq5.a))
    }

    /**
     * Works like resumeCreateWaiters, except that the es0 block is tagged 1.
     */
    fun resumeSetWaiters(result: ja1) {
        val block = es0(this, result, null, 1.toByte())
        val waiters = ea7.a(qb1.a, block) as List<sq0>?
        if (waiters != null) {
            for (waiter in waiters) {
                waiter.resumeWith(result)
            }
        }
    }


    /**
     * Does not suspend; it returns false exactly when the result of d is a ze0 value.
     */
    fun offer(item: Any?): Boolean {
        return (handler as qz<Any?>).d(item) !is ze0
    }

    /**
     * Removes the receiver's records from the receiver map. Then, for every action of every
     * removed filter, it deletes each action entry whose b is this receiver, flagging it through
     * d. An action whose list becomes empty loses its key, so sendBroadcast finds no list for it.
     */
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        val receivers = receiversByReceiver as HashMap<BroadcastReceiver, ArrayList<s53>>
        val actions = receiversByAction as HashMap<String, ArrayList<s53>>
        synchronized(receivers) {
            val records = receivers.remove(receiver)
            if (records != null) {
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    record.d = true
                    for (j in 0 until record.a.countActions()) {
                        val action = record.a.getAction(j)
                        val actionRecords = actions[action]
                        if (actionRecords != null) {
                            // Walking from the end lets removeAt drop entries without shifting the
                            // ones still to be visited.
                            for (k in actionRecords.size - 1 downTo 0) {
                                val other = actionRecords[k]
                                if (other.b === receiver) {
                                    other.d = true
                                    actionRecords.removeAt(k)
                                }
                            }
                            if (actionRecords.size <= 0) {
                                actions.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 1 sets up the broadcast role: both maps, an empty pending list, the given context and a
     * ua handler on that context's main looper. Any other type gets a main-looper Handler in
     * receiversByAction, two single-thread executors, a fresh receiver map and the application
     * context.
     */
    constructor(context: Context, type: Byte) {

        this.type = type

        when (type.toInt()) {

            1 -> {

                val receiverMap =
                    HashMap<BroadcastReceiver, ArrayList<s53>>()

                val actionMap =
                    HashMap<String, ArrayList<s53>>()

                val pendingList =
                    ArrayList<nz1>()

                receiversByReceiver = receiverMap

                receiversByAction = actionMap

                pending = pendingList

                this.context = context

                handler =
                    ua(
                        this,
                        context.mainLooper
                    )
            }

            else -> {

                receiversByAction =
                    Handler(
                        Looper.getMainLooper()
                    )

                pending =
                    Executors.newSingleThreadExecutor()

                handler =
                    Executors.newSingleThreadExecutor()

                receiversByReceiver =
                    HashMap<BroadcastReceiver, ArrayList<s53>>()

                this.context =
                    context.applicationContext
            }
        }
    }


    constructor() {
        type = 3
        context = gn3()
        pending = ArrayList<Any?>()
        receiversByReceiver = ArrayList<Any?>()
    }

    /**
     * Type 6 reaches assets only when the callback is a View. For any other callback, including
     * null, n73.b gets the message and pending stays null. handler keeps the ".ttf" suffix string.
     */
    constructor(callback: Drawable.Callback?) {
        this.type = 6
        this.context = gj1()
        this.receiversByReceiver = HashMap<Any?, Any?>()
        this.receiversByAction = HashMap<Any?, Any?>()
        this.handler = ".ttf"
        if (callback !is View) {
            n73.b("LottieDrawable must be inside of a view for images to work.")
            this.pending = null
            return
        }

        this.pending = callback.context.assets
    }

    constructor(motionLayout: MotionLayout) {
        type = 10
        receiversByAction = ArrayList<Any?>()
        receiversByReceiver = ArrayList<Any?>()
        context = motionLayout
    }

    /**
     * Type 8, used by processBatches, offer and closeAndFlush. The channel comes from vd7.a, which
     * receives Int.MAX_VALUE, null, a v object built on this instance with tag 11, and 2.
     */
    constructor(
        onClose: h02,
        callback: i02
    ) {

        type = 8.toByte()

        context =
            onClose

        receiversByAction =
            callback

        pending =
            l97.a(false)

        handler =
            vd7.a(
                Int.MAX_VALUE,
                null,
                v(
                    this,
                    11.toByte()
                ),
                2
            )

        receiversByReceiver =
            zj<Any?>()
    }

    /**
     * Type 5 keeps the two cameras and the processor in slots that linkDualSurfaceProcessor does
     * not read; that method takes its cameras as arguments.
     */
    constructor(
        primaryCamera: t70,
        secondaryCamera: t70,
        processor: u71
    ) {

        type = 5.toByte()
        receiversByAction = primaryCamera
        pending = secondaryCamera
        context = processor
    }


}
