// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// the ways a login may go.
package com.kakao.auth;

public enum AuthType {
    KAKAO_LOGIN_ALL
}
