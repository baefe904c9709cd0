// Stand-in for the Kakao login SDK v1 (com.kakao.sdk:usermgmt, served only from Kakao's own repository):
// what hears the result of a token request.
package com.kakao.auth;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.network.ErrorResult;

public abstract class AccessTokenCallback {
    public abstract void onSuccess(AccessToken token);

    public abstract void onFailure(ErrorResult errorResult);
}
