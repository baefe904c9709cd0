/*
 * Binds a device row: the device's model text and one tap listener on the row. Setters set bits
 * 0x1 to 0x8, and invalidateAll sets the full-rebind bit 0x10. Unlike lambda-based rows, the
 * listener is a single object created once in the constructor. It calls back into handleClick,
 * which reads the current handler, device, index and selected fields at tap time, so new values
 * take effect without rebuilding the listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds item_device.
 */
public class ItemDeviceBinding extends DeviceItemBinding2 implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two icon views are found by id into slots 2 and 3 and passed to the base class;
        // executeBindings never touches them.
        sViewsWithIds.put(R.id.tv_reg_icon, 2);
        sViewsWithIds.put(R.id.tv_now_reg_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Assigned before the first rebind is requested, so the full bind installs a listener that
        // is not null.
        mCallback1 = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four setter bits and marks a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // selected and index are unboxed on the way in, so a null value for either one throws;
        // unknown ids return false.
        boolean variableSet = true;
        if (16 == variableId) {
            setDeviceHandler((com.telbemex.siwonlectureroom.ui.listener.DeviceListener) variable);
        }
        else if (34 == variableId) {
            setDevice((com.telbemex.siwonlectureroom.data.network.dto.Device) variable);
        }
        else if (17 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceHandler(@Nullable com.telbemex.siwonlectureroom.ui.listener.DeviceListener deviceHandler) {
        this.deviceHandler = deviceHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setDevice(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Device device) {
        this.device = device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // selected and index are only stored and flagged; executeBindings shows neither, and
        // handleClick reads them when the row is tapped.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.ui.listener.DeviceListener deviceHandler = this.deviceHandler;
        com.telbemex.siwonlectureroom.data.network.dto.Device device = this.device;
        boolean selected = this.selected;
        int index = this.index;
        // 0x12 is the device bit 0x2 or a full rebind; a null device clears the model text.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, device != null ? device.getModel() : null);
        }
        // Set only on a full rebind, because the listener object never changes and reads the
        // current fields itself.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /** A row tap: deviceHandler.onDeviceChanged(device, index, selected). */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // sourceId is not consulted, since this layout has a single callback; if either the
        // handler or the device is null, the tap does nothing.
        com.telbemex.siwonlectureroom.ui.listener.DeviceListener deviceHandler = this.deviceHandler;
        com.telbemex.siwonlectureroom.data.network.dto.Device device = this.device;
        if (deviceHandler != null && device != null) {
            deviceHandler.onDeviceChanged(device, index, selected);
        }
    }
}
