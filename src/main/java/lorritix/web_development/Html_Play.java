/*
 * Runs the main editor screen: a tabbed pager of HTML, CSS and JS editors, bottom sheets for
 * example projects and editor themes, a banner ad, an update check and Play billing. The three
 * code strings move between the editors, the static htmlCode, cssCode and jsCode fields and the
 * "Data" preferences; nearly every way out of the screen first writes all three back there.
 * Purchase state lives as booleans in the "MyPref" preferences and as string copies in static
 * fields. onCreate reads those copies to decide on the ad, and the billing handlers rewrite them
 * and recreate the activity when a purchase is newly confirmed.
 */
package lorritix.web_development;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.gms.internal.measurement.w1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.editor.CssEditorFragment;
import app.editor.DialogCancelListener;
import app.editor.EditorFragment;
import app.editor.HtmlEditorFragment;
import tabs.TabSelectionListener;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the BillingClient's PurchasesUpdatedListener in onCreate, so results of any
 * purchase flow come back to onPurchasesUpdated on this activity.
 */
public class Html_Play extends AppCompatActivity implements PurchasesUpdatedListener {


    public ListView exampleList;
    public AdView adView;
    public BottomSheetBehavior examplesSheet, editorThemeSheet;
    /**
     * Shared code buffers, overwritten by each save path just before they are written under
     * "html_code", "css_code" and "js_code". Being static, they are also the values the share
     * action reads.
     */
    public static String htmlCode, cssCode, jsCode;
    /**
     * Purchase flags kept as the strings "TRUE" and "FALSE", not booleans. In this class onCreate
     * only raises them to "TRUE" from MyPref, and the banner check compares against the exact
     * string "FALSE".
     */
    public static String onetimePurchased ="FALSE";
    public static String monthlySubscribed ="FALSE";
    public static String yearlySubscribed ="FALSE";
    public BillingClient billingClient;
    public HtmlPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    /**
     * 1 means the toolbar is shown and 0 hidden. It is loaded from the "hide_toolbar" preferences
     * in onCreate and flipped by menu item 11.
     */
    public int toolbarVisible;
    public String[] exampleNames;
    public RadioGroup editorThemeGroup;
    public RadioButton editorThemeRadio0, editorThemeRadio1, editorThemeRadio2, editorThemeRadio3, editorThemeRadio4, editorThemeRadio5;
    /**
     * Builds a menu label with an icon drawn in front of the text. The bounds are set to the
     * drawable's intrinsic size because ImageSpan draws within the drawable's bounds. Four spaces
     * are prepended and the span covers only index 0 to 1, so the icon replaces the first space
     * and the other three stay as a gap. For example, "Editor Theme" becomes a 16-character string
     * with the image at position 0.
     */
    public static SpannableString createIconLabel(Drawable icon, String text) {
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        SpannableString str = new SpannableString("    " + text); // Reserve space at start
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
        str.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Apply over the first reserved space
        return str;
    }
    /**
     * commit writes synchronously, so the flag is stored before any recreate() the purchase
     * handlers call right after it. The key must match the "onetime_web" key read in onCreate and
     * onCreateOptionsMenu.
     */
    public final void setOnetimePurchased(boolean value) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("onetime_web", value);
        editor.commit();
    }
    /**
     * Same pattern as setOnetimePurchased under the key "monthly_web".
     */
    public final void setMonthlyPurchased(boolean value) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("monthly_web", value);
        editor.commit();
    }
    /**
     * Same pattern under the key "yearly_web2", which is also the product id that
     * handleYearlyPurchases matches.
     */
    public final void setYearlyPurchased(boolean value) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("yearly_web2", value);
        editor.commit();
    }
    /**
     * Order matters here: the theme is applied before setContentView so the inflated views pick it
     * up. After that the pager, sheets, billing connection, purchase flags, ad, examples list,
     * first-run dialog and update check are set up in turn.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The theme preference is stored as a string and may carry a decimal part, so it is parsed
        // as a float and truncated. For example, "3.0" gives 3, and the default "1" gives
        // dracula_style.
        int theme = (int) Float.parseFloat(prefs.getString("theme_color", "1"));

        Log.e("---Theme color before  ", String.valueOf(theme));
        // These are separate ifs, not an else-if chain. Each index from 0 to 5 is swapped for a
        // style resource id in theme, and the later checks then compare that id.
        if ((theme == 0)) {
            theme = R.style.dracula_style_sub;
        }
        if ((theme == 1)) {
            theme = R.style.dracula_style;
        }
        if ((theme == 2)) {
            theme = R.style.primary_style;
        }
        if ((theme == 3)) {
            theme = R.style.blue_style;
        }
        if ((theme == 4)) {
            theme = R.style.green_style;
        }
        if ((theme == 5)) {

            theme = R.style.main;
        }
        setTheme(theme);
        setContentView(R.layout.activity_main);
        // The adapter is given the support fragment manager, and setupWithViewPager builds one tab
        // for each adapter page.
        pagerAdapter = new HtmlPagerAdapter(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Keep the tab strip and the pager in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 1));



        editorThemeGroup = findViewById(R.id.editor_theme_group);
        editorThemeRadio0 = findViewById(R.id.editor_theme_radio_0);
        editorThemeRadio1 = findViewById(R.id.editor_theme_radio_1);
        editorThemeRadio2 = findViewById(R.id.editor_theme_radio_2);
        editorThemeRadio3 = findViewById(R.id.editor_theme_radio_3);
        editorThemeRadio4 = findViewById(R.id.editor_theme_radio_4);
        editorThemeRadio5 = findViewById(R.id.editor_theme_radio_5);
        // A peek height of 0 makes the collapsed state show nothing, so this sheet is either open
        // or out of sight.
        editorThemeSheet = BottomSheetBehavior.from((CoordinatorLayout) findViewById(R.id.theme_sheet));
        editorThemeSheet.setPeekHeight(0);

        SharedPreferences editorThemePrefs = getSharedPreferences("get_editor_theme", Context.MODE_PRIVATE);
        // Defaults to 5, so a user with no stored editor theme starts on the last radio button.
        // The matching radio is checked before the listener is attached on the next step, so this
        // initial check does not fire ThemeChangeListener.
        int editorTheme = editorThemePrefs.getInt("get_editor_theme", 5);

        if (editorTheme == 0) {
            editorThemeRadio0.setChecked(true);
        } else if (editorTheme == 1) {
            editorThemeRadio1.setChecked(true);
        } else if (editorTheme == 2) {
            editorThemeRadio2.setChecked(true);
        } else if (editorTheme == 3) {
            editorThemeRadio3.setChecked(true);
        } else if (editorTheme == 4) {
            editorThemeRadio4.setChecked(true);
        } else if (editorTheme == 5) {
            editorThemeRadio5.setChecked(true);
        }
        editorThemeGroup.setOnCheckedChangeListener(new ThemeChangeListener(this, 1));


        // enablePendingPurchases lets the client report PENDING purchases, which the handlers
        // below answer with a toast. The connection is started only when the client is not already
        // ready.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingSetupListener2(this, 3));
        }


        // All three reads use the same "MyPref" file. A flag that is absent or false leaves the
        // static default "FALSE" in place.
        SharedPreferences sharedPreferencesCheckPurchased1 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        if (sharedPreferencesCheckPurchased1.getBoolean("onetime_web", false)
        ) {
            onetimePurchased = "TRUE";
            Log.e("Purchased : ", "TRUE");
        }
        SharedPreferences sharedPreferencesCheckPurchased2 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        if (sharedPreferencesCheckPurchased2.getBoolean("monthly_web", false)) {
            monthlySubscribed = "TRUE";
            Log.e("Subscribed : ", "TRUE");
        }
        SharedPreferences sharedPreferencesCheckPurchased3 = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        if (sharedPreferencesCheckPurchased3.getBoolean("yearly_web2", false)) {
            yearlySubscribed = "TRUE";
            Log.e("Subscribed : ", "TRUE");
        }


        // The banner is shown only when the device is online and none of the three purchase flags
        // read above is "TRUE".
        if (NetworkUtils.isConnected(getApplicationContext()) && monthlySubscribed.equals("FALSE") &&
                onetimePurchased.equals("FALSE")&&
                yearlySubscribed.equals("FALSE")) {
            loadBannerAd();
        }

        // Defaults to 1, so the toolbar counts as visible until menu item 11 stores 0.
        SharedPreferences toolbarPrefs = getSharedPreferences("hide_toolbar", Context.MODE_PRIVATE);
        toolbarVisible = toolbarPrefs.getInt("hide_toolbar", 1);



        // The examples sheet also uses a peek height of 0. The options menu's credits item opens
        // it, and back and home hide or collapse it.
        examplesSheet = BottomSheetBehavior.from((LinearLayout) findViewById(R.id.examples_sheet));
        examplesSheet.setPeekHeight(0);

        exampleList = findViewById(R.id.example_list);
        TextView exampleListEmpty = findViewById(R.id.example_list_empty);
        // The list shows the names from the web_array resource. Taps go to
        // LanguageItemClickListener, which also gets the adapter so it can look up the tapped
        // entry.
        exampleNames = getResources().getStringArray(R.array.web_array);
        ArrayAdapter<String> exampleListAdapter = new ArrayAdapter<>(
                Html_Play.this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                exampleNames
        );
        exampleList.setAdapter(exampleListAdapter);
        exampleList.setOnItemClickListener(new LanguageItemClickListener(this, exampleListAdapter));


        // The intro dialog appears while "first_time" is true or missing. It cannot be dismissed
        // by back or outside taps. Nothing here writes "first_time"; the editor is handed to the
        // button's click listener.
        SharedPreferences sharedPreferences = getSharedPreferences("Data", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        boolean firstTime = sharedPreferences.getBoolean("first_time", true);
        if (firstTime) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_intro, null);
            builder.setView(dialogView);
            Dialog dialog = builder.create();
            dialog.show();
            // The dialog is sized from the display after show(). For example, a 1080 by 2400 pixel
            // display gives a 702 by 480 window, since 1080 × 0.65 = 702 and 2400 × 0.2 = 480.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = getWindowManager();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int deviceWidth = displayMetrics.widthPixels;
            int displayheight = displayMetrics.heightPixels;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            int dialogWindowWidth = (int) (deviceWidth * 0.65f);
            int dialogWindowHeight = (int) (displayheight * 0.2f);
            layoutParams.width = dialogWindowWidth;
            layoutParams.height = dialogWindowHeight;
            dialog.getWindow().setAttributes(layoutParams);
            Button btn_extend = dialogView.findViewById(R.id.btn_extend);
            btn_extend.setOnClickListener(new ActionClickListener(this, 3, myEdit));
        }

        // Asks Play for update info. The success callback runs on the main thread through
        // TaskExecutors.MAIN_THREAD and receives the manager so it can act on the result.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(Html_Play.this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        HtmlPlayBillingListener updateInfoListener = new HtmlPlayBillingListener(this,appUpdateManager);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);

    }
    /**
     * Creates a 50 dp banner from the placement id in web_banner_app, adds it to
     * banner_ad_container and starts loading. onCreate calls it only when the device is online and
     * no purchase flag is "TRUE".
     */
    public final void loadBannerAd() {
        adView = new AdView(this, getString(R.string.web_banner_app), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_ad_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
    /**
     * The response codes are the billing library's BillingResponseCode values: 0 is OK, 7 is
     * ITEM_ALREADY_OWNED and 1 is USER_CANCELED. Any other code shows the library's debug message
     * in a toast.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        int responseCode = billingResult.getResponseCode();

        // On OK, the same list goes to all three handlers in turn. Each clears its own flag when
        // online and the list holds no verified purchase of its product, so a list with one
        // product also clears the other two. queryPurchases then runs even when the list is empty
        // or null.
        if (responseCode == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                // Successful purchase(s) - grant entitlements
                handleOnetimePurchases(purchases);
                handleMonthlyPurchases(purchases);
                handleYearlyPurchases(purchases);
            }
            queryPurchases();
        } else if (responseCode == 7) {
            // Item already owned - recheck purchases
            queryPurchases();
        } else if (responseCode == 1) {
            // User cancelled the purchase flow
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            // Other errors (e.g., service timeout, feature not supported)
            Toast.makeText(getApplicationContext(), "Purchase Error: " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles only request code 89. A result other than RESULT_OK starts the same update check as
     * onCreate with a new manager and listener, so a cancelled update is offered again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 89) {
            // The update flow was canceled or failed: check for the update again.
            if (resultCode != RESULT_OK) {
                Log.e("Update flow failed!: ", "" + resultCode);

                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(Html_Play.this);
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                HtmlPlayBillingListener updateInfoListener = new HtmlPlayBillingListener(this,appUpdateManager);
                appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
            }
        }
    }
    @Override
    public final void onBackPressed() {
        // tabSelected is reset first, so the save branch below always takes the first path.
        // That path saves the HTML editor text and re-saves the CSS and JS already stored.
        HtmlEditorFragment.tabSelected = 0;
        // The preview WebView steps back in its history before the sheet checks, so one back press
        // can both move the preview back and hide a sheet.
        if (HtmlEditorFragment.previewWebView.canGoBack()) {
            HtmlEditorFragment.previewWebView.goBack();
        }
        // Only the first open sheet is hidden, in this order: preview, examples, editor theme. The
        // code is saved and the app leaves to the home screen only when none are open.
        if (HtmlEditorFragment.previewSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            HtmlEditorFragment.previewSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (examplesSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            examplesSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (editorThemeSheet.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED
                || editorThemeSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            editorThemeSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
            SharedPreferences.Editor dataEditor = dataPrefs.edit();
            // The editor text is read live and the other two values come from preferences, so all
            // three are stored together.
            if (HtmlEditorFragment.tabSelected == 0) {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = dataPrefs.getString("css_code", "");
                jsCode = dataPrefs.getString("js_code", "");
            } else {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = CssEditorFragment.getEditorText();
                jsCode = EditorFragment.getEditorText();
            }
            dataEditor.putString("html_code", htmlCode);
            dataEditor.putString("css_code", cssCode);
            dataEditor.putString("js_code", jsCode);
            dataEditor.apply();
            // Sends the user to the launcher with a home intent, then lets the default back
            // handling finish this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            super.onBackPressed();
        }
    }
    /**
     * Adds four items on top of the inflated R.menu.main with ids 1, 2, 3 and 11 and orders 1 to
     * 4; onOptionsItemSelected dispatches on those same ids. The premium label is chosen by
     * reading MyPref directly, not the static string flags. Any exception is printed and false is
     * returned, so no menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.main, menu);
            if (menu == null) return true;

            menu.add(Menu.NONE, 11, 3, createIconLabel(getDrawable(R.drawable.ic_toolbar), "Show Toolbar"));
            menu.add(Menu.NONE, 1, 1, createIconLabel(getDrawable(R.drawable.ic_share_black), "Share (Html + Css + Js) Code"));
            menu.add(Menu.NONE, 2, 2, createIconLabel(getDrawable(R.drawable.invert_colors), "Editor Theme"));

            if (getApplicationContext().getSharedPreferences("MyPref", 0).getBoolean("onetime_web", false)
                    || getApplicationContext().getSharedPreferences("MyPref", 0).getBoolean("monthly_web", false)
            || getApplicationContext().getSharedPreferences("MyPref", 0).getBoolean("yearly_web2", false))

            {
                menu.add(Menu.NONE, 3, 4, createIconLabel(getDrawable(R.drawable.premium), "Welcome, Premium User"));
            } else {
                menu.add(Menu.NONE, 3, 4, createIconLabel(getDrawable(R.drawable.ic_rocket_launch), "Upgrade to Premium"));
            }

            // Item 11 is made checkable so its check mark can mirror toolbarVisible: checked when
            // it is 1, unchecked for any other value.
            MenuItem menuItem = menu.findItem(11);
            menuItem.setCheckable(true);
            if (toolbarVisible == 1) {
                menu.findItem(11).setChecked(true);
            } else {
                menu.findItem(11).setChecked(false);
            }
            // These three items come from R.menu.main, so findItem relies on that resource
            // defining these ids.
            menu.findItem(R.id.action_settings).setVisible(true);
            menu.findItem(R.id.action_promote).setVisible(true);
            menu.findItem(R.id.action_credits).setVisible(true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Ends the billing connection opened in onCreate. The null check covers an activity destroyed
     * before the client was built.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!(billingClient == null)) billingClient.endConnection();
    }
    /**
     * Most branches first save the three code strings to "Data" with apply() and then start
     * another screen, so the next screen and the next launch find the latest code. Every path
     * returns true, including ids that no branch handles.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_credits) {
            // Opens the examples sheet only when it is not already expanded. The credits note
            // shows on the first such opening only, because "first_time_credit" is set to false
            // before the dialog is built.
            if (examplesSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                examplesSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                SharedPreferences creditsPrefs = getSharedPreferences("Data", MODE_PRIVATE);
                SharedPreferences.Editor creditsEditor = creditsPrefs.edit();
                boolean firstTimeCredit = creditsPrefs.getBoolean("first_time_credit", true);
                if (firstTimeCredit) {
                    creditsEditor.putBoolean("first_time_credit", false);
                    creditsEditor.apply();
                    AlertDialog.Builder creditBuilder = new AlertDialog.Builder(this);
                    creditBuilder.setMessage("All Example Projects are taken from SoloLearn Users as a Reference");
                    creditBuilder.setTitle("Credits : ");
                    creditBuilder.setCancelable(true);
                    creditBuilder.setIcon(R.drawable.solo_learn);
                    creditBuilder.setPositiveButton("ok", new DialogCancelListener(7));
                    AlertDialog alertDialog = creditBuilder.create();
                    alertDialog.show();
                    // getButton returns the button only after the dialog has been shown, so the
                    // colour is set after show().
                    Button aButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    aButton.setTextColor(getResources().getColor(R.color.material_dynamic_primary60));
                }
            }
            return true;
        }
        if (id == android.R.id.home) {
            // Unlike back, home collapses the open sheet instead of hiding it, and when no sheet
            // is open it saves and goes to the launcher without finishing this activity.
            if (HtmlEditorFragment.previewSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                HtmlEditorFragment.previewSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (examplesSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                examplesSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (editorThemeSheet.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED
                    || editorThemeSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                editorThemeSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                // When tabSelected is 0, CSS and JS are read back from the stored values and
                // written unchanged. Otherwise all three editors are read.
                SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
                // Same save sequence as onBackPressed, but without resetting tabSelected first, so
                // the branch depends on the tab last recorded by HtmlEditorFragment.
                SharedPreferences.Editor dataEditor = dataPrefs.edit();
                if (HtmlEditorFragment.tabSelected == 0) {
                    htmlCode = HtmlEditorFragment.getEditorText();
                    cssCode = dataPrefs.getString("css_code", "");
                    jsCode = dataPrefs.getString("js_code", "");
                } else {
                    htmlCode = HtmlEditorFragment.getEditorText();
                    cssCode = CssEditorFragment.getEditorText();
                    jsCode = EditorFragment.getEditorText();
                }
                dataEditor.putString("html_code", htmlCode);
                dataEditor.putString("css_code", cssCode);
                dataEditor.putString("js_code", jsCode);
                dataEditor.apply();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            return true;
        } else if (id == R.id.action_settings) {
            // tabSelected is forced to 0 before the save, so only the HTML editor is read live.
            // CSS and JS keep their stored values, and the reset stays in effect after returning
            // from settings.
            HtmlEditorFragment.tabSelected = 0;
            SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
            SharedPreferences.Editor dataEditor = dataPrefs.edit();
            if (HtmlEditorFragment.tabSelected == 0) {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = dataPrefs.getString("css_code", "");
                jsCode = dataPrefs.getString("js_code", "");
            } else {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = CssEditorFragment.getEditorText();
                jsCode = EditorFragment.getEditorText();
            }
            dataEditor.putString("html_code", htmlCode);
            dataEditor.putString("css_code", cssCode);
            dataEditor.putString("js_code", jsCode);
            dataEditor.apply();
            Intent intent = new Intent(Html_Play.this, SettingsActivity.class);

            startActivity(intent);
            return true;
        } else if (id == R.id.action_promote) {
            // Saves with the current tabSelected, then opens the promotion screen.
            SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
            SharedPreferences.Editor dataEditor = dataPrefs.edit();
            if (HtmlEditorFragment.tabSelected == 0) {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = dataPrefs.getString("css_code", "");
                jsCode = dataPrefs.getString("js_code", "");
            } else {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = CssEditorFragment.getEditorText();
                jsCode = EditorFragment.getEditorText();
            }
            dataEditor.putString("html_code", htmlCode);
            dataEditor.putString("css_code", cssCode);
            dataEditor.putString("js_code", jsCode);
            dataEditor.apply();
            Intent intent = new Intent(Html_Play.this, App_Promote_page.class);

            startActivity(intent);
            return true;
        } else if (id == 1) {
            // The share text is built from the code just saved. Each section marker is added only
            // when its code is not the empty string, but the newline separators are always
            // included, so empty sections still leave blank lines.
            SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
            SharedPreferences.Editor dataEditor = dataPrefs.edit();
            if (HtmlEditorFragment.tabSelected == 0) {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = dataPrefs.getString("css_code", "");
                jsCode = dataPrefs.getString("js_code", "");
            } else {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = CssEditorFragment.getEditorText();
                jsCode = EditorFragment.getEditorText();
            }
            dataEditor.putString("html_code", htmlCode);
            dataEditor.putString("css_code", cssCode);
            dataEditor.putString("js_code", jsCode);
            dataEditor.apply();
            String htmlTagSend = "";
            String cssTagSend = "";
            String jsTagSend = "";

            // Objects.equals also copes with null. A null code is not equal to "" and so gets its
            // marker, and string concatenation then adds the text "null".
            if (!Objects.equals(htmlCode, "")) {
                htmlTagSend = "<!-- Html-->";
            }

            if (!Objects.equals(jsCode, "")) {
                jsTagSend = "<!-- JavaScript-->";
            }

            if (!Objects.equals(cssCode, "")) {
                cssTagSend = "<!-- Css-->";
            }

            Intent intent = new Intent(Html_Play.this, Share_app.class);
            // For example, HTML "<p>hi</p>" with empty CSS and JS gives the HTML marker, the
            // markup, and then only blank lines before the closing line. The body travels to
            // Share_app under the extra key "send".
            String shareBody = "\n\n" + htmlTagSend + "\n" + htmlCode + "\n\n" + cssTagSend + "\n" + cssCode + "\n\n" + jsTagSend + "\n" + jsCode + "\n\n"
                    + "\n" + "Download the #1 Web Programming IDE";

            intent.putExtra("send", shareBody);

            Log.e("Main share ", "\n\n" + htmlTagSend + "\n" + htmlCode + "\n\n" + cssTagSend + "\n" + cssCode + "\n\n" + jsTagSend + "\n" + jsCode);

            startActivity(intent);
            return true;
        } else if (id == 2) {
            // Opens the theme sheet half-expanded only when it is neither half-expanded nor
            // expanded, so a second tap leaves it as it is.
            if (editorThemeSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED
                    && editorThemeSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                editorThemeSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
            return true;
        } else if (id == 3) {
            // Item 3 carries either premium label, and both cases save the code and open
            // In_AppPurchase.
            SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
            SharedPreferences.Editor dataEditor = dataPrefs.edit();
            if (HtmlEditorFragment.tabSelected == 0) {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = dataPrefs.getString("css_code", "");
                jsCode = dataPrefs.getString("js_code", "");
            } else {
                htmlCode = HtmlEditorFragment.getEditorText();
                cssCode = CssEditorFragment.getEditorText();
                jsCode = EditorFragment.getEditorText();
            }
            dataEditor.putString("html_code", htmlCode);
            dataEditor.putString("css_code", cssCode);
            dataEditor.putString("js_code", jsCode);
            dataEditor.apply();
            Intent intent = new Intent(Html_Play.this, In_AppPurchase.class);

            startActivity(intent);
            return true;
        }
        else if (id == 11) {
            // Flips the stored toolbar state from the item's current check mark and persists it
            // under "hide_toolbar". The activity then restarts itself with the same intent and no
            // animation, and the new instance reads the value back in onCreate.
            if (!item.isChecked()) {
                Toast.makeText(this, "Showing ToolBar", Toast.LENGTH_LONG).show();
                toolbarVisible = 1;
                item.setChecked(true);
            } else {
                toolbarVisible = 0;
                Toast.makeText(this, "Hiding Toolbar", Toast.LENGTH_LONG).show();
                item.setChecked(false);
            }

            SharedPreferences prefs = getSharedPreferences("hide_toolbar", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("hide_toolbar", toolbarVisible);
            editor.apply();
            Intent intent = getIntent();
            // overridePendingTransition(0, 0) is called around both finish() and startActivity()
            // so neither the closing nor the reopening animates. finish() also runs onStop, which
            // saves the code.
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(intent);

            return true;
        }
        return true;
    }



    /**
     * The code is saved before super.onStop(). apply() queues the write, so onStop does not wait
     * for the disk.
     */
    @Override
    public final void onStop() {
        SharedPreferences dataPrefs = getSharedPreferences("Data", MODE_PRIVATE);
        SharedPreferences.Editor dataEditor = dataPrefs.edit();
        if (HtmlEditorFragment.tabSelected == 0) {
            htmlCode = HtmlEditorFragment.getEditorText();
            cssCode = dataPrefs.getString("css_code", "");
            jsCode = dataPrefs.getString("js_code", "");
        } else {
            htmlCode = HtmlEditorFragment.getEditorText();
            cssCode = CssEditorFragment.getEditorText();
            jsCode = EditorFragment.getEditorText();
        }

        dataEditor.putString("html_code", htmlCode);
        dataEditor.putString("css_code", cssCode);
        dataEditor.putString("js_code", jsCode);
        dataEditor.apply();
        super.onStop();
    }

    /**
     * One acknowledgement listener per product kind, created with the activity and reused for
     * every acknowledgement of that kind.
     */
    public final BillingSetupListener2 onetimeAckListener = new BillingSetupListener2(this, 0);
    public final BillingSetupListener2 monthlyAckListener = new BillingSetupListener2(this, 1);
    public final BillingSetupListener2 yearlyAckListener = new BillingSetupListener2(this, 2);

    /**
     * Only the first product id of each purchase is compared with "monthly_web". A purchased item
     * must pass the license-key check; the first failure shows a toast and returns at once,
     * skipping later items, the flag clearing and recreate. A verified item is acknowledged if
     * needed, the stored flag is raised only when it was false, and check2 records that a valid
     * subscription was seen.
     */
    public final void handleMonthlyPurchases(List<Purchase> purchases) {
        boolean check2 = false;
        boolean activated = false;
        for (Purchase purchase : purchases) {
            List<String> productIds = purchase.getProducts();
            // An empty product list becomes "", which matches no product id, so such a purchase is
            // skipped.
            String productId = productIds.isEmpty() ? "" : productIds.get(0);
            if ("monthly_web".equals(productId)) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean verified = false;
                    try {
                        String LICENSE_KEY = getString(R.string.license_key);
                        verified = w1.v(LICENSE_KEY, originalJson, signature);
                    } catch (IOException e) {
                        // Verification failed; treated as an invalid purchase
                    }
                    if (!verified) {
                        Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // A purchased item without a token throws and aborts the rest of this
                        // handler, including the flag update and recreate.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, monthlyAckListener);
                    }
                    Log.e("PURCHASED monthly", originalJson);
                    SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("MyPref", 0);
                    if (!sharedPrefs.getBoolean("monthly_web", false)) {
                        setMonthlyPurchased(true);
                        Toast.makeText(getApplicationContext(), "Subscription Activated", Toast.LENGTH_SHORT).show();
                        activated = true;
                    }
                    check2 = true;
                } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                } else {
                    // handle the case where the purchase state is unknown
                    Log.w("handlePurchases_monthly", "Subscription status unknown or invalid.");
                }
            }
        }
        // check2 stays false when no verified purchased "monthly_web" item is in the list. That
        // includes a pending purchase and a list holding only other products. In that case the
        // stored flag is cleared whenever the device is online.
        if (!check2 && NetworkUtils.isConnected(getApplicationContext())) {
            // Clearing needs the device to be online, so an empty or unrelated list seen offline
            // leaves the stored subscription in place.
            setMonthlyPurchased(false);
            Log.e("PURCHASED monthly pref", "No valid subscriptions found");
        }
        // Restart only when the subscription was newly activated
        if (activated) recreate();
        Log.e("PURCHASED monthly value", String.valueOf(check2));
    }
    /**
     * Unlike the monthly and yearly handlers, this one uses contains, so "onetime_web" matches at
     * any position in a purchase's product list. Otherwise it follows the same steps: verify,
     * acknowledge if needed, set the flag once, and recreate only on a new activation.
     */
    public final void handleOnetimePurchases(List<Purchase> purchases) {
        boolean check2 = false;
        boolean activated = false;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains("onetime_web")) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean verified = false;
                    try {
                        String LICENSE_KEY = getString(R.string.license_key);
                        verified = w1.v(LICENSE_KEY, originalJson, signature);
                    } catch (IOException e) {
                        // Verification failed; treated as an invalid purchase
                    }
                    if (!verified) {
                        Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, onetimeAckListener);
                    }
                    Log.e("PURCHASED onetime", originalJson);
                    SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("MyPref", 0);
                    if (!sharedPrefs.getBoolean("onetime_web", false)) {
                        setOnetimePurchased(true);
                        Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                        activated = true;
                    }
                    check2 = true;
                } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                } else {
                    // handle the case where the purchase state is unknown or invalid
                    Log.w("handlePurchases_onetime", "Purchase state unknown or invalid.");
                }
            }
        }
        // check2 stays false when no verified purchased "onetime_web" item is in the list, a
        // pending one included. In that case the stored flag is cleared whenever the device is
        // online.
        if (!check2 && NetworkUtils.isConnected(getApplicationContext())) {
            // For example, a list holding only a verified monthly purchase leaves check2 false
            // here, so an online device clears the one-time flag.
            setOnetimePurchased(false);
            Log.e("PURCHASED onetime pref", "No valid purchases found");
        }
        // Restart only when the purchase was newly activated
        if (activated) recreate();
        Log.e("PURCHASED onetime value", String.valueOf(check2));
    }
    /**
     * Same flow as handleMonthlyPurchases, but it matches the first product id against
     * "yearly_web2", which is also its preference key. Like the monthly handler, it also skips
     * purchases with an empty product list.
     */
    public final void handleYearlyPurchases(List<Purchase> purchases) {
        boolean check2 = false;
        boolean activated = false;
        for (Purchase purchase : purchases) {
            List<String> productIds = purchase.getProducts();
            String productId = productIds.isEmpty() ? "" : productIds.get(0);
            if ("yearly_web2".equals(productId)) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean verified = false;
                    try {
                        String LICENSE_KEY = getString(R.string.license_key);
                        verified = w1.v(LICENSE_KEY, originalJson, signature);
                    } catch (IOException e) {
                        // Verification failed; treated as an invalid purchase
                    }
                    if (!verified) {
                        Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, yearlyAckListener);
                    }
                    Log.e("PURCHASED Yearly", originalJson);
                    SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("MyPref", 0);
                    if (!sharedPrefs.getBoolean("yearly_web2", false)) {
                        setYearlyPurchased(true);
                        Toast.makeText(getApplicationContext(), "Yearly Subscription Activated", Toast.LENGTH_SHORT).show();
                        activated = true;
                    }
                    check2 = true;
                } else if (purchaseState == Purchase.PurchaseState.PENDING) {
                    Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
                } else {
                    // handle the case where the purchase state is unknown
                    Log.w("handlePurchases_yearly", "Purchase status unknown or invalid.");
                }
            }
        }
        // check2 stays false when no verified purchased "yearly_web2" item is in the list. In that
        // case the stored flag is cleared whenever the device is online.
        if (!check2 && NetworkUtils.isConnected(getApplicationContext())) {
            // Runs only when no verified purchased yearly item was seen and the device is online.
            // A pending yearly purchase therefore clears a flag that was set earlier.
            setYearlyPurchased(false);
            Log.e("PURCHASED yearly pref", "No valid yearly subscriptions found");
        }
        // Restart only when the subscription was newly activated
        if (activated) recreate();
        Log.e("PURCHASED yearly value", String.valueOf(check2));
    }

    public final void queryPurchases() {

            // Query one-time products, then subscriptions
            QueryPurchasesParams inappParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            // Both queries are issued without waiting, so their results can arrive in either
            // order. Each goes to its own HtmlPlayBillingListener, created with 1 for in-app
            // products and 2 for subscriptions.
            billingClient.queryPurchasesAsync(inappParams,
                    new HtmlPlayBillingListener(this, 1));
            QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            billingClient.queryPurchasesAsync(subsParams,
                    new HtmlPlayBillingListener(this, 2));

    }
}
