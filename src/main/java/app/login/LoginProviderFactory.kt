/*
 * Chooses the provider class for a config's loginType and returns a new instance that wraps that
 * same config. Callers such as LoginLauncher then drive login or logout through the LoginProvider
 * API without knowing the concrete type.
 */
package app.login

import app.login.member.MemberLoginHandler
import app.login.facebook.FacebookLoginHandler
import app.login.google.GoogleLoginHandler
import app.kakao.exception.KakaoLoginHandler
import app.login.naver.NaverLoginProvider
import app.obvelio.login.Constants

object LoginProviderFactory {

    fun createProvider(config: LoginConfig): LoginProvider {
        // Any unlisted loginType, including site, falls back to MemberLoginHandler, so unknown
        // values never throw here.
        return when (config.loginType) {
            Constants.LoginType.kakao -> KakaoLoginHandler(config)
            Constants.LoginType.facebook -> FacebookLoginHandler(config)
            Constants.LoginType.naver -> NaverLoginProvider(config)
            Constants.LoginType.google -> GoogleLoginHandler(config)
            else -> MemberLoginHandler(config)
        }
    }
}
