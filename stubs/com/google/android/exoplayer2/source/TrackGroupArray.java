// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// the track groups a player reports to its listeners (not read).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
