/*
 * Holds view references for one device row and the values bound into it: a Device, its index, a
 * selected flag and a DeviceListener. Each setter is abstract, so a concrete subclass decides how
 * a value reaches the views, and it must write the matching protected field for the getter to
 * return it.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.Device;
import com.telbemex.siwonlectureroom.ui.listener.DeviceListener;

public abstract class DeviceItemBinding2 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvRegIcon;

  @NonNull
  public final TextView tvNowRegIcon;

  /**
   * Stays null until a subclass's setDevice stores a value, so getDevice returns null before then.
   */
  @Bindable
  protected Device device;

  @Bindable
  protected int index;

  /**
   * Primitive flag, so getSelected reports false before any setSelected call stores a value.
   */
  @Bindable
  protected boolean selected;

  @Bindable
  protected DeviceListener deviceHandler;

  protected DeviceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout, TextView nameText, TextView statusText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    // The statusText argument is exposed under the name tvRegIcon.
    this.tvRegIcon = statusText;
    // The descriptionText argument is exposed under the name tvNowRegIcon. This class has no
    // descriptionText field.
    this.tvNowRegIcon = descriptionText;
  }

  public abstract void setDeviceHandler(@Nullable DeviceListener deviceHandler);
  public DeviceListener getDeviceHandler() { return deviceHandler; }

  public abstract void setDevice(@Nullable Device device);
  public Device getDevice() { return device; }

  public abstract void setSelected(boolean selected);
  public boolean getSelected() { return selected; }

  public abstract void setIndex(int index);
  public int getIndex() { return index; }
}
