/*
 * Lists the user's devices and lets each row register or remove its device on the server. The
 * adapter reports a toggled row to the listener built in initialize, which calls deleteDevice or
 * registerDevice depending on whether the row is already registered. Both send a call with the
 * login token, and on a success code they reload the list through ApiHelper.loadDevices, so the
 * rows and counts match the server again. A code of "3" shows the server message in a dialog and
 * closes the screen with RESULT_OK, while other failures keep the screen open and show a snackbar.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.binding.ListScreenBinding
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.Device
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCount
import com.telbemex.siwonlectureroom.data.network.dto.DeviceCountMonth
import com.telbemex.siwonlectureroom.data.network.dto.Member
import com.telbemex.siwonlectureroom.ui.adapter.DeviceAdapter
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.listener.DeviceListener
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppLogger
import text.span.UiHelpers

class DeviceRegistrationActivity : BaseActivity<ListScreenBinding>(), View.OnClickListener {

    /**
     * Created in initialize and shared by the first load and by every reload after a register or
     * delete; it stays null until initialize has run.
     */
    private var adapter : DeviceAdapter? = null

    /**
     * The confirm button only dismisses the dialog; the result and finish happen in onDismiss, so
     * they follow whichever way the dialog gets dismissed.
     */
    fun showMessageAndFinish(msg: String) {
        UiHelpers.helper.showDialog(this, "", msg, getString(R.string.btn_confirm), DialogInterface.OnClickListener { di, _ -> di.dismiss() }, object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    private fun initialize() {
        logUserEvent("설정_기기등록_화면")
        // The member only supplies the text bound to emptyText; when the extra is missing that
        // text is left unset and the rest of the setup still runs.
        val member = this.intent.getParcelableExtra<Member>("PARAM_MEMBER_DATA")
        member?.let {
            binding?.let {
                it.emptyText = member.id
            }
        }
        binding?.let {
            it.clickListener = this
            // The adapter passes whether the row's device is already registered: true sends a
            // delete that also needs the device's idx, false sends a register without it.
            adapter = DeviceAdapter(object : DeviceListener {
                override fun onDeviceChanged(item : Device, position : Int, isRegistedDevice : Boolean) {
                    AppLogger.helper.debug("JDH", "device = " + item.model + ", position = " + position + ", isRegistedDevice = " + isRegistedDevice)
                    if ( isRegistedDevice ) {
                        deleteDevice(item.deviceid, item.model, item.idx)
                    } else {
                        registerDevice(item.deviceid, item.model)
                    }
                }
            })
            it.rvDeviceListLayout.adapter = adapter
        }

        // loading is cleared only inside the callback, so the indicator stays on until the first
        // list arrives.
        binding?.loading = true
        ApiHelper.loadDevices(this@DeviceRegistrationActivity, object : ApiHelper.DeviceListCallback {
            override fun onDevicesLoaded(success: Boolean, devices : ArrayList<Device>, limit : DeviceCount?, negotiate : DeviceCountMonth?) {
                binding?.let {
                    it.loading = false
                    // limit fills subtitle and title, negotiate fills hint and footerText; a null
                    // object leaves both of its fields null.
                    it.subtitle = limit?.limit
                    it.title = limit?.now
                    it.hint = negotiate?.limit
                    it.footerText = negotiate?.now
                }
                devices?.let { adapter?.setDevices(it)}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StatusBar
        UiHelpers.helper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)

        bindContentView(R.layout.activity_device_registration)

        initialize()
    }

    override fun onClick(v: View?) {
        // Hides the keyboard first; only the back button is handled, and it finishes without
        // setting a result, unlike showMessageAndFinish.
        v?.let { hideKeyboardFromView(it) }
        when (v?.id) {
            R.id.ib_back -> {
                finish()
            }
        }
    }

    /**
     * Sends the login token, or an empty string when there is none, with the row's device id,
     * model and idx. loading goes on here and is cleared in either callback before any reload, so
     * the reload runs without the indicator.
     */
    private fun deleteDevice(deviceToken : String, model: String, idx: String) {
        val apiService = ApiService.getInstance()
        binding?.loading = true

        val call = apiService.deleteDevice(loginToken ?: "", deviceToken, model, idx)
        AppLogger.helper.debug("JDH", "request url = " + call.request()?.url()?.url()?.toString())
        // onFailed handles calls that produced no usable response; server-side rejections arrive
        // in onSuccess with a code and are sorted there.
        call.enqueue(object : ResponseCallback<BaseResponse>() {
            override fun onFailed(t: Throwable?) {
                binding?.let {
                    it.loading = false
                    UiHelpers.helper.showSnackbar(it.root, getString(R.string.delete_device_fail_msg))
                }
            }

            override fun onSuccess(response: BaseResponse) {
                binding?.let {
                    it.loading = false
                }
                // Any code starting with "1" counts as success, e.g. "1" or "100". Code "3" closes
                // the screen, and anything else, e.g. "2", shows the server message or the
                // fallback text.
                if ( response.code?.startsWith("1") == true ) {       // 성공
                    ApiHelper.loadDevices(this@DeviceRegistrationActivity, object : ApiHelper.DeviceListCallback {
                        override fun onDevicesLoaded(success: Boolean, devices : java.util.ArrayList<Device>, limit : DeviceCount?, negotiate : DeviceCountMonth?) {
                            binding?.let {
                                it.subtitle = limit?.limit
                                it.title = limit?.now
                                it.hint = negotiate?.limit
                                it.footerText = negotiate?.now
                            }
                            devices?.let { adapter?.setDevices(it)}
                        }
                    })
                } else {
                    binding?.let { binding ->
                        if ( response.code == "3" ) {
                            // A null message still opens the dialog, with an empty body, and the
                            // screen closes once the dialog is dismissed.
                            showMessageAndFinish(response.message ?: "")
                        } else {
                            response.message?.let {
                                UiHelpers.helper.showSnackbar(binding.root, it)

                            } ?: run {
                                UiHelpers.helper.showSnackbar(binding.root, getString(R.string.delete_device_fail_msg))
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Works like deleteDevice but calls updateDevice without idx and uses the register failure
     * text; the response code is logged before it is checked.
     */
    private fun registerDevice(deviceToken : String, model: String) {
        val apiService = ApiService.getInstance()
        binding?.loading = true

        val call = apiService.updateDevice(loginToken ?: "", deviceToken, model)
        AppLogger.helper.debug("JDH", "request url = " + call.request()?.url()?.url()?.toString())
        call.enqueue(object : ResponseCallback<BaseResponse>() {
            override fun onFailed(t: Throwable?) {
                binding?.let {
                    it.loading = false
                    UiHelpers.helper.showSnackbar(it.root, getString(R.string.register_device_fail_msg))
                }
            }

            override fun onSuccess(response: BaseResponse) {
                binding?.let {
                    it.loading = false
                }
                AppLogger.helper.debug("JDH", "code = " + response.code)
                // Same code rules as deleteDevice: a "1" prefix reloads the list and counts, "3"
                // closes through showMessageAndFinish, and any other code gives a snackbar.
                if ( response.code?.startsWith("1") == true ) {       // 성공
                    ApiHelper.loadDevices(this@DeviceRegistrationActivity, object : ApiHelper.DeviceListCallback {
                        override fun onDevicesLoaded(success: Boolean, devices : java.util.ArrayList<Device>, limit : DeviceCount?, negotiate : DeviceCountMonth?) {
                            binding?.let {
                                it.subtitle = limit?.limit
                                it.title = limit?.now
                                it.hint = negotiate?.limit
                                it.footerText = negotiate?.now
                            }
                            devices?.let { adapter?.setDevices(it)}
                        }
                    })

                } else {
                    binding?.let { binding ->
                        if ( response.code == "3" ) {
                            showMessageAndFinish(response.message ?: "")
                        } else {
                            response.message?.let {
                                UiHelpers.helper.showSnackbar(binding.root, it)

                            } ?: run {
                                UiHelpers.helper.showSnackbar(binding.root, getString(R.string.register_device_fail_msg))
                            }
                        }
                    }
                }
            }
        })
    }
}
