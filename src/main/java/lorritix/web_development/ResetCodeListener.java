/*
 * On a change of its preference, overwrites the stored editor code in the "Data" preferences with
 * built-in samples. The split samples go under "html_code", "css_code" and "js_code", and a
 * combined page goes under "code". Four saved-input keys are set to empty strings. All writes go
 * through one editor and are committed together by a single apply, and the method returns true so
 * the new preference value is kept.
 */
package lorritix.web_development;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.util.Log;

public final class ResetCodeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public ResetCodeListener(SettingsActivity.SettingsFragment sf) {
        this.settingsFragment = sf;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {

        // The "Data" file must match the one the editors read.
        SharedPreferences.Editor editor = this.settingsFragment.getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).edit();

        // The preference with key "editor_mode" must exist and be a ListPreference, or the lines
        // below fail.
        ListPreference listPreference = (ListPreference) this.settingsFragment.findPreference("editor_mode");

        listPreference.getEntry();
        listPreference.getEntry();
        // Logs the new value at error level; obj must be non-null for toString.
        Log.e("lang key ", obj.toString());
        // HTML sample for the split editor; its head loads jQuery from a remote script, which the
        // JavaScript sample's $ calls need.
        CharSequence htmlSample = "<!-- You can run all the Web Programming languages\n" +
                "    If you want bootstrap, jquery, Angular JS or any framework\n" +
                "     please provide FULL URL\n" +
                "    Eg: <Script src=https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js></script> -->\n" +
                "    <!DOCTYPE html>\n" +
                "    <html>\n" +
                "    <head>\n" +
                "        <title>Hello, world!</title>\n" +
                "    \t<meta charset=\"utf-8\" />\n" +
                "     \n" +
                "        <script language=\"javascript\" type=\"text/javascript\" src=\"https://code.jquery.com/jquery-latest.min.js\"></script>\n        \n    </head>\n" +
                "    <body>\n" +
                "        <pre id = \"result\" ></pre>\n" +
                "    </body>\n" +
                "    </html>";


        // Each sample is a String literal, so toString returns the same text.
        editor.putString("html_code", htmlSample.toString());

        CharSequence cssSample = "body {\n          font - family: Arial;\n         }\n          \n    pre { \n     font - family: \"Consolas\",monospace;\n     font - size: 14px;\n     white - space: pre - wrap; \n     word - wrap: break-word; width: 99 %;\n     color: red; \n     }";
        // printSentence appends one character every 50 ms into the element with id "result"; the
        // character at index 3 appears after 150 ms. The inner function takes index as a parameter
        // so that each timer keeps its own position, because var i is shared by the whole loop.
        CharSequence jsSample = "$(document).ready(function() {\n                printSentence(\"result\", \"Hello, Northwind!\");\n            });\n            function printSentence(id, sentence) {\n                for (var i = 0; i < sentence.length; i++)\n                {\n                    (function(index) {\n                        setTimeout(function() {\n                            document.getElementById(id).innerHTML += sentence[index];\n                        }, 50 * i);\n                    })(i);\n                }\n            }";

        editor.putString("css_code", cssSample.toString());
        editor.putString("js_code", jsSample.toString());

        // Single-document version that puts the same CSS in an inline style block and the same
        // script in an inline script block inside head.
        CharSequence pageSample = "<!-- You can run all the Web Programming languages\n    If you want bootstrap, jquery, Angular JS or any framework\n     please provide FULL URL\n    Eg: <Script src=https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js></script> -->\n    <!DOCTYPE html>\n    <html>\n    <head>\n        <title>Hello, world!</title>\n    \t<meta charset=\"utf-8\" />\n     \n" +
                "<style>" +
                "body {\n" +
                "              font - family: Arial;\n" +
                "             }\n" +
                "              \n" +
                "        pre { \n" +
                "         font - family: \"Consolas\",monospace;\n" +
                "         font - size: 14px;\n" +
                "         white - space: pre - wrap; \n" +
                "         word - wrap: break-word; width: 99 %;\n" +
                "         color: red;" +
                "</style>" +
                "        <script language=\"javascript\" type=\"text/javascript\" src=\"https://code.jquery.com/jquery-latest.min.js\"></script>\n        \n" +
                "<script>" +
                "$(document).ready(function() {\n                    printSentence(\"result\", \"Hello, Northwind!\");\n                });\n" +
                "                function printSentence(id, sentence) {\n" +
                "                    for (var i = 0; i < sentence.length; i++)\n" +
                "                    {\n" +
                "                        (function(index) {\n" +
                "                            setTimeout(function() {\n" +
                "                                document.getElementById(id).innerHTML += sentence[index];\n" +
                "                            }, 50 * i);\n" +
                "                        })(i);\n" +
                "                    }\n                }" +
                "</script>" +
                "    </head>\n" +
                "    <body>\n" +
                "        <pre id = \"result\" ></pre>\n" +
                "    </body>\n" +
                "    </html>";

        // "code" holds the combined page, while the three keys above hold the split version.
        editor.putString("code", pageSample.toString());
        // Empty strings are stored rather than the keys being removed, so the keys still exist
        // after a reset.
        editor.putString("saved_input_HTML", "");
        editor.putString("saved_input_CSS", "");
        editor.putString("saved_input_JS", "");
        editor.putString("saved_input_prog", "");
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        return true;
    }
}
