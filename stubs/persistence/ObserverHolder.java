// Plain stand-in for merged library internals (Room).
package persistence;

public class ObserverHolder {
}
