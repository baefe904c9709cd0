/*
 * Lists devices as data-bound rows, marking which ones are registered and which one is the current
 * device. `setDevices` replaces the list and redraws every row, and there is no diffing. A device
 * counts as registered when its `idx` is non-empty. It is the current device when its `deviceid`
 * matches the device id held in `AppPreferences`. That id is read each time a row holder is
 * created, and every bind compares against the last value read.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.DeviceItemBinding2
import com.telbemex.siwonlectureroom.data.network.dto.Device
import com.telbemex.siwonlectureroom.ui.listener.DeviceListener
import com.telbemex.siwonlectureroom.util.AppPreferences

class DeviceAdapter(private val listClickCallback: DeviceListener) :
    RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    private var devices: List<Device>? = null
    /**
     * Starts empty and is refreshed in `onCreateViewHolder`, so rows bound before the first holder
     * exists compare against "".
     */
    private var selectedDeviceId: String=""

    class DeviceViewHolder(val itemBinding: DeviceItemBinding2) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount() = devices?.size ?: 0

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        devices?.let { list ->
            holder.itemBinding.index = position
            holder.itemBinding.device = devices!!.get(position)

            val context = holder.itemBinding.root.context
            val device = devices!!.get(position)
            if(device != null) {
                // A non-empty `idx` marks the device as registered. Only registered devices can
                // show the current-device icon.
                if (device.idx.length > 0) {
                    holder.itemBinding.selected = true

                    holder.itemBinding.tvRegIcon.isSelected = true

                    // Example: if the stored id is "abc", only the registered row whose `deviceid`
                    // is "abc" shows the icon, and every other row hides it.
                    if (selectedDeviceId == device.deviceid) {
                        holder.itemBinding.tvNowRegIcon.visibility = View.VISIBLE
                    } else {
                        holder.itemBinding.tvNowRegIcon.visibility = View.GONE
                    }

                } else {
                    // Each branch sets the selected flag, the registration icon and the
                    // current-device icon, so a recycled row never keeps another device's state.
                    holder.itemBinding.selected = false

                    holder.itemBinding.tvRegIcon.isSelected = false
                    holder.itemBinding.tvNowRegIcon.visibility = View.GONE
                }
            } else {
                holder.itemBinding.selected = false

                holder.itemBinding.tvRegIcon.isSelected = false
                holder.itemBinding.tvNowRegIcon.visibility = View.GONE
            }
            holder.itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DeviceItemBinding2>(
            layoutInflater, R.layout.item_device, parent, false
        )
        binding.deviceHandler = listClickCallback
        // The value is re-read from preferences on every holder creation, which also updates rows
        // that are bound later through existing holders.
        selectedDeviceId = AppPreferences(parent.context!!).getDeviceId()

        return DeviceViewHolder(binding)

    }

    fun setDevices(devices: List<Device>) {
        this.devices = devices
        // Every row is rebound, because no item identity is tracked.
        notifyDataSetChanged()
    }

}
