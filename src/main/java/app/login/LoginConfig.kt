/*
 * Holds the settings for one login attempt: context, login type, device and push ids, server url,
 * redirect value, an optional request body and provider client ids. Instances come only from the
 * two companion factories. Each factory runs the constructor and init block first, then fills the
 * private fields. createConfig reads Naver or Google client ids from string resources, while
 * createBasicLoginConfig builds an id and password form body. The init block derives tokenPrefix
 * from the type and routes the untyped options argument to either listener or callback, and
 * providers later read all of this to build requests and report results.
 */
package app.login

import android.content.Context
import app.obvelio.login.Constants
import app.obvelio.login.DeviceIdProvider
import app.obvelio.login.LoginStorage
import java.util.HashMap

/**
 * The constructor is private, so configs are built through LoginConfigFactory; context, loginType,
 * deviceId and fcmId are fixed once built, while the other values are set afterwards by the
 * factories or the public setters.
 */
class LoginConfig private constructor(
    val context: Context,
    val loginType: Int,
    val deviceId: String,
    val fcmId: String,
    options: Any?
) {
    /**
     * Set only by init, when options is a LoginListener; otherwise it stays null, and providers
     * reach it through safe calls.
     */
    var listener: LoginListener? = null
        private set
    /**
     * Set only by init, when options is neither a LoginListener nor a LoginOptions, so at most one
     * of listener and callback is non-null.
     */
    var callback: LoginResultCallback? = null
        private set
    /**
     * Raw redirect value that may be null; it is read through media, which turns null into an
     * empty string.
     */
    private var redirectUri: String? = null
    /**
     * Filled in init from the login type name and sent as the type field of the social login
     * request.
     */
    var tokenPrefix: String = ""
        private set
    private var authUrlValue: String? = null
    private var bodyDataValue: HashMap<String, String>? = null
    private var naverClientIdValue: String? = null
    var naverClientSecret: String? = null
        private set
    private var googleClientIdValue: String? = null

    /**
     * Example: createConfig with a null redirectUri yields media equal to "".
     */
    val media: String
        get() = redirectUri ?: ""

    val authUrl: String?
        get() = authUrlValue

    val bodyData: HashMap<String, String>?
        get() = bodyDataValue

    val naverClientId: String?
        get() = naverClientIdValue

    val googleClientId: String?
        get() = googleClientIdValue

    fun setBodyData(bodyData: HashMap<String, String>) {
        bodyDataValue = bodyData
    }

    fun setGoogleClientId(clientId: String) {
        googleClientIdValue = clientId
    }

    fun setNaverClientId(clientId: String) {
        naverClientIdValue = clientId
    }

    fun setClientSecret(clientSecret: String) {
        naverClientSecret = clientSecret
    }

    fun setAuthUrl(url: String) {
        authUrlValue = url
    }

    companion object LoginConfigFactory {
        /**
         * Builds a config for social or token flows: redirectUri is stored unchanged, authUrl is
         * always the base url and bodyData stays null.
         */
        fun createConfig(
            context: Context,
            loginType: Int,
            redirectUri: String?,
            deviceId: String,
            fcmId: String,
            options: Any?
        ): LoginConfig {
            val loginConfig = LoginConfig(context, loginType, deviceId, fcmId, options)
            loginConfig.redirectUri = redirectUri
            loginConfig.setAuthUrl(Constants.Url.baseUrl)

            // only naver and google need client ids from resources
            if (Constants.LoginType.site != loginType && Constants.LoginType.kakao != loginType && Constants.LoginType.facebook != loginType) {
                // Only naver and google reach a branch here; every other type, listed or not,
                // leaves both client id fields null.
                if (Constants.LoginType.naver == loginType) {
                    val clientId = context.getString(R.string.naver_client_id)
                    loginConfig.setNaverClientId(clientId)

                    // Naver needs both the id and the secret, each read from the string resources
                    // of the given context.
                    val clientSecret = context.getString(R.string.naver_client_secret)
                    loginConfig.setClientSecret(clientSecret)

                } else if (Constants.LoginType.google == loginType) {
                    val googleWebClientId = context.getString(R.string.google_web_client_id)
                    loginConfig.setGoogleClientId(googleWebClientId)
                }
            }

            return loginConfig
        }

        fun createBasicLoginConfig(
            context: Context,
            loginType: Int,
            redirectUri: String?,
            id: String,
            password: String,
            deviceId: String,
            fcmId: String,
            listener: LoginListener?
        ): LoginConfig {
            // An empty deviceId means the caller has none, so the id kept by LoginStorage is used
            // instead; a non-empty value is kept as passed.
            var resolvedDeviceId = deviceId
            if (deviceId.isEmpty()) {
                // create a stored device id first if there is none yet
                if (LoginStorage.getLoginUuid(context).isEmpty()) {
                    DeviceIdProvider(context)
                }
                // Read again after the possible creation; whatever is stored now, even an empty
                // value, becomes the device id in both the config and the body.
                resolvedDeviceId = LoginStorage.getLoginUuid(context)
            }

            // The listener goes in as options, so init assigns it to listener and callback stays
            // null; a null listener leaves both fields null.
            val loginConfig = LoginConfig(context, loginType, resolvedDeviceId, fcmId, listener)
            // A null or empty redirectUri becomes Constants.AppName.appScheme, so media is never empty
            // for basic login.
            loginConfig.redirectUri = if (redirectUri.isNullOrEmpty()) Constants.AppName.appScheme else redirectUri
            loginConfig.setAuthUrl(Constants.Url.baseUrl)
            // The form body carries the credentials plus fixed mode and device values; the !! on
            // redirectUri cannot fail because it was given a non-null value just above.
            loginConfig.setBodyData(hashMapOf(
                Constants.ParamKey.inputId to id,
                Constants.ParamKey.inputPw to password,
                Constants.ParamKey.mode to "basic_login",
                Constants.ParamKey.media to loginConfig.redirectUri!!,
                Constants.ParamKey.device to "ANDROID",
                Constants.ParamKey.deviceId to resolvedDeviceId,
                Constants.ParamKey.fcmId to fcmId
            ))
            return loginConfig
        }
    }

    init {
        // Runs before the factories set redirectUri or authUrl, so only constructor values are
        // available here.
        tokenPrefix = Constants.getLoginTypeName(loginType)

        // options is either a screen listener, a LoginOptions marker or a result callback
        if (options != null) {
            if (options is LoginListener) {
                listener = options
            } else if (options !is LoginOptions) {
                // Any other non-null options must be a LoginResultCallback or this cast throws; a
                // LoginOptions value leaves both listener and callback null.
                callback = options as LoginResultCallback?
            }
        }

    }
}
