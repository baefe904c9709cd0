/*
 * Adapts View.OnClickListener to a shared callback: each instance holds a fixed integer id and
 * forwards every click, with that id and the clicked view, to its handler.
 */
package app.binding.click;

import android.view.View;

public final class BindingClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int clickId;

    public BindingClickListener(ClickHandler handler, int clickId) {
        this.handler = handler;
        this.clickId = clickId;
    }
    @Override
    public void onClick(android.view.View view) {
       handler.handleClick(clickId, view);
    }
    public interface ClickHandler {
        void handleClick(int clickId, android.view.View view);
    }


}
