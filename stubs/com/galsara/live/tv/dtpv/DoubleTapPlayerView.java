// Stand-in for the vkay94 DoubleTapPlayerView library's player view (not served): a media3 PlayerView whose side double taps seek.
package com.galsara.live.tv.dtpv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.ui.PlayerView;

import com.galsara.live.tv.R;

public class DoubleTapPlayerView extends PlayerView {
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Unlike the library, the overlay is found by a fixed id, not a set controller.
            View overlay = getRootView().findViewById(R.id.ytOverlay);
            if (overlay instanceof YouTubeOverlay) ((YouTubeOverlay) overlay).seek(e.getX(), getWidth());
            return true;
        }
    });

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
