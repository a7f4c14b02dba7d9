/*
 * Each instance is a one-shot task whose kind picks a UI action: clearing a session flag, setting
 * a view's bounds, delivering an encoder self-test result, handling an intent, reacting to a
 * dismissed wheel sheet, binding a front-camera preview, centering a tab in a horizontal scroller,
 * searching agencies, rendering and showing an invite QR code, or laying out the invite tab
 * indicator. Kind 23 chains into kind 22 by posting a new instance to the activity's mainHandler.
 * A kind with no case here leaves run with no effect. Instances keep no state besides their three
 * final fields, so one can be posted more than once.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.games.WheelGameSheet;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.rtc.AppEncoderSelfTestResult;
import com.calbetro.rtc.EncoderSelfTest;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One Runnable that picks its action by kind and casts target and payload to the types that kind
 * expects. A mismatched pair fails with ClassCastException inside run. The library kinds (1, 3-11,
 * 16, 17, 20, 21, 26, 28 and the old default) are LibraryDispatchRunnable4's; here they do nothing.
 */
public final class DispatchRunnable4 implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes the kind at 2, so run applies rect's edges as the bounds of view.
     */
    public DispatchRunnable4(ViewBoundsHelper helper, View view, Rect rect) {
        this.kind = 2;
        this.target = view;
        this.payload = rect;
    }

    /**
     * The caller must pair target and payload with the classes the chosen kind casts them to.
     */
    public DispatchRunnable4(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                PrefsHolder sessionManager = (PrefsHolder)target;
                String key = (String)payload;
                // The flag named by the payload key is stored as FALSE, not removed.
                sessionManager.setSessionFlag(key, Boolean.FALSE);
                return;
            }
            case 2: {
                View view = (View)target;
                Rect rect = (Rect)payload;
                // The rect is read as absolute left, top, right and bottom edges, not as a width
                // and height.
                ViewBoundsHelper2.setViewBounds(view, rect.left, rect.top, rect.right, rect.bottom);
                return;
            }
            case 12: {
                kotlin.jvm.functions.Function1 runner = (kotlin.jvm.functions.Function1)target;
                AppEncoderSelfTestResult result = (AppEncoderSelfTestResult)payload;
                // The result is handed on with the callback, and no work is done on it here.
                EncoderSelfTest.deliverResult(runner, result);
                return;
            }
            case 13: {
                IntentHandler handler = (IntentHandler)target;
                Intent intent = (Intent)payload;
                handler.handle(intent);
                return;
            }
            case 14: {
                androidx.fragment.app.FragmentActivity fragment = (androidx.fragment.app.FragmentActivity)target;
                WheelGameSheet wheel = (WheelGameSheet)payload;
                GameLauncher.onWheelSheetGone(fragment, wheel);
                return;
            }
            case 15: {
                Go_Live_Activity activity = (Go_Live_Activity)target;
                ListenableFuture cameraFuture = (ListenableFuture)payload;
                int defaultIndex = Go_Live_Activity.defaultIndex;
                try {
                    // Future.get blocks until the camera provider is ready, so running this before
                    // the future completes stalls the calling thread.
                    ProcessCameraProvider provider = (ProcessCameraProvider)cameraFuture.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(activity.cameraPreview.getSurfaceProvider());
                    // Unbinding first releases any use cases already bound through this provider,
                    // so only the new preview stays bound.
                    provider.unbindAll();
                    // The preview is tied to the activity's lifecycle and always uses the front
                    // camera.
                    provider.bindToLifecycle(activity, CameraSelector.DEFAULT_FRONT_CAMERA, preview);
                }
                catch (Exception ignored) {
                    // Any failure while getting the provider or binding hides the preview instead
                    // of showing an empty surface.
                    activity.cameraPreview.setVisibility(View.GONE);
                }
                return;
            }
            case 18: {
                View view = (View)target;
                HorizontalScrollView scrollView = (HorizontalScrollView)payload;
                int left = view.getLeft();
                int scrollWidth = scrollView.getWidth();
                int viewWidth = view.getWidth();
                // Centers the view in the scroller, e.g. scrollWidth 400, viewWidth 100 and left
                // 500 give off 150 and x 350.
                int off = (scrollWidth - viewWidth) / 2;
                int x = left - off;
                // A view near the start, e.g. left 50 with off 150, gives x -100, which is clamped
                // to 0.
                int scrollX = Math.max(0, x);
                scrollView.smoothScrollTo(scrollX, 0);
                return;
            }
            case 19: {
                TextWatcherAdapter adapter = (TextWatcherAdapter)target;
                Editable editable = (Editable)payload;
                Host_Requiest_Activity activity = (Host_Requiest_Activity)adapter.owner;
                // Surrounding spaces are trimmed, so " abc " and "abc" send the same query.
                String text = editable.toString().trim();
                HostRequestRepository repo = activity.repository;
                // The agencies request is queued through the repository, and its result goes to a
                // callback bound to the activity.
                repo.enqueue(repo.api().agencies(text), new AgencyListCallback(activity));
                return;
            }
            case 22: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                Bitmap bitmap = (Bitmap)payload;
                // A null bitmap leaves the QR image and its click handler as they were.
                if (bitmap != null) {
                    activity.qrCodeImage.setImageBitmap(bitmap);
                    activity.qrCodeImage.setOnClickListener(new ClickListener(activity, (byte)4));
                }
                return;
            }
            case 23: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                String content = (String)payload;
                // The QR bitmap is sized to 200 dp, converted to pixels for this activity's
                // display.
                Bitmap bitmap = InviteQrRenderer.createInviteQrBitmap(activity, content, DialogUtils.dpToPx(activity, 200f));
                DispatchRunnable4 runnable = new DispatchRunnable4(activity, bitmap, (byte)22);
                // The image is set by a kind-22 runnable posted to mainHandler, so the view change
                // runs on that handler's thread.
                activity.mainHandler.post(runnable);
                return;
            }
            case 24: {
                Invitation_Bonus_Activity activity = (Invitation_Bonus_Activity)target;
                ViewGroup parent = (ViewGroup)payload;
                int width = parent.getWidth();
                int pl = parent.getPaddingLeft();
                width -= pl;
                int pr = parent.getPaddingRight();
                width -= pr;
                // The content width without padding is split in two, e.g. 720 wide with 20 padding
                // on each side gives 340.
                int tabWidth = width / 2;
                // The indicator width is set even when the later checks skip selecting a tab.
                ViewGroup.LayoutParams lp = activity.tabIndicator.getLayoutParams();
                lp.width = tabWidth;
                activity.tabIndicator.setLayoutParams(lp);
                // The rewards tab is selected only when both tab views and the indicator exist.
                if (activity.myRewardsTab != null && activity.incomeRankTab != null) {
                    View indicator = activity.tabIndicator;
                    if (indicator != null) {
                        activity.rewardsTabSelected = true;
                        // A translation of 0 places the indicator under the first tab, which is
                        // the rewards tab.
                        indicator.setTranslationX(0.0F);
                        android.content.res.Resources res = activity.getResources();
                        android.content.res.Resources.Theme theme = null;
                        // The color is looked up with a null theme, so no theme attributes apply.
                        int white = res.getColor(android.R.color.white, theme);
                        activity.myRewardsTab.setTextColor(white);
                        final int textBold = Typeface.BOLD;
                        activity.myRewardsTab.setTypeface(null, textBold);
                        android.content.res.Resources res2 = activity.getResources();
                        android.content.res.Resources.Theme theme2 = null;
                        int dimColor = res2.getColor(ColorIds.people_text_dim, theme2);
                        activity.incomeRankTab.setTextColor(dimColor);
                        // The other tab is styled dim and normal weight, so only one tab looks
                        // selected.
                        activity.incomeRankTab.setTypeface(null, Typeface.NORMAL);
                        View myRewardArea = activity.myRewardArea;
                        if (myRewardArea != null) {
                            // The reward area is shown and the rank area hidden to match the
                            // selected tab, and a missing area is skipped.
                            myRewardArea.setVisibility(View.VISIBLE);
                        }
                        View inviteRank = activity.inviteRankArea;
                        if (inviteRank != null) {
                            inviteRank.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 25: {
                Item_Store_Activity activity = (Item_Store_Activity)target;
                View tabView = (View)payload;
                Object[][] tabs = Item_Store_Activity.storeTabs;
                int left = tabView.getLeft();
                int scrollWidth = activity.tabScrollView.getWidth();
                int viewWidth = tabView.getWidth();
                int centerOffset = (scrollWidth - viewWidth) / 2;
                int x = left - centerOffset;
                // Unlike kinds 18 and 27, x is not clamped here, so a tab near the start can pass
                // a negative value to smoothScrollTo.
                activity.tabScrollView.smoothScrollTo(x, 0);
                return;
            }
            case 27: {
                SlotPresenter presenter = (SlotPresenter)target;
                View itemView = (View)payload;
                SlotItem[] slots = SlotPresenter.slots;
                int left = itemView.getLeft();
                int scrollWidth = presenter.scrollView.getWidth();
                int viewWidth = itemView.getWidth();
                int centerOffset = (scrollWidth - viewWidth) / 2;
                int x = left - centerOffset;
                int scrollX = x;
                if (x < 0) {
                    scrollX = 0;
                }
                // The same centering math as kind 18, with a negative x clamped to 0 before
                // scrolling.
                presenter.scrollView.smoothScrollTo(scrollX, 0);
                return;
            }
        }
    }
}
