// Plain stand-in for merged library internals (unreached): a future's listener node (not public).
package futures;

public class ListenerEntry {
}
