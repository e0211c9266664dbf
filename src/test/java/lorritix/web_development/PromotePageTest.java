/*
 * Checks the promotion page against Firebase Realtime Database data that the test writes first: a
 * logo URL and two app entries. The page must read the logo, list the apps as clickable cards in a
 * RecyclerView and stop hearing updates once destroyed. The second test clicks fixed link images
 * and the back button.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import lorritix.web_development.model.App_Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PromotePageTest {

    @Test
    public void listsTheAppsOfTheDatabaseAndATapOpensTheApp() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Values are written under app_logo and apps_web before the page starts, so its listeners
        // find them.
        database.getReference("app_logo").setValue("http://127.0.0.1/logo.png");
        Map<String, Object> apps = new HashMap<>();
        apps.put("a1", new App_Detail("Edits pages", "http://127.0.0.1/a.png", "Page Editor", "http://127.0.0.1/a"));
        apps.put("a2", new App_Detail("Runs scripts", "http://127.0.0.1/b.png", "Script Runner", "http://127.0.0.1/b"));
        database.getReference("apps_web").setValue(apps);

        ActivityController<App_Promote_page> controller = Robolectric.buildActivity(App_Promote_page.class).setup();
        App_Promote_page page = controller.get();
        // Idling the main looper delivers the database callbacks to the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/logo.png", page.logoUrl);
        RecyclerView list = page.findViewById(R.id.my_recycler_view);
        // RecyclerView creates child views only after measure and layout. The list is laid out at
        // 1000 by 2000 pixels so that both cards exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        View card = list.getChildAt(0);
        // The name is shown with a leading space, and a card click starts a VIEW intent on that
        // entry's link.
        assertEquals(" Page Editor", ((TextView) card.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("Edits pages", ((TextView) card.findViewById(R.id.tv_appdetail)).getText().toString());
        card.findViewById(R.id.app_cardview).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/a", open.getDataString());
        // a closed page no longer hears the logo
        controller.pause().stop().destroy();
        // The value written after destroy must not reach the page, so logoUrl keeps the first
        // value.
        database.getReference("app_logo").setValue("http://127.0.0.1/new.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/logo.png", page.logoUrl);
    }

    @Test
    public void linkImagesOpenTheirPagesAndBackCloses() {
        App_Promote_page page = Robolectric.buildActivity(App_Promote_page.class).setup().get();
        page.findViewById(R.id.iv_logo).performClick();
        assertEquals("https://www.sampleapps.example", shadowOf(page).getNextStartedActivity().getDataString());
        page.findViewById(R.id.iv_fifth_shortcut).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().contains("youtube.com"));
        page.findViewById(R.id.iv_back_button).performClick();
        assertTrue(page.isFinishing());
    }
}
