// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// what estimates bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
