// Plain stand-in for merged library internals (unreached): appcompat SubMenuBuilder.
package menu;

public class SubMenuItem extends MenuBuilder {
    public MenuBuilder parentMenu;
    public SubMenuItem item;
    public int itemId;
}
