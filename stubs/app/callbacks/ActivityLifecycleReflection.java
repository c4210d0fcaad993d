// Plain stand-in for merged library internals (androidx ActivityRecreator).
package app.callbacks;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityLifecycleReflection {
    public static Method relaunchMethod;
    public static Method legacyStopMethod;
    public static Method stopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    /**
     * Stays null here, while ActivityRecreator creates a main-looper Handler.
     */
    public static Handler mainHandler;
}
