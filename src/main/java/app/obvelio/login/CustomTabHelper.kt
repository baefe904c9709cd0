/*
 * Opens a URL in a Custom Tab, preferring the Chrome package, over a connection to that browser's
 * Custom Tabs service. The constructor starts binding, and the connection callback arrives later.
 * It stores the client and replays any warmup or mayLaunchUrl that was recorded in the two flags
 * while no client existed. Sessions are created lazily for each client, and unbind or a service
 * disconnect drops the client.
 */
package app.obvelio.login

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabHelper {

    /**
     * client 객체 : service와 연결된 이후에 생성, 값은 null.
     */
    private var client: CustomTabsClient? = null

    /**
     * 연결 객체 : service와 연결될 때 사용할 객체. 값은 null.
     */
    private var connection: CustomTabsServiceConnection? = null

    /**
     * 세션 객체 : service와 연결된 이후에 생성. 값은 null.
     */
    private var session: CustomTabsSession? = null

    /**
     * Warm-up 플래그
     * - true : 서비스와 연결되면 warm-up 호출
     * - false : 대기 중인 warm-up 없음
     */
    private var warmupWhenReady: Boolean = false

    /**
     * Launch URL 플래그
     * - true : 서비스와 연결되면 mayLaunchUrl 호출
     * - false : 대기 중인 mayLaunchUrl 없음
     */
    private var mayLaunchWhenReady: Boolean = false

    /**
     * Used both to bind the service and as the intent's target package; launchUrl drops it only
     * for its retry.
     */
    private val packageName= "com.android.chrome"
    private var context: Context
    private var url: String

    constructor(context: Context, url: String){
        this.context = context
        this.url = url

        this.bindService()
    }

    private fun bindService() {
        if (this.client != null) return

        this.connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                // Set before the replays below, because warmup and mayLaunchUrl act only when
                // client is non-null and otherwise set their flag again.
                client = customTabsClient

                LogUtil.info("LoginLog", "mWarmupWhenReady = $warmupWhenReady, mMayLaunchWhenReady = $mayLaunchWhenReady")

                // 대기 중인 warm-up 호출
                if (warmupWhenReady) {
                    warmup()
                }

                // 대기 중인 launchUrl 호출
                if (mayLaunchWhenReady) {
                    mayLaunchUrl()
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                LogUtil.info("LoginLog", "onServiceDisconnected() ~~~~")
                // With client null, getSession discards the cached session and returns null, so
                // launchUrl then builds an intent without a session.
                client = null
            }

        }

        // customTabs 서비스와 연결
        val isBind = CustomTabsClient.bindCustomTabsService(this.context, this.packageName, this.connection!!)

        // connection 객체 해제
        if (!isBind){
            // Binding failed, so no connection callback will come, and a null connection makes
            // unbind do nothing.
            this.connection = null
        }
    }

    /**
     * Returns null when there is no client; otherwise it creates the session once and reuses it.
     * For example, the first call creates S, the next returns S, and after a disconnect it returns
     * null and forgets S.
     */
    private fun getSession(): CustomTabsSession? {
        if (this.client == null) {
            this.session = null
        } else if (this.session == null) {
            this.session = this.client?.newSession(NavigationCallback())
        }
        return this.session
    }

    private class NavigationCallback: CustomTabsCallback(){
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        }
    }

    private fun mayLaunchUrl() {
        val session: CustomTabsSession? = this.getSession()
        // session : 세션 재사용
        if (this.client != null) {
            this.mayLaunchWhenReady = false
            // Hints the url held at this moment; a later setUrl is not hinted again.
            session?.mayLaunchUrl(Uri.parse(url), null, null)
        } else {
            this.mayLaunchWhenReady = true
        }
    }

    private fun warmup() {
        if (this.client != null) {
            this.warmupWhenReady = false
            this.client?.warmup(0)
        } else {
            this.warmupWhenReady = true
        }
    }

    fun setUrl(url: String){
        this.url = url
    }

    fun launchUrl(context: Context) {
        val builder = CustomTabsIntent.Builder(this.getSession())
        val intent = builder.build()
        intent.intent.setPackage(packageName)
        if (this.context == null) {
            this.context = context
        }
        try {
            intent.launchUrl(this.context, Uri.parse(this.url))
        } catch (e: ActivityNotFoundException) {
            // Forcing Chrome failed, so the package is cleared and any app that handles the URL
            // may open it; a second failure reaches the caller.
            intent.intent.setPackage(null)
            intent.launchUrl(this.context, Uri.parse(this.url))
        }
    }

    // 커넥션 해제 및 객체 초기화
    fun unbind() {
        this.connection?.let {
            this.context.unbindService(it)
            client = null
            session = null
        }
    }
}
