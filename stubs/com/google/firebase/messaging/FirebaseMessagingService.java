// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). No
// Firebase server delivers pushes here: the app's subclass receives what is handed to
// onMessageReceived and onNewToken directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
