// Stand-in for the Naver login SDK (com.navercorp.nid:naveridlogin-android-sdk, not served on Maven Central):
// the codes of a login failure.
package com.nhn.android.naverlogin.data;

public enum OAuthErrorCode {
    NONE("none"),
    CLIENT_USER_CANCEL("user_cancel"),
    CLIENT_ERROR_CONNECTION_ERROR("connection_error");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
