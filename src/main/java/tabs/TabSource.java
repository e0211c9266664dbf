package tabs;

import java.util.Arrays;

/**
 * Labels of the accessory tab rows. The rows and the tab grid keep their order in the "get_tab"
 * preferences in Arrays.toString form; defaultTabs() is that list before anything was stored.
 */
public final class TabSource {
    public final int kind;

    public TabSource(int kind) {
        this.kind = kind;
    }

    public static String defaultTabs() {
        return Arrays.toString(new String[]{"TAB", "<", ">", "/", "=", "\"", "'", "{", "}", "(", ")", "[", "]", ";", ":", "#", ".", "!", "-", "+", "*", "&", "|", "?", "%", "$", "_", "@"});
    }
}
