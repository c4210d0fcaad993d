// Plain stand-in for merged library internals (LoaderManager loader info).
package loadermanager;

public class LoaderInfo {
    public Loader loader;
    public support.CallbackState observer;
    public Object data;
    public int activeCount;
}
