// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// an access token (none is ever issued here).
package com.kakao.auth.authorization.accesstoken;

public final class AccessToken {
    private AccessToken() {
    }
}
