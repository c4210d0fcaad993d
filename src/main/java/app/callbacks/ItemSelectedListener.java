/*
 * Selection listener where the type chooses what the owner is. At 0 the owner is the home screen,
 * which reloads news for the chosen location. At any other value it is a ListPopupWindow.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.galsara.live.tv.activity.HomeActivity;

import android.widget.ListView;
import androidx.appcompat.widget.ListPopupWindow;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int type;
    public final Object owner;

    public ItemSelectedListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private void nothingSelectedHome(AdapterView adapterView) {}

    private void nothingSelectedPopup(AdapterView adapterView) {}

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        switch (type) {
            case 0: {
                HomeActivity activity = (HomeActivity) owner;

                // The spinner's selected item is read rather than pos, so the text is whatever
                // locationSpinner currently holds. A null selection would throw
                // NullPointerException on toString.
                activity.loadNewsArticles(activity.locationSpinner.getSelectedItem().toString());
                break;
            }
            default:
                // A pos of -1 means no valid row, so the popup lookup is skipped.
                if (pos != -1) {
                    ListPopupWindow popup = (ListPopupWindow) owner;
                    ListView listView = popup.getListView();
                    if (listView != null) {
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (type) {
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
