// Plain stand-in for merged library internals (WorkManager entity).
package workdb;

public class WorkEntity {
}
