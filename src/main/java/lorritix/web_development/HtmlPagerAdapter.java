package lorritix.web_development;

import android.view.View;

import androidx.fragment.app.J_2;
import androidx.fragment.app.P_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.t_2;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages are titled HTML, CSS and JS. Detaches are queued into one transaction that b() commits.
 */
public final class HtmlPagerAdapter extends z0.a_2 {

    public final J_2 fragmentManager;
    public a_2 currentTransaction = null;
    public t_2 currentFragment = null;
    public final String[] titles = new String[]{"HTML", "CSS", "JS"};
    public final Html_Play play;
    public boolean inTransaction;
    public HtmlPagerAdapter(Html_Play play, J_2 fragmentManager) {
        this.play = play;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void a(t_2 fragment) {
        // Created on first use and shared by every detach until b() runs.
        if (currentTransaction == null) {
            currentTransaction = new a_2(fragmentManager);
        }
        J_2 attachedManager = fragment.J;
        // A fragment with no manager passes. One tied to another manager is rejected before
        // anything is queued.
        if (attachedManager != null && attachedManager != currentTransaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // 6: detach operation
        currentTransaction.b(new P_2(6, fragment));
        // Drops the reference so a detached fragment does not stay current.
        if(fragment.equals(currentFragment)){
            currentFragment = null;
        }
    }

    @Override
    public final void b() {
        // inTransaction blocks re-entry: a nested call skips the commit but still clears
        // currentTransaction. The flag is reset in finally even when the commit throws.
        if (currentTransaction != null) {
            if (!inTransaction) {
                try {
                    inTransaction = true;
                    // A transaction with g set is refused here.
                    if (currentTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    currentTransaction.p.y(currentTransaction, true);
                } finally {
                    inTransaction = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override
    public final void d(ViewPager container) {
        // A ViewPager with no id cannot host this adapter.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }
}
