// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// what hears of data transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
