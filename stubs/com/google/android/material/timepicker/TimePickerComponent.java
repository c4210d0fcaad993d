// Plain stand-in for merged library internals (Material time picker: a package-private part whose method a Runnable calls).
package com.google.android.material.timepicker;

public class TimePickerComponent {
    public void m() {
    }
}
