package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ActivityResultHandler implements v2.c_2, androidx.activity.result.b_2 {

    public ActivityResultHandler(HtmlEditorFragment fragment) {
        this.owner = fragment;
    }

    public final HtmlEditorFragment owner;

    @Override
    public void m(v2.n_2 task) {
        if (task.j()) {
            c3.a_2 reviewInfo = (c3.a_2) task.h();
            owner.reviewManager.I(owner.requireActivity(), reviewInfo).b(new ReviewFlowListener(0));
        }
    }

    @Override
    public void a(Object result) {
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        // Only an OK result whose Intent and data URI are both non-null is saved. Cancelling the
        // picker does nothing.
        if (activityResult.f == Activity.RESULT_OK) {
            Intent data = activityResult.s;
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    owner.saveToUri(uri);
                }
            }
        }
    }
}
