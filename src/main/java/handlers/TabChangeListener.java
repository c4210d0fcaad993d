/*
 * Rebuilds a tab's custom view whenever its selection changes, using the activity's icon at that
 * tab's position. Reselecting a tab changes nothing.
 */
package handlers;

import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.google.android.material.tabs.TabLayout;

// Status saver tabs: the selected tab's icon gets the filled background
public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final WhatsappActivity activity;
    public final int kind;

    public TabChangeListener(WhatsappActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The old custom view is cleared before the new one is set. tabIcons needs an entry for
        // every tab position, or the lookup throws.
        tab.setCustomView(null);
        tab.setCustomView(activity.createTabIconWithBackground(activity.tabIcons[tab.getPosition()]));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        tab.setCustomView(activity.createTabIcon(activity.tabIcons[tab.getPosition()]));
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
