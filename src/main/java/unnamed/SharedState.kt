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

/**
 * Which object each of the five untyped fields holds depends on type, which is set by the
 * constructor used. Every method casts those fields for one type, so calling it on an instance of
 * another type fails the cast.
 */
class SharedState : SdpObserver, n84<Any>, k84<Any>, o20<Any> {

    companion object {

        @JvmField
        @Volatile
        var instance: SharedState? = null

        @JvmField
        var sharedInstance: SharedState? = null

        @JvmField
        val lock = Any()

        @JvmStatic
        fun getInstance(context: Context): SharedState {
            // This is double-checked locking. The field is volatile, so a thread that sees it set
            // also sees a fully built instance.
            if (instance == null) {
                synchronized(SharedState::class.java) {
                    if (instance == null) {
                        instance = SharedState(context, 0.toByte())
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getSharedInstance(context: Context): SharedState {
            synchronized(lock) {
                var current = sharedInstance
                if (current == null) {
                    // Only the application context is kept, so this long-lived instance holds no
                    // activity.
                    current = SharedState(context.applicationContext, 1.toByte())
                    sharedInstance = current
                }
                return current
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createFromTypeUrl(
            typeUrl: String,
            value: av6,
            keyMaterialType: b8,
            outputPrefixType: a47,
            idRequirement: Int?
        ): SharedState? {
            val raw = a47.e
            // An idRequirement is allowed only for a non-RAW prefix type, and a non-RAW prefix
            // type needs one. Either mismatch is reported and yields null rather than an
            // exception.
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
                // Only printable ASCII from '!' to '~' is accepted, so a space or any non-ASCII
                // character throws. The message gives the index of the first bad character.
                if (ch < '!' || ch > '~') {
                    throw GeneralSecurityException(
                        "typeURL " +
                                typeUrl +
                                " contains non-ascii character at position " + c
                    )
                }
            }
            return SharedState(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement, 13.toByte())
        }

        /**
         * Downloads [url] into [target] through a per-thread temporary file.
         * Responses other than 200 and bodies above 60 MiB are rejected.
         */
        @JvmStatic
        fun downloadToFile(target: File, url: String): Boolean {
            // The thread id in the temp name keeps two threads downloading the same target from
            // writing into one temp file.
            val tempFile = File(target.absolutePath + ".tmp" + Thread.currentThread().id)
            var connection: HttpURLConnection? = null
            try {
                val openedConnection = URL(url).openConnection() as HttpURLConnection
                connection = openedConnection
                openedConnection.connectTimeout = 8000
                openedConnection.readTimeout = 20000
                openedConnection.instanceFollowRedirects = true
                // A server that sends no length reports -1 here and passes this check. The running
                // total below still enforces the 60 MiB (62914560-byte) cap.
                if (openedConnection.responseCode != 200
                    || openedConnection.contentLengthLong > 62914560L
                ) {
                    return false
                }
                openedConnection.inputStream.use { input ->
                    FileOutputStream(tempFile).use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                output.flush()
                                // The bytes are synced to disk before the rename, so the target
                                // never names a file whose data is still only buffered.
                                output.fd.sync()
                                break
                            }
                            total += read.toLong()
                            if (total > 62914560L) {
                                // Returning here leaves a partial temp file behind. The finally
                                // block deletes it, and after a successful rename that delete
                                // finds nothing.
                                return false
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                // A failed rename still counts when another download already put a file in place.
                return tempFile.renameTo(target) || (target.exists() && target.length() > 0L)
            } catch (e: Exception) {
                e.message
                return false
            } finally {
                tempFile.delete()
                connection?.disconnect()
            }
        }
    }

    @JvmField
    val type: Byte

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

    suspend fun awaitCreateResult(): ja1 = suspendCancellableCoroutine { continuation ->
        val result = receiversByAction as ja1?
        if (result != null) {
            // A result stored earlier resumes the caller at once. Otherwise the waiter is
            // registered and resumed later by resumeCreateWaiters.
            continuation.resume(result)
        } else {
            ea7.b(az(this, continuation, null, 6.toByte()))
        }
    }

    suspend fun awaitRemoteDescription(): ja1 = suspendCoroutine { continuation ->
        val remote =
            handler as ja1?

        if (remote != null) {

            continuation.resume(
                remote
            )

        } else {

            // The remote description is handled like the create result: stored values return at
            // once, and otherwise a waiter is added for resumeSetWaiters.
            val collector = az(this, continuation, null, 7.toByte())

            ea7.b(
                collector
            )
        }
    }

    fun build(): ht? {
        // Every missing property is added to the message, for example " surface mirrorMode",
        // before a single report is made.
        var missing = if (context as c11? == null) " surface" else ""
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
                context as c11,
                receiversByAction as List<*>,
                pending as Int,
                handler as Int,
                receiversByReceiver as h81
            )
        }
        pi.k("Missing required properties:$missing")
        return null
    }

    fun getCachedFile(id: String) : File? {

        // An empty id is never cached. A zero-length file counts as absent, so prefetch will fetch
        // it again.
        if (id.isEmpty()) return null

        val file = getCacheFile(id)

        if (!file.exists()) return null

        if (file.length() == 0L) return null

        // Each hit refreshes the file's modification time.
        file.setLastModified(System.currentTimeMillis())

        return file

    }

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

        // This check fails if the output has already been linked. It must come before the flag is
        // set on the next line.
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

    fun getCacheFile(url: String) : File {
        val folder = File(
            (context as Context).cacheDir,
            "gift_files"
        )

        if (!folder.exists()) folder.mkdirs()

        // The name is the URL's hashCode in hex plus its length. A 20-character URL with hashCode
        // 255 maps to "ff_20", and a negative hash appears in two's-complement form such as
        // "ffffffff".
        return File(
            folder,
            Integer.toHexString(
                url.hashCode()
            ) + "_" + url.length
        )
    }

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

    fun prefetch(id: String) {
        if (id.isEmpty()) return
        // Downloads go to the single-thread executor built in the default constructor branch, so
        // they run one at a time.
        if (getCachedFile(id) != null) return
        (handler as ExecutorService).execute(mw1(this, id, 0.toByte()))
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
                // This blocks for the first item, then takes everything already queued without
                // waiting, stopping at the first ze0 result.
                buffer.addLast(channel.C())
                while (!buffer.isEmpty()) {
                    var item = channel.a()
                    while (item !is ze0) {
                        af0.a(item)
                        buffer.addLast(item)
                        item = channel.a()
                    }
                    val size = buffer.c
                    (receiversByAction as i02).invoke(buffer)
                    // The consumer left the buffer untouched: wait for the next item.
                    if (size == buffer.c) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // On any failure, including cancellation, the channel is closed and leftover items are
            // flushed before the error is rethrown.
            closeAndFlush(e)
            throw e
        }
    }

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        val receivers = receiversByReceiver as HashMap<BroadcastReceiver, ArrayList<s53>>
        val actions = receiversByAction as HashMap<String, ArrayList<s53>>
        synchronized(receivers) {
            // One record is shared by the per-receiver list and every per-action list, so
            // unregistering can flag it in both places. A receiver registered with several filters
            // gets one record per call.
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

    fun closeAndFlush(e: Throwable) {
        val buffer = receiversByReceiver as zj<Any?>
        val channel = handler as qz<Any?>
        // Items are drained only when this call is the one that closes the channel. The consumer
        // gets a copy, so clearing the buffer afterwards does not empty the list it holds.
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
            val resolvedType = intent.resolveTypeIfNeeded((context as Context).contentResolver)
            val data = intent.data
            val scheme = intent.scheme
            val categories = intent.categories
            // 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION.
            val debug = (intent.flags and 8) != 0
            if (debug) {
                intent.toString()
            }
            // The lookup uses the intent's own action, so an intent with a null action finds only
            // receivers stored under a null key.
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
                    // The c flag stops a record from matching twice when its filter lists this
                    // action more than once. It is reset below once matching finishes.
                    if (!record.c) {
                        // IntentFilter.match returns a negative code for no match. Zero or above
                        // means the filter matched.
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
                if (matched != null) {
                    for (i in 0 until matched.size) {
                        matched[i].c = false
                    }
                    (pending as ArrayList<Any>).add(nz1(3.toByte(), intent, matched, false))
                    // At most one message 1 is queued at a time. Each intent is added to the
                    // pending list, and the true return value means at least one receiver matched.
                    if (!(handler as ua).hasMessages(1)) {
                        (handler as ua).sendEmptyMessage(1)
                    }
                    return true
                }
            }
            return false
        }
    }

    fun resumeCreateWaiters(result: ja1) {
        val block = es0(this, result, null, 0.toByte())
        val waiters = ea7.a(qb1.a, block) as List<sq0>?
        if (waiters != null) {
            for (waiter in waiters) {
                // Every waiter returned here resumes with the same result.
                waiter.resumeWith(result)
            }
        }
    }

    override fun onCreateFailure(error: String) {
        resumeCreateWaiters(ia1(error))
    }

    override fun onCreateSuccess(description: SessionDescription?) {
        // A null description becomes the failure "empty sdp", so waiters never resume with a null
        // success.
        resumeCreateWaiters(if (description == null) ia1("empty sdp") else ha1(description))
    }

    override fun onFailure(call: t10<Any>, t: Throwable) {
        when (type.toInt()) {
            11 -> {
                val shimmer = context as ShimmerFrameLayout?
                if (shimmer != null) {
                    shimmer.d()
                    shimmer.visibility = View.GONE
                }
                val content = pending as View?
                content?.visibility = View.GONE
                val emptyView = handler as View?
                emptyView?.visibility = View.VISIBLE
            }
            else -> {
                val progress = context as ProgressBar?
                progress?.visibility = View.GONE
                val list = pending as RecyclerView?
                list?.visibility = View.GONE
                val emptyView = handler as LinearLayout?
                emptyView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onResponse(call: t10<Any>, response: dn4<Any>) {
        when (type.toInt()) {
            11 -> {
                val shimmer = context as ShimmerFrameLayout?
                if (shimmer != null) {
                    shimmer.d()
                    (context as ShimmerFrameLayout).visibility = View.GONE
                }
                if (response.a.F0) {
                    val body = response.b
                    if (body != null && (body as RoomAdminsResponse).isSuccess) {
                        val data: List<SearchUserItem>? = (response.b as RoomAdminsResponse).data
                        val activity = receiversByReceiver as Voice_room_Activity
                        // The admin ids are replaced while the set is locked. A null data list
                        // leaves the set empty.
                        synchronized(activity.adminUserIds) {
                            activity.adminUserIds.clear()
                            if (data != null) {
                                for (item in data) {
                                    val userId = item?.users?.userId
                                    if (userId != null) {
                                        activity.adminUserIds.add(userId)
                                    }
                                }
                            }
                        }
                        // The list container is shown only for a non-empty list. An empty or
                        // failed response shows the empty state.
                        if (data != null && !data.isEmpty()) {
                            val adapter = receiversByAction as RoomAdminAdapter
                            val items = adapter.items
                            items.clear()
                            items.addAll(data)
                            adapter.notifyDataSetChanged()
                            (pending as View?)?.visibility = View.VISIBLE
                            (handler as View?)?.visibility = View.GONE
                            return
                        }
                        (pending as View?)?.visibility = View.GONE
                        (handler as View?)?.visibility = View.VISIBLE
                        return
                    }
                }
                (pending as View?)?.visibility = View.GONE
                (handler as View?)?.visibility = View.VISIBLE
            }
            else -> {
                val emptyView = handler as LinearLayout?
                val items = receiversByAction as ArrayList<Any?>
                val progress = context as ProgressBar?
                progress?.visibility = View.GONE
                // The items are cleared before the response is read, so a failed or unsuccessful
                // response shows the empty view rather than stale items.
                items.clear()
                val raw: Response = response.a
                val body = response.b
                if (raw.F0 && body != null) {
                    val inventory = body as InventoryResponse
                    if (inventory.isSuccess) {
                        inventory.data?.let { items.addAll(it) }
                    }
                }
                val empty = items.isEmpty()
                val list = pending as RecyclerView?
                if (empty) {
                    list?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                } else {
                    list?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                    (receiversByReceiver as InventoryAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    override fun onSetFailure(error: String) {
        resumeSetWaiters(ia1(error))
    }

    override fun onSetSuccess() {
        resumeSetWaiters(ha1(yq5.a))
    }

    fun resumeSetWaiters(result: ja1) {
        val block = es0(this, result, null, 1.toByte())
        val waiters = ea7.a(qb1.a, block) as List<sq0>?
        if (waiters != null) {
            for (waiter in waiters) {
                waiter.resumeWith(result)
            }
        }
    }

    /** Deletes the oldest cached files until the folder is at most 256 MiB. */
    fun trimCache() {

        val files = File(
            (context as Context).cacheDir,
            "gift_files"
        ).listFiles()

        if (files == null) return
        if (files.isEmpty()) return

        var totalSize =
            0L

        for (file in files) {
            totalSize += file.length()
        }

        // 256 MiB is 268435456 bytes. Nothing is deleted while the folder is at or under that
        // size.
        if (totalSize <= 256L * 1024 * 1024)
            return

        // The sort runs on a copy, so the array returned by listFiles is left in its original
        // order.
        val sorted = Arrays.copyOf(files, files.size)
        Arrays.sort(sorted, Comparator.comparingLong(nw1()))


        for (file in sorted) {

            if (totalSize <= 256L * 1024 * 1024)
                return

            val size =
                file.length()

            // A file that cannot be deleted does not lower the total, so the loop moves on to the
            // next file.
            if (file.delete()) {
                totalSize -= size
            }
        }
    }

    fun offer(item: Any?): Boolean {
        // This is false when the channel returns ze0, meaning the item was not taken.
        return (handler as qz<Any?>).d(item) !is ze0
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        val receivers = receiversByReceiver as HashMap<BroadcastReceiver, ArrayList<s53>>
        val actions = receiversByAction as HashMap<String, ArrayList<s53>>
        synchronized(receivers) {
            val records = receivers.remove(receiver)
            if (records != null) {
                // These loops run backwards so that removeAt does not skip the element after a
                // removed one.
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    // The d flag is set on records that are removed, including ones that may still
                    // sit in a pending delivery.
                    record.d = true
                    for (j in 0 until record.a.countActions()) {
                        val action = record.a.getAction(j)
                        val actionRecords = actions[action]
                        if (actionRecords != null) {
                            for (k in actionRecords.size - 1 downTo 0) {
                                val other = actionRecords[k]
                                // Records are matched by receiver identity, so every registration
                                // of this receiver is removed from the action list.
                                if (other.b === receiver) {
                                    other.d = true
                                    actionRecords.removeAt(k)
                                }
                            }
                            // Empty action lists are dropped so the map holds only actions with at
                            // least one receiver.
                            if (actionRecords.size <= 0) {
                                actions.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    constructor(context: Context, type: Byte) {

        this.type = type

        when (type.toInt()) {

            // Type 1 holds receiver registrations. Delivery is handled by ua on the main looper of
            // the given context.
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

                // This branch backs the gift-file cache. The handler slot holds the single-thread
                // executor that prefetch uses for downloads.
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

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Byte) {

        this.type =
            type

        context =
            first

        receiversByAction =
            second

        pending =
            third

        handler =
            fourth

        receiversByReceiver =
            fifth
    }

    constructor() {
        type = 3
        context = gn3()
        pending = ArrayList<Any?>()
        receiversByReceiver = ArrayList<Any?>()
    }

    constructor(callback: Drawable.Callback?) {
        this.type = 6
        this.context = gj1()
        this.receiversByReceiver = HashMap<Any?, Any?>()
        this.receiversByAction = HashMap<Any?, Any?>()
        this.handler = ".ttf"
        // Without a View host, no assets are stored, so pending stays null.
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

        // The channel capacity is Int.MAX_VALUE, so the queue has no practical size limit.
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

    constructor(type: Byte) {
        this.type = type
    }

    constructor(activity: Voice_room_Activity, shimmer: ShimmerFrameLayout, adapter: RoomAdminAdapter, adminUserContainer: View, emptyState: View) {
        type = 11
        this.receiversByReceiver = activity
        this.context = shimmer
        this.receiversByAction = adapter
        this.pending = adminUserContainer
        this.handler = emptyState
    }
}
