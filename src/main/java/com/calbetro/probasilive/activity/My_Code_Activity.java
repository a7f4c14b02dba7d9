/*
 * Shows the user's ID on three card styles inside a ViewFlipper, with arrows to step between them
 * and three dots marking the current card. onCreate reads the user and device IDs, finds the
 * views, and wires CodeClickListener actions 0 to 4. It then queues QR generation as a
 * DispatchRunnable2 task on a single background thread and highlights the first dot. moveCard
 * keeps currentCard in step with the flipper. onDestroy stops the executor and recycles whatever
 * bitmaps cardBitmaps holds.
 */
package com.calbetro.probasilive.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnimIds;
import unnamed.BaseActivity;
import unnamed.CodeClickListener;
import unnamed.DispatchHandler;
import unnamed.DispatchRunnable2;
import unnamed.DrawableIds;
import unnamed.ImageLoaderConfig;
import unnamed.ResourceIds;
import unnamed.ThemeHelper;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class My_Code_Activity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public String userId;
    public String deviceId;

    public ImageView backButton;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public ViewFlipper cardFlipper;

    public View firstDot;
    public View secondDot;
    public View thirdDot;

    public LinearLayout saveAlbumButton;
    public LinearLayout shareCardButton;

    public ImageView qrStyle1Image;
    public ImageView qrStyle2Image;
    public ImageView qrStyle3Image;

    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int currentCard = DEFAULT_INDEX;

    /**
     * One slot per card style, indexed the same way as currentCard. Empty slots stay null.
     */
    public final Bitmap[] cardBitmaps = new Bitmap[3];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.apply(this);
        setContentView(ResourceIds.activity_my_code);

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ViewIds.main),
            new DispatchHandler((byte) 17)
        );

        userId = ImageLoaderConfig.getUserId(this);
        // An empty stored ID is replaced with "0", so the cards always show some value.
        if (userId.isEmpty()) userId = "0";
        deviceId = ImageLoaderConfig.getDeviceId(this);

        // Order matters: views must be found before listeners are attached and before updateDots,
        // which dereferences the dot views.
        initializeViews();
        setupClickListeners();
        generateQrCodes();
        updateDots(currentCard);
    }

    private void initializeViews() {
        backButton = findViewById(ViewIds.backButtonId);
        cardFlipper = findViewById(ViewIds.cardViewFlipper);

        arrowLeft = findViewById(ViewIds.btnArrowLeft);
        arrowRight = findViewById(ViewIds.btnArrowRight);

        firstDot = findViewById(ViewIds.dot1);
        secondDot = findViewById(ViewIds.dot2);
        thirdDot = findViewById(ViewIds.dot3);

        saveAlbumButton = findViewById(ViewIds.btnSaveAlbum);
        shareCardButton = findViewById(ViewIds.btnShareCard);

        View style1 = findViewById(ViewIds.cardStyle1);
        View style2 = findViewById(ViewIds.cardStyle2);
        View style3 = findViewById(ViewIds.cardStyle3);

        // Each style container is null-checked. If one is missing, its QR image field stays null
        // and no ID text is set.
        if (style1 != null) {
            qrStyle1Image = style1.findViewById(ViewIds.ivQrStyle1);
            TextView uid = style1.findViewById(ViewIds.tvUserIdStyle1);
            if (uid != null) uid.setText(userId);
        }

        if (style2 != null) {
            qrStyle2Image = style2.findViewById(ViewIds.ivQrStyle2);
            TextView uid = style2.findViewById(ViewIds.tvUserIdStyle2);
            if (uid != null) uid.setText(userId);
        }

        if (style3 != null) {
            qrStyle3Image = style3.findViewById(ViewIds.ivQrStyle3);
            TextView uid = style3.findViewById(ViewIds.tvUserIdStyle3);
            if (uid != null) uid.setText(userId);
        }
    }

    private void setupClickListeners() {
        // Only the back button is null-checked. The arrows and the two action buttons are
        // dereferenced directly, so the layout must provide them.
        if (backButton != null) {
            backButton.setOnClickListener(
                new CodeClickListener(this, (byte) 0)
            );
        }

        arrowLeft.setOnClickListener(
            new CodeClickListener(this, (byte) 1)
        );

        arrowRight.setOnClickListener(
            new CodeClickListener(this, (byte) 2)
        );

        saveAlbumButton.setOnClickListener(
            new CodeClickListener(this, (byte) 3)
        );

        shareCardButton.setOnClickListener(
            new CodeClickListener(this, (byte) 4)
        );
    }

    private void generateQrCodes() {
        DispatchRunnable2 task =
            new DispatchRunnable2(this, (byte) 21);

        executor.execute(task);
    }

    /**
     * Example: from card 2 with direction +1, next is 3 and wraps to 0. From card 0 with direction
     * -1, next is -1 and wraps to 2.
     */
    public final void moveCard(int direction) {
        int next = currentCard + direction;

        // Wrap around the three card styles
        if (next < 0) next = 2;
        if (next >= 3) next = 0;

        // ViewFlipper wraps past its first and last child on its own, so the shown card matches
        // the wrapped index.
        if (direction > 0) {
            cardFlipper.setInAnimation(this, AnimIds.fade_in);
            cardFlipper.setOutAnimation(this, AnimIds.fade_out);
            cardFlipper.showNext();
        } else {
            cardFlipper.setInAnimation(this, AnimIds.fade_in);
            cardFlipper.setOutAnimation(this, AnimIds.fade_out);
            cardFlipper.showPrevious();
        }

        currentCard = next;
        updateDots(currentCard);
    }

    /**
     * Exactly one dot is active for an index from 0 to 2. Any other value leaves all three
     * inactive.
     */
    public final void updateDots(int idx) {
        firstDot.setBackgroundResource(
            idx == 0 ? DrawableIds.bg_dot_active : DrawableIds.bg_dot_inactive
        );

        secondDot.setBackgroundResource(
            idx == 1 ? DrawableIds.bg_dot_active : DrawableIds.bg_dot_inactive
        );

        thirdDot.setBackgroundResource(
            idx == 2 ? DrawableIds.bg_dot_active : DrawableIds.bg_dot_inactive
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets an already queued or running one finish.
        executor.shutdown();

        // Bitmaps that are already recycled are skipped, so none is recycled twice.
        for (Bitmap b : cardBitmaps) {
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
    }
}
