// Plain stand-in for merged library internals (unreached): media3 Loader.LoadErrorAction.
package loader;

public class LoadErrorInfo {
}
