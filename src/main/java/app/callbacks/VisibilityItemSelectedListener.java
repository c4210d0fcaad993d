/*
 * Shows or hides a related text field based on which spinner position is selected. Positions 0 and
 * 1 hide the field, and position 2 or higher shows it. For example, selecting position 2 makes the
 * field visible, while going back to position 1 makes it GONE again.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

public final class VisibilityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final EditText targetView;

    public VisibilityItemSelectedListener(EditText targetView, int mode) {
        this.mode = mode;
        this.targetView = targetView;
    }

    private final void onSelectionCleared(AdapterView<?> adapterView) {
    }

    private final void onSelectionReset(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                View field = this.targetView;
                // In mode 0 a hidden field keeps whatever text it already holds.
                if (position > 1) {
                    field.setVisibility(View.VISIBLE);
                    break;
                } else {
                    field.setVisibility(View.GONE);
                    break;
                }
            default:
                // Besides hiding the field, this mode also clears its text
                EditText editText = this.targetView;
                // The same position threshold applies as in mode 0, so the two modes differ only
                // in what happens to the text when the field is hidden.
                if (position > 1) {
                    editText.setVisibility(View.VISIBLE);
                    break;
                } else {
                    editText.setVisibility(View.GONE);
                    // Clearing the text when the field is hidden means a value typed earlier is
                    // not read later from a field the user can no longer see.
                    editText.setText("");
                    break;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int i = this.mode;
    }
}
