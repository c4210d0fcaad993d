// Plain stand-in for merged library internals (unreached): listener.
package selection;

public interface SelectionListener {
}
