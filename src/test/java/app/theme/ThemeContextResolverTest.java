/*
 * Checks ThemeContextResolver.wrapWithStyle. When the attributes name a materialThemeOverlay
 * style, it returns a ContextThemeWrapper on that style. Applying it again to that wrapper returns
 * the same object. Without the attribute, it returns the context unchanged.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import lorritix.web_development.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeContextResolverTest {
    @Test
    public void wrapsOnlyWhenAnOverlayIsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        // The overlay is given only through the materialThemeOverlay attribute; the default style
        // arguments below are both 0.
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppTheme_Dialog1").build();

        Context wrapped = ThemeContextResolver.wrapWithStyle(context, overlay, 0, 0);
        assertTrue(wrapped instanceof ContextThemeWrapper);
        assertEquals(R.style.AppTheme_Dialog1, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping an already wrapped context must not add a second wrapper around it.
        assertSame(wrapped, ThemeContextResolver.wrapWithStyle(wrapped, overlay, 0, 0));
        // With an empty attribute set there is no overlay, so the original context is expected
        // back.
        assertSame(context, ThemeContextResolver.wrapWithStyle(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
