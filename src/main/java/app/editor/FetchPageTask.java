/*
 * Downloads a web page off the UI thread for the HTML editor. In mode 0 it reads the raw source of
 * the URL given to execute through HttpURLConnection and keeps it in the url field, and
 * onPostExecute then puts it into the fragment's editor. Any other mode has Jsoup fetch and parse
 * the URL given to the constructor, gathers the absolute src of each img element and opens
 * Display_Images with them. onPreExecute must create the fragment's progressDialog first, because
 * later steps dismiss that same dialog. Failures reach the user on the UI thread through
 * ShowErrorRunnable.
 */
package app.editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import lorritix.web_development.Display_Images;
import lorritix.web_development.Html_Play;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public final class FetchPageTask extends AsyncTask {
    // Mode 0 loads the page source, other modes collect the page's image URLs
    public final int mode;
    public final HtmlEditorFragment fragment;
    // Holds the fetched page source in mode 0 and the page URL otherwise
    public String url;

    /**
     * Only mode 1 keeps the passed URL. Any other mode starts url empty, so mode 0 must get its
     * address from execute, and a connection failure leaves url blank for onPostExecute.
     */
    public FetchPageTask(HtmlEditorFragment hef, String url, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1: {
                this.fragment = hef;
                this.url = url;
                break;
            }
            default: {
                this.fragment = hef;
                this.url = "";
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0:
            default: {
                // The dialog is built here on the UI thread and stored on the fragment so the
                // background and post-execute steps can close it. Because it is cancelable, the
                // user can dismiss it while the task keeps running.
                this.fragment.progressDialog = new ProgressDialog(this.fragment.requireActivity());
                this.fragment.progressDialog.setMessage("Processing Request...");
                this.fragment.progressDialog.setCancelable(true);
                this.fragment.progressDialog.show();
                break;
            }
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        String[] strArr = (String[]) objArr;
        switch (mode) {
            case 0: {
                String urlStr = strArr[0];
                HttpURLConnection mURLConnection = null;
                try {
                    // openConnection does not contact the server yet; the request goes out at
                    // getInputStream. That is why each step has its own catch and its own
                    // ShowErrorRunnable mode.
                    mURLConnection = (HttpURLConnection) new URL(urlStr).openConnection();
                } catch (IOException e) {
                    this.fragment.progressDialog.dismiss();
                    this.fragment.requireActivity().runOnUiThread(new ShowErrorRunnable(this, e, 0));
                    e.printStackTrace();
                }
                if (mURLConnection == null) {
                    return null;
                }

                InputStream inputStream = null;
                try {
                    Objects.requireNonNull(mURLConnection);
                    inputStream = mURLConnection.getInputStream();
                } catch (IOException e) {
                    this.fragment.progressDialog.dismiss();
                    this.fragment.requireActivity().runOnUiThread(new ShowErrorRunnable(this, e, 1));
                    e.printStackTrace();
                }
                if (inputStream == null) {
                    return null;
                }

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while (true) {
                    try {
                        // readLine drops the line terminator and the loop appends "\n", so
                        // "a\r\nb" becomes "a\nb\n". The result has a trailing newline even when
                        // the page had none.
                        line = bufferedReader.readLine();
                        if (line == null) {
                            // End of the stream
                            break;
                        }
                    } catch (IOException e) {
                        this.fragment.progressDialog.dismiss();
                        this.fragment.requireActivity().runOnUiThread(new ShowErrorRunnable(this, e, 2));
                        e.printStackTrace();
                        // The loop stops on a read error, but the text read so far still reaches
                        // url below, so a partial page can end up in the editor.
                        break;
                    }
                    sb.append(line);
                    sb.append("\n");
                }

                try {
                    Objects.requireNonNull(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    this.fragment.progressDialog.dismiss();
                    this.fragment.requireActivity().runOnUiThread(new ShowErrorRunnable(this, e, 3));
                    e.printStackTrace();
                }

                this.url = sb.toString();
                return null;
            }
            default: {
                String urlStr = this.url;
                Document parsedDoc = null;
                try {
                    Connection connection = Jsoup.connect(urlStr);
                    // Replace the request's User-Agent header
                    connection.userAgent("Mozilla/5.0 (X11; Linux i686) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.114 Safari/537.36");
                    // get sends the request and parses the reply. Network errors and non-success
                    // HTTP statuses raise IOException, which leaves parsedDoc null so only the
                    // final dismiss runs.
                    parsedDoc = connection.get();
                } catch (IOException e) {
                    e.printStackTrace();
                    this.fragment.requireActivity().runOnUiThread(new ShowErrorRunnable(this, e, 2));
                    this.fragment.progressDialog.dismiss();
                }
                if (parsedDoc != null) {
                    Elements images = parsedDoc.select("img");
                    int imgSize = images.size();
                    if (imgSize > 0) {
                        Log.e("image size ", imgSize + "");
                        String[] imgURL = new String[imgSize];

                        for (int i = 0; i < imgSize; i++) {
                            // absUrl resolves src against the page's base URL, so a relative src
                            // such as img/a.png becomes a full address. An img whose src is
                            // missing or unresolvable yields an empty string at that index.
                            imgURL[i] = images.get(i).absUrl("src");
                        }
                        this.fragment.progressDialog.dismiss();
                        this.fragment.requireActivity().runOnUiThread(new ImageToastTask(this, 0));
                        Intent showIntent = new Intent(this.fragment.requireActivity(), Display_Images.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("html", imgURL);
                        showIntent.putExtras(bundle);
                        // premium is "FALSE" only when all three Html_Play purchase flags equal
                        // "FALSE". Any other value in one of them, for example yearlySubscribed
                        // set to "TRUE", sends "TRUE".
                        if (Html_Play.monthlySubscribed.equals("FALSE") && Html_Play.onetimePurchased.equals("FALSE") && Html_Play.yearlySubscribed.equals("FALSE")) {
                            showIntent.putExtra("premium", "FALSE");
                        } else {
                            showIntent.putExtra("premium", "TRUE");
                        }
                        showIntent.putExtra("URL_STR", urlStr);
                        this.fragment.startActivity(showIntent);
                    } else {
                        this.fragment.requireActivity().runOnUiThread(new ImageToastTask(this, 1));
                        this.fragment.progressDialog.dismiss();
                    }
                }
                // This runs on every path through this branch, so the dialog closes even after an
                // error or when no images were found.
                this.fragment.progressDialog.dismiss();
                break;
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object unused) {
        switch (mode) {
            case 0: {
                String str = "ContentValues";
                // doInBackground returns null on every path, so this logs "result: null".
                String str2 = "result: " + unused;
                Log.e(str, str2);
                // Blank source, as left by a connection failure, skips the editor update and the
                // interstitial, but the dialog is still dismissed.
                boolean isEmpty = this.url.trim().isEmpty();
                HtmlEditorFragment hef = this.fragment;
                if (!isEmpty) {
                    hef.setEditorText(this.url);
                }
                if (!this.url.trim().isEmpty()) {
                    if (Html_Play.monthlySubscribed.equals("FALSE") && Html_Play.onetimePurchased.equals("FALSE") && Html_Play.yearlySubscribed.equals("FALSE")) {
                        hef.countInterstitial();
                        hef.showInterstitial();
                    }
                }
                hef.progressDialog.dismiss();
                break;
            }
            default: {
                String str = "ContentValues";
                String str2 = "result: " + unused;
                Log.e(str, str2);
                break;
            }
        }
    }
}
