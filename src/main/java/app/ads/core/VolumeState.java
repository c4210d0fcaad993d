/*
 * Thread-safe holder for a mute flag and a volume level, where a negative volume counts as unset.
 */
package app.ads.core;

public final class VolumeState {
    public boolean muted;
    public float volume;

    public final boolean hasValidVolume() {
        float current;
        synchronized (this) {
            current = this.volume;
        }
        // A newly created instance has volume 0.0, which counts as valid.
        return current >= 0.0f;
    }

    public final synchronized float getVolume() {
        float current;
        if (hasValidVolume()) {
            current = this.volume;
        } else {
            // An unset volume reads as full volume, so -1.0 is reported as 1.0.
            current = 1.0f;
        }
        return current;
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
