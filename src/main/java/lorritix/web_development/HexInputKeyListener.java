/*
 * Lets the user type a hex color into a text field and apply it to a color picker by pressing
 * Enter. Only the key-down Enter event is handled; 6-digit input is used as is, and 3-digit input
 * is first expanded to 6 digits.
 */
package lorritix.web_development;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class HexInputKeyListener implements View.OnKeyListener {
  public final EditText hexField;
  public final ColorPicker colorPicker;

  public HexInputKeyListener(EditText hexField, ColorPicker colorPicker) {
    this.hexField = hexField;
    this.colorPicker = colorPicker;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
      String text = hexField.getText().toString();
      // Only 6 or 3 hex digits update the picker; other input is ignored, but Enter is still
      // consumed.
      if (text.matches("[0-9a-fA-F]{6}")) {
        // Color.parseColor needs the # prefix, and a 6-digit value such as 1a2b3c gives an opaque
        // color.
        colorPicker.setColor(Color.parseColor("#" + text));
      }
      // matches() must cover the whole text, so 6-digit input never reaches this branch and each
      // input runs at most one setColor; for example f80 becomes #ff8800.
      if (text.matches("[0-9a-fA-F]{3}")) {
        // expand the short form (abc -> aabbcc)
        text = "#" + text.replaceAll("([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])", "$1$1$2$2$3$3");
        colorPicker.setColor(Color.parseColor(text));
      }
      return true;
    }
    // Key-up events and other keys return false, so the field handles them normally.
    return false;
  }
}
