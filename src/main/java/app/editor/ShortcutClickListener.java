package app.editor;

import android.view.View;

import lorritix.web_development.CodeEdit;

/**
 * Kinds 0-3 act on the CSS editor, 4-7 on the HTML editor and 8-11 on EditorFragment. 12 and above
 * act on CodeEdit. All of these are static fields, so the click reaches whichever editor is stored
 * there at that moment.
 */
public final class ShortcutClickListener implements View.OnClickListener {

	public final int kind;
	
	public ShortcutClickListener(int id) {
		this.kind = id;
	}
	
	@Override
	public final void onClick(View v){
	switch(this.kind){
			case 0:
			if(CssEditorFragment.editor.Q.a()){
				CssEditorFragment.editor.h();
			}
			break;
			case 1:
			if(CssEditorFragment.editor.R.a()){
				CssEditorFragment.editor.g();
			}
			break;
			case 2:
			CssEditorFragment.editor.k();
			break;
			case 3:
			CssEditorFragment.editor.l();
			break;
			case 4:
			if(HtmlEditorFragment.codeEditor.Q.a()){
				HtmlEditorFragment.codeEditor.h();
			}
			break;
			case 5:
			if(HtmlEditorFragment.codeEditor.R.a()){
				HtmlEditorFragment.codeEditor.g();
			}
			break;
			case 6:
			HtmlEditorFragment.codeEditor.k();
			break;
			case 7:
			HtmlEditorFragment.codeEditor.l();
			break;
			case 8:
			if(EditorFragment.editorView.Q.a()){
				EditorFragment.editorView.h();
			}
			break;
			case 9:
			if(EditorFragment.editorView.R.a()){
				EditorFragment.editorView.g();
			}
			break;
			case 10:
			EditorFragment.editorView.k();
			break;
			case 11:
			EditorFragment.editorView.l();
			break;
			case 12:
			// The CodeEdit order differs from the others: 12 calls l and 15 or above calls k.
			CodeEdit.codeEditor.l();
			break;
			case 13:
			if(CodeEdit.codeEditor.Q.a()){
				CodeEdit.codeEditor.h();
			}
			break;
			case 14:
			if(CodeEdit.codeEditor.R.a()){
				CodeEdit.codeEditor.g();
			}
			break;
			default:
			CodeEdit.codeEditor.k();
			break;
		}
	}
}
