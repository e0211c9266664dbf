package app.editor;

import android.widget.TextView;

/**
 * textView is not set by the constructor, so it is null until assigned.
 */
public final class TextViewHolder extends j5.c_2 {
  public TextView textView;

  public TextViewHolder(int viewType) {
    super(viewType);
  }
}
