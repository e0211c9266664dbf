/*
 * Handles taps on editor accessory controls, choosing an action by the mode given at construction.
 * Modes 0 to 2 flip the owning editor fragment's isSavedChecked flag and save the new value in the
 * SharedPreferences passed as extra, under a key for that language. Modes 3 to 6 insert the extra
 * string into the editor held by the accessory view owner. Any other mode inserts the extra into
 * the key view's editor and then moves the cursor. The owner and extra are untyped and cast inside
 * onClick, so the caller must pair each mode with matching types or the click throws
 * ClassCastException.
 */
package app.editor;

import android.content.SharedPreferences;
import android.view.View;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.view.AccessoryView;
import lorritix.web_development.view.AccessoryView_css;
import lorritix.web_development.view.AccessoryView_html;
import lorritix.web_development.view.AccessoryView_js;
import lorritix.web_development.view.AccessoryView_key;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;

public final class AccessoryClickListener implements View.OnClickListener {

	/**
	 * Object the click acts on: a fragment for modes 0 to 2, otherwise an accessory view whose
	 * class depends on the mode.
	 */
	public final Object owner;
	public final int mode;
	/**
	 * A SharedPreferences for modes 0 to 2, otherwise the text to insert.
	 */
	public final Object extra;

	public AccessoryClickListener(Object owner, int mode, Object extra)
	{
		this.mode = mode;
		this.owner = owner;
		this.extra = extra;
	}

	@Override
	public final void onClick(View v)
	{
		// Values 0 to 6 pick a case; every other value falls through to the default key handling.
		switch (mode)
		{
			case 0://CSS

				CssEditorFragment css_fragment = (CssEditorFragment) owner;
				SharedPreferences css_sharedPref = (SharedPreferences) extra;

				// Both branches store the flag's new value, so each click flips it: a stored true
				// becomes false, and the next click makes it true again.
				if (css_fragment.isSavedChecked)
				{
					css_fragment.isSavedChecked = false;
					SharedPreferences.Editor editor = css_sharedPref.edit();
					editor.putBoolean("issavedchecked_CSS", css_fragment.isSavedChecked);
					editor.apply();
				}
				else
				{
					css_fragment.isSavedChecked = true;
					SharedPreferences.Editor editor = css_sharedPref.edit();
					editor.putBoolean("issavedchecked_CSS", css_fragment.isSavedChecked);
					editor.apply();
				}
				break;

			case 1://HTML

				HtmlEditorFragment html_fragment = (HtmlEditorFragment) owner;
				SharedPreferences html_sharedPref = (SharedPreferences) extra;

				if (html_fragment.isSavedChecked)
				{
					html_fragment.isSavedChecked = false;
					SharedPreferences.Editor editor = html_sharedPref.edit();
					editor.putBoolean("issavedchecked_HTML", html_fragment.isSavedChecked);
					editor.apply();
				}
				else
				{
					html_fragment.isSavedChecked = true;
					SharedPreferences.Editor editor = html_sharedPref.edit();
					editor.putBoolean("issavedchecked_HTML", html_fragment.isSavedChecked);
					editor.apply();
				}
				break;

			case 2://Javascript

				EditorFragment js_fragment = (EditorFragment) owner;
				SharedPreferences js_sharedPref = (SharedPreferences) extra;

				if (js_fragment.isSavedChecked)
				{
					js_fragment.isSavedChecked = false;
					SharedPreferences.Editor editor = js_sharedPref.edit();
					editor.putBoolean("issavedchecked_JS", js_fragment.isSavedChecked);
					editor.apply();
				}
				else
				{
					js_fragment.isSavedChecked = true;
					SharedPreferences.Editor editor = js_sharedPref.edit();
					editor.putBoolean("issavedchecked_JS", js_fragment.isSavedChecked);
					editor.apply();
				}
				break;
			case 3://CODE EDITOR

				// The "TAB" check is case-sensitive: extra "TAB" inserts a tab character, while
				// "tab" or "<div>" is inserted as written. A null extra throws
				// NullPointerException here.
				String html_text = (String) extra;
				boolean html_is_tab = html_text.equals("TAB");
				AccessoryView html_view = (AccessoryView) owner;
				if (html_is_tab)
				{
					ExtensionsKt.insert(html_view.codeEdit.codeEditor, "\t");
				}
				else
				{
					ExtensionsKt.insert(html_view.codeEdit.codeEditor, html_text);
				}
				break;
			case 4://CSS Editor

				String css_text = (String) extra;
				boolean css_is_tab = css_text.equals("TAB");
				AccessoryView_css css_view = (AccessoryView_css) owner;
				if (css_is_tab)
				{
					ExtensionsKt.insert(css_view.cssEdit.editor, "\t");
				}
				else
				{
					ExtensionsKt.insert(css_view.cssEdit.editor, css_text);
				}
				break;

			case 5://HTML EDITOR

				String html_text_key = (String) extra;
				boolean html_is_tab_key = html_text_key.equals("TAB");
				AccessoryView_html html_view_key = (AccessoryView_html) owner;
				if (html_is_tab_key)
				{
					ExtensionsKt.insert(html_view_key.htmlEdit.codeEditor, "\t");
				}
				else
				{
					ExtensionsKt.insert(html_view_key.htmlEdit.codeEditor, html_text_key);
				}
				break;
			case 6://JS EDITOR
				String js_text = (String) extra;
				boolean js_is_tab = js_text.equals("TAB");
				AccessoryView_js js_view = (AccessoryView_js) owner;
				if (js_is_tab)
				{
					ExtensionsKt.insert(js_view.jsEdit.editorView, "\t");
				}
				else
				{
					ExtensionsKt.insert(js_view.jsEdit.editorView, js_text);
				}
				break;
			// After insert adds extra, the cursor skips forward from the selection start.
			default://KEY
				AccessoryView_key view_key = (AccessoryView_key) owner;
				ExtensionsKt.insert(view_key.codeEdit.codeEditor, (String) extra);

				// The selection start is read after the insert, so the scan starts right after the
				// inserted text.
				final TextProcessor textProcessor = view_key.codeEdit.codeEditor ;
				final int position = textProcessor.getSelectionStart();

				// move the cursor to the next word boundary
				if (position < textProcessor.getText().length())
				{

					char currentChar = textProcessor.getText().charAt(position);
					// A word character is a letter, a digit or an underscore. In "foo(bar)" with
					// the cursor on 'f' at 0, the scan stops at '(' and the cursor moves to index
					// 3.
					if (Character.isLetterOrDigit(currentChar) || currentChar == '_')
					{
						int index = position ;
						// If the word runs to the end of the text, the loop ends without calling
						// setSelection and the cursor stays where the insert left it.
						while (index < textProcessor.getText().length())
						{
							char nextChar = textProcessor.getText().charAt(index);
							if (!(Character.isLetterOrDigit(nextChar) || nextChar == '_'))
							{
								textProcessor.setSelection(index);
								break;
							}
							index++;
						}
					}
					else
					{
						// From a non-word character the scan looks for the next word start: in
						// "foo(bar)" at '(' (index 3), the cursor moves to 'b' at index 4.
						int index = position;
						while (index < textProcessor.getText().length())
						{
							char nextChar = textProcessor.getText().charAt(index);
							if (Character.isLetterOrDigit(nextChar) || nextChar == '_')
							{
								textProcessor.setSelection(index);
								break;
							}
							index++;
						}
					}
				}
				break;
		}
	}
}
