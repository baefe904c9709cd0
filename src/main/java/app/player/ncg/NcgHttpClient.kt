/*
 * Serves Ncg2Agent's HTTP requests with HttpURLConnection, passing all three interface methods
 * through request. getBytes and getText share 10-second connect and read timeouts, and getText
 * decodes the reply as UTF-8. postBytes takes its timeouts from the caller. A failed call never
 * returns data; it surfaces as NcgHttpRequestException.
 */
package app.player.ncg

import com.privofen.ncg2.Ncg2Agent
import java.net.HttpURLConnection
import java.net.URL

/*
 * NCG Agent 가 라이선스 서버, 재생목록 요청에 사용하는 HTTP 클라이언트.
 * 두번째 인자(요청 파라미터)가 있으면 POST 로, 없으면 GET 으로 요청한다.
 */
internal class NcgHttpClient : Ncg2Agent.HttpClient {

    override fun getBytes(url: String, authToken: String?): ByteArray = request(url, authToken, TIMEOUT_MS, TIMEOUT_MS)

    override fun getText(url: String, authToken: String?): String = String(request(url, authToken, TIMEOUT_MS, TIMEOUT_MS), Charsets.UTF_8)

    override fun postBytes(url: String, postData: String?, connectTimeout: Int, readTimeout: Int): ByteArray =
        request(url, postData ?: "", connectTimeout, readTimeout, true)

    /**
     * post is true by default only for a non-empty body, and a null body is written as an empty
     * string. A status of 400 or above throws with the error stream's text, or "" if there is
     * none. An IOException, including one from responseCode, throws with code -1.
     */
    private fun request(url: String, body: String?, connectTimeout: Int, readTimeout: Int, post: Boolean = !body.isNullOrEmpty()): ByteArray {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = connectTimeout
            conn.readTimeout = readTimeout
            if (post) {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.outputStream.use { it.write((body ?: "").toByteArray(Charsets.UTF_8)) }
            }
            val code = conn.responseCode
            if (code >= 400) {
                val error = conn.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
                throw Ncg2Agent.NcgHttpRequestException(code, url, error)
            }
            return conn.inputStream.use { it.readBytes() }
        } catch (e: java.io.IOException) {
            throw Ncg2Agent.NcgHttpRequestException(-1, url, e.toString())
        } finally {
            // Runs on every path, after the response body or the error text has been read.
            conn.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MS = 10000
    }
}
