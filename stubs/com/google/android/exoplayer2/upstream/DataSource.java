// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// a source of bytes, and the factory of such sources.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
