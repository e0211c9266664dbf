/*
 * Copies each picker colour change into the hex field as six uppercase digits without "#". The
 * mask drops alpha, so 0xFF00FF80 shows "00FF80".
 */
package app.editor;

import android.widget.EditText;

import com.larswerkman.holocolorpicker.ColorPicker;

public final class HexPreviewListener implements ColorPicker.OnColorChangedListener {
	public final int mode;
	public final EditText hexView;

	public HexPreviewListener(EditText hexView, int mode) {
		this.mode = mode;
		this.hexView = hexView;
	}

	@Override
	public final void onColorChanged(int color) {
		hexView.setText(String.format("%06X", (0xFFFFFF & color)));
	}
}
