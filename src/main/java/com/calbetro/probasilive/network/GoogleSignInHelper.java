package com.calbetro.probasilive.network;

import android.content.Intent;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import unnamed.GoogleSignInListener;
import unnamed.StringResources;

/**
 * Signs in with Google through the account picker and exchanges the
 * account's ID token for a Firebase session.
 */
public class GoogleSignInHelper {

    private static final String TAG = "GoogleSignIn";

    /** Callback through which the outcome reaches the activity. */
    public interface Callback {
        void onSuccess();
        void onError(String message);
        void onCancelled();
    }

    private final ComponentActivity activity;
    private final GoogleSignInClient client;
    /**
     * One launcher, registered in the constructor, serves both signIn and signInAs. Every picker
     * result goes through handleResult.
     */
    private final ActivityResultLauncher<Intent> launcher;

    /** Waiting callback while the picker sheet is on screen. */
    private Callback pending;

    /**
     * Builds the client used by signIn. signInAs builds its own from the same options, with a
     * login-hint account.
     */
    public GoogleSignInHelper(ComponentActivity activity) {
        this.activity = activity;
        // Default options plus the email scope, requesting an ID token for the server client id.
        this.client = GoogleSignIn.getClient(activity, options(null));
        // Registered once for the helper's lifetime; both sign-in paths launch through it.
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new GoogleSignInListener(this));
    }

    /**
     * The options of both sign-in paths: default sign-in, email, an ID token for
     * default_web_client_id, and {@code accountName} as the account when non-empty.
     */
    private GoogleSignInOptions options(String accountName) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(StringResources.default_web_client_id))
                .requestEmail();
        // A null or empty hint leaves the account from the defaults unchanged.
        if (accountName != null && !accountName.isEmpty()) builder.setAccountName(accountName);
        return builder.build();
    }

    /** Signs the client out ahead of a new attempt; failures are ignored. */
    public void prepare() {
        try {
            client.signOut();
        } catch (Exception ignored) {
        }
    }

    /** Presents the Google account picker. */
    public void signIn(Callback callback) {
        // Replaces any earlier waiting callback, and that callback is never notified.
        this.pending = callback;
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any availability result other than SUCCESS is reported as an error, and the picker is
        // not opened.
        if (availability != ConnectionResult.SUCCESS) {
            finish(false, activity.getString(StringResources.google_play_services_missing));
            return;
        }
        try {
            // Errors from building or launching the intent go through finish, so the callback
            // still gets an answer.
            launcher.launch(client.getSignInIntent());
        } catch (Exception e) {
            Log.e(TAG, "Could not open the Google picker", e);
            finish(false, activity.getString(StringResources.sign_in_failed));
        }
    }

    /**
     * Signs in with a client set to {@code loginHint} as its account (when
     * non-empty). A still-valid saved sign-in is used directly; otherwise the
     * account picker is opened.
     */
    public void signInAs(String loginHint, Callback callback) {
        this.pending = callback;
        // A fresh client for this call only; the client field is not touched.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(activity, options(loginHint));
        // Silent sign-in: reuses a saved sign-in that matches these options and stays valid for at
        // least five more minutes, otherwise asks the service.
        signInClient.silentSignIn().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().getIdToken() != null) {
                // The account's ID token goes to Firebase, the same way handleResult does.
                firebaseSignIn(task.getResult().getIdToken());
                return;
            }
            try {
                launcher.launch(signInClient.getSignInIntent());
            } catch (Exception e) {
                Log.e(TAG, "Could not open the Google picker for linking", e);
                finish(false, activity.getString(StringResources.sign_in_failed));
            }
        });
    }

    // ── Internals ────────────────────────────────────────────────

    /** Result of the account picker. */
    private void handleResult(ActivityResult result) {
        Intent data = result.getData();
        String idToken = null;
        // Missing result data is reported as a cancellation, not an error.
        if (data == null) {
            finish(true, null);
            return;
        }
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException.class);
            if (account != null) {
                idToken = account.getIdToken();
            }
            // An account with no token or an empty one counts as a failure, and the log points at
            // default_web_client_id.
            if (idToken != null && !idToken.isEmpty()) {
                firebaseSignIn(idToken);
                return;
            }
            Log.e(TAG, "No ID token in the account — check default_web_client_id");
            finish(false, activity.getString(StringResources.sign_in_failed));
        } catch (ApiException e) {
            handleApiException(e);
        }
    }

    private void handleApiException(ApiException exception) {
        int statusCode = exception.getStatusCode();
        switch (statusCode) {
            case 12500:
            case 12501:
            case 12502:
                break;
            default:
                CommonStatusCodes.getStatusCodeString(statusCode);
                break;
        }
        // Code 7 maps to the no-internet message.
        if (statusCode == 7) {
            finish(false, activity.getString(StringResources.no_internet));
            return;
        }
        // Code 10 is only logged here; the user sees the generic failure text.
        if (statusCode == 10) {
            Log.e(TAG,
                    "DEVELOPER_ERROR \u2014 \u098f\u0987 build \u098f\u09b0 SHA-1 Firebase Console \u098f \u09af\u09cb\u0997 \u0995\u09b0\u09be \u09a8\u09c7\u0987, \u09ac\u09be google-services.json \u09aa\u09c1\u09b0\u09a8\u09cb");
            finish(false, activity.getString(StringResources.sign_in_failed));
            return;
        }
        // Codes 16 and 12501 count as cancellation, not error.
        if (statusCode == 16 || statusCode == 12501) {
            finish(true, null);
            return;
        }
        if (statusCode == 12502) {
            // Drops the callback without reporting anything.
            pending = null;
            return;
        }
        // Every other code, 12500 included, ends as the generic failure.
        finish(false, activity.getString(StringResources.sign_in_failed));
    }

    /**
     * Clears pending before calling out, so each attempt reports at most once and a later call
     * finds nothing. A null message becomes the sign_in_failed text.
     */
    private void finish(boolean cancelled, String message) {
        Callback callback = pending;
        pending = null;
        if (callback == null) return;
        if (cancelled) {
            callback.onCancelled();
        } else {
            callback.onError(message != null
                    ? message
                    : activity.getString(StringResources.sign_in_failed));
        }
    }

    private void firebaseSignIn(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // On success, pending is cleared and notified here directly; failures go through finish.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(activity,
                new GoogleSignInListener(this));
    }

    /** The account picker's result, through GoogleSignInListener. */
    public static void dispatchResult(GoogleSignInHelper helper, ActivityResult result) {
        helper.handleResult(result);
    }

    /** The Firebase sign-in's answer for the callback waiting then, through GoogleSignInListener. */
    public static void completeFirebaseSignIn(GoogleSignInHelper helper, Task task) {
        handleSignInResult(helper, helper.pending, task);
    }

    /** The Firebase sign-in's answer for the waiting callback (also FieldSink's default kind). */
    public static void handleSignInResult(GoogleSignInHelper helper, Callback callback, Task task) {
        if (task.isSuccessful()) {
            helper.pending = null;
            if (callback != null) callback.onSuccess();
            return;
        }
        Log.e(TAG, "Firebase sign-in failed", task.getException());
        helper.finish(false, helper.activity.getString(StringResources.sign_in_failed));
    }
}
