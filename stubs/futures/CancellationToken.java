// Plain stand-in for merged library internals (unreached): the completer's cancellation future.
package futures;

public class CancellationToken {
}
