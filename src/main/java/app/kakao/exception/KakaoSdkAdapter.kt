package app.kakao.exception

import android.content.Context
import com.kakao.auth.IApplicationConfig
import com.kakao.auth.KakaoAdapter

/**
 * Gives the Kakao SDK the application context; the session keeps the SDK's default settings.
 */
internal class KakaoSdkAdapter(private val context: Context) : KakaoAdapter() {
    override fun getApplicationConfig(): IApplicationConfig = IApplicationConfig { context }
}
