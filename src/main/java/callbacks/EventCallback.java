package callbacks;

import android.util.Log;

import lorritix.web_development.App_Promote_page;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Value listener of the promote page. Kind 13 loads the logo URL read from the node into the
 * page's logo view.
 */
public final class EventCallback implements ValueEventListener {
    public final int kind;
    public final App_Promote_page page;

    public EventCallback(int kind, App_Promote_page page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        String logoUrl = snapshot.getValue(String.class);
        page.logoUrl = logoUrl;
        Glide.with(page).load(logoUrl).into(page.logoView);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.e("app_logo", error.getMessage());
    }
}
