package app.callbacks;

import android.content.Intent;

import com.galsara.live.tv.activity.ProfileActivity;

import collections.BaseCollection;
import functions.UnaryFunction;

public final class ProfileIntentHandler implements UnaryFunction {
    public final int mode;
    public final Object target;

    public ProfileIntentHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    // Mode 0 forwards a result intent to the profile screen; other modes format a collection element
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((ProfileActivity) this.target).imagePicker.handleResult((Intent) obj);
                return null;
            default:
                return obj == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
