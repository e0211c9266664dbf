/*
 * Answers a WebView's file-input requests by opening the system file picker from whichever editor
 * host the mode selects. It parks the WebView's callback on that host, where the host's result
 * handling can deliver the chosen Uris. The constructor's mode fixes how host is cast: 0 is a
 * ToolbarClickListener owned by an HtmlEditorFragment, 1 is the fragment itself, 2 is a CodeEdit,
 * and any other value is a ToolbarClickListener owned by a CodeEdit. Every branch runs the same
 * steps against its host: cancel any earlier pending callback, store the new one, then launch the
 * picker with request code 100.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import lorritix.web_development.CodeEdit;

public final class FileChooserChromeClient extends WebChromeClient {

    /**
     * Selects the cast applied to host; a host of the wrong class for its mode only fails, with
     * ClassCastException, when a page first opens a file chooser.
     */
    public final int mode;
    public final Object host;

    public FileChooserChromeClient(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        switch (mode) {
            case 0:
                ToolbarClickListener listener = (ToolbarClickListener) host;
                // An earlier callback is answered with null before it is replaced, which tells
                // WebView that the earlier chooser was cancelled rather than leaving it waiting.
                if (((HtmlEditorFragment) listener.owner).fileCallback != null) {
                    ((HtmlEditorFragment) listener.owner).fileCallback.onReceiveValue(null);
                    ((HtmlEditorFragment) listener.owner).fileCallback = null;
                }
                ((HtmlEditorFragment) listener.owner).fileCallback = filePathCallback;

                // The picker intent comes from the WebView's FileChooserParams, and all four
                // branches launch it with the same request code, 100.
                Intent intent = fileChooserParams.createIntent();
                try {
                    ((HtmlEditorFragment) listener.owner).startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    ((HtmlEditorFragment) listener.owner).fileCallback = null;
                    // The stored callback is cleared before returning false, so no stale reference
                    // stays on the host; with false, WebView falls back to its default handling
                    // instead of waiting on the callback.
                    Toast.makeText(((HtmlEditorFragment) listener.owner).requireActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                // Returning true commits to invoking the stored callback later, once the picker
                // result reaches the host.
                return true;
            case 1:
                HtmlEditorFragment fragment = (HtmlEditorFragment) host;
                if (fragment.fileCallback != null) {
                    fragment.fileCallback.onReceiveValue(null);
                    fragment.fileCallback = null;
                }
                fragment.fileCallback = filePathCallback;

                Intent intentFragment = fileChooserParams.createIntent();
                try {
                    fragment.startActivityForResult(intentFragment, 100);
                } catch (ActivityNotFoundException e) {
                    fragment.fileCallback = null;
                    Toast.makeText(fragment.requireActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            case 2:
                CodeEdit codeEdit = (CodeEdit) host;
                if (codeEdit.fileChooserCallback != null) {
                    codeEdit.fileChooserCallback.onReceiveValue(null);
                    codeEdit.fileChooserCallback = null;
                }
                codeEdit.fileChooserCallback = filePathCallback;

                Intent codeEditIntent = fileChooserParams.createIntent();
                try {
                    codeEdit.startActivityForResult(codeEditIntent, 100);
                } catch (ActivityNotFoundException e) {
                    codeEdit.fileChooserCallback = null;
                    // CodeEdit hosts show the toast through their application context, while the
                    // fragment branches use requireActivity.
                    Toast.makeText(codeEdit.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            // Any mode other than 0, 1 or 2 lands here, so an unexpected mode value is treated as
            // a toolbar listener owned by a CodeEdit.
            default:
                ToolbarClickListener toolbarClickListener = (ToolbarClickListener) host;
                if (((CodeEdit) toolbarClickListener.owner).fileChooserCallback != null) {
                    ((CodeEdit) toolbarClickListener.owner).fileChooserCallback.onReceiveValue(null);
                    ((CodeEdit) toolbarClickListener.owner).fileChooserCallback = null;
                }
                ((CodeEdit) toolbarClickListener.owner).fileChooserCallback = filePathCallback;

                Intent intent1 = fileChooserParams.createIntent();
                try {
                    ((CodeEdit) toolbarClickListener.owner).startActivityForResult(intent1, 100);
                } catch (ActivityNotFoundException e) {
                    ((CodeEdit) toolbarClickListener.owner).fileChooserCallback = null;
                    Toast.makeText(((CodeEdit) toolbarClickListener.owner).getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
        }
    }
}
