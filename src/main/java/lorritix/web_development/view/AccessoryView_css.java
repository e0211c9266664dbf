/*
 * Horizontal bar of square shortcut buttons for the CSS editor, one for each label in the list
 * stored under "get_tab", or from TabSource.defaultTabs() when nothing is stored. The constructor
 * resolves a borderless ripple background, builds the buttons through addButton, then colours them
 * from the "theme_color" preference. Each click goes to an AccessoryClickListener given this view,
 * the constant 4 and the button's label.
 */
package lorritix.web_development.view;

import app.editor.AccessoryClickListener;
import app.editor.CssEditorFragment;

import accessory.CssAccessoryInterface;

import tabs.TabSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Objects;

public class AccessoryView_css extends LinearLayout {
    public final TypedValue background;
    public final CssEditorFragment cssEdit;
    public final SharedPreferences prefs;
    public final TabSource tabSource;

    public void setInterface(CssAccessoryInterface cssAccessoryInterface) {
    }

    public AccessoryView_css(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cssEdit = new CssEditorFragment();
        this.prefs = context.getSharedPreferences("get_tab", 0);
        this.tabSource = new TabSource(1);
        setOrientation(HORIZONTAL);
        removeAllViews();
        this.background = new TypedValue();
        // This has to come before the button loops, because addButton reads background.resourceId.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this.background, true);
        // A missing key returns "null", which selects the defaults below.
        String stored = this.prefs.getString("get_tab", "null");
        // Stored tabs are a list in Arrays.toString form: "[a, b, c]"
        if (Objects.equals(stored, "null")) {
            String defaults = TabSource.defaultTabs();
            // Dropping the first and last characters and splitting on ", " turns "[p, q]" into the
            // labels p and q.
            for (String tab : Arrays.asList(defaults.substring(1, defaults.length() - 1).split(", "))) {
                addButton(tab);
            }
        } else {
            for (String tab : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "))) {
                addButton(tab);
            }
        }
        // The setting is read as a float and truncated, so "3.0" becomes 3, and a non-numeric
        // string makes parseFloat throw. After one if replaces a value from 0 to 5 with a colour
        // resource id, that id is far larger than 5, so none of the later ifs fire.
        int themeColor = (int) Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(getContext()).getString("theme_color", "1"));
        if (themeColor == 0) {
            themeColor = 2131099682;
        }
        if (themeColor == 1) {
            themeColor = 2131099709;
        }
        if (themeColor == 2) {
            themeColor = 2131099681;
        }
        if (themeColor == 3) {
            themeColor = 2131099783;
        }
        if (themeColor == 4) {
            themeColor = 2131100478;
        }
        if (themeColor == 5) {
            themeColor = 2131100455;
        }
        // Every child is a Button, since removeAllViews cleared the layout and only addButton adds
        // views. setBackgroundColor here replaces the ripple background from addButton.
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setBackgroundColor(getResources().getColor(themeColor));
            ((Button) getChildAt(i)).setTextColor(getResources().getColor(2131099703));
        }
    }

    public final void addButton(String label) {
        // Converts 40 dp to pixels using the 160 dpi baseline: a densityDpi of 320 gives 320 * 40
        // / 160 = 80 px for both sides.
        int size = (int) ((getContext().getResources().getDisplayMetrics().densityDpi * 40.0f) / 160.0f);
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setAllCaps(true);
        button.setClickable(true);
        button.setOnClickListener(new AccessoryClickListener(this, 4, label));
        button.setBackgroundResource(this.background.resourceId);
        addView(button);
    }
}
