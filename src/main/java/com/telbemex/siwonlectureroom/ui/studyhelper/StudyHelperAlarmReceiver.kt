/*
 * Handles two broadcasts for study-helper reminders: a custom alarm action carrying an sno extra,
 * and device boot. On an alarm, the stored StudyHelperAlarmInfo for that sno is moved to the same
 * clock time tomorrow. The server is then asked whether the helper is still valid, and the alarm
 * is shown and rescheduled, only rescheduled, or cleared from preferences. On boot, the server's
 * helper list is fetched, and each entry that also exists in preferences is advanced if its time
 * has passed, saved and scheduled. Every branch calls finish on the goAsync result, because the
 * work completes in network callbacks after onReceive returns.
 */
package com.telbemex.siwonlectureroom.ui.studyhelper

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.obvelio.login.LoginStorage
import com.obvelio.loginmodule.dto.LoginDataDto
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.NotificationHelper
import com.telbemex.siwonlectureroom.util.StudyHelperAlarmHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

class StudyHelperAlarmReceiver : BroadcastReceiver() {
    /**
     * Channel id and name are passed to NotificationHelper for every notification this receiver
     * posts.
     */
    private val channelId = "STUDY_HELPER_CHANNEL_ID"
    private val channelName = "STUDY_HELPER_CHANNEL_NAME"

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing action falls through to the else branch, which only finishes
        // the broadcast.
        val action = intent?.action ?: ""
        // The server answers after onReceive returns, so the broadcast is kept open until each path
        // finishes it; null when onReceive is called directly.
        val pendingResult: PendingResult? = goAsync()
        // A null context skips all work, and the trailing elvis finishes the broadcast.
        context?.also {
            when(action) {
                "obvelio.rectureroom.action.STUDYHELPER_ALARM" -> {
                    // 알람에 담긴 sno 가져오기
                    val sno = intent?.getStringExtra("STUDY_HELPER_SNO") ?: ""

                    AppLogger.helper.debug("JDH", "스터디헬퍼 알림 BroadcastReceiver : " +
                            "sno = $sno")

                    // 스터디헬퍼 알림 정보 가져오기
                    val studyHelperInfo = AppPreferences(context).getStudyHelperAlarm(sno)
                    // When no alarm is stored for this sno, including the empty sno used when the
                    // extra is missing, no request is made and the trailing elvis finishes the
                    // broadcast.
                    studyHelperInfo?.let {
                        AppLogger.helper.debug("JDH", "스터디헬퍼 알림 BroadcastReceiver : " +
                                "studyHelperInfo = $it")

                        // 현재 날짜 요일 가져오기
                        val currentCalendar = Calendar.getInstance()
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is read before the
                        // date moves forward, so today's weekday is the one checked in onSuccess;
                        // Monday gives 2.
                        val dayOfWeek = currentCalendar[Calendar.DAY_OF_WEEK]
                        AppLogger.helper.debug("JDH", "스터디헬퍼 알림 BroadcastReceiver : " +
                                "dayOfWeek = $dayOfWeek")

                        // 다음 알람 시간으로 변경
                        val originalCalendar = Calendar.getInstance()
                        originalCalendar.timeInMillis = it.time
                        // Only the time of day is taken from the stored time, as the 12-hour HOUR
                        // plus AM_PM; a stored 21:30 gives PM and 9, so today becomes
                        // 21:30:00.000, and adding one day yields tomorrow at 21:30.
                        currentCalendar[Calendar.AM_PM] = originalCalendar[Calendar.AM_PM]
                        currentCalendar[Calendar.HOUR] = originalCalendar[Calendar.HOUR]
                        currentCalendar[Calendar.MINUTE] = originalCalendar[Calendar.MINUTE]
                        currentCalendar[Calendar.SECOND] = 0
                        currentCalendar[Calendar.MILLISECOND] = 0
                        currentCalendar.add(Calendar.DAY_OF_MONTH, 1)
                        // The info object is changed in place, so both callbacks below work with
                        // the advanced time.
                        it.time = (currentCalendar.timeInMillis)

                        // The pattern mixes 24-hour HH with the a marker; the result only feeds
                        // the log line.
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss a")
                            .format(currentCalendar.timeInMillis)

                        AppLogger.helper.debug("JDH", "다음 알람 시간 : date = $date")

                        // 로그인 토큰 가져오기
                        val loginToken = LoginStorage.getLoginData(context)?.loginToken ?: ""

                        // With no stored login, an empty token is sent, and the server's response
                        // code then picks the branch.
                        val call = ApiService.instance().checkStudyHelper(
                            loginToken,
                            sno
                        )

                        AppLogger.helper.debug("JDH", "스터디헬퍼 수정 request url = ${call.request()?.url()?.url()}")

                        // ResponseCallback routes the result to onFailed or onSuccess, and each
                        // one finishes the broadcast after its work.
                        call.enqueue(object: ResponseCallback<BaseResponse>() {
                            override fun onFailed(e: Throwable?) {
                                AppLogger.helper.error("JDH", "스터디헬퍼 알림 확인 : error = $e")
                                // 알림 다시 등록
                                StudyHelperAlarmHelper.scheduleStudyHelperAlarm(
                                    context,
                                    studyHelperInfo)
                                pendingResult?.finish()
                            }

                            override fun onSuccess(response: BaseResponse) {
                                // Any code containing the character 1 counts as success, for
                                // example "1" or "10"; a null code goes to the else branch.
                                if (response.code?.contains("1") == true) {
                                    // 오늘 요일 알람 허용이 true일때만 알림 처리
                                    val dayOfWeekBool = it.dayOfWeekMap?.get(dayOfWeek-1) ?: false
                                    if (dayOfWeekBool) {
                                        // 알림 처리
                                        showNotification(context, it)
                                    } else {
                                        // On a disallowed day nothing is shown, but tomorrow's
                                        // alarm is still scheduled and saved, so each following
                                        // day gets its own check.
                                        StudyHelperAlarmHelper.scheduleStudyHelperAlarm(context, it)
                                        AppPreferences(context).saveStudyHelperAlarm(it)
                                    }
                                } else {
                                    // A non-success code removes the stored settings for this sno
                                    // and schedules nothing, so the daily chain of alarms ends
                                    // here.
                                    AppLogger.helper.error("JDH", "스터디헬퍼 알림 확인 : response.code = ${response.code}")
                                    // 스터디헬퍼 알림 설정 초기화
                                    AppPreferences(context).clearStudyHelperAlarm(sno)
                                }
                                pendingResult?.finish()
                            }
                        })
                    } ?: pendingResult?.finish()
                }
                // AlarmManager drops scheduled alarms at reboot, so they are rebuilt here from the
                // server's list.
                Intent.ACTION_BOOT_COMPLETED  -> {
                    AppLogger.helper.debug("JDH", "스터디헬퍼 알림 : 부팅완료!!")
                    val user: LoginDataDto? = LoginStorage.getLoginData(context)
                    // 부팅 완료후 알림 설정 처리
                    if (user != null) {
                        // studyHelper 정보 가져오기
                        ApiService.instance()
                            .getStudyHelper(user.loginToken)
                            .enqueue(StudyHelperFetchCallback(context, pendingResult))
                    } else pendingResult?.finish()
                }
                else -> pendingResult?.finish()
            }
        } ?: pendingResult?.finish()
    }

    /**
     * Carries the pending broadcast result so that the callback, not onReceive, finishes the
     * broadcast.
     */
    class StudyHelperFetchCallback(private val context: Context, private val pendingResult: PendingResult?) : ResponseCallback<StudyHelperResponse>() {
        override fun onSuccess(response: StudyHelperResponse) {
            if (response.code?.contains("1") == true) {
                // 조회에 성공하면 해당 정보로 알림 설정한다.
                GlobalScope.launch {
                    // Server entries without a matching stored alarm are skipped; only an sno
                    // present in both places is rescheduled.
                    response.result?.study_helper?.let { studyHelperList ->
                        studyHelperList.forEach {
                            // 알림 정보 가져오기
                            val studyHelperInfo = AppPreferences(context).getStudyHelperAlarm(it.sno)
                            studyHelperInfo?.let { info ->

                                // 알림 시간 업데이트
                                val currentCalendar = Calendar.getInstance()
                                // Only a time already reached is moved; a future time is kept as
                                // it is. Because the new date is built from now, a stored 08:00
                                // several days ago and the current time 10:00 today give 08:00
                                // tomorrow.
                                if (currentCalendar.timeInMillis >= info.time) {
                                    val originalCalendar = Calendar.getInstance()
                                    originalCalendar.timeInMillis = info.time
                                    val calendar = Calendar.getInstance()
                                    calendar[Calendar.AM_PM] = originalCalendar[Calendar.AM_PM]
                                    calendar[Calendar.HOUR] = originalCalendar[Calendar.HOUR]
                                    calendar[Calendar.MINUTE] = originalCalendar[Calendar.MINUTE]
                                    calendar[Calendar.SECOND] = 0
                                    calendar[Calendar.MILLISECOND] = 0
                                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    info.time = (calendar.timeInMillis)
                                }

                                // 알림 정보 저장
                                (AppPreferences(context)).saveStudyHelperAlarm(info)
                                // 알림 등록
                                StudyHelperAlarmHelper.scheduleStudyHelperAlarm(context, info)
                            }
                        }
                    }
                    pendingResult?.finish()
                }
            } else pendingResult?.finish()
        }
        /**
         * On failure, no alarms are rebuilt after boot; the broadcast is only finished.
         */
        override fun onFailed(e: Throwable?) {
            /**
             * 스터디 헬퍼 조회에 실패하였습니다.
             */
            pendingResult?.finish()
        }
    }

    /**
     * Schedules the next alarm using info.time, which is already advanced to tomorrow, then posts
     * the notification and saves the info.
     */
    private fun showNotification(context: Context, info: StudyHelperAlarmInfo) {
        // 다음 알림 등록
        StudyHelperAlarmHelper.scheduleStudyHelperAlarm(context, info)

        // show notification
        AppLogger.helper.debug("JDH", "스터디헬퍼 알림 : 해당하는 요일!!")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The fixed request code 1 makes every study-helper notification share one PendingIntent,
        // which FLAG_UPDATE_CURRENT refreshes with the latest launch intent.
        val pendingIntent = PendingIntent.getActivity(context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The title joins two string resources as "[title] message", and the body is info.cName;
        // the notification id is sno.toInt(), so a repeat alarm for the same sno replaces its
        // earlier notification.
        val title =
            "[${context.getString(R.string.study_helper_notification_title)}] ${context.getString(R.string.study_helper_notification_msg)}"

        // 알림 생성
        NotificationHelper.showNotification(context, title, info.cName,
            channelId, channelName, info.sno.toInt(), pendingIntent)

        //알림 저장
        AppPreferences(context).saveStudyHelperAlarm(info)
    }
}
