// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// what builds a player's renderers.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
