/*
 * Cancels the dialog whose button was pressed, whatever mode the listener was built with.
 */
package app.editor;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

	public final int mode;
	
	public DialogCancelListener(int mode) {
		this.mode = mode;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id){
		dialog.cancel();
	}
}
