// Stand-in for the android-youtube-player library (it plays in a web page that this host does not
// run): a plain class written from this app's call sites that keeps what the app gives it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

/**
 * A black area in place of the player. Each listener added gets onReady, on the main thread, with
 * the view's one YouTubePlayer, until the view is released (also when its lifecycle is destroyed).
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private final YouTubePlayer player = new YouTubePlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
    }

    public void addYouTubePlayerListener(final YouTubePlayerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    listener.onReady(player);
                }
            }
        });
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }
}
