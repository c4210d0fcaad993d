/*
 * Shows or hides a text field as a switch is toggled. In mode 0 the field is shown when the switch
 * is checked and set to GONE when unchecked, so it takes no space. Any other mode does nothing.
 * MultiActionClickListener uses mode 0 to tie the link field to the link switch.
 */
package app.callbacks;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TextView view;

    public VisibilityToggleListener(TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                // Mode 0 requires the stored view to be an EditText, or this cast fails.
                EditText editText = (EditText) view;
                if (isChecked) {
                    editText.setVisibility(View.VISIBLE);
                } else {
                    editText.setVisibility(View.GONE);
                }
                break;
            }
            default: {
            }
        }
    }
}
