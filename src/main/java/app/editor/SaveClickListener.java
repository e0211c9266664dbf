/*
 * Handles clicks for several screens, choosing its behaviour from an action code fixed at
 * construction and reusing four loosely typed fields for each action. Actions 0 to 3 serve a
 * file-name dialog. They validate the name, remember the trimmed entry in SharedPreferences and
 * add the editor's extension. On Android 10 and later they then hand off to the system
 * create-document picker; on older versions they write the editor text straight into a folder on
 * external storage, normally dismissing the dialog afterwards. Action 4 saves the bitmap shown in
 * an ImageView into the public Pictures folder and asks the media scanner to index it. Any other
 * code resolves a named public method on the view's Context chain once, caches it, and invokes it
 * with the clicked view.
 */
package app.editor;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Display_Images;
import lorritix.web_development.R;

import com.google.android.gms.internal.measurement.MimeTypes;
import com.google.android.gms.internal.measurement.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

// Click listener whose behaviour is chosen by the action code
public final class SaveClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0 saves a CssEditorFragment's text as .css, 1 an
     * HtmlEditorFragment's as .html, 2 an EditorFragment's as .js, 3 a CodeEdit's as .html, 4
     * saves an image, and any other value dispatches reflectively.
     */
    public final int action;
    /**
     * Holds the file-name EditText for actions 0 to 3, the ImageView for action 4, and the view
     * carrying the onClick handler otherwise.
     */
    public final View view;
    /**
     * Not final because the reflective branch replaces it with the Context on which the handler
     * method was found; the method-name constructor leaves it null until then.
     */
    public Object target;
    /**
     * Holds the SharedPreferences for actions 0 to 3, the image extension string for action 4, and
     * the handler method name otherwise.
     */
    public final Object data;
    /**
     * Holds the AlertDialog for actions 0 to 4. The default branch stores the resolved Method here
     * instead, so the lookup runs only on the first click.
     */
    public Object dialog;

    /**
     * The action code decides which host class target must be; a mismatch only shows up on click,
     * as a ClassCastException.
     */
    public SaveClickListener(Object target, EditText etFileName, SharedPreferences sPref, AlertDialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.view = etFileName;
        this.data = sPref;
        this.dialog = dialog;
    }

    /**
     * Fixes action 4; the extension string later decides both the saved file's suffix and its
     * compression format.
     */
    public SaveClickListener(Display_Images activity, AlertDialog dialog4, ImageView img, String extension) {
        this.action = 4;
        this.target = activity;
        this.dialog = dialog4;
        this.view = img;
        this.data = extension;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Handle CssEditorFragment logic
                CssEditorFragment fragment = (CssEditorFragment) target;
                // This host call runs before the name is validated, so it happens on every click,
                // including clicks rejected for an empty name.
                fragment.requestStoragePermission();
                EditText etFileName = (EditText) view;
                String fileName = etFileName.getText().toString().trim();

                // An empty name keeps the dialog open with an error on the field; nothing is
                // stored, written or launched.
                if (fileName.trim().equals("")) {
                    // filename is empty
                    etFileName.setError("Enter File Name"); // error message
                } else {
                    // filename is ok
                    // save to shared preference
                    SharedPreferences sharedPreferences = (SharedPreferences) data;
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    // The name is stored as typed, before the extension is added: entering "style"
                    // saves "style" under this key, while the file becomes "style.css".
                    editor1.putString("saved_input_CSS", fileName);
                    editor1.apply();

                    // The check is case-sensitive: "main.CSS" does not end with ".css", so it
                    // becomes "main.CSS.css".
                    if (!fileName.endsWith(".css")) {
                        // user didn't type .css extension, add it
                        fileName = fileName + ".css";
                    }
                    Log.e("File name", "Web Programming");

                    int sdk = Build.VERSION.SDK_INT;
                    // From Android 10 nothing is written here; the system create-document picker
                    // is opened instead, and its result returns to the fragment through
                    // filePickerLauncher or request code 101.
                    if (sdk >= Build.VERSION_CODES.Q) {
                        // Stored before launching because the picker answers asynchronously, after
                        // this click handler has already returned.
                        fragment.pendingFileName = fileName;
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType(MimeTypes.forFileName(fileName));
                        intent.putExtra(Intent.EXTRA_TITLE, fileName);


                        // Suggest the initial folder in the picker
                        if (sdk >= Build.VERSION_CODES.O) {
                            try {
                                String primaryStoragePath = fragment.getString(R.string.primary);
                                String path = primaryStoragePath + "/Web Programming";
                                // Points the picker at "<primary string>/Web Programming" on the
                                // primary external-storage documents provider as a starting-folder
                                // hint; any exception while building it only drops the hint.
                                Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + path);
                                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                            } catch (Exception e) {
                                Log.e("Fragment", "Error setting initial URI: " + e.getMessage());
                                // Continue without setting initial URI
                            }
                        }

                        // Without a registered launcher the intent goes through
                        // startActivityForResult with request code 101, so the result arrives in
                        // the fragment's onActivityResult instead.
                        try {
                            // Check if filePickerLauncher is initialized
                            if (fragment.filePickerLauncher != null) {
                                fragment.filePickerLauncher.launch(intent);
                            } else {
                                // Fallback when no launcher is registered
                                fragment.startActivityForResult(intent, 101);
                            }
                        } catch (Exception e) {
                            // A launch failure only logs and shows a toast; execution still
                            // reaches the dialog dismissal below.
                            Log.e("Fragment", "Error launching intent: " + e.getMessage());
                            Toast.makeText(fragment.requireContext(), "Error opening file picker", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Android version below Android 10 (Q)
                        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        int permission = ContextCompat.checkSelfPermission(fragment.requireContext(), writePermission);

                        // Below Android 10 without write permission, this click only requests READ
                        // and WRITE with request code 33 and then dismisses the dialog, so nothing
                        // is saved and the user must save again after granting.
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // Permission not granted, request it
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, writePermission};
                            ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 33);
                        } else {
                            // Permission already granted, proceed with file writing
                            try {
                                // The target folder is the external storage root plus
                                // R.string.primary plus "/Web Programming"; if mkdirs fails, the
                                // failure surfaces as the FileWriter exception caught below.
                                File root = new File(Environment.getExternalStorageDirectory(), fragment.getString(R.string.primary) + File.separator + "Web Programming");
                                if (!root.exists()) {
                                    root.mkdirs();
                                }
                                File file = new File(root, fileName);
                                // append=false truncates any existing file of that name, so saving
                                // "style" twice overwrites style.css with the current text.
                                Writer writer = new FileWriter(file, false);
                                // The content comes from the static getEditorText, not from the
                                // fragment instance.
                                writer.write(CssEditorFragment.getEditorText());
                                System.out.println("getEditorText() : " + CssEditorFragment.getEditorText());
                                writer.flush();
                                writer.close();
                                // Success toast shows the file name, the info4 string, then the
                                // absolute path.
                                Toast.makeText(fragment.requireContext(), file.getName() + " " + fragment.getString(R.string.info4) + " " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                // Any failure while creating or writing the file ends in a log
                                // line and a toast; the dialog is still dismissed.
                                Log.e("writeFile", "Failed to save: " + e.getMessage());
                                Toast.makeText(fragment.requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Dismiss dialog
                    AlertDialog dialogInstance = (AlertDialog) dialog;
                    // Reached for every non-empty name, whether the save was launched, written,
                    // failed or deferred for permission.
                    dialogInstance.dismiss();
                }
                break;

            case 1:
                // Handle HtmlEditorFragment logic
                HtmlEditorFragment fragment1 = (HtmlEditorFragment) target;
                // Same flow as action 0, using .html, the "saved_input_HTML" key and
                // HtmlEditorFragment's static text.
                fragment1.checkStoragePermissions();
                EditText etFileName1 = (EditText) view;
                String fileName1 = etFileName1.getText().toString().trim();

                if (fileName1.trim().equals("")) {
                    etFileName1.setError("Enter File Name");
                } else {
                    SharedPreferences sharedPreferences1 = (SharedPreferences) data;
                    SharedPreferences.Editor editor2 = sharedPreferences1.edit();
                    editor2.putString("saved_input_HTML", fileName1);
                    editor2.apply();

                    if (!fileName1.endsWith(".html")) {
                        fileName1 = fileName1 + ".html";
                    }

                    Log.e("File name", "Web Programming");

                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.Q) {
                        // The HTML fragment keeps the pending name in fileNameLabel rather than
                        // pendingFileName.
                        fragment1.fileNameLabel = fileName1;

                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType(MimeTypes.forFileName(fileName1));
                        intent.putExtra(Intent.EXTRA_TITLE, fileName1);

                        // Suggest the initial folder in the picker
                        if (sdk >= Build.VERSION_CODES.O) {
                            try {
                                String primaryStoragePath = fragment1.getString(R.string.primary);
                                String path = primaryStoragePath + "/Web Programming";
                                Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + path);
                                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                            } catch (Exception e) {
                                Log.e("Fragment", "Error setting initial URI: " + e.getMessage());
                                // Continue without setting initial URI
                            }
                        }

                        try {
                            // Check if filePickerLauncher is initialized
                            if (fragment1.filePickerLauncher != null) {
                                fragment1.filePickerLauncher.launch(intent);
                            } else {
                                // Fallback when no launcher is registered
                                fragment1.startActivityForResult(intent, 101);
                            }
                        } catch (Exception e) {
                            Log.e("Fragment", "Error launching intent: " + e.getMessage());
                            Toast.makeText(fragment1.requireContext(), "Error opening file picker", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Android version below Android 10 (Q)
                        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        int permission = ContextCompat.checkSelfPermission(fragment1.requireContext(), writePermission);

                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // Permission not granted, request it
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, writePermission};
                            ActivityCompat.requestPermissions(fragment1.requireActivity(), permissions, 33);
                        } else {
                            // Permission already granted, proceed with file writing
                            try {
                                File root = new File(Environment.getExternalStorageDirectory(), fragment1.getString(R.string.primary) + File.separator + "Web Programming");
                                if (!root.exists()) {
                                    root.mkdirs();
                                }
                                File file = new File(root, fileName1);
                                Writer writer = new FileWriter(file, false);
                                writer.write(HtmlEditorFragment.getEditorText());
                                System.out.println("getEditorText() : " + HtmlEditorFragment.getEditorText());
                                writer.flush();
                                writer.close();
                                Toast.makeText(fragment1.requireContext(), file.getName() + " " + fragment1.getString(R.string.info4) + " " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.e("writeFile", "Failed to save: " + e.getMessage());
                                Toast.makeText(fragment1.requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Dismiss dialog
                    AlertDialog dialogInstance1 = (AlertDialog) dialog;
                    dialogInstance1.dismiss();
                }
                break;

            case 2:
                // Handle EditorFragment logic
                EditorFragment editorFragment = (EditorFragment) target;
                // Same flow as action 0, using .js, the "saved_input_JS" key and EditorFragment's
                // static text.
                editorFragment.requestStoragePermissions();
                EditText etFileName2 = (EditText) view;
                String fileName2 = etFileName2.getText().toString().trim();

                if (fileName2.trim().equals("")) {
                    etFileName2.setError("Enter File Name");
                } else {
                    SharedPreferences sharedPreferences2 = (SharedPreferences) data;
                    SharedPreferences.Editor editor3 = sharedPreferences2.edit();
                    editor3.putString("saved_input_JS", fileName2);
                    editor3.apply();

                    if (!fileName2.endsWith(".js")) {
                        fileName2 = fileName2 + ".js";
                    }

                    Log.e("File name", "Web Programming");

                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.Q) {
                        editorFragment.pendingFileName = fileName2;

                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType(MimeTypes.forFileName(fileName2));
                        intent.putExtra(Intent.EXTRA_TITLE, fileName2);

                        // Suggest the initial folder in the picker
                        if (sdk >= Build.VERSION_CODES.O) {
                            try {
                                String primaryStoragePath = editorFragment.getString(R.string.primary);
                                String path = primaryStoragePath + "/Web Programming";
                                Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + path);
                                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                            } catch (Exception e) {
                                Log.e("Fragment", "Error setting initial URI: " + e.getMessage());
                                // Continue without setting initial URI
                            }
                        }

                        try {
                            // Check if filePickerLauncher is initialized
                            if (editorFragment.filePickerLauncher != null) {
                                editorFragment.filePickerLauncher.launch(intent);
                            } else {
                                // Fallback when no launcher is registered
                                editorFragment.startActivityForResult(intent, 101);
                            }
                        } catch (Exception e) {
                            Log.e("Fragment", "Error launching intent: " + e.getMessage());
                            Toast.makeText(editorFragment.requireContext(), "Error opening file picker", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Android version below Android 10 (Q)
                        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        int permission = ContextCompat.checkSelfPermission(editorFragment.requireContext(), writePermission);

                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            // Permission not granted, request it
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, writePermission};
                            ActivityCompat.requestPermissions(editorFragment.requireActivity(), permissions, 33);
                        } else {
                            // Permission already granted, proceed with file writing
                            try {
                                File root = new File(Environment.getExternalStorageDirectory(), editorFragment.getString(R.string.primary) + File.separator + "Web Programming");
                                if (!root.exists()) {
                                    root.mkdirs();
                                }
                                File file = new File(root, fileName2);
                                Writer writer = new FileWriter(file, false);
                                writer.write(EditorFragment.getEditorText());
                                System.out.println("getEditorText() : " + EditorFragment.getEditorText());
                                writer.flush();
                                writer.close();
                                Toast.makeText(editorFragment.requireContext(), file.getName() + " " + editorFragment.getString(R.string.info4) + " " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.e("writeFile", "Failed to save: " + e.getMessage());
                                Toast.makeText(editorFragment.requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Dismiss dialog
                    AlertDialog dialogInstance2 = (AlertDialog) dialog;
                    dialogInstance2.dismiss();
                }
                break;

            case 3:
                // Handle CodeEdit logic
                String onetimePurchased = CodeEdit.onetimePurchased;
                CodeEdit codeEdit = (CodeEdit) target;

                // Permission checks
                String[] storagePermissions = codeEdit.storagePermissions;
                // If either of the CodeEdit's first two storage permissions is missing, both are
                // requested, before validation and on every Android version. The request is
                // asynchronous, so the save below proceeds on the current grant state.
                if (ContextCompat.checkSelfPermission(codeEdit, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(codeEdit, storagePermissions[1]) != PackageManager.PERMISSION_GRANTED) {
                    codeEdit.requestPermissions(storagePermissions, 33);
                }

                EditText etFileNameCT = (EditText) view;
                String fileName3 = etFileNameCT.getText().toString().trim();

                if (fileName3.trim().equals("")) {
                    etFileNameCT.setError("Enter File Name");
                } else {
                    SharedPreferences sharedPreferences3 = (SharedPreferences) data;
                    SharedPreferences.Editor editor4 = sharedPreferences3.edit();
                    editor4.putString("saved_input_prog", fileName3);
                    editor4.apply();

                    // Inline code is always saved with .html, under the "saved_input_prog" key, in
                    // its own "Web Programming Inline" folder.
                    if (!fileName3.endsWith(".html")) {
                        fileName3 = fileName3 + ".html";
                    }

                    Log.e("File name", "Web Programming Inline");

                    int sdk2 = Build.VERSION.SDK_INT;
                    if (sdk2 >= Build.VERSION_CODES.Q) {
                        codeEdit.pendingFileName = fileName3;

                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType(MimeTypes.forFileName(fileName3));
                        intent.putExtra(Intent.EXTRA_TITLE, fileName3);

                        if (sdk2 >= Build.VERSION_CODES.O) {
                            // The starting-folder hint here is built without a try/catch, unlike
                            // actions 0 to 2.
                            String path = codeEdit.getString(R.string.primary) + "/Web Programming Inline";
                            Uri uri2 = Uri.parse("content://com.android.externalstorage.documents/document/primary:" + path);
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri2);
                        }

                        // There is no launcher path here: the picker always goes through
                        // startActivityForResult with request code 101. An exception from it
                        // leaves onClick before the dialog is dismissed.
                        codeEdit.startActivityForResult(intent, 101);
                    } else {
                        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        int write_external_storage_result = ContextCompat.checkSelfPermission(codeEdit, writePermission);

                        if (write_external_storage_result != PackageManager.PERMISSION_GRANTED) {
                            String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, writePermission};
                            ActivityCompat.requestPermissions(codeEdit, permission, 33);
                        } else {
                            try {
                                File root = new File(Environment.getExternalStorageDirectory(), codeEdit.getString(R.string.primary) + File.separator + "Web Programming Inline");
                                if (!root.exists()) {
                                    root.mkdirs();
                                }
                                File file = new File(root, fileName3);
                                Writer writer = new FileWriter(file, false);
                                // The content comes from the static CodeEdit.getCode().
                                writer.write(CodeEdit.getCode());
                                writer.flush();
                                writer.close();
                                Toast.makeText(codeEdit, file.getName() + " " + codeEdit.getString(R.string.info4) + " " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.e("writeFile", "Failed to save: " + e.getMessage());
                                Toast.makeText(codeEdit, "Failed to save file", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // This runs after either SDK branch, even when the write was skipped for
                    // permissions. It receives the name with ".html" added. requireNonNull throws
                    // before the dialog is dismissed if getSupportActionBar() returns null.
                    Objects.requireNonNull(codeEdit.getSupportActionBar()).setTitle(fileName3);

                    // Dismiss dialog
                    AlertDialog dialogInstance3 = (AlertDialog) dialog;
                    dialogInstance3.dismiss();
                }
                break;

            case 4:
                ((AlertDialog) this.dialog).dismiss();
                // The dialog was dismissed first, so it closes even when there is no connection
                // and nothing is saved.
                Display_Images display_images = (Display_Images) target;
                // Saving requires a network connection; offline, only a toast is shown.
                if (!NetworkUtils.isConnected(display_images.getApplicationContext())) {
                    Toast.makeText(display_images, "No Internet Connection", Toast.LENGTH_LONG).show();
                } else {
                    // For non-premium users (premiumFlag exactly "FALSE", case-sensitive), a
                    // loaded interstitial is shown and another load is started. If none is loaded,
                    // no ad appears and the save proceeds.
                    if (display_images.premiumFlag.equals("FALSE")) {
                        if (Display_Images.interstitialAd.isAdLoaded()) {
                            if (Display_Images.interstitialAd.isAdLoaded()) {
                                Display_Images.interstitialAd.show();
                                display_images.loadInterstitialAd();
                            } else if (!Display_Images.interstitialAd.isAdLoaded()) {
                                display_images.loadInterstitialAd();
                                if (Display_Images.interstitialAd.isAdLoaded()) {
                                    Display_Images.interstitialAd.show();
                                }
                            }
                        }
                    }

                    ImageView imageView = (ImageView) this.view;
                    // The bitmap is the view's drawing cache, so the saved image is the ImageView
                    // as rendered at its current size, not its source file.
                    imageView.buildDrawingCache();
                    Bitmap image = imageView.getDrawingCache();
                    Log.e("bmp..........", image.toString());
                    // Files go into the public Pictures directory under a millisecond-timestamp
                    // name, such as examplestudio_<millis>.png.
                    File root = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES);

                    // This default name is always replaced by the chain below, which picks the
                    // suffix from the trimmed, lower-cased extension.
                    File file = new File(root, "examplestudio_" + System.currentTimeMillis() + ".jpg");
                    String fileExtension = (String) data;
                    // Matching is by suffix: "image/PNG" gives .png, "jpeg" gives .jpg, "gif"
                    // gives .gif, and anything else gives .jpg.
                    if (fileExtension.trim().toLowerCase().endsWith("png")) {
                        file = new File(root, "examplestudio_" + System.currentTimeMillis() + ".png");
                    } else if (fileExtension.trim().toLowerCase().endsWith("jpg") || fileExtension.trim().toLowerCase().endsWith("jpeg")) {
                        file = new File(root, "examplestudio_" + System.currentTimeMillis() + ".jpg");
                    } else if (fileExtension.trim().toLowerCase().endsWith("gif")) {
                        file = new File(root, "examplestudio_" + System.currentTimeMillis() + ".gif");
                    } else {
                        file = new File(root, "examplestudio_" + System.currentTimeMillis() + ".jpg");
                    }
                    FileOutputStream fileOutputStream;

                    try {
                        fileOutputStream = new FileOutputStream(file);
                        // Compression repeats the same suffix test at quality 100, so a "gif"
                        // extension still writes JPEG bytes into the .gif file.
                        if (fileExtension.trim().toLowerCase().endsWith("png")) {
                            image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        } else if (fileExtension.trim().toLowerCase().endsWith("jpg") || fileExtension.trim().toLowerCase().endsWith("jpeg")) {
                            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } else if (fileExtension.trim().toLowerCase().endsWith("gif")) {
                            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream); //doesnt support GIF
                        } else {
                            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        }
                        fileOutputStream.close();

                        Uri myUri = Uri.fromFile(file);
                        // Sends a media-scan broadcast for the new file's Uri so the gallery can
                        // index the saved image.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(myUri);
                        display_images.sendBroadcast(mediaScanIntent);

                        Toast.makeText(display_images, "Image Successfully Saved in gallery", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        // An IOException, such as failing to open the output file, is shown in a
                        // cancelable dialog with its localized message; the OK button gets a
                        // DialogCancelListener with code 6.
                        e.printStackTrace();
                        String exception = e.getLocalizedMessage();
                        AlertDialog.Builder ad = new AlertDialog.Builder(display_images);
                        ad.setMessage(exception);
                        ad.setCancelable(true);
                        ad.setIcon(2131231120);
                        ad.setPositiveButton("ok", new DialogCancelListener(6));
                        AlertDialog al = ad.create();
                        al.show();
                        // The button colour is set after show() because the dialog's buttons only
                        // exist once it is shown.
                        al.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(display_images.getResources().getColor(R.color.colorPrimary));
                    }
                }
                break;

            default:
                // With the method-name constructor, dialog starts null, so the first click looks
                // the Method up and later clicks reuse the cached one.
                Method method = (Method) this.dialog;
                Object data = this.data;
                View view = this.view;
                if (method == null) {
                    Context context = view.getContext();
                    // Walks from the view's context down through ContextWrapper base contexts. It
                    // takes the first non-restricted context whose class has a public method with
                    // the given name and a single View parameter, for example an activity's public
                    // handler when the view was inflated in that activity.
                    while (context != null) {
                        try {
                            if (!context.isRestricted()) {
                                method = context.getClass().getMethod((String) data, View.class);
                                if (method != null) {
                                    // Both the Method and its owning Context are cached, because
                                    // invoke needs that Context as the receiver and later clicks
                                    // skip the search.
                                    this.dialog = method;
                                    this.target = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException e) {
                            // 不处理异常，继续查找父类
                        }
                        // A context that is not a ContextWrapper ends the walk.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                        } else {
                            // Reached top level
                            context = null;
                        }
                    }

                    // If no context in the chain has the method, the click fails with
                    // IllegalStateException naming the method, the view class and, when the view
                    // has an id, its resource entry name.
                    if (method == null) {
                        // 查找失败，抛出异常
                        final int id = view.getId();
                        final String idText = id == View.NO_ID
                                ? ""
                                : " with id '" + view.getContext().getResources().getResourceEntryName(id) + "'";
                        throw new IllegalStateException("Could not find method " + data
                                + "(View) in a parent or ancestor Context for android:onClick "
                                + "attribute defined on view " + view.getClass() + idText);
                    }
                }

                try {
                    // Reflection failures are rethrown as IllegalStateException; an exception
                    // thrown inside the handler arrives wrapped in InvocationTargetException and
                    // is kept as the cause.
                    method.invoke((Context) this.target, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method "
                            + "for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
                break;
        }
    }

    /**
     * Sets action 5, which falls into the default branch; target and dialog stay null until the
     * first click resolves them, and methodName must name a public method taking one View.
     */
    public SaveClickListener(View view, String methodName) {
        this.action = 5;
        this.view = view;
        this.data = methodName;
    }
}
