/*
 * Feeds an expandable list with coupons grouped by site. setCoupons splits a flat list into
 * headers, the sites in first-seen order, and couponsBySite, each site's coupons in input order,
 * and every group or child lookup goes through headers[groupPosition] into that map. Group rows
 * show the site, the expanded state and a coupon count. Child rows bind the coupon and the
 * CouponSelectListener, then choose a couponType and a button label from usedate and useable.
 * markCouponUsed changes a bound coupon in place and redraws, and setDiscountText renders a
 * discount as a price or a rate.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.ItemCouponChildBinding
import com.telbemex.siwonlectureroom.binding.UserInfoBinding
import com.telbemex.siwonlectureroom.data.local.Consts
import com.telbemex.siwonlectureroom.data.network.dto.Coupon
import com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.DateUtils
import java.text.DecimalFormat

class CouponListAdapter(couponClickCallback: CouponSelectListener) : BaseExpandableListAdapter() {

    /**
     * Handed to every child row binding as its user variable.
     */
    private val clickCallback = couponClickCallback

    /**
     * Each distinct site once, in the order it first appears in the list given to setCoupons; the
     * index here is the group position.
     */
    private val headers = ArrayList<String>()

    /**
     * Keyed by the same site strings as headers, so the two are filled and cleared together, or
     * lookups by headers[groupPosition] find nothing.
     */
    private var couponsBySite = HashMap<String, ArrayList<Coupon>>()

    /**
     * Sets the new useable flag, stamps usedate with the current Korean date, then redraws;
     * because usedate then differs from the all-zero timestamp, getChildView sends that row to the
     * used branch. Positions out of range throw from the list lookups.
     */
    fun markCouponUsed(useable: String, groupPosition: Int, childPosition: Int) {
        AppLogger.helper.info("sigu","use coupon groupPosition = $groupPosition / childPosition = $childPosition")
        AppLogger.helper.info("sigu","usedate = ${DateUtils.helper.getKoreanDate()}")
        couponsBySite[headers[groupPosition]]?.let {
            it[childPosition].useable = useable
            it[childPosition].usedate = DateUtils.helper.getKoreanDate()
            notifyDataSetChanged()
        }
    }

    /**
     * Sends no notification; setCoupons notifies after it refills both structures.
     */
    fun clearCoupons() {
        headers.clear()
        couponsBySite.clear()
    }

    /**
     * Example: coupons for sites A, B, A give headers [A, B], with A holding the first and third
     * coupons and B the second; repeated coupons stay separate children.
     */
    fun setCoupons(couponList: List<Coupon>) {
        clearCoupons()

        for (coupon in couponList) {
            if (!headers.contains(coupon.site)) {
                headers.add(coupon.site)
                couponsBySite.put(coupon.site, ArrayList<Coupon>())
            }
            couponsBySite[coupon.site]?.add(coupon)
        }
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childPosition.toLong()
    }

    /**
     * A reused convertView carries its holder in the tag set when it was inflated, which is what
     * makes the cast in the else branch valid.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: CouponChildViewHolder
        if (convertView == null) {
            val binding = DataBindingUtil.inflate<ItemCouponChildBinding>(LayoutInflater.from(parent?.context),
                    R.layout.item_coupon_child, parent, false)
            convertView = binding.root
            holder = CouponChildViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as CouponListAdapter.CouponChildViewHolder
        }

        if (holder != null) {
            // amount and count receive the group and child positions, not coupon fields.
            holder.binding.amount = groupPosition
            holder.binding.count = childPosition

            couponsBySite[headers[groupPosition]]?.let {
                holder.binding.coupon = it[childPosition]
                // Applies the coupon binding at once so a recycled row shows this coupon before
                // the button text is set directly below.
                holder.binding.executePendingBindings()

                holder.binding.user = clickCallback

                // Without a parent there is no context for strings and colors, so couponType and
                // the button label stay as last set on a recycled view.
                parent?.let { viewGroup ->
                    val context = viewGroup.context ?: return@let

                    // 쿠폰 사용이 가능한 경우
                    if (it[childPosition].usedate == "0000-00-00 00:00:00") {
                        // While usedate still equals the all-zero timestamp, useable "y" in any
                        // letter case goes on to the free check, and any other value gets the grey
                        // website type.
                        if (it[childPosition].useable.equals("y", true)) {
                            // Both values are compared as exact strings, so only "100" and "0"
                            // give TYPE_USEALBE with the blue label; "100.0" or "0.00" falls to
                            // the website type.
                            if (it[childPosition].dispercent == "100" && it[childPosition].disprice == "0") {
                                // 쿠폰 무료수강
                                holder.binding.couponType = Consts.CouponType.TYPE_USEALBE
                                holder.binding.tvCouponUse.setText(context.getString(R.string.btn_coupon_use_normal))
                                holder.binding.tvCouponUse.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
                            } else {
                                holder.binding.couponType = Consts.CouponType.TYPE_WEBSITE
                                holder.binding.tvCouponUse.setText(context.getString(R.string.btn_coupon_use_website))
                                holder.binding.tvCouponUse.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                            }
                        }
                        // 다른 사이트에서 쿠폰 사용
                        else {
                            holder.binding.couponType = Consts.CouponType.TYPE_WEBSITE
                            holder.binding.tvCouponUse.setText(context.getString(R.string.btn_coupon_use_website))
                            holder.binding.tvCouponUse.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                        }
                    }
                    // 이 쿠폰 사용항 경우
                    else {
                        // Once usedate is set, a coupon still marked "y" shows the website label,
                        // and any other value shows the done label.
                        if (it[childPosition].useable.equals("y", true)) {
                            holder.binding.couponType = Consts.CouponType.TYPE_WEBSITE
                            holder.binding.tvCouponUse.setText(context.getString(R.string.btn_coupon_use_website))
                            holder.binding.tvCouponUse.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                        } else {
                            holder.binding.couponType = Consts.CouponType.TYPE_DONE
                            holder.binding.tvCouponUse.setText(context.getString(R.string.btn_coupon_use_done))
                            holder.binding.tvCouponUse.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
                        }
                    }
                }
            }
        }
        return convertView
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Returns 0 only when the site has no list; setCoupons creates each list together with its
     * first coupon.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (couponsBySite[headers[groupPosition]] == null)
            return 0
        return couponsBySite[headers[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return headers[groupPosition]
    }

    override fun getGroupCount(): Int {
        return headers.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * The label is the site, checked mirrors expansion, the bottom divider is hidden while
     * expanded, and the count text appears only when the site has coupons.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: CouponHeaderViewHolder
        if (convertView == null) {
            val binding = DataBindingUtil.inflate<UserInfoBinding>(LayoutInflater.from(parent?.context),
                    R.layout.item_coupon_header, parent, false)
            convertView = binding.root
            holder = CouponHeaderViewHolder(binding)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as CouponListAdapter.CouponHeaderViewHolder
        }

        if (holder != null) {
            holder.binding.label = headers[groupPosition]
            holder.binding.checked = isExpanded

            if (isExpanded) {
                holder.binding.viewBottomDivider.visibility = View.GONE
            } else {
                holder.binding.viewBottomDivider.visibility = View.VISIBLE
            }

            var childCount = 0
            couponsBySite[headers[groupPosition]]?.let {
                childCount = it.size
            }
            if (childCount > 0) {
                holder.binding.tvCouponCount.visibility = View.VISIBLE
                // The coupon count fills mapage_lecture_count; with a null parent the text becomes
                // null.
                holder.binding.tvCouponCount.text = parent?.context?.getString(R.string.mapage_lecture_count
                        , childCount)
            } else {
                holder.binding.tvCouponCount.visibility = View.GONE
            }
        }

        return convertView
    }

    /**
     * Ids are plain positions, which change whenever setCoupons regroups, so they are not reported
     * as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    class CouponChildViewHolder(itemCouponChildBinding: ItemCouponChildBinding) {
        val binding: ItemCouponChildBinding = itemCouponChildBinding
    }

    class CouponHeaderViewHolder(itemCouponHeaderBinding: UserInfoBinding) {
        val binding: UserInfoBinding = itemCouponHeaderBinding
    }

    companion object {
        /**
         * Binding adapter for the discountText attribute; a null coupon leaves the text as it was.
         */
        @JvmStatic
        @BindingAdapter("discountText")
        fun setDiscountText(textView: TextView, coupon: Coupon?) {
            coupon?.let {
                // A rate of exactly "0" shows the discount as a price: disprice "15000" formats as
                // "15,000", and a value toInt cannot parse, such as "15000.5", is shown as given.
                // Any other rate goes into discount_rate_value unformatted.
                if (it.dispercent == "0") {
                    try {
                        val formatter = DecimalFormat("#,###")
                        textView.setText(textView.context.getString(R.string.discount_price_value,
                                formatter.format(it.disprice.toInt())))
                    } catch (e: java.lang.Exception) {
                        textView.setText(textView.context.getString(R.string.discount_price_value,
                                it.disprice))
                    }
                } else {
                    textView.setText(textView.context.getString(R.string.discount_rate_value,
                            it.dispercent))
                }
            }
        }
    }
}
