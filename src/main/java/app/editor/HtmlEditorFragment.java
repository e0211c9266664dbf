/*
 * Runs an HTML code editor screen that loads text from several places, keeps it across pauses and
 * writes it to a document the user picks. onCreateView builds the editor, the toolbars and the
 * bottom sheets, applies stored preferences, and wires each button to a listener object chosen by
 * a small integer code. It also reads any text delivered by the launching intent. The next
 * onResume then fills the editor with a bundled sample page or with the text that onPause stored,
 * unless an intent load has set pendingAction to 1 first. Picked files come back through
 * onActivityResult by request code and end in setEditorText or saveToUri.
 */
package app.editor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import lorritix.web_development.Html_Play;
import lorritix.web_development.R;

import com.blacksquircle.ui.editorkit.model.UndoStack;
import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import language.EditorLanguage;
import settings.EditorSettings;
import suggestions.CodeSuggestionAdapter;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The lifecycle callbacks and helpers expect onCreateView to have run already. onResume, onPause,
 * countInterstitial and showInterstitial all use codeEditor, interPrefs and interstitial, and
 * onCreateView is where those get their values. Since onCreateView comes before onResume in a
 * fragment's lifecycle, the normal order meets this rule.
 */
public class HtmlEditorFragment extends androidx.fragment.app.Fragment {
    /**
     * Set to 1 when onCreateView has put intent-supplied text in the editor. This tells the next
     * onResume to keep that text rather than restore the stored copy, and onResume then sets it
     * back to 0. It is static, so the value belongs to the class rather than to this fragment
     * instance.
     */
    public static int pendingAction;
    public static int tabSelected;
    public Button closeFindButton;
    public Button findNextButton;
    public Button findPreviousButton;
    public Button colorButton;
    public Button openButton;
    public Button goToLineButton;

    public Button closeKeySheetButton;
    public Button urlButton;
    public Button saveButton;
    public Button copyButton;
    public SharedPreferences keyPrefs;
    public SharedPreferences.Editor interEditor;
    /**
     * Read from the "get_layout" preference file, with 1 as the default. Only the value 2 hides
     * the main toolbar in onCreateView.
     */
    public int layoutMode = 0;
    /**
     * Read from the "wrap" preference file, with 1 as the default. The value 0 turns word wrap
     * off, and any other value turns it on.
     */
    public int wrapMode = 0;
    public Button saveTabsButton;
    public SharedPreferences tabPrefs;
    public Button pasteButton;
    public boolean isRegexChecked;
    public Button runButton, shareButton, undoButton, redoButton, findButton;
    public LinearLayout lockPanelLayout, toolbarLayout;
    public Button saveAsButton;
    public boolean isSavedChecked;
    public EditorSettings editorConfig;
    /**
     * Static and assigned in onCreateView. getEditorText, setEditorText and onPause all read it,
     * so they may only run after the first view has been created.
     */
    public static TextProcessor codeEditor;
    public boolean isWordOnlyChecked;
    public LinearLayout editorToolbarLayout, findBarLayout;
    public LinearLayout bottomSheetLayout;
    public ArrayList tabList;
    public View rootView;
    public static String cachedText;
    public SharedPreferences.Editor ratingEditor;
    public ReviewManager reviewManager;
    /**
     * Behavior of the preview bottom sheet. Its peek height is set to 0, so the sheet is fully
     * hidden when collapsed.
     */
    public static BottomSheetBehavior previewSheet;
    public static BottomSheetBehavior bottomSheetBehavior;
    public static WebView previewWebView;
    public static BottomSheetBehavior keyboardBottomSheetBehavior;
    /**
     * In-memory copy of the "ask_rating_card" counter. checkRatingCard reloads it on each call
     * before using it.
     */
    public int ratingCardCount = 0;
    public String readModeValue;
    public Float fontSize;
    /**
     * In-memory copy of the "ask_rating" counter. checkRatingPrompt reloads it on each call, so
     * this value only matters inside one call.
     */
    public int ratingCount = 0;
    public LinearLayout ratingCardLayout;
    public SharedPreferences.Editor ratingCardEditor;
    public SharedPreferences ratingPrefs;
    public boolean isCaseChecked;
    public Button rateButton;
    public SharedPreferences ratingCardPrefs;
    public SharedPreferences readModePrefs;
    public Button clearButton;
    public Button tabsButton;
    public Button wrapButton;
    public SharedPreferences.Editor prefsEditor;
    public ProgressDialog progressDialog;
    public SharedPreferences tabListPrefs;
    public boolean isSheetLocked = false;
    public Button readModeButton;
    /**
     * Waits for the result of request code 100. onActivityResult hands it one result and then
     * clears it, so the same callback is never answered twice.
     */
    public ValueCallback fileCallback;
    /**
     * Registered in onCreate, and only on API level 29 or higher. On older systems, or if
     * registration throws, it stays null.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> filePickerLauncher;
    public SharedPreferences defaultPrefs;

    /**
     * In-memory copy of the "inter_add_count" counter. countInterstitial and showInterstitial both
     * reload it from the preference file before using it.
     */
    public int interCount = 0;
    public InterstitialAd interstitial;
    public SharedPreferences interPrefs;
    public String fileNameLabel;
    /**
     * Index 0 is the read permission and index 1 is the write permission. checkStoragePermissions
     * tests each one by index, and onRequestPermissionsResult expects the grant results in the
     * same order.
     */
    public final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 33 is the one checkStoragePermissions passes to requestPermissions. A grant
        // only shows a notice; the save is not repeated here.
        if (requestCode == 33) {
            // Both results must be granted. A partial grant, or a cancelled request that returns
            // empty arrays, fails the length or value test and shows nothing.
            if (grantResults.length > 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(), "Permissions granted. Try saving again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        // The stored or sample text is loaded only when no intent load is pending. With
        // pendingAction at 1, the editor keeps the text that onCreateView just read from the
        // intent.
        if (HtmlEditorFragment.pendingAction == 0) {

            // The "Data" preference file is shared with onPause, which writes "html_code" to it.
            // It is also the file where a positive "positionh" asks for a sample page.
            SharedPreferences sharedPrefs = requireActivity().getSharedPreferences("Data", 0);
            String htmlcode = sharedPrefs.getString("html_code", "");
            int positionh = sharedPrefs.getInt("positionh", 0);

            if (positionh > 0) {
                // a positive position selects one of the bundled sample pages
                setEditorText((new String[]{
                        "<!DOCTYPE HTML>\n<html>\n    <body>\n\t    <div id='colors'>\n\t        <button id='black' onclick='changeColor(\"black\")' ontouchstart='changeColor(\"black\")'></button>\n\t\t    <button id='red' onclick='changeColor(\"red\")' ontouchstart='changeColor(\"red\")'></button>\n\t\t    <button id='green' onclick='changeColor(\"green\")' ontouchstart='changeColor(\"green\")'></button>\n\t\t    <button id='blue' onclick='changeColor(\"blue\")' ontouchstart='changeColor(\"blue\")'></button>\n\t\t    <button id='orange' onclick='changeColor(\"orange\")' ontouchstart='changeColor(\"orange\")'></button>\n\t\t    <button id='pink' onclick='changeColor(\"pink\")' ontouchstart='changeColor(\"pink\")'></button>\n\t    </div>\n\t    <canvas id='canvas' width='300' height='200'></canvas>\n\t    <div>\n\t        <button onclick='clearCanvas()'>Clear</button>\n\t    </div>\n    </body>\n</html>",
                        "<html>\n<head>\n\n    <script type=\"text/javascript\" src=\"script.js\"></script>\n    <title>Try to escape!</title>\n    \n</head>\n\n<body>\n    <h1 align=\"center\">Try to escape!</h1>\n    \n<div>\n    <p>You wake up in a dark room. The only thing you can see are two rooms in front of you. What do you do?</p>\n</div>\n\n<div id=\"result\"></div>\n<div id=\"result2\"></div>\n<div id=\"result3\"></div>\n<div id=\"result4\"></div>\n<div id=\"result5\"></div>\n<div id=\"result6\"></div>\n<br>\n<img src=\"https://media.tenor.co/images/ee9312e65b300f7fcfee5d05f62d56d7/tenor.gif\" id=\"loseGif1\"/>\n<img src=\"http://reactiongifs.me/wp-content/uploads/2013/10/i-wingman-successfully-leonardo-dicaprio.gif\" id=\"winGif\"/> <!-- The gifs that are showing when lost/won -->\n\n<iframe src=\"https://www.youtube.com/embed/7JIdJLkJ0S4?autoplay=1\" id=\"music\"></iframe> <!-- The Youtube video -->\n\n<div>\n    <button id=\"left1\"  onclick=\"Direction('left')\">Open the left door</button>\n    <button id=\"right1\" onclick=\"Direction('right')\">Open the right door</button>\n    <button id=\"escape1\"  onclick=\"Direction('escape')\">Try to escape</button>\n</div>\n<!-- the first buttons run the function Direction() when clicked --> \n\n<br>\n\n<div>\n    <button id=\"left2\" style=\"display: none\" onclick=\"Direction2('left2')\">Pfft my puppy growls scarier</button>\n    <button id=\"right2\" style=\"display: none\" onclick=\"Direction2('right2')\">A man... Good or evil?</button>\n    <button id=\"escape2\" style=\"display: none\" onclick=\"Direction2('escape2')\">Try to escape</button>\n</div>\n\n<div>\n    <button id=\"A\" style=\"display: none\" onclick=\"Direction3('A')\">A</button>\n    <button id=\"B\" style=\"display: none\" onclick=\"Direction3('B')\">B</button>\n    <button id=\"C\" style=\"display: none\" onclick=\"Direction3('C')\">C</button>\n</div>\n\n<div>\n    <button id=\"red\" style=\"display: none\" onclick=\"Direction4('red')\">Red</button>\n    <button id=\"blue\" style=\"display: none\" onclick=\"Direction4('blue')\">Blue</button>\n    <button id=\"pink\" style=\"display: none\" onclick=\"Direction4('pink')\">Pink</button>\n    <button id=\"yellow\" style=\"display: none\" onclick=\"Direction4('yellow')\">Yellow</button>\n    <button id=\"green\" style=\"display: none\" onclick=\"Direction4('green')\">Green</button>\n    \n</div>\n\n<div>\n    <button id=\"blue2\" style=\"display: none\" onclick=\"Direction5('blue2')\">Blue</button>\n    <button id=\"yellow2\" style=\"display: none\" onclick=\"Direction5('yellow2')\">Yellow</button>\n    <button id=\"green2\" style=\"display: none\" onclick=\"Direction5('green2')\">Green</button>\n    <button id=\"red2\" style=\"display: none\" onclick=\"Direction5('red2')\">Red</button>\n    <button id=\"pink2\" style=\"display: none\" onclick=\"Direction5('pink2')\">Pink</button>\n</div>\n\n<div>\n    <button id=\"yes\" style=\"display: none\" onclick=\"Direction6('yes')\">Yes</button>\n    <button id=\"no\" style=\"display: none\" onclick=\"Direction6('no')\">No</button>\n</div>\n\n<div>\n    <button id=\"tryagain\" style=\"display: none\" onclick=\"TryAgain()\">Try Again!</button>\n</div>\n\n<div id=\"again\"></div>\n\n</body>\n</html>",
                        "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <title>Fireworks</title>\n</head>\n<body>\n    \n    <canvas></canvas>\n\n    <script>\n    \n        var t = 0;\n        var c = document.querySelector(\"canvas\");     \n        var $ = c.getContext('2d');\n        c.width = window.innerWidth;\n        c.height = window.innerHeight;\n        $.fillStyle = 'hsla(0,0%,0%,1)';\n\n        window.addEventListener('resize', function() {\n          c.width = window.innerWidth;\n          c.height = window.innerHeight;\n        }, false);\n\n        function draw() {\n          $.globalCompositeOperation = 'source-over';\n          $.fillStyle = 'hsla(0,0%,0%,.1)';\n          $.fillRect(0, 0, c.width, c.height);\n          var foo, i, j, r;\n          foo = Math.sin(t) * 2 * Math.PI;\n          for (i=0; i<400; ++i) {\n            r = 400 * Math.sin(i * foo);\n            $.globalCompositeOperation = '';\n            $.fillStyle = 'hsla(' + i + 12 + ',100%, 60%,1)';\n            $.beginPath();\n            $.arc(Math.sin(i) * r + (c.width / 2), \n                  Math.cos(i) * r + (c.height / 2), \n                  1.5, 0, Math.PI * 2);\n            $.fill();\n\n          }\n          t += 0.000005;\n          return t %= 2 * Math.PI;\n\n        };\n\n        function run() {\n          window.requestAnimationFrame(run);\n          draw();\n        }\n        run();\n    </script>\n</body>\n</html>",
                        "<!DOCTYPE html>\n<html>\n    <head>\n        <title>Defend The Castle!</title>\n        <!--\n        By: Kestrel\n        Date: 1 June 2017\n        Desc: Don't get pooped on\n        Usage: fun?\n            \n        original bezier curve animation \n        code from:\n        https://www.curves.example/drawing-animated-curves-javascript/\n        credits to original bezier curve\n        animation code authors:\n        Milo Fenner\n        and\n        Ida Brandt (brandt.example)\n        \n        Special Thanks to @Oren Vale for pointing out usage of Math.hypot for optimization \ud83e\udd17\n        \n        music tracks courtesy of http://freemusicarchive.org/genre/Chiptune/\n        -->\n        <link href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.3.7/css/bootstrap.min.css\" rel=\"stylesheet\" integrity=\"sha384-BVYiiSIFeK1dGmJRAkycuHAHRg32OmUcww7on3RYdg4Va+PmSTsz/K68vbdEjh4u\" crossorigin=\"anonymous\" />\n        <script src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery/2.2.4/jquery.min.js\"></script>\n        <script src=\"https://code.jquery.com/ui/1.10.4/jquery-ui.js\"></script>\n        <link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/jquery-confirm/3.2.3/jquery-confirm.min.css\">\n<script src=\"https://cdnjs.cloudflare.com/ajax/libs/jquery-confirm/3.2.3/jquery-confirm.min.js\"></script>\n        <link href=\"https://code.jquery.com/ui/1.10.4/themes/ui-lightness/jquery-ui.css\" rel=\"stylesheet\">\n        <!-- THIS MODULE SCRIPT MUST BE BELOW THE OTHER SCRIPTS (firebase.js,jquery,...) -->\n        <!--<script src=\"https://cdn.kestrel.example/Scoreboard-Module/master/scoreboard.js\"></script>-->\n        <script src=\"https://cdn.kestrel.example/Scoreboard-Module/master/scoreboard_capped.js\"></script>\n        <script src=\"https://cdn.kestrel.example/Explosion/master/explosion.pr.js\"></script>\n        <script src=\"https://www.gstatic.com/firebasejs/4.1.1/firebase.js\"></script>\n    </head>\n    <body>\n        <center>\n            <div id=\"top-message\">\n                <span style=\"color:white;margin:3px;display:block;\"><h3 style=\"display:inline;\">Thanks For 3K Upvotes \ud83e\udd17</h3> &lt;by Kestrel&gt;</span>\n                <a href=\"https://www.curves.example/drawing-animated-curves-javascript/\">Original Bezier Curve Animation Source Code</a>\n            </div>\n            <audio controls loop id=\"audio-player\">\n                <source src=\"https://freemusicarchive.org/file/music/no_curator/Starbox/Bit_Bops/Starbox_-_05_-_Digital_Dream_Azureflux_Remix.mp3\" type=\"audio/mpeg\">\n                <source src=\"https://freemusicarchive.org/file/music/no_curator/Kero_Kero_Bonito/Bit_Bops/Kero_Kero_Bonito_-_04_-_Flamingo_Azureflux_Remix.mp3\" type=\"audio/mpeg\">\n            </audio>\n            <canvas width=\"450px\" height=\"450px\" id=\"canvas\"></canvas>\n            <button class=\"btn-primary\" id=\"btnNew\">New Game</button>\n            \n            <select class=\"btn-primary\" id=\"selectDiff\">\n                <option value=1>Easy</option>\n                <option value=2 selected>Normal</option>\n                <option value=3>Hard</option>\n                <option value=4>eXtreme</option>\n                <option value=5>1ns4n3!</option>\n            </select>\n            \n            <button class=\"btn-primary\" id=\"btnShowScore\">Scoreboard</button>\n            <button class=\"btn-primary\" id=\"btnPause\">Pause</button>\n            <button style=\"border-radius:30%\" class=\"btn-danger\" id=\"randCanvasCol\"><b>\u00bf</b></button>\n        </center>\n        <script>\n        var options={\n    // customize the following:\n    // syntax is like css, but make sure:\n    // key and value are both strings!\n    \"scoreboardWidth\":\"90%\", //recommended\n    \"scoreboardHeight\":\"450\", // recommended\n    \"submitDialogWidth\":\"auto\", //recommended\n    \"submitDialogHeight\":\"auto\", // recommended\n         kestrel:{\n    // Scoreboard Module By Kestrel text\n         \"font-family\":\"Times New Roman\",\n         \"font-style\":\"italic\",\n         \"text-align\":\"center\",\n         \"box-shadow\":\"0px 0px 3px #7710ff, inset 0px 0px 5px 1px black\",\n         \"text-shadow\": \"5px 2px 4px grey\",\n         \"color\": \"#9910ff\",\n         \"background-color\":\"white\",\n         \"border-radius\": \"25px\"\n         },\n         dialogTitle:{\n         // dialogs title bar\n         \"box-shadow\":\"0px 0px 3px #7710ff, inset 0px 0px 5px 1px white\",\n         \"text-shadow\": \"0px 0px 1px #e0d0ff\",\n         'border':'1px solid #7710bb',\n         \"border-radius\":\"2%\",\n         \"font-family\":\"Times New Roman\",\n         \"text-align\":\"center\",\n         \"background\":\"black\",\n         \"color\":\"#9910ff\"\n         },\n         scoreboardContainer:{\n    // scoreboard container dialog\n        \"border\":\"1px solid grey\",\n         //\"border-radius\":\"1%\",\n         \"box-shadow\":\"0px 0px 3px #7710ff, inset 0px 0px 5px 1px white\",\n         \"background-color\":\"black\"\n         },\n         tableHeader:{\n    // # Name Score Time\n         \"border-radius\":\"10px\",\n         \"font-family\":\"Times New Roman\",\n         \"text-align\":\"center\",\n         \"border\":\"1px solid #7710bb\",\n\"box-shadow\":\"0px 0px 2px #9910ff, inset 0px 0px 3px white\",\n\"text-shadow\": \"0px 0px 1px #e0d0ff\",\n         \"color\": \"#9910ff\"\n         },\n         scorePosition:{\n    // #\n         \"font-family\":\"Times New Roman\",\n         \"color\": \"#9910ff\"\n         },\n         scoreName:{\n    // name of user\n         \"font-family\":\"Times New Roman\",\n         \"color\": \"#9910ff\",\n         \"word-wrap\": \"break-word\",\n         \"max-width\":\"110px\",\n         \"padding\":\"3px\",\n         \"font-size\":\"13px\"\n         },\n         scoreValue:{\n    // score value\n         \"font-family\":\"Times New Roman\",\n         \"font-size\": \"15px\",\n         \"color\": \"#9910ff\",\n         \"padding\":\"3px\"\n         },\n         scoreTime:{\n    // time + date\n         \"font-family\":\"Times New Roman\",\n         \"font-size\":\"12px\",\n         \"color\": \"#9910ff\",\n         \"padding\":\"3px\"\n         },\n         newScoreContainer:{\n    // submit new score dialog\n         \"background-color\":\"black\"\n         },\n         scoreYourScoreLabel:{\n    // 'Your Score:' text in new score dialog\n         \"font-family\":\"Times New Roman\",\n         \"color\": \"#9910ff\"\n         },\n         scoreValueLabel:{\n    // score value in new score dialog\n         \"font-family\":\"Times New Roman\",\n         \"color\": \"#9910ff\",\n         \"margin-right\":\"25px\"\n         },\n         scoreErrorLabel:{\n    // error label in new score dialog\n         \"font-family\":\"Times New Roman\",\n         \"color\": \"red\"\n         },\n         scoreboardButtons:{\n    // scoreboard dialog buttons\n         \"font-family\":\"Times New Roman\",\n         \"text-shadow\": \"5px 2px 4px grey\",\n         \"background\":\"black\",\n         \"color\": \"#9910ff\",\n         \"display\":\"block\" // remove button\n         },\n         newScoreButtons:{\n    // new score dialog buttons\n        \"font-family\":\"Times New Roman\",\n         \"text-shadow\": \"5px 2px 4px grey\",\n         \"background\":\"black\",\n         \"color\": \"#9910ff\"\n         },\n         dialogButtonPanels:{\n         \"font-family\":\"Times New Roman\",\n         \"text-shadow\": \"5px 2px 4px grey\",\n         \"background\":\"black\",\n         \"color\": \"#9910ff\"\n         },\n         sortDropDownList:{\n            \"font-family\":\"Times New Roman\",\n            \"font-size\":\"20px\",\n            \"margin-left\":\"5px\"\n         },\n         loaderOptions:{\n     // scoreboard loading animation\n        \"border-bottom\": \"25px solid #888\", /* Light grey */\n        \"border-top\": \"25px solid #888\", /* Light grey */\n        \"border-right\": \"25px solid #9910ff\",\n        \"border-left\": \"25px solid #9910ff\",\n        \"margin-left\": \"auto\",\n        \"margin-right\": \"auto\"\n    }\n    }\n        </script>\n    </body>\n</html>",
                        "<!DOCTYPE html> \n<html>\n    <head>\n        <title>Page Title</title>\n        \n        <!---Written by Pavel Orlin at Sololearn -->\n        \n        <!--- Updates(3.04.2020):\n             *Difficulty levels reworked.              \n        --->       \n\n        <!--- Updates(2018):\n             *Movement speed increased.\n             *Collisions handling improved.\n             *Deployment of many tanks onto one spot fixed.              \n        --->         \n       </head>\n    <body>\n       <div id=\"main\">\n          <p>Loading...</p>\n       </div>\n       <div id=\"infdiv\">Drag available units into the deployment area.<br/><br/>You win, when one of  your units gets to the green line at the top of the field.<br/><br/>Don't let enemies to reach your base.<br/><br/>Good luck, commander! May the force be with you!</div>\n       <div id=\"log\"></div>\n       \n       <div id=\"myModal\" class=\"modal\">\n            <div class=\"modal-content\">\n                 <span class=\"close\">&times;</span>\n                 <p class=\"modal-text\"></p>\n            </div>\n\n</div>\n    \n    </body>\n</html>",
                        "<!DOCTYPE html>\n<html>\n    <head>\n       <title>Archery Game</title>\n           <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" >\n       <meta charset=\"utf-8\">\n    </head>\n    <body>\n        <div id=\"mainContainer\">\n        <canvas id=\"myCanvas\"></canvas>\n        <canvas id=\"animCanvas\"></canvas>\n        <h1 id=\"score\">0</h1>\n        <div id=\"showPoint\">\n            <div id=\"timerDiv\"></div>\n            <p id=\"arrs\">&uarr;</p><span class=\"u\">&uarr; +4</span>\n            \n        </div>\n        <div id=\"startMenu\">\n            <h1 id=\"title\"><span style=\"font-size:60px\">A</span>RCHERY<br><span style=\"font-size:60px\">G</span>AME</h1>\n            <button>TAP TO START</button>\n            <h2><span id=\"best\">0</span><br>Best</h2>\n        </div>\n    </div>\n    </body>\n</html>",
                        "<!DOCTYPE html>\n<html>\n<head>\n<style>\n\n</style>\n</head>\n<body>\n<div id=\"cube\">\n<div class=\"side1\"><p>&#127803;</p></div>\n<div class=\"side2\"><p>&#127802;</p></div>\n<div class=\"side3\"><p>&#127803;</p></div>\n<div class=\"side4\"><p>&#127803;</p></div>\n<div class=\"side5\"><p>&#127799;</p></div>\n<div class=\"side6\"><p>&#127802;</p></div>\n</div>\n</body>\n</html>",
                        "<!DOCTYPE html>\n<html>\n    <head>\n        <title>Page Title</title>   \n        <script src=\"https://code.jquery.com/jquery-3.1.1.js\"></script>\n         <meta name=\"viewport\" content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0\" />\n    </head>\n    <body>\n    <div class=\"header\"></div>\n     <div class=\"screen\"></div>\n         \n     <div class=\"lockscreen\" >  <img class=\"locks\" src=\"https://preview.ibb.co/kH20Wk/Default.jpg\" />\n        <span class=\"time\"></span>\n        <span class=\"day\"></span>\n        <span class=\"date\"></span>\n         </div>\n         <div class=\"login\">\n         <img class=\"login_pic\" src=\"https://avatars.example/rina.jpg\" />\n      <span class=\"login_name\">Rina Sollen</span>\n      <input contenteditable=\"true\" class=\"login_pass\"  type=\"password\" autocorrect=\"off\" placeholder=\"Password\" autofocus/> \n      <span class=\"sign_in\">Sign in</span>\n         </div>\n         <div class=\"desktop\">\n             <img src=\"https://image.ibb.co/cdGvXQ/1503525319357.png\" class=\"this_pc\" /><span contenteditable=\"true\" class=\"tpc\">This PC</span>\n              <img class=\"rcb\" src=\"https://image.ibb.co/h5rQhQ/1503582319152.png\" /><span contenteditable=\"true\" class=\"trcb\">Recycle Bin</span>\n               <img class=\"crm\" src=\"https://maxcdn.icons8.com/Share/icon/Logos//chrome1600.png\" /><span contenteditable=\"true\" class=\"tcrm\">Chrome</span>\n           <img class=\"fol\" src=\"https://image.ibb.co/nwdo2Q/1503583294364.png\" /><span class=\"tfol\" \u00a0contenteditable=\"true\">New Folder</span>\n              \n         </div>\n         <img class=\"start\" src=\"https://image.ibb.co/hyFXSQ/window_n_9.png\" />\n         <img class=\"cortana\"\nsrc=\"https://image.ibb.co/cyXqE5/1503497757648.png\" /><input placeholder=\"Ask me anything \" autocorrect=\"off\" class=\"cin\" />\n<img class=\"mic\" src=\"https://image.ibb.co/b4qoHQ/1503497778219.png\" />\n\n<div class=\"menu\">\n     <img class=\"mepic\" src=\"https://avatars.example/rina.jpg\" /><span class=\"name\">\n   </span><div class=\"news\"> <img class=\"npic\" src=\"http://www.newdesignfile.com/postpic/2012/07/bingnews-app-windows-8_360283.png\" /></div>\n    <div class=\"xbox\">\n    <img class=\"xpic\" src=\"https://ebonus.gg/assets/landing_page/brands/xbox-3beb0397326db6ecffc94bdefd4ac67ab65accb5ec24496fd0d6b86a89402b69.png\" /></div>\n    <div class=\"store\"><img class=\"stpic\" src=\"https://www.shareicon.net/download/2016/08/01/639786_apps.svg\" /></div>\n   \n      <div class=\"skype\"><img src=\"http://is1.mzstatic.com/image/thumb/Purple118/v4/ce/1c/fa/ce1cfadc-18cc-aa98-463a-97d6de7525cc/source/1200x630bb.jpg\" class=\"spic\" /></div>\n     <div class=\"ms1\">\n        <img src=\"https://az495088.vo.msecnd.net/app-logo/sharepoint_215.png\" class=\"mss1\" />\n     </div>\n    <div class=\"ms2\">\n        <img src=\"https://fbnewsroomus.files.wordpress.com/2016/04/image-10.png\" class=\"mss2\" />\n    </div>\n      <div class=\"ms3\">\n          <img src=\"http://wparea.de/wp-content/uploads/2013/11/onenote-icon-768x768.png\" class=\"mss3\" />\n      </div>\n      <div class=\"map\">\n          <img src=\"http://www.windowsphoneturkiye.info/wp-content/uploads/2014/10/msn-hava-gorsel.jpg\" class=\"mapic\" />\n      </div>\n      <div class=\"sports\">\n          <img src=\"https://blog.example/wp-content/uploads/2014/09/ie11.jpg\" class=\"ie\" />\n      </div>\n</div>\n       <span class=\"s_bar\"></span>\n         <img class=\"desk\" src=\"https://preview.ibb.co/fFDagk/windows_10_hero_4k_wallpaper_3840x2160.jpg\" />\n     <img class=\"stand\" src=\"https://image.ibb.co/bXeHSQ/1503496543283.png\" />\n     <div class=\"footer\"></div>\n     <img src=\"http://www.freeiconspng.com/uploads/glowing-cursor-2.png\" id=\"mouse\" />\n     <div id=\"rc\" class=\"rc\">\n         \n         <table border=\"0.001px\">\n             <tr><td id=\"refresh\">Refresh</td></tr>\n      <tr><td id=\"bg\">Change BGColor</td></tr> \n      <tr><td id=\"nfol\">New Folder</td></tr>\n      <tr><td id=\"lk\">lock</td></tr> \n       <tr><td id=\"def\">default</td></tr>        \n           <tr><td id=\"so\">Sign Out</td></tr>\n             </table>\n         </ul>\n     </div>\n     <div class=\"ttime\">2:35</div>\n     <div class=\"tdate\"></div>\n     <input type=\"color\" id=\"color\"/>\n    </body>\n</html>",
                        "<!DOCTYPE html>\n<html>\n    <head>\n        <title>COLOR PICKER</title>\n    </head>\n    <body>\n        <h3>COLOR PICKER<br />if you like colors give me a like </br>\u2606\u2606\u2606 by lumi \u2606\u2606\u2606</h3>\n        <div id=\"rgb\" onclick=\"getYourColor()\"><h2>#000000</h2></div>\n       \n        \n\n        <div class=\"ddg\" id=\"divRed\" style=\"color:red\" onclick=\"input(x,r)\">RED</div>\n        <input type=\"range\" class=\"space\" id=\"red\" min=\"0\" max=\"255\" step=\"1\" value=\"0\" onchange=\"getColor()\"></input>\n        <div class=\"ddg\" id=\"divGreen\" style=\"color:green\" onclick=\"input(y,g)\">GREEN</div>\n         <input type=\"range\" class=\"space\" id=\"green\" min=\"0\" max=\"255\" step=\"1\" value=\"0\" onchange=\"getColor()\"></input>\n         <div class=\"ddg\" id=\"divBlue\" style=\"color:blue\" onclick=\"input(z,b)\"> BLUE</div>\n         <input type=\"range\" class=\"space\" id=\"blue\" min=\"0\" max=\"255\" step=\"1\" value=\"0\" onchange=\"getColor()\"></input>\n         \n          <footer>\n            <marquee scrolldelay=\"100\">\n                <h4 id=\"mess\">\n                    <a href=\"https://code.example/color-of-the-day   \">\n                      CODE OF THE DAY ==> check out\n                    </a>\n                </h4>\n            </marquee>\n        </footer>\n     \n         \n    </body>\n</html>"})[positionh - 1]);
                // The position is reset to 0 after one use, so the next resume restores the saved
                // text instead of loading the sample again. For example, positionh 3 selects array
                // index 2 once. The array has nine entries, so valid positions are 1 to 9.
                SharedPreferences.Editor edit = sharedPrefs.edit();
                edit.putInt("positionh", 0);
                edit.apply();
            } else if (Objects.equals(htmlcode, "")) {
                // An empty stored text, or none at all, clears the editor. setEditorText never
                // skips empty text, because its early return needs a non-empty argument.
                setEditorText("");
            } else {
                // If the stored text equals what the editor already shows, setEditorText returns
                // without doing anything.
                setEditorText(htmlcode);
            }
        }
        // The flag is cleared after the restore was skipped, so only one resume is affected.
        // Example: an intent load sets 1, the first onResume skips the restore and sets 0, and
        // later resumes restore "html_code", which by then holds the intent text saved by onPause.
        if (HtmlEditorFragment.pendingAction == 1) {
            pendingAction = 0;
        }

        // The ad counting runs only when all three Html_Play flags equal the string "FALSE". Any
        // other value in any one of them skips both calls.
        if (Html_Play.monthlySubscribed.equals("FALSE") && Html_Play.onetimePurchased.equals("FALSE") && Html_Play.yearlySubscribed.equals("FALSE")) {

            // The count is raised before the show check, so showInterstitial already sees this
            // resume. Example: after the sixth counted resume the stored count is 6, and an ad may
            // be shown.
            countInterstitial();
            showInterstitial();

        }

        super.onResume();
    }

    @Override
    public final void onPause() {
        // Writes the current editor text to "html_code" in the "Data" file, where onResume reads
        // it back. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        SharedPreferences.Editor userPrefsEditor = requireActivity().getSharedPreferences("Data", 0).edit();
        userPrefsEditor.putString("html_code", getEditorText());
        userPrefsEditor.apply();
        super.onPause();
    }


    /**
     * Converts the static editor's whole current text to a String. It is used both for saving to
     * the preference file and for writing to a document.
     */
    public static String getEditorText() {
        return codeEditor.getText().toString();
    }

    public final void checkRatingPrompt() {
        // The counter lives in the "ask_rating" file under a key of the same name. Each call below
        // the threshold raises it by one.
        ratingCount = ratingPrefs.getInt("ask_rating", 0);
        // Example: a stored 24 becomes 25 on this call, and the next call sees 25, starts the
        // review flow and stores 0. Starting from 0, the flow is therefore requested on every 26th
        // call.
        if (ratingCount >= 25) {
            // The completion of the review-flow request is handled by an ActivityResultHandler
            // built with this fragment.
            reviewManager.requestReviewFlow().addOnCompleteListener(new ActivityResultHandler(this));
            ratingEditor = ratingPrefs.edit();
            ratingEditor.putInt("ask_rating", 0);
            ratingEditor.apply();
            Log.e("rating counter", "" + ratingCount);
        } else {
            ratingEditor = ratingPrefs.edit();
            ratingEditor.putInt("ask_rating", ++ratingCount);
            ratingEditor.apply();
            Log.e("rating counter", "" + ratingCount);
        }
    }

    public final void checkRatingCard() {
        ratingCardCount = ratingCardPrefs.getInt("ask_rating_card", 0);
        // Once "rated" is true, nothing happens at all: the card is neither shown nor hidden, and
        // the counter stops changing.
        if (!ratingCardPrefs.getBoolean("rated", false)) {
            // From 16 on, the card is shown on every call and the counter no longer grows. Below
            // 16, the card is hidden and the counter goes up by one. Starting from 0, sixteen
            // calls hide the card and the seventeenth shows it.
            if (ratingCardCount >= 16) {
                ratingCardLayout.setVisibility(View.VISIBLE);
                Log.e("rating counter card", "" + ratingCardCount);
            } else {
                ratingCardLayout.setVisibility(View.GONE);
                ratingCardEditor = ratingCardPrefs.edit();
                ratingCardEditor.putInt("ask_rating_card", ++ratingCardCount);
                ratingCardEditor.apply();
                Log.e("rating counter card", "" + ratingCardCount);
            }
        }
    }

    public final void showMessageDialog(String message) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // dialog can only be built while it is attached.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());
        alertBuilder.setMessage(message);
        alertBuilder.setCancelable(true);
        alertBuilder.setIcon(R.drawable.ic_alert);
        alertBuilder.setPositiveButton("ok", new DialogCancelListener(1));
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        // A dialog's buttons exist only after show(), which is why the positive button is colored
        // after the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * When a non-empty new text equals what is already shown, nothing is posted. This keeps repeated
     * loads of the same content from doing work.
     */
    public final void setEditorText(String fileContent) {
        if (!fileContent.isEmpty() && fileContent.contentEquals(codeEditor.getText())) {
            return;
        }
        // The text is posted to the main thread in call order, so the last text requested wins.
        new LargeTextSetter(fileContent, 2).run();
    }


    public final void countInterstitial() {

        // The count is read from preferences so it survives restarts, and the new value is written
        // back in the same call.
        interCount = interPrefs.getInt("inter_add_count", 0);
        interEditor = interPrefs.edit();
        interEditor = interPrefs.edit();
        // The value is raised before it is stored. Example: a stored 5 is written back as 6 and
        // logged as 6.
        interEditor.putInt("inter_add_count", ++interCount);
        interEditor.apply();
        Log.e("Inter count......", "" + interCount);
    }

    public final void showInterstitial() {
        // The count is read again from preferences rather than taken from interCount. This picks
        // up countInterstitial's write, because apply updates the in-memory preferences at once.
        interCount = interPrefs.getInt("inter_add_count", 0);
        interEditor = interPrefs.edit();

        // With an ad loaded and at least six counted resumes, the ad is shown and the count goes
        // back to 0. A new ad is then requested so one can be ready for a later show.
        if (interstitial.isAdLoaded() && interCount >= 6) {
            interstitial.show();
            interEditor.putInt("inter_add_count", 0);
            interEditor.apply();
            // A new ad is requested only when NetworkUtils.isConnected(requireActivity()) returns true.
            if (NetworkUtils.isConnected(requireActivity()))
                interstitial.loadAd();
        } else if (!interstitial.isAdLoaded() && interCount >= 6) {
            // The threshold is reached but no ad is loaded, so a load is requested. The ad is
            // shown only if isAdLoaded is already true at the next check. If not, the count stays
            // at 6 or more, and each later resume tries again.
            if (NetworkUtils.isConnected(requireActivity()))
                interstitial.loadAd();
            if (interstitial.isAdLoaded()) {
                interstitial.show();
                interEditor.putInt("inter_add_count", 0);
                interEditor.apply();
            }
        }
    }

    public final void checkStoragePermissions() {
        // If either permission is missing, both are requested together. If both are granted,
        // nothing happens.
        if (ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[0]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireActivity(), storagePermissions[1]) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under request code 33.
            requestPermissions(storagePermissions, 33);
        }
    }


    /**
     * The text is written in "wt" mode, so a shorter text leaves no tail of the old file.
     * getBytes() uses the platform default charset, which is UTF-8 on Android. Any exception ends
     * in a "Failed to save file" toast. A null descriptor ends silently, with no toast.
     */
    public final void saveToUri(Uri fileUri) {
        try {
            ParcelFileDescriptor pfd = requireActivity().getContentResolver().openFileDescriptor(fileUri, "wt");
            if (pfd != null) {
                // The bytes are written to a plain stream over the file descriptor. The stream is
                // closed before the descriptor it wraps.
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                fos.write(getEditorText().getBytes());
                fos.close();
                pfd.close();

                // The name in the notice comes from the provider's display name. If getFileName
                // returns null, the full URI string is shown instead.
                String name = getFileName(fileUri);
                if (name == null) name = fileUri.toString();

                // The notice is built from fileNameLabel, the saved-message string resource and
                // the resolved name, with spaces between them.
                Toast.makeText(requireContext(), fileNameLabel + " " + getString(R.string.msg_saved) + " " + name, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("writeFile", "Failed to save with SAF: " + e.getMessage());
            Toast.makeText(requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
        }
    }

    public final String getFileName(Uri uri) {
        try {
            // Only the display-name column is requested, because nothing else is read from the
            // cursor.
            String[] projection = {android.provider.OpenableColumns.DISPLAY_NAME};
            Cursor cursor = requireActivity().getContentResolver().query(uri, projection, null, null, null);
            // Only the first row is read. A null cursor or an empty one falls through, and the
            // method ends by returning null.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME));
                cursor.close();
                return name;
            }
            // This closes the cursor in the case where it exists but has no rows. The success path
            // closes it before returning.
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            // Any failure in the query or the column lookup is logged, and the method returns
            // null. saveToUri then shows the URI string instead.
            Log.e("getPathFromUri", "Error: " + e.getMessage());
        }
        return null;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first. Each request code below is then checked on its own, so
        // exactly one branch matches a given result.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 returns a document chosen for opening. A cancelled pick changes nothing.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (data != null) {
                        Uri selectFile = data.getData();
                        if (selectFile != null) {
                            // The stream is read line by line, and each line gets a "\n" after it.
                            // This turns "\r\n" into "\n" and always ends non-empty text with a
                            // newline: "a\r\nb" becomes "a\nb\n", and an empty file gives "".
                            InputStream inputStream = requireActivity().getContentResolver().openInputStream(selectFile);
                            // No charset is passed, so the platform default is used, which is
                            // UTF-8 on Android.
                            InputStreamReader isr = new InputStreamReader(inputStream);
                            BufferedReader reader = new BufferedReader(isr);
                            StringBuilder builder = new StringBuilder();
                            String line;
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                                builder.append("\n");
                            }
                            reader.close();
                            String text = builder.toString();
                            // The editor is filled only after the whole stream has been read. A
                            // read failure leaves the current text untouched and is reported.
                            setEditorText(text);
                        }
                    }
                } catch (Exception e) {
                    // A failure in opening or reading the file is logged and then reported with a
                    // notice.
                    Log.d("FirebaseMessaging", "onActivityResult: " + e.getMessage());
                    Toast.makeText(requireContext(), "Failed to open file", Toast.LENGTH_LONG).show();
                }
            }
        }

        // Request 100 returns the file chosen for an <input type=file> of the preview page.
        if (requestCode == 100 && fileCallback != null) {
            // The value is null when the pick was cancelled or returned no data. The callback then
            // receives null instead of an empty array.
            Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            fileCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            // Clearing the callback stops a second result for code 100 from reaching a callback
            // that has already been answered.
            fileCallback = null;
        }

        if (requestCode == 101) {
            // The text is saved only for an OK result that carries a URI. A cancelled pick writes
            // nothing.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                saveToUri(data.getData());  // Handle file saving
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is created only on API level 29 or higher. On lower levels
        // filePickerLauncher stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {   // For Android 10+
            try {
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult createDocument = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
                // A result launcher must be registered before the fragment reaches the STARTED
                // state, which is why this is done in onCreate. Results from the launcher go to an
                // ActivityResultHandler built with this fragment.
                filePickerLauncher =
                        registerForActivityResult(createDocument, new ActivityResultHandler(this));
            } catch (Exception e) {
                // If registration throws, the error is logged and filePickerLauncher stays null.
                Log.e("Fragment", "Error registering launcher: " + e.getMessage());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without being attached to container, because the fragment manager
        // attaches the returned view itself.
        rootView = inflater.inflate(R.layout.frag_html_editor, container, false);

        SharedPreferences themePrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The theme is stored as a string, parsed as a float and then truncated: "3" becomes 3.0f
        // and then 3. Values 0 to 5 select the toolbar colors further down, and any other value
        // leaves the colors from the layout.
        String themeColorText = themePrefs.getString("theme_color", "1");
        int themeColor = (int) Float.parseFloat(themeColorText);
        runButton = rootView.findViewById(R.id.run_button);
        Button iconsButton = rootView.findViewById(R.id.icons_button);
        lockPanelLayout = rootView.findViewById(R.id.panel_container);
        TextView iconsTextView = rootView.findViewById(R.id.icons_textview);
        TextView colorsTextView = rootView.findViewById(R.id.colors_textview);
        TextView fontsTextView = rootView.findViewById(R.id.fonts_textview);
        TextView icosTextView = rootView.findViewById(R.id.ico_textview);
        ImageView colorsImageView = rootView.findViewById(R.id.colors_imageview);
        findBarLayout = rootView.findViewById(R.id.lang_container);
        closeFindButton = rootView.findViewById(R.id.new_button);
        findNextButton = rootView.findViewById(R.id.open_button);
        findPreviousButton = rootView.findViewById(R.id.save_button);
        goToLineButton = rootView.findViewById(R.id.share_button);
        undoButton = rootView.findViewById(R.id.theme_button);
        redoButton = rootView.findViewById(R.id.font_button);
        findButton = rootView.findViewById(R.id.copy_button);
        saveAsButton = rootView.findViewById(R.id.paste_button);
        copyButton = rootView.findViewById(R.id.settings_button);
        pasteButton = rootView.findViewById(R.id.download_button);
        readModeButton = rootView.findViewById(R.id.read_mode_button);
        urlButton = rootView.findViewById(R.id.undo_button);
        colorButton = rootView.findViewById(R.id.export_button);
        saveButton = rootView.findViewById(R.id.redo_button);
        shareButton = rootView.findViewById(R.id.search_button);
        openButton = rootView.findViewById(R.id.layout_button);
        clearButton = rootView.findViewById(R.id.wrap_button);
        wrapButton = rootView.findViewById(R.id.format_button);
        tabsButton = rootView.findViewById(R.id.wrap_code_button);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        toolbarLayout = rootView.findViewById(R.id.toolbar_layout);

        codeEditor = rootView.findViewById(R.id.editor);


        // The order of this array matters, because the stored theme index is a position in it. 0
        // selects the first scheme and 5 selects the last.
        ColorScheme[] colorSchemes = {
                EditorTheme.INSTANCE.getDARCULA(),
                EditorTheme.INSTANCE.getLADIES_NIGHT(),
                EditorTheme.INSTANCE.getMONOKAI(),
                EditorTheme.INSTANCE.getOBSIDIAN(),
                EditorTheme.INSTANCE.getTOMORROW_NIGHT(),
                EditorTheme.INSTANCE.getVISUAL_STUDIO_2013()
        };

        // The preference file and its key share the name "get_editor_theme". The stored index must
        // lie between 0 and 5, the valid positions of colorSchemes.
        SharedPreferences editorThemePrefs = requireActivity().getSharedPreferences("get_editor_theme", 0);
        // saved theme position, 5 by default
        int themeIndex = editorThemePrefs.getInt("get_editor_theme", 5);

        // apply the chosen color scheme
        codeEditor.setColorScheme(colorSchemes[themeIndex]);


        codeEditor.setLanguage(new EditorLanguage(9));
        // Fresh undo and redo stacks are made each time the view is created, so editing history
        // does not carry over from an earlier view.
        codeEditor.setUndoStack(new UndoStack());
        codeEditor.setRedoStack(new UndoStack());
        EditorSettings.setSuggestionAdapter(codeEditor, new CodeSuggestionAdapter(requireContext()));
        // The font size is stored as a string under "Select Font Size", with "15" as the default.
        // Text that is not a number makes parseFloat throw NumberFormatException.
        fontSize = Float.parseFloat(defaultPrefs.getString("Select Font Size", "15"));
        editorConfig = new EditorSettings(0);
        // These settings reach the editor only when applyTo runs below. The wordWrap value set
        // here is replaced by the wrap-mode branch.
        editorConfig.autoCloseQuotes = true;
        editorConfig.autoCloseBrackets = true;
        editorConfig.autoIndentation = true;
        editorConfig.codeCompletion = true;
        editorConfig.softKeyboard = true;
        editorConfig.wordWrap = false;
        editorConfig.fontSize = fontSize;
        layoutMode = requireActivity().getSharedPreferences("get_layout", 0).getInt("get_layout", 1);
        wrapMode = requireActivity().getSharedPreferences("wrap", 0).getInt("wrap", 1);

        // Both branches call applyTo, so the settings are applied either way. Only the wordWrap
        // value differs: false when wrapMode is 0, true otherwise.
        if (wrapMode == 0) {
            editorConfig.wordWrap = false;
            editorConfig.applyTo(codeEditor);
        } else {
            editorConfig.wordWrap = true;
            editorConfig.applyTo(codeEditor);
        }
        // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE used for the editor
        // toolbar below.
        if (layoutMode == 2) {
            toolbarLayout.setVisibility(View.INVISIBLE);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet_layout);
        // previewSheet is static. With a peek height of 0, the preview sheet takes no space when
        // collapsed.
        previewSheet = BottomSheetBehavior.from(bottomSheetLayout);
        previewSheet.setPeekHeight(0);

        NestedScrollView scrollView = rootView.findViewById(R.id.bottom_scroll_layout);
        LinearLayout previewLayout = rootView.findViewById(R.id.editor_layout);
        previewWebView = rootView.findViewById(R.id.web_view);
        // The run button's listener gets the scroll view and the editor layout as well as this
        // fragment. It therefore works on views that are not stored in fields.
        runButton.setOnClickListener(new ToolbarClickListener(this, scrollView, previewLayout, 2));


        CoordinatorLayout keyboardBottomSheetLayout = rootView.findViewById(R.id.key_bottom_sheet_layout);
        // The keyboard sheet also gets a peek height of 0, so it stays fully hidden until it is
        // expanded.
        keyboardBottomSheetBehavior = BottomSheetBehavior.from(keyboardBottomSheetLayout);
        keyboardBottomSheetBehavior.setPeekHeight(0);
        keyPrefs = requireActivity().getSharedPreferences("get_key", 0);
        tabPrefs = requireActivity().getSharedPreferences("get_tab", 0);
        saveTabsButton = rootView.findViewById(R.id.key_button);
        closeKeySheetButton = rootView.findViewById(R.id.tab_button);
        // The listener classes are told apart by the integer passed in. Within each class, no code
        // is passed twice in this method, so each code stands for one control.
        saveTabsButton.setOnClickListener(new EditorMenuListener(this, 15));

        CoordinatorLayout tabBottomSheetLayout = rootView.findViewById(R.id.tab_bottom_sheet_layout);
        bottomSheetBehavior = BottomSheetBehavior.from(tabBottomSheetLayout);
        bottomSheetBehavior.setPeekHeight(0);
        closeKeySheetButton.setOnClickListener(new EditorMenuListener(this, 16));

        View divider = rootView.findViewById(R.id.bottom_toolbar_divider);
        editorToolbarLayout = rootView.findViewById(R.id.editor_toolbar);

        // The default value 1 shows the editor toolbar. Any other stored value hides it with GONE,
        // so it takes no space.
        int hideToolbar = requireActivity().getSharedPreferences("hide_toolbar", 0).getInt("hide_toolbar", 1);
        if (hideToolbar == 1) {
            editorToolbarLayout.setVisibility(View.VISIBLE);
        } else {
            editorToolbarLayout.setVisibility(View.GONE);
        }

        // Each theme value sets the same color on the toolbar, the three sheets and the divider.
        // Only one of these blocks can match a given value.
        if (themeColor == 0) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray));
            divider.setBackgroundColor(getResources().getColor(R.color.pro_gray));
        }
        if (themeColor == 1) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray_light));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray_light));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray_light));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_gray_light));
            divider.setBackgroundColor(getResources().getColor(R.color.pro_gray_light));
        }
        if (themeColor == 2) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.pro_dark));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_dark));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_dark));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.pro_dark));
            divider.setBackgroundColor(getResources().getColor(R.color.pro_dark));
        }
        if (themeColor == 3) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            divider.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (themeColor == 4) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.solarized_light));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_light));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_light));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_light));
            divider.setBackgroundColor(getResources().getColor(R.color.solarized_light));
        }
        if (themeColor == 5) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.solarized_dark));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_dark));
            keyboardBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_dark));
            tabBottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.solarized_dark));
            divider.setBackgroundColor(getResources().getColor(R.color.solarized_dark));
        }

        colorButton.setOnClickListener(new EditorMenuListener(this, 0));
        undoButton.setOnClickListener(new ShortcutClickListener(4));
        redoButton.setOnClickListener(new ShortcutClickListener(5));
        copyButton.setOnClickListener(new EditorMenuListener(this, 1));
        saveAsButton.setOnClickListener(new EditorMenuListener(this, 2));
        pasteButton.setOnClickListener(new EditorMenuListener(this, 3));
        goToLineButton.setOnClickListener(new EditorMenuListener(this, 4));
        // The read-mode value is kept in a field here. The same preference is read again further
        // down to style the button and set the editor's focus.
        readModePrefs = requireActivity().getSharedPreferences("read_mode", 0);
        readModeValue = readModePrefs.getString("read_mode", "false");
        readModeButton.setOnClickListener(new EditorMenuListener(this, 5));
        findButton.setOnClickListener(new EditorMenuListener(this, 6));
        saveButton.setOnClickListener(new EditorMenuListener(this, 7));
        shareButton.setOnClickListener(new EditorMenuListener(this, 8));
        openButton.setOnClickListener(new EditorMenuListener(this, 9));
        clearButton.setOnClickListener(new EditorMenuListener(this, 10));
        tabsButton.setOnClickListener(new EditorMenuListener(this, 11));
        wrapButton.setOnClickListener(new EditorMenuListener(this, 12));
        urlButton.setOnClickListener(new EditorMenuListener(this, 13));


        Intent intent = requireActivity().getIntent();
        // The "html_intent_read" flag marks the activity's intent as already used. The first call
        // reads its action, and later calls on the same intent get null, so shared or opened
        // content is not loaded a second time.
        String action = intent.getBooleanExtra("html_intent_read", false) ? null : intent.getAction();
        intent.putExtra("html_intent_read", true);
        String type = intent.getType();

        // A shared plain-text extra is used as-is, once per launching intent. Other shared types
        // read the shared stream or the intent's data URI.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // Shared plain text goes into the editor as it is, with no stream read. pendingAction
            // is set to 1 so the next onResume keeps this text.
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if ("text/plain".equals(type) && text != null) {
                setEditorText(text);
                pendingAction = 1;
            } else {
                try {
                    // A shared stream is used when the intent carries one; otherwise the intent's
                    // data URI is used. If there is neither, nothing is loaded.
                    Uri selectFile = intent.hasExtra(Intent.EXTRA_STREAM) ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();
                    if (selectFile != null) {
                        InputStream inputStream = requireActivity().getContentResolver().openInputStream(selectFile);
                        InputStreamReader isr = new InputStreamReader(inputStream);
                        BufferedReader reader = new BufferedReader(isr);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                            builder.append("\n");
                        }
                        reader.close();
                        String text1 = builder.toString();
                        setEditorText(text1);
                        pendingAction = 1;
                    }
                } catch (Exception e) {
                    // A failure here is only logged, with no notice to the user. pendingAction
                    // stays as it was, so onResume restores the saved text as usual.
                    Log.d("FirebaseMessaging", "onActivityResult: " + e.getMessage());
                }
            }
        }

        // A view or edit request loads the intent's data URI with the same line-by-line read as
        // the other paths. It then sets pendingAction to 1 so onResume keeps the loaded text.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_EDIT.equals(action)) {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            try {
                Uri selectFile = intent.getData();
                if (selectFile != null) {
                    InputStream inputStream = requireActivity().getContentResolver().openInputStream(selectFile);
                    InputStreamReader isr = new InputStreamReader(inputStream);
                    BufferedReader reader = new BufferedReader(isr);
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append("\n");
                    }
                    reader.close();
                    String text1 = builder.toString();
                    setEditorText(text1);
                    pendingAction = 1;
                }
            } catch (Exception e) {
                Log.d("FirebaseMessaging", "onActivityResult: " + e.getMessage());
            }
        }
        SharedPreferences getPrefReadMode = requireActivity().getSharedPreferences("read_mode", 0);
        String readModeValue = getPrefReadMode.getString("read_mode", "false");
        // Read mode is on only for the exact string "true". A missing value or any other string
        // leaves the editor editable.
        if (Objects.equals(readModeValue, "true")) {
            readModeButton.setBackground(getResources().getDrawable(R.drawable.right_corners_on));
            // A view that is not focusable cannot receive input focus, so in read mode the editor
            // cannot be typed into.
            codeEditor.setFocusable(false);
        } else {
            readModeButton.setBackground(getResources().getDrawable(R.drawable.right_corners));
            // Making the view focusable in touch mode also makes it focusable, so this is the way
            // back from read mode.
            codeEditor.setFocusableInTouchMode(true);
        }

        closeFindButton.setOnClickListener(new EditorMenuListener(this, 17));
        findNextButton.setOnClickListener(new ShortcutClickListener(6));
        findPreviousButton.setOnClickListener(new ShortcutClickListener(7));

        // Audience Network interstitial ad

        interstitial = new InterstitialAd(requireActivity(), getString(R.string.app_inter_ad));
        // interPrefs is assigned here, before onResume first calls countInterstitial and
        // showInterstitial, which both read it.
        interPrefs = requireActivity().getSharedPreferences("inter_add_count", 0);
        // The first ad is requested here, and only when NetworkUtils.isConnected(requireActivity()) returns true. Otherwise the
        // first load waits for a later successful show.
        if (NetworkUtils.isConnected(requireActivity()))
            interstitial.loadAd();


        // The review manager and the two rating preference files are set up here for
        // checkRatingPrompt and checkRatingCard, which both expect them to be ready.
        reviewManager = ReviewManagerFactory.create(requireActivity());
        ratingPrefs = requireActivity().getSharedPreferences("ask_rating", 0);
        ratingCardPrefs = requireActivity().getSharedPreferences("ask_rating_card", 0);
        ratingCardLayout = rootView.findViewById(R.id.rating_card_layout);
        rateButton = rootView.findViewById(R.id.btn_rate);

        ImageView closeCardButton = rootView.findViewById(R.id.close_card_button);

        closeCardButton.setOnClickListener(new EditorMenuListener(this, 18));
        rateButton.setOnClickListener(new EditorMenuListener(this, 19));
        // The same view is also kept in rootView, so later code can look up views from it.
        return rootView;
    }

}
