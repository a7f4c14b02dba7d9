/*
 * Runs the work center hub: four tappable areas for host center, agency center, reseller and
 * contact, each with a WorkCenterClickListener of kind 0 to 3. The window gets a white status bar
 * with dark icons before the insets listener is set. onCreate then asks userRepository for the
 * user's profile, answered by WorkCenterProfileCallback, and refreshes the app config, which
 * onResume does again on each return. tintIcon colors an area's icon and showMessage shows a short
 * toast.
 */
package com.calbetro.probasilive.activity.work_center;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.UserRepository;

import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.InsetsListener;
import unnamed.ResourceIds;
import unnamed.ViewIds;
import unnamed.WorkCenterClickListener;
import unnamed.WorkCenterProfileCallback;

public class Work_center_Activity extends BaseActivity {

    public LinearLayout hostCenterArea, agencyCenterArea, resellerArea, contactArea;
    public ImageView hostIcon, agencyIcon, resellerIcon;
    public UserRepository userRepository;
    /** Shown when the user's role doesn't open the tapped area. */
    public View accessNoticeView;
    /**
     * Defaults before any profile data: an empty role and not verified.
     */
    public String userRole = "";
    public boolean resellerVerified;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView (ResourceIds.activity_work_center);
        // The status bar is white, which is why the light-status-bar call below is needed
        // to keep the icons dark and visible.
        getWindow().setStatusBarColor(Color.WHITE);
        Window window = getWindow();
        // Dark status bar icons on the white status bar
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new InsetsListener((byte) 20));

        userRepository = new UserRepository(this);

        hostCenterArea      = findViewById(ViewIds.hostCenterAreaId);
        agencyCenterArea    = findViewById(ViewIds.agencyCenterAreaId);
        resellerArea        = findViewById(ViewIds.resellerAreaId);
        contactArea         = findViewById(ViewIds.contactAreaId);
        hostIcon            = findViewById(ViewIds.hostIconId);
        agencyIcon          = findViewById(ViewIds.agencyIconId);
        resellerIcon        = findViewById(ViewIds.resellerIconId);
        accessNoticeView    = findViewById(R.id.accessNoticeId);

        hostCenterArea.setOnClickListener(new WorkCenterClickListener(this, (byte) 0));
        agencyCenterArea.setOnClickListener(new WorkCenterClickListener(this, (byte) 1));
        resellerArea.setOnClickListener(new WorkCenterClickListener(this, (byte) 2));
        contactArea.setOnClickListener(new WorkCenterClickListener(this, (byte) 3));

        userRepository.loadMyProfile(true, new WorkCenterProfileCallback(this));
        // Config refresh with no callback; since onResume follows onCreate, a fresh start triggers
        // two refreshes.
        AppConfigManager.get(this).refresh(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so the config is fetched again then.
        AppConfigManager.get(this).refresh(null);
    }

    public final void tintIcon(ImageView icon, boolean active) {
        // Active icons take the brand color and others gray, applied as a single-color tint list
        // so every view state shows the same color.
        icon.setImageTintList(ColorStateList.valueOf(getColor(active ? ColorIds.colorBrand : ColorIds.gray)));
    }

    public final void showMessage(int resId) {
        // Takes a string resource id, not text.
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
