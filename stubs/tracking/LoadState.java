// Plain stand-in for merged library internals (unreached): load state.
package tracking;

public enum LoadState {
    Initial
}
