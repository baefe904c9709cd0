/*
 * Events reported to a listener: drag start and end, panel opened and closed.
 */
package com.telbemex.ui.draggablepanel;

public interface PanelListener {

    void onDragStart();

    void onDragEnd();

    void onPanelOpened();

    void onPanelClosed();
}
