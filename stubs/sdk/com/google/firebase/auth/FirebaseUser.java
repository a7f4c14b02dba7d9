// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth, not served; see FirebaseAuth). Its id token is
// "stub:<provider>:<uid>:<email>:<name>", the form the API replacement accepts at auth/firebase-login.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashSet;
import java.util.Set;

public class FirebaseUser {
    private final String provider;
    private final String uid;
    private final String email;
    private final String displayName;
    final Set<String> providers = new HashSet<>();

    FirebaseUser(String provider, String uid, String email, String displayName) {
        this.provider = provider;
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        providers.add(provider);
    }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    public String getDisplayName() { return displayName; }

    public String getProviderId() { return "firebase"; }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("stub:" + provider + ":" + uid + ":" + email + ":" + displayName));
    }

    /**
     * Unlike Firebase, which rejects linking an already-linked provider or a credential that
     * belongs to another account, this stub succeeds for any non-empty token and only records the
     * provider.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential == null || credential.token == null || credential.token.isEmpty())
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed"));
        synchronized (FirebaseAuth.getInstance()) {
            providers.add(credential.provider.equals(FacebookAuthProvider.PROVIDER_ID) ? "FACEBOOK" : "GOOGLE");
        }
        return Tasks.forResult(() -> this);
    }
}
