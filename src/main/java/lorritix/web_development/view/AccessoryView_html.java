/*
 * Horizontal bar of square shortcut buttons for the HTML editor, labelled from the list stored
 * under "get_tab", or from TabSource.defaultTabs() if none is stored. The constructor resolves a
 * borderless ripple background, adds a button per label via addButton, then applies the
 * "theme_color" preference to all of them. Clicks are handled by an AccessoryClickListener built
 * from this view, the constant 5 and the label.
 */
package lorritix.web_development.view;

import app.editor.AccessoryClickListener;
import app.editor.HtmlEditorFragment;

import accessory.HtmlAccessoryInterface;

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

public class AccessoryView_html extends LinearLayout {
    public final TypedValue background;
    public final HtmlEditorFragment htmlEdit;
    public final SharedPreferences prefs;
    public final TabSource tabSource;

    public void setInterface(HtmlAccessoryInterface htmlAccessoryInterface) {
    }

    public AccessoryView_html(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.htmlEdit = new HtmlEditorFragment();
        this.prefs = context.getSharedPreferences("get_tab", 0);
        this.tabSource = new TabSource(1);
        setOrientation(HORIZONTAL);
        removeAllViews();
        this.background = new TypedValue();
        // Must happen before addButton runs, because addButton uses background.resourceId.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this.background, true);
        // "null" is returned when the key is absent and routes to the default labels.
        String stored = this.prefs.getString("get_tab", "null");
        // Stored tabs are a list in Arrays.toString form: "[a, b, c]"
        if (Objects.equals(stored, "null")) {
            String defaults = TabSource.defaultTabs();
            // Removing the surrounding brackets and splitting on ", " gives one label per entry:
            // "[x, y, z]" becomes x, y and z.
            for (String tab : Arrays.asList(defaults.substring(1, defaults.length() - 1).split(", "))) {
                addButton(tab);
            }
        } else {
            for (String tab : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "))) {
                addButton(tab);
            }
        }
        // The setting is parsed as a float and then truncated, so "1.0" gives 1, and text that is
        // not a number makes parseFloat throw. Once a value from 0 to 5 is swapped for a colour
        // resource id, the id is well above 5, so the remaining ifs are skipped.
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
        // Each child can be cast to Button because removeAllViews ran first and only addButton
        // adds children. setBackgroundColor discards the ripple background that addButton set.
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setBackgroundColor(getResources().getColor(themeColor));
            ((Button) getChildAt(i)).setTextColor(getResources().getColor(2131099703));
        }
    }

    public final void addButton(String label) {
        // Converts 40 dp to pixels using the 160 dpi baseline: a densityDpi of 240 gives 240 * 40
        // / 160 = 60 px for width and height.
        int size = (int) ((getContext().getResources().getDisplayMetrics().densityDpi * 40.0f) / 160.0f);
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setAllCaps(true);
        button.setClickable(true);
        button.setOnClickListener(new AccessoryClickListener(this, 5, label));
        button.setBackgroundResource(this.background.resourceId);
        addView(button);
    }
}
