// Plain stand-in for merged library internals (unreached): Mobile Ads settings.
package app.ads.core;

public interface AdSettings {
}
