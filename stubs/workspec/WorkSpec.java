// Plain stand-in for merged library internals (unreached): WorkManager WorkSpec.
package workspec;

public class WorkSpec {
}
