/*
 * Kotlin function object whose behavior depends on its mode. The target is cast to a different
 * type in each branch, so the mode and the target type must match.
 */
package app.callbacks;

import android.content.Intent;

import com.galsara.live.tv.activity.ProfileActivity;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

public final class ProfileIntentHandler implements Function1 {
    public final int mode;
    public final Object target;

    public ProfileIntentHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 forwards a result intent to the profile screen; other modes format a collection element
    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                ((ProfileActivity) this.target).imagePicker.launch((Intent) value);
                return null;
            default:
                // Comparing by reference keeps a collection that contains itself from recursing
                // forever while it is turned into a string.
                return value == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(value);
        }
    }
}
