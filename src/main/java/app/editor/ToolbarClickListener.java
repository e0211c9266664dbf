/*
 * Handles the toolbar and find-dialog actions of four editor screens. Preview modes (0, 2, 4 and
 * default) need a network connection. They hide the code scroll view and show the preview panel.
 * Only while the bottom sheet is not yet expanded do they expand it, set up the WebView, load a
 * page built from editor text and advance the ad and rating counters kept in SharedPreferences.
 * Find modes (1, 3, 5 and 6) refuse an empty query, search the screen's static editor with the
 * owner's flags, show a result bar and dismiss the dialog held in panel.
 */
package app.editor;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Html_Play;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * One click handler shared by several editor screens. The mode picks the branch and fixes the
 * runtime types of owner, anchorView and panel. Modes 0 and 1 expect a CssEditorFragment owner, 2
 * and 3 an HtmlEditorFragment, 4 and 5 an EditorFragment, and 6 and any other value a CodeEdit.
 * Preview modes need a NestedScrollView and a LinearLayout. Find modes need a TextInputEditText
 * and an AlertDialog. Any other pairing fails with ClassCastException at the cast.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so a given instance always runs the same branch.
     */
    public final int mode;
    public final Object owner;
    public final View anchorView;
    /**
     * This is typed as KeyEvent.Callback because both View and Dialog implement it. One field can
     * therefore hold either the LinearLayout preview panel or the find dialog, and each branch
     * casts it to what it needs.
     */
    public final KeyEvent.Callback panel;

    /**
     * Nothing is checked here. A wrong type for owner, view or panel only surfaces when onClick
     * casts it.
     */
    public ToolbarClickListener(Object owner, View view, KeyEvent.Callback panel, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.anchorView = view;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CssEditorFragment cssEditorFragment = (CssEditorFragment) owner;
                // When isConnected(...) returns false, this branch only shows a long toast. The scroll
                // view, panel and preview stay as they were.
                if (NetworkUtils.isConnected(cssEditorFragment.requireActivity())) {
                    NestedScrollView nestedScrollView = (NestedScrollView) anchorView;
                    nestedScrollView.setVisibility(View.GONE);
                    LinearLayout linearLayout = (LinearLayout) panel;
                    linearLayout.setVisibility(View.VISIBLE);
                    // The visibility swap above happens on every click. The page reload and all
                    // three counters below run only while the sheet is not expanded, and expanding it comes before
                    // anything else in the block.
                    if (CssEditorFragment.bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        CssEditorFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // The lock panel gets a ToggleClickListener built with mode 0 and this
                        // listener.
                        cssEditorFragment.lockPanelLayout.setOnClickListener(new ToggleClickListener(0, this));
                        WebSettings settings = cssEditorFragment.previewWebView.getSettings();
                        // Installing a plain WebViewClient keeps link navigation inside this
                        // WebView instead of handing URLs to another app.
                        cssEditorFragment.previewWebView.setWebViewClient(new WebViewClient());
                        settings.setJavaScriptEnabled(true);
                        cssEditorFragment.previewWebView.getSettings().setDomStorageEnabled(true);
                        cssEditorFragment.previewWebView.setWebChromeClient(new WebChromeClient());
                        // The page is the HTML editor text, followed by the CSS text in a style
                        // element and the JavaScript text in a script element. For HTML
                        // "<p>Hi</p>", CSS "p{color:red}" and empty JS, the loaded string is
                        // "<p>Hi</p><style>p{color:red}</style><script></script>". The
                        // asset-folder base URL lets relative references resolve to packaged
                        // assets.
                        cssEditorFragment.previewWebView.loadDataWithBaseURL("file:///android_asset/",
                                HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>",
                                "text/html", "utf-8", "");
                        // This logs the same assembled page at error level, so the full text of
                        // all three editors goes to the log on each expanding click.
                        Log.e("Css Log ",
                                HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>");

                        String str4 = "FALSE";
                        // Counting happens only when all three purchase flags equal "FALSE"
                        // exactly. equals is case-sensitive, so "false", "TRUE" or any other value
                        // skips the whole ad block.
                        if (Html_Play.monthlySubscribed.equals(str4) && Html_Play.onetimePurchased.equals(str4) && Html_Play.yearlySubscribed.equals(str4)) {
                            // The counter is read, incremented and saved, then read back. apply()
                            // updates the in-memory map at once, so the read at the end returns
                            // the new value. With a stored 5, this click saves and reads back 6,
                            // which meets the threshold below.
                            cssEditorFragment.interCount = cssEditorFragment.interstitialCountPrefs.getInt("inter_add_count", 0);
                            cssEditorFragment.interEditor = cssEditorFragment.interstitialCountPrefs.edit();
                            cssEditorFragment.interEditor = cssEditorFragment.interstitialCountPrefs.edit();
                            cssEditorFragment.interEditor.putInt("inter_add_count", ++cssEditorFragment.interCount);
                            cssEditorFragment.interEditor.apply();
                            Log.e("Inter count......", "" + cssEditorFragment.interCount);
                            cssEditorFragment.interCount = cssEditorFragment.interstitialCountPrefs.getInt("inter_add_count", 0);
                            cssEditorFragment.interEditor = cssEditorFragment.interstitialCountPrefs.edit();
                            // With an ad ready and the count at 6 or more, the ad is shown and the
                            // counter goes back to 0. A new ad is requested if the device is still
                            // online.
                            if (cssEditorFragment.interstitialAd.isAdLoaded() && cssEditorFragment.interCount >= 6) {
                                cssEditorFragment.interstitialAd.show();
                                cssEditorFragment.interEditor.putInt("inter_add_count", 0);
                                cssEditorFragment.interEditor.apply();
                                if (NetworkUtils.isConnected(cssEditorFragment.requireActivity())) {
                                    cssEditorFragment.interstitialAd.loadAd();
                                }
                            } else if (!cssEditorFragment.interstitialAd.isAdLoaded() && cssEditorFragment.interCount >= 6) {
                                // With no ad ready, a load is requested. The ad is shown and the
                                // counter reset only if isAdLoaded() already reports true right
                                // after that request. Otherwise the count stays at 6 or more, and
                                // the next expanding click tries again.
                                if (NetworkUtils.isConnected(cssEditorFragment.requireActivity())) {
                                    cssEditorFragment.interstitialAd.loadAd();
                                }
                                if (cssEditorFragment.interstitialAd.isAdLoaded()) {
                                    cssEditorFragment.interstitialAd.show();
                                    cssEditorFragment.interEditor.putInt("inter_add_count", 0);
                                    cssEditorFragment.interEditor.apply();
                                }
                            }
                        }

                        // This is the review prompt counter under "ask_rating". At 25 or more, the
                        // review flow is requested with CssResultHandler and the count resets to
                        // 0; otherwise it is incremented. Starting from 0, clicks one to 25 store
                        // 1 to 25, and the 26th expanding click starts the flow.
                        cssEditorFragment.ratingCount = cssEditorFragment.ratingPrefs.getInt("ask_rating", 0);
                        if (cssEditorFragment.ratingCount >= 25) {
                            cssEditorFragment.reviewManager.requestReviewFlow().addOnCompleteListener(new CssResultHandler(cssEditorFragment));
                            cssEditorFragment.ratingEditor = cssEditorFragment.ratingPrefs.edit();
                            cssEditorFragment.ratingEditor.putInt("ask_rating", 0);
                            cssEditorFragment.ratingEditor.apply();
                            Log.e("rating counter", "" + cssEditorFragment.ratingCount);
                        } else {
                            cssEditorFragment.ratingEditor = cssEditorFragment.ratingPrefs.edit();
                            cssEditorFragment.ratingEditor.putInt("ask_rating", ++cssEditorFragment.ratingCount);
                            cssEditorFragment.ratingEditor.apply();
                            Log.e("rating counter", "" + cssEditorFragment.ratingCount);
                        }

                        // Once "rated" is true, this block does nothing. Otherwise the card stays
                        // hidden and the count rises by one while it is below 16. At 16 or more
                        // the card is shown and the count stops rising, so from 0 the card first
                        // appears on the 17th expanding click and on every later one.
                        cssEditorFragment.ratingCardCount = cssEditorFragment.ratingCardPrefs.getInt("ask_rating_card", 0);
                        if (!cssEditorFragment.ratingCardPrefs.getBoolean("rated", false)) {
                            if (cssEditorFragment.ratingCardCount >= 16) {
                                cssEditorFragment.rateLayout.setVisibility(View.VISIBLE);
                                Log.e("rating counter card", "" + cssEditorFragment.ratingCardCount);
                            } else {
                                cssEditorFragment.rateLayout.setVisibility(View.GONE);
                                cssEditorFragment.ratingCardEditor = cssEditorFragment.ratingCardPrefs.edit();
                                cssEditorFragment.ratingCardEditor.putInt("ask_rating_card", ++cssEditorFragment.ratingCardCount);
                                cssEditorFragment.ratingCardEditor.apply();
                                Log.e("rating counter card", "" + cssEditorFragment.ratingCardCount);
                            }
                        }
                    }
                } else {
                    Toast.makeText(cssEditorFragment.requireActivity(), "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                // Find for the CSS editor: anchorView is the query field and panel is the dialog.
                // An empty query only sets an error and leaves the dialog open.
                TextInputEditText textInputEditText = (TextInputEditText) anchorView;
                Editable text = textInputEditText.getText();
                Objects.requireNonNull(text);
                if (text.toString().isEmpty()) {
                    textInputEditText.setError("Please enter text to find");
                } else {
                    CssEditorFragment cssEditorFragment2 = (CssEditorFragment) owner;
                    String findText = textInputEditText.getText().toString();
                    // FindParams takes the query, then the regex, case and whole-word flags. These
                    // are the owner's current values, which SearchOptionCheckListener keeps
                    // updated.
                    CssEditorFragment.editor.find(new FindParams(findText, cssEditorFragment2.isRegexChecked, cssEditorFragment2.isCaseChecked, cssEditorFragment2.isWordOnlyChecked));
                    cssEditorFragment2.findBarLayout.setVisibility(View.VISIBLE);
                    ((DialogInterface) panel).dismiss();
                }
                return;
            case 2:
                // History and cache are cleared before the connectivity check, so even an offline
                // click empties them. clearCache(true) also removes cached disk files.
                HtmlEditorFragment.previewWebView.clearHistory();
                HtmlEditorFragment.previewWebView.clearCache(true);
                HtmlEditorFragment htmlEditorFragment = (HtmlEditorFragment) owner;
                if (!NetworkUtils.isConnected(htmlEditorFragment.requireActivity())) {
                    Toast.makeText(htmlEditorFragment.requireActivity(), "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();
                } else {
                    // Mode 0 for getSharedPreferences is MODE_PRIVATE. Missing keys yield empty
                    // strings and so empty style and script elements. Only after these reads are
                    // the scroll view and panel swapped, as in modes 0 and 4.
                    SharedPreferences sharedPreferences = htmlEditorFragment.requireActivity().getSharedPreferences("Data", 0);
                    sharedPreferences.getString("html_code", "");
                    String savedCss = sharedPreferences.getString("css_code", "");
                    String savedJs = sharedPreferences.getString("js_code", "");
                    ((NestedScrollView) anchorView).setVisibility(View.GONE);
                    ((LinearLayout) panel).setVisibility(View.VISIBLE);
                    BottomSheetBehavior htmlSheet = HtmlEditorFragment.previewSheet;
                    if (htmlSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        htmlSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // The lock panel gets a ToggleClickListener built with mode 1 and this
                        // listener.
                        htmlEditorFragment.lockPanelLayout.setOnClickListener(new ToggleClickListener(1, this));
                        WebSettings htmlSettings = HtmlEditorFragment.previewWebView.getSettings();
                        HtmlEditorFragment.previewWebView.setWebViewClient(new WebViewClient());
                        htmlSettings.setJavaScriptEnabled(true);
                        HtmlEditorFragment.previewWebView.getSettings().setDomStorageEnabled(true);
                        // This screen uses FileChooserChromeClient with mode 0 instead of a plain
                        // WebChromeClient.
                        HtmlEditorFragment.previewWebView.setWebChromeClient(new FileChooserChromeClient(0, this));
                        // Any non-zero tabSelected builds the page from the three live editors
                        // instead, as the CSS and EditorFragment previews do.
                        if (HtmlEditorFragment.tabSelected == 0) {
                            // Style and script come from the saved preferences, not from the other editors
                            HtmlEditorFragment.previewWebView.loadDataWithBaseURL("file:///android_asset/",
                                    HtmlEditorFragment.getEditorText() + "<style>" + savedCss + "</style><script>" + savedJs + "</script>",
                                    "text/html", "utf-8", "");
                            Log.e("Html Log value " + HtmlEditorFragment.tabSelected,
                                    HtmlEditorFragment.getEditorText() + "<style>" + savedCss + "</style><script>" + savedJs + "</script>");
                        } else {
                            HtmlEditorFragment.previewWebView.loadDataWithBaseURL("file:///android_asset/",
                                    HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>",
                                    "text/html", "utf-8", "");
                            Log.e("Html Log value... " + HtmlEditorFragment.tabSelected,
                                    HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>");
                        }
                        // This uses the same exact "FALSE" rule as the CSS screen. Counting and
                        // showing are left to countInterstitial and showInterstitial.
                        if (Html_Play.monthlySubscribed.equals("FALSE") && Html_Play.onetimePurchased.equals("FALSE") && Html_Play.yearlySubscribed.equals("FALSE")) {
                            htmlEditorFragment.countInterstitial();
                            htmlEditorFragment.showInterstitial();
                        }
                        // Unlike the ad block, the rating prompt and card checks run on every
                        // expanding click, whatever the purchase flags.
                        htmlEditorFragment.checkRatingPrompt();
                        htmlEditorFragment.checkRatingCard();
                    }
                }
                return;
            case 3:
                // Find for the HTML editor. It searches HtmlEditorFragment.codeEditor with the
                // HtmlEditorFragment owner's flags and shows that owner's findBarLayout.
                TextInputEditText textInputEditText2 = (TextInputEditText) anchorView;
                Editable text2 = textInputEditText2.getText();
                Objects.requireNonNull(text2);
                if (text2.toString().isEmpty()) {
                    textInputEditText2.setError("Please enter text to find");
                } else {
                    HtmlEditorFragment htmlEditorFragment2 = (HtmlEditorFragment) owner;
                    String findText2 = textInputEditText2.getText().toString();
                    HtmlEditorFragment.codeEditor.find(new FindParams(findText2, htmlEditorFragment2.isRegexChecked, htmlEditorFragment2.isCaseChecked, htmlEditorFragment2.isWordOnlyChecked));
                    htmlEditorFragment2.findBarLayout.setVisibility(View.VISIBLE);
                    ((DialogInterface) panel).dismiss();
                }
                return;
            case 4:
                // Preview for the EditorFragment screen. Connectivity is checked with the
                // fragment's activity, and the offline case only shows a long toast.
                EditorFragment editorFragment = (EditorFragment) owner;
                if (NetworkUtils.isConnected(editorFragment.requireActivity())) {
                    NestedScrollView nestedScrollView2 = (NestedScrollView) anchorView;
                    nestedScrollView2.setVisibility(View.GONE);
                    LinearLayout linearLayout2 = (LinearLayout) panel;
                    linearLayout2.setVisibility(View.VISIBLE);
                    // The same rule applies as on the CSS screen: when the state is 3, the click
                    // only swaps visibility.
                    if (EditorFragment.bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        EditorFragment.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // This fragment's lockPanelLayout gets a ToggleClickListener built with
                        // mode 2 and this listener.
                        editorFragment.lockPanelLayout.setOnClickListener(new ToggleClickListener(2, this));
                        WebSettings settings2 = editorFragment.webView.getSettings();
                        editorFragment.webView.setWebViewClient(new WebViewClient());
                        settings2.setJavaScriptEnabled(true);
                        editorFragment.webView.getSettings().setDomStorageEnabled(true);
                        editorFragment.webView.setWebChromeClient(new WebChromeClient());
                        // This is the same page string as mode 0, loaded into this fragment's own
                        // webView field rather than a static one.
                        editorFragment.webView.loadDataWithBaseURL("file:///android_asset/",
                                HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>",
                                "text/html", "utf-8", "");
                        Log.e("Js Log", HtmlEditorFragment.getEditorText() + "<style>" + CssEditorFragment.getEditorText() + "</style><script>" + EditorFragment.getEditorText() + "</script>");

                        String str5 = "FALSE";
                        // This is the same ad counter logic and threshold of 6 as the CSS screen,
                        // kept under "inter_add_count" in this fragment's interPrefs.
                        if (Html_Play.monthlySubscribed.equals(str5) && Html_Play.onetimePurchased.equals(str5) && Html_Play.yearlySubscribed.equals(str5)) {
                            editorFragment.interCount = editorFragment.interPrefs.getInt("inter_add_count", 0);
                            editorFragment.interEditor = editorFragment.interPrefs.edit();
                            editorFragment.interEditor = editorFragment.interPrefs.edit();
                            editorFragment.interEditor.putInt("inter_add_count", ++editorFragment.interCount);
                            editorFragment.interEditor.apply();
                            Log.e("Inter count......", "" + editorFragment.interCount);
                            editorFragment.interCount = editorFragment.interPrefs.getInt("inter_add_count", 0);
                            editorFragment.interEditor = editorFragment.interPrefs.edit();
                            if (editorFragment.interstitialAd.isAdLoaded() && editorFragment.interCount >= 6) {
                                editorFragment.interstitialAd.show();
                                editorFragment.interEditor.putInt("inter_add_count", 0);
                                editorFragment.interEditor.apply();
                                if (NetworkUtils.isConnected(editorFragment.requireActivity())) {
                                    editorFragment.interstitialAd.loadAd();
                                }
                            } else if (!editorFragment.interstitialAd.isAdLoaded() && editorFragment.interCount >= 6) {
                                if (NetworkUtils.isConnected(editorFragment.requireActivity())) {
                                    editorFragment.interstitialAd.loadAd();
                                }
                                if (editorFragment.interstitialAd.isAdLoaded()) {
                                    editorFragment.interstitialAd.show();
                                    editorFragment.interEditor.putInt("inter_add_count", 0);
                                    editorFragment.interEditor.apply();
                                }
                            }
                        }

                        // This review counter uses the key "ask_rating_", with a trailing
                        // underscore, and a threshold of 35. From 0, the 36th expanding click
                        // requests the review flow with JsResultHandler and resets the count.
                        editorFragment.ratingCount = editorFragment.ratingPrefs.getInt("ask_rating_", 0);
                        if (editorFragment.ratingCount >= 35) {
                            editorFragment.reviewManager.requestReviewFlow().addOnCompleteListener(new JsResultHandler(editorFragment));
                            editorFragment.ratingEditor = editorFragment.ratingPrefs.edit();
                            editorFragment.ratingEditor.putInt("ask_rating_", 0);
                            editorFragment.ratingEditor.apply();
                            Log.e("rating counter", "" + editorFragment.ratingCount);
                        } else {
                            editorFragment.ratingEditor = editorFragment.ratingPrefs.edit();
                            editorFragment.ratingEditor.putInt("ask_rating_", ++editorFragment.ratingCount);
                            editorFragment.ratingEditor.apply();
                            Log.e("rating counter", "" + editorFragment.ratingCount);
                        }

                        // The key names and the threshold of 16 match the CSS screen, but they are
                        // read from this fragment's ratingCardPrefs.
                        editorFragment.ratingCardCount = editorFragment.ratingCardPrefs.getInt("ask_rating_card", 0);
                        if (!editorFragment.ratingCardPrefs.getBoolean("rated", false)) {
                            if (editorFragment.ratingCardCount >= 16) {
                                editorFragment.rateCard.setVisibility(View.VISIBLE);
                                Log.e("rating counter card", "" + editorFragment.ratingCardCount);
                            } else {
                                editorFragment.rateCard.setVisibility(View.GONE);
                                editorFragment.ratingCardEditor = editorFragment.ratingCardPrefs.edit();
                                editorFragment.ratingCardEditor.putInt("ask_rating_card", ++editorFragment.ratingCardCount);
                                editorFragment.ratingCardEditor.apply();
                                Log.e("rating counter card", "" + editorFragment.ratingCardCount);
                            }
                        }
                    }
                } else {
                    Toast.makeText(editorFragment.requireActivity(), "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();
                }
                return;
            case 5:
                // Find for EditorFragment.editorView, using the EditorFragment owner's flags and
                // its findBarLayout.
                TextInputEditText textInputEditText3 = (TextInputEditText) anchorView;
                Editable text3 = textInputEditText3.getText();
                Objects.requireNonNull(text3);
                if (text3.toString().isEmpty()) {
                    textInputEditText3.setError("Please enter text to find");
                } else {
                    EditorFragment editorFragment2 = (EditorFragment) owner;
                    String findText3 = textInputEditText3.getText().toString();
                    EditorFragment.editorView.find(new FindParams(findText3, editorFragment2.isRegexChecked, editorFragment2.isCaseChecked, editorFragment2.isWordOnlyChecked));
                    editorFragment2.findBarLayout.setVisibility(View.VISIBLE);
                    ((DialogInterface) panel).dismiss();
                }
                return;
            case 6:
                // Find in the CodeEdit activity. Its flags are named regex, matchCase and
                // wordsOnly, and the result bar is bottomLayout instead of a findBarLayout.
                TextInputEditText textInputEditText4 = (TextInputEditText) anchorView;
                Editable text4 = textInputEditText4.getText();
                Objects.requireNonNull(text4);
                if (text4.toString().isEmpty()) {
                    textInputEditText4.setError("Please enter text to find");
                } else {
                    CodeEdit codeEdit2 = (CodeEdit) owner;
                    String findText4 = textInputEditText4.getText().toString();
                    CodeEdit.codeEditor.find(new FindParams(findText4, codeEdit2.regex, codeEdit2.matchCase, codeEdit2.wordsOnly));
                    codeEdit2.bottomLayout.setVisibility(View.VISIBLE);
                    // The current toolbar title is kept in previousTitle before it is replaced. For
                    // the query "div", the new title is "Find : 'div'". requireNonNull throws
                    // NullPointerException if getSupportActionBar() or the title is null.
                    ActionBar actionBarHandle = codeEdit2.getSupportActionBar();
                    Objects.requireNonNull(actionBarHandle);
                    CharSequence title = actionBarHandle.getTitle();
                    Objects.requireNonNull(title);
                    codeEdit2.previousTitle = title.toString();
                    ActionBar actionBarHandle2 = codeEdit2.getSupportActionBar();
                    Objects.requireNonNull(actionBarHandle2);
                    actionBarHandle2.setTitle("Find : '" + findText4 + "'");
                    ((DialogInterface) panel).dismiss();
                }
                return;
            default:
                // This branch runs for every mode not handled above, including values above 6.
                // owner must be the CodeEdit activity, which also serves directly as the toast
                // context.
                CodeEdit codeEdit = (CodeEdit) owner;
                // Connectivity is checked with the application context, not the activity.
                if (!NetworkUtils.isConnected(codeEdit.getApplicationContext())) {
                    Toast.makeText(codeEdit, "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();
                } else {
                    // Unlike mode 2, history and cache are cleared only when online, after the
                    // connectivity check.
                    codeEdit.webView.clearHistory();
                    codeEdit.webView.clearCache(true);
                    // A banner is requested only while bannerAdView is null and all three CodeEdit
                    // purchase flags are exactly "FALSE". The log line runs whenever bannerAdView
                    // is null.
                    if (codeEdit.bannerAdView == null) {
                        String str6 = "FALSE";
                        if (CodeEdit.monthlySubscribed.equals(str6) && CodeEdit.onetimePurchased.equals(str6) && CodeEdit.yearlySubscribed.equals(str6)) {
                            codeEdit.loadBannerAd();
                        }
                        Log.e("loading adview 1", "adview1");
                    }
                    NestedScrollView nestedScrollView3 = (NestedScrollView) anchorView;
                    nestedScrollView3.setVisibility(View.GONE);
                    LinearLayout linearLayout3 = (LinearLayout) panel;
                    linearLayout3.setVisibility(View.VISIBLE);
                    if (codeEdit.mainSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        codeEdit.mainSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // Here the toggle listener, a ToggleClickListener with mode 3, goes on
                        // toolbarLayout rather than on a lock panel.
                        codeEdit.toolbarLayout.setOnClickListener(new ToggleClickListener(3, this));
                        WebSettings settings3 = codeEdit.webView.getSettings();
                        codeEdit.webView.setWebViewClient(new WebViewClient());
                        settings3.setJavaScriptEnabled(true);
                        codeEdit.webView.getSettings().setDomStorageEnabled(true);
                        codeEdit.webView.setWebChromeClient(new FileChooserChromeClient(3, this));
                        // Desktop mode is switched off before the page loads.
                        codeEdit.setDesktopMode(false);
                        // The page is CodeEdit.getCode() as returned, without the style and script
                        // wrapping used by the fragment screens.
                        codeEdit.webView.loadDataWithBaseURL("file:///android_asset/", CodeEdit.getCode(), "text/html", "utf-8", "");

                        // This uses CodeEdit's own purchase flags rather than those on Html_Play.
                        // Counting and showing are left to incrementInterCount and
                        // showInterstitialAd.
                        if (CodeEdit.monthlySubscribed.equals("FALSE") && CodeEdit.onetimePurchased.equals("FALSE") && CodeEdit.yearlySubscribed.equals("FALSE")) {
                            codeEdit.incrementInterCount();
                            codeEdit.showInterstitialAd();
                        }

                        // As in mode 2, the rating checks run on every expanding click regardless
                        // of the purchase flags.
                        codeEdit.checkRatingPrompt();
                        codeEdit.checkRatingCard();
                    }
                }
                return;
        }
    }
}
