/*
 * Abstract binding base whose constructor receives a DraggablePanel and a second view but passes
 * only the component, root and field count upward.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telbemex.ui.draggablepanel.DraggablePanel;

public abstract class DraggablePanelBinding extends ViewDataBinding {

  protected DraggablePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggablePanel dragView, View transparentView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
