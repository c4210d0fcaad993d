// Plain stand-in for merged library internals (media3 HLS).
package loader;

public class LoaderTask {
    public support.ValueHolder holder;
}
