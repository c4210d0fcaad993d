/*
 * Completion listener tied to one entry of the editor's media list: when the task fails, the entry
 * at the stored position is removed.
 */
package app.callbacks;

import com.galsara.live.tv.activity.WriteArticleActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class WriteArticleCompleteListener implements OnCompleteListener {

    public final WriteArticleActivity activity;
    public final int position;

    public WriteArticleCompleteListener(WriteArticleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete(Task task) {
        int defaultIndex = WriteArticleActivity.DEFAULT_INDEX;

        activity.getClass();

        if (!task.isSuccessful()) {
            // A success leaves the list unchanged. The position must still be in range when the
            // task ends, or remove throws IndexOutOfBoundsException.
            activity.mediaList.remove(position);
        }
    }
}
