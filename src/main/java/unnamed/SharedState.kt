/*
 * Caches gift and entry-effect files on disk, and also serves as a Retrofit callback for two
 * voice-room replies, with the type byte set at construction choosing the behavior. In the cache
 * role, a lazily created singleton resolves every path through getCacheFile. prefetch sends
 * downloadToFile to a single-thread executor and then trims the folder, deleting the least
 * recently modified files first. For type 11 the callback refills the activity's admin ids and an
 * adapter; for any other type it refills an item list. Each role stores different objects in the
 * untyped fields and casts them back to what its constructor put there.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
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
import java.util.ArrayList
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * The app's roles of one merged class, told apart by type: the gift and entry-effect file cache
 * (getInstance: files under cacheDir/gift_files, fetched one at a time), and two of the voice
 * room's replies: its admin list (11) and its chat-bubble inventory (12). The library roles are
 * LibrarySharedState's.
 */
class SharedState<T> : Callback<T> {

    companion object {

        @JvmField
        @Volatile
        var instance: SharedState<Any>? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second null check inside the lock stops two threads that both saw null from building two
         * instances.
         */
        @JvmStatic
        fun getInstance(context: Context): SharedState<Any> {
            if (instance == null) {
                synchronized(SharedState::class.java) {
                    if (instance == null) {
                        instance = SharedState(context, 0.toByte())
                    }
                }
            }
            return instance!!
        }

        /**
         * Downloads [url] into [target] through a per-thread temporary file.
         * Responses other than 200 and bodies above 60 MiB are rejected.
         */
        @JvmStatic
        fun downloadToFile(target: File, url: String): Boolean {
            // Suffixing the thread id gives each thread its own temporary path, so concurrent
            // downloads of the same target never write into one file; the target changes only
            // through the rename below.
            val tempFile = File(target.absolutePath + ".tmp" + Thread.currentThread().id)
            var connection: HttpURLConnection? = null
            try {
                val openedConnection = URL(url).openConnection() as HttpURLConnection
                connection = openedConnection
                // Timeouts are in milliseconds: 8 s to connect and 20 s between reads.
                openedConnection.connectTimeout = 8000
                openedConnection.readTimeout = 20000
                openedConnection.instanceFollowRedirects = true
                // contentLengthLong is -1 when no length is sent, which passes this check; the
                // running total below then applies the same limit to the bytes actually read.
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
                                // Flushing and syncing before the rename pushes the bytes to
                                // storage before the file appears under its final name.
                                output.fd.sync()
                                break
                            }
                            total += read.toLong()
                            if (total > 62914560L) {
                                // An early return here leaves a partial temporary file, which the
                                // finally block removes.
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
                // Runs on every path; after a successful rename the temporary path no longer
                // exists, so this delete has nothing to remove.
                tempFile.delete()
                connection?.disconnect()
            }
        }
    }

    /**
     * 0 selects the cache singleton and 11 the admin-list reply; any other value takes the
     * inventory branches.
     */
    @JvmField
    val type: Byte

    /**
     * Holds the application Context in the cache role, the ShimmerFrameLayout for type 11 and the
     * ProgressBar for other replies.
     */
    @JvmField
    var context: Any? = null

    /**
     * For replies, this is the content view shown when items exist.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Holds the Voice_room_Activity for type 11 and the MultiTypeAdapter2 for the inventory
     * branch.
     */
    @JvmField
    var receiversByReceiver: Any? = null

    /**
     * Holds the MultiTypeAdapter for type 11 and the item list for the inventory branch.
     */
    @JvmField
    var receiversByAction: Any? = null

    /**
     * For replies, this is the empty-state view; in the cache role it is the executor that
     * prefetch submits downloads to.
     */
    @JvmField
    var handler: Any? = null

    /**
     * A zero-length file counts as a miss. Touching the modification time marks a hit as recently
     * used, so trimCache deletes it after files that have not been read.
     */
    fun getCachedFile(id: String) : File? {

        if (id.isEmpty()) return null

        val file = getCacheFile(id)

        if (!file.exists()) return null

        if (file.length() == 0L) return null

        file.setLastModified(System.currentTimeMillis())

        return file

    }

    /**
     * The name is the hex String.hashCode plus the URL length; for example, a 40-character URL
     * hashing to 255 maps to "ff_40". The folder is created on demand, so callers need not create
     * it.
     */
    fun getCacheFile(url: String) : File {
        val folder = File(
            (context as Context).cacheDir,
            "gift_files"
        )

        if (!folder.exists()) folder.mkdirs()

        return File(
            folder,
            Integer.toHexString(
                url.hashCode()
            ) + "_" + url.length
        )
    }

    /**
     * The id is the download URL itself, serving as both the cache key and the fetch address.
     */
    fun prefetch(id: String) {
        if (id.isEmpty()) return
        if (getCachedFile(id) != null) return
        (handler as ExecutorService).execute {
            // The folder is trimmed after each new file, so it stays near its 256 MiB cap.
            if (downloadToFile(getCacheFile(id), id)) trimCache()
        }
    }

    /** Deletes the oldest cached files until the folder is at most 256 MiB. */
    fun trimCache() {

        val files = File(
            (context as Context).cacheDir,
            "gift_files"
        ).listFiles()

        // listFiles returns null when the folder is missing or cannot be read.
        if (files == null) return
        if (files.isEmpty()) return

        var totalSize =
            0L

        for (file in files) {
            totalSize += file.length()
        }

        // The limit is 268435456 bytes.
        if (totalSize <= 256L * 1024 * 1024)
            return

        val sorted = Arrays.copyOf(files, files.size)
        // The copy is sorted oldest first. With files of 30, 50 and 200 MiB in that order (280 MiB
        // total), deleting the 30 MiB file brings the total to 250 MiB and the loop stops.
        Arrays.sort(sorted, Comparator.comparingLong<File> { it.lastModified() })


        for (file in sorted) {

            if (totalSize <= 256L * 1024 * 1024)
                return

            val size =
                file.length()

            // A failed delete leaves the total unchanged, and the loop moves on to the next-oldest
            // file.
            if (file.delete()) {
                totalSize -= size
            }
        }
    }

    /**
     * A transport failure hides the loading and content views and shows the empty view; type 11
     * also stops the shimmer animation. Each view is null-checked first.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (type.toInt()) {
            11 -> {
                val shimmer = context as ShimmerFrameLayout?
                if (shimmer != null) {
                    shimmer.stopShimmer()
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

    override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
        when (type.toInt()) {
            11 -> {
                val shimmer = context as ShimmerFrameLayout?
                if (shimmer != null) {
                    shimmer.stopShimmer()
                    (context as ShimmerFrameLayout).visibility = View.GONE
                }
                // A non-2xx status, a null body or isSuccess false all fall through to the
                // empty-state lines at the end of this branch.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && (body as RoomAdminsResponse).isSuccess) {
                        val data: List<SearchUserItem>? = body.data
                        val activity = receiversByReceiver as Voice_room_Activity
                        // The ids are replaced while holding the lock on the collection itself.
                        // They are cleared even when data is null, and entries with a null users
                        // or userId are skipped.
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
                        // The adapter's items are replaced and redrawn only when data has entries;
                        // an empty reply hides the container but leaves the adapter's old items in
                        // place.
                        if (data != null && !data.isEmpty()) {
                            val adapter = receiversByAction as MultiTypeAdapter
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
                // Clearing the list before reading the reply means any failed or unsuccessful
                // response leaves it empty and shows the empty view.
                items.clear()
                val raw: Response = response.raw()
                val body = response.body()
                // raw.isSuccessful is true for HTTP status codes 200 through 299.
                if (raw.isSuccessful && body != null) {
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
                    // The adapter is notified only when items exist; the empty case just swaps
                    // visibility.
                    list?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                    (receiversByReceiver as MultiTypeAdapter2).notifyDataSetChanged()
                }
            }
        }
    }

    constructor(context: Context, type: Byte) {
        this.type = type
        // This backs the gift-file cache. The handler slot holds the single-thread executor that
        // prefetch uses for downloads.
        receiversByAction = Handler(Looper.getMainLooper())
        pending = Executors.newSingleThreadExecutor()
        handler = Executors.newSingleThreadExecutor()
        this.context = context.applicationContext
    }

    /**
     * Arguments map in this order: first to context, second to receiversByAction, third to
     * pending, fourth to handler and fifth to receiversByReceiver. For the inventory branch, that
     * is the progress bar, item list, RecyclerView, empty LinearLayout and MultiTypeAdapter2.
     */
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

    constructor(type: Byte) {
        this.type = type
    }

    /**
     * Fixes the type at 11 and places each argument in the slot the type-11 branches read.
     */
    constructor(activity: Voice_room_Activity, shimmer: ShimmerFrameLayout, adapter: MultiTypeAdapter, adminUserContainer: View, emptyState: View) {
        type = 11
        this.receiversByReceiver = activity
        this.context = shimmer
        this.receiversByAction = adapter
        this.pending = adminUserContainer
        this.handler = emptyState
    }
}
