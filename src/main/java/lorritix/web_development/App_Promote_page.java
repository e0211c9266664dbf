/*
 * Shows a two-column staggered grid of app cards read live from the "apps_web" database node, with
 * a logo image and five shortcut icons above it. onCreate binds the views, attaches a value
 * listener on the "app_logo" node through EventCallback(13, this), and wires click listeners that
 * PromotePageClickListener tells apart by index 0 to 6. loadApps builds a new
 * FirebaseRecyclerAdapter from the "apps_web" query and installs it on the RecyclerView. onStart
 * rebuilds the adapter and starts it listening, and onStop stops it, so the grid receives data
 * between those two callbacks. The logo listener lives from onCreate to onDestroy.
 */
package lorritix.web_development;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import callbacks.EventCallback;

import lorritix.web_development.model.App_Detail;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

public class App_Promote_page extends AppCompatActivity {
    /**
     * Query source for every adapter that loadApps builds, so it must be assigned before the first
     * loadApps call.
     */
    public DatabaseReference appsReference;
    public RecyclerView appList;
    public CircleImageView logoView;
    public ImageView firstShortcut;
    public ImageView secondShortcut;
    public ImageView thirdShortcut;
    public ImageView fourthShortcut;
    public ImageView fifthShortcut;
    /**
     * Replaced on each loadApps call; onStart and onStop act on whichever adapter was built last.
     */
    public AppsAdapter appsAdapter;
    public DatabaseReference logoRef;
    public EventCallback logoListener;

    public String logoUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window flags and status bar colour are set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.WHITE);
        setContentView(R.layout.app_promo_page);

        appList = findViewById(R.id.my_recycler_view);

        logoView = findViewById(R.id.iv_logo);
        firstShortcut = findViewById(R.id.iv_first_shortcut);
        secondShortcut = findViewById(R.id.iv_second_shortcut);
        thirdShortcut = findViewById(R.id.iv_third_shortcut);
        fourthShortcut = findViewById(R.id.iv_fourth_shortcut);
        fifthShortcut = findViewById(R.id.iv_fifth_shortcut);

        // The logo value listener is attached once per creation here, not in onStart, and removed
        // in onDestroy.
        logoRef = FirebaseDatabase.getInstance().getReference("app_logo");
        // Kept in a field so that onDestroy can remove this same instance; a new EventCallback
        // would not match the registered listener.
        logoListener = new EventCallback(13, this);
        logoRef.addValueEventListener(logoListener);
        // Index 0 marks the logo tap; the back button uses 1 and the five shortcuts use 2 to 6 in
        // order.
        logoView.setOnClickListener(new PromotePageClickListener(this, 0));

        // Assigned before loadApps below, because loadApps passes this reference to setQuery.
        appsReference = FirebaseDatabase.getInstance().getReference("apps_web");


        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout.
        appList.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        appList.setLayoutManager(layoutManager);
        // onStart, which runs after onCreate, calls loadApps again and replaces this adapter
        // before any listening starts.
        loadApps();


        findViewById(R.id.iv_back_button).setOnClickListener(new PromotePageClickListener(this, 1));

        firstShortcut.setOnClickListener(new PromotePageClickListener(this, 2));
        secondShortcut.setOnClickListener(new PromotePageClickListener(this, 3));
        thirdShortcut.setOnClickListener(new PromotePageClickListener(this, 4));
        fourthShortcut.setOnClickListener(new PromotePageClickListener(this, 5));
        fifthShortcut.setOnClickListener(new PromotePageClickListener(this, 6));
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Each start builds a fresh adapter from the same query, so the adapter that onStop
        // stopped is dropped rather than restarted.
        loadApps();
        if (appsAdapter != null) {
            appsAdapter.startListening();
        }
    }

    @Override
    public final void onStop() {

        super.onStop();
        // Detaches the adapter's database listener while the activity is not visible.
        if (appsAdapter != null) {
            appsAdapter.stopListening();
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the stored listener object that onCreate registered on the same reference.
        logoRef.removeEventListener(logoListener);
        super.onDestroy();
    }

    public void loadApps() {
        // Pairs the "apps_web" reference with App_Detail, so each child snapshot reaches
        // onBindViewHolder already converted to an App_Detail.
        FirebaseRecyclerOptions<App_Detail> adapterOptions = new FirebaseRecyclerOptions.Builder<App_Detail>().setQuery(appsReference, App_Detail.class).build();
        appsAdapter = new AppsAdapter(adapterOptions);
        appsAdapter.notifyDataSetChanged();

        // Setting the adapter replaces any adapter the RecyclerView held before.
        appList.setAdapter(appsAdapter);
    }

    /**
     * Shows each App_Detail of the query as a card; a tap on a card opens its app URL.
     */
    public class AppsAdapter extends FirebaseRecyclerAdapter<App_Detail, AppViewHolder> {
            /**
             * Outer activity captured for Glide, so image loads follow the activity's lifecycle.
             */
            public final App_Promote_page activity = App_Promote_page.this;

            public AppsAdapter(FirebaseRecyclerOptions<App_Detail> options) {
                super(options);
            }

            @Override
            public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the card to its parent
                // itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_app, parent, false);
                AppViewHolder holder = new AppViewHolder(view);
                // The holder's view fields are filled here, so onBindViewHolder can use them
                // without calling findViewById on each bind.
                holder.descriptionText = view.findViewById(R.id.tv_appdetail);
                holder.nameText = view.findViewById(R.id.tv_appname);
                holder.thumbnailView = view.findViewById(R.id.iv_app_thumb);
                holder.cardView = view.findViewById(R.id.app_cardview);

                return holder;
            }

            @Override
            protected final void onBindViewHolder(AppViewHolder appHolder, int position, App_Detail app) {

                // The name gets a single leading space, so an app named "Demo" is shown as "
                // Demo".
                StringBuilder sb = new StringBuilder();
                sb.append(" ");
                sb.append(app.getApp_name());
                appHolder.nameText.setText(sb.toString());

                appHolder.descriptionText.setText(app.getApp_desc());

                // Loads the app's image into the thumbnail, replacing whatever a recycled holder
                // showed before.
                Glide.with(activity).load(app.getApp_image()).into(appHolder.thumbnailView);

                // A new listener is made on each bind and carries the bound app, so a recycled
                // card opens the app that is now bound to it.
                ActionClickListener listener = new ActionClickListener(this, 0, app);
                appHolder.cardView.setOnClickListener(listener);
            }
    }
}
