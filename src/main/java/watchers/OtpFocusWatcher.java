/*
 * Moves focus to the next code box as soon as the watched box holds one character. With no next
 * box, nothing happens, and mode has no effect.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class OtpFocusWatcher implements TextWatcher {
    public final EditText nextInput;
    public final int mode;

    public OtpFocusWatcher(EditText nextInput, int mode) {
        this.nextInput = nextInput;
        this.mode = mode;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only a length of exactly 1 moves focus. Clearing the box or setting two characters
        // leaves focus where it is.
        if (s.length() == 1 && nextInput != null) {
            nextInput.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
