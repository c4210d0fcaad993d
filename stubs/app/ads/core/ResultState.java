// Plain stand-in for merged library internals.
package app.ads.core;

public class ResultState {
    public boolean completed;
    public boolean cancelled;
}
