/*
 * Horizontal bar of square shortcut buttons, one for each label in a list stored under "get_tab",
 * or from TabSource.defaultTabs() when nothing is stored. The constructor resolves a borderless
 * ripple background, adds the buttons through addButton, then colours them all from the
 * "theme_color" preference. Each click is handled by an AccessoryClickListener built from this
 * view, the constant 3 and the button's label.
 */
package lorritix.web_development.view;

import app.editor.AccessoryClickListener;

import accessory.AccessoryInterface;

import tabs.TabSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import lorritix.web_development.CodeEdit;

import java.util.Arrays;
import java.util.Objects;

public class AccessoryView extends LinearLayout {
    public final TypedValue background;
    public final CodeEdit codeEdit;
    public final SharedPreferences prefs;
    public final TabSource tabSource;

    public void setInterface(AccessoryInterface accessoryInterface) {
    }

    public AccessoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.codeEdit = new CodeEdit();
        this.prefs = context.getSharedPreferences("get_tab", 0);
        this.tabSource = new TabSource(1);
        setOrientation(HORIZONTAL);
        removeAllViews();
        this.background = new TypedValue();
        // Must run before any addButton call, because addButton reads background.resourceId.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this.background, true);
        // The "null" default stands for a missing key, so a fresh install falls through to the
        // defaults.
        String stored = this.prefs.getString("get_tab", "null");
        // Stored tabs are a list in Arrays.toString form: "[a, b, c]"
        if (Objects.equals(stored, "null")) {
            String defaults = TabSource.defaultTabs();
            // Cutting off the brackets and splitting on ", " turns "[a, b, c]" into a, b and c.
            for (String tab : Arrays.asList(defaults.substring(1, defaults.length() - 1).split(", "))) {
                addButton(tab);
            }
        } else {
            for (String tab : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "))) {
                addButton(tab);
            }
        }
        // The setting is parsed as a float and truncated, so "2.0" gives 2, and a non-numeric
        // value makes parseFloat throw. Once an if maps a value from 0 to 5 onto a colour resource
        // id, that id is far above 5, so no later if matches.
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
        // The cast holds because removeAllViews ran first and only addButton adds children.
        // setBackgroundColor replaces the ripple background set in addButton.
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setBackgroundColor(getResources().getColor(themeColor));
            ((Button) getChildAt(i)).setTextColor(getResources().getColor(2131099703));
        }
    }

    public final void addButton(String label) {
        // Converts 40 dp to pixels against the 160 dpi baseline: a densityDpi of 480 gives 480 *
        // 40 / 160 = 120 px, used for both width and height.
        int size = (int) ((getContext().getResources().getDisplayMetrics().densityDpi * 40.0f) / 160.0f);
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setAllCaps(true);
        button.setClickable(true);
        button.setOnClickListener(new AccessoryClickListener(this, 3, label));
        button.setBackgroundResource(this.background.resourceId);
        addView(button);
    }
}
