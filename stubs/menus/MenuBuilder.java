// Plain stand-in for merged library internals (unreached): appcompat MenuBuilder.
package menus;

public class MenuBuilder {
    public void enterBatch() {
    }

    public void exitBatch() {
    }
}
