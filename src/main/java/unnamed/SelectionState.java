package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.games.car.CarHistoryAdapter;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * One class serves several screens' callbacks; kind selects the branch. Kind 6: the maintenance
 * screen's retry, answered by a fresh app config. Kind 28: the go-live screen's camera permission answer.
 * Kind 29: the agency's host list pulled to refresh. Kind 9: the call screen's insets keep its top
 * bar below the status bar and its controls above the navigation bar. Kind 14: the chat's media picker answer.
 * Kind 1: the admin list's user picker answer.
 */
public final class SelectionState implements AppConfigManager.Callbacks, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener, CarHistoryAdapter.OnItemClickListener {
    public final Object owner;
    public final byte kind;

    public SelectionState(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReady(ApiModels.AppConfig cfg) {
        switch (kind) {
            case 6: {
                App_Block_Activity block = (App_Block_Activity) owner;
                block.setLoading(false);
                // Once maintenance is over, the user goes on to sign in; otherwise the screen stays.
                if (cfg == null || cfg.maintenance == null || !cfg.maintenance.active) block.goToLogin();
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 1:
                // Admin_List_Activity's user picker answered.
                ((Admin_List_Activity) owner).onUserPicked((ActivityResult) result);
                return;
            case 28:
                // Once the camera is allowed, the preview starts as on a start with the permission.
                if (Boolean.TRUE.equals(result)) ((Go_Live_Activity) owner).startPreview();
                return;
            case 14: {
                // The chat's media picker: a picked item goes to its listener with its display name.
                if (result == null) return;
                ConfigHolder3 picker = (ConfigHolder3) owner;
                Uri uri = (Uri) result;
                String name = picker.getDisplayName(((Context) picker.lock).getContentResolver(), uri);
                ((PickListener) picker.state).onPicked(uri, name, picker.initialized);
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 29:
                ((Host_Activity) owner).loadHosts();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 9: {
                Activity call = (Activity) owner;
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View top = call.findViewById(ViewIds.callTopBarId);
                if (top != null) top.setPadding(top.getPaddingLeft(), bars.top, top.getPaddingRight(), top.getPaddingBottom());
                View controls = call.findViewById(ViewIds.callControlsId);
                if (controls != null) controls.setPadding(controls.getPaddingLeft(), controls.getPaddingTop(), controls.getPaddingRight(), bars.bottom);
                return insets;
            }
            default:
                return insets;
        }
    }

    @Override
    public void onItemClick(CarHistoryAdapter.HistoryItem item) {
        switch (kind) {
            case 12:
                ((CarGameBottomSheetDialogFragment) owner).openHistoryItemDetails(item);
                return;
        }
    }
}
