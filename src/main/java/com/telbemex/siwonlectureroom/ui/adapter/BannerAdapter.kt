/*
 * Builds one banner page per item for the BannerViewPagerAdapter base. It inflates item_banner,
 * normalizes the item's background color and applies it, then binds the item. It also installs a
 * click handler that opens the banner link in an external viewer through an ACTION_VIEW intent.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.BannerItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.Banner
import com.telbemex.siwonlectureroom.ui.listener.BannerClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.ui.banner.BannerViewPagerAdapter

/**
 * 배너 리스트 adapter
 */
class BannerAdapter(val context: Context, itemList: ArrayList<Banner>) : BannerViewPagerAdapter<Banner>(itemList) {
    /**
     * @override
     */
    override fun createView(position: Int, item: Banner): View {
        // 아이템 바인딩 객체 생성
        val layoutInflater = LayoutInflater.from(context)
        val binding: BannerItemBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_banner,
            null,
            false
        )
        // 색상 코드가 비어 있거나 "#"으로 시작하는 7자리가 아니면 흰색으로 대체
        when {
            // The replacement white is written back into the Banner itself, so the bound item and
            // any later createView call for it see the normalized value.
            item.backColor.isNullOrEmpty() -> {
                item.backColor = "#FFFFFF"
            }
            // Only the shape is checked here. "#ABC" or an eight-digit "#80FFFFFF" fails the
            // length test and becomes white, while a seven-character string with non-hex digits
            // passes on to parseColor.
            !item.backColor.startsWith('#') || item.backColor.length != 7 -> {
                item.backColor = "#FFFFFF"
            }
        }
        // parseColor can still throw for a correctly shaped code with non-hex characters. That
        // code is passed to logCrashlytics when the application is a TelbeMexApp, and white is
        // used either way.
        val colorInt = try {
            Color.parseColor(item.backColor)
        } catch (e: Exception) {
            val application = context.applicationContext
            if (application is TelbeMexApp) {
                application.logCrashlytics(item.backColor, "error_color_code")
            }

            Color.WHITE
        }

        binding.container.setBackgroundColor(colorInt)
        binding.banner = item

        binding.viewModel = object: BannerClickListener {
            override fun onBannerClick(banner: Banner) {
                AppLogger.helper.debug("JDH", "link = ${banner.link}")

                // 웹 브라우저로 이동
                val link = if (banner.link.startsWith("http://") || banner.link.startsWith("https://")) {
                    banner.link
                } else {
                    "http://${banner.link}"
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                context.startActivity(intent)
            }

        }

        // View 객체 반환
        return binding.root
    }
}
