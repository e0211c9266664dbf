/*
 * Fills a grid through an adapter built from the intent extras, and wires the back button and
 * grid-item clicks to listeners chosen by index. It also handles the result of storage permission
 * request code 33. The interstitial ad object is created on every onCreate, but banner and
 * interstitial loading sit behind the premium check. The interstitial lives in a static field, so
 * it is shared by all instances and outlives any one of them.
 */
package lorritix.web_development;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.measurement.NetworkUtils;

import app.editor.ToggleClickListener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Grid of the image URLs in the "html" extra, resolved against the "URL_STR" page. Ads are set up only
 * when the "premium" extra equals "FALSE".
 */
public class Display_Images extends AppCompatActivity {
    public AdView bannerAd;
    /**
     * Static, so each onCreate replaces the instance that every Display_Images sees.
     */
    public static InterstitialAd interstitialAd;
    public ImageView backButton;
    public String[] imageUrls;
    public String premiumFlag;
    public String url;
    public GridView imageGrid;
    /**
     * Read and write external storage, in that order.
     */
    public final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.WHITE);

        setContentView(R.layout.image_dir);

        backButton = findViewById(R.id.iv_back_button);
        imageGrid = findViewById(R.id.grid);
        // Selector 4 picks the back-button behaviour inside ToggleClickListener.
        backButton.setOnClickListener(new ToggleClickListener(4, this));

        Bundle extras = getIntent().getExtras();
        // Without extras, imageUrls stays null, and so does the adapter's list.
        if (extras != null) {
            imageUrls = (String[]) extras.getSerializable("html");
            extras.clear();
        }
        // Read straight from the intent and handed to the adapter as baseUrl for resolving the
        // image URLs.
        url = getIntent().getStringExtra("URL_STR");

        Context context = getApplicationContext();

        // All four adapter fields are set before setAdapter, so the grid's first getView call sees
        // them.
        adapters.ImageGridAdapter imageGridAdapter = new adapters.ImageGridAdapter();
        imageGridAdapter.context = context;
        imageGridAdapter.imageUrls = imageUrls;
        imageGridAdapter.baseUrl = url;
        imageGridAdapter.inflater = LayoutInflater.from(context);
        imageGrid.setAdapter(imageGridAdapter);

        // Selector 1 picks the grid-item behaviour inside GridItemClickListener.
        imageGrid.setOnItemClickListener(new clicks.GridItemClickListener(1, this));


        premiumFlag = getIntent().getStringExtra("premium");


        // Created whatever the premium value is, so after onCreate the static field is not null.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));
        // The match is exact and case-sensitive: "false" or "TRUE" both skip the ads.
        if (premiumFlag.equals("FALSE")) {

            loadBannerAd();
            loadInterstitialAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes go only to the superclass.
        if (requestCode != 33) {
            return;
        }
        // The message appears only when both storage permissions are denied, so a single grant
        // suppresses it.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Please provide Permission for Functioning", Toast.LENGTH_LONG).show();
        }
    }

    public final void loadInterstitialAd() {

        // The interstitial load is skipped while offline, and nothing here retries it.
        boolean isConnected = NetworkUtils.isConnected(getApplicationContext());
        if (isConnected) {
            interstitialAd.loadAd();
        }
    }

    public final void loadBannerAd() {

        // The banner is added to its container before loadAd, so the view has a parent when the
        // load runs.
        bannerAd = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.loadAd();
    }
}
