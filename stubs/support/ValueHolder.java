// Plain stand-in for merged library internals.
package support;

public class ValueHolder {
    public Object value;
}
