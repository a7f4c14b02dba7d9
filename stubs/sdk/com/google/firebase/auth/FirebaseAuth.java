// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth, not served): a sign-in service
// on this machine. Signing in with a Google or Facebook credential succeeds for any non-empty token
// and makes the current user: a token of the form "<uid>:<email>:<name>" gives those, any other token
// a uid made from it. An email holds one account: a credential of another provider for it fails with
// FirebaseAuthUserCollisionException until the owner links that provider. The user's id token is
// "stub:<GOOGLE|FACEBOOK>:<uid>:<email>:<name>".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;
    private final Map<String, FirebaseUser> byEmail = new HashMap<>();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public static FirebaseAuth getInstance(FirebaseApp app) { return INSTANCE; }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized void signOut() { currentUser = null; }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty())
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed"));
        String provider = credential.provider.equals(FacebookAuthProvider.PROVIDER_ID) ? "FACEBOOK" : "GOOGLE";
        String[] t = credential.token.split(":", 3);
        FirebaseUser signedIn = t.length == 3 && !t[0].isEmpty()
                ? new FirebaseUser(provider, t[0], t[1], t[2])
                : new FirebaseUser(provider, uidOf(credential.token), "", "");
        FirebaseUser user;
        synchronized (this) {
            // One account per email: an email that another provider's user holds, and that wasn't
            // linked to this provider, collides; once linked, signing in gives the owner.
            FirebaseUser owner = signedIn.getEmail().isEmpty() ? null : byEmail.get(signedIn.getEmail());
            if (owner != null && !owner.providers.contains(provider))
                return Tasks.forException(new FirebaseAuthUserCollisionException(signedIn.getEmail(), credential));
            user = owner != null ? owner : signedIn;
            if (!user.getEmail().isEmpty()) byEmail.put(user.getEmail(), user);
            currentUser = user;
        }
        return Tasks.forResult(() -> user);
    }

    private static String uidOf(String token) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 10; i++) s.append(String.format("%02x", d[i]));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
