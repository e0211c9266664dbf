/*
 * Runs undo, redo, find-next or find-previous on one of four static editor views, chosen by the
 * kind number. Kinds 0 to 3 act on CssEditorFragment, 4 to 7 on HtmlEditorFragment, 8 to 11 on
 * EditorFragment, and 12 and every other value on CodeEdit. Undo and redo run only when the editor
 * reports something to undo or redo, so extra taps do nothing.
 */
package app.editor;

import android.view.View;

import lorritix.web_development.CodeEdit;

public final class ShortcutClickListener implements View.OnClickListener {

	/**
	 * Set once at construction, so an instance always performs the same action on the same editor.
	 */
	public final int kind;
	
	public ShortcutClickListener(int id) {
		this.kind = id;
	}
	
	@Override
	public final void onClick(View v){
	switch(this.kind){
			case 0:
			if(CssEditorFragment.editor.canUndo()){
				CssEditorFragment.editor.undo();
			}
			break;
			case 1:
			if(CssEditorFragment.editor.canRedo()){
				CssEditorFragment.editor.redo();
			}
			break;
			case 2:
			CssEditorFragment.editor.findNext();
			break;
			case 3:
			CssEditorFragment.editor.findPrevious();
			break;
			case 4:
			if(HtmlEditorFragment.codeEditor.canUndo()){
				HtmlEditorFragment.codeEditor.undo();
			}
			break;
			case 5:
			if(HtmlEditorFragment.codeEditor.canRedo()){
				HtmlEditorFragment.codeEditor.redo();
			}
			break;
			case 6:
			HtmlEditorFragment.codeEditor.findNext();
			break;
			case 7:
			HtmlEditorFragment.codeEditor.findPrevious();
			break;
			case 8:
			if(EditorFragment.editorView.canUndo()){
				EditorFragment.editorView.undo();
			}
			break;
			case 9:
			if(EditorFragment.editorView.canRedo()){
				EditorFragment.editorView.redo();
			}
			break;
			case 10:
			EditorFragment.editorView.findNext();
			break;
			case 11:
			EditorFragment.editorView.findPrevious();
			break;
			case 12:
			// The CodeEdit order differs from the others: 12 calls findPrevious and 15 or above calls findNext.
			CodeEdit.codeEditor.findPrevious();
			break;
			case 13:
			if(CodeEdit.codeEditor.canUndo()){
				CodeEdit.codeEditor.undo();
			}
			break;
			case 14:
			if(CodeEdit.codeEditor.canRedo()){
				CodeEdit.codeEditor.redo();
			}
			break;
			default:
			CodeEdit.codeEditor.findNext();
			break;
		}
	}
}
