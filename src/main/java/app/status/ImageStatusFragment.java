/*
 * Lists the image statuses (names ending in ".jpg") of either WhatsApp or WhatsApp Business in a
 * two-column grid, or shows an empty view with a message when there is nothing to show or no
 * folder access. onCreateView wires the views, opens the "statusAppPrefs" preferences and calls
 * loadStatuses once. loadStatuses chooses a source from the Android version and the host
 * activity's isWhatsappSelected flag, builds a fresh list and hands it to showStatuses through the
 * statuses field. Below Android 11 it reads fixed folders as plain files; from Android 11 on it
 * reads a folder tree whose URI was saved in the preferences.
 */
package app.status;

import clicks.ClickHandler;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.RefreshResultListener;
import adapter.StatusGridAdapter;
import model.StatusItem;
import androidx.documentfile.provider.DocumentFile;
import androidx.core.content.ContextCompat;
import com.galsara.live.tv.R;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.galsara.live.tv.status.WhatsAppChecker;

import java.io.File;
import java.util.ArrayList;

public class ImageStatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The list the grid is built from; loadStatuses empties it, then replaces the reference with a
     * newly built list whenever a source folder is actually read.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    public StatusGridAdapter adapter;
    /**
     * Read directly only below Android 11 when WhatsApp is selected; with a storage root of
     * "/storage/emulated/0" this is "/storage/emulated/0/WhatsApp/Media/.Statuses".
     */
    public final File statusDir=new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses");
    /**
     * Read instead of statusDir below Android 11 when WhatsApp isn't selected and the business app
     * check passes.
     */
    public final File businessStatusDir=new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp Business/Media/.Statuses");
    /**
     * Its isWhatsappSelected flag chooses between the two sources on every load.
     */
    public WhatsappActivity activity;
    public TextView messageText;
    public ImageView emptyIcon;
    public LinearLayout emptyLayout;
    public Button actionButton;
    public SharedPreferences prefs;
    /**
     * Resolved again from the saved URI on each Android 11+ load that finds one, so it always
     * reflects the most recent load.
     */
    public DocumentFile treeDocument;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_status, container, false);
        FragmentActivity host = getActivity();
        // The cast throws ClassCastException if any other activity hosts this fragment, so it can
        // only be placed in WhatsappActivity.
        activity = (WhatsappActivity) host;
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        messageText=view.findViewById(R.id.messageText);
        emptyIcon=view.findViewById(R.id.emptyIcon);
        emptyLayout=view.findViewById(R.id.emptyViewLayout);
        actionButton=view.findViewById(R.id.takeupActionBtn);
       actionButton.setOnClickListener(new ClickHandler(this,7));
        //Prefs
        prefs=requireActivity().getSharedPreferences("statusAppPrefs",android.content.Context.MODE_PRIVATE);
        // Runs after every view lookup above, since loadStatuses and showStatuses both write to
        // those views.
        loadStatuses();
        swipeRefresh.setOnRefreshListener(new RefreshResultListener(this,14));
        return view;
    }

    /**
     * Rebuilds the grid from the statuses field on every call: with at least one item it creates a
     * new adapter (third argument 0; the saved list passes 1) and a two-column vertical staggered
     * layout, otherwise it shows the empty view with the image icon and a fixed message. The
     * action button is hidden either way, because reaching here means the folder was readable.
     */
    public final void showStatuses(){
        if (!statuses.isEmpty()){
            adapter = new StatusGridAdapter(getActivity(),statuses, 0);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter.refresh();
            emptyLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_button_status_image_black));
            messageText.setText("You haven't watched any status.\nGo watch status in WhatsApp");
        }
    }
    public final void loadStatuses(){
        // Emptied first so that branches which stop at the access prompt leave no earlier items in
        // the field.
        statuses.clear();
       // Below API 30 the folders are listed as plain files; from API 30 on they are read through
       // the Storage Access Framework tree the user granted.
       if (Build.VERSION.SDK_INT<Build.VERSION_CODES.R){
           // If WhatsApp isn't selected and the business check fails, neither branch runs and the
           // screen keeps whatever it showed before.
           if (activity.isWhatsappSelected){
               final ArrayList<StatusItem> temp=new ArrayList<>();
               StatusItem statusItem;
               File[] files=statusDir.listFiles();
               // listFiles returns null when the folder is missing or unreadable; the empty array
               // turns that into an empty list, so showStatuses shows the empty view instead of
               // throwing.
               for (File file : files==null ? new File[0] : files) {
                   Uri uri=android.net.Uri.fromFile(file);
                   // The second constructor argument stays empty here, while the saved list fills
                   // that slot with a MediaStore id.
                   statusItem=new StatusItem(uri,"",file.getAbsolutePath(),file.getName());
                   if (uri.toString().endsWith(".jpg") && file.exists()){
                       temp.add(statusItem);
                   }
               }
               statuses=temp;
               showStatuses();
           } else if (WhatsAppChecker.isBusinessWhatsappExist(requireContext())){
               final ArrayList<StatusItem> temp=new ArrayList<>();
               StatusItem statusItem;
               File[] files=businessStatusDir.listFiles();
               for (File file : files==null ? new File[0] : files) {
                   Uri uri=android.net.Uri.fromFile(file);
                   statusItem=new StatusItem(uri,"",file.getAbsolutePath(),file.getName());
                   if (uri.toString().endsWith(".jpg") && file.exists()){
                       temp.add(statusItem);
                   }
               }
               statuses=temp;
               showStatuses();
           }
        }else{
           if (activity.isWhatsappSelected){
               // The default "none" stands for no folder granted yet.
               String treeUri=prefs.getString("wsTreeUri","none");
               // matches takes a regular expression, but "none" has no special characters, so this
               // is an exact whole-string comparison.
               if (treeUri.matches("none")){
                   // Prompt state: the action button becomes visible so the user can grant the
                   // folder.
                   emptyLayout.setVisibility(View.VISIBLE);
                   actionButton.setVisibility(View.VISIBLE);
                   emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_folder_outlined_black));
                   messageText.setText(R.string.grant_status_access_message);
               }else {
                   treeDocument=DocumentFile.fromTreeUri(requireContext(), Uri.parse(treeUri));
                   // All four checks must pass; a tree that is missing, isn't a directory, or
                   // lacks read or write permission falls through to the prompt below.
                   if (treeDocument.exists() && treeDocument.isDirectory() && treeDocument.canRead() && treeDocument.canWrite()){
                       final ArrayList<StatusItem> temp=new ArrayList<>();
                       StatusItem statusItem;
                       for (DocumentFile document : treeDocument.listFiles()){
                           Uri uri=document.getUri();
                           // The stored path is the decoded path component of the document URI,
                           // not a file-system path.
                           statusItem=new StatusItem(uri,"",document.getUri().getPath(),document.getName());
                           // A child whose name ends in ".jpg" also has a URI string ending in
                           // ".jpg", so the same case-sensitive suffix test applies here.
                           if (uri.toString().endsWith(".jpg") && document.exists()){
                               temp.add(statusItem);
                           }
                       }
                       statuses=temp;
                       showStatuses();
                   }else {
                       // the saved folder grant is gone, read-only or stale: clear the list and ask again
                       recyclerView.setAdapter(null);
                       emptyLayout.setVisibility(View.VISIBLE);
                       actionButton.setVisibility(View.VISIBLE);
                       emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_folder_outlined_black));
                       messageText.setText(R.string.grant_status_access_message);
                   }
               }
           }else if (WhatsAppChecker.isBusinessWhatsappExist(requireContext())){
               // The business folder has its own key, so each app's grant is stored and checked
               // separately.
               String treeUri=prefs.getString("bsPrefsTreeUri","none");
               if (treeUri.matches("none")){
                   emptyLayout.setVisibility(View.VISIBLE);
                   actionButton.setVisibility(View.VISIBLE);
                   emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_folder_outlined_black));
                   messageText.setText(R.string.grant_status_access_message);
               }else {
                   treeDocument=DocumentFile.fromTreeUri(requireContext(), Uri.parse(treeUri));
                   if (treeDocument.exists() && treeDocument.isDirectory() && treeDocument.canRead() && treeDocument.canWrite()){
                       final ArrayList<StatusItem> temp=new ArrayList<>();
                       StatusItem statusItem;
                       for (DocumentFile document : treeDocument.listFiles()){
                           Uri uri=document.getUri();
                           statusItem=new StatusItem(uri,"",document.getUri().getPath(),document.getName());
                           if (uri.toString().endsWith(".jpg") && document.exists()){
                               temp.add(statusItem);
                           }
                       }
                       statuses=temp;
                       showStatuses();
                   }else {
                       // the saved folder grant is gone, read-only or stale: clear the list and ask again
                       recyclerView.setAdapter(null);
                       emptyLayout.setVisibility(View.VISIBLE);
                       actionButton.setVisibility(View.VISIBLE);
                       emptyIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_folder_outlined_black));
                       messageText.setText(R.string.grant_status_access_message);
                   }
               }
           }
       }
    }
}
