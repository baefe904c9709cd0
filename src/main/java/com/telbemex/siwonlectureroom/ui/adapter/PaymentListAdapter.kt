/*
 * Feeds an ExpandableListView with payment records grouped under header strings. headerList fixes
 * the group order, and each header is the key into childList for that group's payments. Group
 * views show the header label with a selected state that follows expansion. Child views show one
 * payment with a formatted price and a joined address. Both view kinds are reused through a holder
 * kept in the view's tag.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemPaymentInfoBinding
import com.telbemex.siwonlectureroom.binding.SelectableLabelBinding
import com.telbemex.siwonlectureroom.data.network.dto.Payment
import java.text.DecimalFormat

/**
 * 결제정보 확장형 Adapter
 */
class PaymentListAdapter(
    private var context: Context,
    private var headerList: List<String>,
    private var childList: Map<String, List<Payment>>
) : BaseExpandableListAdapter() {
    /**
     * ViewHolder
     */
    class PaymentHeaderViewHolder(val itemBinding: SelectableLabelBinding)
    /**
     * Holders are stored in the inflated root's tag, so a recycled convertView is rebound without
     * inflating again.
     */
    class PaymentChildViewHolder(val itemBinding: ItemPaymentInfoBinding)
    /**
     * @override
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()
    /**
     * Ids are plain positions and hasStableIds is false, so ids are not tied to the data once the
     * lists change.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()
    override fun hasStableIds(): Boolean = false
    /**
     * A header with no entry in childList gives a null child here and a child count of zero below,
     * so that group expands to nothing.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? = childList[headerList[groupPosition]]?.get(childPosition)
    override fun getGroup(groupPosition: Int): Any = headerList[groupPosition]
    override fun getGroupCount(): Int = headerList.size
    override fun getChildrenCount(groupPosition: Int): Int = childList[headerList[groupPosition]]?.size ?: 0
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
    /**
     * @override
     */
    override fun getGroupView(groupPosition: Int, isExpand: Boolean, convertView: View?, parent: ViewGroup?): View {
        var headerConvertView = convertView
        if (headerConvertView == null) {
            val binding = DataBindingUtil.inflate<SelectableLabelBinding>(
                LayoutInflater.from(context),
                R.layout.item_payment_header,
                parent,
                false
            )
            headerConvertView = binding.root
            headerConvertView.tag = PaymentHeaderViewHolder(binding)
        }

        val holder = headerConvertView.tag as PaymentHeaderViewHolder
        holder.itemBinding.apply {
            label = headerList[groupPosition]
            // selected mirrors isExpand, so the header's selected styling tracks whether the group
            // is open.
            selected = isExpand
        }

        return holder.itemBinding.root
    }
    /**
     * @override
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var childConvertView = convertView
        if (childConvertView == null) {
            val binding = DataBindingUtil.inflate<ItemPaymentInfoBinding>(
                LayoutInflater.from(context),
                R.layout.item_payment_info,
                parent,
                false
            )
            childConvertView = binding.root
            childConvertView.tag = PaymentChildViewHolder(binding)
        }

        val holder = childConvertView.tag as PaymentChildViewHolder
        childList[headerList[groupPosition]]?.let { list ->
            holder.itemBinding.apply {
                val context = root.context
                // The pattern groups thousands with commas: a price of 1234567 formats as
                // "1,234,567". The payment_price_unit string is appended directly after it.
                val priceFormat = DecimalFormat("#,###")
                payment = list[childPosition]
                price = "${priceFormat.format(list[childPosition].price.toInt())}${context.getString(R.string.payment_price_unit)}"
                // Missing address parts become empty strings, and the two parts are always joined
                // by one space, so a payment with both null shows a single space.
                address = "${list[childPosition].address ?: ""} ${list[childPosition].addrdetail ?: ""}"
            }
        }

        return holder.itemBinding.root
    }
}
