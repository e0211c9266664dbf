/*
 * Gives a view a context themed by its materialThemeOverlay attribute. A theme or android:theme
 * set in the same attributes is then layered over that context.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import lorritix.web_development.R;

public abstract class ThemeContextResolver {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] styleAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context in the styled theme unless it already carries that theme.
    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleResId;
        boolean isAlreadyWrapped;

        // A missing attribute reads as 0, which means no overlay, and the context is returned
        // untouched. The array is recycled as soon as its value is read.
        TypedArray styleArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        styleResId = styleArray.getResourceId(0, 0);
        styleArray.recycle();
        isAlreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleResId;

        if (styleResId == 0 || isAlreadyWrapped) {
            return context;
        }

        TypedArray themeArray;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, styleResId);
        // These are read from the original context without default styles. android:theme wins over
        // the app theme attribute, and it is applied with force true so its values replace those
        // of the overlay.
        themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeOverlayId = themeArray.getResourceId(0, 0);
        int materialOverlayId = themeArray.getResourceId(1, 0);

        themeArray.recycle();
        if (themeOverlayId == 0) {
            themeOverlayId = materialOverlayId;
        }
        if (themeOverlayId != 0) {
            wrapper.getTheme().applyStyle(themeOverlayId, true);
        }
        return wrapper;
    }
}
