/*
 * Opens a preview dialog for a tapped grid image. The URL comes from the grid's adapter and Glide
 * fills the dialog's image view. Each button listener receives either the same dialog or the same
 * URL.
 */
package clicks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.editor.SaveClickListener;

import lorritix.web_development.ActionClickListener;
import lorritix.web_development.Display_Images;
import lorritix.web_development.R;

import com.bumptech.glide.Glide;

/**
 * Grid tap of Display_Images (kind 1): shows the tapped image in a dialog that saves it as PNG or
 * JPG, or copies its URL. Storage access is asked for first, with request code 33.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Display_Images activity;

    public GridItemClickListener(int kind, Display_Images activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With ImageGridAdapter behind the grid this is its getItem, so the URL is already
        // absolute whenever the base URL allowed it.
        String url = (String) parent.getItemAtPosition(position);
        // The permission request runs asynchronously; the dialog is built and shown without
        // waiting for the answer.
        ActivityCompat.requestPermissions(activity, activity.storagePermissions, 33);
        View content = activity.getLayoutInflater().inflate(R.layout.image_dialog, null);
        ImageView image = content.findViewById(R.id.dialog_image);
        Glide.with(activity).load(url).into(image);
        // The dialog is created before the buttons are wired, because both save listeners take it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        content.findViewById(R.id.btn_save_png).setOnClickListener(new SaveClickListener(activity, dialog, image, "png"));
        content.findViewById(R.id.btn_save_jpg).setOnClickListener(new SaveClickListener(activity, dialog, image, "jpg"));
        content.findViewById(R.id.btn_copy_url).setOnClickListener(new ActionClickListener(activity, 2, url));
        dialog.show();
    }
}
