// Plain stand-in for merged library internals (unreached): Gson UnsafeAllocator.
package reflect;

public class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    public Object newInstance(Class type) throws Exception {
        return null;
    }
}
