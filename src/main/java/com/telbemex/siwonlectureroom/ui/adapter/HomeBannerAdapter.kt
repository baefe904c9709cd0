/*
 * Shows home banners in a RecyclerView. Each cell is inflated from item_home_banner through data
 * binding and is handed the click listener. Cell size comes from the screen width: the height is a
 * third of that width, and the width is 2.22 times the height. The first setBanners call reports
 * its whole list as inserted. Later calls diff the old list against the new one with
 * HomeBannerDiffCallback, which matches banners by bid and rebinds any banner that is not equal as
 * a whole.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.player.util.DisplayUtils
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.HomeBannerBinding
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner
import com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener

class HomeBannerAdapter(private val callback: HomeNewBannerClickListener) :
    RecyclerView.Adapter<HomeBannerAdapter.HomeBannerViewHolder>() {
    /**
     * This stays null until the first setBanners call. While it is null, getItemCount reports 0
     * and onBindViewHolder binds nothing.
     */
    private var banners: ArrayList<HomeNewBanner>? = null

    override fun onBindViewHolder(holder: HomeBannerViewHolder, position: Int) {
        banners?.let {
            holder.itemBinding.banner = (it[position])
            // The new banner is applied right away instead of on the next frame, so a recycled
            // cell does not briefly show its previous banner.
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val binding : HomeBannerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_home_banner, parent, false)

        // Example: a screen width of 1000 px gives an integer height of 333 and a width of (333 *
        // 2.22).toInt() = 739.
        val height = (DisplayUtils.dialogs.getScreenWidth(parent.context) / 3)
        val width = (height * 2.22).toInt()

        // The size is applied only when the layout params are RecyclerView.LayoutParams. Otherwise
        // the view keeps the size from its layout.
        if(binding.bannerCard.layoutParams is RecyclerView.LayoutParams){
            val lpm = binding.bannerCard.layoutParams as RecyclerView.LayoutParams
            lpm.width = width
            lpm.height = height
        }

        if(binding.bannerImage.layoutParams is RecyclerView.LayoutParams){
            val lpm = binding.bannerImage.layoutParams as RecyclerView.LayoutParams
            lpm.width = width
            lpm.height = height
        }

        binding.bannerItem = callback
        return HomeBannerViewHolder(binding)
    }

    fun setBanners(bannerList: ArrayList<HomeNewBanner>) {
        banners?.let {
            // The diff is calculated against the current list before that list is replaced. It is
            // then dispatched as item-level inserts, removals, moves and changes instead of a full
            // refresh.
            val diffResult = DiffUtil.calculateDiff(HomeBannerDiffCallback(banners!!,this, bannerList))
            this.banners = bannerList
            diffResult.dispatchUpdatesTo(this)
        }?: kotlin.run {
            banners = bannerList
            // On the first list nothing was shown before, so every position from 0 is reported as
            // inserted.
            notifyItemRangeInserted(0, bannerList.size)
        }
    }

    override fun getItemCount(): Int {
        return if (banners == null) 0 else banners!!.size
    }

    class HomeBannerViewHolder(val itemBinding: HomeBannerBinding) : RecyclerView.ViewHolder(itemBinding.root)

    class HomeBannerDiffCallback(private val oldList: ArrayList<HomeNewBanner>, adapter:HomeBannerAdapter, private val newList: ArrayList<HomeNewBanner>)
        : DiffUtil.Callback(){

        /**
         * Contents are compared as whole banners, so a banner changed under the same bid is
         * rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList[newItemPosition] == oldList[oldItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Banners with the same bid count as the same item. DiffUtil can then report them as
            // moved or changed instead of as removed and reinserted.
            return (newList[newItemPosition].bid == oldList[oldItemPosition].bid)
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

    }
}
