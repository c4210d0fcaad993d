// Plain stand-in for merged library internals (WorkManager entity).
package j2;

public class c_2 {
}
