package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import lorritix.web_development.R;

import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Grid of the page's images: each item loads one image URL, a relative one resolved against the
 * page's base URL.
 */
public final class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public String[] imageUrls;
    public String baseUrl;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return imageUrls == null ? 0 : imageUrls.length;
    }

    /** The image URL at this position, made absolute against baseUrl when it can be. */
    @Override
    public final String getItem(int position) {
        try {
            return new URL(new URL(baseUrl), imageUrls[position]).toString();
        } catch (MalformedURLException e) {
            return imageUrls[position];
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.image_grid_item, parent, false);
        Glide.with(context).load(getItem(position)).into((ImageView) view.findViewById(R.id.grid_image));
        return view;
    }
}
