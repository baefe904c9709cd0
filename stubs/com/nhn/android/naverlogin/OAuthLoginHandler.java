// Stand-in for the Naver login SDK (com.navercorp.nid:naveridlogin-android-sdk, not served on Maven Central):
// the app's handler of a login result, run on the main thread.
package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;

public abstract class OAuthLoginHandler extends Handler {
    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);
}
