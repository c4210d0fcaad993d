/*
 * Handles two unrelated dialog buttons, chosen by mode, with an untyped owner and target that each
 * mode casts. Mode 0 treats owner as the details activity and target as a view. It builds an edit
 * bottom sheet for the episode at index, fills it from the movie model, and wires
 * EditMovieClickListener to save it. Any other mode treats owner as a StatusGridAdapter and target
 * as a file path. It deletes that file, its media store row and the grid item at index.
 */
package app.callbacks;

import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import adapter.StatusGridAdapter;
import com.galsara.live.tv.R;
import com.galsara.live.tv.activity.MovieDetailsActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import model.StatusItem;

import java.io.File;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens the episode editor; any other value deletes a status file.
     */
    public final int mode;
    /**
     * Owner and target change type with mode: activity and view in mode 0, StatusGridAdapter and
     * String path otherwise. A mismatched pair fails the casts below.
     */
    public final Object owner;
    public final Object target;
    public final int index;

    public MultiActionClickListener(Object owner, Object target, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                MovieDetailsActivity activity = (MovieDetailsActivity) owner;
                // The current poster is reused, so the sheet opens already showing it.
                Drawable posterDrawable = activity.posterImage.getDrawable();
                BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.add_movie_sheet, (ViewGroup) ((View) target).findViewById(R.id.add_movie_root));
                ImageView poster = (ImageView)view.findViewById(R.id.upload_movie_poster);
                poster.setImageDrawable(posterDrawable);
                EditText title = view.findViewById(R.id.movie_name);
                EditText duration = view.findViewById(R.id.date_duration);
                EditText desc = view.findViewById(R.id.movie_desc);
                EditText movieUrl = view.findViewById(R.id.movie_url_input);
                MaterialSwitch linkSwitch = view.findViewById(R.id.link_switch);
                Spinner ctgy = view.findViewById(R.id.ctgy);
                Spinner badge = view.findViewById(R.id.badge);
                Spinner freePaid = view.findViewById(R.id.free_paid);
                EditText cost = view.findViewById(R.id.metadata_cost);
                Button uploadBtn = view.findViewById(R.id.metadata_button);
                // All three spinners share the same item and drop-down layouts; the adapter
                // variable is reused for each list.
                ArrayAdapter<String> adapter =new ArrayAdapter<>(activity,R.layout.spinner_item,AppUtils.genres);
                adapter.setDropDownViewResource(2131558593);
                ctgy.setAdapter(adapter);
                adapter =new ArrayAdapter<>(activity,R.layout.spinner_item,AppUtils.badges);
                adapter.setDropDownViewResource(2131558593);
                badge.setAdapter(adapter);
                adapter =new ArrayAdapter<>(activity,R.layout.spinner_item,AppUtils.planTypes);
                adapter.setDropDownViewResource(2131558593);
                freePaid.setAdapter(adapter);
                // The price field follows the plan spinner and the link field follows the switch,
                // both through their mode 0 listeners.
                freePaid.setOnItemSelectedListener(new VisibilityItemSelectedListener(cost, 0));
                // Set OnCheckedChangeListener for the MaterialSwitch
                linkSwitch.setOnCheckedChangeListener(new VisibilityToggleListener(movieUrl, 0));
                title.setText(activity.movieModel.getMovieTitle().get(index));
                duration.setText(activity.movieModel.getDateDuration().get(index));
                desc.setText(activity.movieModel.getShortDesc().get(index));
                movieUrl.setText(activity.movieModel.getMovieUrl().get(index));
                String setCategory=activity.movieModel.getCategory().get(index);
                int ctgyPos=0;
                // Looks up the stored category among the first 15 genres; no match leaves position
                // 0. For example, a category equal to genres[3] selects 3.
                for (int i = 0; i<15; i++){
                    if (setCategory.equals(AppUtils.genres[i])){
                        ctgyPos=i;
                        break;
                    }
                }
                ctgy.setSelection(ctgyPos);
                setCategory=activity.movieModel.getTopicTag().get(index);
                ctgyPos=0;
                // Same lookup for the topic tag among the first 8 badges. A tag that matches none
                // leaves position 0, which the editors treat as no badge.
                for (int i = 0; i<8; i++){
                    if (setCategory.equals(AppUtils.badges[i])){
                        ctgyPos=i;
                        break;
                    }
                }
                badge.setSelection(ctgyPos);
                // Both editors store the cost as plan/price, for example "<plan>/0" for the first
                // two plans, so [0] selects the plan and [1] fills the price. A plan that matches
                // none of the four leaves the spinner as it is.
                String[] costControl = activity.movieModel.getFreePaid().get(index).split("/");
                if (costControl[0].equals(AppUtils.planTypes[0])) {
                    freePaid.setSelection(0);
                } else if (costControl[0].equals(AppUtils.planTypes[1])) {
                    freePaid.setSelection(1);
                } else if (costControl[0].equals(AppUtils.planTypes[2])) {
                    freePaid.setSelection(2);
                }else if (costControl[0].equals(AppUtils.planTypes[3])) {
                    freePaid.setSelection(3);
                }
                cost.setText(costControl[1]);
                // Only the one fixed number sees the link and pricing controls. For everyone else
                // they are hidden, but they still hold the loaded values, which
                // EditMovieClickListener reads back on save.
                if (!activity.userPhone.equals("+15550100100")){
                    linkSwitch.setVisibility(View.GONE);
                    movieUrl.setVisibility(View.GONE);
                    freePaid.setVisibility(View.GONE);
                    cost.setVisibility(View.GONE);
                }
                poster.setOnClickListener(new ButtonClickListener(activity, 2));
                // The sheet dialog is passed along so the save path can close it.
                uploadBtn.setOnClickListener(new EditMovieClickListener(activity, title, duration, desc, freePaid, cost, linkSwitch, movieUrl, index, badge, ctgy, sheetDialog));
                sheetDialog.setContentView(view);
                sheetDialog.show();
                break;
            }
            default: {
                StatusGridAdapter adapter = (StatusGridAdapter) owner;
                // Dismissed first, so the dialog closes whatever the outcome of the delete.
                dialog.dismiss();
                String filePath = (String) target;
                File file = new File(filePath);
                Context context = adapter.context;
                if (file.exists()) {
                    Uri contentUri;
                    // The extension picks the media collection: .mp4 paths are treated as videos
                    // and every other path as images. Both use the media id stored on the item at
                    // index.
                    if (filePath.endsWith(".mp4")) {
                        contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(((StatusItem) adapter.items.get(index)).mediaId));
                    } else {
                        contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(((StatusItem) adapter.items.get(index)).mediaId));
                    }
                    // The media store row and the grid item are removed only after the file delete
                    // succeeds; a failed delete leaves all three in place.
                    if (file.delete()) {
                        context.getContentResolver().delete(contentUri, null, null);
                        adapter.items.remove(index);
                        StatusGridAdapter mediaListAdapter = adapter;
                        // notifyItemRemoved drops the row, and notifyItemRangeChanged rebinds the
                        // items that shifted down from index on. The count passed is the full
                        // remaining size, which covers every item after index.
                        mediaListAdapter.notifyItemRemoved(index);
                        mediaListAdapter.notifyItemRangeChanged(index, adapter.items.size());
                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                        // Once the last item is gone, the adapter switches to its empty state.
                        if (adapter.items.isEmpty()) {
                            adapter.showEmptyState();
                        }
                    } else {
                        Toast.makeText(context, "Oops...! Delete Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
