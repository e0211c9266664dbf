/*
 * Sells one lifetime product and two subscriptions through the Play Billing library, and records
 * ownership as booleans in the "MyPref" preferences file. onCreate builds the BillingClient with
 * this activity as its purchase listener, shows prices cached in "billing_prefs", starts the
 * connection and wires the cards. onResume refetches prices when the cache is older than a day.
 * Purchase results flow through onPurchasesUpdated into the three handle...Purchases methods,
 * which acknowledge purchases, set the matching flag and recreate the screen. Back navigation
 * leaves through openNextScreen, which picks the next screen from serverType and other stored
 * settings.
 */
package lorritix.web_development;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.gms.internal.measurement.w1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate reports purchase
 * results to onPurchasesUpdated on this same instance.
 */
public class In_AppPurchase extends AppCompatActivity implements PurchasesUpdatedListener {

   /**
    * Assigned in onCreate and ended in onDestroy; every query and acknowledgement in this class
    * goes through it, so none of those methods may run before onCreate has built it.
    */
   public BillingClient billingClient;

    /**
     * An empty string means no price is known yet; onCreate writes a price into its TextView only
     * when the string is non-empty.
     */
    public String onetimePrice = "", onetimeCurrency = "";
    public String monthlyPrice = "", yearlyPrice = "";
    public String monthlyCurrency = "";
    public String yearlyCurrency = "";
    /**
     * refreshPrices sets all three to false; savePriceCache stores prices only when all three are
     * true, so a partly finished refresh writes nothing.
     */
    public boolean onetimePriceFetched = false;
    public boolean monthlyPriceFetched = false;
    public boolean yearlyPriceFetched = false;

    public TextView onetimePriceText;
    public TextView monthlyPriceText;
    public TextView yearlyPriceText;

    public CardView onetimeCard;
    public CardView monthlyCard;
    public CardView yearlyCard;

    /**
     * Background of the imagecont view, cast in onCreate. onResume starts it only when it is not
     * running, and onPause stops it only when it is.
     */
    public AnimationDrawable backgroundAnimation;

   // Server selection read from preferences
   public static int serverType;


   //    STORED IN PREFERENCE

    // for onetimeCard      = onetime_web -> pref
    // for monthly_sub card = monthly_web -> pref
    // for yearly_sub card  = yearly_web2 -> pref


    public final InAppBillingListener onetimeAckListener = new InAppBillingListener(this,2);


    /**
     * Built at construction with this activity and a code: 2 for onetime above, 4 here for yearly,
     * and 3 below for monthly. Each handle...Purchases method passes its matching listener to
     * acknowledgePurchase.
     */
    public final InAppBillingListener yearlyAckListener = new InAppBillingListener(this,4);



    public final InAppBillingListener monthlyAckListener = new InAppBillingListener(this,3);



    /**
     * Order matters here. The views must be bound before the cached prices are written into them,
     * and the BillingClient must be built before isReady() or startConnection is called on it.
     */
    @SuppressLint({"NonConstantResourceId", "ApplySharedPref"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setStatusBarColor(Color.WHITE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The "server" preference is stored as a string and goes through float, then int, so "2"
        // or "2.0" gives 2 and "2.9" truncates to 2. A non-numeric value throws
        // NumberFormatException; an absent key defaults to 1.
        serverType = (int) Float.parseFloat(preferences.getString("server", "1"));


        setContentView(R.layout.activity_in__app_purchase);


        onetimeCard = findViewById(R.id.item1);
        monthlyCard = findViewById(R.id.item2);
        onetimePriceText = findViewById(R.id.onetimeprice);
        monthlyPriceText = findViewById(R.id.monthlyprice);
        yearlyPriceText = findViewById(R.id.xc_price);
        yearlyCard = findViewById(R.id.sub_xc);

        View frameLayout = findViewById(R.id.imagecont);
        // Throws ClassCastException if that background is not an AnimationDrawable. A missing
        // background leaves the field null, which onResume and onPause check for.
        backgroundAnimation = (AnimationDrawable)frameLayout.getBackground();



        ImageView cross = findViewById(R.id.bt);


        // PurchaseClickListener gets this activity and a code: 0 for the close cross here, then 1,
        // 2 and 3 for the onetime, monthly and yearly cards below.
        cross.setOnClickListener(new PurchaseClickListener(this,0));

        // Initialize the BillingClient

        BillingClient.Builder b=BillingClient.newBuilder(this);
        // Lets purchases arrive in the PENDING state, which the handlers answer with a toast
        // instead of granting the plan.
        b.enablePendingPurchases();
        // This activity is set as the listener before build() is called. The onPurchasesUpdated(...)
        // override below is this class's PurchasesUpdatedListener callback.
        b.setListener(this);


        // Builds one client per activity instance; a recreate() builds a new one here, while
        // onDestroy ends the old one's connection.
        billingClient = b.build();

        // Load cached prices from SharedPreferences
        SharedPreferences preferences1 = getSharedPreferences("billing_prefs", MODE_PRIVATE);
        // Reads the cache that savePriceCache writes; missing keys give empty strings. Currencies
        // are loaded but never displayed.
        onetimePrice = preferences1.getString("onetime_price", "");
        onetimeCurrency = preferences1.getString("onetime_currency", "");
        monthlyPrice = preferences1.getString("monthly_price", "");
        monthlyCurrency = preferences1.getString("monthly_currency", "");
        yearlyPrice = preferences1.getString("yearly_price", "");
        yearlyCurrency = preferences1.getString("yearly_currency", "");

        // Display the prices
        if (!onetimePrice.isEmpty()) {
            onetimePriceText.setText(onetimePrice);
        }
        if (!monthlyPrice.isEmpty()) {
            // For example, a cached "4.99" is shown as "4.99 /Month", and a yearly "39.99" becomes
            // "39.99 /Year".
            monthlyPriceText.setText(monthlyPrice + " /Month");
        }
        if (!yearlyPrice.isEmpty()) {
            yearlyPriceText.setText(yearlyPrice + " /Year");
        }


        // The listener is attached only when isReady() is false. Otherwise the existing client is used
        // as it is.
        if (!billingClient.isReady()) {

            // Establish a connection to Google Play
            billingClient.startConnection(new InAppBillingListener(this,5));

        }


        // Show the plans already stored as owned.


        Boolean onetime = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("onetime_web", false);
        // Each flag is checked on its own, so an owner of several plans sees one toast per plan.
        if (onetime)
            Toast.makeText(this, "Purchased Lifetime Plan", Toast.LENGTH_LONG).show();
        Boolean monthly = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("monthly_web", false);
        if (monthly)
            Toast.makeText(this, "Subscribed Monthly Plan", Toast.LENGTH_LONG).show();
        Boolean yearly = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("yearly_web2", false);
        if (yearly)
            Toast.makeText(this, "Subscribed yearly Plan", Toast.LENGTH_LONG).show();

        onetimeCard.setOnClickListener(new PurchaseClickListener(this,1));

        monthlyCard.setOnClickListener(new PurchaseClickListener(this,2));

        yearlyCard.setOnClickListener(new PurchaseClickListener(this,3));


    } // onCreate ends here


    /**
     * Chooses where back navigation goes: Html_Play when the stored language means web for the
     * current serverType, otherwise CodeEdit in a fresh task. Each server type reads a different
     * key: 1 compares the number in "lang_name" with 36, 2 compares the "lang_name_2_1" text from
     * the "Data" file, and 3 compares "lang_name_3".
     */
    public final void openNextScreen() {

        SharedPreferences editorPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());


        SharedPreferences sharedPreferences2 = this.getSharedPreferences("Data", Context.MODE_PRIVATE);

        String theory= editorPrefs.getString("lang_name_3", "c");

        // Parsed as a float, so "36" and "36.0" both equal 36 exactly. The default "4" never
        // matches, and a non-numeric value throws NumberFormatException.
        float lang_num = Float.parseFloat(editorPrefs.getString("lang_name", "4"));
        String lang_web = sharedPreferences2.getString("lang_name_2_1", "c");


        // serverType is the static value set in onCreate. Any other value, or a key that does not
        // match, falls through to CodeEdit.
        if ((serverType==3 && Objects.equals(theory, "web")) ||
                (serverType == 1 && lang_num == 36) ||
                (serverType==2 && Objects.equals(lang_web, "web")))
        {
            // This branch does not finish the activity itself; the super call in onBackPressed
            // does that after it returns.
            Intent intent = new Intent(In_AppPurchase.this, Html_Play.class);

            startActivity(intent);

        } else {
            Intent intent = new Intent(In_AppPurchase.this, CodeEdit.class);

            // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
            // before CodeEdit starts; finish() also ends this one directly.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);


            finish();
        }

    }


    // for back press


    @Override
    public final void onBackPressed() {

        // Runs first so the next screen is started before super.onBackPressed finishes this
        // activity. In the CodeEdit branch, finish() has already been called.
        openNextScreen();

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (billingClient != null) {
            // The null check covers a destroy that happens before onCreate built the client.
            billingClient.endConnection();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(backgroundAnimation!=null && !backgroundAnimation.isRunning()){
            backgroundAnimation.start();
        }

        // Check if the price fetch time has exceeded 24 hours
        SharedPreferences preferences = getSharedPreferences("billing_prefs", MODE_PRIVATE);
        // A missing timestamp reads as 0, so the first resume after install always qualifies for a
        // refresh.
        long lastFetchTime = preferences.getLong("last_price_fetch_time", 0);

        long currentTime = System.currentTimeMillis();
        // 86,400,000 fits in an int, so the int product does not overflow before it widens to
        // long.
        long twentyFourHoursInMillis = 24 * 60 * 60 * 1000;

        // For example, a fetch stored at 1,000 ms becomes due once the clock passes 86,401,000 ms.
        // If refreshPrices skips because the client is not ready, no timestamp is written and the
        // next resume tries again.
        if (currentTime - lastFetchTime > twentyFourHoursInMillis) {
            refreshPrices(); // Fetch new prices if more than 24 hours have passed
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
            backgroundAnimation.stop(); // This stops cycling the drawables
        }
    }

    /**
     * Sends three asynchronous SkuDetails queries, one product each: onetime_web as inapp, and
     * monthly_web and yearly_web2 as subs. Results go to InAppPurchaseListener instances with
     * codes 0, 3 and 1; this method itself stores nothing.
     */
    public final void refreshPrices() {
        // Reset flags
        onetimePriceFetched = false;
        monthlyPriceFetched = false;
        yearlyPriceFetched = false;

        // Returning here leaves all three flags false, so savePriceCache cannot write a cache from
        // this round.
        if (!billingClient.isReady()) {
            Log.w("BillingUpdate", "BillingClient not ready, skipping price update");
            return;
        }

        // Fetch Onetime product details
        if (billingClient.isReady()) {
            // The three blocks differ only in product id, product type and listener code. A fourth
            // product would need its own block, fetched flag and cache keys.
            List<String> productIds = new ArrayList<>();
            productIds.add("onetime_web");

            ArrayList<String> mylisttwo = new ArrayList<>(productIds); // Create a new list
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType("inapp");
            params.setSkusList(mylisttwo);
            billingClient.querySkuDetailsAsync(params.build(), new InAppPurchaseListener(this, 0));
        }

        // Fetch Monthly product details
        if (billingClient.isReady()) {
            List<String> productIds = new ArrayList<>();
            productIds.add("monthly_web");

            ArrayList<String> mylisttwo = new ArrayList<>(productIds); // Create a new list
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType("subs");
            params.setSkusList(mylisttwo);
            billingClient.querySkuDetailsAsync(params.build(), new InAppPurchaseListener(this, 3));
        }

        // Fetch Yearly product details
        if (billingClient.isReady()) {
            List<String> productIds = new ArrayList<>();
            productIds.add("yearly_web2");

            ArrayList<String> mylisttwo = new ArrayList<>(productIds); // Create a new list
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setType("subs");
            params.setSkusList(mylisttwo);
            billingClient.querySkuDetailsAsync(params.build(), new InAppPurchaseListener(this, 1));
        }
    }



    /**
     * Writes all six strings plus the fetch time only when every fetched flag is true. Otherwise
     * it does nothing, so the 24-hour check in onResume keeps asking for a refresh.
     */
    public final void savePriceCache() {
        if (onetimePriceFetched && monthlyPriceFetched && yearlyPriceFetched) {
            SharedPreferences preferences = getSharedPreferences("billing_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("onetime_price", onetimePrice);
            editor.putString("onetime_currency", onetimeCurrency);
            editor.putString("monthly_price", monthlyPrice);
            editor.putString("monthly_currency", monthlyCurrency);
            editor.putString("yearly_price", yearlyPrice);
            editor.putString("yearly_currency", yearlyCurrency);
            editor.apply();

            // Save the current timestamp when the prices were fetched
            SharedPreferences preferences1 = getSharedPreferences("billing_prefs", MODE_PRIVATE); // Get SharedPreferences instance
            SharedPreferences.Editor editor1 = preferences1.edit(); // Get editor
            editor1.putLong("last_price_fetch_time", System.currentTimeMillis()); // Store the timestamp
            editor1.apply(); // Apply changes
        }
    }

    // onetime
    public final void queryOnetimeDetails()
    {
        // Builds a one-product ProductDetails query for onetime_web as an inapp product. The raw
        // ArrayList holds QueryProductDetailsParams.Product entries for setProductList, and the
        // result goes to InAppPurchaseListener with code 2.
        ArrayList mylisttwo = new ArrayList<>();

        QueryProductDetailsParams.Product.Builder mys = QueryProductDetailsParams.Product.newBuilder();
        mys.setProductId("onetime_web");
        mys.setProductType("inapp");
        mylisttwo.add(mys.build());


        QueryProductDetailsParams.Builder qPurchaseParam = QueryProductDetailsParams.newBuilder();
        qPurchaseParam.setProductList(mylisttwo);
        QueryProductDetailsParams params = qPurchaseParam.build();

        billingClient.queryProductDetailsAsync(params, new InAppPurchaseListener(this,2));


    }

    // Monthly
    public final void queryMonthlyDetails()
    {
        // Same shape as the onetime query, for monthly_web as a subs product, with listener code
        // 5.
        ArrayList mylisttwo = new ArrayList<>();
        QueryProductDetailsParams.Product.Builder mys = QueryProductDetailsParams.Product.newBuilder();
        mys.setProductId("monthly_web");
        mys.setProductType("subs");
        mylisttwo.add(mys.build());


        QueryProductDetailsParams.Builder qPurchaseParam = QueryProductDetailsParams.newBuilder();
        qPurchaseParam.setProductList(mylisttwo);
        QueryProductDetailsParams params = qPurchaseParam.build();

        billingClient.queryProductDetailsAsync(params, new InAppPurchaseListener(this,5));

    }

    // yearly
    public final void queryYearlyDetails()
    {

        // Same shape again, for yearly_web2 as a subs product, with listener code 4.
        ArrayList mylisttwo = new ArrayList<>();

        QueryProductDetailsParams.Product.Builder mys = QueryProductDetailsParams.Product.newBuilder();
        mys.setProductId("yearly_web2");
        mys.setProductType("subs");
        mylisttwo.add(mys.build());


        QueryProductDetailsParams.Builder qPurchaseParam = QueryProductDetailsParams.newBuilder();
        qPurchaseParam.setProductList(mylisttwo);
        QueryProductDetailsParams params = qPurchaseParam.build();

        billingClient.queryProductDetailsAsync(params, new InAppPurchaseListener(this,4));

    }


    /**
     * commit() writes synchronously, so the flag is on disk before a following recreate() reruns
     * onCreate, which reads it back for its toasts. The key matches the product id onetime_web.
     */
    @SuppressLint("ApplySharedPref")
    public final void setOnetimePurchased(boolean purchased) {
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("onetime_web", purchased)
                .commit();
    }

    /**
     * Same synchronous write for the monthly_web flag; SettingsFragment also reads this key to
     * decorate its premium entry.
     */
    @SuppressLint("ApplySharedPref")
    public final void setMonthlySubscribed(boolean subscribed) {
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("monthly_web", subscribed)
                .commit();
    }

    /**
     * Same synchronous write for the yearly_web2 flag.
     */
    @SuppressLint("ApplySharedPref")
    public final void setYearlySubscribed(boolean subscribed) {
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("yearly_web2", subscribed)
                .commit();
    }


    /**
     * Scans the list for purchases whose products include onetime_web. A PURCHASED one is passed
     * through w1.v with the public_key string, acknowledged if needed, and sets the onetime flag;
     * a PENDING one only shows a toast. Afterwards, the flag is cleared when nothing matched and
     * the device reports a connection. The screen is recreated only if the flag went from false to
     * true during this call.
     */
    public final void handleOnetimePurchases(List<Purchase> purchases) {

        boolean purchasedOnetime = false; // Track if a valid onetime purchase is found
        boolean newlyActivated = false; // Track if the stored flag was switched on here
        for (Purchase purchase : purchases) {
            // contains() matches onetime_web anywhere in a multi-product purchase, while the
            // monthly and yearly handlers look only at the first product id.
            if (purchase.getProducts().contains("onetime_web")) {


                int purchaseState = purchase.getPurchaseState();

                // Check the state of the purchase to handle accordingly
                switch (purchaseState) {
                    case 1: // PURCHASED
                        // The purchase is completed and valid
                        String receiptJson = purchase.getOriginalJson();
                        String redefinedSignature = purchase.getSignature();

                        boolean skuValidated = false;
                        try {
                            // A false result or an IOException both leave skuValidated false.
                            skuValidated = w1.v(getString(R.string.public_key), receiptJson, redefinedSignature);
                        } catch (IOException e) {
                            // Treated as an invalid purchase below
                        }

                        if (!skuValidated) {
                            Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                            // Returns from the whole method, so later entries, the flag reset and
                            // recreate() are all skipped for this call.
                            return;
                        }


                        // Acknowledges only when isAcknowledged() is false. Results go to onetimeAckListener.
                        if (!purchase.isAcknowledged()) {

                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                // Propagates to this method's caller, and the stored flag is not
                                // set for this purchase.
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgePurchaseParams.setPurchaseToken(purchaseToken);
                            // Acknowledgement is asynchronous, and the flag below is set without
                            // waiting for its result.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), onetimeAckListener);
                        }


                        Log.e("PURCHASED onetime", receiptJson);


                        // We then set the SharedPref to true.
                        Context context = getApplicationContext();
                        boolean sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                                .getBoolean("onetime_web", false);
                        // Only a false-to-true change shows the toast and triggers recreate(). An
                        // already stored flag is left alone, so later queries returning the same
                        // purchase do not recreate the screen again.
                        if (!sharedPref) {
                            setOnetimePurchased(true);
                            Toast.makeText(context, "Item Purchased", Toast.LENGTH_SHORT).show();

                            newlyActivated = true; // Update flag
                        }

                        purchasedOnetime = true;
                        break;
                    case 2: // PENDING
                        Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        // Handle other cases like UNSPECIFIED or UNKNOWN
                        Log.w("handlePurchases_onetime", "Purchase state unknown or invalid.");
                        break;
                }
            }
        }

        // Reset SharedPreferences if no valid purchase is found
        if (!purchasedOnetime && NetworkUtils.isConnected(getApplicationContext())) {
            // Clears the flag only when no PURCHASED entry matched and NetworkUtils.isConnected(...) is true.
            // Pending entries do not count as purchased.
            setOnetimePurchased(false);

            Log.e("PURCHASED onetime pref", "No valid purchases found");
        }


        if(newlyActivated){

            // Rebuilds the activity, so onCreate reruns and shows the owned-plan toast and the
            // cached prices.
            recreate();

        }

        Log.e("PURCHASED onetime value", String.valueOf(purchasedOnetime));

    }

   /**
    * Same flow as the onetime handler, for monthly_web, using monthlyAckListener and the monthly
    * flag. A purchase matches only when monthly_web is its first product id.
    */
   public final void handleMonthlyPurchases(List<Purchase> purchases) {

        boolean purchasedMonthly = false; // To track if a valid monthly subscription is found
        boolean newlyActivated = false; // Track if the stored flag was switched on here

        for (Purchase purchase : purchases) {

            // Check if the purchase is for a monthly subscription

            List<String> skus = purchase.getProducts();
            // An empty product list gives "", which matches no id, so such a purchase is ignored
            // instead of throwing on get(0).
            String sku = skus.isEmpty() ? "" : skus.get(0);
            if ("monthly_web".equals(sku)) {
                int purchaseState = purchase.getPurchaseState();

                // Check the state of the purchase to handle accordingly
                switch (purchaseState) {
                    case 1: // PURCHASED
                        // The purchase is completed and valid
                        String receiptJson = purchase.getOriginalJson();
                        String redefinedSignature = purchase.getSignature();

                        boolean skuValidated = false;
                        try {
                            skuValidated = w1.v(getString(R.string.public_key), receiptJson, redefinedSignature);
                        } catch (IOException e) {
                            // Treated as an invalid purchase below
                        }

                        if (!skuValidated) {
                            Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                            // As in the onetime handler, an invalid entry ends the method before
                            // the reset and recreate().
                            return;
                        }


                        if (!purchase.isAcknowledged()) {

                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgePurchaseParams.setPurchaseToken(purchaseToken);
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), monthlyAckListener);
                        }


                        Log.e("PURCHASED monthly", receiptJson);

                        // We then set the SharedPref to true.
                        Context context = getApplicationContext();
                        boolean sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                                .getBoolean("monthly_web", false);
                        if (!sharedPref) {
                            setMonthlySubscribed(true);

                            Toast.makeText(context, "Subscription Activated", Toast.LENGTH_SHORT).show();

                            newlyActivated = true; // Update flag
                        }

                        purchasedMonthly = true;
                        break;
                    case 2: // PENDING
                        Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        // Handle other cases like UNSPECIFIED or UNKNOWN
                        Log.w("handlePurchases_monthly", "Subscription status unknown or invalid.");
                        break;
                }
            }
        }

        // An empty or unrelated list can clear the stored subscription here when NetworkUtils.isConnected(...) is
        // true.
        if (!purchasedMonthly && NetworkUtils.isConnected(getApplicationContext())) {
            setMonthlySubscribed(false);
            Log.e("PURCHASED monthly pref", "No valid subscriptions found");
        }

        if(newlyActivated){

            recreate();

        }

        Log.e("PURCHASED monthly value", String.valueOf(purchasedMonthly));

    }


    /**
     * Same flow for yearly_web2, using yearlyAckListener and the yearly flag. Like the monthly
     * handler, it looks only at the first product id.
     */
    public final void handleYearlyPurchases(List<Purchase> purchases) {
        boolean purchasedYearly = false; // Track if a valid yearly purchase is found
        boolean newlyActivated = false; // Track if the stored flag was switched on here

        for (Purchase purchase : purchases) {
            List<String> skus = purchase.getProducts();
            String sku = skus.isEmpty() ? "" : skus.get(0);
            if ("yearly_web2".equals(sku)) {
                int purchaseStatus = purchase.getPurchaseState();

                // Check the state of the purchase to handle accordingly
                switch (purchaseStatus) {
                    case 1: // PURCHASED
                        // The purchase is completed and valid
                        String receiptJson = purchase.getOriginalJson();
                        String redefinedSignature = purchase.getSignature();

                        boolean skuValidated = false;
                        try {
                            skuValidated = w1.v(getString(R.string.public_key), receiptJson, redefinedSignature);
                        } catch (IOException e) {
                            // Treated as an invalid purchase below
                        }

                        if (!skuValidated) {
                            Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                            return;
                        }


                        if (!purchase.isAcknowledged()) {

                            String purchaseToken = purchase.getPurchaseToken();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgePurchaseParams.setPurchaseToken(purchaseToken);
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), yearlyAckListener);
                        }

                        Log.e("PURCHASED Yearly", receiptJson);


                        // We then set the SharedPref to true.
                        Context context = getApplicationContext();
                        boolean sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                                .getBoolean("yearly_web2", false);
                        if (!sharedPref) {
                            setYearlySubscribed(true);

                            Toast.makeText(context, "Yearly Subscription Activated", Toast.LENGTH_SHORT).show();

                            newlyActivated = true; // Update flag
                        }

                        purchasedYearly = true;
                        break;
                    case 2: // PENDING
                        Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        // Handle other cases like UNSPECIFIED or UNKNOWN
                        Log.w("handlePurchases_yearly", "Purchase status unknown or invalid.");
                        break;
                }
            }
        }


        // If no valid yearly subscriptions are found, reset the SharedPreferences
        if (!purchasedYearly && NetworkUtils.isConnected(getApplicationContext())) {
            setYearlySubscribed(false);
            Log.e("PURCHASED yearly pref", "No valid yearly subscriptions found");
        }

        if(newlyActivated){

            recreate();

        }

        Log.e("PURCHASED yearly value", String.valueOf(purchasedYearly));

    }


    /**
     * Asks Play for current purchases twice, once for inapp and once for subs products, with
     * listener codes 6 and 7; both calls are asynchronous.
     */
    public final void queryExistingPurchases() {


        BillingClient activeOnetime = billingClient;
        QueryPurchasesParams.Builder onetimeBuild = QueryPurchasesParams.newBuilder();
        onetimeBuild.setProductType("inapp");
        activeOnetime.queryPurchasesAsync(onetimeBuild.build(), new InAppPurchaseListener(this,6));


        BillingClient billClientOnetime = billingClient;
        QueryPurchasesParams.Builder oneTimeNew = QueryPurchasesParams.newBuilder();
        oneTimeNew.setProductType("subs");

        billClientOnetime.queryPurchasesAsync(oneTimeNew.build(), new InAppPurchaseListener(this, 7));
    }

    /**
     * Routes a purchase result by response code. 0 (OK) feeds any non-empty list to all three
     * handlers and then requeries owned items; 7 (ITEM_ALREADY_OWNED) only requeries; 1
     * (USER_CANCELED) shows a toast; any other code shows a toast with the debug message.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, @Nullable List list) {
        int responseCode = billingResult.getResponseCode();


        if(responseCode == 0) { // OK
            // Handle new purchases from the list
            if (list != null && !list.isEmpty()) {

                // Handle different types of purchases based on the product type
                handleOnetimePurchases(list);
                // Every handler sees the whole list and clears its own flag when its product is
                // absent. So a list holding only a monthly purchase also clears the onetime and
                // yearly flags while connected.
                handleMonthlyPurchases(list);
                handleYearlyPurchases(list);


            }

            // Query existing purchases to handle previously purchased items
            queryExistingPurchases();



        } else if(responseCode == 7){ // ITEM_ALREADY_OWNED
            queryExistingPurchases();


        } else if(responseCode == 1){ // USER_CANCELED
            Toast.makeText(getApplicationContext(),"Purchase Canceled",Toast.LENGTH_SHORT).show();



        }else{
            Toast.makeText(getApplicationContext(),"Purchase Error: "+billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }



    }

}
