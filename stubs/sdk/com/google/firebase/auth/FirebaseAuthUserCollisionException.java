// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (com.google.firebase.auth, not served; see
// FirebaseAuth): the credential's email already belongs to an account of another sign-in method.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthUserCollisionException extends FirebaseException {
    private final String email;
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String email, AuthCredential updatedCredential) {
        super("An account already exists with the same email address but different sign-in credentials.");
        this.email = email;
        this.updatedCredential = updatedCredential;
    }

    public String getEmail() { return email; }

    public AuthCredential getUpdatedCredential() { return updatedCredential; }
}
