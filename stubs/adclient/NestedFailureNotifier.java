// Stand-in for a Mobile Ads SDK internal load-failure notifier (not served; unreached).
package adclient;

public final class NestedFailureNotifier {
    public FailureNotifier owner;
}
