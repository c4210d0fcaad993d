// Plain stand-in for merged library internals (unreached): future waiter.
package l2;

public class WaiterNode {
}
