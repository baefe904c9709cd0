// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, 2.11 API), a media renderer:
// the view that shows a player: a surface (nothing is drawn on it), an overlay frame, and the
// controls inflated from the layout named by app:controller_layout_id. The controls' exo_play,
// exo_pause, exo_rew and exo_ffwd buttons act on the player through the ControlDispatcher; a click
// on the view shows or hides the controls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final FrameLayout overlayFrameLayout;
    private final View controller;
    private Player player;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    private boolean useController = true;
    private int rewindMs = 5000;
    private int fastForwardMs = 15000;
    private PlayerControlView.VisibilityListener visibilityListener;
    private ControlDispatcher controlDispatcher = new DirectDispatcher();

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int controllerLayout = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("controller_layout_id".equals(attrs.getAttributeName(i))) controllerLayout = attrs.getAttributeResourceValue(i, 0);
        }
        // Without this attribute no controls exist here, while the library falls back to its own
        // controls layout; the stub reads no other layout attribute.
        controller = controllerLayout == 0 ? null : LayoutInflater.from(context).inflate(controllerLayout, this, false);
        if (controller != null) {
            addView(controller);
            onControl("exo_play", v -> controlDispatcher.dispatchSetPlayWhenReady(player, true));
            onControl("exo_pause", v -> controlDispatcher.dispatchSetPlayWhenReady(player, false));
            onControl("exo_rew", v -> seekBy(-rewindMs));
            onControl("exo_ffwd", v -> seekBy(fastForwardMs));
        }
    }

    private void onControl(String idName, OnClickListener action) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View button = id == 0 ? null : controller.findViewById(id);
        if (button != null) button.setOnClickListener(v -> {
            if (player != null) action.onClick(v);
        });
    }

    private void seekBy(long deltaMs) {
        // This seek always targets window 0 and is clamped only at zero, while the library seeks
        // in the current window and caps fast-forward at the duration.
        controlDispatcher.dispatchSeekTo(player, 0, Math.max(0, player.getCurrentPosition() + deltaMs));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // Only the reference is kept, while the library also checks for the main thread and
        // attaches its surface, listeners and controls to the player.
        this.player = player;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) hideController();
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setControlDispatcher(ControlDispatcher dispatcher) {
        controlDispatcher = dispatcher == null ? new DirectDispatcher() : dispatcher;
    }

    public void showController() {
        if (useController) setControllerVisibility(View.VISIBLE);
    }

    public void hideController() {
        setControllerVisibility(View.GONE);
    }

    private void setControllerVisibility(int visibility) {
        if (controller == null || controller.getVisibility() == visibility) return;
        controller.setVisibility(visibility);
        if (visibilityListener != null) visibilityListener.onVisibilityChange(visibility);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!useController || player == null || controller == null) return false;
        // Controls stay shown until a click or a call hides them, while the library also hides
        // them after a timeout.
        if (controller.getVisibility() == View.VISIBLE) hideController();
        else showController();
        return true;
    }

    private static final class DirectDispatcher implements ControlDispatcher {
        @Override
        public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
            return true;
        }

        @Override
        public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
            player.seekTo(windowIndex, positionMs);
            return true;
        }

        @Override
        public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
            player.setRepeatMode(repeatMode);
            return true;
        }

        @Override
        public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
            player.setShuffleModeEnabled(shuffleModeEnabled);
            return true;
        }
    }
}
