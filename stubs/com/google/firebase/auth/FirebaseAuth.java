// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served on Maven
// Central). The app only signs out of it; no one is signed in here, so signing out clears nothing.
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
