/*
 * Runs a prefix search over the content_info collection when the search key is pressed in the
 * movie screen's search field. Other editor actions return false, so their default handling
 * continues. For the search key, the list is shown again and the query text is checked. A
 * Firestore range query on searchTerm is then built from the lowercased text and handed to the
 * activity's setupMovieList, and the keyboard is hidden.
 */
package app.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.FieldFilter;

public final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener{
    public final com.galsara.live.tv.activity.MovieActivity activity;

    public SearchEditorActionListener(com.galsara.live.tv.activity.MovieActivity activity) {
        this.activity= activity;
    }

    @Override
    public final boolean onEditorAction(android.widget.TextView view, int actionId,  android.view.KeyEvent event) {

        com.galsara.live.tv.activity.MovieActivity activity = this.activity;
        if (actionId != android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }

        activity.hideKeyboardAndShowList();
        String searchQuery = activity.searchInput.getText().toString();

        // An empty or one-character query only sets an error and skips the query, but the method
        // still hides the keyboard and returns true, so the action is consumed.
        if (searchQuery.isEmpty()) {
            activity.searchInput.setError("can't be empty");
        } else if (searchQuery.length() < 2) {
            activity.searchInput.setError("minimum 2 letters");
        } else {
            Query baseQuery = FirebaseFirestore.getInstance()
                    .collection("content_info")
                    .orderBy(FieldPath.of("searchTerm"), 1);
            String lowerCaseQuery = searchQuery.toLowerCase();

            Query fromQuery = baseQuery.where(
                    new Filter.UnaryFilter(
                            FieldPath.of("searchTerm"),
                            FieldFilter.Operator.GREATER_THAN_OR_EQUAL,
                            lowerCaseQuery
                    )
            );
            // "\uf8ff" closes the prefix range of the search
            String upperBound = searchQuery.toLowerCase() + "\uf8ff";
            Query rangeQuery = fromQuery.where(
                    new Filter.UnaryFilter(FieldPath.of("searchTerm"), FieldFilter.Operator.LESS_THAN_OR_EQUAL, upperBound)
            );
            // The text goes to setupMovieList with its case kept, together with the lowercased
            // range query.
            activity.setupMovieList(rangeQuery, searchQuery);
        }
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}
