// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, 2.11 API), a media renderer:
// the media notification, kept with the player it shows.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.Player;

public final class PlayerNotificationManager {
    private Player player;

    public void setPlayer(Player player) {
        this.player = player;
    }
}
