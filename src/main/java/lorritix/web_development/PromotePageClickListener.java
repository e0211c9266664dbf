/*
 * Click handler for App_Promote_page in which the action code selects the result. Code 1 closes
 * the page. Codes 0 and 2 to 5, and any other value, each open one fixed external web address
 * through a VIEW intent.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PromotePageClickListener implements View.OnClickListener {
    public final int action;
    public final App_Promote_page promotePage;

    public PromotePageClickListener(App_Promote_page promotePage,int action) {
        this.action = action;
        this.promotePage = promotePage;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // If no app can handle the VIEW intent, ActivityNotFoundException is caught and
                // printed, and the page stays open and unchanged. Every link case repeats this
                // pattern.
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.sampleapps.example")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
            case 1:
                // finish closes only this page, returning to whatever activity is below it on the
                // back stack.
                promotePage.finish();
                break;
            case 2:
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.linkedin.com/in/sample-developer")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
            case 3:
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://facebook.com/sampleapps")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
            case 4:
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/sampleapps")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
            case 5:
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://instagram.com/sampleapps")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
            // default covers 6 and every unlisted value, including negative ones, so an unexpected
            // action code still opens a link rather than doing nothing.
            default:
                try {
                promotePage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/c/sampleapps")));
                } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                }
                break;
        }
    }
}
