// Plain stand-in for merged library internals (gRPC).
package channel;

public class TaskHolder {
    public TaskHolder task;

    public void execute() {
    }
}
