/*
 * Asks whether the installed app differs from its store listing. It fetches the listing page
 * asynchronously through Retrofit and cuts the version text out of the returned HTML. The listener
 * receives true only when a version string was extracted and differs from ApiHelper.getAppVersion.
 * An unsuccessful response, a network failure or any parsing exception all report false.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateChecker {
    interface UpdateListener {
        fun onResult(needUpdate: Boolean)
    }

    companion object {
        fun checkForUpdate(context: Context, listener: UpdateListener) {
            RetrofitClient("https://play.google.com/").createService(ApiService::class.java)
                .getStoreDetails(hashMapOf("id" to context.packageName, "hl" to "en"))
                .enqueue(object : Callback<String?> {
                    override fun onResponse(call: Call<String?>, response: Response<String?>) {
                        if (response.isSuccessful) {
                            try {
                                // A null body fails this cast; the exception is caught below and
                                // reported as false.
                                val text =
                                    response.body() as String
                                // The store page shows the version right after the "Current Version" label
                                val word =
                                    "<div class=\"BgcNfc\">Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">"
                                val startIndex = text.indexOf(word) + word.length
                                // Reads a fixed 50-character window after the marker; a page that
                                // ends sooner makes substring throw, which is also caught and
                                // reported as false.
                                val endIndex = startIndex + 50
                                val value = text.substring(startIndex, endIndex)
                                // If the closing tags fall outside the window, indexOf gives -1
                                // and substring(0, -1) throws, so the listener gets false.
                                val versionIndex = value.indexOf("</span></div>")
                                val version = value.substring(0, versionIndex)
                                AppLogger.helper.debug("JDH", "version = $version")
                                // Plain string equality: any difference at all, not only a newer
                                // store version, reports that an update is needed.
                                if (ApiHelper.getAppVersion(context) == version) {
                                    listener.onResult(false)
                                } else {
                                    listener.onResult(true)
                                }
                            } catch (e: Exception) {
                                AppLogger.helper.error("JDH", "exception = $e")
                                listener.onResult(false)
                            }
                        } else {
                            AppLogger.helper.error("JDH", "no response")
                            listener.onResult(false)
                        }
                    }

                    override fun onFailure(call: Call<String?>, t: Throwable) {
                        AppLogger.helper.error("JDH", "error = $t")
                        listener.onResult(false)
                    }
                })
        }
    }
}
