// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// what hears whether a session opened.
package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
