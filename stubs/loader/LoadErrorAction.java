// Plain stand-in for merged library internals (unreached): media3 Loader.
package loader;

public class LoadErrorAction {
    public static final LoadErrorInfo DONT_RETRY = new LoadErrorInfo();
}
