package com.google.firebase.auth;

/** Stand-in for AuthResult of firebase-auth (see FirebaseAuth). */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
