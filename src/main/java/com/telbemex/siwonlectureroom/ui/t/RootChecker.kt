/*
 * Checks whether the device looks rooted with two tests: whether any file path from a list of
 * string resources exists, and whether any package from another resource list is installed. Each
 * test stops at its first match. When the calling activity is SplashActivity or NewMainActivity,
 * the test records which file or package matched. isDeviceRooted is the only public entry point
 * and reports true if either test succeeds.
 */
package com.telbemex.siwonlectureroom.ui.t

import android.app.Activity

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.SplashActivity
import com.telbemex.siwonlectureroom.util.AppLogger

import java.io.File

class RootChecker {

    companion object checker {

        private fun hasRootFile(activity: Activity): Boolean {
            val listPath = listOf(
                activity.getString(R.string.rooting_path_bin_su),
                activity.getString(R.string.rooting_path_xbin_su),
                activity.getString(R.string.rooting_path_superuser),
                activity.getString(R.string.rooting_path_ext_su),
                activity.getString(R.string.rooting_path_su_backup),
                activity.getString(R.string.rooting_path_sd_xbin_su),
                activity.getString(R.string.rooting_path_failsafe_su),
                activity.getString(R.string.rooting_path_su),
                activity.getString(R.string.rooting_path_local_su),
                activity.getString(R.string.rooting_path_noshufou_su),
                activity.getString(R.string.rooting_path_local_xbin_su),
                activity.getString(R.string.rooting_path_local_bin_su),
                activity.getString(R.string.rooting_path_sbin_su),
                activity.getString(R.string.rooting_path_su_bin_su)
            )
            listPath.forEach {
                // Any existing path counts as a hit, and returning true here skips the remaining
                // paths.
                if (File(it).exists()) {
                    when (activity) {
                        is SplashActivity -> activity.recordMessage("findRootedFile = $it}")
                        is NewMainActivity -> activity.recordMessage("findRootedFile = $it}")
                    }
                    return@hasRootFile true
                }
            }
            return false

        }

        private fun hasRootApp(activity: Activity): Boolean {
            val listPackages = listOf(
                activity.getString(R.string.rooting_app_su),
                activity.getString(R.string.rooting_app_busybox),
                activity.getString(R.string.rooting_app_tegrak),
                activity.getString(R.string.rooting_app_kingroot)
            )
            listPackages.forEach {
                // getApplicationInfo throws when the package is not installed, so reaching the
                // return below means the package exists. The caught exception is ignored and the
                // next package is tried.
                try {
                    activity.packageManager.getApplicationInfo(it, 0)?.let { _ ->
                        when (activity) {
                            is SplashActivity -> activity.recordMessage("findRootingApp = $it}")
                            is NewMainActivity -> activity.recordMessage("findRootingApp = $it}")
                        }
                    }
                    return@hasRootApp true
                } catch (e: Exception) {
                    ;
                }
            }
            return false
        }

        fun isDeviceRooted(activity: Activity): Boolean {
            // Both checks run once for this log line and again for the result, so a match can be
            // recorded twice. hasRootApp runs first, and the file check is skipped whenever it
            // already returns true.
            AppLogger.log("sigu", "============check Rooting========== : ${(hasRootApp(activity) || hasRootFile(activity))}")
            return hasRootApp(activity) || hasRootFile(activity)
        }
    }
}
