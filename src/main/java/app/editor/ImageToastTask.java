/*
 * Runnable that shows a long toast on the host fragment's activity. Kind 0 says images are being
 * fetched, and any other kind says none were found at the URL.
 */
package app.editor;

import android.widget.Toast;

public final class ImageToastTask implements Runnable {
  public final int kind;
  public final FetchPageTask host;

  public ImageToastTask(FetchPageTask host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void run() {
    Toast toast;
    switch (kind) {
      case 0:
        toast = Toast.makeText(host.fragment.requireActivity(), "Fetching Images", Toast.LENGTH_LONG);
        break;
      default:
        toast = Toast.makeText(host.fragment.requireActivity(), "No Images Found at this URL\nPlease check or Edit the URL", Toast.LENGTH_LONG);
        break;
    }
    toast.show();
  }
}
