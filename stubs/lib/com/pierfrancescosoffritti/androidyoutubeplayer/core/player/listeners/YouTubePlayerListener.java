// Stand-in for the android-youtube-player library (it plays in a web page that this host does not
// run): a plain class written from this app's call sites that keeps what the app gives it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Told when the player is ready to take a video.
 */
public interface YouTubePlayerListener {

    void onReady(YouTubePlayer youTubePlayer);
}
