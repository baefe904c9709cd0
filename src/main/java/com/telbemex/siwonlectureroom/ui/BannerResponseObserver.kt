/*
 * Splits a banner response into main popup banners and drawer banners, then shows a popup and
 * fills the drawer's rolling banner view. A popup appears only when the activity's last lecture
 * tag is empty or "HomeFragment". The first popup banner picks the form: with no video URL, a
 * data-bound image popup dialog is shown unless it was already closed today; with a video URL, a
 * VideoDialog is shown unless the stored ad-stop flag is set. The drawer banner view is hidden
 * whenever no drawer banners were collected, including when the response or its banner list is
 * null.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MainPopupBinding
import com.telbemex.siwonlectureroom.data.network.BannerResponse
import com.telbemex.siwonlectureroom.data.network.dto.Banner
import com.telbemex.siwonlectureroom.ui.adapter.BannerAdapter
import com.telbemex.siwonlectureroom.ui.adapter.BannerAdapter2
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DateUtils
import text.span.DialogHelperInstance

class BannerResponseObserver(private val activity: NewMainActivity) : Observer<BannerResponse> {
    override fun onChanged(it: BannerResponse?) {
        val bannerPopupList = ArrayList<Banner>()
        val drawerBannerList = ArrayList<Banner>()
        it?.result?.banners?.let { banners ->
            if (banners.size > 0) {
                for (banner in banners) {
                    // Banners whose bid matches none of these ids are dropped, and the response
                    // order is kept within each list.
                    if (banner.bid == "MAIN_POP" || banner.bid == "MAIN_POP_TEST") {
                        bannerPopupList.add(banner)
                    } else if (banner.bid == "DRAWER_BOT") {
                        drawerBannerList.add(banner)
                    }
                }
            }

            val tag = NewMainActivity.getLastLectureId(activity)
            if (tag.isEmpty() || tag == "HomeFragment") {
                val prefs = AppPreferences(activity)
                if (bannerPopupList.size > 0) {
                    // Only the first popup banner decides between the image popup and the video
                    // dialog, but the image popup's adapter receives every popup banner.
                    val banner = bannerPopupList[0]
                    if (banner.vodUrl.isNullOrEmpty()) {
                        // mainPopupCloseDay holds the day the popup was last closed, so an equal
                        // value to today's date from DateUtils suppresses the popup until the date
                        // changes.
                        if (prefs.mainPopupCloseDay != DateUtils.getToday()) {
                            val binding: MainPopupBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(activity),
                                R.layout.dialog_view_mainpopup, null, false
                            )
                            val rootView = binding.root
                            binding.setDialog(
                                DialogHelperInstance.createDialog(
                                    activity,
                                    rootView,
                                    MainPopupListener(prefs, banners, this, bannerPopupList, drawerBannerList)
                                )
                            )
                            val bannerAdapter: BannerAdapter2 = BannerAdapter2(activity, bannerPopupList)
                            binding.bannerView.run {
                                setAdapter(bannerAdapter)
                                // Rolling is turned on only with two or more banners, so a single
                                // banner stays fixed.
                                setEnableRolling(bannerPopupList.size > 1)
                            }
                        }
                    } else {
                        if (!prefs.isMainAdStop) {
                            // Any letter case of "y" in backColor gives true for the last
                            // argument.
                            VideoDialog(activity, banner.vodUrl, banner.imageUrlSmall, banner.link, "y".equals(banner.backColor, ignoreCase = true)).show()
                        }
                    }
                }
            }

            if (drawerBannerList.size > 0) {
                val bannerAdapter: BannerAdapter = BannerAdapter(activity, drawerBannerList)
                val bannerView =
                    NewMainActivity.getActivityBinding(activity)?.errorState?.bannerView
                bannerView?.run {
                    setAdapter(bannerAdapter)
                    setEnableRolling(drawerBannerList.size > 1)
                }
            }
        }
        // This check sits outside the let, so a null response or a null banner list also hides the
        // drawer banner view.
        if (drawerBannerList.size == 0) {
            NewMainActivity.getActivityBinding(activity)?.errorState?.bannerView?.visibility =
                View.GONE
        } else {
            NewMainActivity.getActivityBinding(activity)?.errorState?.bannerView?.visibility =
                View.VISIBLE
        }
    }
}
