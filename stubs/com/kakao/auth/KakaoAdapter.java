// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the app's configuration of the SDK.
package com.kakao.auth;

public abstract class KakaoAdapter {
}
