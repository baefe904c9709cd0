/*
 * Handles the server reply to a QR code lookup. Code "1" with a result sets the push URL from its
 * lno. If state is "2" it then requests play info; otherwise it shows a wrong-lecture alert whose
 * confirm switches the bottom nav to the my-class tab. Any other code, or a failed call, resets
 * the player state and logs. Code "3" goes to duplicate-login handling with the QR code, and other
 * codes show a generic error alert.
 */
package com.telbemex.siwonlectureroom.ui

import text.span.DialogHelper
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.QRInfoResponse
import com.telbemex.siwonlectureroom.util.AppLogger

class QrInfoCallback(private val qrCode: String, private val activity: NewMainActivity) : ResponseCallback<QRInfoResponse>() {
    override fun onSuccess(response: QRInfoResponse) {
        if (response.code == "1") {
            val result = response.result
            // Code "1" with a null result does nothing.
            if (result != null) {
                NewMainActivity.setPushUrl(activity, result.lno)
                if (result.state == "2") {
                    activity.requestPlayInfo(result.cno, result.tno, result.cname, result.site, "n", null)
                } else {
                    // Both alerts pass an empty second handler.
                    DialogHelper.showAlertDialog(activity, activity.getString(R.string.qrcode_lecture_title), activity.getString(R.string.qrcode_lecture_wrong_msg), activity.getString(R.string.btn_confirm), { di, which ->
                        di.dismiss()
                        val binding = NewMainActivity.getActivityBinding(activity)
                        // If the binding or its bottomNav is null, the confirm only closes the
                        // dialog.
                        if (binding != null) {
                            val bottomNav = binding.bottomNav
                            if (bottomNav != null) {
                                bottomNav.setSelectedItemId(R.id.menu_myclass)
                            }
                        }
                    }, { })
                }
            }
        } else {
            activity.resetPlayerState()
            AppLogger.log("sigu", "getQRCodeInfo code = " + response.code + ", message = " + response.message)
            if (response.code == "3") {
                activity.handleDuplicateLogin(qrCode)
            } else {
                DialogHelper.showAlertDialog(activity, "", activity.getString(R.string.qrcode_wrong_msg), activity.getString(R.string.btn_confirm), { dialog, _ ->
                    dialog.dismiss()
                }, { })
            }
        }
    }

    override fun onFailed(e: Throwable?) {
        activity.resetPlayerState()
        AppLogger.log("sigu", "getQRCodeInfo error = $e")
    }
}
