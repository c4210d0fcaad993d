/*
 * Lets a user write a new news article or edit an existing one: body text, location and
 * source-type spinners, a source link, a thumbnail and attached media. onCreate reads intent
 * extras. In edit mode it fills the form from a parcelled ArticleModel and requests the stored
 * thumbnail's download URL; otherwise it creates a fresh random article id. submitArticle
 * validates the form, uploads newly picked media and the thumbnail to storage paths from
 * AppUtils.getArticlePicReference, and builds a replacement ArticleModel. The thumbnail upload's
 * completion listener receives the progress dialog.
 */
package com.galsara.live.tv.activity;

import app.dispatch.ActionDispatcher;

import app.callbacks.RefreshResultListener;
import app.callbacks.WriteArticleSaveListener;
import app.callbacks.WriteArticleTaskListener;
import app.callbacks.WriteArticleClickListener;
import app.callbacks.WriteArticleCompleteListener;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galsara.live.tv.R;
import com.galsara.live.tv.model.ArticleModel;
import com.galsara.live.tv.utility.AppUtils;
import com.google.firebase.storage.UploadTask;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

public class WriteArticleActivity extends AppCompatActivity {
    public ImageView mediaPickButton, backButton, deleteButton;
    public EditText newsBodyEdit, sourceLinkEdit;
    public Spinner locationSpinner, sourceTypeSpinner;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "fromRV" extra; when true, onCreate loads the article to edit from the
     * "article_model" extra.
     */
    public boolean isEditMode;
    public Button submitButton;
    public String profileId,articleId;
    public ActivityResultLauncher pickMediaLauncher;
    /**
     * Stays null until a thumbnail is chosen, and submitArticle refuses to continue while it is
     * null.
     */
    public Uri thumbnailUri = null;
    /**
     * Holds storage names; each entry is cast to String as a path for getArticlePicReference.
     * mediaUris holds the local Uris of newly picked files, and submitArticle pairs the two lists
     * by index.
     */
    public List mediaList = new ArrayList<>();
    public final ArrayList mediaUris = new ArrayList<>();
    /**
     * The "LocationList" extra; the location adapter and the edit-mode lookup both need it to be
     * present.
     */
    public ArrayList locationList;

    public ArticleModel articleModel = null;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_write_article);
        View mainView = findViewById(R.id.main);
        ActionDispatcher insetsListener = new ActionDispatcher(18);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //input from intent
        isEditMode = getIntent().getBooleanExtra("fromRV", false);
        locationList= getIntent().getStringArrayListExtra("LocationList");
        profileId = getIntent().getStringExtra("profile_id");
        //input from intent -end

        int newsType = getIntent().getIntExtra("newsType", DEFAULT_INDEX);

        backButton = findViewById(R.id.backButton_WriteArticle);
        mediaPickButton = findViewById(R.id.mediaPick_WriteArticle);
        newsBodyEdit = findViewById(R.id.newsBody_WriteArticle);
        locationSpinner = findViewById(R.id.locationSpinner);
        sourceTypeSpinner = findViewById(R.id.sourceTypeSpinner_WriteArticle);
        submitButton = findViewById(R.id.submit_WriteArticle);
        sourceLinkEdit = findViewById(R.id.newsSourceLink_WriteArticle);
        // This view is the thumbnail image; clicking it runs the delete action set near the end of
        // onCreate.
        deleteButton = findViewById(R.id.thumnailImage_WriteArticle);

        RelativeLayout loadingIndicator = findViewById(R.id.loading_indicator_update_article);
        ProgressBar progressBar = findViewById(R.id.spin_kit_update_article);

        backButton.setOnClickListener(new WriteArticleClickListener(this, 0));
        submitButton.setOnClickListener(new WriteArticleClickListener(this, 1));
        mediaPickButton.setOnClickListener(new WriteArticleClickListener(this, 2));

        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, locationList);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        locationSpinner.setAdapter(locationAdapter);

        ArrayAdapter<String> sourceTypeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, AppUtils.sourceTypes);
        sourceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sourceTypeSpinner.setAdapter(sourceTypeAdapter);


        //if article is for update
        if (isEditMode) {
            articleModel = getIntent().getParcelableExtra("article_model");
            // Returning here also skips registering pickMediaLauncher and the delete listener, so
            // the media picker and delete action are never set up when the model is missing.
            if (articleModel == null)
                return;
            articleId = articleModel.getArticleId();
            //get thumbnail
            AppUtils.showLoadingDialog(this);
            // The download URL arrives asynchronously through the task listener, after this method
            // has gone on.
            AppUtils.getArticlePicReference(articleId).getDownloadUrl().addOnCompleteListener(new WriteArticleTaskListener(this,1));

            newsBodyEdit.setText(articleModel.getNewsBody());

            // Falls back to index 0 when the saved location is not in the list, e.g. a location
            // dropped from the list since the article was written.
            int locationIndex = 0;
            //set default spinner location
            for (int i = 0; i < locationList.size(); i++) {
                if (locationList.get(i).equals(articleModel.getLocation())) {
                    locationIndex = i;
                    break;
                }
            }
            locationSpinner.setSelection(locationIndex);

            // A missing link becomes an empty field rather than the text "null".
            if (articleModel.getWebLink() != null) {
                sourceLinkEdit.setText(articleModel.getWebLink());
            } else {
                sourceLinkEdit.setText("");
            }
            //set default spinner sourceType
            int sourceTypeIndex = 0;
            for (int i = 0; i < AppUtils.sourceTypes.length; i++) {
                if (AppUtils.sourceTypes[i].equals(articleModel.getSourceType())) {
                    sourceTypeIndex = i;
                    break;
                }
            }
            sourceTypeSpinner.setSelection(sourceTypeIndex);

            //get media files
            mediaList = articleModel.getMediaList();
            AppUtils.dismissLoadingDialog();

        } else {
            // The id is three unpadded hex numbers joined by underscores, so its length varies; a
            // negative long prints as 16 hex digits of its two's-complement form.
            SecureRandom random = new SecureRandom();
            articleId = Long.toHexString(random.nextLong()) + "_" +
                    Integer.toHexString(random.nextInt()) + "_" +
                    Long.toHexString(random.nextLong());
        }

        /* get media */
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),new RefreshResultListener(this,3));

        deleteButton.setOnClickListener(new WriteArticleClickListener(this,3));
    }


    public final void submitArticle() {
        // Created up front but shown only after every check below passes.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating...");
        progressDialog.setCancelable(false);

        String webLink = sourceLinkEdit.getText().toString();
        String textBody = newsBodyEdit.getText().toString();
        // Epoch milliseconds as text; used only for a new article, while an edit keeps the
        // original date.
        String date = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String location = locationSpinner.getSelectedItem().toString();
        String type = sourceTypeSpinner.getSelectedItem().toString();

        if (textBody.isEmpty()) {
            newsBodyEdit.setError("can't be empty");
            return;
        }

        if (thumbnailUri == null) {
            Toast.makeText(this, "Please choose Thumbnail", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mediaList.isEmpty()) {
            if (sourceTypeSpinner.getSelectedItem().toString().equals("None")) {
                Toast.makeText(this, "Please upload atleast one image/video", Toast.LENGTH_SHORT).show();
                return;
            } else if (!webLink.startsWith("http")) {
                Toast.makeText(this, "Enter valid news source link", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        progressDialog.show();

        UploadTask uploadTask;
        if (!mediaList.isEmpty()) {
            // only entries picked here have a local Uri; those of an edited article are already stored
            for (int i = 0; i < mediaUris.size(); i++) {
                uploadTask = AppUtils.getArticlePicReference((String) mediaList.get(i))
                        .putFile((Uri) mediaUris.get(i));
                // The index i tells the listener which media entry finished uploading.
                uploadTask.completeListenerManager.addListener(null, null, new WriteArticleCompleteListener(this, i));
            }
        }

        // A fresh model replaces the old one either way; editing keeps the stored date, and both
        // cases pass an empty final argument.
        if (articleModel != null) {
            articleModel = new ArticleModel(articleId, webLink, textBody, location, articleModel.getDate(), profileId, mediaList, type, "");
        } else {
            articleModel = new ArticleModel(articleId, webLink, textBody, location, date, profileId, mediaList, type, "");
        }

        // The thumbnail is stored under the article id itself, in the same namespace that media
        // names are stored under.
        uploadTask = AppUtils.getArticlePicReference(articleId).putFile(thumbnailUri);
        uploadTask.completeListenerManager.addListener(null, null, new WriteArticleSaveListener(this, progressDialog, 1));
    }

}
