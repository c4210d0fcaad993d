package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.galsara.live.tv.activity.MovieActivity;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;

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
                Z5.x_2 query;
                if (category.matches(AppUtils.videoTypes[0])) {
                    query = FirebaseFirestore.b().a("content_info").g(Boolean.FALSE, "educationVideo");
                } else {
                    Z5.x_2 collection = FirebaseFirestore.b().a("content_info");
                    Z5.l_2 fieldPath = Z5.l_2.a("category");
                    query = collection.f(new Z5.p_2(fieldPath, b6.i.ARRAY_CONTAINS, category));
                }
                activity.setupMovieList(query, "");
        }

    }
}
