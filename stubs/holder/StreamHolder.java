// Plain stand-in for merged library internals (unreached): Firestore component holder.
package holder;

public class StreamHolder {
    public Object dataSource;
    public Object localComponent;
}
