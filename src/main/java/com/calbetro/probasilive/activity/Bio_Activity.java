/*
 * Edits the user's bio with a hard 180-character limit, showing a live count through a text
 * watcher. The field is prefilled from the cached profile when it holds a bio. Back, skip and
 * confirm each go to a click listener bound to this activity. setLoading records the in-flight
 * state and swaps the confirm text for a progress view.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.BaseActivity;
import unnamed.BioClickListener;
import unnamed.ErrorLog;
import androidx.activity.EdgeToEdge;
import unnamed.ResourceIds;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class Bio_Activity extends BaseActivity {

    public UserRepository userRepository;
    public EditText bioInput;
    public View confirmButton;
    public TextView confirmTextView;
    public View progressView;
    public boolean loading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_bio);

        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new ErrorLog((byte) 6));

        userRepository = new UserRepository(this);

        bioInput = findViewById(ViewIds.bioInputId);
        confirmButton = findViewById(ViewIds.bioConfirmId);
        confirmTextView = findViewById(ViewIds.bioConfirmTextId);
        progressView = findViewById(ViewIds.bioProgressId);
        TextView countView = findViewById(ViewIds.bioCountId);
        TextView maxView = findViewById(ViewIds.bioMaxId);

        // Bio is limited to 180 characters.
        maxView.setText(String.valueOf(180));
        findViewById(ViewIds.bioBackId).setOnClickListener(new BioClickListener(this, (byte) 0));
        findViewById(ViewIds.bioSkipId).setOnClickListener(new BioClickListener(this, (byte) 1));
        // The same 180 as the displayed maximum; changing one without the other makes the counter
        // disagree with the real limit.
        bioInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(180)});
        bioInput.addTextChangedListener(new TextWatcherAdapter(countView, (byte) 1));
        // The cache, its profile or the bio may be absent; any null leaves the field empty, and a
        // found bio puts the cursor at its end.
        ApiModels.ProfileResponse cached = UserRepository.cached();

        if (cached != null && cached.profile != null && cached.profile.bio != null) {
            bioInput.setText(cached.profile.bio);
            bioInput.setSelection(bioInput.getText().length());
        }

        confirmButton.setOnClickListener(new BioClickListener(this, (byte) 2));
    }

    /**
     * The flag is kept in a field as well as shown, so other code can tell a save is in progress;
     * the button is disabled meanwhile.
     */
    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
        confirmButton.setEnabled(!isLoading);
        confirmTextView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

}
