/*
 * Key listener for chained input boxes. Pressing delete in an empty box moves focus to the
 * previous box, while delete in a non-empty box falls through to normal editing.
 */
package com.galsara.live.tv.utility;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceFocusListener implements View.OnKeyListener {
  public final EditText currentInput;
  public final EditText previousInput;

  public BackspaceFocusListener(EditText currentInput, EditText previousInput) {
    this.currentInput = currentInput;
    this.previousInput = previousInput;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN
        && keyCode == KeyEvent.KEYCODE_DEL
        && this.currentInput.getText().toString().isEmpty()) {

      if (this.previousInput != null) {
        this.previousInput.requestFocus();
      }
      // Consumes the key even when previousInput is null, so delete in an empty first box does
      // nothing.
      return true;
    }
    return false;
  }
}
