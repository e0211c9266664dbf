/*
 * Supplies the rows of the editor's completion popup: each row is inflated from the
 * item_suggestion layout and shows only the suggestion's text.
 */
package suggestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter;
import com.blacksquircle.ui.language.base.model.Suggestion;

import lorritix.web_development.R;

// The editor's code completion list: one line per suggested word.
public final class CodeSuggestionAdapter extends SuggestionAdapter {

    public CodeSuggestionAdapter(Context context) {
        super(context, R.layout.item_suggestion);
    }

    @Override
    public SuggestionViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching it to the popup list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        return new SuggestionViewHolder(view) {
            // bind casts the row's root view to TextView, so the item_suggestion layout's root
            // must be a TextView.
            @Override
            public void bind(Suggestion suggestion, String query) {
                ((TextView) getItemView()).setText(suggestion.getText());
            }
        };
    }
}
