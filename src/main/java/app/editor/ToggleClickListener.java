/*
 * Handles clicks on behalf of a target object given at construction, and the kind number decides
 * how that target is cast and used. Kinds 0 to 3 reach a screen through a ToolbarClickListener's
 * owner and lock or unlock its bottom sheet. Kind 4 finishes a Display_Images activity, kind 7
 * finishes an action mode, and every other kind collapses a toolbar's action view. A target of the
 * wrong type for its kind fails with ClassCastException at click time, not at construction.
 */
package app.editor;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Display_Images;
import lorritix.web_development.R;

public final class ToggleClickListener implements View.OnClickListener {
	public final int kind;
	/**
	 * Held as Object because its type depends on kind. For kinds 0 to 3 it must be a
	 * ToolbarClickListener whose owner is the matching screen type.
	 */
	public final Object target;
	
	public ToggleClickListener(int kindId, Object targetReference) {
		this.kind = kindId;
		this.target = targetReference;
	}

	@Override
	public final void onClick(View v){
	// Cases 0 to 3 follow one pattern. The flag is flipped, a true flag pairs with the
	// right_corners_on drawable and setDraggable(false), and a false flag pairs with right_corners
	// and setDraggable(true). Keep the four cases in step.
	switch(this.kind){
		case 0:
			// The fragment is reached through the listener's owner, so this cast holds only if
			// that ToolbarClickListener was built with a CssEditorFragment.
			final CssEditorFragment cssEditorFragment = (CssEditorFragment)((ToolbarClickListener)this.target).owner;
			if(cssEditorFragment.isSheetLocked ==false){
				cssEditorFragment.isSheetLocked =true;
				cssEditorFragment.lockPanelLayout.setBackground(cssEditorFragment.getResources().getDrawable(R.drawable.right_corners_on));
				CssEditorFragment.bottomSheetBehavior.setDraggable(false);
			}
			else{
				cssEditorFragment.isSheetLocked =false;
				cssEditorFragment.lockPanelLayout.setBackground(cssEditorFragment.getResources().getDrawable(R.drawable.right_corners));
				CssEditorFragment.bottomSheetBehavior.setDraggable(true);
			}
			break;
			case 1:
			final HtmlEditorFragment htmlEditorFragment = (HtmlEditorFragment)((ToolbarClickListener)this.target).owner;
			if(htmlEditorFragment.isSheetLocked ==false){
				htmlEditorFragment.isSheetLocked =true;
				htmlEditorFragment.lockPanelLayout.setBackground(htmlEditorFragment.getResources().getDrawable(R.drawable.right_corners_on));
				HtmlEditorFragment.previewSheet.setDraggable(false);
			}
			else{
				htmlEditorFragment.isSheetLocked =false;
				htmlEditorFragment.lockPanelLayout.setBackground(htmlEditorFragment.getResources().getDrawable(R.drawable.right_corners));
				HtmlEditorFragment.previewSheet.setDraggable(true);
			}
			break;
			case 2:
			final EditorFragment editorFragment = (EditorFragment)((ToolbarClickListener)this.target).owner;
			if(editorFragment.isSheetLocked ==false){
				editorFragment.isSheetLocked =true;
				editorFragment.lockPanelLayout.setBackground(editorFragment.getResources().getDrawable(R.drawable.right_corners_on));
				EditorFragment.bottomSheet.setDraggable(false);
			}
			else{
				editorFragment.isSheetLocked =false;
				editorFragment.lockPanelLayout.setBackground(editorFragment.getResources().getDrawable(R.drawable.right_corners));
				EditorFragment.bottomSheet.setDraggable(true);
			}
			break;
			case 3:
			// Unlike cases 0 to 2, the sheet here is an instance field of CodeEdit rather than a
			// static one, and the flag is named sheetLocked.
			final CodeEdit codeIde = (CodeEdit)((ToolbarClickListener)this.target).owner;
			if(codeIde.sheetLocked ==false){
				codeIde.sheetLocked=true;
				codeIde.toolbarLayout.setBackground(codeIde.getResources().getDrawable(R.drawable.right_corners_on));
				codeIde.mainSheet.setDraggable(false);
			}
			else{
				codeIde.sheetLocked=false;
				codeIde.toolbarLayout.setBackground(codeIde.getResources().getDrawable(R.drawable.right_corners));
				codeIde.mainSheet.setDraggable(true);
			}
			break;
			case 4:
			((Display_Images)this.target).finish();
			return;
			case 7:
            ((ActionMode)this.target).finish();
			return;
			default:
            ((Toolbar)this.target).collapseActionView();
			return;
			}
		}
	}
