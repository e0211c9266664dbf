/*
 * Holds the views for one row of an app list in a RecyclerView. The constructor only passes the
 * item view on, so all four public fields stay null until they are assigned elsewhere.
 */
package lorritix.web_development;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView thumbnailView;
    public TextView nameText;
    public TextView descriptionText;

    public AppViewHolder(View itemView) {
        super(itemView);

    }
}
