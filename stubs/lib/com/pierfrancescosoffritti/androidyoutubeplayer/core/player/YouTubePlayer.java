// Stand-in for the android-youtube-player library (it plays in a web page that this host does not
// run): a plain class written from this app's call sites that keeps what the app gives it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * A player that plays nothing: it keeps the video it was given and whether it was asked to play.
 */
public class YouTubePlayer {

    private String videoId;
    private float startSeconds;
    private boolean playing;

    /**
     * Loads the video and starts it at startSeconds.
     */
    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        this.playing = true;
    }

    /**
     * Loads the video at startSeconds without starting it.
     */
    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
        this.playing = false;
    }

    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public boolean isPlaying() {
        return playing;
    }
}
