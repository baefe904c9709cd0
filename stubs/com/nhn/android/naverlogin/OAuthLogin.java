// Stand-in for the Naver login SDK (com.navercorp.nid:naveridlogin-android-sdk, not served on Maven Central):
// the login client. The Naver login service is not reachable here: a login attempt fails with a
// connection error and tells the app's handler so; no token is ever held.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.naverlogin.data.OAuthErrorCode;

public final class OAuthLogin {
    private static final OAuthLogin INSTANCE = new OAuthLogin();
    private OAuthErrorCode lastErrorCode = OAuthErrorCode.NONE;
    private String lastErrorDesc = "";

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    public void showDevelopersLog(boolean show) {
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        lastErrorCode = OAuthErrorCode.NONE;
        lastErrorDesc = "";
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        lastErrorCode = OAuthErrorCode.CLIENT_ERROR_CONNECTION_ERROR;
        lastErrorDesc = "Naver login service is not reachable";
        if (handler != null) handler.post(() -> handler.run(false));
    }

    public String getAccessToken(Context context) {
        return null;
    }

    public String getRefreshToken(Context context) {
        return null;
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastErrorCode;
    }

    public String getLastErrorDesc(Context context) {
        return lastErrorDesc;
    }

    /** There is no token to delete, so deleting one does not succeed. */
    public boolean logoutAndDeleteToken(Context context) {
        return false;
    }
}
