/*
 * Stores five untyped arguments and a type byte, then run casts them for one job. Type 0 removes a
 * frame listener and logs render diagnostics. Types 3 and 6 copy a music file into saved music and
 * post a PlaylistAddTask to the UI thread. Type 5 unlocks seat options by coin count, and every
 * other type applies an emoji list response to the emoji views. The arguments must match the type,
 * or run throws ClassCastException.
 */
package unnamed;

import retrofit2.Response;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.model.EmojiItem;
import com.calbetro.probasilive.network.room.model.EmojiListResponse;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.calbetro.rtc.AppVideoView;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.livekit.android.renderer.TextureViewRenderer;

import java.util.List;

/**
 * Runs one posted job over up to five arguments; taskType picks the branch. The library kinds 1, 2
 * and 4 are LibraryUiTask's.
 */
public final class UiTask implements Runnable {

	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Object fourthArg;
	public final Object fifthArg;
	public final byte taskType;

	public UiTask(Object t1, Object t2, Object t3, Object t4, Object t5,
			byte type) {
		taskType = type;
		firstArg  = t1;
		secondArg = t2;
		thirdArg  = t3;
		fourthArg = t4;
		fifthArg  = t5;
	}

	@Override
	public void run() {
		switch (taskType) {
		case 0: {
			TextureViewRenderer lkRenderer  = (TextureViewRenderer) firstArg;
			livekit.org.webrtc.EglRenderer.FrameListener sniffer = (livekit.org.webrtc.EglRenderer.FrameListener) secondArg;
			boolean[] rendered = (boolean[]) thirdArg;
			AppVideoView view = (AppVideoView) fourthArg;
			View container = (ViewGroup) fifthArg;
			// Any Throwable from the removal is swallowed so the diagnostic log below still runs;
			// a null renderer skips removal and logs an empty renderer section.
			try {
				if (lkRenderer != null) lkRenderer.removeFrameListener(sniffer);
			} catch (Throwable ignored) {
			}
			// rendered is a one-element array read at run time, so it shows whatever value was
			// stored in it before this job ran; view and container must be non-null here.
			VideoEngine.logInfo("\u09a8\u09bf\u099c\u09c7\u09b0 \u09aa\u09b0\u09cd\u09a6\u09be \u09e7.\u09ebs \u09aa\u09b0\u09c7: "
					+ "frame=" + rendered[0] + " "
					+ "rendering=" + view.isRendering() + " "
					+ "view=" + view.getWidth() + "" + view.getHeight() + " "
					+ "renderer=" + (lkRenderer == null ? "" : ("" + lkRenderer.getWidth() + "" + lkRenderer.getHeight()
					+ " shown=" + lkRenderer.isShown() + " alpha=" + lkRenderer.getAlpha()))
					+ "" + container.getWidth() + ""
					+ container.getHeight() + "" + container.getVisibility()
					+ " shown=" + container.isShown() + " "
					+ "parent==\u0998\u09b0=" + (view.getParent() == container) + " "
					+ "window=" + view.isAttachedToWindow());
			return;
		}

		case 3: {
			LocalMusicListener permissionResult = (LocalMusicListener) firstArg;
			MusicItem permissionResultCallback = (MusicItem) secondArg;
			MusicAdapter permissionResultCallback2 = (MusicAdapter) thirdArg;
			View permissionResultCallback3 = (View) fourthArg;
			RecyclerView permissionResultCallback4 = (RecyclerView) fifthArg;
			LiveStreaming host = permissionResult.activity;
			// The copy runs inside run itself, and only the playlist update is posted through
			// runOnUiThread, so the adapter and views are touched on the UI thread. The new item
			// keeps id, title, artist and duration but points at savedPath and is marked as added.
			String savedPath = MusicFileHelper.copyToSavedMusic(host, permissionResultCallback.getFilePath(), permissionResultCallback.getTitle());
			MusicItem savedItem = new MusicItem(permissionResultCallback.getId(), permissionResultCallback.getTitle(), permissionResultCallback.getArtist(), savedPath, permissionResultCallback.getDurationMs());
			savedItem.setAddedToPlaylist(true);
			// PlaylistAddTask type 1 pairs with the LocalMusicListener and LiveStreaming path,
			// while case 6 posts type 2 for the Voice_room_Activity path.
			host.runOnUiThread(new PlaylistAddTask(permissionResult, savedPath, savedItem, permissionResultCallback2, permissionResultCallback3, permissionResultCallback4, (byte) 1));
			return;
		}

		case 5: {
			int[] coinBalance = (int[]) firstArg;
			View coinBalance2 = (LinearLayout) secondArg;
			ImageView coinBalance3 = (ImageView) thirdArg;
			View coinBalance4 = (LinearLayout) fourthArg;
			ImageView coinBalance5 = (ImageView) fifthArg;
			// The thresholds add up: a balance of 7 unlocks only the first option, and 12 unlocks
			// both. Below 5 nothing changes, nothing is locked again here, and null views are
			// skipped.
			if ((coinBalance[0] >= 5)) {
				if (coinBalance2 != null) coinBalance2
						.setBackgroundResource(DrawableIds.seat_option_unlocked_bg);
				if (coinBalance3 != null) coinBalance3.setVisibility(View.GONE);
			}
			if ((coinBalance[0] >= 10)) {
				if (coinBalance4 != null) coinBalance4
						.setBackgroundResource(DrawableIds.seat_option_unlocked_bg);
				if (coinBalance5 != null) coinBalance5.setVisibility(View.GONE);
			}
			return;
		}

		case 6: {
			ViewBoundsHelper permissionHelper = (ViewBoundsHelper) firstArg;
			MusicItem priceDialogCallback = (MusicItem) secondArg;
			MusicPlaylistAdapter priceDialogCallback2 = (MusicPlaylistAdapter) thirdArg;
			View priceDialogCallback3 = (View) fourthArg;
			RecyclerView priceDialogCallback4 = (RecyclerView) fifthArg;
			Voice_room_Activity host = permissionHelper.activity;
			String savedPath = MusicFileHelper.copyToSavedMusic(host, priceDialogCallback.getFilePath(), priceDialogCallback.getTitle());
			MusicItem savedItem = new MusicItem(priceDialogCallback.getId(), priceDialogCallback.getTitle(), priceDialogCallback.getArtist(), savedPath, priceDialogCallback.getDurationMs());
			savedItem.setAddedToPlaylist(true);
			host.runOnUiThread(new PlaylistAddTask(permissionHelper, savedPath, savedItem, priceDialogCallback2, priceDialogCallback3, priceDialogCallback4, (byte) 2));
			return;
		}

		default: {
			ShimmerFrameLayout emojiShimmer = (ShimmerFrameLayout) firstArg;
			Response response = (Response) secondArg;
			MultiTypeAdapter2 adapter = (MultiTypeAdapter2) thirdArg;
			View emptyView = (View) fourthArg;
			RecyclerView rvEmojis = (RecyclerView) fifthArg;
			// The shimmer stops before the response is checked, so loading ends whatever the reply
			// is.
			if (emojiShimmer != null) {
				emojiShimmer.stopShimmer();
				emojiShimmer.setVisibility(View.GONE);
			}
			// Only non-empty data shows the list. A successful body with null or empty data, a
			// body with success unset, or a failed HTTP response all clear the adapter, show
			// emptyView and hide the recycler, so adapter and rvEmojis must be non-null.
			if (response.isSuccessful() && response.body() != null) {
				EmojiListResponse body = (EmojiListResponse) response.body();
				if (body.isSuccess()) {
					List<EmojiItem> data = body.getData();
					if (data != null && !data.isEmpty()) {
						adapter.setItems(data);
						if (emptyView != null) {
							emptyView.setVisibility(View.GONE);
						}
						rvEmojis.setVisibility(View.VISIBLE);
						// break leaves the switch and run ends, with the same effect as the return
						// below.
						break;
					}
					adapter.setItems(null);
					if (emptyView != null) {
						emptyView.setVisibility(View.VISIBLE);
					}
					rvEmojis.setVisibility(View.GONE);
					break;
				}
			}
			adapter.setItems(null);
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			}
			rvEmojis.setVisibility(View.GONE);
			return;
		}
		}
	}
}
