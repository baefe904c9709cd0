/*
 * Ensures a UUID is kept under device_id in the app's private preferences. It is created once, in
 * the constructor, and left alone while a non-empty value exists. The UUID is name-based and
 * derived from ANDROID_ID. When ANDROID_ID equals the one fixed value checked, it comes from the
 * telephony id instead, or is random when that id is unavailable.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

class DeviceIdManager(private val context: Context) {

    init {
        val p = context.getSharedPreferences(
            "com.telbemex.siwonlectureroom",
            Context.MODE_PRIVATE
        )
        if (p.getString("device_id", "").isNullOrEmpty()) {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val deviceId: UUID = try {
                if ("9774d56d682e549c" != androidId) {
                    // nameUUIDFromBytes hashes the bytes deterministically, so the same ANDROID_ID
                    // always yields the same UUID, even after the preference is cleared.
                    UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("utf8")))
                } else {
                    // Fall back to the telephony device id, or a random id when it is unavailable
                    getDeviceId()?.let {
                        UUID.nameUUIDFromBytes(it.toByteArray(Charset.forName("utf8")))
                    } ?: UUID.randomUUID()
                }
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }

            p.edit().putString("device_id", deviceId.toString()).apply()
        }
    }

    /**
     * Returns null without READ_PHONE_STATE. Otherwise it returns the IMEI from Android O onward,
     * or the older deviceId getter below O.
     */
    private fun getDeviceId(): String? {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.imei else it.deviceId
            }
        }
        return null
    }
}
