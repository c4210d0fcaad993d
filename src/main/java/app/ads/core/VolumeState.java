package app.ads.core;

public final class VolumeState {
    public boolean muted;
    public float volume;

    public final boolean hasValidVolume() {
        float f;
        synchronized (this) {
            f = this.volume;
        }
        return f >= 0.0f;
    }

    public final synchronized float getVolume() {
        float f;
        if (hasValidVolume()) {
            f = this.volume;
        } else {
            f = 1.0f;
        }
        return f;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }
}
