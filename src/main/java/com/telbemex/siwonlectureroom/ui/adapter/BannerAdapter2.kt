package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.BannerItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.Banner
import com.telbemex.siwonlectureroom.ui.listener.BannerClickListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.ui.banner.BannerViewPagerAdapter

class BannerAdapter2(val context: Context, itemList: ArrayList<Banner>) : BannerViewPagerAdapter<Banner>(itemList) {
    override fun createView(position: Int, item: Banner): View {
        // A null parent with attachToParent false means the root is returned unattached, and the
        // container that adds it supplies its layout params.
        val binding = DataBindingUtil.inflate<BannerItemBinding>(LayoutInflater.from(context), R.layout.item_banner, null, false)

        binding.banner = item
        binding.viewModel = object : BannerClickListener {
            override fun onBannerClick(banner: Banner) {
                AppLogger.helper.debug("JDH", "link = ${banner.link}")

                val link = banner.link
                var uri = ""
                // Only these two lowercase prefixes pass through unchanged; any other text is kept
                // whole and prefixed.
                if (link.startsWith("http://") || link.startsWith("https://"))
                    uri = link
                else
                    uri = "http://${link}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                context.startActivity(intent)
            }
        }

        return binding.root
    }
}
