/*
 * Supplies a ViewPager with three editor fragments by driving a FragmentManager directly. The
 * pager calls startUpdate, then instantiateItem and destroyItem, then finishUpdate.
 * instantiateItem and destroyItem queue attach, add and detach steps on one shared pending
 * transaction. finishUpdate commits that transaction at once and clears it. Fragments are found
 * again by a tag built from the container id and the position. A page that comes back therefore
 * reuses its detached fragment instead of building a new one.
 */
package lorritix.web_development;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.editor.CssEditorFragment;
import app.editor.EditorFragment;
import app.editor.HtmlEditorFragment;

/**
 * Pages are titled HTML, CSS and JS. Detaches are queued into one transaction that finishUpdate() commits.
 */
public final class HtmlPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * The pending transaction shared by instantiateItem and destroyItem. It is null between
     * updates.
     */
    public FragmentTransaction currentTransaction = null;
    public Fragment currentFragment = null;
    public final String[] titles = new String[]{"HTML", "CSS", "JS"};
    public final Html_Play play;
    /**
     * Keeps finishUpdate from starting a second commit while one is already under way.
     */
    public boolean inTransaction;
    public HtmlPagerAdapter(Html_Play play, FragmentManager fragmentManager) {
        this.play = play;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Created on first use and shared by every detach until finishUpdate() runs.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // A fragment that is not yet added has no parent manager, so only added fragments are
        // checked.
        FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (attachedManager != null && attachedManager != fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        currentTransaction.detach(fragment);
        if(fragment.equals(currentFragment)){
            currentFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            if (!inTransaction) {
                try {
                    inTransaction = true;
                    // Refuses a transaction that is being added to the back stack.
                    currentTransaction.commitNowAllowingStateLoss();
                } finally {
                    inTransaction = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The id is required because fragments are added into the container by its id, and their
        // tags include it.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /** Re-attaches the page's fragment kept under its switcher tag, or adds a new one. */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // For example, container id 7 and position 1 give the tag android:switcher:7:1.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            // Position 0 gets HtmlEditorFragment and 1 gets CssEditorFragment. Position 2, or any
            // higher position, gets a plain EditorFragment.
            fragment = position == 0 ? new HtmlEditorFragment() : position == 1 ? new CssEditorFragment() : new EditorFragment();
            currentTransaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page view belongs to a fragment when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
