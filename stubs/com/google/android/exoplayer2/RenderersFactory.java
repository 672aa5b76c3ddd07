// Stand-in for ExoPlayer 2.11's RenderersFactory (not served here): what builds the player's renderers.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
