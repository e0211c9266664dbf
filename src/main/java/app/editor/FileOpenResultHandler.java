package app.editor;

import android.content.Intent;
import android.net.Uri;

public final class FileOpenResultHandler implements androidx.activity.result.ActivityResultCallback, v2.c_2 {
  public final EditorFragment host;

  public FileOpenResultHandler(EditorFragment host) {
    this.host = host;
  }

  @Override
  public void m(v2.n_2 task) {
    EditorFragment fragment = this.host;
    fragment.getClass();
    // Only when task.j() holds is its result cast and passed on; otherwise nothing happens.
    if (task.j()) {
      c3.a_2 rewardedAd = (c3.a_2) task.h();
      fragment.adRequestHelper.I(fragment.L(), rewardedAd).b(new MultiTaskHandler(0));
    }
  }

  @Override
  public void onActivityResult(Object result) {
    androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
    EditorFragment fragment = this.host;
    fragment.getClass();
    // -1 is Activity.RESULT_OK; cancelled results and results without data or a URI are ignored.
    if (activityResult.f == -1) {
      Intent data = activityResult.s;
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          fragment.writeFileToUri(uri);
        }
      }
    }
  }
}
