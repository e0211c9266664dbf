/*
 * Shows a long toast on UrlFetchTask's CodeEdit activity and is posted there with runOnUiThread.
 * Mode 0 announces that images are being fetched, and any other mode says the URL had no images.
 */
package lorritix.web_development;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
        public final UrlFetchTask task;
        public final int mode;
        public ToastRunnable(UrlFetchTask task,int mode){
            this.mode = mode;
            this.task = task;
        }

        @Override
        public final void run() {
            if(mode == 0)
            Toast.makeText(task.codeEdit,"Fetching Images",Toast.LENGTH_LONG).show();
            else
                Toast.makeText(task.codeEdit,"No Images Found at this URL\nPlease check or Edit the URL",Toast.LENGTH_LONG).show();
        }
    }
