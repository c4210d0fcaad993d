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
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                View view2 = this.targetView;
                if (i > 1) {
                    view2.setVisibility(View.VISIBLE);
                    break;
                } else {
                    view2.setVisibility(View.GONE);
                    break;
                }
            default:
                // Besides hiding the field, this mode also clears its text
                EditText editText = this.targetView;
                if (i > 1) {
                    editText.setVisibility(View.VISIBLE);
                    break;
                } else {
                    editText.setVisibility(View.GONE);
                    editText.setText("");
                    break;
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.mode;
    }
}
