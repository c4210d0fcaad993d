/*
 * Text watcher that spreads a multi-character entry, such as a pasted code, across six
 * single-character boxes in order. Each of the first six characters goes into its box with the
 * cursor after it, and focus moves on to the next box as it goes. Single-character edits and
 * deletions are left alone.
 */
package com.galsara.live.tv.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class OtpInputWatcher implements TextWatcher {
  public final EditText otpBox1;
  public final EditText otpBox2;
  public final EditText otpBox3;
  public final EditText otpBox4;
  public final EditText otpBox5;
  public final EditText otpBox6;

  public OtpInputWatcher(
      EditText otpBox1,
      EditText otpBox2,
      EditText otpBox3,
      EditText otpBox4,
      EditText otpBox5,
      EditText otpBox6) {
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.otpBox5 = otpBox5;
    this.otpBox6 = otpBox6;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    int i;

    final EditText[] otpBoxes =
        new EditText[] {
          this.otpBox1, this.otpBox2, this.otpBox3, this.otpBox4, this.otpBox5, this.otpBox6
        };

    String input = s.toString();
    // Only input of two or more characters is redistributed; typing one character or deleting
    // leaves every box as it is.
    if (input.length() > 1) {

      // For 12345678, boxes one to six receive 1 to 6 and the last focus request lands on box six.
      // Characters past the sixth match no branch and are dropped, and input shorter than six
      // fills only the leading boxes.
      for (i = 0; i < input.length(); ++i) {

        if (i == 0) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
          otpBoxes[i + 1].requestFocus();
        } else if (i == 1) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
          otpBoxes[i + 1].requestFocus();
        } else if (i == 2) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
          otpBoxes[i + 1].requestFocus();
        } else if (i == 3) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
          otpBoxes[i + 1].requestFocus();
        } else if (i == 4) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
          otpBoxes[i + 1].requestFocus();
        } else if (i == 5) {
          otpBoxes[i].setText(String.valueOf(input.charAt(i)));
          otpBoxes[i].setSelection(1);
        }
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
