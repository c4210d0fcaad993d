/*
 * Shows the user's saved statuses, both videos and images, found through MediaStore in the
 * "Download/Saved status" folder under external storage, in a two-column grid. onCreateView only
 * wires the views; loading happens in onResume, so the list is rebuilt each time the fragment
 * returns to the foreground. loadSavedStatuses runs a video query and then an image query, keeps
 * rows whose file still exists and whose folder name matches, and swaps the result into
 * savedStatuses before filling the grid or the empty view.
 */
package app.status;

import app.callbacks.RefreshResultListener;
import adapter.StatusGridAdapter;
import model.StatusItem;
import androidx.core.content.ContextCompat;
import com.galsara.live.tv.R;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

public class SavedStatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Used both for the folder-existence check in onResume and, wrapped in "%", as the LIKE
     * pattern of both queries.
     */
    public final String savedDirPath= Environment.getExternalStorageDirectory()+"/Download/Saved status";
    public final File savedDir=new File(savedDirPath);
    public StatusGridAdapter adapter;
    public TextView messageText;
    public ImageView emptyIcon;
    public LinearLayout emptyLayout;
    public ArrayList<StatusItem> savedStatuses = new ArrayList<>();

    /**
     * onResume runs after onCreateView, so the view fields are already assigned; when the folder
     * doesn't exist both queries are skipped and only the icon, its tint and the missing-folder
     * text are set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (savedDir.exists()) {
            // Empties the list object still held in the field before loadSavedStatuses swaps in a
            // new one.
            savedStatuses.clear();
            loadSavedStatuses();
        } else {
            emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dowload_black));
            emptyIcon.setImageTintList(ContextCompat.getColorStateList(requireContext(),R.color.primaryTextColor));
            messageText.setText(R.string.saved_folder_missing_text);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_status, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        messageText=view.findViewById(R.id.messageText);
        emptyIcon=view.findViewById(R.id.emptyIcon);
        emptyLayout=view.findViewById(R.id.emptyViewLayout);
        // Saved items need no folder grant, so the shared layout's action button is hidden for
        // good.
        view.findViewById(R.id.takeupActionBtn).setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new RefreshResultListener(this,15));
        return view;
    }
    /**
     * Results come out as all matching videos newest-first followed by all matching images
     * newest-first, because each query sorts by DATE_ADDED descending and the video rows are
     * appended first.
     */
    public final void loadSavedStatuses() {
        final ArrayList<StatusItem> savedList = new ArrayList<StatusItem>();
        Uri videoCollection = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The LIKE pattern matches any indexed path containing the folder path, including files in
        // its subfolders; the bucket check further down narrows that.
        String selection = MediaStore.Video.Media.DATA +
                " like?";
        String[] selectionArgs = new String[]{"%"+savedDirPath+"%"};
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        Cursor cursor = requireContext().getContentResolver().query(
                videoCollection,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        // A null cursor skips the video rows and goes straight on to the images.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String vidId =cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title =cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String path =cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String dirName =cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                // The item's URI is parsed from the raw file path rather than built from the id;
                // the id is kept separately as the item's second field.
                Uri vidUri = android.net.Uri.parse(path);
                StatusItem statusItem=new StatusItem(vidUri,vidId,path,title);
                // Example: with savedDirPath ending in "/Download/Saved status", a row at
                // ".../Saved status/a.mp4" has bucket "Saved status" and is kept, ".../Saved
                // status/old/b.mp4" has bucket "old" and is dropped, and a row still indexed after
                // its file was deleted fails the exists check.
                if (new File(path).exists() && savedDirPath.endsWith(dirName)) {
                    savedList.add(statusItem);
                }
            }
            cursor.close();
        }
        ///Img
        Uri imageCollection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String iSelection = MediaStore.Images.Media.DATA +
                " like?";
        String[] iSelectionArgs = new String[]{"%"+savedDirPath+"%"};
        String[] iprojection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        String iSortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor icursor = requireContext().getContentResolver().query(
                imageCollection,
                iprojection,
                iSelection,
                iSelectionArgs,
                iSortOrder
        );
        if (icursor!=null){
            while (icursor.moveToNext()) {
                String iId = icursor.getString(icursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                String iname = icursor.getString(icursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String ipath = icursor.getString(icursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String iDirName =icursor.getString(icursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                android.net.Uri iUri = android.net.Uri.parse(ipath);
                StatusItem statusItem=new StatusItem(iUri,iId,ipath,iname);
                if (new File(ipath).exists() && savedDirPath.endsWith(iDirName)) {
                    savedList.add(statusItem);
                }
            }
            icursor.close();
        }
        // The field now points at the new list, which the adapter below receives.
        savedStatuses = savedList;
        // Unlike the status lists, the recycler itself is hidden when empty and shown again when
        // items exist; the adapter gets third argument 1 where the status lists pass 0.
        if (!savedList.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            //Show saved list;
            adapter = new StatusGridAdapter(getActivity(),savedStatuses, 1);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter.refresh();
            emptyLayout.setVisibility(View.GONE);
        }else {
            //Show empty view;
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_dowload_black));
            emptyIcon.setImageTintList(requireContext().getResources().getColorStateList(R.color.primaryTextColor));
            messageText.setText(R.string.saved_none_text);
        }
    }
}
