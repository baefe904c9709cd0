package app.kakao.exception

import android.content.Context
import com.kakao.auth.KakaoAdapter

/**
 * The app's adapter for KakaoSDK.init, made with the application context; the SDK's default
 * settings serve.
 */
internal class KakaoSdkAdapter(context: Context) : KakaoAdapter()
