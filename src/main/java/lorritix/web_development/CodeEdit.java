/*
 * Runs the single-file web editor screen. It themes itself, restores the last code into a shared
 * editor, wires the toolbar, sheets and dialogs, and sets up ads, billing, review prompts and
 * update checks. The editor and the purchase flags are static so listener classes can reach them.
 * Code is saved to the "Data" preferences in onStop and read back in onCreate. Purchase results
 * pass from onPurchasesUpdated through handlePurchases, which verifies each one, stores a flag in
 * "MyPref" and recreates the screen so onCreate reads the new flags. Counters kept in preferences
 * pace the interstitial ad and the rating prompts.
 */
package lorritix.web_development;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blacksquircle.ui.editorkit.model.UndoStack;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.gms.internal.measurement.w1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import app.editor.DialogCancelListener;
import app.editor.DragItemAdapter;
import app.editor.HexPreviewListener;
import app.editor.LargeTextSetter;
import app.editor.ShortcutClickListener;
import app.editor.ToolbarClickListener;
import language.EditorLanguage;
import settings.EditorSettings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The single-page editor, opened when the editor_mode setting is not 0. Its buttons run through
 * MenuActionListener and the shared app.editor listeners, which read the public members below.
 */
public class CodeEdit extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Set in onCreate and read by getCode, loadCode and onStop. Because it is static, other
     * classes can reach it, but they must not call getCode before an instance has run onCreate.
     */
    public static TextProcessor codeEditor;
    /**
     * Kept as the strings "TRUE" and "FALSE". onCreate only raises them from the MyPref booleans,
     * and the interstitial loads only while all three are "FALSE".
     */
    public static String onetimePurchased = "FALSE", monthlySubscribed = "FALSE", yearlySubscribed = "FALSE";
    /**
     * The text last restored from the "Data" preferences in onCreate.
     */
    public static String savedCode = "";

    public WebView webView;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public android.app.ProgressDialog progressDialog;
    public LinearLayout toolbarLayout, bottomLayout, ratingCardLayout;
    public View mainSheetLayout;
    public Button readModeButton;
    public RadioGroup themeRadioGroup;
    public BottomSheetBehavior mainSheet, gridSheet, settingsSheet, themeSheet;
    public boolean sheetLocked, rememberFileName, matchCase, wordsOnly, regex;
    /**
     * readModeValue mirrors the "read_mode" preference as "true" or "false". pendingFileName is
     * only echoed in the toast shown after a save at request 101.
     */
    public String readModeValue = "false", editorTitle = "Web Play IDE", previousTitle, pendingFileName;
    public ArrayList<String> tabItems = new ArrayList<>();
    /**
     * The WebView's pending file-chooser answer, which receives its URIs at request 100 and is
     * then cleared.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Names the same array object as permissions.
     */
    public final String[] storagePermissions = permissions;
    public SharedPreferences ratingCardPreferences, ratingPreferences, interPreferences, readModePreferences, checkboxPreferences, tabPreferences, keyPreferences;
    public SharedPreferences.Editor ratingCardEditor, checkboxEditor;
    public BillingClient billingClient;
    public ReviewManager reviewManager;
    public AppUpdateManager appUpdateManager;

    public static String getCode() {
        return codeEditor.getText().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // theme_color 0-5 picks the same styles as Html_Play
        int theme = (int) Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("theme_color", "1"));
        // The array order follows the theme_color number; the preference is parsed as a float and
        // truncated, so "3.0" picks index 3. setTheme runs before setContentView so the inflated
        // views take the chosen style, and a number outside 0-5 keeps the manifest theme.
        int[] styles = {R.style.dracula_style_sub, R.style.dracula_style, R.style.primary_style, R.style.blue_style, R.style.green_style, R.style.main};
        if (theme >= 0 && theme <= 5) setTheme(styles[theme]);
        setContentView(R.layout.activity_code_edit);
        getSupportActionBar().setTitle(editorTitle);

        // The purchase flags are read here because the interstitial decision further down depends
        // on them.
        SharedPreferences purchases = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        if (purchases.getBoolean("onetime_web", false)) onetimePurchased = "TRUE";
        if (purchases.getBoolean("monthly_web", false)) monthlySubscribed = "TRUE";
        if (purchases.getBoolean("yearly_web2", false)) yearlySubscribed = "TRUE";

        codeEditor = findViewById(R.id.code_editor);
        // The scheme order must match the children of the theme radio group, since one stored
        // index picks both; the default index is 5.
        ColorScheme[] schemes = {EditorTheme.INSTANCE.getDARCULA(), EditorTheme.INSTANCE.getLADIES_NIGHT(), EditorTheme.INSTANCE.getMONOKAI(),
                EditorTheme.INSTANCE.getOBSIDIAN(), EditorTheme.INSTANCE.getTOMORROW_NIGHT(), EditorTheme.INSTANCE.getVISUAL_STUDIO_2013()};
        int themeIndex = getSharedPreferences("get_editor_theme", MODE_PRIVATE).getInt("get_editor_theme", 5);
        // Precondition: the stored get_editor_theme index lies in 0-5.
        codeEditor.setColorScheme(schemes[themeIndex]);
        // Kind 10 gives the JavaScript name and styler.
        codeEditor.setLanguage(new EditorLanguage(10));
        codeEditor.setUndoStack(new UndoStack());
        codeEditor.setRedoStack(new UndoStack());
        EditorSettings settings = new EditorSettings(0);
        // The font size is stored as a string, "15" by default; a value that is not a number makes
        // parseFloat throw.
        settings.fontSize = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this).getString("Select Font Size", "15"));
        settings.applyTo(codeEditor);
        // Restores what onStop saved under "code"; on first launch this is the empty default.
        savedCode = getSharedPreferences("Data", MODE_PRIVATE).getString("code", "");
        codeEditor.setTextContent(savedCode);

        readModePreferences = getSharedPreferences("read_mode", MODE_PRIVATE);
        readModeValue = readModePreferences.getString("read_mode", "false");
        readModeButton = findViewById(R.id.code_read_mode);
        // Read mode is restored by marking the button and making the editor unfocusable, which
        // keeps typing out of it.
        if (readModeValue.equals("true")) {
            readModeButton.setBackground(getResources().getDrawable(R.drawable.bottom_tab_selected));
            codeEditor.setFocusable(false);
        }
        checkboxPreferences = getSharedPreferences("checkbox", MODE_PRIVATE);
        tabPreferences = getSharedPreferences("get_tab", MODE_PRIVATE);
        keyPreferences = getSharedPreferences("get_key", MODE_PRIVATE);
        ratingPreferences = getSharedPreferences("ask_rating", MODE_PRIVATE);
        ratingCardPreferences = getSharedPreferences("ask_rating_card", MODE_PRIVATE);
        interPreferences = getSharedPreferences("inter_add_count", MODE_PRIVATE);

        mainSheetLayout = findViewById(R.id.code_main_sheet);
        // The four bottom sheets are kept as behaviours so listeners can expand or collapse them
        // by setting their state.
        mainSheet = BottomSheetBehavior.from(mainSheetLayout);
        gridSheet = BottomSheetBehavior.from(findViewById(R.id.code_grid_sheet));
        settingsSheet = BottomSheetBehavior.from(findViewById(R.id.code_key_sheet));
        themeSheet = BottomSheetBehavior.from(findViewById(R.id.code_theme_sheet));
        View root = findViewById(R.id.code_root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));
        toolbarLayout = findViewById(R.id.code_preview_handle);
        bottomLayout = findViewById(R.id.code_find_bar);
        ratingCardLayout = findViewById(R.id.rating_card_layout);
        webView = findViewById(R.id.code_web_view);

        NestedScrollView previewLayout = findViewById(R.id.htmlPreviewLayout);
        LinearLayout webViewLayout = findViewById(R.id.webViewLayout);
        // The number passed to each listener picks the action it runs within its class, so one
        // class serves several buttons.
        findViewById(R.id.code_run).setOnClickListener(new ToolbarClickListener(this, previewLayout, webViewLayout, 7));
        findViewById(R.id.code_undo).setOnClickListener(new ShortcutClickListener(13));
        findViewById(R.id.code_redo).setOnClickListener(new ShortcutClickListener(14));
        findViewById(R.id.code_find_previous).setOnClickListener(new ShortcutClickListener(12));
        findViewById(R.id.code_find_next).setOnClickListener(new ShortcutClickListener(15));
        findViewById(R.id.code_find_close).setOnClickListener(new MenuActionListener(this, 13));
        findViewById(R.id.close_card_button).setOnClickListener(new MenuActionListener(this, 0));
        findViewById(R.id.btn_rate).setOnClickListener(new MenuActionListener(this, 1));
        findViewById(R.id.code_color).setOnClickListener(new MenuActionListener(this, 3));
        findViewById(R.id.code_copy).setOnClickListener(new MenuActionListener(this, 4));
        findViewById(R.id.code_save).setOnClickListener(new MenuActionListener(this, 5));
        findViewById(R.id.code_paste).setOnClickListener(new MenuActionListener(this, 6));
        findViewById(R.id.code_go_to_line).setOnClickListener(new MenuActionListener(this, 7));
        readModeButton.setOnClickListener(new MenuActionListener(this, 8));
        findViewById(R.id.code_replace).setOnClickListener(new MenuActionListener(this, 9));
        findViewById(R.id.code_url).setOnClickListener(new MenuActionListener(this, 10));
        findViewById(R.id.code_tab_save).setOnClickListener(new MenuActionListener(this, 11));
        findViewById(R.id.code_key_done).setOnClickListener(new MenuActionListener(this, 12));
        findViewById(R.id.code_tabs).setOnClickListener(v -> gridSheet.setState(BottomSheetBehavior.STATE_EXPANDED));
        findViewById(R.id.code_keys).setOnClickListener(v -> settingsSheet.setState(BottomSheetBehavior.STATE_EXPANDED));
        findViewById(R.id.code_theme).setOnClickListener(v -> themeSheet.setState(BottomSheetBehavior.STATE_EXPANDED));
        findViewById(R.id.code_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.code_premium).setOnClickListener(v -> startActivity(new Intent(this, In_AppPurchase.class)));
        ((GridView) findViewById(R.id.code_tab_grid)).setAdapter(new DragItemAdapter(this, this));

        themeRadioGroup = findViewById(R.id.code_theme_group);
        if (themeIndex >= 0 && themeIndex <= 5)
            ((RadioButton) themeRadioGroup.getChildAt(themeIndex)).setChecked(true);
        // attached after the stored choice is checked, so restoring it does not restart
        themeRadioGroup.setOnCheckedChangeListener(new ThemeChangeListener(this, 0));

        // The ad object always exists so that showInterstitialAd can query it. It is loaded only
        // when online and when no purchase flag is set.
        interstitialAd = new InterstitialAd(this, getString(R.string.app_inter_ad));
        if (NetworkUtils.isConnected(this) && monthlySubscribed.equals("FALSE") && onetimePurchased.equals("FALSE") && yearlySubscribed.equals("FALSE"))
            interstitialAd.loadAd();
        reviewManager = ReviewManagerFactory.create(this);
        // enablePendingPurchases lets PENDING purchases reach handlePurchases. This activity is
        // the listener for every purchase update.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // Setup uses BillingSetupListener kind 0; the acknowledgements in handlePurchases use
        // kinds 1 to 3.
        if (!billingClient.isReady()) billingClient.startConnection(new BillingSetupListener(this, 0));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update info goes to a CodeEditTaskListener built with the manager. onActivityResult
        // repeats this check for request 89.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CodeEditTaskListener(this, appUpdateManager));
    }

    public final void loadCode(String code) {
        // Text identical to what the editor already shows is left alone, so the editor is not
        // reloaded with the same content.
        if (code.contentEquals(codeEditor.getText())) return;
        // Any other text is handed to LargeTextSetter kind 6 on a new thread rather than set here.
        new Thread(new LargeTextSetter(code, 6)).start();
    }

    public final void showColorPicker() {
        View view = getLayoutInflater().inflate(R.layout.color_picker, null);
        ColorPicker picker = view.findViewById(R.id.picker);
        picker.addSaturationBar((SaturationBar) view.findViewById(R.id.saturation));
        picker.addValueBar((ValueBar) view.findViewById(R.id.value));
        EditText hex = view.findViewById(R.id.insert);
        // The hex box starts as six upper-case digits of the picker colour without alpha, so
        // 0xFF33AA00 shows as 33AA00.
        hex.setText(String.format("%06X", 0xFFFFFF & picker.getColor()));
        hex.setOnKeyListener(new HexInputKeyListener(hex, picker));
        picker.setOnColorChangedListener(new HexPreviewListener(hex, 0));
        // Insert hands the hex box and the picker to ColorConfirmListener; Cancel uses
        // DialogCancelListener kind 1.
        new AlertDialog.Builder(this).setView(view)
                .setPositiveButton("Insert", new ColorConfirmListener(hex, picker))
                .setNegativeButton("Cancel", new DialogCancelListener(1)).show();
    }

    public final void incrementInterCount() {
        // Counts toward the interstitial: showInterstitialAd fires once this count reaches 6.
        interPreferences.edit().putInt("inter_add_count", interPreferences.getInt("inter_add_count", 0) + 1).apply();
    }

    /** From 6 counted previews on, a loaded ad is shown and the count starts again. */
    public final void showInterstitialAd() {
        // If no ad has loaded yet, the count is kept, so the ad shows on the first call after it
        // loads. For example, a count of 8 with an ad ready shows the ad and stores 0.
        if (interPreferences.getInt("inter_add_count", 0) >= 6 && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interPreferences.edit().putInt("inter_add_count", 0).apply();
            // A new ad is fetched at once when online, so the next round has one ready.
            if (NetworkUtils.isConnected(this)) interstitialAd.loadAd();
        }
    }

    /** Every 26th call asks for an in-app review. */
    public final void checkRatingPrompt() {
        int count = ratingPreferences.getInt("ask_rating", 0);
        if (count >= 25) {
            // Trace: a stored 25 requests the review and sets count to -1, so 0 is stored; counts
            // 0 to 24 just add one.
            reviewManager.requestReviewFlow().addOnCompleteListener(new CodeEditTaskListener(this, 2));
            count = -1;
        }
        ratingPreferences.edit().putInt("ask_rating", count + 1).apply();
    }

    /** Until rated, the card stays hidden for 16 calls and shows from then on. */
    public final void checkRatingCard() {
        int count = ratingCardPreferences.getInt("ask_rating_card", 0);
        // Once "rated" is true, the method returns before it touches the card's visibility.
        if (ratingCardPreferences.getBoolean("rated", false)) return;
        if (count >= 16) {
            ratingCardLayout.setVisibility(View.VISIBLE);
        } else {
            ratingCardLayout.setVisibility(View.GONE);
            // The counter only grows while it is below 16. It then stays at 16, and the card shows
            // on every later call.
            ratingCardPreferences.edit().putInt("ask_rating_card", count + 1).apply();
        }
    }

    public final void loadBannerAd() {
        // Each call adds a new banner view to the container.
        bannerAdView = new AdView(this, getString(R.string.web_banner_app), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_ad_container)).addView(bannerAdView);
        bannerAdView.loadAd();
    }

    /** Desktop mode reverses the mobile words of the user agent and shows the page zoomed out. */
    public final void setDesktopMode(boolean enabled) {
        WebSettings settings = webView.getSettings();
        String agent = settings.getUserAgentString();
        // Switching back restores only the words that an earlier call reversed.
        agent = enabled ? agent.replace("Mobile", "eliboM").replace("Android", "diordnA")
                : agent.replace("eliboM", "Mobile").replace("diordnA", "Android");
        settings.setUserAgentString(agent);
        settings.setUseWideViewPort(enabled);
        settings.setLoadWithOverviewMode(enabled);
        settings.setSupportZoom(enabled);
        settings.setBuiltInZoomControls(enabled);
    }

    public final void showMessageDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(true)
                .setIcon(R.drawable.ic_alert).setPositiveButton("ok", new DialogCancelListener(1)).create();
        dialog.show();
        // The positive button exists only after show, and getButton returns null before that, so
        // its colour is set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 answers the WebView file chooser. On cancel, parseResult gives null, which
        // still has to be delivered. The callback is then cleared so it is answered only once.
        if (requestCode == 100 && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileChooserCallback = null;
        }
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Mode "wt" truncates the target, so a shorter text leaves no tail of older content.
            // Both streams close when the try ends.
            try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(data.getData(), "wt");
                 FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {
                // The text is encoded with the platform default charset.
                out.write(getCode().getBytes());
                Toast.makeText(this, pendingFileName + " " + getString(R.string.msg_saved) + " " + data.getData(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any failure, including a null descriptor, ends here with a log line and a toast.
                Log.e("writeFile", "Failed to save: " + e.getMessage());
                Toast.makeText(this, "Failed to save file", Toast.LENGTH_LONG).show();
            }
        }
        // a cancelled or failed update flow checks again
        if (requestCode == 89 && resultCode != RESULT_OK)
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CodeEditTaskListener(this, appUpdateManager));
    }

    @Override
    public void onStop() {
        // The code is saved here and restored in onCreate; apply writes it in the background.
        if (codeEditor != null) getSharedPreferences("Data", MODE_PRIVATE).edit().putString("code", getCode()).apply();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing connection is closed only if onCreate created the client.
        if (billingClient != null) billingClient.endConnection();
    }

    public final void setOnetimePurchased(boolean value) {
        // commit writes synchronously. Mode 0 is MODE_PRIVATE, the same file onCreate reads.
        getApplicationContext().getSharedPreferences("MyPref", 0).edit().putBoolean("onetime_web", value).commit();
    }

    public final void setMonthlySubscribed(boolean value) {
        getApplicationContext().getSharedPreferences("MyPref", 0).edit().putBoolean("monthly_web", value).commit();
    }

    public final void setYearlySubscribed(boolean value) {
        getApplicationContext().getSharedPreferences("MyPref", 0).edit().putBoolean("yearly_web2", value).commit();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a non-empty list runs all three handlers on the same list, and each
        // picks out its own product id.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && !purchases.isEmpty()) {
                handleOnetimePurchases(purchases);
                handleMonthlyPurchases(purchases);
                handleYearlyPurchases(purchases);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned item triggers a fresh query of both product types instead.
            queryPurchases();
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Purchase Error: " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void queryPurchases() {
        // In-app products go to CodeEditTaskListener kind 1 and subscriptions to kind 0; both
        // queries run asynchronously.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new CodeEditTaskListener(this, 1));
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new CodeEditTaskListener(this, 0));
    }

    public final void handleOnetimePurchases(List<Purchase> purchases) {
        // The product id doubles as the MyPref key, and ackMode picks the BillingSetupListener
        // kind used for the acknowledgement.
        handlePurchases(purchases, "onetime_web", 1, "Item Purchased");
    }

    public final void handleMonthlyPurchases(List<Purchase> purchases) {
        handlePurchases(purchases, "monthly_web", 2, "Subscription Activated");
    }

    public final void handleYearlyPurchases(List<Purchase> purchases) {
        handlePurchases(purchases, "yearly_web2", 3, "Yearly Subscription Activated");
    }

    /**
     * As Html_Play's handlers: a signed, purchased product is acknowledged and stored, which
     * recreates the screen when it is new; with none, the stored flag is cleared while online.
     */
    public final void handlePurchases(List<Purchase> purchases, String productId, int ackMode, String message) {
        boolean found = false, activated = false;
        for (Purchase purchase : purchases) {
            if (!purchase.getProducts().contains(productId)) continue;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                boolean verified = false;
                try {
                    // The purchase JSON must carry a valid signature under the licence key. A
                    // malformed key throws IOException, which counts as unverified.
                    verified = w1.v(getString(R.string.license_key), purchase.getOriginalJson(), purchase.getSignature());
                } catch (IOException e) {
                    // treated as an invalid purchase
                }
                if (!verified) {
                    Toast.makeText(getApplicationContext(), "Error: Invalid Purchase", Toast.LENGTH_SHORT).show();
                    // An unverified purchase ends the whole call: later purchases are not looked
                    // at, no flag is cleared and the screen is not recreated.
                    return;
                }
                if (!purchase.isAcknowledged()) {
                    // Only unacknowledged purchases are acknowledged, so repeated updates do not
                    // send an acknowledgement twice.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                            new BillingSetupListener(this, ackMode));
                }
                // The toast and the recreate happen only for a flag that was not already stored,
                // so finding an owned product again changes nothing.
                if (!getApplicationContext().getSharedPreferences("MyPref", 0).getBoolean(productId, false)) {
                    getApplicationContext().getSharedPreferences("MyPref", 0).edit().putBoolean(productId, true).commit();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    activated = true;
                }
                found = true;
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete the transaction.", Toast.LENGTH_SHORT).show();
            }
        }
        // When no purchased match is found, the flag is stored as false only while online;
        // offline, the stored flag stays.
        if (!found && NetworkUtils.isConnected(getApplicationContext()))
            getApplicationContext().getSharedPreferences("MyPref", 0).edit().putBoolean(productId, false).commit();
        // Recreating runs onCreate again, which reads the new MyPref flags into the static
        // strings, so the interstitial is no longer loaded.
        if (activated) recreate();
    }
}
