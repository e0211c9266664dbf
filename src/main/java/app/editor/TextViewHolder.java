/*
 * Adds a mutable TextView field to a drag.DragTag built from a view type.
 */
package app.editor;

import android.widget.TextView;

public final class TextViewHolder extends drag.DragTag {
  public TextView textView;

  public TextViewHolder(int viewType) {
    super(viewType);
  }
}
