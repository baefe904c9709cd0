/*
 * Makes sure a device UUID is stored through LoginStorage, computing one only when none is stored
 * yet. All the work runs in init, so constructing the object is the only call, and the value is
 * read back with LoginStorage.getLoginUuid. nameUUIDFromBytes is name-based, so the same
 * ANDROID_ID or phone id always yields the same UUID.
 */
package app.obvelio.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

/**
 * 디바이스 기반 UUID를 생성하여 저장하는 클래스
 */
class DeviceIdProvider(context: Context) {

    private val context: Context = context

    init {
        // 기존에 아이디 값이 저장되어 있으면 더 생성하지 않음
        val uuid: String? = LoginStorage.getLoginUuid(this.context)

        // A missing value reads back empty, so generation runs only on first use or after the
        // stored value is gone.
        if (uuid.isNullOrEmpty()) {
            var uuidString: UUID
            val androidId = Settings.Secure.getString(this.context.contentResolver, Settings.Secure.ANDROID_ID)

            try {
                // 디바이스 고유의 android_id 값 사용
                uuidString = if ("9774d56d682e549c" != androidId) {
                    val byteArray = androidId.toByteArray(Charset.forName("utf8"))
                    UUID.nameUUIDFromBytes(byteArray)
                }

                // android_id 값이 9774d56d682e549c 인 경우 휴대폰 고유번호 사용
                else {
                    val phoneId = readPhoneId()
                    if (phoneId != null) {
                        val byteArray = phoneId.toByteArray(Charset.forName("utf8"))
                        UUID.nameUUIDFromBytes(byteArray)
                    } else {
                        // No usable id is available, so a random UUID is used; it stays stable
                        // only because it is saved below.
                        UUID.randomUUID()
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
            // 생성한 UUID를 preference에 저장
            LoginStorage.saveLoginUuid(this.context, uuidString.toString())
        }
    }

    private fun readPhoneId(): String? {
        var uuid: String? = null
        // 권한이 있으면 휴대폰 고유번호 조회
        val permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        // Without READ_PHONE_STATE this returns null, and the caller falls back to a random UUID.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // API 26 and later read imei; older releases read deviceId.
            uuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
        }
        return uuid
    }
}
