// Plain stand-in for merged library internals (unreached): future listener.
package l2;

public class ListenerEntry {
}
