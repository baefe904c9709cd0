// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the login session. No Kakao service is reachable here: a login attempt opens the SDK's login
// screen (KakaoLoginActivity) for a result, as on a device; that screen fails, and the result the
// app hands back through handleActivityResult tells the registered callbacks so. No session ever
// opens, and a scope request fails through its callback.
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
    static final int LOGIN_REQUEST = 0x4B41;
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
        activity.startActivityForResult(new Intent(activity, KakaoLoginActivity.class), LOGIN_REQUEST);
    }

    public void open(AuthType authType, Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), KakaoLoginActivity.class), LOGIN_REQUEST);
    }

    public void updateScopes(Activity activity, List<String> scopes, AccessTokenCallback callback) {
        main.post(() -> callback.onFailure(new ErrorResult(UNAVAILABLE)));
    }

    /** The login screen's result: it failed, so the callbacks hear why. Other requests are not the SDK's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST) return false;
        String error = data == null ? null : data.getStringExtra(KakaoLoginActivity.EXTRA_ERROR);
        KakaoException failure = new KakaoException(KakaoException.ErrorType.UNSPECIFIED_ERROR, error);
        for (ISessionCallback callback : callbacks) callback.onSessionOpenFailed(failure);
        return true;
    }

    public void close() {
    }
}
