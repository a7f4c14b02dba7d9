/*
 * A fragment holding a feedback form. The user picks one of five types, writes a subject and a
 * message, may give an e-mail or a phone number, and may attach one image. submit validates the
 * form and posts it as multipart through FeedbackApi, with FeedbackCallback handling the answer.
 * onCreateView binds every view field and listener, so the other methods assume it has run. The
 * picked image is copied into the cache directory, and attachedFile and attachedMimeType are set
 * and cleared together.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedbackApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The feedback form tab: a type picked from five cards, a subject, the message, a contact (an
 * e-mail or a phone number) and one optional picture, sent as multipart by FeedbackCallback.
 */
public final class FeedbackFragment extends Fragment {
    /** The type cards, in the order of TYPES. */
    public static final int[] OPTION_CARD_IDS = {R.id.fbTypeBug, R.id.fbTypeSuggestion, R.id.fbTypePayment, R.id.fbTypeAccount, R.id.fbTypeOther};
    /**
     * TYPES[i] is the value sent for card OPTION_CARD_IDS[i]. Both arrays must keep the same
     * length and order, because the loops index one by the other.
     */
    public static final String[] TYPES = {"BUG", "SUGGESTION", "PAYMENT", "ACCOUNT", "OTHER"};
    /**
     * The shortest trimmed message submit accepts. A 9-character message shows the "write more"
     * error.
     */
    public static final int MIN_MESSAGE = 10;

    public View rootView;
    public EditText subjectInput, messageInput, contactInput;
    public TextView countText, errorText, submitButton;
    public View attachmentLayout, videoBadge, loader;
    public ImageView previewImage;
    public String selectedType;
    /**
     * The cache copy of the picked image, or null when there is none. Its name and
     * attachedMimeType make up the "media" part.
     */
    public File attachedFile;
    public String attachedMimeType;
    public boolean submitted;

    /**
     * Registered when the field is initialized, as the Activity Result API requires before the
     * fragment is created. onPicked receives null when the picker is dismissed.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> picker =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onPicked);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.fragment_feed_back_, container, false);
        subjectInput = rootView.findViewById(R.id.fbSubjectInput);
        messageInput = rootView.findViewById(R.id.fbMessageInput);
        contactInput = rootView.findViewById(R.id.fbContactInput);
        countText = rootView.findViewById(R.id.fbCountText);
        errorText = rootView.findViewById(R.id.fbErrorText);
        submitButton = rootView.findViewById(R.id.fbSubmit);
        attachmentLayout = rootView.findViewById(R.id.fbAttachment);
        previewImage = rootView.findViewById(R.id.fbPreview);
        videoBadge = rootView.findViewById(R.id.fbVideoBadge);
        loader = rootView.findViewById(R.id.fbLoader);
        // Each listener captures its own type string, so card i always selects TYPES[i].
        for (int i = 0; i < OPTION_CARD_IDS.length; i++) {
            String type = TYPES[i];
            rootView.findViewById(OPTION_CARD_IDS[i]).setOnClickListener(v -> selectType(type));
        }
        messageInput.addTextChangedListener(new TextWatcherAdapter(this, (byte) 4));
        // The picker offers only images, which fits onPicked always hiding the video badge.
        rootView.findViewById(R.id.fbAttach).setOnClickListener(v -> picker.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        rootView.findViewById(R.id.fbRemoveAttachment).setOnClickListener(v -> clearAttachment());
        submitButton.setOnClickListener(v -> submit());
        return rootView;
    }

    public void selectType(String type) {
        selectedType = type;
        // Highlights only the card whose type matches and resets the other four. Picking a type
        // also clears any error shown for a missing type.
        for (int i = 0; i < OPTION_CARD_IDS.length; i++)
            rootView.findViewById(OPTION_CARD_IDS[i]).setBackgroundResource(TYPES[i].equals(type)
                    ? DrawableIds.feedback_selected_card : DrawableIds.feedback_unselected_card);
        hideError();
    }

    /** A picked picture is copied into the cache, so it can be sent after the picker is gone. */
    public void onPicked(Uri uri) {
        // A null URI means the picker was cancelled. A detached fragment has no context to copy
        // with.
        if (uri == null || !isAdded()) return;
        File file = new File(requireContext().getCacheDir(), "feedback_" + System.currentTimeMillis());
        // The copy happens before any state changes, so a read failure shows an error and keeps
        // the previous attachment.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (Exception e) {
            showError("Could not read that file");
            return;
        }
        clearAttachment();
        hideError();
        attachedFile = file;
        String type = requireContext().getContentResolver().getType(uri);
        // When the resolver reports no type, the part is sent as image/jpeg.
        attachedMimeType = type == null ? "image/jpeg" : type;
        Glide.with(this).load(file).into(previewImage);
        videoBadge.setVisibility(View.GONE);
        attachmentLayout.setVisibility(View.VISIBLE);
    }

    public void clearAttachment() {
        attachedFile = null;
        attachedMimeType = null;
        previewImage.setImageDrawable(null);
        attachmentLayout.setVisibility(View.GONE);
    }

    /** Checks the form, then sends it; the answer goes to FeedbackCallback. */
    public void submit() {
        String message = messageInput.getText().toString().trim();
        String subject = subjectInput.getText().toString().trim();
        String contact = contactInput.getText().toString().trim();
        // The checks run in order (type, then message length, then contact) and stop at the first
        // failure, showing only that message.
        if (selectedType == null) { showError(getString(StringResources.feedback_pick_type)); return; }
        if (message.length() < MIN_MESSAGE) { showError(getString(StringResources.feedback_write_more)); return; }
        // Any "@" marks the contact as an e-mail and it must match the e-mail pattern. Otherwise a
        // non-empty contact must match the phone pattern. An empty contact passes both checks.
        boolean email = contact.contains("@");
        if (email && !Patterns.EMAIL_ADDRESS.matcher(contact).matches()) { showError(getString(StringResources.feedback_bad_email)); return; }
        if (!contact.isEmpty() && !email && !Patterns.PHONE.matcher(contact).matches()) { showError(getString(StringResources.feedback_bad_phone)); return; }
        hideError();
        // With no attachment the media part is null.
        MultipartBody.Part media = attachedFile == null ? null : MultipartBody.Part.createFormData("media", attachedFile.getName(),
                RequestBody.create(attachedFile, MediaType.parse(attachedMimeType)));
        // Disables the submit button while the request runs, so a second tap cannot send twice
        // until setLoading(false) is called.
        setLoading(true);
        // A non-empty subject is joined to the message with a blank line, for example
        // "Crash\n\nApp closes on login". With an empty subject the message is sent alone. The
        // contact fills either the e-mail field or the phone field, and the other is sent empty.
        ApiClient.get(requireContext()).create(FeedbackApi.class)
                .send(text(selectedType), text(subject.isEmpty() ? message : subject + "\n\n" + message),
                        text(email ? contact : ""), text(email ? "" : contact), media)
                .enqueue(new FeedbackCallback(this));
    }

    private static RequestBody text(String s) {
        return RequestBody.create(s, MediaType.get("text/plain"));
    }

    public void setLoading(boolean on) {
        loader.setVisibility(on ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!on);
    }

    public void setSubmitted(boolean done) {
        submitted = done;
        // Marking the form done drops the attachment reference so the next submission starts
        // without it. The cached file stays on disk.
        if (done) clearAttachment();
    }

    /** Reloads the "mine" tab when it has been opened. */
    public void refreshHistory() {
        // Looked up by tag in the parent manager. If the "mine" tab was never created, nothing is
        // reloaded.
        Fragment mine = getParentFragmentManager().findFragmentByTag("feedback_mine");
        if (mine instanceof MyFeedbackFragment) ((MyFeedbackFragment) mine).load();
    }

    public void showMessage(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showError(String msg) {
        errorText.setText(msg);
        errorText.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        errorText.setVisibility(View.GONE);
    }
}
