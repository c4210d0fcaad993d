// Plain stand-in for merged library internals (unreached): appcompat BaseMenuPresenter.
package widget;

import menu.MenuBuilder;
import menu.MenuCallback;

public class MenuPresenterImpl {
    public MenuCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
}
