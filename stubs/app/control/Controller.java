// Plain stand-in for merged library internals.
package app.control;

public class Controller {
    public void update() {
    }
}
