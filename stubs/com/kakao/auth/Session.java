// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the login session. No Kakao service is reachable here: a login attempt fails and tells the
// registered callbacks so (on the main thread, as the SDK does), no session ever opens, and a
// scope request fails through its callback.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kakao.network.ErrorResult;
import com.kakao.util.exception.KakaoException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Session {
    static final String UNAVAILABLE = "Kakao login service is not reachable";
    private static final Session CURRENT = new Session();
    private final List<ISessionCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Session getCurrentSession() {
        return CURRENT;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    /** True only with a stored refresh token; none is ever stored here. */
    public boolean isOpenable() {
        return false;
    }

    public void open(AuthType authType, Activity activity) {
        failOpen();
    }

    public void open(AuthType authType, Fragment fragment) {
        failOpen();
    }

    private void failOpen() {
        main.post(() -> {
            KakaoException failure = new KakaoException(KakaoException.ErrorType.UNSPECIFIED_ERROR, UNAVAILABLE);
            for (ISessionCallback callback : callbacks) callback.onSessionOpenFailed(failure);
        });
    }

    public void updateScopes(Activity activity, List<String> scopes, AccessTokenCallback callback) {
        main.post(() -> callback.onFailure(new ErrorResult(UNAVAILABLE)));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void close() {
    }
}
