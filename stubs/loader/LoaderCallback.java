// Plain stand-in for merged library internals (unreached): media3 Loader.Callback.
package loader;

import java.io.IOException;

public interface LoaderCallback {
    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);

    LoadErrorInfo onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onLoadStopped(Loadable loadable, long elapsedMs, long durationMs, int retryCount);

    void onLoadReleased(Loadable loadable, long elapsedMs, long durationMs, boolean released);
}
