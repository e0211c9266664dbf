/*
 * Confirms a color picker dialog by logging the picked color, making it the picker's old center
 * color and inserting the hex field's text, prefixed with #, into the shared code editor.
 */
package lorritix.web_development;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorConfirmListener implements DialogInterface.OnClickListener {
  public final ColorPicker colorPicker;
  public final EditText hexField;

  public ColorConfirmListener(EditText hexField, ColorPicker colorPicker) {
    this.colorPicker = colorPicker;
    this.hexField = hexField;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Log.d("LOGTAG", "Color :" + colorPicker.getColor());
    colorPicker.setOldCenterColor(colorPicker.getColor());
    // The text inserted is the field's own text, not the picker's int color, so 3-digit input such
    // as abc is inserted as #abc.
    ExtensionsKt.insert(CodeEdit.codeEditor, "#" + hexField.getText().toString());
  }
}
