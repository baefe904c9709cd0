/*
 * Collects the app's network calls, fragment transactions and small utilities as static helpers in
 * one companion object. Most network helpers read the login token from LoginStorage (an empty
 * string when nobody is logged in), enqueue a call on the ApiService singleton, and turn its
 * string "code" into one of the nested callback interfaces. There, "1" means success, and in some
 * helpers "3" hands a duplicate-login message to the hosting activity without invoking the
 * callback. Progress reporting has two paths: saveProgress sends a single record, and
 * saveAllProgress flushes a queue stored through AppPreferences and trims it only after the server
 * accepts the batch. The remaining helpers wrap FragmentManager transactions, resource lookups,
 * file deletion and formatting.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.obvelio.login.LoginStorage
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.telbemex.siwonlectureroom.BuildConfig
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.DeviceResponse
import com.telbemex.siwonlectureroom.data.network.MovInfoResponse
import com.telbemex.siwonlectureroom.data.network.ProgressResponse
import com.telbemex.siwonlectureroom.data.network.PushSettingResponse
import com.telbemex.siwonlectureroom.data.network.VersionResponse
import com.telbemex.siwonlectureroom.data.network.dto.Device
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCount
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCountMonth
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.data.network.dto.ProgressItem
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.settings.DeviceRegistrationActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ApiHelper {
    // 비동기 콜백용 인터페이스
    interface MovInfoCallback {
        fun onMovInfoLoaded(success: Boolean, movInfo: MovInfo?, errorMessage: String)
    }
    /**
     * onProgressSaved is used both for a saved record and for a network failure; onProgressFailed
     * is used only when the server answers with a code other than "1".
     */
    interface ProgressCallback {
        fun onProgressSaved(success: Boolean, rate: String?, lno: String, tsec: String?)
        fun onProgressFailed(success: Boolean, code: String?, message: String?, message2: String?)
    }
    /**
     * In checkVersion the success argument is false in every branch, so callers can decide only
     * from force, message and url.
     */
    interface VersionCallback {
        fun onVersionChecked(success: Boolean, force: Boolean, message: String?, url: String)
    }
    /**
     * The default lets success paths call onComplete(true) without a message.
     */
    interface ResultCallback {
        fun onComplete(success: Boolean, message: String = "")
    }
    /**
     * success reports whether this device was already in the server's list, not whether the
     * request worked; devices always contains at least the current device.
     */
    interface DeviceListCallback {
        fun onDevicesLoaded(success: Boolean, devices: ArrayList<Device>, count: DeviceCount?, monthCount: DeviceCountMonth?)
    }
    /**
     * Exactly one of the three methods is invoked per changePushSetting call: onSkipped for the
     * b2b flavor, onError for token or transport failure, onPushSettingResult when the server
     * answers.
     */
    interface PushSettingCallback {
        fun onPushSettingResult(success: Boolean, message: String?)
        fun onError(message: String?)
        fun onSkipped()
    }

    companion object {
        /**
         * Returns a when it is non-null and non-empty, otherwise b, otherwise an empty string; for
         * example (null, "x") gives "x" and ("", null) gives "".
         */
        @JvmStatic
        fun firstNonEmpty(a: String?, b: String?): String = if (!a.isNullOrEmpty()) a!! else (b ?: "")

        // The same helpers under the names other files call them by.
        @JvmStatic
        fun getImageUrl(img: String?, fallback: String?) = firstNonEmpty(img, fallback)
        fun requestMovInfo(context: Context, type: String, tno: String, lessonIdx: String, callback: MovInfoCallback) =
            fetchMovInfo(context, type, tno, lessonIdx, callback)
        /**
         * Despite the alias name, this returns the total in milliseconds computed by
         * toTotalMillis.
         */
        fun toSeconds(minStr: String?, secStr: String?) = toTotalMillis(minStr, secStr)
        fun siteColorRes(siteCode: String) = getSiteColor(siteCode)
        fun getAppVersion(context: Context) = getAppVersionName(context)
        /**
         * Both aliases run the same registration check and device-list load.
         */
        fun checkDeviceRegistration(context: Context, callback: DeviceListCallback) = registerAndLoadDevices(context, callback)
        fun loadDevices(context: Context, callback: DeviceListCallback) = registerAndLoadDevices(context, callback)
        
        /**
         * Null or empty parts count as zero; for example "2" and "30" give 120000 + 30000 =
         * 150000. A non-numeric part throws NumberFormatException from toLong.
         */
        fun toTotalMillis(minStr: String?, secStr: String?): Long {
            val minMs = if (minStr.isNullOrEmpty()) 0L else TimeUnit.MINUTES.toMillis(minStr.toLong())
            val secMs = if (secStr.isNullOrEmpty()) 0L else TimeUnit.SECONDS.toMillis(secStr.toLong())
            return minMs + secMs
        }
        /**
         * Rounds (current + add) / base as a percentage; for example (3, 1, 8) gives 4 / 8 * 100 =
         * 50. With base 0 the division yields Infinity, which roundToInt maps to Int.MAX_VALUE, or
         * NaN when the sum is also 0, which makes roundToInt throw.
         */
        fun calcPercent(current: Int, add: Int, base: Int): Int {
            return (((current.toDouble() + add) / base) * 100.0).roundToInt()
        }

        /**
         * Asks the server for the last watched position of a lesson and reports it through
         * MovInfoCallback on the Retrofit callback thread.
         */
        fun fetchMovInfo(
            context: Context,
            type: String,
            tno: String,
            lessonIdx: String,
            callback: MovInfoCallback
        ) {
            // 세션에 저장된 로그인 정보에서 API 호출에 사용할 토큰을 가져옴.
            val loginData = LoginStorage.accessor.getLoginData(context)
            // An empty token is still sent, so a logged-out user gets whatever failure code the
            // server returns.
            val loginToken = loginData?.loginToken ?: ""
            
            val apiService = ApiService.getInstance()
            
            apiService.getLastMovInfo(loginToken, type, tno, lessonIdx).enqueue(object :
                ResponseCallback<MovInfoResponse>() {
                override fun onSuccess(response: MovInfoResponse) {
                    when {
                        // A "1" code alone is not enough; the nested movinfo must also be present
                        // to count as success.
                        response.code == "1" -> {
                            val movInfo = response.result?.movinfo
                            if (movInfo != null) {
                                callback.onMovInfoLoaded(true, movInfo, "")
                            } else {
                                AppLogger.helper.error("TRX", "이어보기 정보 얻기 실패")
                                // The literal prefix is concatenated directly onto the localized
                                // message, giving a combined text for the caller to show or log.
                                callback.onMovInfoLoaded(
                                    false, null,
                                    "movinfo == null" + context.getString(R.string.myclass_not_continue_msg)
                                )
                            }
                        }
                        // Only a NewMainActivity context handles this; for any other context
                        // nothing happens and the callback is never called, so callers must not
                        // wait on it.
                        response.code == "3" -> {
                            val act = context as? NewMainActivity
                            act?.handleDuplicateLogin(response.message ?: "")
                        }
                        else -> {
                            AppLogger.helper.error("TRX", "이어보기 정보 얻기 실패")
                            callback.onMovInfoLoaded(
                                false, null,
                                response.message ?: context.getString(R.string.myclass_not_continue_msg)
                            )
                        }
                    }
                }

                // Transport errors and exceptions from ResponseCallback end here and are reported
                // as a failed load with the exception's message prepended.
                override fun onFailed(e: Throwable?) {
                    AppLogger.helper.error("TRX", "이어보기 정보 얻기 : error = $e")
                    callback.onMovInfoLoaded(
                        false, null,
                        e?.localizedMessage + context.getString(R.string.myclass_not_continue_msg)
                    )
                }
            })
        }

        /**
         * Fetches the current FCM token first, then sends it with the three Y/N flags, so the
         * server call runs only after the token task completes.
         */
        fun changePushSetting(loginToken: String, pushYN: String, pushMarkYN: String, pushNightYN: String, callback: PushSettingCallback) {
			AppLogger.helper.error("lumo", "changePushSetting")
            
            // The b2b build flavor never registers push settings; the caller is told via onSkipped
            // so it can move on.
            if (BuildConfig.FLAVOR == "b2b") {
                 callback.onSkipped()
                 return
            }
            
            // When the token task fails, the failure listener reports onError; the complete
            // listener reports only a cancelled task.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                // A null token is sent as an empty string rather than aborting the request.
                if (it.isSuccessful) {
					AppLogger.helper.error("lumo", "fcm_token = ${it.result?.token}")
                    ApiService.getInstance().updatePushSetting(loginToken, "siwonapp", "ANDROID", it.result?.token ?: "", pushYN, pushMarkYN, pushNightYN)
                        .enqueue(object : ResponseCallback<PushSettingResponse>() {
                            override fun onSuccess(response: PushSettingResponse) {
                                // This response reports success through result == "200", not
                                // through the "1" code used by the other endpoints.
                                if (response.result == "200") {
                                    callback.onPushSettingResult(true, "")
                                } else {
                                    callback.onPushSettingResult(false, response.errmessage)
                                }
                            }

                            override fun onFailed(e: Throwable?) {
                                callback.onError(e?.localizedMessage)
                            }
                        })
                } else if (it.isCanceled) {
                    callback.onError("GetFcmToken : Complete - isNotSuccess")
                }
            }.addOnFailureListener {
                callback.onError("GetFcmToken : Failure")
            }
        }


        /**
         * Flushes queued progress records saved while offline or earlier; nothing is reported
         * back, and entries stay queued until a send succeeds.
         */
        fun saveAllProgress(context: Context)
        {
			// 세션에 저장된 로그인 정보에서 API 호출에 사용할 토큰을 가져옴.
            val loginData = LoginStorage.accessor.getLoginData(context)
            val loginToken = loginData?.loginToken ?: ""

            val prefs = AppPreferences(context)
            val tempData = prefs.getProgressTemp().toMutableList()

            if(tempData != null && !tempData.isEmpty()) {
                // Without a token nothing is sent and the queue is left intact.
                if(loginToken.length != 0) {

                    val mediaProgressValue = ArrayList<ProgressItem>()
                    for ((i, v) in tempData.withIndex()) {
                        // 최대 50개까지만 전송
                        if (i < 50) {
                            // Runtime values above 60 are capped to "61", for example "75" becomes
                            // "61" while "60" is kept; a non-numeric runtime throws
                            // NumberFormatException here.
                            if (v.runtime.toInt() > 60)
                                v.runtime = "61"

                            val item = ProgressItem(
                                v.lessonIdx, v.cno,
                                v.lno, v.progressType, v.runtime, v.currentTime,
                                v.playPlaceType, v.wdate ?: "")
                            mediaProgressValue.add(item)
                        }
                    }
                    val gson = Gson()
                    // The batch is sent as a single JSON array string rather than as separate
                    // parameters.
                    val allTempProgressValue = gson.toJson(mediaProgressValue)
					AppLogger.helper.error("lumo", "data json list = $allTempProgressValue")

                    ApiService.getInstance().updateGroupProgress(loginToken, allTempProgressValue).also {
                        it.enqueue(object : ResponseCallback<ProgressResponse>() {

                            override fun onSuccess(response: ProgressResponse) {
                                if (response.code.equals("1")) {
                                    AppLogger.helper.debug("TRX", "전체 진도율 저장 성공~~")
                                    // The queue is read again because records may have been added
                                    // while the request was in flight; removing as many entries
                                    // from the front as were sent assumes new records were
                                    // appended at the end. For example, 53 queued with 50 sent
                                    // leaves 3.
                                    val tempData = AppPreferences(context).getProgressTemp().toMutableList()
                                    for (i in mediaProgressValue.indices) {
                                        if(tempData.isNotEmpty()) {
                                            tempData.removeAt(0)
                                        }
                                    }
									AppLogger.helper.error("lumo", "tempData after size = ${tempData.size}")
                                    AppPreferences(context).saveProgressTemp(tempData)
                                }
                                else {
                                    // On a non-"1" code the queue is not touched, so the same
                                    // records are retried on the next flush.
                                    val app = context.applicationContext as? TelbeMexApp
									app?.logApiFailure("saveAllProgress","notSuccess = ${response.code} / ${response.message}", "allTempProgressValue = $allTempProgressValue")
                                }
                            }

                            // A failed request is only logged; the stored queue is unchanged.
                            override fun onFailed(e: Throwable?) {
                                AppLogger.helper.error("TRX", "진도율 저장 실패 : error = $e")
                                val app = context.applicationContext as? TelbeMexApp
								app?.logApiFailure("saveAllProgress","onFailed = $e", "allTempProgressValue = $allTempProgressValue")
                            }
                        })
                    }
                }
            }
        }

        /**
         * Sends one progress record immediately and returns the server's rate and tsec through
         * ProgressCallback.
         */
        fun saveProgress(context: Context, lessonIdx: String, cno: String, lno: String, type: String, runtime: String, place: String, playPlace: String, from: Int, wdate: String, callback: ProgressCallback) {
            // 세션에 저장된 로그인 정보에서 API 호출에 사용할 토큰을 가져옴.
            val loginData = LoginStorage.accessor.getLoginData(context)
            val loginToken = loginData?.loginToken ?: ""

            // Same cap as in saveAllProgress: anything above 60 becomes "61", and a non-numeric
            // runtime throws before any request is made.
            val runTimeValue = when(runtime.toInt() > 60)  {
                true -> "61"
                else -> runtime
            }

            ApiService.getInstance().updateProgress(loginToken, lessonIdx, 
                          cno, lno, type, runTimeValue, place, playPlace, wdate).also {
                it.enqueue(object : ResponseCallback<ProgressResponse>() {
                    override fun onSuccess(response: ProgressResponse) {
                        if (response.code.equals("1")) {
                            val rate = response.result?.rate
                            val tsec = response.result?.tsec
                            callback.onProgressSaved(true, rate, lno, tsec)
                            AppLogger.helper.debug("TRX", "진도율 저장 성공~~")
                        }
                        else {
                            // The third string is a diagnostic dump of the request fields for the
                            // caller to log or show.
                            callback.onProgressFailed(false, response.code, response.message, " loginToken = $loginToken lessonIdx = $lessonIdx cno = $cno lno = $lno type = $type runTime = $runtime place = $place playPlace = $playPlace wdate = $wdate")
                            val app = context.applicationContext as? TelbeMexApp
							app?.logApiFailure("saveProgress","notSuccess = ${response.code} / ${response.message}", "lessonIdx = $lessonIdx cno = $cno lno = $lno type = $type runTime = $runtime place = $place playPlace = $playPlace wdate = $wdate")
                        }
                    }

                    override fun onFailed(e: Throwable?) {
                        // Network failures come through onProgressSaved with success false, and
                        // the error and request details are passed in the rate parameter; tsec is
                        // null.
                        callback.onProgressSaved(false, "error = ${e?.localizedMessage} loginToken = $loginToken lessonIdx = $lessonIdx cno = $cno lno = $lno type = $type runTime = $runtime place = $place playPlace = $playPlace wdate = $wdate", lno, null)
                        AppLogger.helper.error("TRX", "진도율 저장 실패 : error = $e")
                        val app = context.applicationContext as? TelbeMexApp
						app?.logApiFailure("saveProgress","onFailed = $e", "lessonIdx = $lessonIdx cno = $cno lno = $lno type = $type runTime = $runtime place = $place playPlace = $playPlace wdate = $wdate")
                    }
                })
            }
        }

        /**
         * Queries the server version state and tells the caller whether a forced update is
         * required and which URL to open.
         */
        fun checkVersion(context: Context, callback: VersionCallback) {
			val apiService = ApiService.getInstance()
            val call = apiService.getVersion()
            call.enqueue(object : ResponseCallback<VersionResponse>() {
                override fun onSuccess(response: VersionResponse) {
                    val success = response.code.equals("1")
                    // A forced update needs both a "1" code and server.state equal to "0"; a
                    // missing result or server counts as no forced update.
                    val needForceUpdate = success &&
                            response.result?.server?.let { server ->
                                server.state == "0" &&
                                        server.state.length > 0
                            } ?: false

                    // The server's errormsg is forwarded only on a "1" code and may itself be
                    // null.
                    val errorMessage = if (success) {
                        response.result?.server?.errormsg
                    } else {
                        ""
                    }

                    if(needForceUpdate) {
                        // Falls back to an empty URL when the server sends none, so the callback
                        // always receives a non-null string.
                        val url = if(needForceUpdate && response.result?.server?.url != null && (response.result?.server?.url?.length!! > 0) && response.result?.server?.url != "") {
                            response.result?.server?.url
                        } else {
                            ""
                        }
                        callback.onVersionChecked(false, true, errorMessage, url!!)
                    }
                    else {
                        if (!success)
                            AppLogger.helper.error("TRX", "업데이트 정보 얻기 실패")
                        // Every path that is not a forced update, including server errors, reports
                        // force false with empty message and URL.
                        callback.onVersionChecked(false, false, "", "")
                    }
                }

                override fun onFailed(e: Throwable?) {
                    AppLogger.helper.error("TRX", "업데이트 정보 얻기 : error = $e")
                    callback.onVersionChecked(false, false, "", "")
                }
            })
        }

        /**
         * Replaces whatever occupies layoutId with fragment under tag and commits immediately.
         */
        fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, layoutId: Int,tag: String, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(layoutId, fragment, tag)

            if(addToBackStack)
                // The back-stack entry is unnamed, so it can be popped only in order, not by tag.
                transaction.addToBackStack(null)
            else
                transaction.disallowAddToBackStack()

            // commit throws IllegalStateException once the activity has saved its state; catching
            // it means the replacement is silently dropped in that case.
            try {
                transaction.commit()
            } catch (e : IllegalStateException) {
                e.printStackTrace();
            }
        }

        /**
         * Checks whether this device's id is registered on the server and returns the device list
         * with daily and monthly counts; the current device is always added to the list handed to
         * the callback.
         */
        final fun registerAndLoadDevices(context: Context, callback: DeviceListCallback) {

            val apiService = ApiService.getInstance()
            var deviceUUID = AppPreferences(context).getDeviceId()
            // When no id is stored yet, a DeviceIdManager is constructed with the application
            // context and the preference is read again; whatever that yields, even empty, is what
            // gets sent.
            if(deviceUUID.isEmpty()) {
                DeviceIdManager(context.applicationContext)
                deviceUUID = AppPreferences(context).getDeviceId()
            }
            
			AppLogger.helper.debug("TRX", "deviceUUID = $deviceUUID")
            
			// 세션에 저장된 로그인 정보에서 API 호출에 사용할 토큰을 가져옴.
            val loginData = LoginStorage.accessor.getLoginData(context)
            val loginToken = loginData?.loginToken ?: ""

            // The device model is sent along with the id so the server can record it.
            apiService.getDeviceSetting(loginToken, deviceUUID, Build.MODEL).also {
                it.enqueue(object : ResponseCallback<DeviceResponse>() {
                    override fun onSuccess(response: DeviceResponse) {
                        when(response.code) {
                            "1" -> {
                                val result = response.result
                                var isRegisted = false

                                // 현재 장치가 서버의 목록에 있는지 확인
                                if (result?.devices != null) {
                                    // Registration is decided by an exact string match on
                                    // deviceid.
                                    for (device in result.devices!!) {
                                        if (deviceUUID == device.deviceid) {
                                            isRegisted = true
                                            break
                                        }
                                    }
									AppLogger.helper.debug("TRX", "isRegisted = $isRegisted")

                                    // 현재 장치를 목록에 추가
                                    if (!isRegisted) {
                                        // The current device is appended to the server's list so
                                        // the caller can show it as pending; this changes the
                                        // response's own list in place.
                                        val item = Device()
                                        item.deviceid = deviceUUID
                                        item.model = Build.MODEL
                                        result.devices!!.add(item)
                                    }

                                    // 전달받은 result 객체에서 월간, 일간 카운트 정보를 추출합니다.
                                    val dailyCount = result.cnt
                                    val monthlyCount = result.month_cnt

                                    val loginData = LoginStorage.accessor.getLoginData(context)

                                    // One fixed login id is always reported as registered
                                    // regardless of the match result.
                                    if((loginData?.loginId ?: "") == "qauser_01")
                                        callback.onDevicesLoaded(true, result.devices!!, dailyCount, monthlyCount)
                                    else
                                        callback.onDevicesLoaded(isRegisted, result.devices!!, dailyCount, monthlyCount)
                                }
                                else {
                                    // A "1" code with no device list yields a one-entry list,
                                    // false, and whatever counts the result had, possibly null.
                                    val devices = ArrayList<Device>()
                                    val item = Device()
                                    item.deviceid = deviceUUID
                                    item.model = Build.MODEL
                                    devices.add(item)

                                    // 에러 발생 시에도 카운트 정보는 추출 시도
                                    val dailyCount = result?.cnt
                                    val monthlyCount = result?.month_cnt
                                    callback.onDevicesLoaded(false, devices, dailyCount, monthlyCount)
                                }
                            }
                            "3" -> {
                                // Duplicate-login handling depends on which activity called; for
                                // other contexts nothing is done, and the callback is never
                                // invoked in this branch.
                                if (context is NewMainActivity) {
                                    context.handleDuplicateLogin(response.message ?: "")
                                } else if (context is DeviceRegistrationActivity) {
                                    context.showMessageAndFinish(response.message ?: "")
                                }
                            }
                            else -> {
                                // Other codes produce a one-entry list with false and the fixed
                                // default counts below.
                                val devices = ArrayList<Device>()
                                val item = Device()
                                item.deviceid = deviceUUID
                                item.model = Build.MODEL
                                devices.add(item)

                                // 에러 발생 시 기본 카운트 정보로 처리
                                val dailyCount = DeviceCount("2", "0")
                                val monthlyCount = DeviceCountMonth("5", "0")
                                callback.onDevicesLoaded(false, devices, dailyCount, monthlyCount)
                            }
                        }
                    }

                    // A transport failure gives the caller the same shape of result as a server
                    // error code.
                    override fun onFailed(e: Throwable?) {
                        val devices = ArrayList<Device>()
                        val item = Device()
                        item.deviceid = deviceUUID
                        item.model = Build.MODEL
                        devices.add(item)
                        
                        // 에러 발생 시 기본 카운트 정보로 처리
                        val dailyCount = DeviceCount("2", "0")
                        val monthlyCount = DeviceCountMonth("5", "0")
                        callback.onDevicesLoaded(false, devices, dailyCount, monthlyCount)
                    }
                })
            }
        }

        /**
         * Tells the server to start the class identified by tno and reports plain success or
         * failure.
         */
        fun sendTnoRequest(context: Context, tno: String, callback: ResultCallback) {
            // 세션에 저장된 로그인 정보에서 API 호출에 사용할 토큰을 가져옴.
            val loginData = LoginStorage.accessor.getLoginData(context)
            val loginToken = loginData?.loginToken ?: ""

            ApiService.getInstance().startMyClass(loginToken, tno).also {
                it.enqueue(object : ResponseCallback<BaseResponse>() {
                    override fun onSuccess(response: BaseResponse) {
                        when {
                            response.code == "1" -> callback.onComplete(true)
                            // A duplicate login is handled only for a NewMainActivity context, and
                            // the callback is not called.
                            response.code == "3" -> {
                                val act = context as? NewMainActivity
                                act?.handleDuplicateLogin(response.message ?: "")
                            }
                            else -> {
								AppLogger.helper.error("TRX", "이어보기 정보 얻기 실패")
                                callback.onComplete(false, response.message ?: "")
                            }
                        }
                    }
                    override fun onFailed(e: Throwable?) {
						AppLogger.helper.error("TRX", "이어보기 정보 얻기 : error = $e")
                        // Network failures report no message, using the ResultCallback default.
                        callback.onComplete(false)
                    }
                })
            }
        }
        
        /**
         * Adds fragment over layoutId without removing existing ones; the back-stack entry is
         * named by tag so it can be popped by that name. Unlike replaceFragment, a commit after
         * state save is not caught and will throw.
         */
        fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, layoutId: Int,tag: String, addToBackStack: Boolean) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(layoutId, fragment, tag)

            if(addToBackStack)
                transaction.addToBackStack(tag)
            else
                transaction.disallowAddToBackStack()

            transaction.commit()
        }
        /**
         * Does nothing when no fragment has this tag.
         */
        fun removeFragment(fragmentManager: FragmentManager, tag: String) {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
        }
        /**
         * Looks up a per-site color resource in Consts.SITE_DEFAULT_COLOR_MAP and falls back to
         * R.color.color_basics for unknown codes.
         */
        fun getSiteColor(siteCode: String): Int {
            val defaultColorId = R.color.color_basics
            val specialColorId = Consts.SITE_DEFAULT_COLOR_MAP[siteCode]
            return specialColorId ?: defaultColorId
        }

        /**
         * Reads the platform's navigation_bar_height dimension in pixels; returns 0 when the
         * identifier does not exist or resources are unavailable.
         */
        fun getNavigationBarHeight(context: Context): Int {
            val resources: Resources? = context.resources
            val resourceId = resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?:0
            return when {
                resourceId > 0 -> resources?.getDimensionPixelSize(resourceId) ?: 0
                else -> 0
            }
        }

        //디렉토리 파일 삭제
        fun clearDirectory(dirPath: String) {
            // Deletes only the direct children; File.delete fails on non-empty subdirectories and
            // its result is ignored, so those are left in place.
            val dir = File(dirPath)
            if (dir.isDirectory) {
                for (f in dir.listFiles())
                    f.delete()
            }
        }
        
        /**
         * Returns the installed package's versionName, or an empty string if the package lookup
         * throws.
         */
        fun getAppVersionName(context: Context): String {
            return try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                pInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Formats each byte as two uppercase hex digits, and the formatter treats negative bytes
         * as unsigned; for example [0x0A, -1] gives "0AFF", and an empty array gives an empty
         * string.
         */
        fun toHex(byteArray: ByteArray): String {
            var hex = ""

            for (b in byteArray)
                hex += "%02X".format(b)

            return hex
        }
    }
}
