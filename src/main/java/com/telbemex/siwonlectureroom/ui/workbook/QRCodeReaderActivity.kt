/*
 * Shows a QR scanner built on zxing-android-embedded's CaptureManager, which reads its settings
 * from the launching intent and starts decoding as soon as the activity is created. Each lifecycle
 * callback is forwarded to the manager, so scanning pauses, resumes, saves state and shuts down
 * together with the activity. The close view ends the activity, and the help view shows an
 * information popup.
 */
package com.telbemex.siwonlectureroom.ui.workbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import text.span.UiHelpers
import ui.dialog.PopupDialog

import com.journeyapps.barcodescanner.CaptureManager
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.BarcodeScanBinding
import com.telbemex.siwonlectureroom.binding.QrInfoBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.AppLogger

class QRCodeReaderActivity : BaseActivity<BarcodeScanBinding>(), View.OnClickListener {

    /**
     * This is assigned only inside binding?.apply, so the lifecycle overrides below depend on
     * bindContentView leaving a non-null binding. Otherwise they throw on this lateinit.
     */
    private lateinit var manager: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContentView(R.layout.activity_qrcode_reader)

        initViews()
        initCaptureManager(savedInstanceState)
    }

    private fun initCaptureManager(savedInstanceState: Bundle?){

        binding?.apply {
            setClickListener(this@QRCodeReaderActivity)
            // Intent extras and any saved state are applied first, and decode() then starts
            // scanning immediately.
            manager = CaptureManager(this@QRCodeReaderActivity , barcodeView).let {
                it.initializeFromIntent(intent , savedInstanceState)
                it.decode()
                it
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        manager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        manager.onPause()
    }

    override fun onResume() {
        super.onResume()
        manager.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        manager.onSaveInstanceState(outState)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_close -> {
                finish()
            }
            R.id.tv_help -> {
                AppLogger.log("sigu" , "show custom popup")

                val bind = DataBindingUtil.inflate<QrInfoBinding>(LayoutInflater.from(this),
                    R.layout.dialog_view_qrcode_info,
                    null,
                    false)

                // The value returned by the popup helper is bound to the inflated layout's
                // presenter variable.
                bind.presenter = UiHelpers.DialogHelperInstance.showCustomPopup(this , bind.root, PopupListener())
            }
        }
    }

    private fun initViews(){

    }

    class PopupListener : PopupDialog.CourseDialogListener{
        override fun onClose() {
        }

        override fun onConfirm() {

        }

    }
}
