// Stand-in for the android-youtube-player library (it plays in a web page that this host does not
// run): a plain class written from this app's call sites that keeps what the app gives it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * A player that plays nothing: it keeps the video it was given.
 */
public class YouTubePlayer {

    private String videoId;

    /**
     * Takes the video to play (from startSeconds); nothing plays here.
     */
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
