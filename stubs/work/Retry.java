// Plain stand-in for merged library internals (unreached): WorkManager Result.Retry.
package work;

public class Retry {
}
