// Plain stand-in for merged library internals (unreached): menu listener.
package listeners;

public interface MenuChangeListener {
}
