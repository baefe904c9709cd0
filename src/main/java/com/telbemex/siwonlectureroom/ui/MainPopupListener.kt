package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.data.network.dto.Banner
import com.telbemex.siwonlectureroom.util.AppPreferences
import ui.dialog.PopupDialog

/**
 * The main popup's buttons: confirming hides the popup for the rest of the day (as CloseDialogListener),
 * closing keeps it due.
 */
class MainPopupListener(
    prefs: AppPreferences,
    val banners: List<Banner>,
    val observer: BannerResponseObserver,
    val popupBanners: List<Banner>,
    val drawerBanners: List<Banner>
) : PopupDialog.CourseDialogListener by CloseDialogListener(prefs)
