/*
 * Report screen for one user. It reads the user's id, name and avatar URL from the launching
 * intent and shows them in the header. It then asks ChatRepository for the report reasons and
 * hands the answer to a ReportReasonsCallback that holds this activity. The chips layout and the
 * details input are public fields, so helpers built with this activity, such as that callback and
 * the submit listener, can reach them. Back just finishes, and submit goes to ReportClickListener.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.network.ChatRepository;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ReportReasonsCallback;
import unnamed.ResourceIds;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import androidx.activity.EdgeToEdge;
import unnamed.ErrorLog;
import unnamed.ViewIds;
import unnamed.StringResources;
import unnamed.ReportClickListener;

public class Report_Reason_Activity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ChatRepository repository;

    public FlexboxLayout chipsLayout;
    public EditText detailsInput;

    public String userId;
    public String userName;
    public boolean submitted = false;

    // ================= TOAST =================
    public final void showToast(String msg) {
        // Null or empty messages are dropped, so a caller can pass an error text straight through
        // without checking it first.
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_report_reason);

        View mainView = findViewById(ViewIds.main);
        ErrorLog insetsListener = new ErrorLog((byte) 26);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Created here because loadReasons, called at the end of onCreate, uses it.
        repository = new ChatRepository(this);

        userId =
                getIntent().getStringExtra("user_id");

        chipsLayout =
                findViewById(ViewIds.reportChipsId);

        detailsInput =
                findViewById(ViewIds.reportDetailsId);

        TextView txtName =
                findViewById(ViewIds.reportNameId);

        TextView txtId =
                findViewById(ViewIds.reportUserIdId);

        CircleImageView imgUser =
                findViewById(ViewIds.reportAvatarId);

        txtName.setText(
                getIntent().getStringExtra("name")
        );

        // A missing user_id extra is formatted as an empty string, so the prefix still shows
        // without the word null after it.
        txtId.setText(
                getString(
                        StringResources.id_prefix,
                        userId != null ? userId : ""
                )
        );

        // The default profile image shows while the avatar loads and stays if the avatar URL is
        // missing or fails to load.
        Glide.with(this)
                .load(getIntent().getStringExtra("avatar"))
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(imgUser);

        // Runs only after every view has been found, so the views are in place by the time the
        // callback runs.
        loadReasons();

        // ================= BACK =================
        findViewById(ViewIds.backButtonId)
                .setOnClickListener(v -> finish());

        // ================= SUBMIT =================
        findViewById(ViewIds.reportSubmitId)
                .setOnClickListener(new ReportClickListener(this, (byte) 1));
    }

    // ================= LOAD REASONS =================
    private void loadReasons() {
        // The callback is built with this activity, which gives it access to the public fields
        // above.
        repository.reportReasons(new ReportReasonsCallback(this));
    }
}
