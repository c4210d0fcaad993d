// Plain stand-in for merged library internals (unreached): activity result callback.
package results;

public interface ResultListener {
    void onRequestPermissionsResult(Object result);
}
