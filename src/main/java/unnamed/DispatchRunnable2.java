/*
 * Runs one posted job on its target object, with the kind byte choosing which job. Every branch
 * first casts target to the single type that job works on, then either calls into that object or
 * queues work for it: network reloads, a ticker animation restart, a QR code render, view changes
 * and a logout hand-off. Several branches re-check the target's own state first, such as an open
 * dialog, a running flag or an attached fragment, and quietly do nothing when it no longer
 * applies. No state is kept between runs; each instance carries only its kind and target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.widget.GiftTickerView;
import com.calbetro.rtc.FrameGrab;
import com.calbetro.rtc.MusicMixer;
import com.calbetro.rtc.ProcessorAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

/**
 * Runs one of many posted jobs. kind picks the branch in run(), and target must have the type that
 * branch casts to, or run() throws ClassCastException. Any kind not listed, 29 or above or
 * negative, takes the default branch. The library kinds (0-5, 11-13, 16-18, 24, 26, 27) are
 * LibraryDispatchRunnable2's.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Chosen once at construction; the switch in run() reads it on every call.
     */
    public final byte kind;
    /**
     * Untyped so one class can serve every kind; its runtime type must match the cast in the
     * branch for kind.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 6:
                FrameGrab.grab((FrameGrab) target);
                return;
            case 7:
                GiftSheet giftSheet = (GiftSheet) target;
                // The profile reload is only started while the sheet still holds a gift dialog.
                if (giftSheet.giftDialog != null) {
                    giftSheet.userRepository.loadMyProfile(false, new ProfileCallback(giftSheet));
                }
                return;
            case 8:
                // Here the target is a finished GiftersCallback, and only its sheet is used; a
                // fresh callback is built for the new request.
                GiftSheet giftSheet2 = ((GiftersCallback) target).sheet;
                if (giftSheet2.giftDialog != null) {
                    String roomId = giftSheet2.roomContext.roomId();
                    // Without a room id no gifters request is sent.
                    if (roomId != null) {
                        ChatRelay chatRelay = giftSheet2.socialRepository;
                        GiftersCallback giftersCallback = new GiftersCallback(giftSheet2);
                        chatRelay.enqueue(chatRelay.service.gifters(roomId), giftersCallback);
                    }
                }
                return;
            case 9:
                GiftTickerView giftTickerView = (GiftTickerView) target;
                // A ticker that is no longer running skips the restart and keeps its showing flag
                // as it is.
                if (giftTickerView.running) {
                    int width = giftTickerView.getWidth();
                    int width2 = giftTickerView.textView.getWidth();
                    // Both widths must be measured; before layout either can be 0, and then
                    // showing is cleared instead of animating.
                    if (width > 0 && width2 > 0) {
                        // The distance is the view width plus the text width, at speedPx scaled by
                        // screen density per second, and never less than 2.5 s. Example: widths
                        // 1080 and 920, speedPx 100, density 2.0 give 2000 / 200 = 10 s = 10000
                        // ms. Widths 200 and 100, speedPx 100, density 3.0 give 1 s, which is
                        // raised to 2500 ms.
                        long max = Math.max(2500L, (long) (((width + width2) / (giftTickerView.speedPx * giftTickerView.getResources().getDisplayMetrics().density)) * 1000.0f));
                        ValueAnimator valueAnimator = giftTickerView.currentAnimator;
                        if (valueAnimator != null) {
                            // The previous animator is cancelled so that two animators never drive
                            // the same ticker.
                            valueAnimator.cancel();
                        }
                        // The text starts just past the right edge (x = width) and ends fully past
                        // the left edge (x = -width2), so the travel matches the distance used for
                        // the duration.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(width, -width2);
                        ofFloat.setDuration(max);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new AnimatorUpdateCallbacks(giftTickerView, (byte) 4));
                        ofFloat.addListener(new AnimatorCallbacks(giftTickerView, (byte) 8));
                        // The animator is stored before start() so a later run can find and cancel
                        // it.
                        giftTickerView.currentAnimator = ofFloat;
                        ofFloat.start();
                        return;
                    }
                    giftTickerView.showing = false;
                    return;
                }
                return;
            case 10:
                Host_Requiest_Activity host_Requiest_Activity = (Host_Requiest_Activity) target;
                // The loader is shown before the remove request is queued;
                // HostRequestResultHandler receives the outcome.
                host_Requiest_Activity.setLoaderVisible(true);
                HostRequestRepository hostRequestRepository = host_Requiest_Activity.repository;
                hostRequestRepository.enqueue(hostRequestRepository.api().remove(), new HostRequestResultHandler(host_Requiest_Activity));
                return;
            case 14:
                LiveSeatBoard liveSeatBoard = (LiveSeatBoard) target;
                liveSeatBoard.refreshSeats();
                return;
            case 15:
                LiveStreaming liveStreaming = ((SeatsRefreshTask) target).activity;
                // The seat is refreshed only while the activity is not finishing and pkActive is
                // set, the seat board exists and the peer host uid is positive.
                if (!liveStreaming.isFinishing() && liveStreaming.pkActive) {
                    LiveSeatBoard seatBoard = liveStreaming.seatBoard;
                    if (seatBoard != null) {
                        int hostAgoraUid = liveStreaming.peerHostUid;
                        if (hostAgoraUid > 0) {
                            seatBoard.refreshSeatByUid(hostAgoraUid);
                            return;
                        }
                    }
                }
                return;
            case 19:
                MonitorBlockListActivity monitorBlockListActivity = (MonitorBlockListActivity) ((TextWatcherAdapter) target).owner;
                // The page is reset to 1 before loading, so the block list restarts from its first
                // page.
                monitorBlockListActivity.page = 1;
                monitorBlockListActivity.loadBlocks(true);
                return;
            case 20:
                MusicMixer.runPumpLoop((MusicMixer) target);
                return;
            case 21:
                My_Code_Activity my_Code_Activity = (My_Code_Activity) target;
                String deviceId = my_Code_Activity.deviceId;
                Bitmap qrBitmap = null;
                try {
                    HashMap hashMap = new HashMap();
                    // Level H is the highest zxing error correction, which lets the code still
                    // scan with the logo covering its centre.
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    hashMap.put(EncodeHintType.MARGIN, 1);
                    // The matrix is requested at 600 x 600, which is the same size as the bitmap,
                    // so each matrix cell maps to exactly one pixel in the loop below.
                    BitMatrix matrix = new QRCodeWriter().encode(deviceId, BarcodeFormat.QR_CODE, 600, 600, hashMap);
                    Bitmap createBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
                    for (int x = 0; x < 600; x++) {
                        for (int y = 0; y < 600; y++) {
                            createBitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    Canvas canvas = new Canvas(createBitmap);
                    // Put the app logo on a white circle in the middle of the code.
                    try {
                        // If app_logo is not found, getIdentifier returns 0 and getDrawable
                        // throws; the inner catch then drops only the logo and keeps the plain
                        // code.
                        Drawable drawable = my_Code_Activity.getResources().getDrawable(my_Code_Activity.getResources().getIdentifier("app_logo", "drawable", my_Code_Activity.getPackageName()), null);
                        if (drawable != null) {
                            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint2.setColor(Color.WHITE);
                            // The circle has radius 72 around the centre (300, 300), slightly more
                            // than the logo's half-width of 60 set by the bounds 240..360.
                            canvas.drawCircle(300.0f, 300.0f, 72.0f, paint2);
                            drawable.setBounds(240, 240, 360, 360);
                            drawable.draw(canvas);
                        }
                    } catch (Exception ignored) {
                    }
                    qrBitmap = createBitmap;
                } catch (WriterException e) {
                    // On an encoding failure qrBitmap stays null, and that null is still posted
                    // below.
                    e.printStackTrace();
                }
                // The bitmap is not applied here; it is handed to the activity's mainHandler as a
                // kind-12 UiRunnable.
                my_Code_Activity.mainHandler.post(new UiRunnable(my_Code_Activity, qrBitmap, (byte) 12));
                return;
            case 22:
                My_Invitation_Activity my_Invitation_Activity = (My_Invitation_Activity) target;
                // Both views also give up their space.
                my_Invitation_Activity.topFilterLayout.setVisibility(View.GONE);
                my_Invitation_Activity.overlay.setVisibility(View.GONE);
                return;
            case 23:
                My_Task_Activity my_Task_Activity = (My_Task_Activity) target;
                my_Task_Activity.loadTasks();
                return;
            case 25:
                News_Feed_Activity news_Feed_Activity = (News_Feed_Activity) target;
                news_Feed_Activity.showToast(news_Feed_Activity.getString(StringResources.feed_reported));
                return;
            case 28:
                ProcessorAdapter.releaseGpuResources((ProcessorAdapter) target);
                return;
            default:
                Profile_Fragment profile_Fragment = (Profile_Fragment) target;
                // Nothing happens once the fragment is detached, which also keeps requireContext()
                // below from throwing.
                if (profile_Fragment.isAdded()) {
                    Dialog dialog = profile_Fragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        profile_Fragment.loadingDialog.dismiss();
                    }
                    // The reference is cleared even when the dialog was not showing.
                    profile_Fragment.loadingDialog = null;
                    Toast.makeText(profile_Fragment.requireContext(), StringResources.logged_out, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(profile_Fragment.requireContext(), Login_Activity.class);
                    // Login opens in a fresh task and the activities before it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    profile_Fragment.startActivity(intent);
                    // The hosting activity is finished only when the fragment still has one.
                    if (profile_Fragment.getActivity() != null) {
                        profile_Fragment.getActivity().finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
