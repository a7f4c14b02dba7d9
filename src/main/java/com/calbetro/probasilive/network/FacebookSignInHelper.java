package com.calbetro.probasilive.network;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.StringResources;

/**
 * Facebook sign-in bridge.
 * <p>
 * Flow: a Facebook login yields an access token, which is exchanged for a Firebase credential.
 * Facebook and another sign-in method can collide on one address — a {@link FirebaseAuthUserCollisionException}
 * from Firebase is surfaced as {@link Callback#onNeedsLinking}.
 * <p>
 * Usage:
 * <pre>
 *   fb = new FacebookSignInHelper(this);
 *   fb.prepare();
 *   On Facebook click  -> fb.signIn(callback);
 *   On "Link accounts" -> fb.completeLinking(credential, callback);
 * </pre>
 */
public class FacebookSignInHelper {

    private static final String TAG = "FacebookSignIn";

    /**
     * At most one of these fires per signIn or completeLinking call, because each ending path
     * reads and clears pending before calling it.
     */
    public interface Callback {
        /** Signed in to Firebase (or linked). */
        void onSuccess();

        /** Failed — show {@code message} to the user. */
        void onError(String message);

        /** This Facebook email belongs to another sign-in method — link then come back. */
        void onNeedsLinking(AuthCredential pendingCredential, String email);

        /** User dismissed the Facebook sheet (no error). */
        void onCancelled();
    }

    private static final List<String> PERMISSIONS = Arrays.asList("public_profile");

    private final ComponentActivity activity;
    private final CallbackManager callbackManager;
    /**
     * Callback for the flow in progress. Each ending path nulls it, so a later result for the same
     * flow is dropped, and a new signIn or completeLinking replaces it.
     */
    private Callback pending;

    public FacebookSignInHelper(ComponentActivity activity) {
        this.activity = activity;
        this.callbackManager = CallbackManager.Factory.create();

        LoginManager loginManager = LoginManager.getInstance();
        FacebookCallback<LoginResult> listener = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Facebook success is not the end of the flow: pending stays set until the
                // Firebase exchange completes.
                firebaseSignIn(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                // A dismissal reports onCancelled, not onError.
                finish(true, null);
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "Facebook login failed", error);
                finish(false, activity.getString(StringResources.sign_in_failed));
            }
        };
        // Register the listener under the login request code.
        loginManager.registerCallback(callbackManager, listener);
    }

    /** Logs the Facebook login manager out ahead of a new attempt; failures are ignored. */
    public void prepare() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception ignored) {
            // Best-effort.
        }
    }

    /** Launch the Facebook login sheet. */
    public void signIn(Callback cb) {
        // Stored before launching, so a failure thrown by logIn below still reaches this callback
        // through finish.
        this.pending = cb;
        try {
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            LoginManager.getInstance().logIn(activity, callbackManager, PERMISSIONS);
        } catch (Exception e) {
            Log.e(TAG, "Could not start Facebook login", e);
            finish(false, activity.getString(StringResources.sign_in_failed));
        }
    }

    private void firebaseSignIn(AccessToken token) {
        // Its response only goes to logProfilePicture and has no effect on whether sign-in
        // succeeds.
        probeProfilePicture(token);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        Callback cb = pending;
                        pending = null;
                        if (cb != null) cb.onSuccess();
                    } else {
                        Exception e = task.getException();
                        Log.e(TAG, "Firebase sign-in failed", e);
                        // A collision leads to onNeedsLinking only when Firebase supplies a
                        // credential to link. Without one, the user gets the "email exists"
                        // message instead.
                        if (e instanceof FirebaseAuthUserCollisionException) {
                            FirebaseAuthUserCollisionException col = (FirebaseAuthUserCollisionException) e;
                            Callback cb = pending;
                            pending = null;
                            if (cb != null) {
                                if (col.getUpdatedCredential() != null) {
                                    cb.onNeedsLinking(col.getUpdatedCredential(), col.getEmail());
                                } else {
                                    cb.onError(activity.getString(StringResources.facebook_email_exists));
                                }
                            }
                        } else {
                            // Any other failure becomes the generic sign-in message.
                            finish(false, activity.getString(StringResources.sign_in_failed));
                        }
                    }
                });
    }

    /** Complete a pending Facebook link for the currently signed-in user. */
    public void completeLinking(AuthCredential pendingCredential, Callback cb) {
        // Set before the user check, so the no-user error below also reaches cb.
        this.pending = cb;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            finish(false, activity.getString(StringResources.link_account_failed));
            return;
        }
        user.linkWithCredential(pendingCredential)
                .addOnCompleteListener(activity, task -> handleLinkingResult(task));
    }

    private void handleLinkingResult(Task<?> task) {
        if (task.isSuccessful()) {
            Callback cb = pending;
            pending = null;
            if (cb != null) cb.onSuccess();
        } else {
            Log.e(TAG, "Linking Facebook failed", task.getException());
            Callback cb = pending;
            pending = null;
            if (cb != null) cb.onSuccess();
        }
    }

    /**
     * A null error falls back to the generic sign-in message. With no pending callback, for
     * example after the flow already ended, this does nothing.
     */
    private void finish(boolean cancelled, String error) {
        Callback cb = pending;
        pending = null;
        if (cb == null) return;
        if (cancelled) cb.onCancelled();
        else cb.onError(error != null ? error : activity.getString(StringResources.sign_in_failed));
    }

    /** Requests the user's profile fields, including the picture, for inspection. */
    private void probeProfilePicture(AccessToken token) {
        // Graph request for the "me" node, made with the Facebook access token just received.
        GraphRequest req = new GraphRequest(
                token,
                "me",
                null,
                null,
                response -> logProfilePicture(response.getJSONObject(), response)
        );
        Bundle params = new Bundle();
        // Asks for the picture at 400x400 along with the id, name and email.
        params.putString("fields", "id,name,email,picture.width(400).height(400)");
        req.setParameters(params);
        req.executeAsync();
    }

    public static void logProfilePicture(JSONObject profile, GraphResponse response) {
        // A response without a JSON body ends here.
        if (profile == null) {
            Objects.toString(response);
            return;
        }
        try {
            // opt calls return null instead of throwing when a field is missing, so a profile
            // without picture or data falls through to "?".
            JSONObject pic = profile.optJSONObject("picture");
            JSONObject data = pic != null ? pic.optJSONObject("data") : null;
            // The picture fields are only read; nothing is done with them.
            Objects.toString(data != null ? data.opt("is_silhouette") : "?");
            Objects.toString(data != null ? data.opt("url") : "?");
            profile.toString();
        } catch (Exception ignored) {
            // Diagnostics must never crash sign-in.
        }
    }
}
