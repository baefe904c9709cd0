/*
 * Drives DRM-protected video playback through one shared Ncg2Agent. initNcgAgent starts the agent
 * once, and startPlayback clears earlier work, stores a ContentListener and launches a background
 * license check. When checkLicense reports a usable license, a second background job turns a
 * playlist, remote or local path into a playable URL and passes it to onTitleChanged. Results and
 * failures return only through the stored ContentListener: onUrlChanged, onLessonChanged and
 * onSectionSelected carry errors and license states. The two jobs, the listener and the cached
 * token and lesson index are object-wide state, so a new startPlayback or a release cancels
 * whatever the previous call left running.
 */
package app.player.ncg

import android.content.Context
import app.player.ContentListener
import app.player.util.Logger
import com.privofen.ncg2.Ncg2Agent
import com.privofen.ncg2.Ncg2AgentHolder
import com.privofen.ncg2.Ncg2Exception
import com.privofen.ncg2.Ncg2FatalException
import com.privofen.ncg2.Ncg2HttpException
import com.privofen.ncg2.Ncg2Player
import com.privofen.ncg2.Ncg2ReadPhoneStateException
import com.privofen.ncg2.Ncg2ServerResponseErrorException
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/*
 * NCG Agent 구동에 필요한 최소한의 클라이언트 기능 구현.
 * Player 클래스를 통해서 DRM테스크를 수행하도록 한다.
 */
internal object NcgVideoPlayer {

    /**
     * Taken from the holder once, when the object is first used, and shared by every call below.
     */
    private var ncgAgent: Ncg2Agent = Ncg2AgentHolder.getAgent()

    /**
     * Both jobs are kept only so reset can cancel them; each is overwritten by the next launch.
     */
    private var drmTaskJob: Job? = null
    private var playbackTaskJob: Job? = null

    private var listener: ContentListener? = null
    /**
     * Both values persist across calls and are replaced only by non-empty arguments to
     * checkLicense, so an empty token reuses the last one given, or this default.
     */
    private var licenseToken = "ncg_sample"
    private var lessonIndex = ""

    /**
     * 재생 URL 추출 태스크를 취소한다.
     */
    private fun cancelPlaybackTask() {
        // A null or already cancelled job is left alone.
        playbackTaskJob?.takeIf { it.isCancelled != true }?.cancel()
    }

    /**
     * 인증 태스크를 취소한다.
     */
    private fun cancelDrmTask() {
        drmTaskJob?.takeIf { it.isCancelled != true }?.cancel()
    }

    private fun reset() {
        cancelDrmTask()
        cancelPlaybackTask()
        // Clearing the listener here is why startPlayback must call reset before storing its new
        // listener.
        listener = null
    }

    /**
     * 재생 URL 을 생성한다.
     */
    private fun buildPlaybackUrl(videoUrl: String, localListener: Ncg2Player.Listener): String {
        val ncgLocalWebServer = ncgAgent.listener
        // The player listener is attached to the agent's listener object before any URL is built,
        // so it is in place for the returned URL.
        ncgLocalWebServer.setListener(localListener)
        ncgLocalWebServer.release()
        return try {
            // The order of branches decides the case: a remote path ending in .m3u8 goes to
            // decryptUrl, not open, because the suffix is checked first.
            when {
                videoUrl.endsWith(".m3u8") -> ncgLocalWebServer.decryptUrl(videoUrl)
                videoUrl.startsWith("http://") || videoUrl.startsWith("https://") -> ncgLocalWebServer.open(videoUrl)
                else -> {
                    val file = File(videoUrl)
                    // A local path that does not exist is still passed on, with a size of 0.
                    val fileSize = if (file.exists()) file.length() else 0L
                    ncgLocalWebServer.getEncryptedUrl(videoUrl, fileSize)
                }
            }
        } catch (e: Ncg2Exception) {
            // On failure the caller still gets an empty string, which is then sent to
            // onTitleChanged.
            listener?.onUrlChanged(e.message.orEmpty())
            ""
        }
    }

    /**
     * 재생 URL 을 생성하는 테스크를 수행한다.
     */
    private fun launchPlaybackUrlTask(videoUrl: String, localListener: Ncg2Player.Listener) {
        // The job runs in GlobalScope, so it is not tied to any caller's lifecycle and stops early
        // only through cancelPlaybackTask.
        playbackTaskJob = GlobalScope.launch {
            try {
                val playbackUrlTask = async { buildPlaybackUrl(videoUrl, localListener) }
                // The URL, or an empty string after a failure, is delivered through
                // onTitleChanged.
                listener?.onTitleChanged(playbackUrlTask.await())
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 인증 처리를 요청하는 테스크를 수행한다.
     */
    private fun launchDrmTask(videoUrl: String, licenseToken: String, lessonIndex: String, localListener: Ncg2Player.Listener) {
        // Called from inside this job, launchPlaybackUrlTask starts a separate GlobalScope job, so
        // cancelling drmTaskJob does not stop a playback job that has already started.
        drmTaskJob = GlobalScope.launch {
            try {
                // Uses the default checkOnly of true, unlike the public verifyLicense.
                val drmTask = async { checkLicense(videoUrl, licenseToken, lessonIndex) }.await()
                // The playback URL is built only when a valid license is found or obtained; every
                // other outcome has already been reported inside checkLicense.
                if (drmTask) launchPlaybackUrlTask(videoUrl, localListener)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Ncg Agent 초기화와 관련한 정보를 설정한다.
     */
    fun initNcgAgent(context: Context, forceOffline: Boolean = false) {
        // Skipped when isReady() is true, the same check isAgentInitialized exposes.
        if (!ncgAgent.isReady) {
            try {
                // Each branch of the catch below forwards the exception type and message through
                // onUrlChanged, which only reaches a listener set by an earlier startPlayback that
                // has not yet been released.
                val offlineSetting: Ncg2Agent.OfflineSetting = Ncg2Agent.OfflineSetting.OfflineSupport
                val httpClient = NcgHttpClient()
                offlineSetting.state = 0
                ncgAgent.run {
                    start(context, offlineSetting, null, null, forceOffline)
                    setHttpClient(httpClient)
                    reset()
                }
            } catch (e: Exception) {
                when (e) {
                    is Ncg2Exception -> e.run {
                        stackTrace
                        listener?.onUrlChanged("Ncg2Exception ${e.message}")
                    }
                    is Ncg2FatalException -> e.run {
                        stackTrace
                        listener?.onUrlChanged("Ncg2FatalException ${e.message}")
                    }
                    is Ncg2ReadPhoneStateException -> e.run {
                        stackTrace
                        listener?.onUrlChanged("Ncg2ReadPhoneStateException ${e.message}")
                    }
                    else -> e.run {
                        stackTrace
                        listener?.onUrlChanged("DefaultException ${e.message}")
                    }
                }
            }
            // Reached after the try whether start succeeded or threw, but only while the agent was
            // not ready.
            ncgAgent.setOfflineMode(true)
        }
    }

    //region License 처리부분

    /**
     * 서버로부터 라이선스를 가져오거나 확인하는 프로세스를 수행한다.
     */
    private fun checkLicense(videoPath: String, licenseToken: String = "", lessonIndex: String = "", checkOnly: Boolean = true): Boolean {
        try {
            // A path the agent rejects is reported as "None Ncg Contents" and ends in false.
            if (ncgAgent.verifyLicense(videoPath)) {
                var status = ncgAgent.getLicenseStatus(videoPath)
                when {
                    // A license already present returns true without contacting the server or
                    // touching the cached token.
                    status === Ncg2Agent.LicenseStatus.ValidLicense -> return true
                    status === Ncg2Agent.LicenseStatus.NotExistLicense -> {
                        // License 의 필요한 값 체크
                        if (licenseToken.isNotEmpty()) this.licenseToken = licenseToken
                        if (lessonIndex.isNotEmpty()) this.lessonIndex = lessonIndex

                        Logger.instance.error("sigu","License = ${this.licenseToken} / ${this.lessonIndex}")
                        // After the request, the status is read again; only ValidLicense counts as
                        // success.
                        ncgAgent.requestLicense(videoPath, this.licenseToken, this.lessonIndex, checkOnly)
                        status = ncgAgent.getLicenseStatus(videoPath)
                        if (status === Ncg2Agent.LicenseStatus.ValidLicense) return true
                        else {
                            when (status) {
                                // A detected screen recorder is reported with the app's name and
                                // package from the status extras; a missing key becomes an empty
                                // string.
                                Ncg2Agent.LicenseStatus.ScreenRecorderDetected -> {
                                    status.run {
                                        val extras = getExtras()
                                        val appName = extras["AppName"].orEmpty()
                                        val appPackage = extras["AppPackageName"].orEmpty()
                                        listener?.onLessonChanged(name, appName, appPackage)
                                    }
                                }
                                else -> listener?.onLessonChanged(status.name, "", "")
                            }
                        }
                    }
                    else -> {
                        // Any other status, such as an expired license, is reported by its enum
                        // name with empty extras.
                        when(status) {
                            Ncg2Agent.LicenseStatus.ScreenRecorderDetected -> {
                                status.run {
                                    val extras = getExtras()
                                    val appName = extras["AppName"].orEmpty()
                                    val appPackage = extras["AppPackageName"].orEmpty()
                                    listener?.onLessonChanged(name, appName, appPackage)
                                }
                            }
                            else -> listener?.onLessonChanged(status.name, "", "")
                        }
                    }
                }
            } else listener?.onUrlChanged("None Ncg Contents")
        } catch (e: Exception) {
            // Exceptions handled by the three typed branches report their code and localized
            // message through onSectionSelected; any other exception goes to onUrlChanged.
            when (e) {
                is Ncg2Exception -> e.run {
                    printStackTrace()
                    listener?.onSectionSelected(code, e.localizedMessage)
                }
                is Ncg2HttpException -> e.run {
                    printStackTrace()
                    listener?.onSectionSelected(code, e.localizedMessage)
                }
                is Ncg2ServerResponseErrorException -> e.run {
                    printStackTrace()
                    listener?.onSectionSelected(code, e.localizedMessage)
                }
                else -> listener?.onUrlChanged("DefaultException ${e.message}")
            }
        }
        // Every path that does not return true above ends here, including handled exceptions.
        return false
    }

    /**
     * 라이선스의 유효성을 검증하는 프로세스.
     */
    fun verifyLicense(videoPath: String, token: String, lesson_idx: String) = checkLicense(videoPath, token, lesson_idx, false)

    /**
     * NCG DRM 재생을 위해 필요한 수행결과를 리스너를 통해서 전달하기 위한 프로세스.
     */
    fun startPlayback(videoUrl: String, token: String, lesson_idx: String, listener: ContentListener?, webServerListener: Ncg2Player.Listener) {
        // reset runs first so older jobs are cancelled and the new listener is not cleared after
        // being set.
        reset()
        this.listener = listener
        launchDrmTask(videoUrl, token, lesson_idx, webServerListener)
    }

    fun isAgentInitialized(): Boolean = ncgAgent.isReady
    fun shutdownAgent() = ncgAgent.clearLicense()

    /**
     * 진행 중인 태스크와 리스너를 해제한다.
     */
    fun release() {
        reset()
        // Also detaches the player listener attached by buildPlaybackUrl.
        ncgAgent.listener?.setListener(null)
        listener = null
    }

    //endregion
}
