// Plain stand-in for merged library internals (unreached): WorkManager Result.Failure.
package work;

public class Failure {
}
