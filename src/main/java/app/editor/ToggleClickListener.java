package app.editor;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Display_Images;
import lorritix.web_development.R;

import action.ContextMode;
import dialog.DialogController;
import menu.MenuItemEntry;
import toolbar.ExpandedMenuPresenter;

/**
 * The type of target depends on kind and is cast without checking, so a mismatched pair throws
 * ClassCastException on the first click.
 */
public final class ToggleClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;
	
	public ToggleClickListener(int kindId, Object targetReference) {
		this.kind = kindId;
		this.target = targetReference;
	}

	@Override
	public final void onClick(View v){
	// Cases 0 to 3 follow one pattern. The flag is flipped, a true flag pairs with the
	// right_corners_on drawable and K = false, and a false flag pairs with right_corners and K =
	// true. Keep the four cases in step.
	switch(this.kind){
		case 0:
			final CssEditorFragment cssEditorFragment = (CssEditorFragment)((ToolbarClickListener)this.target).owner;
			if(cssEditorFragment.isTextLoaded ==false){
				cssEditorFragment.isTextLoaded =true;
				cssEditorFragment.menuLayout.setBackground(cssEditorFragment.m().getDrawable(R.drawable.right_corners_on));
				// bottomSheetBehavior is static, so this writes to the one object shared by every
				// CssEditorFragment.
				CssEditorFragment.bottomSheetBehavior.K = false;
			}
			else{
				cssEditorFragment.isTextLoaded =false;
				cssEditorFragment.menuLayout.setBackground(cssEditorFragment.m().getDrawable(R.drawable.right_corners));
				CssEditorFragment.bottomSheetBehavior.K = true;
			}
			break;
			case 1:
			final HtmlEditorFragment htmlEditorFragment = (HtmlEditorFragment)((ToolbarClickListener)this.target).owner;
			if(htmlEditorFragment.pendingSave ==false){
				htmlEditorFragment.pendingSave =true;
				htmlEditorFragment.lockPanelLayout.setBackground(htmlEditorFragment.m().getDrawable(R.drawable.right_corners_on));
				HtmlEditorFragment.toolbarBehavior.K = false;
			}
			else{
				htmlEditorFragment.pendingSave =false;
				htmlEditorFragment.lockPanelLayout.setBackground(htmlEditorFragment.m().getDrawable(R.drawable.right_corners));
				HtmlEditorFragment.toolbarBehavior.K = true;
			}
			break;
			case 2:
			final EditorFragment editorFragment = (EditorFragment)((ToolbarClickListener)this.target).owner;
			if(editorFragment.isInitialized ==false){
				editorFragment.isInitialized =true;
				editorFragment.bottomBar.setBackground(editorFragment.m().getDrawable(R.drawable.right_corners_on));
				EditorFragment.bottomSheet.K = false;
			}
			else{
				editorFragment.isInitialized =false;
				editorFragment.bottomBar.setBackground(editorFragment.m().getDrawable(R.drawable.right_corners));
				EditorFragment.bottomSheet.K = true;
			}
			break;
			case 3:
			final CodeEdit codeIde = (CodeEdit)((ToolbarClickListener)this.target).owner;
			if(codeIde.hasShownGuide ==false){
				codeIde.hasShownGuide=true;
				codeIde.toolbarLayout.setBackground(codeIde.getResources().getDrawable(R.drawable.right_corners_on));
				codeIde.mainSheet.K=false;
			}
			else{
				codeIde.hasShownGuide=false;
				codeIde.toolbarLayout.setBackground(codeIde.getResources().getDrawable(R.drawable.right_corners));
				codeIde.mainSheet.K=true;
			}
			break;
			case 4:
			((Display_Images)this.target).finish();
			return;
			case 5:
			com.google.android.material.datepicker.j_2 calendar=(com.google.android.material.datepicker.j_2)this.target;
			// Only 1 and 2 swap with each other; any other value of r0 leaves the calendar
			// unchanged.
			int i=calendar.r0;
			if(i==2)calendar.V(1);
			else
			if(i==1)calendar.V(2);
			return;
			case 6:
            DialogController controller = (DialogController)this.target;
            Message msg = null;
            if (v == controller.positiveButton && controller.positiveMessage != null) {
                // Message.obtain copies the stored message, so the template stays usable for later
                // clicks. Only the clicked button's message is sent, and only if one is set.
                msg = Message.obtain(controller.positiveMessage);
				} else if (v == controller.negativeButton && controller.negativeMessage != null) {
					msg = Message.obtain(controller.negativeMessage);
				} else if (v == controller.neutralButton && controller.neutralMessage != null) {
					msg = Message.obtain(controller.neutralMessage);
				}
            if (msg != null) {
                msg.sendToTarget();
			}
            // This is always queued after any button message, even when the click matched no
            // button.
            controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
			return;
			case 7:
            ((ContextMode)this.target).finish();
			return;
			default:
            ExpandedMenuPresenter presenter = ((Toolbar)this.target).f0;
            // A null presenter or no expanded item means the click does nothing.
            MenuItemEntry item = presenter == null ? null : presenter.expandedItem;
            if (item != null) {
            	item.collapseActionView();
			}
			return;
			}
		}
	}
