/*
 * Binds a web screen's layout and applies three values to its views: a Boolean flag, a click
 * listener and a text. Each setter records its value, sets one bit in mDirtyFlags under a lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits and
 * touches only the views whose bit is set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class WebActivityBinding extends BaseWebActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIds;

  static {
    sparseIds = new SparseIntArray();
    sparseIds.put(R.id.main_appbar, 4);
    sparseIds.put(R.id.main_toolbar, 5);
    sparseIds.put(R.id.line, 6);
    sparseIds.put(R.id.web_view, 7);
  }

  @NonNull
  private final FrameLayout rootFrame;

  public WebActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one more than the highest slot index, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sparseIds));
  }

  private WebActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not index order. Slot 1 is the
    // back button, 6 the line, 3 the progress bar, 4 the app bar, 5 the toolbar, 2 a text view and
    // 7 the web view. Slot 0, the root frame, is kept here.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.ProgressBar) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[7]
        );
    this.backButton.setTag(null);
    this.lineView.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags, because bit 3 alone selects every branch in
        // executeBindings: the masks 0x9, 0xa and 0xc all include it.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
    // false and stores nothing.
    if (146 == variableId) {
        setFlag((Boolean) variable);
    }
    else if (14 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (164 == variableId) {
        setText((java.lang.String) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setFlag(@Nullable java.lang.Boolean Flag) {
    this.flag = Flag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(164);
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
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // sets a fresh bit for the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.Boolean flag = this.flag;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean flagBoolean = false;
    java.lang.String text = this.text;

    // Example: after only setText, the flags are 0x4. 0x4 & 0x9 and 0x4 & 0xa are both 0, while
    // 0x4 & 0xc is 4, so only the text branch runs. safeUnbox turns a null flag into false.
    if ((dirtyFlags & 0x9L) != 0) {
        flagBoolean = ViewDataBinding.safeUnbox(flag);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.backButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.lineView, flagBoolean);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressBar, text);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
   * any binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): flag
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): text
      flag 3 (0x8L): null
    flag mapping end*/
}
