// Plain stand-in for merged library internals (Material time picker).
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
