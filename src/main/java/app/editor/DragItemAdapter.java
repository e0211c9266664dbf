/*
 * Supplies the views of a drag-and-drop grid of tab names, read from the "get_tab" preference,
 * which holds a bracketed, comma-separated list. Each of the two list-building constructors parses
 * that string and falls back to TabSource.defaultTabs when nothing is stored. It then points items
 * at the owner's own list, so the owner and the adapter share one list object. getView inflates or
 * recycles a row and shows the name at that position from the owner's list. It then hands the row
 * to setupDragItem, which tags the row with its position and attaches the long-click and drag
 * listeners.
 */
package app.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.TextHolder;

import drag.DragListener;
import drag.DragLongClickListener;
import drag.DragTag;

import tabs.TabSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

// Drag-and-drop grid adapter for the editor's tab items, kept as a list string in the "get_tab" preferences.
public final class DragItemAdapter extends ArrayAdapter {

	/**
	 * Chooses what getView casts source to: 0 means an EditorMenuListener, and any other value
	 * means a CodeEdit.
	 */
	public int mode;
	public Object source;
	/**
	 * When true, getCount reports items.size() instead of the ArrayAdapter's own list, which stays
	 * empty because no objects are passed to super.
	 */
	public boolean listMode = false;
	public ArrayList items ;

	public DragItemAdapter(Context activity) {
		super(activity, 2131558475);
	}

	/**
	 * Adapter for the HTML editor's tab grid (drag-enabled tabs).
	 */
	public DragItemAdapter(EditorMenuListener parent, Context activity) {
		this(activity);
		this.mode = 0;
		this.source = parent;

		// Fetch current items from SharedPreferences
		ArrayList<String> initialList = new ArrayList<>();
		parent.fragment.tabList = initialList;

		parent.fragment.tabListPrefs = parent.fragment.requireActivity().getSharedPreferences("get_tab", 0);

		// A missing key yields the literal "null", which triggers the default tabs; a stored value
		// of exactly "null" is treated the same way.
		String tabsRaw = parent.fragment.tabListPrefs.getString("get_tab", "null");

		if (Objects.equals(tabsRaw, "null")) {
			String defaultTabs = TabSource.defaultTabs();
			tabsRaw = defaultTabs;
		}

		Objects.requireNonNull(tabsRaw);

		// Drops the first and last characters, the brackets that ArrayList.toString writes, then
		// splits on ", ": "[HTML, CSS, JS]" gives HTML, CSS and JS. A stored "[]" gives a single
		// empty name, and a value shorter than two characters makes substring throw.
		for (String tab : Arrays.asList(tabsRaw.substring(1, tabsRaw.length() - 1).split(", "))) {
			parent.fragment.tabList.add(tab);
		}

		ArrayList tabs = parent.fragment.tabList;
		this.listMode = true;
		// items is the same list as fragment.tabList, so getCount and getView always read the
		// same contents.
		this.items = tabs;
	}

	/**
	 * Adapter for CodeEdit pending tabs.
	 */
	public DragItemAdapter(CodeEdit editor, CodeEdit activity) {
		this(activity);
		this.mode = 1;
		this.source = editor;

		// A fresh list replaces any earlier tabItems each time this adapter is built.
		editor.tabItems = new ArrayList<String>();

		// Fetch current items
		editor.tabPreferences = editor.getSharedPreferences("get_tab", 0);
		String tabsRaw = editor.tabPreferences.getString("get_tab", "null");

		if (Objects.equals(tabsRaw, "null")) {
			String defaultTabs = TabSource.defaultTabs();
			tabsRaw = defaultTabs;
		}

		// Same parsing and fallback as the fragment constructor, filling the editor's fresh list
		// instead.
		for (String tab : Arrays.asList(tabsRaw.substring(1, tabsRaw.length() - 1).split(", "))) {
			editor.tabItems.add(tab);
		}

		ArrayList itemList = editor.tabItems;
		this.listMode = true;
		this.items = itemList;
	}

	public final void setupDragItem(View dragItem, int position) {
		// A recycled view that already has a tag gets it cast to DragTag and its position
		// overwritten, so drag events see the row's current index. New listeners replace the old
		// ones on every bind.
		if (dragItem.getTag() == null) {
			dragItem.setTag(new DragTag(position));
		} else {
			((DragTag) dragItem.getTag()).position = position;
		}

		dragItem.setOnLongClickListener(new DragLongClickListener(dragItem));
		dragItem.setOnDragListener(new DragListener(this));
	}

	@Override
	public final int getCount() {
		if (this.listMode) {
			return items.size();
		}
		return super.getCount();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		switch (this.mode) {

		case 0:
			TextViewHolder tabHolder;

			// Only a new view is inflated and given a holder; a recycled view reuses the holder
			// stored in its tag.
			if (convertView == null) {
				convertView = View.inflate(this.getContext(), 2131558475, null);
				tabHolder = new TextViewHolder(position);
				tabHolder.textView = convertView.findViewById(2131362378);
				convertView.setTag(tabHolder);
			} else {
				tabHolder = (TextViewHolder) convertView.getTag();
			}

			tabHolder.textView.setText((String)((EditorMenuListener)this.source).fragment.tabList.get(position));
			setupDragItem(convertView, position);
			return convertView;
		default:
			TextHolder holderTextHolder;

			if (convertView == null) {
				convertView = View.inflate(this.getContext(), 2131558475, null);
				holderTextHolder = new TextHolder(position);
				holderTextHolder.textView = convertView.findViewById(2131362378);
				convertView.setTag(holderTextHolder);
			} else {
				holderTextHolder = (TextHolder) convertView.getTag();
			}

			// Any mode other than 0 reads from CodeEdit.tabItems.
			holderTextHolder.textView.setText((String)((CodeEdit)this.source).tabItems.get(position));
			setupDragItem(convertView, position);
			return convertView;
		}
	}
}
