/*
 * Runs a network fetch for the CodeEdit screen on an AsyncTask while a cancelable progress dialog
 * is shown. onPreExecute creates the dialog on the activity. doInBackground either reads raw page
 * text over HttpURLConnection or parses the page with Jsoup. onPostExecute then loads the text
 * into the editor. UI work from the background thread goes through runOnUiThread with
 * ErrorNotifyRunnable or ToastRunnable. The image path opens the next activity itself, so
 * onPostExecute only logs for it.
 */
package lorritix.web_development;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Holds a CodeEdit activity across the background run. Mode 0 reads the page at urls[0] into
 * content. Any other mode treats content as the page URL and opens Display_Images with its img
 * sources.
 */
@SuppressLint("StaticFieldLeak")
public final class UrlFetchTask extends AsyncTask<String, Void, Void> {
    // 0: load the page source, 1: collect the page's images
    public final int mode;
    /**
     * Supplies the Context, the progress dialog field and runOnUiThread. The task holds a strong
     * reference to it until the task ends.
     */
    public final CodeEdit codeEdit;

    public UrlFetchTask(CodeEdit codeEdit, String content, int mode) {
        this.mode = mode;
        this.codeEdit = codeEdit;
        // Only mode 1 keeps the passed content. Mode 0 starts from an empty string, which
        // doInBackground fills with the page text.
        if (mode == 1) {
            this.content = content;
        } else {
            this.content = "";
        }
    }

    @Override
    public final void onPreExecute() {
        codeEdit.progressDialog = new ProgressDialog(codeEdit);
        codeEdit.progressDialog.setMessage("Processing Request...");
        codeEdit.progressDialog.setCancelable(true);
        codeEdit.progressDialog.show();
    }

    /**
     * Holds the input URL in mode 1 and the output page text in mode 0. onPostExecute reads it
     * after the background step.
     */
    public String content;

    @Override
    public final Void doInBackground(String... urls) {
        switch (mode) {
            case 0: {
                HttpURLConnection connection = null;
                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so it
                    // also lands in this catch.
                    URL url = new URL(urls[0]);
                    connection = (HttpURLConnection) url.openConnection();
                } catch (IOException e) {
                    codeEdit.progressDialog.dismiss();
                    codeEdit.runOnUiThread(new ErrorNotifyRunnable(this, e, 0));
                    e.printStackTrace();
                }
                // After a failed open the dialog is already dismissed. Returning null still runs
                // onPostExecute, which finds content empty and loads nothing.
                if (connection == null) {
                    return null;
                }
                InputStream inputStream = null;
                try {
                    // getInputStream() performs the request, and an HTTP error status also makes
                    // it throw here.
                    inputStream = connection.getInputStream();
                } catch (IOException e) {
                    codeEdit.progressDialog.dismiss();
                    codeEdit.runOnUiThread(new ErrorNotifyRunnable(this, e, 1));
                    e.printStackTrace();
                }
                if (inputStream == null) {
                    return null;
                }
                // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    try {
                        if ((line = bufferedReader.readLine()) == null) break;
                        // readLine strips line endings, so each line gets a \n added back. A read
                        // error keeps the text read so far.
                        stringBuilder.append(line).append("\n");
                    } catch (IOException e) {
                        codeEdit.progressDialog.dismiss();
                        codeEdit.runOnUiThread(new ErrorNotifyRunnable(this, e, 2));
                        e.printStackTrace();
                        break;
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException e) {
                    codeEdit.progressDialog.dismiss();
                    codeEdit.runOnUiThread(new ErrorNotifyRunnable(this, e, 3));
                    e.printStackTrace();
                }

                // Set even after a read or close error, so partial text can still be loaded.
                content = stringBuilder.toString();
                return null;
            }
            default: {
                Document document;
                try {
                    Connection connection = Jsoup.connect(content);
                    connection.userAgent(
                            "Mozilla/5.0 (X11; Linux i686) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.114 Safari/537.36");
                    document = connection.get();
                } catch (IOException e) {
                    e.printStackTrace();
                    codeEdit.runOnUiThread(new ErrorNotifyRunnable(this, e, 4));
                    codeEdit.progressDialog.dismiss();
                    document = null;
                }
                if (document != null) {
                    Elements images = document.select("img");
                    int size = images.size();
                    if (size > 0) {
                        Log.e("image size ", "" + size);
                        String[] imageUrls = new String[size];
                        for (int i = 0; i < size; i++) {
                            // absUrl resolves each src against the page URL. A missing or
                            // unresolvable src becomes an empty string.
                            imageUrls[i] = images.get(i).absUrl("src");
                        }
                        codeEdit.progressDialog.dismiss();
                        codeEdit.runOnUiThread(new ToastRunnable(this, 0));
                        Intent intent = new Intent(codeEdit, Display_Images.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("html", imageUrls);
                        intent.putExtras(bundle);
                        // Premium is "FALSE" only when all three static purchase fields on
                        // CodeEdit equal "FALSE". Any other value counts as premium.
                        if (CodeEdit.monthlySubscribed.equals("FALSE") && CodeEdit.onetimePurchased.equals("FALSE")
                                && CodeEdit.yearlySubscribed.equals("FALSE")) {
                            intent.putExtra("premium", "FALSE");
                        } else {
                            intent.putExtra("premium", "TRUE");
                        }
                        intent.putExtra("URL_STR", content);
                        codeEdit.startActivity(intent);
                    } else {
                        codeEdit.runOnUiThread(new ToastRunnable(this, 1));
                        codeEdit.progressDialog.dismiss();
                    }
                }
                // Reached on every outcome of this branch, including after the earlier dismiss
                // calls.
                codeEdit.progressDialog.dismiss();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0:
                // Whitespace-only text counts as empty, so a failed fetch leaves the editor
                // unchanged and shows no ad.
                if (!content.trim().isEmpty())
                    codeEdit.loadCode(content);
                if (!content.trim().isEmpty()) {
                    // The interstitial counter is raised and an ad is requested only when all
                    // three purchase fields are "FALSE".
                    if (CodeEdit.monthlySubscribed.equals("FALSE") && CodeEdit.onetimePurchased.equals("FALSE") && CodeEdit.yearlySubscribed.equals("FALSE")) {
                        codeEdit.incrementInterCount();
                        codeEdit.showInterstitialAd();
                    }
                }
                codeEdit.progressDialog.dismiss();
                break;
            default:
                // Mode 1's results were already handled in doInBackground, so this only logs.
                Log.e("ContentValues", "result: null");
                break;
        }
    }
}
