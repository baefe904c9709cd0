/*
 * Lists a reference as a header row holding the content text from setItems, followed by one row
 * per file. Each row's layout id doubles as its view type, so creation inflates whatever
 * getItemViewType chose. Binding then tells the rows apart by their binding class. Before setItems
 * the list is an empty header alone.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.NoticeItemBinding3
import com.telbemex.siwonlectureroom.binding.TextContentBinding
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceFile

/**
 * A reference's detail list: its content as the first row, then one row per uploaded file.
 * Tapping a file opens its download address.
 */
class ReferenceAdapter(private val context: Context?) : RecyclerView.Adapter<ReferenceAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ViewDataBinding) : RecyclerView.ViewHolder(itemBinding.root)

    private var content = ""
    private var files: List<ReferenceFile> = ArrayList()

    fun setItems(content: String, files: ArrayList<ReferenceFile>) {
        this.content = content
        this.files = files
        notifyDataSetChanged()
    }

    /**
     * One more than the file count, for the header; with no files it still returns 1.
     */
    override fun getItemCount() = files.size + 1

    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.header_reference_download else R.layout.item_reference_download

    /**
     * viewType is a layout resource id, so it goes straight to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.itemBinding
        if (binding is TextContentBinding) {
            binding.title = content
        } else if (binding is NoticeItemBinding3) {
            // Shifted by one for the header: position 1 shows files[0], and with two files
            // position 2 shows files[1].
            val file = files[position - 1]
            binding.title = file.down_cnt
            binding.dateText.text = file.file_name
            binding.countText.text = file.file_size
            binding.root.setOnClickListener {
                // With a null context the tap does nothing; otherwise down_url goes to whatever
                // app handles ACTION_VIEW for it.
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(file.down_url)))
            }
        }
        // Applies the variables set above now rather than on the next frame, so a reused row does
        // not briefly show its old values.
        binding.executePendingBindings()
    }
}
