package lorritix.web_development;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import callbacks.EventCallback;

import lorritix.web_development.model.App_Detail;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

import database.Database;
import database.DatabaseRef;

import de.hdodenhof.circleimageview.CircleImageView;

import recycler.ItemHolder;

import ui.HostActivity;

/**
 * Promotion screen. It shows the logo from the "app_logo" node, an app list from "apps_web" and
 * five shortcut images.
 */
public class App_Promote_page extends HostActivity {
    public DatabaseRef appsReference;
    public RecyclerView appList;
    public CircleImageView logoView;
    public ImageView firstShortcut;
    public ImageView secondShortcut;
    public ImageView thirdShortcut;
    public ImageView fourthShortcut;
    public ImageView fifthShortcut;
    public FirebaseRecyclerAdapter appsAdapter;

    public String title = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 1024 is FLAG_FULLSCREEN, and -1 is 0xFFFFFFFF, an opaque white status bar.
        getWindow().setFlags(1024, 1024);
        getWindow().setStatusBarColor(-1);
        setContentView(R.layout.app_promo_page);

        appList = findViewById(R.id.my_recycler_view);

        logoView = findViewById(R.id.iv_logo);
        firstShortcut = findViewById(R.id.iv_first_shortcut);
        secondShortcut = findViewById(R.id.iv_second_shortcut);
        thirdShortcut = findViewById(R.id.iv_third_shortcut);
        fourthShortcut = findViewById(R.id.iv_fourth_shortcut);
        fifthShortcut = findViewById(R.id.iv_fifth_shortcut);

        // The logo value listener is attached once per creation here, not in onStart.
        DatabaseRef logoRef = Database.getInstance().getReference("app_logo");
        EventCallback logoListener = new EventCallback(13, this);
        sync.Repo repo = logoRef.repo;
        sync.NodePath path = logoRef.path;
        query.QuerySpec querySpec = new query.QuerySpec(path, logoRef.params);
        logoRef.addEventRegistration(new sync.ValueRegistration(repo, logoListener, querySpec));
        // The second argument selects the action of the shared listener: 0 for the logo, 1 for
        // back, and 2 to 6 for the shortcuts in order.
        logoView.setOnClickListener(new PromotePageClickListener(this, 0));

        // loadApps reads this field, so it must be set before the call below.
        appsReference = Database.getInstance().getReference("apps_web");


        appList.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager();
        appList.setLayoutManager(layoutManager);
        // onStart calls loadApps again, so this adapter is replaced before any adapter starts
        // listening.
        loadApps();


        ((ImageView) findViewById(R.id.iv_back_button)).setOnClickListener(new PromotePageClickListener(this, 1));

        firstShortcut.setOnClickListener(new PromotePageClickListener(this, 2));
        secondShortcut.setOnClickListener(new PromotePageClickListener(this, 3));
        thirdShortcut.setOnClickListener(new PromotePageClickListener(this, 4));
        fourthShortcut.setOnClickListener(new PromotePageClickListener(this, 5));
        fifthShortcut.setOnClickListener(new PromotePageClickListener(this, 6));
    }

    @Override
    public final void onStart() {

        super.onStart();

        // A fresh adapter is built on each start, and only that one starts listening. onStop stops
        // the current one.
        loadApps();
        if (appsAdapter != null) {
            appsAdapter.startListening();
        }
    }

    @Override
    public final void onStop() {

        super.onStop();
        if (appsAdapter != null) {
            appsAdapter.stopListening();
        }
    }

    /**
     * Builds an adapter over appsReference that parses each child into App_Detail. It replaces the
     * field and the list's adapter.
     */
    public void loadApps() {
        DatabaseRef appsRef = appsReference;
        options.Config parserConfig = new options.Config(7, false);
        parserConfig.target = App_Detail.class;
        snapshots.SnapshotArray snapshotArray = new snapshots.SnapshotArray(appsRef, parserConfig);
        options.Config adapterOptions = new options.Config(8, snapshotArray);
        appsAdapter = new FirebaseRecyclerAdapter<App_Detail, AppViewHolder>(adapterOptions) {
            public final App_Promote_page outerActivity = App_Promote_page.this;

            @Override
            public final ItemHolder onCreateHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_app, parent, false);
                AppViewHolder holder = new AppViewHolder(view);
                holder.descriptionText = view.findViewById(R.id.tv_appdetail);
                holder.nameText = view.findViewById(R.id.tv_appname);
                holder.thumbnailView = view.findViewById(R.id.iv_app_thumb);
                holder.cardView = view.findViewById(R.id.app_cardview);

                return holder;
            }

            @Override
            public final void onBindHolder(ItemHolder holder, Object model) {
                AppViewHolder appHolder = (AppViewHolder) holder;
                App_Detail app = (App_Detail) model;

                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                sb.append(app.getApp_desc());
                appHolder.nameText.setText(sb.toString());

                appHolder.descriptionText.setText(app.getApp_name());

                App_Promote_page activity = outerActivity;
                android.support.v4.media.session.Preconditions.checkNotNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The request manager is taken from the activity, so image loads follow the
                // activity's lifecycle.
                RequestManager requestManager = com.bumptech.glide.Glide.get(activity).requestManagerRetriever.get(activity);
                String imageUrl = app.getApp_image();

                Context ctx = requestManager.context;
                com.bumptech.glide.Glide glide = requestManager.glide;

                RequestBuilder glideRequest = new RequestBuilder(glide, requestManager, Drawable.class, ctx);
                glideRequest.model = imageUrl;
                // Glide's into() throws unless a model has been set, so this flag must accompany
                // the model.
                glideRequest.isModelSet = true;
                ((RequestBuilder) glideRequest.applyDefaultOptions()).into(appHolder.thumbnailView);

                // Every bind sets a new listener holding the bound item, so a recycled card opens
                // the app it now shows.
                ActionClickListener listener = new ActionClickListener(this, 0, app);
                appHolder.cardView.setOnClickListener(listener);
            }
        };
        appsAdapter.observable.notifyChanged();

        appList.setAdapter(appsAdapter);
    }
}
