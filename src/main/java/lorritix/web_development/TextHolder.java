/*
 * Adds a TextView field to a drag.DragTag built from an int value.
 */
package lorritix.web_development;

import android.widget.TextView;

public final class TextHolder extends drag.DragTag {
    public TextView textView;
    public TextHolder(int value) {
        super(value);
    }
}
