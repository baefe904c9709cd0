// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the user API. No session is ever open here, so a profile request ends in onSessionClosed; a
// logout completes at once (there is nothing to log out of).
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;

import java.util.List;

public final class UserManagement {
    private static final UserManagement INSTANCE = new UserManagement();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    public void me(List<String> propertyKeys, MeV2ResponseCallback callback) {
        main.post(() -> callback.onSessionClosed(new ErrorResult("session is closed")));
    }

    public void requestLogout(LogoutResponseCallback callback) {
        main.post(callback::onCompleteLogout);
    }
}
