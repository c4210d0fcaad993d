// Plain stand-in for merged library internals (unreached): media3 Loader.Loadable.
package loader;

public interface Loadable {
}
