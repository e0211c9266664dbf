package app.editor;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class HexInputKeyListener implements View.OnKeyListener {

	public final int mode;
	public final EditText hexField;
	public final ColorPicker picker;

	public HexInputKeyListener(int mode, EditText hexField, ColorPicker picker) {
		this.mode = mode;
		this.hexField = hexField;
		this.picker = picker;
	}

	/**
	 * Applies the hex field to the picker only on Enter key-down; key-up and other keys return
	 * false and pass through.
	 */
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_ENTER) {
			String input = hexField.getText().toString();
			if (input.matches("[0-9a-fA-F]{6}"))
				picker.setColor(Color.parseColor("#" + input));
			// expand shorthand hex, e.g. "abc" -> "aabbcc"
			if (input.matches("[0-9a-fA-F]{3}"))
				picker.setColor(Color.parseColor("#"
						+ input.replaceAll(
						"([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])", "$1$1$2$2$3$3")));
			// Enter is consumed even when the text is neither 3 nor 6 hex digits and the picker
			// keeps its color.
			handled = true;
		}
		return handled;
	}

}
