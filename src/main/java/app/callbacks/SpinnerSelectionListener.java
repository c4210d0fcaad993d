package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

import query.FieldPath;
import query.FirestoreQuery;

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
                if (position < 2) {
                        activity.keywordInput.setVisibility(View.GONE);
                        activity.keywordInput.setText("");
                    } else {
                        activity.keywordInput.setVisibility(View.VISIBLE);
                    }
                break;

            default:
                String category = activity.genreSpinner.getSelectedItem().toString();
                FirestoreQuery query;
                if (category.matches(AppUtils.genres[0])) {
                    query = FirebaseFirestore.getInstance().collection("content_info").g(Boolean.FALSE, "educationVideo");
                } else {
                    FirestoreQuery collection = FirebaseFirestore.getInstance().collection("content_info");
                    FieldPath fieldPath = FieldPath.a("category");
                    query = collection.f(new Z5.p_2(fieldPath, b6.i.ARRAY_CONTAINS, category));
                }
                activity.setupMovieList(query, "");
        }

    }
}
