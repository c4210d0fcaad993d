// Plain stand-in for merged library internals (unreached): appcompat MenuPresenter.Callback.
package menu;

public interface MenuCallback {
    void onMenuChanged(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
