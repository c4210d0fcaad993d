package com.galsara.live.tv.service;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

// The radio's media session: RadioActivity's MediaController plays through this service's own player
public class PlaybackService extends MediaSessionService {
    public MediaSession mediaSession;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The player belongs to this service and is released in onDestroy.
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        // its own id: a live TV or movie player session may still be open (picture-in-picture)
        mediaSession = new MediaSession.Builder(this, player).setId("radio").build();
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    @Override
    public final void onDestroy() {
        // Player first, then the session that wraps it; the field is cleared so the released
        // session is not handed out again.
        mediaSession.getPlayer().release();
        mediaSession.release();
        mediaSession = null;
        super.onDestroy();
    }
}
