/*
 * When the colour dialog is confirmed, logs the picker colour and records it as the picker's old
 * centre colour. It then inserts "#" plus the hex field's text into a static editor chosen by
 * mode: 0 is the CSS fragment, 1 is the HTML fragment, and any other value is the EditorFragment.
 * The field's text is inserted as typed, not read back from the picker.
 */
package app.editor;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.larswerkman.holocolorpicker.ColorPicker;

public final class ColorDialogOkListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final ColorPicker picker;
	public final EditText hexField;

	public ColorDialogOkListener(int mode, EditText hexField, ColorPicker picker) {
		this.mode = mode;
		this.picker = picker;
		this.hexField = hexField;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		Log.d("LOGTAG","Color :"+picker.getColor());
		picker.setOldCenterColor(picker.getColor());
		switch (mode) {
			case 0:
				ExtensionsKt.insert(CssEditorFragment.editor, "#" + hexField.getText().toString());
				return;
			case 1:
				ExtensionsKt.insert(HtmlEditorFragment.codeEditor, "#" + hexField.getText().toString());
				return;
			default:
				ExtensionsKt.insert(EditorFragment.editorView, "#" + hexField.getText().toString());
				return;
		}
	}
}
