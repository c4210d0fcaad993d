/*
 * Click listener that treats any click as a back press on the given WebPlayerActivity, so the
 * activity's own back handling decides what happens.
 */
package animation;

import android.view.View;

import com.galsara.live.tv.player.WebPlayerActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebPlayerActivity activity;
    public final int kind;

    public BackClickListener(WebPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
