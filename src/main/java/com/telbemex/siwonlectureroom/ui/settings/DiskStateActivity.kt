/*
 * Shows total and free space of internal storage and, when present, an SD card, in decimal
 * gigabytes. initStorageInfo fills in the internal figures and calls updateSdcardSize, which posts
 * its work to the UI thread and hides the SD section when the card is missing or its size can't be
 * read. The delete button removes the current member's downloaded files and their database rows on
 * a coroutine, keeping expanded true meanwhile, then repeats the same size readings.
 */
package com.telbemex.siwonlectureroom.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.MainBinding
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.util.StoragePaths
import com.telbemex.siwonlectureroom.util.StorageSpace
import text.span.UiHelpers
import java.text.DecimalFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DiskStateActivity : BaseActivity<MainBinding>(), View.OnClickListener {

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros, e.g. 1.5 gives "1.5"
     * and 63.999 gives "64".
     */
    private fun formatDecimal(size: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(size)
    }

    /**
     * Divides by 10^9, not 2^30: 64,000,000,000 bytes gives "64". The Int product 1,000,000,000
     * fits in an Int before the conversion to Double.
     */
    private fun formatGigabytes(value: Long): String = formatDecimal(value / (1000 * 1000 * 1000).toDouble())

    private fun initStorageInfo() {
        logUserEvent("설정_용량_화면")
        binding?.let {
            it.expanded = false
            it.clickListener = this
            val totalInternal = StorageSpace.helper.totalInternalSpace()
            val availableInternal = StorageSpace.helper.availableInternalSpace()
            it.tvTotalSize.text = getString(R.string.disk_size_format, formatGigabytes(totalInternal))
            it.tvAvailableSize.text = getString(R.string.disk_size_format, formatGigabytes(availableInternal))

            updateSdcardSize()
        }
    }

    /**
     * A -1L from either SD reading is treated as unreadable, and the section is then hidden so no
     * partial figures show.
     */
    private fun updateSdcardSize() {
        // runOnUiThread lets this be called from the coroutine's refresh as well as from onCreate;
        // when already on the UI thread it runs at once.
        runOnUiThread {
            binding?.let {
                if (!StoragePaths.helper.isSdcardAvailable(this)) {
                    it.visible = false
                } else {
                    val totalSdcard = StorageSpace.helper.sdcardTotalSpace(this)
                    val availableSdcard = StorageSpace.helper.sdcardAvailableSpace(this)

                    if (totalSdcard == -1L || availableSdcard == -1L) {
                        it.visible = false
                    } else {
                        it.visible = true
                        it.tvSdcardTotalSize.text = getString(R.string.disk_size_format, formatGigabytes(totalSdcard))
                        it.tvSdcardAvailableSize.text = getString(R.string.disk_size_format, formatGigabytes(availableSdcard))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StatusBar
        UiHelpers.helper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), false)

        bindContentView(R.layout.activity_disk_state)

        initStorageInfo()
    }

    override fun onClick(v: View?) {
        v?.let { hideKeyboardFromView(it) }
        when (v?.id) {
            R.id.ib_back -> {
                finish()
            }
            R.id.tv_download_file_delete -> {
                binding?.expanded = true
                // Runs on a background dispatcher, so views are touched only inside runOnUiThread.
                // Without a member, an empty id is passed. Files are deleted before their database
                // rows, and expanded stays true until both steps finish.
                GlobalScope.launch {
                    (member?.id ?: "").let { id ->
                        (application as TelbeMexApp).fileDownloadManager.deleteUserFiles(id)
                        (application as TelbeMexApp).downloadDatabase.downloadLectureDao().deleteAll(id)
                        runOnUiThread {
                            binding?.let {
                                it.expanded = false
                                UiHelpers.helper.showSnackbar(it.root, getString(R.string.delete_download_file_success))
                                // The sizes are read again so the freed space shows right after
                                // the deletion.
                                val totalInternal = StorageSpace.helper.totalInternalSpace()
                                val availableInternal = StorageSpace.helper.availableInternalSpace()
                                it.tvTotalSize.text = getString(R.string.disk_size_format, formatGigabytes(totalInternal))
                                it.tvAvailableSize.text = getString(R.string.disk_size_format, formatGigabytes(availableInternal))

                                updateSdcardSize()
                            }
                        }
                    }
                }
            }
        }
    }
}
