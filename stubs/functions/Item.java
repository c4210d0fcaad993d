// Plain stand-in for merged library internals (media3): an item whose value the function returns.
package functions;

public class Item {
    public Object value;
}
