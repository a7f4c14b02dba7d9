// Stand-in for Firebase Auth's AuthCredential (com.google.firebase.auth, not served; see FirebaseAuth).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() { return provider; }

    public String getSignInMethod() { return provider; }
}
