// Plain stand-in for merged library internals (unreached): value holder.
package context;

public class ContextHolder {
    public Object value;

    public ContextHolder(Object value) {
        this.value = value;
    }
}
