// Stand-in for Firebase Remote Config's throttled-fetch exception (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends RuntimeException {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
