/*
 * Reacts to spinner selections on the movie list screen. Mode 0 shows or hides the price input
 * based on the plan position. Any other mode rebuilds the content list from a Firestore query on
 * the selected genre.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.FieldFilter;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final MovieActivity activity;

    public SpinnerSelectionListener(MovieActivity activity,int mode) {
        this.mode=mode;
        this.activity = activity;
    }


    @Override
    public void onNothingSelected(AdapterView parent) {
        int currentMode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {

        switch (mode){
            case 0:
                // Positions 0 and 1 hide the price and empty it; position 2 and above show it. For
                // example, position 1 hides the field and position 2 shows it.
                if (position < 2) {
                        activity.priceInput.setVisibility(View.GONE);
                        activity.priceInput.setText("");
                    } else {
                        activity.priceInput.setVisibility(View.VISIBLE);
                    }
                break;

            default:
                // The genre is read from the activity's genre spinner, not from parent. The
                // listener must therefore be on that spinner for the selection and the query to
                // agree.
                String category = activity.genreSpinner.getSelectedItem().toString();
                Query query;
                // String.matches treats the first genre as a regular expression. When it matches,
                // all content whose educationVideo flag is false is listed instead of filtering by
                // category.
                if (category.matches(AppUtils.genres[0])) {
                    query = FirebaseFirestore.getInstance().collection("content_info").whereEqualTo("educationVideo", Boolean.FALSE);
                } else {
                    CollectionReference collection = FirebaseFirestore.getInstance().collection("content_info");
                    FieldPath fieldPath = FieldPath.of("category");
                    // Otherwise the query selects documents whose category array contains the
                    // selected genre.
                    query = collection.where(new Filter.UnaryFilter(fieldPath, FieldFilter.Operator.ARRAY_CONTAINS, category));
                }
                activity.setupMovieList(query, "");
        }

    }
}
