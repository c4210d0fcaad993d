// Plain stand-in for merged library internals (unreached): a future's waiter node (not public).
package futures;

public class WaiterNode {
}
