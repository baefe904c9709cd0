// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// the default renderers; this stand-in decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
