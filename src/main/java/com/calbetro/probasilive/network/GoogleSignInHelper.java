package com.calbetro.probasilive.network;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityResult;
import unnamed.ActivityResultLauncher;
import unnamed.ApiClientAdapter;
import unnamed.ApiException;
import unnamed.Checks;
import unnamed.ComponentActivity;
import unnamed.GoogleApiAvailability;
import unnamed.GoogleAuthCredential;
import unnamed.GoogleSignInClient;
import unnamed.GoogleSignInResult;
import unnamed.GoogleSignInUtil;
import unnamed.Logger;
import unnamed.ObjectsUtil;
import unnamed.PendingResultImpl;
import unnamed.PendingResultWrapper;
import unnamed.PlayServicesVersion;
import unnamed.ResultContract;
import unnamed.SignInLogging;
import unnamed.SignInStore;
import unnamed.SilentSignInImpl;
import unnamed.StatusCodes;
import unnamed.StringResources;
import unnamed.TaskBridge;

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
     * Builds the client used by signIn. signInAs repeats the same option assembly and adds a
     * login-hint account, so keep the two in step.
     */
    public GoogleSignInHelper(ComponentActivity activity) {
        this.activity = activity;
        // Default options plus an extra scope, requesting an ID token for the
        // server client id.
        GoogleSignInOptions defaults = GoogleSignInOptions.Y;
        new HashSet<>();
        new HashMap<>();
        Checks.checkNotNull(defaults);
        HashSet<Scope> scopes = new HashSet<>(defaults.b);
        boolean authCodeRequested = defaults.e;
        boolean forceCodeForRefresh = defaults.f;
        String existingClientId = defaults.g;
        Account account = defaults.c;
        String hostedDomain = defaults.r;
        HashMap extensions = GoogleSignInOptions.F(defaults.x);
        String logSessionId = defaults.y;
        String serverClientId = activity.getString(StringResources.default_web_client_id);
        Checks.checkNotEmpty(serverClientId);
        // Throws if the default options already carry a server client id that differs from
        // default_web_client_id.
        Checks.checkArgument("two different server client ids provided",
                existingClientId == null || existingClientId.equals(serverClientId));
        scopes.add(GoogleSignInOptions.Z);
        // When scope E0 is present, D0 is removed, so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.E0)) {
            Scope scope = GoogleSignInOptions.D0;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // Scope Z was just added, so the set is never empty here and C0 is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C0);
        }
        this.client = GoogleSignInUtil.getClient(activity, new GoogleSignInOptions(3,
                new ArrayList<>(scopes), account, true, authCodeRequested, forceCodeForRefresh,
                serverClientId, hostedDomain, extensions, logSessionId));
        // Registered once for the helper's lifetime; both sign-in paths launch through it.
        this.launcher = activity.registerForActivityResult(
                new ResultContract((byte) 4), result -> handleResult(result));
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
        int availability = GoogleApiAvailability.INSTANCE
                .isGooglePlayServicesAvailable(activity, PlayServicesVersion.VERSION_CODE);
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
        GoogleSignInOptions defaults = GoogleSignInOptions.Y;
        new HashSet<>();
        new HashMap<>();
        Checks.checkNotNull(defaults);
        HashSet<Scope> scopes = new HashSet<>(defaults.b);
        boolean authCodeRequested = defaults.e;
        boolean forceCodeForRefresh = defaults.f;
        String existingClientId = defaults.g;
        Account account = defaults.c;
        String hostedDomain = defaults.r;
        HashMap extensions = GoogleSignInOptions.F(defaults.x);
        String logSessionId = defaults.y;
        String serverClientId = activity.getString(StringResources.default_web_client_id);
        Checks.checkNotEmpty(serverClientId);
        Checks.checkArgument("two different server client ids provided",
                existingClientId == null || existingClientId.equals(serverClientId));
        scopes.add(GoogleSignInOptions.Z);
        // A null or empty hint leaves the account from the defaults unchanged.
        if (loginHint != null && !loginHint.isEmpty()) {
            Checks.checkNotEmpty(loginHint);
            account = new Account(loginHint, "com.google");
        }
        if (scopes.contains(GoogleSignInOptions.E0)) {
            Scope scope = GoogleSignInOptions.D0;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // As in the constructor, C0 is always added because Z is already in the set.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.C0);
        }
        // A fresh client for this call only; the client field is not touched.
        GoogleSignInClient signInClient = GoogleSignInUtil.getClient(activity,
                new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                        authCodeRequested, forceCodeForRefresh, serverClientId, hostedDomain,
                        extensions, logSessionId));

        // Silent sign-in: reuse a saved result that matches these options,
        // otherwise ask the service.
        ApiClientAdapter apiClient = signInClient.apiClient;
        Context context = signInClient.context;
        GoogleSignInOptions clientOptions = (GoogleSignInOptions) signInClient.apiOptions;
        // In mode 3 the service is never asked; an immediate result with status 4 is produced
        // instead.
        boolean signInRequired = signInClient.signInMode() == 3;
        Logger logger = SignInLogging.LOGGER;
        logger.debug("silentSignIn()");
        logger.debug("getEligibleSavedSignInResult()");
        Checks.checkNotNull(clientOptions);
        SignInStore store = SignInStore.getInstance(context);
        GoogleSignInOptions savedOptions;
        // The saved options are read under the store's lock.
        synchronized (store) {
            savedOptions = (GoogleSignInOptions) store.savedOptions;
        }
        GoogleSignInResult savedResult = null;
        if (savedOptions != null) {
            Account savedAccount = savedOptions.c;
            Account requestedAccount = clientOptions.c;
            // The saved result is reused only when: the accounts match (both null counts as a
            // match), flag e is off on the request, and flag d is either off on the request or set
            // on both with equal g.
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount))
                    && !clientOptions.e
                    && (!clientOptions.d || savedOptions.d
                            && ObjectsUtil.equal(clientOptions.g, savedOptions.g))) {
                Set savedScopes = new HashSet<>(savedOptions.b);
                // The saved scopes must cover every requested scope; extra saved scopes are
                // allowed.
                if (savedScopes.containsAll(new HashSet<>(clientOptions.b))) {
                    SignInStore accountStore = SignInStore.getInstance(context);
                    GoogleSignInAccount savedSignIn;
                    synchronized (accountStore) {
                        savedSignIn = (GoogleSignInAccount) accountStore.savedAccount;
                    }
                    // The saved account must stay valid for at least five more minutes.
                    if (savedSignIn != null
                            && System.currentTimeMillis() / 1000L < savedSignIn.g - 300L) {
                        savedResult = new GoogleSignInResult(savedSignIn, Status.e);
                    }
                }
            }
        }
        PendingResultWrapper pendingResult;
        // There are three sources: a saved result, an immediate status-4 result, or a live silent
        // call.
        if (savedResult != null) {
            logger.debug("Eligible saved sign in result found");
            BasePendingResult result = new PendingResultImpl(apiClient, (byte) 1);
            result.f(savedResult);
            pendingResult = new PendingResultWrapper(result);
        } else if (signInRequired) {
            GoogleSignInResult required = new GoogleSignInResult(null, new Status(4, null, null, null));
            BasePendingResult result = new PendingResultImpl(apiClient, (byte) 1);
            result.f(required);
            pendingResult = new PendingResultWrapper(result);
        } else {
            logger.debug("trySilentSignIn()");
            SilentSignInImpl silentCall = new SilentSignInImpl(apiClient, context, clientOptions);
            apiClient.api.doCall(0, silentCall);
            pendingResult = new PendingResultWrapper(silentCall);
        }
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        TaskBridge bridge = new TaskBridge(pendingResult, source, GoogleSignInClient.RESULT_CONVERTER);
        pendingResult.result.b(bridge);
        // Any outcome without a non-null b, including failures, falls back to signInClient's
        // picker rather than reporting an error.
        source.getTask().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().b != null) {
                // b is used as the ID token, the same way handleResult uses account.b.
                firebaseSignIn(task.getResult().b);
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
        Intent data = result.data;
        String idToken = null;
        // Missing result data is reported as a cancellation, not an error.
        if (data == null) {
            finish(true, null);
            return;
        }
        try {
            GoogleSignInAccount account = GoogleSignInUtil.getSignedInAccountFromIntent(data)
                    .getResult(ApiException.class);
            if (account != null) {
                idToken = account.b;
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
                StatusCodes.getStatusCodeString(statusCode);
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
        GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
        // On success, pending is cleared and notified here directly; failures go through finish.
        FirebaseAuth.getInstance().a(credential).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                Callback callback = pending;
                pending = null;
                if (callback != null) callback.onSuccess();
                return;
            }
            Log.e(TAG, "Firebase sign-in failed", task.getException());
            finish(false, activity.getString(StringResources.sign_in_failed));
        });
    }
}
