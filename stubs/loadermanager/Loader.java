// Plain stand-in for merged library internals (Loader).
package loadermanager;

public class Loader {
    public Object listener;
    public boolean started;
    public boolean abandoned;
    public boolean reset;
    public boolean contentChanged;
    public Object task;
    public Object cancellingTask;
}
