/*
 * Shows sound tracks in a RecyclerView with a two-digit track number per row and one shared
 * SoundTrackClickListener bound as each row's itemViewModel. setSoundTracks replaces the list,
 * addSoundTracks extends it and clearSoundTracks empties it, and each is followed by a full
 * redraw. The playStatus binding adapter lets item layouts switch an ImageView background between
 * the stop and play icons.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.SoundTrackItemBinding
import com.telbemex.siwonlectureroom.data.network.dto.SoundTrack
import com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener

class SoundTrackAdapter(private val mSoundtrackCallback: SoundTrackClickListener) :
    RecyclerView.Adapter<SoundTrackAdapter.SoundTrackViewHolder>() {
    /**
     * setSoundTracks adopts the caller's list itself, so a later clearSoundTracks or
     * addSoundTracks also changes that same list.
     */
    private var mSoundTracks = ArrayList<SoundTrack>()


    override fun onBindViewHolder(holder: SoundTrackViewHolder, position: Int) {
        val soundTrackList = mSoundTracks
        holder.itemBinding.position = position
        // 1-based track number, zero-padded to two digits
        val tempPos= position + 1
        // Position 0 gives "01" and position 11 gives "12"; numbers of three or more digits are
        // printed as they are.
        holder.itemBinding.label = if (tempPos < 10) "0$tempPos" else tempPos.toString()
        holder.itemBinding.track = soundTrackList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundTrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =  DataBindingUtil.inflate<SoundTrackItemBinding>(inflater, R.layout.item_soundtrack, parent, false)
        binding.itemViewModel = mSoundtrackCallback
        return SoundTrackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mSoundTracks.size
    }

    class SoundTrackViewHolder(val itemBinding:SoundTrackItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun addSoundTracks(soundTrackList: ArrayList<SoundTrack>) {
        mSoundTracks .addAll(soundTrackList)
        notifyDataSetChanged()
    }

    fun setSoundTracks(soundTrackList: ArrayList<SoundTrack>) {
        mSoundTracks = soundTrackList
        notifyDataSetChanged()
    }

    fun clearSoundTracks() {
        mSoundTracks.clear()
        notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("playStatus")
        fun setPlayStatus(imageView: ImageView, status: Boolean) {
            // true shows the stop icon and false the play icon; this sets the view's background,
            // not its image source.
            if (status){
                imageView.setBackgroundResource(R.drawable.ico_soundtrack_stop)
            } else {
                imageView.setBackgroundResource(R.drawable.ico_soundtrack_play)
            }
        }
    }
}
