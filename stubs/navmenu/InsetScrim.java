// Plain stand-in for merged library internals (unreached): material NavigationMenuPresenter.
package navmenu;

import android.view.View;
import android.view.ViewGroup;

public class InsetScrim {
    public int paddingTopDefault;
    public View menuView;
    public ViewGroup headerLayout;
    public boolean behindStatusBar;
}
