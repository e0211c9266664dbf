/*
 * Handles the confirm button of the load-URL dialog. It normalizes the typed address, then acts on
 * whichever of three radio buttons is checked: fetching the page source into the editor,
 * previewing the page in a WebView inside a bottom sheet, or collecting the page's images. Mode 0
 * serves HtmlEditorFragment, using FetchPageTask and the fragment's static previewWebView and
 * previewSheet. Any other mode serves the CodeEdit activity with UrlFetchTask and its own webView
 * and mainSheet. The owner is stored as Object and cast by mode, so a listener built with the
 * wrong owner type fails with ClassCastException on click.
 */
package app.editor;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Html_Play;
import lorritix.web_development.MenuActionListener;
import lorritix.web_development.R;
import lorritix.web_development.UrlFetchTask;

import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class UrlButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final AppCompatEditText urlInput;
    public final AppCompatCheckBox desktopCheck;
    public final RadioGroup engineGroup;
    public final AlertDialog dialog;

    public UrlButtonListener(Object obj, AppCompatEditText editText, AppCompatCheckBox checkBox, RadioGroup radioGroup, AlertDialog dialog, int i) {
        this.mode = i;
        this.owner = obj;
        this.urlInput = editText;
        this.desktopCheck = checkBox;
        this.engineGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                HtmlEditorFragment hef = (HtmlEditorFragment) owner;
                Editable text = urlInput.getText();
                Objects.requireNonNull(text);
                // A blank or whitespace-only field shows the error and keeps the dialog open;
                // nothing else runs.
                if (text.toString().trim().isEmpty()) {
                    urlInput.setError("Please Enter Url");
                } else {
                    String trim = urlInput.getText().toString().trim();
                    // Only one trailing slash is dropped: "abc/" becomes "abc", but "abc//"
                    // becomes "abc/".
                    if (trim.endsWith("/")) {
                        trim = trim.substring(0, trim.length() - 1);
                    }
                    if (!trim.trim().startsWith("https://")) {
                        if (!trim.trim().startsWith("http://")) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("https://");
                            sb.append(trim);
                            trim = sb.toString();
                            Log.e("URL", trim);
                        }
                    }
                    String url = trim;
                    boolean desktopMode = false;
                    // desktopMode only affects the preview; the source and image tasks are started
                    // without it.
                    if (desktopCheck.isChecked()) {
                        desktopMode = true;
                        Log.e("Desktop mode ", "true");
                    }
                    // A RadioGroup allows one checked button, so at most one of the three blocks
                    // below runs. With none checked the id is -1, no block matches, and the dialog
                    // stays open.
                    int checkedRadioButtonId = engineGroup.getCheckedRadioButtonId();

                    // Load the page source into the editor
                    if (checkedRadioButtonId == R.id.get_html_url_engine) {
                        Toast.makeText(hef.requireActivity(), "Getting Source Code, please wait..", Toast.LENGTH_LONG).show();
                        // The URL is passed both to the constructor and to execute; mode 0 of
                        // FetchPageTask reads only the execute argument.
                        new FetchPageTask(hef, url, 0).execute(new String[]{url});
                        dialog.dismiss();
                    }

                    // Preview the page in the web view
                    if (engineGroup.getCheckedRadioButtonId() == R.id.web_preview_engine) {
                        Toast.makeText(hef.requireActivity(), "Loading URL , Please Wait...", Toast.LENGTH_LONG).show();
                        // History and cache are cleared so the preview does not show a stale copy
                        // and back navigation cannot return to an earlier page.
                        HtmlEditorFragment.previewWebView.clearHistory();
                        HtmlEditorFragment.previewWebView.clearCache(true);
                        NestedScrollView scrollView = hef.rootView.findViewById(R.id.bottom_scroll_layout);
                        LinearLayout previewLayout = hef.rootView.findViewById(R.id.editor_layout);
                        // When offline, only the toast appears; the dialog is still dismissed
                        // below and the preview stays hidden.
                        if (!NetworkUtils.isConnected(hef.requireActivity())) {
                            Toast.makeText(hef.requireActivity(), "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();

                        } else {
                            scrollView.setVisibility(View.GONE);
                            previewLayout.setVisibility(View.VISIBLE);
                            // The WebView setup, load, ads and rating checks all sit inside this
                            // test, so they run only when the sheet was not already expanded.
                            if (HtmlEditorFragment.previewSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                HtmlEditorFragment.previewSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                                hef.lockPanelLayout.setOnClickListener(new EditorMenuListener(hef, 14));
                                WebSettings webViewSettings = HtmlEditorFragment.previewWebView.getSettings();
                                HtmlEditorFragment.previewWebView.setWebViewClient(new WebViewClient());
                                // JavaScript and DOM storage are enabled for whatever address the
                                // user typed, not only for pages from the editor.
                                webViewSettings.setJavaScriptEnabled(true);
                                HtmlEditorFragment.previewWebView.getSettings().setDomStorageEnabled(true);
                                HtmlEditorFragment.previewWebView.setWebChromeClient(new FileChooserChromeClient(1, hef));
                                WebSettings webSettings = HtmlEditorFragment.previewWebView.getSettings();
                                // Desktop mode hides the mobile markers in the user agent by reversing them
                                webSettings.setUserAgentString(desktopMode ? webSettings.getUserAgentString().replace("Mobile", "eliboM").replace("Android", "diordnA") : webSettings.getUserAgentString().replace("eliboM", "Mobile").replace("diordnA", "Android"));
                                // The viewport and zoom settings follow the same flag: a wide,
                                // zoomable layout in desktop mode, and these turned back off
                                // otherwise.
                                webSettings.setUseWideViewPort(desktopMode);
                                webSettings.setLoadWithOverviewMode(desktopMode);
                                webSettings.setSupportZoom(desktopMode);
                                webSettings.setBuiltInZoomControls(desktopMode);
                                HtmlEditorFragment.previewWebView.loadUrl(url);
                                // Ads are counted and shown only when none of the three Html_Play
                                // purchase flags differs from "FALSE".
                                if (Html_Play.monthlySubscribed.equals("FALSE") && Html_Play.onetimePurchased.equals("FALSE") && Html_Play.yearlySubscribed.equals("FALSE")) {
                                    hef.countInterstitial();
                                    hef.showInterstitial();
                                }
                                // The rating checks run on each preview load, whatever the
                                // purchase state.
                                hef.checkRatingPrompt();
                                hef.checkRatingCard();
                            }

                        }
                        dialog.dismiss();
                    }
                    // Collect the page's images
                    if (engineGroup.getCheckedRadioButtonId() == R.id.show_md_url_engine) {
                        // Image collection shows no toast here; FetchPageTask's own progress
                        // dialog covers the wait.
                        new FetchPageTask(hef, url, 1).execute(new String[]{url});
                        dialog.dismiss();
                    }
                }
                break;
            }
            default: {
                // This branch follows the same flow as mode 0 against the activity: UrlFetchTask
                // instead of FetchPageTask, the activity's own views, and CodeEdit's purchase
                // flags.
                CodeEdit ce = (CodeEdit) owner;
                Editable text = urlInput.getText();
                Objects.requireNonNull(text);
                if (text.toString().trim().isEmpty()) {
                    urlInput.setError("Please Enter Url");
                } else {
                    String trim = urlInput.getText().toString().trim();
                    if (trim.endsWith("/")) {
                        trim = trim.substring(0, trim.length() - 1);
                    }
                    if (!trim.trim().startsWith("https://")) {
                        if (!trim.trim().startsWith("http://")) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("https://");
                            sb.append(trim);
                            trim = sb.toString();
                            Log.e("URL", trim);
                        }
                    }
                    String url = trim;
                    boolean desktopMode = false;
                    if (desktopCheck.isChecked()) {
                        desktopMode = true;
                        Log.e("Desktop mode ", "true");
                    }
                    int checkedRadioButtonId = engineGroup.getCheckedRadioButtonId();

                    // Load the page source into the editor
                    if (checkedRadioButtonId == R.id.get_html_url_engine) {
                        Toast.makeText(ce, "Getting Source Code, please wait..", Toast.LENGTH_LONG).show();
                        new UrlFetchTask(ce, url, 0).execute(new String[]{url});
                        dialog.dismiss();
                        Log.e("URL", url);
                    }

                    // Preview the page in the web view
                    if (engineGroup.getCheckedRadioButtonId() == R.id.web_preview_engine) {
                        Toast.makeText(ce, "Loading URL , Please Wait...", Toast.LENGTH_LONG).show();
                        ce.webView.clearHistory();
                        ce.webView.clearCache(true);
                        NestedScrollView scrollView = ce.findViewById(R.id.htmlPreviewLayout);
                        LinearLayout previewLayout = ce.findViewById(R.id.webViewLayout);
                        if (!NetworkUtils.isConnected(ce.getApplicationContext())) {
                            Toast.makeText(ce, "Please Turn ON WiFi or Internet", Toast.LENGTH_LONG).show();

                        } else {
                            // The banner is requested only while none exists and the user has no
                            // purchase. The log line runs whenever the banner is missing, whether
                            // or not one was requested.
                            if (ce.bannerAdView == null) {
                                if (CodeEdit.monthlySubscribed.equals("FALSE") && CodeEdit.onetimePurchased.equals("FALSE") && CodeEdit.yearlySubscribed.equals("FALSE")) {
                                    ce.loadBannerAd();
                                }
                                Log.e("loading adview 1", "adview1");
                            }
                            scrollView.setVisibility(View.GONE);
                            previewLayout.setVisibility(View.VISIBLE);
                            if (ce.mainSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                                // As in mode 0, web view setup runs only when mainSheet was not
                                // already expanded.
                                ce.mainSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                                ce.toolbarLayout.setOnClickListener(new MenuActionListener(ce, 2));
                                WebSettings webViewSettings = ce.webView.getSettings();
                                ce.webView.setWebViewClient(new WebViewClient());
                                webViewSettings.setJavaScriptEnabled(true);
                                ce.webView.getSettings().setDomStorageEnabled(true);
                                ce.webView.setWebChromeClient(new FileChooserChromeClient(2, ce));
                                // Desktop settings are delegated to CodeEdit.setDesktopMode here
                                // rather than set inline as in mode 0.
                                ce.setDesktopMode(desktopMode);
                                ce.webView.loadUrl(url);
                                if (CodeEdit.monthlySubscribed.equals("FALSE") && CodeEdit.onetimePurchased.equals("FALSE") && CodeEdit.yearlySubscribed.equals("FALSE")) {
                                    ce.incrementInterCount();
                                    ce.showInterstitialAd();
                                }
                                ce.checkRatingPrompt();
                                ce.checkRatingCard();
                            }
                        }
                        // The dialog is dismissed on both the offline and online paths, as in mode
                        // 0.
                        dialog.dismiss();
                        Log.e("URL", url);
                    }
                    // Collect the page's images
                    if (engineGroup.getCheckedRadioButtonId() == R.id.show_md_url_engine) {
                        new UrlFetchTask(ce, url, 1).execute(new String[]{url});
                        dialog.dismiss();
                        Log.e("URL", url);
                    }
                }
                break;
            }
        }
    }
}
