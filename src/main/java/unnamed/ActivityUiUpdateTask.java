/*
 * Applies one of three UI updates to an activity, chosen by the mode byte set at construction.
 * Modes 0 and 1 switch a screen to its music tab. They restyle the tab headers and request audio
 * read permission, then either mark and show the activity's cached music list through an adapter
 * or start a background thread to load it. Any other mode fills a ViewPager2 with SVIP tier pages
 * and builds a matching row of clickable tabs, selecting the tier whose id equals the first entry
 * of an int array. Fields are untyped and cast inside run(), so callers must pass the types the
 * chosen mode expects.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.room.model.SvipTierModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUiUpdateTask implements Runnable {
    public final byte mode;
    public final BaseActivity host;
    public final View shimmerLayout;
    public final Object tierLists;
    public final View tabContainer;
    public final Object tierLabels;
    public final Object tierIndicators;
    public final Object tierIndices;
    public final View tierPager;
    public final Object tabScroll;

    /**
     * The parameters do not map to fields by name: textView goes to shimmerLayout, textView2 to
     * tierLists, textView3 to tierPager, and obj to tabScroll. In mode 0, obj must be a
     * MultiTypeAdapter2 array. In mode 1, it must be a single MultiTypeAdapter2.
     */
    public ActivityUiUpdateTask(BaseActivity baseActivity, TextView textView, View view, TextView textView2, View view2, View view3, View view4, Object obj, TextView textView3, byte b) {
        this.mode = b;
        this.host = baseActivity;
        this.shimmerLayout = textView;
        this.tabContainer = view;
        this.tierLists = textView2;
        this.tierLabels = view2;
        this.tierIndicators = view3;
        this.tierIndices = view4;
        this.tabScroll = obj;
        this.tierPager = textView3;
    }

    /**
     * Always produces mode 2, the SVIP tier path, so run() falls through to its default branch.
     */
    public ActivityUiUpdateTask(Voice_room_Activity voice_room_Activity, ShimmerFrameLayout shimmerFrameLayout, List[] listArr, ViewPager2 viewPager2, LinearLayout linearLayout, ArrayList arrayList, ArrayList arrayList2, int[] iArr, HorizontalScrollView horizontalScrollView) {
        this.mode = (byte) 2;
        this.host = voice_room_Activity;
        this.shimmerLayout = shimmerFrameLayout;
        this.tierLists = listArr;
        this.tierPager = viewPager2;
        this.tabContainer = linearLayout;
        this.tierLabels = arrayList;
        this.tierIndicators = arrayList2;
        this.tierIndices = iArr;
        this.tabScroll = horizontalScrollView;
    }

    @Override
    public final void run() {
        // mode selects which screen's tab update runs: 0 live streaming music tab, 1 voice room music tab, else SVIP tiers
        switch (this.mode) {
            case 0: {
                LiveStreaming liveStreaming = (LiveStreaming) this.host;
                // In modes 0 and 1 the fields hold plain tab views whatever their names say; each
                // cast must match what the first constructor received.
                TextView textView = (TextView) this.shimmerLayout;
                TextView textView2 = (TextView) this.tierLists;
                View view = (View) this.tierLabels;
                View view2 = (View) this.tierIndicators;
                View view3 = (View) this.tierIndices;
                MultiTypeAdapter2[] adapters = (MultiTypeAdapter2[]) this.tabScroll;
                View loadingView = (TextView) this.tierPager;
                // Selection styling: textView gets the app text colour and textView2 is dimmed.
                // view is hidden but keeps its space (INVISIBLE), view2 is shown, and view3 is
                // removed from the layout (GONE).
                textView.setTextColor(liveStreaming.getColor(AppColors.text_color));
                this.tabContainer.setVisibility(View.VISIBLE);
                textView2.setTextColor(Color.parseColor("#8E8E93"));
                view.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                // Only the first element of the adapter array is used.
                MultiTypeAdapter2 adapter = adapters[0];
                // On API 33 and above READ_MEDIA_AUDIO is checked, below it READ_EXTERNAL_STORAGE.
                // A result other than 0 (PERMISSION_GRANTED) triggers a request with code 2002,
                // which the activity's permission result callback receives. The request is
                // asynchronous, so the code below runs before the user answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(liveStreaming, "android.permission.READ_MEDIA_AUDIO") != 0) {
                        ActivityCompat.requestPermissions(liveStreaming, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 2002);
                    }
                } else if (ContextCompat.checkSelfPermission(liveStreaming, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(liveStreaming, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2002);
                }
                // A non-empty cached list is shown directly; a null or empty one sends loading to
                // a background thread instead.
                ArrayList musicList = liveStreaming.localMusic;
                if (musicList != null && !musicList.isEmpty()) {
                    ArrayList items = liveStreaming.localMusic;
                    // Flags are refreshed only when a playlist exists; otherwise each item keeps
                    // whatever flag it already had.
                    if (items != null && liveStreaming.playlist != null) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            MusicItem musicItem = (MusicItem) items.get(i);
                            // Recomputing each item's flag before setItems makes the adapter show
                            // current playlist membership.
                            musicItem.setAddedToPlaylist(liveStreaming.isInPlaylist(musicItem));
                        }
                    }
                    adapter.setItems(liveStreaming.localMusic);
                    // The loading view may be null; it is hidden only once items are set.
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                } else {
                    // TaskRunnable in mode 8 receives the adapter and loading view; nothing here
                    // waits for it to finish.
                    new Thread(new TaskRunnable(liveStreaming, adapter, loadingView, (byte) 8)).start();
                }
                return;
            }
            case 1: {
                Voice_room_Activity voiceRoomActivity = (Voice_room_Activity) this.host;
                TextView textView = (TextView) this.shimmerLayout;
                TextView textView2 = (TextView) this.tierLists;
                View view = (View) this.tierLabels;
                View view2 = (View) this.tierIndicators;
                View view3 = (View) this.tierIndices;
                // Unlike mode 0, tabScroll holds one adapter here, not an array.
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) this.tabScroll;
                View loadingView = (TextView) this.tierPager;
                textView.setTextColor(voiceRoomActivity.getColor(AppColors.text_color));
                this.tabContainer.setVisibility(View.VISIBLE);
                textView2.setTextColor(Color.parseColor("#8E8E93"));
                view.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(voiceRoomActivity, "android.permission.READ_MEDIA_AUDIO") != 0) {
                        ActivityCompat.requestPermissions(voiceRoomActivity, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 2002);
                    }
                } else if (ContextCompat.checkSelfPermission(voiceRoomActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(voiceRoomActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2002);
                }
                // Same cache check as mode 0, but this activity keeps its list in musicItems and
                // checks membership with containsMusic.
                List musicList = voiceRoomActivity.musicItems;
                if (musicList != null && !musicList.isEmpty()) {
                    List items = voiceRoomActivity.musicItems;
                    if (items != null && voiceRoomActivity.playlist != null) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            MusicItem musicItem = (MusicItem) items.get(i);
                            musicItem.setAddedToPlaylist(voiceRoomActivity.containsMusic(musicItem));
                        }
                    }
                    adapter.setItems(voiceRoomActivity.musicItems);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                } else {
                    // Same flow as mode 0, but with a single adapter and TaskRunnable's music scan.
                    new Thread(new TaskRunnable(voiceRoomActivity, adapter, loadingView, (byte) 8)).start();
                }
                return;
            }
            default:
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) this.host;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.shimmerLayout;
                List[] listArr = (List[]) this.tierLists;
                ViewPager2 viewPager2 = (ViewPager2) this.tierPager;
                LinearLayout linearLayout = (LinearLayout) this.tabContainer;
                ArrayList arrayList = (ArrayList) this.tierLabels;
                ArrayList arrayList2 = (ArrayList) this.tierIndicators;
                int[] iArr = (int[]) this.tierIndices;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.tabScroll;
                // The shimmer placeholder is stopped and hidden first, so it disappears even when
                // the tier list turns out to be empty.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
                // Only the first list of the array is read. When it is null or empty, the method
                // returns before touching the pager, the tabs or the scroll view's visibility.
                List list = listArr[0];
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Pages come from the same list the tabs are built from, so page i and tab i
                // describe the same tier.
                viewPager2.setAdapter(new MultiTypeRecyclerAdapter(voice_room_Activity, list));
                viewPager2.setPageTransformer(new DispatchingHandler((byte) 17));
                if (linearLayout != null) {
                    // Clearing the row and both lists together keeps index i in arrayList (labels)
                    // and arrayList2 (indicators) aligned with tab child i.
                    linearLayout.removeAllViews();
                    arrayList.clear();
                    arrayList2.clear();
                    int i2 = 0;
                    // Looks for the position of the tier whose id equals iArr[0]; with no match
                    // the start position stays 0. Example: tier ids [3, 5, 8] and iArr[0] = 5 give
                    // i2 = 1.
                    int i3 = iArr[0];
                    int i4 = 0;
                    while (true) {
                        if (i4 >= list.size()) {
                            break;
                        } else if (((SvipTierModel) list.get(i4)).getId() == i3) {
                            i2 = i4;
                            break;
                        } else {
                            i4++;
                        }
                    }
                    // The 12 dp gap between tabs and the 2 dp indicator height are converted once,
                    // outside the loop.
                    int dpToPx = voice_room_Activity.dpToPx(12);
                    int dpToPx2 = voice_room_Activity.dpToPx(2);
                    for (int i5 = 0; i5 < list.size(); i5++) {
                        SvipTierModel svipTierModel = (SvipTierModel) list.get(i5);
                        LinearLayout linearLayout2 = new LinearLayout(voice_room_Activity);
                        // Each tab stacks its label over its indicator.
                        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The first tab gets no start margin, so the row starts flush.
                        if (i5 > 0) {
                            layoutParams.setMarginStart(dpToPx);
                        }
                        linearLayout2.setLayoutParams(layoutParams);
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
                        linearLayout2.setPadding(voice_room_Activity.dpToPx(6), 0, voice_room_Activity.dpToPx(6), 0);
                        TextView textView = new TextView(voice_room_Activity);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        textView.setText(svipTierModel.getSvipLevel());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setSingleLine(true);
                        View view = new View(voice_room_Activity);
                        // Each indicator is a 20 dp by 2 dp bar sitting 3 dp below its label.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(voice_room_Activity.dpToPx(20), dpToPx2);
                        layoutParams2.topMargin = voice_room_Activity.dpToPx(3);
                        view.setLayoutParams(layoutParams2);
                        linearLayout2.addView(textView);
                        linearLayout2.addView(view);
                        arrayList.add(textView);
                        arrayList2.add(view);
                        // The listener captures tab index i5, which matches the page index because
                        // tabs are added in list order.
                        linearLayout2.setOnClickListener(new TierClickListener(viewPager2, i5, (byte) 2));
                        linearLayout.addView(linearLayout2);
                    }
                    // Registered only after every tab exists, so the label and indicator lists it
                    // receives match the pager's page count.
                    viewPager2.registerOnPageChangeCallback(new TierPageChangeListener(arrayList, arrayList2, linearLayout, horizontalScrollView, (byte) 0));
                    // Jumps to the matching tier without a scroll animation.
                    viewPager2.setCurrentItem(i2, false);
                    // Initial styling: the selected tab gets a white label and a visible white
                    // indicator. Every other tab gets a half-transparent label and an invisible
                    // indicator, which still reserves its space.
                    if (i2 < arrayList.size()) {
                        for (int i6 = 0; i6 < arrayList.size(); i6++) {
                            if (i6 == i2) {
                                ((TextView) arrayList.get(i6)).setTextColor(Color.WHITE);
                                ((View) arrayList2.get(i6)).setBackgroundColor(Color.WHITE);
                                ((View) arrayList2.get(i6)).setVisibility(View.VISIBLE);
                            } else {
                                ((TextView) arrayList.get(i6)).setTextColor(Color.parseColor("#80FFFFFF"));
                                ((View) arrayList2.get(i6)).setVisibility(View.INVISIBLE);
                            }
                        }
                        // The scroll is posted so it runs on a later pass of the message queue,
                        // after the newly added tabs have had a chance to be laid out.
                        if (linearLayout.getChildAt(i2) != null && horizontalScrollView != null) {
                            horizontalScrollView.post(new ScrollToTierRunnable(linearLayout, i2, horizontalScrollView, (byte) 0));
                        }
                    }
                }
                // The scroll view is shown only on this non-empty path, and only if one was
                // supplied.
                if (horizontalScrollView != null) {
                    horizontalScrollView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
