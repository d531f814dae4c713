package com.vellanex.videoediting;

import android.widget.VideoView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Replaces Robolectric's VideoView shadow, which only records calls, so that the framework's own
 * VideoView runs: it plays through the MediaPlayer shadow and completes as time passes.
 */
@Implements(VideoView.class)
public class PlayingVideoViewShadow extends ShadowSurfaceView {
}
