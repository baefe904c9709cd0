/*
 * Shows a list of free sites in a RecyclerView, with each row's data binding given the click
 * listener as its viewModel. setSites fills or replaces the list by diffing it against the
 * previous one, and selectSite flips the isSelect flags and forces a full rebind. onBindViewHolder
 * then draws unselected thumbnails in grayscale. The list stays null until the first setSites
 * call, and every method treats null as an empty adapter.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.HomeFreeSiteItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite
import com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener

class FreeSiteAdapter(private val siteClickCallback: HomeNewFreeSiteClickListener) : RecyclerView.Adapter<FreeSiteAdapter.FreeSiteViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy; null means setSites has not run yet.
     */
    private var sites: ArrayList<HomeNewFreeSite>? = null


    class FreeSiteViewHolder(val itemBinding: HomeFreeSiteItemBinding) : RecyclerView.ViewHolder(itemBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeSiteViewHolder {
        val binding: HomeFreeSiteItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_home_free_lecture, parent, false
        )
        binding.viewModel = siteClickCallback
        return FreeSiteViewHolder(binding)
    }

    /**
     * The first call reports the whole list as inserted. Later calls diff by siteCode for identity
     * and by equals for contents, so an old [A,B] against a new [B,C] yields a removal of A and an
     * insertion of C. The callback reads the old list through sites, so sites is replaced only
     * after calculateDiff returns.
     */
    fun setSites(freeLectureList: ArrayList<HomeNewFreeSite>) {
            if (sites == null) {
                sites = freeLectureList
                notifyItemRangeInserted(0, freeLectureList.size)
            } else {
                val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return sites!!.size
                    }

                    override fun getNewListSize(): Int {
                        return freeLectureList.size
                    }

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return sites!!.get(oldItemPosition).siteCode == freeLectureList.get(newItemPosition).siteCode
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val site = freeLectureList[newItemPosition]
                        val old = sites!![oldItemPosition]
                        return site == old
                    }
                })
                sites = freeLectureList
                result.dispatchUpdatesTo(this)
            }
    }

    /**
     * Marks only the item at position as selected and clears all others. A position at or past the
     * size is ignored, while a negative position clears every flag.
     */
    fun selectSite(position:Int){
        if (sites != null) {
            if(sites!!.size>position){
                for((i,site) in sites!!.withIndex()){
                    site.isSelect = i == position
                }
                notifyDataSetChanged()
            }
        }
    }


    override fun onBindViewHolder(holder: FreeSiteViewHolder, position: Int) {
        if (sites != null) {
            holder.itemBinding.site = sites!![position]
            holder.itemBinding.position = position
            // The filter is cleared explicitly because a recycled holder may still carry the
            // grayscale filter from an unselected item.
            if (sites?.get(position)!!.isSelect){
                holder.itemBinding.thumbnail.colorFilter = null
            }
            else{
                // Unselected sites are drawn in grayscale
                val matrix = ColorMatrix().apply {
                    setSaturation(0f)
                }
                val filter = ColorMatrixColorFilter(matrix)
                holder.itemBinding.thumbnail.colorFilter = filter
            }
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return if (sites == null) 0 else sites!!.size
    }

}
