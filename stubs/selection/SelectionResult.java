// Plain stand-in for merged library internals (media3).
package selection;

public class SelectionResult {
}
