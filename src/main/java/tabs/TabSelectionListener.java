package tabs;

import com.google.android.material.tabs.TabLayout;

import app.editor.HtmlEditorFragment;
import lorritix.web_development.Html_Play;

/**
 * Tab listener of Html_Play. A tab picked by the user shows its page and stores the given
 * selection (1) in HtmlEditorFragment.tabSelected, so the save paths read all three editors,
 * which the pager has built by then.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Html_Play play;
    public final int selection;

    public TabSelectionListener(Html_Play play, int selection) {
        this.play = play;
        this.selection = selection;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        play.viewPager.setCurrentItem(tab.getPosition());
        HtmlEditorFragment.tabSelected = selection;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
