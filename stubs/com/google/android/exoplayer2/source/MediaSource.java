// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// a source of media for a player.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
