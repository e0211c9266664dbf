/*
 * Drives the image-grid activity through an intent that carries a page URL, a premium flag and two
 * image paths: one relative path and one absolute URL. The tests then check the grid contents, the
 * per-image dialog, the back button, the banner and the handling of permission results.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayImagesTest {

    /**
     * Builds the activity and runs it through setup. The image list goes in under "html" as a
     * serialized String array, the base URL under "URL_STR" and the flag text under "premium".
     * Callers pass "TRUE" or "FALSE" as the flag.
     */
    private Display_Images open(String premium) {
        Bundle extras = new Bundle();
        extras.putSerializable("html", new String[] {"img/logo.png", "http://127.0.0.1/photo.jpg"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Display_Images.class)
                .putExtras(extras).putExtra("URL_STR", "http://127.0.0.1/page/").putExtra("premium", premium);
        return Robolectric.buildActivity(Display_Images.class, intent).setup().get();
    }

    @Test
    public void gridShowsTheGivenImagesAndATapOpensTheImageDialog() {
        Display_Images images = open("TRUE");
        GridView grid = images.findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("http://127.0.0.1/page/img/logo.png", adapter.getItem(0));
        assertEquals("http://127.0.0.1/photo.jpg", adapter.getItem(1));

        // Tapping the first cell requests a permission with request code 33 and shows an
        // AlertDialog. The copy button then puts that cell's resolved URL on the clipboard.
        grid.performItemClick(adapter.getView(0, null, grid), 0, 0);
        assertEquals(33, shadowOf(images).getLastRequestedPermission().requestCode);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_save_png));
        dialog.findViewById(R.id.btn_copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) images.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/page/img/logo.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backImageCloses() {
        Display_Images images = open("TRUE");
        images.findViewById(R.id.iv_back_button).performClick();
        assertTrue(images.isFinishing());
    }

    @Test
    public void bannerOnlyWithoutPremium() {
        // With premium "TRUE" the banner container stays empty, and with "FALSE" it gets exactly
        // one child view.
        assertEquals(0, ((LinearLayout) open("TRUE").findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((LinearLayout) open("FALSE").findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void bothStoragePermissionsDeniedAsksForThem() {
        Display_Images images = open("TRUE");
        // A result of 0 means granted and -1 means denied. No toast appears while one of the two
        // permissions is granted; the toast appears only when both are denied.
        images.onRequestPermissionsResult(33, images.storagePermissions, new int[] {-1, 0});
        assertEquals(null, ShadowToast.getLatestToast());
        images.onRequestPermissionsResult(33, images.storagePermissions, new int[] {-1, -1});
        assertEquals("Please provide Permission for Functioning", ShadowToast.getTextOfLatestToast());
    }
}
