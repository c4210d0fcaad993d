package app.status;

import listeners.ClickHandler;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DelayedAction;
import adapter.MediaFileManager;
import model.StatusItem;
import storage.DocumentTree;
import util.ResourceUtils;
import com.galsara.live.tv.status.R;
import com.galsara.live.tv.status.activity.WhatsappActivity;
import com.bumptech.glide.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ImageStatusFragment extends n_2 {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<StatusItem> statuses = new ArrayList<>();
    public MediaFileManager adapter;
    public final File statusDir=new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses");
    public final File businessStatusDir=new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp Business/Media/.Statuses");
    public WhatsappActivity activity;
    public TextView messageText;
    public ImageView emptyIcon;
    public LinearLayout emptyLayout;
    public Button actionButton;
    public SharedPreferences prefs;
    public DocumentTree treeDocument;

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_image_status, container, false);
        p_2 host = N;
        activity = (WhatsappActivity) (host == null ? null : host.E);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        messageText=view.findViewById(R.id.messageText);
        emptyIcon=view.findViewById(R.id.emptyIcon);
        emptyLayout=view.findViewById(R.id.emptyViewLayout);
        actionButton=view.findViewById(R.id.takeupActionBtn);
       actionButton.setOnClickListener(new ClickHandler(this,7));
        //Prefs
        prefs=I().getSharedPreferences("statusAppPrefs",android.content.Context.MODE_PRIVATE);
        loadStatuses();
        swipeRefresh.setOnRefreshListener(new DelayedAction(this,14));
        return view;
    }

    public final void showStatuses(){
        if (!statuses.isEmpty()){
            adapter = new MediaFileManager(l(),statuses, 0);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2));
            adapter.refresh();
            emptyLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            emptyIcon.setImageDrawable(ResourceUtils.getDrawable(J(),R.drawable.ic_button_status_image_black));
            messageText.setText("You haven't watched any status.\nGo watch status in WhatsApp");
        }
    }
    public final void loadStatuses(){
        statuses.clear();
       if (Build.VERSION.SDK_INT<Build.VERSION_CODES.R){
           if (activity.isWhatsappInstalled){
               final ArrayList<StatusItem> temp=new ArrayList<>();
               StatusItem statusItem;
               for (File file : Objects.requireNonNull(statusDir.listFiles())) {
                   Uri uri=android.net.Uri.fromFile(file);
                   statusItem=new StatusItem(uri,"",file.getAbsolutePath(),file.getName());
                   if (uri.toString().endsWith(".jpg") && file.exists()){
                       temp.add(statusItem);
                   }
               }
               statuses=temp;
               showStatuses();
           } else if (d_2.r(J())){
               final ArrayList<StatusItem> temp=new ArrayList<>();
               StatusItem statusItem;
               for (File file : Objects.requireNonNull(businessStatusDir.listFiles())) {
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
           if (activity.isWhatsappInstalled){
               String t=prefs.getString("wsTreeUri","none");
               if (t.matches("none")){
                   emptyLayout.setVisibility(View.VISIBLE);
                   actionButton.setVisibility(View.VISIBLE);
                   emptyIcon.setImageDrawable(ResourceUtils.getDrawable(J(),R.drawable.ic_folder_outlined_black));
                   messageText.setText(R.string.grant_status_access_message);
               }else {
                   treeDocument=android.support.v4.media.session.b_2.p(J(), Uri.parse(t));
                   if (treeDocument.exists() && treeDocument.isDirectory() && treeDocument.canRead() && treeDocument.canWrite()){
                       final ArrayList<StatusItem> temp=new ArrayList<>();
                       StatusItem statusItem;
                       for (android.support.v4.media.session.b_2 d : treeDocument.listFiles()){
                           Uri uri=d.s();
                           statusItem=new StatusItem(uri,"",d.s().getPath(),d.r());
                           if (uri.toString().endsWith(".jpg") && d.n()){
                               temp.add(statusItem);
                           }
                       }
                       statuses=temp;
                       showStatuses();
                   }
               }
           }else if (d_2.r(J())){
               String t=prefs.getString("bsPrefsTreeUri","none");
               if (t.matches("none")){
                   emptyLayout.setVisibility(View.VISIBLE);
                   actionButton.setVisibility(View.VISIBLE);
                   emptyIcon.setImageDrawable(ResourceUtils.getDrawable(J(),R.drawable.ic_folder_outlined_black));
                   messageText.setText(R.string.grant_status_access_message);
               }else {
                   treeDocument=android.support.v4.media.session.b_2.p(J(), Uri.parse(t));
                   if (treeDocument.exists() && treeDocument.isDirectory() && treeDocument.canRead() && treeDocument.canWrite()){
                       final ArrayList<StatusItem> temp=new ArrayList<>();
                       StatusItem statusItem;
                       for (android.support.v4.media.session.b_2 d : treeDocument.listFiles()){
                           Uri uri=d.s();
                           statusItem=new StatusItem(uri,"",d.s().getPath(),d.r());
                           if (uri.toString().endsWith(".jpg") && d.n()){
                               temp.add(statusItem);
                           }
                       }
                       statuses=temp;
                       showStatuses();
                   }
               }
           }
       }
    }
}
