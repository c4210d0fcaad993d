// Plain stand-in for merged library internals (unreached): Gson ObjectConstructor.
package reflect;

public interface ObjectConstructor {
    Object createInstance();
}
