/*
 * Horizontal bar of square key buttons, labelled from a list stored under "get_key" in its own
 * preferences file, or from six built-in symbols when nothing is stored there. The constructor
 * resolves a borderless ripple background, adds a button per label through addButton, then colours
 * them from the "theme_color" preference. Each click goes to an AccessoryClickListener given this
 * view, the constant 7 and the label.
 */
package lorritix.web_development.view;

import app.editor.AccessoryClickListener;

import accessory.KeyAccessoryInterface;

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

public class AccessoryView_key extends LinearLayout {
    public final TypedValue background;
    public final CodeEdit codeEdit;
    public final SharedPreferences prefs;
    public final TabSource keySource;

    public void setInterface(KeyAccessoryInterface keyAccessoryInterface) {
    }

    public AccessoryView_key(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.codeEdit = new CodeEdit();
        this.prefs = context.getSharedPreferences("get_key", 0);
        this.keySource = new TabSource(1);
        setOrientation(HORIZONTAL);
        removeAllViews();
        this.background = new TypedValue();
        // Has to precede the button loops, because addButton reads background.resourceId.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this.background, true);
        // A missing "get_key" entry returns "null", which triggers the built-in labels.
        String stored = this.prefs.getString("get_key", "null");
        // Stored keys are a list in Arrays.toString form: "[a, b, c]"
        if (Objects.equals(stored, "null")) {
            // The defaults pass through Arrays.toString so that the same bracket-stripping parse
            // serves both branches.
            String defaults = Arrays.toString(new String[]{"\u21b6", "\u21b7", "\u2190", "\u2192", "\u2191", "\u2193"});
            // Cutting off the brackets and splitting on ", " yields the six labels in array order.
            for (String key : Arrays.asList(defaults.substring(1, defaults.length() - 1).split(", "))) {
                addButton(key);
            }
        } else {
            for (String key : Arrays.asList(stored.substring(1, stored.length() - 1).split(", "))) {
                addButton(key);
            }
        }
        // The setting is parsed as a float and truncated, so "5.0" gives 5, and a non-numeric
        // value makes parseFloat throw. Once an if turns a value from 0 to 5 into a colour
        // resource id, that id exceeds 5, so the later ifs do not fire.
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
        // The cast is valid because removeAllViews ran first and only addButton adds children.
        // setBackgroundColor replaces the ripple background set there.
        for (int i = 0; i < getChildCount(); i++) {
            ((Button) getChildAt(i)).setBackgroundColor(getResources().getColor(themeColor));
            ((Button) getChildAt(i)).setTextColor(getResources().getColor(2131099703));
        }
    }

    public final void addButton(String label) {
        // Converts 40 dp to pixels against the 160 dpi baseline: a densityDpi of 480 gives 480 *
        // 40 / 160 = 120 px for width and height.
        int size = (int) ((getContext().getResources().getDisplayMetrics().densityDpi * 40.0f) / 160.0f);
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setGravity(Gravity.CENTER);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setAllCaps(true);
        button.setClickable(true);
        button.setOnClickListener(new AccessoryClickListener(this, 7, label));
        button.setBackgroundResource(this.background.resourceId);
        addView(button);
    }
}
