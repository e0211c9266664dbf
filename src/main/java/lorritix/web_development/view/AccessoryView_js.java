/*
 * Horizontal bar of square shortcut buttons for the JavaScript editor, one for each label in the
 * list stored under "get_tab", or from TabSource.defaultTabs() when that is absent. The
 * constructor resolves a borderless ripple background, builds the buttons with addButton, then
 * colours them from the "theme_color" preference. Every click reaches an AccessoryClickListener
 * given this view, the constant 6 and the label.
 */
package lorritix.web_development.view;

import app.editor.AccessoryClickListener;
import app.editor.EditorFragment;

import accessory.JsAccessoryInterface;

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

public class AccessoryView_js extends LinearLayout {
    public final TypedValue background;
    public final EditorFragment jsEdit;
    public final SharedPreferences prefs;
    public final TabSource tabSource;

    public void setInterface(JsAccessoryInterface jsAccessoryInterface) {
    }

    public AccessoryView_js(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.jsEdit = new EditorFragment();
        this.prefs = context.getSharedPreferences("get_tab", 0);
        this.tabSource = new TabSource(1);
        setOrientation(HORIZONTAL);
        removeAllViews();
        this.background = new TypedValue();
        // Needs to run before the buttons are built, because addButton reads
        // background.resourceId.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this.background, true);
        // An absent key yields "null", which selects the default labels.
        String stored = this.prefs.getString("get_tab", "null");
        // Stored tabs are a list in Arrays.toString form: "[a, b, c]"
        if (Objects.equals(stored, "null")) {
            String defaults = TabSource.defaultTabs();
            // Stripping the brackets and splitting on ", " turns "[a, b]" into the two labels a
            // and b.
            for (String tab : Arrays.asList(defaults.substring(1, defaults.length() - 1).split(", "))) {
                addButton(tab);
            }
        } else {
            for (String tab : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "))) {
                addButton(tab);
            }
        }
        // The setting is read as a float and truncated, so "4.0" becomes 4, and a non-numeric
        // value makes parseFloat throw. A matched value from 0 to 5 is replaced by a colour
        // resource id far above 5, so no later if matches it again.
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
        // The Button cast holds because removeAllViews emptied the layout and only addButton adds
        // children. setBackgroundColor overrides the ripple background set in addButton.
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setBackgroundColor(getResources().getColor(themeColor));
            ((Button) getChildAt(i)).setTextColor(getResources().getColor(2131099703));
        }
    }

    public final void addButton(String label) {
        // Converts 40 dp to pixels using the 160 dpi baseline: a densityDpi of 640 gives 640 * 40
        // / 160 = 160 px per side.
        int size = (int) ((getContext().getResources().getDisplayMetrics().densityDpi * 40.0f) / 160.0f);
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setAllCaps(true);
        button.setClickable(true);
        button.setOnClickListener(new AccessoryClickListener(this, 6, label));
        button.setBackgroundResource(this.background.resourceId);
        addView(button);
    }
}
