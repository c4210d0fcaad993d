// Stand-in for the Mobile Ads SDK's background initialization task (not served).
package adclient;

public final class InitializationTask implements Runnable {
    private final AdsSettingsManager manager;

    public InitializationTask(AdsSettingsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initializeNow();
    }
}
