// Plain stand-in for merged library internals (unreached): appcompat MenuBuilder.
package menu;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
    }
}
