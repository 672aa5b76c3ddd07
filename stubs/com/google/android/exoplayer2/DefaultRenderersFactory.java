// Stand-in for ExoPlayer 2.11's DefaultRenderersFactory (not served here): the default renderers, held by the player.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Builds no renderers and never uses the context, unlike ExoPlayer's factory, which creates the
 * audio, video and text renderers.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    private final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
