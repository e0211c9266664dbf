/*
 * Handles a tap on a list of sample programs. It copies that sample's JavaScript and CSS into the
 * app's private "Data" preferences, then restarts the hosting activity so it reloads with them.
 * onItemClick reads the tapped label from the adapter and shows a toast. It then writes three
 * 1-based position keys and the two code strings through one SharedPreferences editor and applies
 * them once. Only after that apply does it reset a static tab index and recreate the activity with
 * animations suppressed, so the new screen reads the values just stored. The two string tables are
 * parallel, and each is matched to the adapter by index.
 */
package lorritix.web_development;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

/**
 * Listener for an AdapterView whose adapter lists the sample names in the same order as the js and
 * css tables built in onItemClick. It holds no state between taps beyond its two final references,
 * so one instance can serve every click on the list.
 */
public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The adapter whose items are the labels shown in the list. onItemClick casts the item at the
     * tapped position to String, so the adapter must hold Strings. Its item count must not exceed
     * the nine entries of each code table.
     */
    public final ArrayAdapter adapter;
    /**
     * The activity that owns the list. It supplies the preferences file, the application context
     * for the toast, and the intent that is relaunched after the new code is stored. Because the
     * type is Html_Play, this listener works only with that screen.
     */
    public final Html_Play activity;

    /**
     * Stores both references without checks. A null for either one fails only later, when the
     * first tap dereferences it in onItemClick.
     */
    public LanguageItemClickListener(Html_Play activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Runs on the UI thread for each tap. Only the position argument is used: it picks the label
     * for the toast, is stored as position + 1 under three keys, and indexes both code tables;
     * view and id are ignored. The method ends by finishing and relaunching the activity, so
     * nothing should depend on state held by the current activity instance after it returns.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast throws ClassCastException if the adapter holds anything but Strings. The label
        // only feeds the toast text; the code is chosen purely by position. Reordering the adapter
        // without reordering both tables in the same way would load a different sample than the
        // one named.
        String lang = (String) adapter.getItem(position);
        // The toast is built from the application context rather than the activity, so it is not
        // tied to the instance that finish() ends below and can remain on screen while the restart
        // happens. For a label "Draw" the text reads "Loading Draw ...".
        Toast.makeText(activity.getApplicationContext(), "Loading " + lang + " ..." , Toast.LENGTH_LONG).show();

        // Opens the "Data" file in MODE_PRIVATE, so only this app can read it. The restarted
        // activity must read the same file name to see these values. Every write below goes
        // through one editor and becomes visible together at apply().
        SharedPreferences appPreferences = activity.getSharedPreferences("Data", Activity.MODE_PRIVATE);
        // Single editor for all five writes below. Nothing reaches the preferences until apply()
        // runs near the end of the method. If the method throws before then, the pending values
        // are dropped along with the editor.
        SharedPreferences.Editor editor = appPreferences.edit();

        // Stored 1-based: tapping the first item (position 0) saves 1, and the third item
        // (position 2) saves 3. Any reader turning this back into a table index has to subtract
        // one.
        editor.putInt("positionh", position+1);

        // Same 1-based value under a second key. The three keys are always written together and
        // equal here, so a reader of any one of them sees the same selection.
        editor.putInt("positionc", position+1);

        // Third key carrying the same value as the two above; all three are applied in the same
        // batch as the code strings.
        editor.putInt("positionj", position+1);


        // Nine complete scripts, one per list item, indexed like the css table below. Index 0
        // draws on a canvas from mouse and touch events. Index 1 is a branching text story that
        // shows and hides elements by id. Indices 2 and 6 hold a single space. Index 3 is a canvas
        // defence game driven by requestAnimationFrame. Index 4 is a tank deployment game with its
        // own image loader. Index 5 is an archery game redrawn every 15 ms. Index 7 is a mock
        // desktop whose password is a random number from 999 to 9998. Index 8 turns RGB sliders
        // into hex colours.
        String[] js = new String[]{

//Draw
                "" +
                        "var arr_touches = [];\n" +
                        "var canvas;\n" +
                        "var ctx;\n" +
                        "var down = false; //mouse is pressed\n" +
                        "var color = 'black'; //default drawing color\n" +
                        "var width = 5; // drawing width\n" +
                        "\n" +
                        "\n" +
                        "//calling window.onload to make sure the HTML is loaded\n" +
                        "window.onload = function() {\n" +
                        "    canvas = document.getElementById('canvas');\n" +
                        "    ctx = canvas.getContext('2d'); \n" +
                        "    ctx.lineWidth = width;\n" +
                        "    \n" +
                        "    //handling mouse click and move events\n" +
                        "    canvas.addEventListener('mousemove', handleMove); \n" +
                        "    canvas.addEventListener('mousedown', handleDown);\n" +
                        "    canvas.addEventListener('mouseup', handleUp);\n" +
                        "    \n" +
                        "    //handling mobile touch events\n" +
                        "    canvas.addEventListener(\"touchstart\", handleStart, false);\n" +
                        "    canvas.addEventListener(\"touchend\", handleEnd, false);\n" +
                        "    canvas.addEventListener(\"touchcancel\", handleCancel, false);\n" +
                        "    canvas.addEventListener(\"touchleave\", handleEnd, false);\n" +
                        "    canvas.addEventListener(\"touchmove\", handleTouchMove, false);\n" +
                        "};\n" +
                        "function handleMove(e)\n" +
                        "{\n" +
                        "\txPos = e.clientX-canvas.offsetLeft;\n" +
                        "\tyPos = e.clientY-canvas.offsetTop;\n" +
                        "\tif(down == true)\n" +
                        "\t{\n" +
                        "\t\tctx.lineTo(xPos,yPos); //create a line from old point to new one\n" +
                        "\t\tctx.strokeStyle = color;\n" +
                        "\t\tctx.stroke();\n" +
                        "\t}\n" +
                        "}\n" +
                        "function handleDown() \n" +
                        "{\n" +
                        "    down = true;\n" +
                        "    ctx.beginPath();\n" +
                        "    ctx.moveTo(xPos, yPos);\n" +
                        "}\n" +
                        "function handleUp() \n" +
                        "{\n" +
                        "    down = false;\n" +
                        "}\n" +
                        "function handleStart(evt) \n" +
                        "{\n" +
                        "    var touches = evt.changedTouches;\n" +
                        "    for(var i = 0; i < touches.length; i++) \n" +
                        "    {\n" +
                        "\t    if(isValidTouch(touches[i])) \n" +
                        "\t    {\n" +
                        "\t        evt.preventDefault();\n" +
                        "\t        arr_touches.push(copyTouch(touches[i]));\n" +
                        "\t        ctx.beginPath();\n" +
                        "\t        ctx.fillStyle = color;\n" +
                        "\t        ctx.fill();\n" +
                        "        }\n" +
                        "    }\n" +
                        "}\n" +
                        "function handleTouchMove(evt) \n" +
                        "{\n" +
                        "    var touches = evt.changedTouches;\n" +
                        "    var offset = findPos(canvas);\n" +
                        "    for (var i = 0; i < touches.length; i++) \n" +
                        "    {\n" +
                        "\t\tif(isValidTouch(touches[i])) \n" +
                        "\t\t{\n" +
                        "\t        evt.preventDefault();\n" +
                        "\t        var idx = ongoingTouchIndexById(touches[i].identifier);\n" +
                        "    \t    if (idx >= 0) \n" +
                        "    \t    {\n" +
                        "    \t        ctx.beginPath();\n" +
                        "    \t        ctx.moveTo(arr_touches[idx].clientX-offset.x, arr_touches[idx].clientY-offset.y);\n" +
                        "    \t        ctx.lineTo(touches[i].clientX-offset.x, touches[i].clientY-offset.y);\n" +
                        "    \t        ctx.strokeStyle = color;\n" +
                        "    \t        ctx.stroke();\n" +
                        "    \t        \n" +
                        "    \t        arr_touches.splice(idx, 1, copyTouch(touches[i]));\n" +
                        "    \t    }   \n" +
                        "\t    }\n" +
                        "    }\n" +
                        "}\n" +
                        "function handleEnd(evt) \n" +
                        "{\n" +
                        "    var touches = evt.changedTouches;\n" +
                        "    var offset = findPos(canvas);\n" +
                        "    for (var i = 0; i < touches.length; i++) \n" +
                        "    {\n" +
                        "\t\tif(isValidTouch(touches[i])) \n" +
                        "\t\t{\n" +
                        "\t\t    evt.preventDefault();\n" +
                        "\t        var idx = ongoingTouchIndexById(touches[i].identifier);\n" +
                        "\t        if (idx >= 0) \n" +
                        "\t        {\n" +
                        "\t            ctx.lineWidth = 4;\n" +
                        "\t            ctx.fillStyle = color;\n" +
                        "\t            ctx.beginPath();\n" +
                        "\t            ctx.moveTo(arr_touches[idx].clientX-offset.x, arr_touches[idx].clientY-offset.y);\n" +
                        "\t            ctx.lineTo(touches[i].clientX-offset.x, touches[i].clientY-offset.y);\n" +
                        "\t           arr_touches.splice(idx, 1);\n" +
                        "\t        } \n" +
                        "        }\n" +
                        "\t}\n" +
                        "}\n" +
                        "function handleCancel(evt) \n" +
                        "{\n" +
                        "    evt.preventDefault();\n" +
                        "    var touches = evt.changedTouches;\n" +
                        "  \n" +
                        "    for (var i = 0; i < touches.length; i++) {\n" +
                        "\t    arr_touches.splice(ongoingTouchIndexById(touches[i].identifier), 1);\n" +
                        "    }\n" +
                        "}\n" +
                        "function copyTouch(touch) \n" +
                        "{\n" +
                        "    return {identifier: touch.identifier,clientX: touch.clientX,clientY: touch.clientY};\n" +
                        "}\n" +
                        "function ongoingTouchIndexById(idToFind) \n" +
                        "{\n" +
                        "    for (var i = 0; i < arr_touches.length; i++) {\n" +
                        "\t    var id = arr_touches[i].identifier;\n" +
                        "\t    if (id == idToFind) {\n" +
                        "\t        return i;\n" +
                        "\t    }\n" +
                        "    }\n" +
                        "    return -1;\n" +
                        "}\n" +
                        "function changeColor(new_color) \n" +
                        "{\n" +
                        "    color = new_color;\n" +
                        "}\n" +
                        "function clearCanvas() \n" +
                        "{\n" +
                        "    ctx.clearRect(0, 0, canvas.width, canvas.height);\n" +
                        "}\n" +
                        "function isValidTouch(touch) \n" +
                        "{\n" +
                        "    var curleft = 0, curtop = 0;\n" +
                        "    var offset = 0;\n" +
                        "    \n" +
                        "\tif (canvas.offsetParent) {\n" +
                        "\t\tdo {\n" +
                        "\t\t\tcurleft += canvas.offsetLeft;\n" +
                        "\t\t\tcurtop += canvas.offsetTop;\n" +
                        "\t\t} while (touch == canvas.offsetParent);\n" +
                        "\t    \n" +
                        "\t    offset = { x: curleft-document.body.scrollLeft, y: curtop-document.body.scrollTop };\n" +
                        "\t}\n" +
                        "    \n" +
                        "    if(touch.clientX-offset.x > 0 &&\n" +
                        "\t        touch.clientX-offset.x < parseFloat(canvas.width) &&\n" +
                        "\t            touch.clientY-offset.y >0 &&\n" +
                        "\t                touch.clientY-offset.y < parseFloat(canvas.height)) {\n" +
                        "        return true;\n" +
                        "    }\n" +
                        "\telse \n" +
                        "\t{\n" +
                        "\t    return false;\n" +
                        "\t}\n" +
                        "}\n" +
                        "function findPos(obj) \n" +
                        "{\n" +
                        "\tvar curleft = 0, curtop = 0;\n" +
                        "\tif (obj.offsetParent) \n" +
                        "\t{\n" +
                        "\t\tdo {\n" +
                        "\t\t\tcurleft += obj.offsetLeft;\n" +
                        "\t\t\tcurtop += obj.offsetTop;\n" +
                        "\t\t} while (obj == obj.offsetParent);\n" +
                        "\n" +
                        "\t\treturn { x: curleft-document.body.scrollLeft, y: curtop-document.body.scrollTop };\n" +
                        "\t}\n" +
                        "}",

                "alert(\"Hey there! Thanks for checking this code out. Turn on sounds for a better experience. If there's any errors, please let me know!\");\n" +
                        "alert(\"Woooooow people! Thanks for freaking 3.3K thumbs up!\")\n\n" +

                        "// Special thanks to Sam Sample for fixing my problems ;) \n" +
                        "// Special thanks to Alex Sample for suggesting sounds\n" +
                        "// Music is from Jordan Sample: https://music.example/track\n" +
                        "// Thanks for the likes and comments! \n\n" +

                        "/* Highest ranks:\n" +
                        "* #2 in trending (all languages)\n" +
                        "* #6 in most popular (all languages)\n" +
                        "* #3 in most popular (web)\n" +
                        "And that wouldn't be possible without YOUR support, so thank you so much!\n" +
                        "*/\n\n" +

                        "//TO DO: different options for different doors\n" +
                        "    \n\n" +

                        "function Direction(Choice){\n" +
                        "// The choice of the first buttons \n" +
                        "    \n" +
                        "    if(Choice == \"left\" || Choice == \"right\"){\n" +
                        "        document.getElementById(\"result\").innerHTML = \"You chose to go \" + Choice + \"!<br><br>You open the door and come into a new room. <br>A voice pops up: 'I'm glad you didn't try to escape. This isn't over yet though. Choose the next door.' <br> <br> You hear growls coming from the left door and a man talking behind the right door. What do you do?\";\n" +
                        "        document.getElementById('left1').style.display = 'none';\n" +
                        "        document.getElementById(\"right1\").style.display = 'none';\n" +
                        "        document.getElementById(\"escape1\").style.display = 'none';\n" +
                        "        document.getElementById(\"result\").style.display = 'inline';\n" +
                        "        document.getElementById('left2').style.display = 'inline';\n" +
                        "        document.getElementById(\"right2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"escape2\").style.display = 'inline';\n" +
                        "    }\n" +
                        "    \n" +
                        "    if(Choice == \"escape\"){\n" +
                        "        document.getElementById(\"result\").innerHTML = \"<br> HA! Nice try, but you won't get out that easily. You find gap in the wall. If you squeeze you can fit through it... Or can you? You get stuck in the wall and die of starvation.<br> <br> Try again... if you dare!<br><br>\";\n" +
                        "        \n" +
                        "       //making sure the right buttons are displayed\n" +
                        "        document.getElementById('left1').style.display = 'none';\n" +
                        "        document.getElementById(\"right1\").style.display = 'none';\n" +
                        "        document.getElementById(\"escape1\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'block';\n" +
                        "        document.getElementById(\"result\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "    }\n" +
                        "}\n" +
                        "        \n" +
                        "function Direction2(Choice){\n\n" +

                        "        if(Choice == 'left2'){\n" +
                        "            document.getElementById(\"result2\").innerHTML = '<br><br>You chose to go left. You have a death wish or what? Well, I guess you were smart because there actually is a puppy in front of you. CUDDLE IT!<br><br> Though you have to choose again...<br><br>In the next room are three buttons. Choose wisely...<br><br>Hint: My creator likes this letter.' ;\n" +
                        "        document.getElementById('left2').style.display = 'none';\n" +
                        "        document.getElementById(\"right2\").style.display = 'none';\n" +
                        "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                        "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                        "        document.getElementById('A').style.display = 'inline';\n" +
                        "        document.getElementById(\"B\").style.display = 'inline';\n" +
                        "        document.getElementById(\"C\").style.display = 'inline';\n" +
                        "        \n" +
                        "        }\n" +
                        "        \n" +
                        "        if(Choice == 'right2'){\n" +
                        "            document.getElementById(\"result2\").innerHTML = \"<br><br>You chose to go right. I probably would too. The man in the room doesn't look too happy though... With a gun in his hands... <br> <br> And you're a dead man. Try again if you think you can beat me...<br>\";\n" +
                        "        document.getElementById('left2').style.display = 'none';\n" +
                        "        document.getElementById(\"right2\").style.display = 'none';\n" +
                        "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                        "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "        }\n" +
                        "        \n" +
                        "        if(Choice == 'escape2'){\n" +
                        "            document.getElementById(\"result2\").innerHTML = \"<br>You chose to go and find an escape. Didn't I just tell you not to try? I guess you're not too smart... <br><br>You died. Try again if you think you can beat me...<br>\";\n" +
                        "        document.getElementById('left2').style.display = 'none';\n" +
                        "        document.getElementById(\"right2\").style.display = 'none';\n" +
                        "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                        "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "    }\n" +
                        "}\n" +
                        "\n" +
                        "function Direction3(Choice){\n\n" +

                        "        if(Choice == \"A\"){\n" +
                        "            document.getElementById(\"result3\").innerHTML = \"<br><br>Nice one! Or did you just guess like always? Congratulations either way, because you're still alive. You're doing better than I expected. Let's do something fun now. Choose your favourite colour. Let's hope for you that it's the right one.\";\n" +
                        "        document.getElementById('A').style.display = 'none';\n" +
                        "        document.getElementById(\"B\").style.display = 'none';\n" +
                        "        document.getElementById(\"C\").style.display = 'none';\n" +
                        "        document.getElementById(\"result3\").style.display = 'inline';\n" +
                        "        document.getElementById('blue').style.display = 'inline';\n" +
                        "        document.getElementById(\"red\").style.display = 'inline';\n" +
                        "        document.getElementById(\"yellow\").style.display = 'inline';\n" +
                        "        document.getElementById(\"green\").style.display = 'inline';\n" +
                        "        document.getElementById(\"pink\").style.display = 'inline';\n" +
                        "        }\n" +
                        "        \n" +
                        "        if(Choice == \"B\" || Choice == \"C\"){\n" +
                        "        document.getElementById(\"result3\").innerHTML = \"<br><br>Nope! If you would've just looked up the name of my creator... Try again if you dare!<br>\";\n" +
                        "        document.getElementById('A').style.display = 'none';\n" +
                        "        document.getElementById(\"B\").style.display = 'none';\n" +
                        "        document.getElementById(\"C\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                        "        document.getElementById(\"result3\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "        }\n" +
                        "        \n" +
                        "}\n" +
                        "\n" +
                        "function Direction4(Choice){\n" +
                        "        document.getElementById(\"result4\").innerHTML = \"<br><br>Pfew, you survived! That was a hard one, wasn't it? Good thing every answer would've been right then ;)<br><br> Now onto the fun part! At least... Fun for me! So how is your memory? I hope it's doing alright. What was the first option in the last question?\";\n" +
                        "        document.getElementById('blue').style.display = 'none';\n" +
                        "        document.getElementById(\"red\").style.display = 'none';\n" +
                        "        document.getElementById(\"yellow\").style.display = 'none';\n" +
                        "        document.getElementById(\"pink\").style.display = 'none';\n" +
                        "        document.getElementById(\"green\").style.display = 'none';\n" +
                        "        document.getElementById(\"result4\").style.display = 'inline';\n" +
                        "        document.getElementById('blue2').style.display = 'inline';\n" +
                        "        document.getElementById(\"red2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"yellow2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"pink2\").style.display = 'inline';\n" +
                        "        document.getElementById(\"green2\").style.display = 'inline';\n" +
                        "    }\n" +
                        "    \n" +
                        "function Direction5(Choice){\n" +
                        "    \n" +
                        "    if(Choice == \"red2\"){\n" +
                        "        document.getElementById(\"result5\").innerHTML = \"<br><br>Looks like you're almost out! Just one last question. Will you give this code a like?\";\n" +
                        "        document.getElementById(\"result5\").style.display = 'inline';\n" +
                        "        document.getElementById('blue2').style.display = 'none';\n" +
                        "        document.getElementById(\"red2\").style.display = 'none';\n" +
                        "        document.getElementById(\"yellow2\").style.display = 'none';\n" +
                        "        document.getElementById(\"pink2\").style.display = 'none';\n" +
                        "        document.getElementById(\"green2\").style.display = 'none';\n" +
                        "        document.getElementById(\"yes\").style.display = 'inline';\n" +
                        "        document.getElementById(\"no\").style.display = 'inline';\n" +
                        "    }\n" +
                        "    \n" +
                        "    if(Choice == \"blue2\" || Choice == \"yellow2\" || Choice == \"pink2\" || Choice == \"green2\"){\n" +
                        "         document.getElementById(\"result5\").innerHTML = \"<br><br>Pfft. You're not even paying attention? Get your mind working and try again...\";\n" +
                        "        document.getElementById(\"result5\").style.display = 'inline';\n" +
                        "        document.getElementById('blue2').style.display = 'none';\n" +
                        "        document.getElementById(\"red2\").style.display = 'none';\n" +
                        "        document.getElementById(\"yellow2\").style.display = 'none';\n" +
                        "        document.getElementById(\"pink2\").style.display = 'none';\n" +
                        "        document.getElementById(\"green2\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "    }\n" +
                        "}\n" +
                        "\n" +
                        "function Direction6(Choice){\n" +
                        "    if(Choice == \"yes\"){\n" +
                        "        document.getElementById(\"result6\").innerHTML = \"<br><br>WOOOOO YOU MADE IT! CONGRATS! *gives high five* Don't forget to actually give a like now ;)<br>\";\n" +
                        "        document.getElementById(\"yes\").style.display = 'none';\n" +
                        "        document.getElementById(\"no\").style.display = 'none';\n" +
                        "        document.getElementById(\"winGif\").style.display = 'block';\n" +
                        "    }\n" +
                        "    \n" +
                        "    if(Choice == \"no\"){\n" +
                        "        document.getElementById(\"result6\").innerHTML = \"<br><br>Shame I can't let you out now... Try again when you're ready...\";\n" +
                        "        document.getElementById(\"yes\").style.display = 'none';\n" +
                        "        document.getElementById(\"no\").style.display = 'none';\n" +
                        "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                        "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                        "    }\n" +
                        "}\n" +
                        "    \n" +
                        "function TryAgain(){ //running the whole code again \n" +
                        "    Direction();\n" +
                        "    document.getElementById(\"result3\").style.display = 'none';\n" +
                        "    document.getElementById(\"result4\").style.display = 'none';\n" +
                        "    document.getElementById(\"result5\").style.display = 'none';\n" +
                        "    document.getElementById(\"result6\").style.display = 'none';\n" +
                        "    document.getElementById('left1').style.display = 'inline';\n" +
                        "    document.getElementById(\"right1\").style.display = 'inline';\n" +
                        "    document.getElementById(\"escape1\").style.display = 'inline';\n" +
                        "    document.getElementById('left2').style.display = 'none';\n" +
                        "    document.getElementById(\"right2\").style.display = 'none';\n" +
                        "    document.getElementById(\"escape2\").style.display = 'none';\n" +
                        "    document.getElementById('result').style.display = 'none';\n" +
                        "    document.getElementById(\"result2\").style.display = 'none';\n" +
                        "    document.getElementById('tryagain').style.display = 'none';\n" +
                        "    document.getElementById(\"loseGif1\").style.display = 'none';\n" +
                        "}",

                " ",

"/**\n" +
"* Animates bezier-curve\n" +
"* \n" +
"* original code:\n" +
"* https://www.curves.example/drawing-animated-curves-javascript/\n" +
"*/\n" +
"/**\n" +
"* Draws a splitted (portion of) bezier-curve\n" +
"* \n" +
"* @param ctx       The canvas context to draw to\n" +
"* @param x0        The x-coord of the start point\n" +
"* @param y0        The y-coord of the start point\n" +
"* @param x1        The x-coord of the control point\n" +
"* @param y1        The y-coord of the control point\n" +
"* @param x2        The x-coord of the end point\n" +
"* @param y2        The y-coord of the end point\n" +
"* @param t0        The start ratio of the splitted bezier from 0.0 to 1.0\n" +
"* @param t1        The start ratio of the splitted bezier from 0.0 to 1.0\n" +
"*/\n" +
"'use strict';\n" +
"function drawBezierSplit(ctx, x0, y0, x1, y1, x2, y2, t0, t1) {\n" +
"    ctx.beginPath();\n" +
"    if( 0.0 == t0 && t1 == 1.0 ) {\n" +
"        ctx.moveTo( x0, y0 );\n" +
"        ctx.quadraticCurveTo( x1, y1, x2, y2 );\n" +
"    } else if( t0 != t1 ) {\n" +
"        var t00 = t0 * t0,\n" +
"            t01 = 1.0 - t0,\n" +
"            t02 = t01 * t01,\n" +
"            t03 = 2.0 * t0 * t01;\n" +
"        var nx0 = t02 * x0 + t03 * x1 + t00 * x2,\n" +
"            ny0 = t02 * y0 + t03 * y1 + t00 * y2;\n" +
"        t00 = t1 * t1;\n" +
"        t01 = 1.0 - t1;\n" +
"        t02 = t01 * t01;\n" +
"        t03 = 2.0 * t1 * t01;\n" +
"        var nx2 = t02 * x0 + t03 * x1 + t00 * x2,\n" +
"            ny2 = t02 * y0 + t03 * y1 + t00 * y2;\n" +
"        var nx1 = lerp ( lerp ( x0 , x1 , t0 ) , lerp ( x1 , x2 , t0 ) , t1 ),\n" +
"            ny1 = lerp ( lerp ( y0 , y1 , t0 ) , lerp ( y1 , y2 , t0 ) , t1 );\n" +
"        ctx.moveTo( nx0, ny0 );\n" +
"        ctx.quadraticCurveTo( nx1, ny1, nx2, ny2 );\n" +
"    }\n" +
"    ctx.stroke();\n" +
"    ctx.closePath();\n" +
"}\n" +
"\n" +
"/**\n" +
"* Linearly interpolate between two numbers v0, v1 by t\n" +
"*/\n" +
"function lerp(v0, v1, t) {\n" +
"    return ( 1.0 - t ) * v0 + t * v1;\n" +
"}\n" +
"\n" +
"function randVal(min,max){\n" +
"    return Math.floor(Math.random()*(max-min+1)+min);\n" +
"}\n" +
"\n" +
"function randColor(){\n" +
"    // generates random color string\n" +
"    var vec=\"0123456789abcdef\";\n" +
"    var color=\"#\";\n" +
"    for(var i=0;i<6;i++){\n" +
"        color+=vec[randVal(0,vec.length-1)];\n" +
"    }\n" +
"    return color;\n" +
"}\n" +
"\n" +
"function getPosition(e) {\n" +
"    // get touches object if exists\n" +
"    var w = canvas.width;\n" +
"    var h = canvas.height;\n" +
"\n" +
"    var touch = e.changedTouches;\n" +
"\n" +
"    // calculate offset of canvas\n" +
"    var offset = canvas.getBoundingClientRect();\n" +
"\n" +
"    var scaleX = w / offset.width;\n" +
"    var scaleY = h / offset.height;\n" +
"\n" +
"    var offsetX = offset.left;\n" +
"    var offsetY = offset.top;\n" +
"\n" +
"    // get mouse position\n" +
"    var x = e.clientX;\n" +
"    var y = e.clientY;\n" +
"    // get touches if available, otherwise get position from mouse event (default)\n" +
"    if (touch) {\n" +
"        x = touch[0].clientX;\n" +
"        y = touch[0].clientY;\n" +
"    }\n" +
"\n" +
"    // return new position with calculated offsets\n" +
"    return {\n" +
"        x: (x - offsetX) * scaleX,\n" +
"        y: (y - offsetY) * scaleY\n" +
"    }\n" +
"}\n" +
"\n" +
"function initFirebase(){\n" +
"    // Initialize Firebase\n" +
"  var config = {\n" +
"    apiKey: \"YOUR_API_KEY\",\n" +
"    authDomain: \"YOUR_PROJECT_ID.firebaseapp.com\",\n" +
"    databaseURL: \"https://YOUR_PROJECT_ID.firebaseio.com\",\n" +
"    projectId: \"YOUR_PROJECT_ID\",\n" +
"    storageBucket: \"YOUR_PROJECT_ID.appspot.com\",\n" +
"    messagingSenderId: \"YOUR_SENDER_ID\"\n" +
"  };\n" +
"  firebase.initializeApp(config);\n" +
"}\n" +
"function DefendTheCastle(){\n" +
"    \n" +
"    setTimeout(function(){\n" +
"        document.getElementsByTagName('h3')[0].innerHTML = 'Defend The Castle!';\n" +
"    },10000);\n" +
"    \n" +
"    \n" +
"    var topMessage = document.getElementById('top-message');\n" +
"    var audioPlayer = document.getElementById('audio-player');\n" +
"\n" +
"    topMessage.onclick = function(){\n" +
"        topMessage.style.display = 'none';\n" +
"        audioPlayer.style.display = 'block';\n" +
"    }\n" +
"    \n" +
"    initFirebase();\n" +
"    var canvas = document.getElementById('canvas');\n" +
"    var btnNew = document.getElementById('btnNew');\n" +
"    var btnPause = document.getElementById(\"btnPause\");\n" +
"    var selectDiff = document.getElementById(\"selectDiff\");\n" +
"\n" +
"    /*\n" +
"    canvas.width = window.innerWidth*0.95;\n" +
"    canvas.height = window.innerHeight*0.8;\n" +
"    */\n" +
"\n" +
"    var ctx = canvas.getContext('2d');\n" +
"    var exp = new Explosion(ctx);\n" +
"    btnNew.onclick = confirmBox;\n" +
"    btnPause.onclick = pause;\n" +
"    canvas.onclick = manual;\n" +
"    canvas.ontouchmove = manual;\n" +
"    // selectDiff.onchange = setDifficulty;\n" +
"    var messages = [];\n" +
"    var curves = [];\n" +
"    var targets = [];\n" +
"    var enemyFire = [];\n" +
"    var targetStock = [\"\uD83D\uDCA9\",\"\uD83D\uDE2C\",\"\uD83E\uDD17\",\"\uD83D\uDE08\",\"\uD83D\uDE18\",\"\uD83D\uDE31\",\"\uD83D\uDE02\",\"\uD83D\uDE0E\",\"\uD83D\uDE17\",\"\uD83D\uDE07\",\"\uD83D\uDE2D\",\"\uD83D\uDE1C\",\"\uD83D\uDE1B\",\"\uD83D\uDE1D\",\"\uD83D\uDE24\",\"\uD83D\uDE35\",\"\uD83D\uDE01\",\"\uD83D\uDE11\",\"\uD83D\uDE1A\",\"\uD83D\uDE0D\",\"\uD83D\uDE20\",\"\uD83D\uDE10\",\"\uD83D\uDE44\"];\n" +
"    var score = {};\n" +
"    var gameSettings = {\n" +
"        SHOT_DURATION:300,\n" +
"        ENEMY_SIZE:30,\n" +
"        G:2.0,\n" +
"        poop_m:0.5\n" +
"    };\n" +
"    var CASTLE_SPRITES = [\"\uD83C\uDFEF\",\"\uD83C\uDFEB\",\"\uD83C\uDFF0\"];\n" +
"    var CASTLE_SPRITE = CASTLE_SPRITES[randVal(0, CASTLE_SPRITES.length - 1)];\n" +
"    var scoreboard = new Scoreboard(options);\n" +
"    randomCanvasColor();\n" +
"    document.getElementById(\"btnShowScore\").onclick=function(){\n" +
"        if(drawInterval){pause();}\n" +
"        scoreboard.showScoreBoard();\n" +
"    }\n" +
"    var drawInterval = null;\n" +
"\n" +
"    function setDifficulty(){\n" +
"        gameSettings.DIFFICULTY = parseInt(selectDiff.value);\n" +
"        switch(gameSettings.DIFFICULTY){\n" +
"            case 1: // Easy\n" +
"                gameSettings.ACTIVE_TARGETS=3;\n" +
"                gameSettings.TARGET_LIMIT=10;\n" +
"                gameSettings.SHOT_LIMIT=10;\n" +
"                gameSettings.POOPABILITY=0.001;\n" +
"                gameSettings.MAX_TARGET_SPEED=1;\n" +
"            break;\n" +
"            case 2: // Normal\n" +
"                gameSettings.ACTIVE_TARGETS=3;\n" +
"                gameSettings.TARGET_LIMIT=15;\n" +
"                gameSettings.SHOT_LIMIT=5;\n" +
"                gameSettings.POOPABILITY=0.005;\n" +
"                gameSettings.MAX_TARGET_SPEED=1;\n" +
"            break;\n" +
"            case 3: // Hard\n" +
"                gameSettings.ACTIVE_TARGETS=3;\n" +
"                gameSettings.TARGET_LIMIT=15;\n" +
"                gameSettings.SHOT_LIMIT=3;\n" +
"                gameSettings.POOPABILITY=0.01;\n" +
"                gameSettings.MAX_TARGET_SPEED=3;\n" +
"            break;\n" +
"            case 4: // eXtreme\n" +
"                gameSettings.ACTIVE_TARGETS=10;\n" +
"                gameSettings.TARGET_LIMIT=20;\n" +
"                gameSettings.SHOT_LIMIT=3;\n" +
"                gameSettings.POOPABILITY=0.02;\n" +
"                gameSettings.MAX_TARGET_SPEED=8;\n" +
"            break;\n" +
"            case 5: // 1ns4n3\n" +
"                gameSettings.ACTIVE_TARGETS=15;\n" +
"                gameSettings.TARGET_LIMIT=20;\n" +
"                gameSettings.SHOT_LIMIT=2;\n" +
"                gameSettings.POOPABILITY=0.04;\n" +
"                gameSettings.MAX_TARGET_SPEED=10;\n" +
"            break;\n" +
"            default:break;\n" +
"        }\n" +
"        gameSettings.GAME_OVER = false;\n" +
"    }\n" +
"    \n" +
"    function newGame(){\n" +
"        //if(!confirm(\"Starting New Game\\nDifficulty: \"+selectDiff.options[selectDiff.selectedIndex].text)){return;}\n" +
"        \n" +
"        setDifficulty();\n" +
"        score = {\n" +
"            health:100,\n" +
"            hits:0,\n" +
"            miss:0,\n" +
"            fired:0,\n" +
"            score:0,\n" +
"            spawned:0,\n" +
"            streak:0,\n" +
"            addTarget:false\n" +
"        }\n" +
"        targets = [];\n" +
"        enemyFire = [];\n" +
"        messages = [];\n" +
"\n" +
"        // btnNew.disabled=false;\n" +
"    }\n" +
"\n" +
"    function pause(){\n" +
"        if(drawInterval){\n" +
"            cancelAnimationFrame(drawInterval);\n" +
"            // clearInterval(drawInterval);\n" +
"            drawInterval = null;\n" +
"            ctx.font=\"50px Times New Roman\";\n" +
"            ctx.fillStyle=\"red\"; ctx.fillText(\"Paused\",canvas.width*0.3,canvas.height/2);\n" +
"            btnPause.innerHTML=\"Resume\";\n" +
"        }\n" +
"        else{\n" +
"            drawInterval = requestAnimationFrame(draw);\n" +
"            // drawInterval = setInterval(draw, 33);\n" +
"            btnPause.innerHTML=\"Pause\";\n" +
"        }\n" +
"    }\n" +
" document.getElementById(\"randCanvasCol\").onclick=randomCanvasColor;\n" +
"    function randomCanvasColor(){\n" +
"        canvas.style.background = \"linear-gradient(\"+randColor()+\",\"+randColor()+\",\"+randColor()+\",\"+randColor()+\",\"+randColor()+\")\";\n" +
"    }\n" +
"    \n" +
"    function drawMessages(){\n" +
"        for(var i=messages.length-1;i>=0;i--){\n" +
"            var msg = messages[i];\n" +
"            ctx.font = msg.size+\"px \"+msg.font;\n" +
"            ctx.fillStyle = msg.color;\n" +
"            ctx.fillText(msg.text, msg.x-20, msg.y);\n" +
"            msg.ttl-=1000;\n" +
"            if(msg.ttl<0)\n" +
"                messages.splice(i,1);\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function drawScore(){\n" +
"        ctx.font = \"10px Times New Roman\";\n" +
"        ctx.fillStyle = 'white';\n" +
"        ctx.fillText(\"Health: \"+score.health+\"%\", 10,20);\n" +
"        ctx.fillText(\"Score: \"+score.score, 10,30);\n" +
"        ctx.fillText(\"Hits: \"+score.hits, 10,40);\n" +
"        ctx.fillText(\"Fired: \"+score.fired, 10,50);\n" +
"        ctx.fillText(\"Missed: \"+score.miss, 10,60);\n" +
"        ctx.fillText(\"Hit %: \"+Math.round((score.hits/score.fired)*100,2)+\"%\", 10,70);\n" +
"        ctx.fillText(\"Streak: \"+score.streak, 10,80);\n" +
"    }\n" +
"\n" +
"    function drawCastle(){\n" +
"        ctx.font = \"80px Times New Roman\";\n" +
"        ctx.fillText(CASTLE_SPRITE,canvas.width/2-40,canvas.height);\n" +
"        ctx.strokeStyle=\"red\";\n" +
"        ctx.lineWidth=4;\n" +
"        ctx.beginPath();\n" +
"        ctx.moveTo(canvas.width*0.38,canvas.height);\n" +
"        ctx.lineTo(canvas.width*0.38,canvas.height-30);\n" +
"        ctx.closePath();\n" +
"        ctx.stroke();\n" +
"        ctx.beginPath();\n" +
"        ctx.moveTo(canvas.width*0.65,canvas.height);\n" +
"        ctx.lineTo(canvas.width*0.65,canvas.height-30);\n" +
"        ctx.closePath();\n" +
"        ctx.stroke();\n" +
"    }\n" +
"\n" +
"    function manual(evt){\n" +
"        // draw line from bottom of the canvas to the point where the user clicked\n" +
"        evt.preventDefault();\n" +
"        \n" +
"        if(!drawInterval){\n" +
"            pause();\n" +
"        }\n" +
"        if(curves.length >= gameSettings.SHOT_LIMIT || score.health<=0 || !drawInterval){return;}\n" +
"        \n" +
"        var pos = getPosition(evt);\n" +
"        \n" +
"        var x = pos.x;\n" +
"        var y = pos.y;\n" +
"        var x0 = randVal(0,canvas.width),\n" +
"            y0 = canvas.height,\n" +
"            x1 = randVal(0,canvas.width),\n" +
"            y1 = randVal(0,canvas.height);\n" +
"\n" +
"        score.fired++;\n" +
"\n" +
"        var duration = gameSettings.SHOT_DURATION;\n" +
"        var size = 5;\n" +
"        x0 = canvas.width/2;\n" +
"        curves.push({\n" +
"            x0:x0,\n" +
"            y0:y0,\n" +
"            x1:x1,\n" +
"            y1:y1,\n" +
"            x2:x,\n" +
"            y2:y,\n" +
"            duration:duration,\n" +
"            color:randColor(),\n" +
"            size:size,\n" +
"            start:null,\n" +
"            progress:0\n" +
"        }); \n" +
"    }\n" +
"\n" +
"    function updateCurves(){\n" +
"        for(var i=0;i<curves.length;i++){\n" +
"            if(curves[i].progress >= 1){\n" +
"                exp.createExplosion(curves[i].x2,curves[i].y2,curves[i].color);\n" +
"                curves.splice(i,1);\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function drawCurves(){\n" +
"        for(var i=0;i<curves.length;i++){\n" +
"            drawCurve(curves[i]);\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function drawCurve(curve){\n" +
"        // my convertion of animatePathDrawing() function\n" +
"        var timestamp = window.performance.now();\n" +
"        if(curve.start === null){\n" +
"            curve.start = timestamp;\n" +
"        }\n" +
"        var delta = timestamp - curve.start;\n" +
"        curve.progress = Math.min(delta / curve.duration, 1);\n" +
"        ctx.fillStyle = curve.color;\n" +
"        ctx.beginPath();\n" +
"        ctx.arc(curve.x2,curve.y2,5,0,2*Math.PI);\n" +
"        ctx.closePath();\n" +
"        ctx.fill();\n" +
"        // set curve color and width\n" +
"        ctx.strokeStyle = curve.color || \"black\";\n" +
"        ctx.lineWidth = curve.size || 1;\n" +
"        // Draw curve\n" +
"        drawBezierSplit(ctx, curve.x0, curve.y0, curve.x1, curve.y1, curve.x2, curve.y2, 0, curve.progress);\n" +
"    }\n" +
"\n" +
"    function spawnTarget(){\n" +
"        /*\n" +
"        spawn random enemy\n" +
"        */\n" +
"        var x = Math.random()>0.5? 0:canvas.width;\n" +
"        var dir = x === 0? 1:-1;\n" +
"        var icon = targetStock[randVal(0,targetStock.length-1)];\n" +
"        return {\n" +
"            x:x-(dir*gameSettings.ENEMY_SIZE),\n" +
"            y:randVal(20,canvas.height/2),\n" +
"            dx:randVal(1,gameSettings.MAX_TARGET_SPEED),\n" +
"            dy:gameSettings.DIFFICULTY<3? 0:randVal(1,gameSettings.MAX_TARGET_SPEED/2),\n" +
"            yRange:randVal(3,gameSettings.MAX_TARGET_SPEED*3),\n" +
"            yDist:0,\n" +
"            yDir:Math.random()<0.5? 1:-1,\n" +
"            dir:dir,\n" +
"            size:gameSettings.ENEMY_SIZE,\n" +
"            icon:icon\n" +
"        };\n" +
"    }\n" +
"\n" +
"    function updateTargets(){\n" +
"        /*\n" +
"        update enemies movement and\n" +
"        generate enemy fire\n" +
"        */\n" +
"        for(var i=0;i<targets.length;i++){\n" +
"            var tar = targets[i];\n" +
"            if(Math.random()<gameSettings.POOPABILITY){\n" +
"                // spawn enemy fire\n" +
"                enemyFire.push({\n" +
"                    x:tar.x,\n" +
"                    y:tar.y,\n" +
"                    dx:tar.dx/5,\n" +
"                    dy:gameSettings.DIFFICULTY,\n" +
"                    poop_m:gameSettings.poop_m,\n" +
"                    dir:tar.dir,\n" +
"                    icon:(tar.icon==\"\uD83D\uDCA9\")? targetStock[randVal(1,targetStock.length-1)]:\"\uD83D\uDCA9\",\n" +
"                    size:gameSettings.ENEMY_SIZE/2\n" +
"                });\n" +
"            }\n" +
"            tar.x += tar.dx*tar.dir;\n" +
"            \n" +
"            if(Math.abs(tar.yDist)>=tar.yRange){ tar.yDir*=-1;}\n" +
"            tar.yDist += tar.dy*tar.yDir;\n" +
"            tar.y += tar.dy*tar.yDir;\n" +
"                \n" +
"            if(tar.x < -tar.size || tar.x > canvas.width+tar.size){\n" +
"                targets.splice(i, 1);\n" +
"                score.miss++;\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function updateEnemyFire(){\n" +
"        /*\n" +
"        check if any enemy fire hit\n" +
"        the castle\n" +
"        */\n" +
"        for(var i=enemyFire.length-1;i>=0;i--){\n" +
"            var ef=enemyFire[i];\n" +
"            ef.x+=ef.dx*ef.dir;\n" +
"            ef.y+=ef.dy*ef.poop_m*gameSettings.G;\n" +
"            if(ef.y>canvas.height){\n" +
"                if(ef.x>canvas.width*0.38&&ef.x<canvas.width*0.65){\n" +
"                   // castle hit detected\n" +
"                    score.health=Math.max(score.health-10,0); exp.createExplosion(ef.x,ef.y-20,\"orange\");\n" +
"                    exp.createExplosion(ef.x,ef.y-20,\"red\");\n" +
"                    exp.createExplosion(ef.x,ef.y-20,\"yellow\");\n" +
"                }\n" +
"                enemyFire.splice(i,1);\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function updateEnemyFireDefense(){\n" +
"        /*\n" +
"        check if any curve hit enemy fire\n" +
"        */\n" +
"        for(var i=0;i<curves.length;i++){\n" +
"            var curve=curves[i];\n" +
"            for(var j=enemyFire.length-1;j>=0;j--){\n" +
"                var ef=enemyFire[j];\n" +
"                if(Math.hypot(curve.x2 - ef.x, curve.y2 - ef.y) <= ef.size*3 && curve.progress == 1.0){\n" +
"                    exp.createBasicExplosion(ef.x,ef.y,\"brown\",90);\n" +
"                    enemyFire.splice(j,1);\n" +
"                }\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"    \n" +
"    function drawEnemyFire(){\n" +
"        for(var i=enemyFire.length-1;i>=0;i--){\n" +
"            var ef=enemyFire[i];\n" +
"            ctx.font=ef.size+\"px Times New Roman\";\n" +
"            ctx.fillText(ef.icon,ef.x,ef.y);\n" +
"        }\n" +
"    }\n" +
"    function drawTargets(){\n" +
"        for(var i=0;i<targets.length;i++){\n" +
"            var tar = targets[i];\n" +
"            ctx.font = tar.size+\"px Times New Roman\";\n" +
"            ctx.fillStyle = 'red';\n" +
"            ctx.fillText(tar.icon, tar.x-tar.size*0.5, tar.y+tar.size*0.5);\n" +
"        }     \n" +
"    }\n" +
"\n" +
"    function updateGame(){\n" +
"    /*\n" +
"    check each curve if hit a target\n" +
"    */\n" +
"        var hitsScore = 0;\n" +
"        var hits = 0;\n" +
"        var combo = {};\n" +
"        var checkMissed = true;\n" +
"        for(var i=curves.length-1;i>=0;i--){\n" +
"            var curve = curves[i];\n" +
"            for(var j=targets.length-1;j>=0;j--){\n" +
"                var tar = targets[j];  \n" +
"                /*\n" +
"                var ctx=canvas.getContext(\"2d\");\n" +
"                ctx.beginPath();\n" +
"                ctx.arc(tar.x,tar.y,tar.size,0,2*Math.PI);\n" +
"                ctx.stroke();\n" +
"                ctx.closePath();\n" +
"                */\n" +
"                if (Math.hypot(curve.x2 - tar.x, curve.y2 - tar.y) <= gameSettings.ENEMY_SIZE && curve.progress == 1.0) {\n" +
"                    // hit detected\n" +
"                    combo.x = tar.x;\n" +
"                    combo.y = tar.y;\n" +
"                    hits++;\n" +
"                    hitsScore+=tar.dx+tar.dy;\n" +
"                    exp.createExplosion(tar.x,tar.y,\"orange\");\n" +
"                    exp.createExplosion(tar.x,tar.y,\"yellow\");\n" +
"                    exp.createExplosion(tar.x,tar.y,\"red\");\n" +
"                    exp.createExplosion(tar.x,tar.y,\"grey\");\n" +
"                    targets.splice(j, 1);\n" +
"                    checkMissed=false;\n" +
"                }\n" +
"            }\n" +
"        }\n" +
"\n" +
"        if(hits){\n" +
"            /* \n" +
"            hit occured in the present\n" +
"            check, update score info\n" +
"            */\n" +
"            score.hits+=hits;\n" +
"            score.streak+=hits;\n" +
"            if(score.streak%10==0&&!score.addTarget){\n" +
"                /*\n" +
"                streak of exactly 10 hits->\n" +
"                increase enemy capacity\n" +
"                */\n" +
"                score.addTarget=true;\n" +
"            }\n" +
"            score.score+=Math.pow(hitsScore,hits)*score.streak*gameSettings.DIFFICULTY;\n" +
"            if(hits>1){\n" +
"                /*\n" +
"                combo hit->add message\n" +
"                */\n" +
"                score.health+=hits;\n" +
"                messages.push({\n" +
"                    x:combo.x,\n" +
"                    y:combo.y,\n" +
"                    text:hits+\"X Combo!!!\",\n" +
"                    color:\"red\",\n" +
"                    font:\"Times New Roman\",\n" +
"                    size:20,\n" +
"                    ttl:5*1000*33\n" +
"                });\n" +
"                messages.push({\n" +
"                    x:combo.x,\n" +
"                    y:combo.y-25,\n" +
"                    text:\"+\"+hits+\"% HP!!!\",\n" +
"                    color:\"green\",\n" +
"                    font:\"Times New Roman\",\n" +
"                    size:20,\n" +
"                    ttl:5*1000*33\n" +
"                });\n" +
"            }\n" +
"        }\n" +
"        if(checkMissed && curves.length && curves[0].progress==1.0){\n" +
"            /*\n" +
"            missed, streak is broken\n" +
"            */\n" +
"            score.streak=0; \n" +
"        }\n" +
"    }\n" +
"\n" +
"    function draw(){\n" +
"       /*\n" +
"       main drawing loop\n" +
"       clear canvas, calls all methods\n" +
"       in turn to draw/update game state\n" +
"       */ ctx.clearRect(0,0,canvas.width,canvas.height);\n" +
"        drawCurves();\n" +
"        drawCastle();\n" +
"        exp.update(33);\n" +
"        drawMessages();\n" +
"\n" +
"        drawTargets();\n" +
"        updateTargets();\n" +
"        updateEnemyFireDefense();\n" +
"        updateEnemyFire();\n" +
"        updateGame();\n" +
"        drawEnemyFire();\n" +
"        updateCurves();\n" +
"\n" +
"        if(targets.length < gameSettings.ACTIVE_TARGETS){\n" +
"            targets.push(spawnTarget());\n" +
"            score.spawned++;\n" +
"        }\n" +
"        drawScore();\n" +
"        if(score.health<=0){\n" +
"            if(!gameSettings.GAME_OVER){\n" +
"               scoreboard.submitNewScoreDialog(score.score);\n" +
"                gameSettings.GAME_OVER = true;\n" +
"            }\n" +
"             exp.createExplosion(randVal(canvas.width*0.3,canvas.width*0.7),randVal(canvas.height-60,canvas.height),randColor());\n" +
"        }\n" +
"        \n" +
"        if(score.streak%10==0&&score.addTarget&&gameSettings.ACTIVE_TARGETS<gameSettings.TARGET_LIMIT){\n" +
"            gameSettings.ACTIVE_TARGETS = Math.min(gameSettings.TARGET_LIMIT,gameSettings.ACTIVE_TARGETS+1);\n" +
"            score.addTarget=false;\n" +
"            messages.push({\n" +
"                x:canvas.width*0.2,\n" +
"                y:canvas.height/2,\n" +
"                text:\"Enemies Increased!\",\n" +
"                color:\"red\",\n" +
"                font:\"Times New Roman\",\n" +
"                size:30,\n" +
"                ttl:5*1000*33\n" +
"            });\n" +
"        }\n" +
"        drawInterval = requestAnimationFrame(draw);\n" +
"        \n" +
"    }\n" +
"    \n" +
"    //newGame();\n" +
"    drawInterval = requestAnimationFrame(draw);\n" +
"    // drawInterval = setInterval(draw, 33);\n" +
"    \n" +
"    var anims = [\"right\",\"left\",\"bottom\",\"top\",\"rotate  \",\"opacity\",\"scale\",\"zoom\",\"scaley\",\"scalex\",\"rotatey\",\"rotateyr\",\"rotatex\",\"rotatexr\"];\n" +
"    confirmBox();\n" +
"    \n" +
"    function confirmBox(){\n" +
"        // pause game if not already paused\n" +
"        if(drawInterval){\n" +
"            pause();\n" +
"        }\n" +
"        // call pause again to resume game after either button is clicked or X to close tbe dialog\n" +
"        $.confirm({\n" +
"            animation: anims[randVal(0,anims.length-1)],\n" +
"            closeAnimation: anims[randVal(0,anims.length-1)],\n" +
"            title: 'Start New Game',\n" +
"            content: 'Set Difficulty: '+'<select class=\"btn-primary\" id=\"selectDifficulty\">'+\n" +
"                '<option value=1 '+(selectDiff.value==='1'? 'selected':'')+'>Easy</option>'+\n" +
"                '<option value=2 ' +(selectDiff.value==='2'? 'selected':'')+'>Normal</option>'+\n" +
"                '<option value=3 ' +(selectDiff.value==='3'? 'selected':'')+'>Hard</option>'+\n" +
"                '<option value=4 '+(selectDiff.value==='4'? 'selected':'')+'>eXtreme</option>'+\n" +
"                '<option value=5 '+(selectDiff.value==='5'? 'selected':'')+'>1ns4n3!</option></select>',\n" +
"            type:'blue',\n" +
"            closeIcon: function(){\n" +
"                pause();\n" +
"            },\n" +
"            buttons: {\n" +
"                \"\u00BF\": function (){\n" +
"                    randomCanvasColor();\n" +
"                    pause();\n" +
"                    //confirmBox();\n" +
"                },\n" +
"                cancel: function () {\n" +
"                    //$.alert('Canceled!');\n" +
"                    pause();\n" +
"                },\n" +
"                \"Start Game\": function () {\n" +
"                    var diffVal = this.$content.find('#selectDifficulty').val();\n" +
"                    selectDiff.value = diffVal;\n" +
"                    newGame();\n" +
"                    pause();\n" +
"                }\n" +
"            }\n" +
"        });\n" +
"    }\n" +
"};\n" +
"\n" +
"// Math.hypot polyfill\n" +
"Math.hypot = Math.hypot || function() {\n" +
"  var y = 0;\n" +
"  var length = arguments.length;\n" +
"\n" +
"  for (var i = 0; i < length; i++) {\n" +
"    if (arguments[i] === Infinity || arguments[i] === -Infinity) {\n" +
"      return Infinity;\n" +
"    }\n" +
"    y += arguments[i] * arguments[i];\n" +
"  }\n" +
"  return Math.sqrt(y);\n" +
"};\n" +
"\n" +
"\n" +
"// requestAnimationFrame polyfill\n" +
"\n" +
"if (!window.requestAnimationFrame) (function() {\n" +
"    'use strict';\n" +
"    function requestAnimationFrame(callback) {\n" +
"        var\n" +
"        currentTime = now(),\n" +
"        delay = Math.max(0, 16 - (currentTime - lastTime));\n" +
"\n" +
"        lastTime = currentTime;\n" +
"        return setTimeout(function () {\n" +
"            lastTime = now();\n" +
"            callback(lastTime - startTime);\n" +
"        }, delay);\n" +
"    }\n" +
"    function cancelAnimationFrame(id) {\n" +
"        clearTimeout(id);\n" +
"    }\n" +
"    var\n" +
"    raf = 'RequestAnimationFrame',\n" +
"    caf = 'CancelAnimationFrame',\n" +
"    webkit = 'webkit',\n" +
"    moz = 'moz',\n" +
"    now = Date.now || function () {\n" +
"        return new Date().getTime();\n" +
"    },\n" +
"    startTime = now(),\n" +
"    lastTime = startTime;\n" +
"    window.requestAnimationFrame = window[moz + raf] || window[webkit + raf] || requestAnimationFrame;\n" +
"    window.cancelAnimationFrame = window[moz + caf] || window[webkit + caf] || window[webkit + 'CancelRequestAnimationFrame'] || cancelAnimationFrame;\n" +
"})();\n" +
"\n" +
"if (!Array.prototype.findIndex) { Object.defineProperty(Array.prototype, 'findIndex', { value: function(predicate) { 'use strict'; if (this == null) { throw new TypeError('Array.prototype.findIndex called on null or undefined'); } if (typeof predicate !== 'function') { throw new TypeError('predicate must be a function'); } var list = Object(this); var length = list.length >>> 0; var thisArg = arguments[1]; var value; for (var i = 0; i < length; i++) { value = list[i]; if (predicate.call(thisArg, value, i, list)) { return i; } } return -1; }, enumerable: false, configurable: false, writable: false });}\n" +
"\n" +
"if(!Array.prototype.indexOf){Array.prototype.indexOf=function(b){var a=this.length>>>0;var c=Number(arguments[1])||0;c=(c<0)?Math.ceil(c):Math.floor(c);if(c<0){c+=a}for(;c<a;c++){if(c in this&&this[c]===b){return c}}return -1}};\n" +
"\n" +
"window.onload = DefendTheCastle;",

"\n\n" +
"var w, h, k, xo, yo,\n" +
"units = [],\n" +
"    icons = [],\n" +
"    bullets = [],\n" +
"    enemies = [],\n" +
"    explosions = [],\n" +
"    dif = [' practice', ' easy', ' medium', ' hard', ' harder', ' hardcore', ' pro', ' deathmatch', ' godlike', ' impossible'],\n" +
"    gameTime = 0,\n" +
"    isGameOver,\n" +
"    nextwave = 0,\n" +
"    enemydep = 1,\n" +
"    firstwave = false,\n" +
"    deployarea = false,\n" +
"    counter = 0,\n" +
"    counter2 = 0,\n" +
"    gameNum = 0,\n" +
"    game_paused = false,\n" +
"    lvl = 0,     // 0...9\n" +
"    inf = function ()\n" +
"    {\n" +
"        var popup = document.getElementById('infdiv');\n" +
"        var btn = document.getElementById('info'); \n" +
"        if (popup.style.display !== 'block')\n" +
"        {\n" +
"            popup.style.display = 'block';\n" +
"            info.style.color = 'white';\n" +
"            info.style.backgroundColor = 'red';\n" +
"        }\n" +
"        else\n" +
"        {\n" +
"            popup.style.display = 'none';\n" +
"            info.style.color = 'red';\n" +
"            info.style.backgroundColor = '#f3f3f3';\n" +
"        }\n" +
"    },\n" +
"    changeLvl = function (op) {\n" +
"        if (op == 1 && lvl < 9) {\n" +
"            lvl++;\n" +
"        }\n" +
"        if (op == 0 && lvl > 0) {            \n" +
"            lvl--;\n" +
"        }\n" +
"        \n" +
"        var _dif = document.getElementsByClassName(\"dif\");\n" +
"            _dif[1].innerHTML = dif[lvl];\n" +
"    };\n" +
"    \n" +
" \n" +
"\n" +
"(function ()\n" +
"{\n" +
"    function Sprite(url, pos, size, resized, animspeed, frames, _index, once)\n" +
"    {\n" +
"        this.pos = pos;\n" +
"        this.size = size;\n" +
"        this.resized = resized;\n" +
"        this.url = url;\n" +
"        this.animspeed = animspeed;\n" +
"        this.frames = frames;\n" +
"        this._index = _index;\n" +
"        this.once = once;\n" +
"    }\n" +
"\n" +
"    Sprite.prototype =\n" +
"    {\n" +
"\n" +
"        update: function (dt)\n" +
"        {\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0this._index += this.animspeed * dt;\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"        },\n" +
"\n" +
"\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0render: function (ctx)\n" +
"        {\n" +
"\n" +
"            var frame;\n" +
"\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            if (this.animspeed > 0)\n" +
"            {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                var max = this.frames.length;\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                var idx = Math.floor(this._index);\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0frame = this.frames[idx % max];\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                if (this.once && idx >= max)\n" +
"                {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0this.done = true;\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                    return;\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                }\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            }\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            else\n" +
"            {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0frame = 0;\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            }\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            var x = this.pos[0];\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            var y = this.pos[1];\u00A0\u00A0\n" +
"\n" +
"            \u00A0x += frame * this.size[0];\u00A0\u00A0\u00A0ctx.drawImage(resources.get(this.url), \u00A0x, y, \u00A0this.size[0], this.size[1], \u00A00, 0, \u00A0this.resized[0], this.resized[1]);\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"        }\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"    };\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0window.Sprite = Sprite;\n" +
"})();\n" +
"\n" +
"(function ()\n" +
"{\n" +
"    function Unit(status, pos, hp, speed, maxspeed, range, damage, reload, angle, defaultangle, dir, sprite)\n" +
"    {\n" +
"        this.status = status;\n" +
"        this.pos = pos;\n" +
"        this.hp = hp;\n" +
"        this.maxhp = hp;\n" +
"        this.speed = speed;\n" +
"        this.maxspeed = maxspeed;\n" +
"        this.range = range;\n" +
"        this.damage = damage;\n" +
"        this.reload = reload;\n" +
"        this.angle = angle;\n" +
"        this.defaultangle = defaultangle;\n" +
"        this.dir = dir;\n" +
"        this.sprite = sprite\n" +
"    }\n" +
"\n" +
"    Unit.prototype =\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0getAngle: function (target)\n" +
"        {\n" +
"\n" +
"            var x = this.pos[0] - target[0];\n" +
"            var y = this.pos[1] - target[1];\n" +
"            if (x < 0)\n" +
"            {\n" +
"                return Math.floor(Math.atan(y / x) * (180 / Math.PI));\n" +
"            }\n" +
"            else\n" +
"            {\n" +
"                return Math.floor(Math.atan(y / x) * (180 / Math.PI) - 180);\n" +
"            }\n" +
"        },\n" +
"\n" +
"        moveAhead: function (dt)\n" +
"        {\n" +
"            var rad = this.angle / (180 / Math.PI);\n" +
"            this.pos[0] += Math.cos(rad) * this.speed * dt * this.dir;\n" +
"            this.pos[1] += Math.sin(rad) * this.speed * dt * this.dir;\n" +
"            \n" +
"        },\n" +
"\n" +
"        findTarget: function (t)\n" +
"        {\n" +
"            for (i = 0; i < t.length; i++)\n" +
"            {\n" +
"\n" +
"                var dis = this.getDistance(t[i]);\n" +
"                if (dis < this.range && !t[i].destroyed && t[i].time > 0.7 && t[i].pos[1] > k)\n" +
"                {\n" +
"                    this.target = t[i];\n" +
"                    this.status = \"targetfound\";\n" +
"                    return;\n" +
"                }\n" +
"            }\n" +
"\n" +
"        },\n" +
"\n" +
"        avoidCollision: function (list, ownindx, dt)\n" +
"        {\n" +
"\n" +
"            var l = list;\n" +
"\n" +
"            for (i = 0; i < l.length; i++)\n" +
"            {\n" +
"                if (i == ownindx) continue;\n" +
"                if (this.getDistance(l[i]) < k * 8)\n" +
"                {\n" +
"                  for (var sec = 2; sec > 0; sec--) {\n" +
"\n" +
"                    var ownfuturepos = [this.pos[0] + (Math.cos(this.angle / (180 / Math.PI)) * this.speed * sec * this.dir), this.pos[1] + (Math.sin(this.angle / (180 / Math.PI)) * this.speed * sec * this.dir)];\n" +
"\n" +
"                    var allyfuturepos = [l[i].pos[0] + (Math.cos(l[i].angle / (180 / Math.PI)) * l[i].speed * sec * this.dir), l[i].pos[1] + (Math.sin(l[i].angle / (180 / Math.PI)) * l[i].speed * sec * this.dir)];\n" +
"                    if (getDistance(ownfuturepos, allyfuturepos) < k * 3 && this.pos[1] * this.dir > l[i].pos[1] * l[i].dir && Math.abs(ownfuturepos[0] - allyfuturepos[0]) < this.sprite.resized[0])\n" +
"                    {\n" +
"                        this.speed -= 160/Math.pow(sec, 4) * dt;\n" +
"                    }\n" +
"                 }\n" +
"\n" +
"                }\n" +
"            }\n" +
"\n" +
"\n" +
"        },\n" +
"\n" +
"        getDistance: function (t)\n" +
"        {\n" +
"\n" +
"            return Math.floor(Math.sqrt(Math.pow(this.pos[0] - t.pos[0], 2) + Math.pow(this.pos[1] - t.pos[1], 2)));\n" +
"        },\n" +
"\n" +
"        fireOnTarget: function ()\n" +
"        {\n" +
"\n" +
"            var x = Math.floor(this.pos[0] + ((this.sprite.resized[1] / 2 * this.dir) * Math.cos(this.angle / (180 / Math.PI))));\n" +
"            var y = Math.floor(this.pos[1] + ((this.sprite.resized[0] / 2 * this.dir) * Math.sin(this.angle / (180 / Math.PI))));\n" +
"            bullets.push(\n" +
"            {\n" +
"                pos: [x, y],\n" +
"                target: this.target,\n" +
"                speed: k * 12,\n" +
"                damage: this.damage,\n" +
"                angle: this.angle + getRandom (-5,3),\n" +
"                dir: this.dir,\n" +
"\n" +
"            });\n" +
"\n" +
"            this.lastshot = 0;\n" +
"\n" +
"        }\u00A0\u00A0\u00A0\u00A0\n" +
"    };\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0window.Unit = Unit;\n" +
"})();\n" +
"\n" +
"var getRandom = function (min, max)\n" +
"{\n" +
"    return Math.floor(Math.random() * (max - min + 1)) + min;\n" +
"};\n" +
"\n" +
"var getDistance = function (own, ally)\n" +
"{\n" +
"\n" +
"    return Math.floor(Math.sqrt(Math.pow(own[0] - ally[0], 2) + Math.pow(own[1] - ally[1], 2)));\n" +
"};\n" +
"\n" +
"\n" +
"\n" +
"var deployUnit = function (unit, pos)\n" +
"{\n" +
"    var u = unit;\n" +
"    units.push(new Unit(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9], u[10], u[11], u[12], u[13]));\n" +
"    units[units.length - 1].pos = pos;\n" +
"    deployarea = false;\n" +
"};\n" +
"\n" +
"var deployEnemy = function (unit, pos)\n" +
"{\n" +
"    var u = unit;\n" +
"    enemies.push(new Unit(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9], u[10], u[11], u[12], u[13]));\n" +
"    enemies[enemies.length - 1].pos = pos;\n" +
"\n" +
"};\n" +
"\n" +
"\n" +
"\n" +
"var returnToBase = function (icon)\n" +
"{\n" +
"    icon.pos = icon.defaultpos;\n" +
"    icon.dragable = false;\n" +
"};\n" +
"\n" +
"var gameOver = function (a)\n" +
"{\n" +
"\n" +
"    var _min = Math.floor(gameTime / 60);\n" +
"    var _sec = ('0' + Math.floor(gameTime % 60)).slice(-2);\n" +
"\n" +
"\n" +
"    switch (a)\n" +
"    {\n" +
"\n" +
"    case 'win':\n" +
"\n" +
"        alert(\"Mission completed! Your time is \" + _min + ':' + _sec + '\\n\\nLosses: ' + counter + ' units.\\n\\nEnemies destroyed: ' + counter2 + '.');\n" +
"\n" +
"        var log_item = \"<p>Game \" + ++gameNum + \": \uD83C\uDFC6 Win \u23F2\" + _min + ':' + _sec + ' /' + dif[lvl] + ' /' + \"</p>\";\n" +
"        if (lvl < dif.length - 1) lvl++;\n" +
"        var log = document.getElementById('log');\n" +
"        log.innerHTML += log_item;\n" +
"        document.body.style.paddingTop = 50 - (gameNum * 3) + \"%\";\n" +
"        log.style.display = \"block\";\n" +
"        loader();\n" +
"        break;\n" +
"\n" +
"    case 'loss':\n" +
"        alert(\"Mission failed!\" + '\\n\\nLosses: ' + counter + ' units.\\n\\nEnemies destroyed: ' + counter2 + '.');\n" +
"\n" +
"        var log_item = \"<p>Game \" + ++gameNum + \": \uD83D\uDCA9 Fail \u23F2\" + _min + ':' + _sec + ' /' + dif[lvl] + ' /' + \"</p>\";\n" +
"        if (lvl > 0) lvl--;\n" +
"        var log = document.getElementById('log');\n" +
"        log.innerHTML += log_item;\n" +
"        document.body.style.paddingTop = 50 - (gameNum * 3)+ \"%\";\n" +
"        log.style.display = \"block\";\n" +
"        loader();\n" +
"        break;\n" +
"\n" +
"    }\n" +
"}\n" +
"\n" +
"var reset = function ()\n" +
"{\n" +
"\n" +
"    units = [];\n" +
"    icons = [];\n" +
"    bullets = [];\n" +
"    enemies = [];\n" +
"    explosions = [];\n" +
"    isGameOver = false;\n" +
"    gameTime = 0;\n" +
"    enemydep = 1;\n" +
"    firstwave = false;\n" +
"    nextwave = 0;\n" +
"    deployarea = false;\n" +
"    counter = 0;\n" +
"    counter2 = 0;\n" +
"}\n" +
"\n" +
"var xxx = 0,\n" +
"    yyy = 0;\n" +
"var mouse =\n" +
"{\n" +
"    x: 0,\n" +
"    y: 0,\n" +
"    down: false\n" +
"}\n" +
"\n" +
"/////////////////////////////\n" +
"\n" +
"var startGame = function ()\n" +
"{\n" +
"\n" +
"    reset();\n" +
"    \n" +
"    var modal = document.getElementById(\"myModal\");\n" +
"    var span = document.getElementsByClassName(\"close\")[0];\n" +
"    var p = document.getElementsByClassName(\"modal-text\")[0];\n" +
"    span.onclick = function() {\n" +
"         modal.style.display = \"none\";\n" +
"         game_paused = !game_paused;\n" +
"    }\n" +
"\n" +
"    var log = document.getElementById('log');\n" +
"    var popup = document.getElementById('infdiv');\n" +
"    \n" +
"    \n" +
"    log.style.display = \"none\";\n" +
"    popup.style.display = 'none';\n" +
"    document.body.style.paddingTop = 0;\n" +
"        \n" +
"    var maindiv = document.getElementById(\"main\");\n" +
"\n" +
"    maindiv.innerHTML = '<canvas id=\"c\"></canvas>';\n" +
"\n" +
"    var c = document.getElementById(\"c\");\n" +
"\n" +
"    var ctx = c.getContext(\"2d\");\n" +
"\n" +
"    w = window.innerWidth;\n" +
"    h = window.innerHeight;\n" +
"    \n" +
"\n" +
"    if (w < h) {\n" +
"        c.width = w - 46;\n" +
"        c.height = c.width/0.7;\n" +
"    } else {\n" +
"        c.height = h - 46;\n" +
"        c.width = c.height * 0.7;\n" +
"    }\n" +
"    \n" +
"    k = c.width / 26;\n" +
"\n" +
"    xo = c.offsetLeft;\n" +
"    yo = c.offsetTop;\n" +
"    \n" +
"    \n" +
"    ////\n" +
"\n" +
"    icons = [\n" +
"    {\n" +
"        active: true,\n" +
"        pos: [c.width / 28, c.height - c.height / 8],\n" +
"        defaultpos: [c.width / 28, c.height - c.height / 8],\n" +
"        respawn: false,\n" +
"        respawnrate: 1,\n" +
"        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [55, 76], [194, 134], [c.width / 5.5, c.height / 10.5])\n" +
"    },\n" +
"    {\n" +
"        active: true,\n" +
"        pos: [c.width / 3.4, c.height - c.height / 8.5],\n" +
"        defaultpos: [c.width / 3.4, c.height - c.height / 8.5],\n" +
"        respawn: false,\n" +
"        respawnrate: 3,\n" +
"        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [71, 600], [159, 130], [c.width / 6.5, c.height / 12])\n" +
"    },\n" +
"    {\n" +
"        active: true,\n" +
"        pos: [c.width / 1.85, c.height - c.height / 8.2],\n" +
"        defaultpos: [c.width / 1.85, c.height - c.height / 8.2],\n" +
"        respawn: false,\n" +
"        respawnrate: 0.5,\n" +
"        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [52, 269], [205, 124], [c.width / 5.8, c.height / 12])\n" +
"    },\n" +
"    {\n" +
"        active: false,\n" +
"        pos: [c.width / 1.27, c.height - c.height / 8.2],\n" +
"        defaultpos: [c.width / 1.27, c.height - c.height / 8.2],\n" +
"        respawn: false,\n" +
"        respawnrate: 0.5,\n" +
"        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [68, 434], [230 - 68, 565 - 434], [c.width / 5.8, c.height / 12])\n" +
"    }];\n" +
"\n" +
"    ///\n" +
"\n" +
"    c.addEventListener(\"touchmove\", function (event)\n" +
"    {\n" +
"\n" +
"        var touch = event.touches[0];\n" +
"        xxx = touch.pageX - xo - 3;\n" +
"        yyy = touch.pageY - yo - 3;\n" +
"\n" +
"        checkIcons(xxx, yyy);\n" +
"\n" +
"        event.preventDefault();\n" +
"    }, false);\n" +
"\n" +
"    c.addEventListener(\"touchend\", function (event)\n" +
"    {\n" +
"\n" +
"        checkDeployment(xxx, yyy);\n" +
"\n" +
"    }, false);\n" +
"\n" +
"    c.addEventListener(\"mousemove\", function (event)\n" +
"    {\n" +
"        mouse.x = event.pageX - xo - 3;\n" +
"        mouse.y = event.pageY - yo - 3;\n" +
"    }, false);\n" +
"\n" +
"    c.addEventListener(\"mousedown\", function ()\n" +
"    {\n" +
"        mouse.down = true;\n" +
"        checkIcons(mouse.x, mouse.y);\n" +
"\n" +
"    }, false);\n" +
"\n" +
"    c.addEventListener(\"mouseup\", function ()\n" +
"    {\n" +
"        mouse.down = false;\n" +
"        checkDeployment(mouse.x, mouse.y);\n" +
"    }, false);\n" +
"\n" +
"    function checkIcons(xx, yy)\n" +
"    {\n" +
"\n" +
"        if (xx > icons[0].pos[0] && xx < icons[0].pos[0] + (k * 5) && yy > icons[0].pos[1] - (k * 3) && yy < icons[0].pos[1] + (k * 3) && !icons[0].respawn  && !game_paused)\n" +
"        {\n" +
"            if (!icons[1].dragable && !icons[2].dragable)\n" +
"            {\n" +
"                icons[0].dragable = true;\n" +
"                basictank[0] = 'readyfordeploy';\n" +
"                deployarea = true;\n" +
"            }\n" +
"        }\n" +
"\n" +
"        if (xx > icons[1].pos[0] && xx < icons[1].pos[0] + (k * 5) && yy > icons[1].pos[1] - (k * 3) && yy < icons[1].pos[1] + (k * 3) && !icons[1].respawn  && !game_paused)\n" +
"        {\n" +
"            if (!icons[0].dragable && !icons[2].dragable)\n" +
"            {\n" +
"                icons[1].dragable = true;\n" +
"                lighttank[0] = 'readyfordeploy';\n" +
"                deployarea = true;\n" +
"\n" +
"            }\n" +
"        }\n" +
"\n" +
"        if (xx > icons[2].pos[0] && xx < icons[2].pos[0] + (k * 5) && yy > icons[2].pos[1] - (k * 3) && yy < icons[2].pos[1] + (k * 3) && !icons[2].respawn  && !game_paused)\n" +
"        {\n" +
"            if (!icons[0].dragable && !icons[1].dragable)\n" +
"            {\n" +
"                icons[2].dragable = true;\n" +
"                ttank[0] = 'readyfordeploy';\n" +
"                deployarea = true;\n" +
"\n" +
"            }\n" +
"        }\n" +
"        \n" +
"        if (xx > icons[3].pos[0] && xx < icons[3].pos[0] + (k * 5) && yy > icons[3].pos[1] - (k * 3) && yy < icons[3].pos[1] + (k * 3))\n" +
"        {\n" +
"           game_paused = !game_paused;\n" +
"           \n" +
"           if(modal.style.display == \"block\") {\n" +
"                modal.style.display = \"none\";\n" +
"           } else {\n" +
"              \n" +
"                p.innerHTML = 'Please, donate 100500 bucks to obtain this fabulous, innovative, wirelessly rechargeable, eco/vegan/gay friendly machine of death! <br/>Thank you!'; \n" +
"                modal.style.width = c.width*0.8 + \"px\";\n" +
"                modal.style.marginLeft = c.width*0.1 + xo + \"px\";\n" +
"                modal.style.display = \"block\";\n" +
"           }\n" +
"           \n" +
"           \n" +
"          \n" +
"        }\n" +
"    }\n" +
"\n" +
"    function checkDeployment(xx, yy)\n" +
"    {\n" +
"\n" +
"        var inside = false;\n" +
"     \n" +
"        if (xx > c.width / 100 && yy > c.height / 2 && xx < c.width - c.width / 100 - 3 && yy < c.height / 2 + c.height / 3.7)\n" +
"        {\n" +
"            inside = true;\n" +
"        }\n" +
"                \n" +
"        var allies = false;\n" +
"        for(var i = 0; i < units.length; i++) {\n" +
"            if (getDistance([xx,yy], units[i].pos) <  2*k) allies = true;\n" +
"        }\n" +
"        \n" +
"        if (basictank[0] == 'readyfordeploy' && inside && !allies)\n" +
"        {\n" +
"            basictank[0] = ' ';\n" +
"            deployUnit(basictank, [xx, yy]);\n" +
"            units[units.length - 1].status = 'acceleration';\n" +
"            icons[0].pos = [icons[0].defaultpos[0], icons[0].defaultpos[1] + c.width / 4];\n" +
"            icons[0].dragable = false;\n" +
"            icons[0].respawn = true;\n" +
"            deployarea = false;\n" +
"        }\n" +
"        else if ( basictank[0] == 'readyfordeploy' && (!inside && !icons[0].respawn || allies))\n" +
"        {\n" +
"            returnToBase(icons[0]);\n" +
"            basictank[0] = ' '\n" +
"        }\n" +
"\n" +
"        if (lighttank[0] == 'readyfordeploy' && inside && !allies)\n" +
"        {\n" +
"            lighttank[0] = ' ';\n" +
"            deployUnit(lighttank, [xx, yy]);\n" +
"            units[units.length - 1].status = 'acceleration';\n" +
"            icons[1].pos = [icons[1].defaultpos[0], icons[1].defaultpos[1] + c.width / 4];;\n" +
"            icons[1].dragable = false;\n" +
"            icons[1].respawn = true;\n" +
"\n" +
"        }\n" +
"        else if ( lighttank[0] == 'readyfordeploy' && (!inside && !icons[1].respawn || allies))\n" +
"        {\n" +
"            returnToBase(icons[1]);\n" +
"            lighttank[0] = \" \";\n" +
"        }\n" +
"\n" +
"        if (ttank[0] == 'readyfordeploy' && inside && !allies)\n" +
"        {\n" +
"            ttank[0] = ' ';\n" +
"            deployUnit(ttank, [xx, yy]);\n" +
"            units[units.length - 1].status = 'acceleration';\n" +
"            icons[2].pos = [icons[2].defaultpos[0], icons[2].defaultpos[1] + c.width / 4];;\n" +
"            icons[2].dragable = false;\n" +
"            icons[2].respawn = true;\n" +
"\n" +
"        }\n" +
"        else if ( ttank[0] == 'readyfordeploy' && (!inside && !icons[2].respawn || allies))\n" +
"        {\n" +
"            returnToBase(icons[2]);\n" +
"            ttank[0] = \" \";\n" +
"        }\n" +
"\n" +
"    }\n" +
"\n" +
"\n" +
"    lastTime = Date.now();\n" +
"\n" +
"\n" +
"    // units\n" +
"    // stats -- status, pos, hp, speed, maxspeed, range, damage, reload, angle, defaultangle , dir, sprite\n" +
"\n" +
"    var basictank = ['acceleration', [0, 0], 1500, 0, k * 1.5, k * 7, 399, 1.3, - 90, - 90, 1, new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [55, 76], [194, 135], [c.width / 11, c.height / 21])];\n" +
"\n" +
"    var lighttank = ['acceleration', [0, 0], 300, 0, k * 5.5, k * 10, 149, 0.9, - 90, - 90, 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [71, 600], [159, 130], [c.width / 13, c.height / 24])];\n" +
"\n" +
"    var ttank = ['acceleration', [0, 0], 150, 0, k * 3.5, k * 12.5, 30, 0.05, - 90, - 90, 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [52, 269], [205, 124], [c.width / 11.6, c.height / 24])];\n" +
"    //enemy units\n" +
"    var enemybasic = ['acceleration', [0, 0], 1500, 0, k * 1.5, k * 7, 399, 1.3, - 90, - 90, - 1, new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [365, 76], [194, 135], [c.width / 11, c.height / 21])];\n" +
"\n" +
"    var enemylight = ['acceleration', [200, 200], 300, 0, k * 5.5, k * 10, 149, 0.7, - 90, - 90, - 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [395, 600], [159, 130], [c.width / 13, c.height / 24])];\n" +
"\n" +
"    var enemyttank = ['acceleration', [0, 0], 150, 0, k * 3.5, k * 12.5, 10, 0.05, - 90, - 90, - 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [362, 269], [205, 124], [c.width / 11.6, c.height / 24])];\n" +
"\n" +
"\n" +
"\n" +
"    main()\n" +
"\n" +
"    // The main game loop\n" +
"\n" +
"\n" +
"\n" +
"    function main()\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"        var now = Date.now();\n" +
"\n" +
"        if (!game_paused) { \n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"          var dt = (now - lastTime) / 1000;\n" +
"\n" +
"          update(dt);\n" +
"\n" +
"          render();\n" +
"        \n" +
"        }\n" +
"\n" +
"        lastTime = now;\n" +
"\n" +
"        \u00A0\u00A0\n" +
"        if\u00A0 (!isGameOver)\u00A0requestAnimFrame(main);\n" +
"\n" +
"    };\n" +
"\n" +
"    function update(dt)\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0gameTime += dt;\n" +
"            \n" +
"            if (nextwave < 0) {\n" +
"                nextwave = (enemydep * (18 - lvl)-gameTime + 2).toFixed(0) \n" +
"            } else {\n" +
"               nextwave -= dt;\n" +
"            }\n" +
"\n" +
"        if (Math.floor(gameTime) == 1 && firstwave == false)\n" +
"        {\n" +
"            \n" +
"          if (lvl < 3) {\n" +
"            \n" +
"            if (lvl >= 0) {\n" +
"                deployEnemy(enemybasic, [c.width / 4, c.height / 5]);\n" +
"                deployEnemy(enemybasic, [c.width - (c.width / 4), c.height / 5]);\n" +
"            }\n" +
"            \n" +
"            if (lvl >= 1) {\n" +
"                deployEnemy(enemyttank, [c.width / 2, c.height / 20]);\n" +
"            }\n" +
"            \n" +
"            if (lvl >= 2) {\n" +
"                deployEnemy(enemylight, [c.width / 5, c.height / 18]);\n" +
"                deployEnemy(enemylight, [c.width - (c.width / 5), c.height / 18]);\n" +
"            }\n" +
"          }\n" +
"          \n" +
"          if (lvl > 2 && lvl < 6) {\n" +
"              \n" +
"             if (lvl >= 3) {\n" +
"                deployEnemy(enemybasic, [c.width / 2, c.height / 4]);\n" +
"                deployEnemy(enemylight, [c.width / 2 - c.width / 16, c.height / 7]);\n" +
"                deployEnemy(enemylight, [c.width / 2 + c.width / 16, c.height / 7]);\n" +
"                deployEnemy(enemyttank, [c.width / 2, c.height / 14]);\n" +
"                deployEnemy(enemyttank, [c.width / 2 - c.width / 8, c.height / 14]);\n" +
"                deployEnemy(enemyttank, [c.width / 2 + c.width / 8, c.height / 14]);\n" +
"                \n" +
"                if (lvl == 3) {\n" +
"                    deployEnemy(enemyttank, [c.width / 2 - c.width / 4, c.height / 14]);\n" +
"                    deployEnemy(enemyttank, [c.width / 2 + c.width / 4, c.height / 14]);\n" +
"                }\n" +
"                \n" +
"                \n" +
"            }\n" +
"            \n" +
"            if (lvl >= 4) {\n" +
"                deployEnemy(enemylight, [c.width / 8 - c.width / 11,  - c.height / 4]);\n" +
"            }\n" +
"            \n" +
"            if (lvl >= 5) {\n" +
"                deployEnemy(enemylight, [c.width + c.width / 64 ,  - c.height / 2]);\n" +
"            }\n" +
"              \n" +
"          }\n" +
"          \n" +
"          if (lvl > 5 && lvl < 9) {\n" +
"              \n" +
"              if (lvl >= 6) {\n" +
"                   deployEnemy(enemybasic, [c.width / 2, c.height / 4]);\n" +
"                   deployEnemy(enemybasic, [c.width / 2 + c.width / 8, c.height / 4]);\n" +
"                   deployEnemy(enemybasic, [c.width / 2 - c.width / 8, c.height / 4]);\n" +
"                \n" +
"                deployEnemy(enemyttank, [c.width / 2, c.height / 7]);\n" +
"                deployEnemy(enemyttank, [c.width / 2 - c.width / 8, c.height / 7]);\n" +
"                deployEnemy(enemyttank, [c.width / 2 + c.width / 8, c.height / 7]);\n" +
"              } \n" +
"              \n" +
"              if(lvl >= 7) {\n" +
"                  deployEnemy(enemylight, [c.width / 8 - c.width / 11, c.height / 14]);\n" +
"                  deployEnemy(enemylight, [c.width - (c.width / 8 - c.width / 11), c.height / 14]);\n" +
"              }\n" +
"              \n" +
"              if(lvl >= 8) {\n" +
"                  deployEnemy(enemylight, [c.width / 8 - c.width / 11,  - c.height / 4]);\n" +
"                  deployEnemy(enemylight, [c.width - (c.width / 8 - c.width / 11),  - c.height / 4]);\n" +
"              }\n" +
"              \n" +
"              \n" +
"              \n" +
"          }\n" +
"          \n" +
"          if (lvl == 9) {\n" +
"              \n" +
"              for (var x = 0; x < 7; x++) {\n" +
"                  setTimeout(deployEnemy, x* 50, enemybasic, [c.width/8 + x*(c.width/8), c.height / 4])\n" +
"              }\n" +
"              for (var x = 0; x < 6; x++) {\n" +
"                  setTimeout(deployEnemy, x* 50, enemylight, [c.width/8 + x*(c.width/8) + c.width / 16, c.height / 7])\n" +
"              }\n" +
"              for (var x = 0; x < 7; x++) {\n" +
"                  setTimeout(deployEnemy, x* 50, enemyttank, [c.width/8 + x*(c.width/8), c.height / 20])\n" +
"              }\n" +
"              \n" +
"          }\n" +
"            \n" +
"            \n" +
"\n" +
"            firstwave = true;\n" +
"            \n" +
"        }\n" +
"\n" +
"        if (Math.floor(gameTime) == enemydep * (18 - lvl % 17))\n" +
"        {\n" +
"\n" +
"            deployEnemy(enemybasic, [getRandom(30, c.width - 30), getRandom(-20, - 40)]);\n" +
"            deployEnemy(enemylight, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 2)]);\n" +
"            deployEnemy(enemylight, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 2)]);\n" +
"            deployEnemy(enemyttank, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 4)]);\n" +
"            deployEnemy(enemyttank, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 4)]);\n" +
"            enemydep++;\n" +
"            \n" +
"        }\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0updateEntities(dt, units);\n" +
"        updateEntities(dt, enemies);\n" +
"        updateBullets(dt);\n" +
"        updateIcons(dt);\n" +
"\n" +
"        \u00A0 //\u00A0\u00A0\u00A0checkCollisions();\n" +
"\n" +
"    };\n" +
"\n" +
"    function updateIcons(dt)\n" +
"    {\n" +
"\n" +
"        for (i = 0; i < icons.length; i++)\n" +
"        {\n" +
"            if (icons[i].pos[1] > icons[i].defaultpos[1] && icons[i].respawn == true)\n" +
"            {\n" +
"                icons[i].pos[1] -= icons[i].respawnrate * k * dt;\n" +
"            }\n" +
"            else\n" +
"            {\n" +
"                icons[i].respawn = false;\n" +
"            }\n" +
"        }\n" +
"    };\n" +
"\n" +
"    function updateEntities(dt, list)\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0 // Update the tank position\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"        for (var i = 0; i < list.length; i++)\n" +
"        {\n" +
"\n" +
"            var u = list[i];\n" +
"            var u2;\n" +
"\n" +
"            list == units ? u2 = enemies : u2 = units;\n" +
"\n" +
"\n" +
"            u.time = u.time + dt || 0;\n" +
"            u.lastshot = u.lastshot + dt || 0;\n" +
"            u.avoidCollision(list, i, dt);\n" +
"            //remove \n" +
"            if (u.destroyed)\n" +
"            {\n" +
"                list.splice(i, 1);\n" +
"                i--;\n" +
"                if (list == units)\n" +
"                {\n" +
"                    counter++;\n" +
"                }\n" +
"                else\n" +
"                {\n" +
"                    counter2++;\n" +
"                }\n" +
"            }\n" +
"            else if (list == enemies && u.pos[1] > c.height - (c.width / 4 + 2 * k))\n" +
"            {\n" +
"\n" +
"                isGameOver = true;\n" +
"                gameOver('loss');\n" +
"                break;\n" +
"\n" +
"            }\n" +
"            else if (\n" +
"            list == units && u.pos[1] < k * 2)\n" +
"            {\n" +
"                isGameOver = true;\n" +
"                gameOver('win');\n" +
"                break;\n" +
"            }\n" +
"\n" +
"            if (u.status == \"acceleration\" && u.speed < u.maxspeed)\n" +
"            {\n" +
"\n" +
"                u.speed += 15 * dt;\n" +
"                switch (list)\n" +
"                {\n" +
"                case units:\n" +
"                    if (u.angle < u.defaultangle)\n" +
"                    {\n" +
"                        u.angle += Math.floor(80 * dt * u.dir);\n" +
"                    }\n" +
"                    else if (u.angle > u.defaultangle)\n" +
"                    {\n" +
"                        u.angle -= Math.floor(80 * dt * u.dir);\n" +
"                    }\n" +
"                    break;\n" +
"                case enemies:\n" +
"\n" +
"                    u.cang = u.defaultangle;\n" +
"                    if (u.cang < -90)\n" +
"                    {\n" +
"                        u.cang += 180;\n" +
"                    }\n" +
"                    else if (u.cang > -90)\n" +
"                    {\n" +
"                        u.cang -= 180;\n" +
"                    }\n" +
"                    if (u.cang < u.angle)\n" +
"                    {\n" +
"                        u.angle -= Math.floor(75 * dt);\n" +
"                    }\n" +
"                    else if (u.cang > u.angle)\n" +
"                    {\n" +
"                        u.angle += Math.floor(75 * dt);\n" +
"                    }\n" +
"\n" +
"\n" +
"\n" +
"                }\n" +
"            }\n" +
"\n" +
"\n" +
"\n" +
"            if (u.time > 1 && !u.target && u.pos[1] > k)\n" +
"            {\n" +
"                u.findTarget(u2);\n" +
"            }\n" +
"\n" +
"            if (u.target && u.target.destroyed)\n" +
"            {\n" +
"                u.status = 'acceleration';\n" +
"                delete u.target;\n" +
"\n" +
"            }\n" +
"            else if (u.status == \"targetfound\" && !u.target.destroyed)\n" +
"            {\n" +
"\n" +
"                if (u.speed > 0)\n" +
"                {\n" +
"                    u.speed -= u.maxspeed * 2 * dt;\n" +
"                }\n" +
"                else\n" +
"                {\n" +
"                    u.speed = 0\n" +
"                }\n" +
"\n" +
"\n" +
"                \n" +
"                    u.cang = Math.floor(u.getAngle(u.target.pos));\n" +
"                    \n" +
"                    if (list == enemies ) {\n" +
"                        if (u.cang < -90)\n" +
"                    {\n" +
"                        u.cang += 180;\n" +
"                    }\n" +
"                    else if (u.cang > -90)\n" +
"                    {\n" +
"                        u.cang -= 180;\n" +
"                    }\n" +
"                    }\n" +
"                    if (u.cang > u.angle && u.cang < u.angle + 3)\n" +
"                    {\n" +
"                        u.angle = u.cang;\n" +
"                    } else if (u.cang > u.angle )\n" +
"                    {\n" +
"                        u.angle += Math.floor(150 * dt);\n" +
"                    }\n" +
"                    else if (u.cang < u.angle && u.cang > u.angle - 3)\n" +
"                    {\n" +
"                        u.angle = u.cang;\n" +
"                    } else if (u.cang < u.angle )\n" +
"                    {\n" +
"                        u.angle -= Math.floor(150 * dt);\n" +
"                    }\n" +
"                                \n" +
"                    \n" +
"\n" +
"                \n" +
"\n" +
"\n" +
"                if (u.lastshot > u.reload && Math.floor(u.angle) == Math.floor(u.cang) && u.getDistance(u.target) < u.range)\n" +
"                {\n" +
"\n" +
"                    u.fireOnTarget();\n" +
"\n" +
"                } else {\n" +
"                     u.findTarget(u2);\n" +
"                }\n" +
"\n" +
"            }\n" +
"\n" +
"            if (u.time > 0.7 && u.speed > 0)\n" +
"            {\n" +
"\n" +
"                u.moveAhead(dt);\n" +
"\n" +
"            }\n" +
"\n" +
"        };\n" +
"\n" +
"    }\n" +
"\n" +
"    function updateBullets(dt)\n" +
"    {\n" +
"\n" +
"        // Update all the explosions\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"        for (var i = 0; i < explosions.length; i++)\n" +
"        {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0explosions[i].sprite.update(dt);\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0 // Remove if animation is done\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            if (explosions[i].sprite.done)\n" +
"            {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0explosions.splice(i, 1);\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0i--;\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            }\u00A0\u00A0\u00A0\u00A0\n" +
"        }\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0 // Update all the bullets\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"        for (var i = 0; i < bullets.length; i++)\n" +
"        {\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            var b = bullets[i];\n" +
"\n" +
"            var rad = b.angle / (180 / Math.PI);\n" +
"            b.pos[0] += Math.cos(rad) * b.speed * dt * b.dir;\n" +
"            b.pos[1] += Math.sin(rad) * b.speed * dt * b.dir;\n" +
"\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0 // Remove the bullet\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"            if (b.pos[1] < b.target.pos[1] + k && b.pos[1] > b.target.pos[1] - k && b.pos[0] < b.target.pos[0] + k && b.pos[0] > b.target.pos[0] - k)\n" +
"            {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0bullets.splice(i, 1);\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0i--;\u00A0\n" +
"                if (b.target.hp >= 0 && !b.target.destroyed)\n" +
"                {\n" +
"                    b.target.hp -= b.damage;\u00A0\n" +
"                }\n" +
"                if (b.target.hp < 0)\n" +
"                {\n" +
"                    b.target.destroyed = true;\n" +
"                    b.target.hp = 0;\u00A0 // Add an explosion\n" +
"                    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0explosions.push(\n" +
"                    {\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0pos: b.target.pos,\n" +
"                        \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0sprite: new Sprite(\"https://hsto.org/storage2/aeb/045/378/aeb0453784033c5b9c0a700f5952d84b.png\", [0, 117], \u00A0 [39, 39], [k * 3.2, k * 3.2], 14, \u00A0 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12], \u00A0null, \u00A0true)\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"                    });\n" +
"                }\n" +
"            }\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"        }\u00A0\n" +
"\n" +
"        \u00A0\u00A0\n" +
"    }\n" +
"\n" +
"\n" +
"\n" +
"    function render()\n" +
"    {\n" +
"\n" +
"        if (!isGameOver)\n" +
"        {\n" +
"\n" +
"            renderArea(ctx);\n" +
"            renderEntities(enemies);\n" +
"            renderEntities(units);\n" +
"            renderBullets();\n" +
"            renderEntities(explosions);\n" +
"\n" +
"     \n" +
"        }\n" +
"    };\n" +
"\n" +
"    function renderArea(ctx)  {\n" +
"    \n" +
"    ctx.globalAlpha = 0.5;\n" +
"        \n" +
"    for (x = 0;x * 102 < c.width;x++) {\n" +
"        for (y = 0;y * 102 < c.height;y++) { ctx.drawImage(resources.get('https://opengameart.org/sites/default/files/Ground_03.png'), 0, 0, 512, 512, x*102, y*102,102,102);\n" +
"        }\n" +
"    }\n" +
"    ctx.globalAlpha = 1;\n" +
"   ctx.fillStyle = \"rgba(250,250,250,0.19)\";\n" +
"        ctx.fillRect(0, 0, c.width, c.height );\n" +
"        ctx.fillStyle = \"rgba(50,200,50,0.9)\";\n" +
"        ctx.fillRect(0, 0, c.width, c.height / 20);\n" +
"        ctx.fillStyle = \" rgba(200,50,50,0.7)\";\n" +
"        ctx.fillRect(0, c.height - c.width / 4 - c.height / 20, c.width, c.height / 20);\n" +
"        ctx.font\u00A0=\u00A0c.height / 24 + \"px Arial\";\n" +
"        ctx.fillStyle = \" rgba(250,250,250,0.7)\";\n" +
"        \n" +
"ctx.fillText(\"NEXT WAVE IN \" + Math.round  (nextwave) ,\u00A0c.width/10,\u00A0c.height/22);        \n" +
" \n" +
"\n" +
"        ctx.beginPath();\n" +
"        for (var x = c.width / 4; x < c.width; x += c.width / 4)\n" +
"        {\n" +
"\n" +
"            ctx.moveTo(x + 0.1, c.height - c.width / 4);\n" +
"            ctx.lineTo(x + 0.1, c.height);\n" +
"        };\n" +
"\n" +
"        ctx.moveTo(0, c.height - c.width / 4);\n" +
"        ctx.lineTo(c.width, c.height - c.width / 4);\n" +
"        ctx.closePath();\n" +
"        ctx.strokeStyle = \"#eee\";\n" +
"        ctx.stroke();\n" +
"\n" +
"        if (deployarea === true)\n" +
"        {\n" +
"            drawDeployArea();\n" +
"        }\n" +
"\n" +
"     \n" +
"    };\n" +
"\n" +
"    function drawDeployArea()\n" +
"    {\n" +
"        \n" +
"        ctx.beginPath();\n" +
"        ctx.rect(c.width / 100 -2, c.height / 2 -2, c.width - c.width / 100 - 3 +4, c.height / 3.7 +4);\n" +
"        ctx.strokeStyle = \"darkgreen\";\n" +
"         ctx.closePath();\n" +
"        ctx.stroke();\n" +
"        \n" +
"        ctx.beginPath();\n" +
"        ctx.rect(c.width / 100, c.height / 2, c.width - c.width / 100 - 3, c.height / 3.7);\n" +
"        ctx.strokeStyle = \"white\";\n" +
"        ctx.closePath();\n" +
"        ctx.stroke();\n" +
"\n" +
"\n" +
"    }\n" +
"\n" +
"    function drawTrLights()\n" +
"    {\n" +
"\n" +
"        for (i = 0; i < icons.length; i++)\n" +
"        {\n" +
"\n" +
"            if (icons[i].respawn == true || !icons[i].active)\n" +
"            {\n" +
"                ctx.fillStyle = \"red\";\n" +
"            }\n" +
"            else\n" +
"            {\n" +
"                ctx.fillStyle = \"green\";\n" +
"            }\n" +
"            ctx.fillRect(c.width / 4.8 + c.width / 4 * i, c.height - c.width / 4.1, c.width / 30, c.width / 30);\n" +
"        };\n" +
"    };\n" +
"\n" +
"    \n" +
"    function renderEntities(list)\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\n" +
"        for (var i = 0; i < list.length; i++)\n" +
"        {\n" +
"\n" +
"            \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0renderEntity(list[i]);\u00A0\u00A0\n" +
"        \n" +
"        }\n" +
"        \n" +
"        drawTrLights();\n" +
"        drawIcons(icons);\n" +
"        \n" +
"    }\n" +
"    \n" +
"    function renderBullets() {\n" +
"        for (var i = 0; i < bullets.length; i++)\n" +
"        {\n" +
"                   \n" +
"       \u00A0\u00A0ctx.save();\n" +
"         \n" +
"        ctx.fillStyle = \"black\";\n" +
"         ctx.beginPath ();\n" +
"         ctx.arc(bullets[i].pos[0], bullets[i].pos[1], 1 + bullets[i].damage/300, 0, 2*Math.PI) ;\n" +
"        ctx.fill();\n" +
"          \u00A0ctx.restore();\n" +
"        }\n" +
"          \n" +
"        }\n" +
"    \n" +
"    \n" +
"    function drawIcons(list)\n" +
"    {\n" +
"        for (var i = 0; i < list.length; i++)\n" +
"        {\n" +
"\n" +
"            if (!list[i].dragable)\n" +
"            {\n" +
"\n" +
"                \u00A0\u00A0\u00A0ctx.save();\n" +
"                ctx.translate(list[i].pos[0] + list[i].sprite.resized[0] / 2, list[i].pos[1] + list[i].sprite.resized[1] / 2);\n" +
"                ctx.rotate(Math.PI / 180 * (-90));\n" +
"                ctx.translate(-list[i].sprite.resized[0] / 2, - list[i].sprite.resized[1] / 2);\n" +
"                if(!list[i].active) ctx.globalAlpha = 0.2;\n" +
"                list[i].sprite.render(ctx);\n" +
"                \n" +
"                ctx.restore();\n" +
"                \n" +
"             \n" +
"\n" +
"            }\n" +
"            else\n" +
"            {\n" +
"\n" +
"                ctx.save();\n" +
"\n" +
"                if (mouse.down)\n" +
"                {\n" +
"                    ctx.translate(mouse.x, mouse.y);\n" +
"                }\n" +
"                else\n" +
"                {\n" +
"                    ctx.translate(xxx, yyy);\n" +
"                }\n" +
"                ctx.rotate(Math.PI / 180 * (-90));\n" +
"                ctx.translate(-list[i].sprite.resized[0] / 2, - list[i].sprite.resized[1] / 2);\n" +
"                \n" +
"            \n" +
"\n" +
"                list[i].sprite.render(ctx);\n" +
"\n" +
"                list[i].pos = [xxx, yyy]\n" +
"\n" +
"                ctx.restore();\n" +
"            }\u00A0\u00A0\u00A0\u00A0\n" +
"        }\n" +
"    };\n" +
"\n" +
"\n" +
"    function renderEntity(entity)\n" +
"    {\n" +
"\n" +
"\n" +
"        if (!entity.destroyed)\n" +
"        {\u00A0\u00A0\u00A0\u00A0ctx.save();\n" +
"            ctx.translate(entity.pos[0], entity.pos[1]);\n" +
"\n" +
"            if (entity.time && entity.time < 0.7)\n" +
"            {\n" +
"                ctx.scale(1.9 - entity.time * entity.time * 1.7, 1.9 - entity.time * entity.time * 1.7);\n" +
"            }\n" +
"\n" +
"            ctx.rotate(Math.PI / 180 * (entity.angle));\n" +
"\n" +
"            ctx.translate(-entity.sprite.resized[0] / 2, - entity.sprite.resized[1] / 2);\n" +
"\n" +
"            \u00A0entity.sprite.render(ctx);\n" +
"            renderHP(entity);\u00A0\u00A0ctx.restore();\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function renderHP(entity)\n" +
"    {\n" +
"\n" +
"        if (entity.time > 0.8)\n" +
"        {\n" +
"            var hp = entity.hp * 100 / entity.maxhp;\n" +
"            if (hp < 0) hp = 0;\n" +
"            if (entity.dir < 0)\n" +
"            {\n" +
"                var reverse = entity.sprite.resized[0];\n" +
"            }\n" +
"            else\n" +
"            {\n" +
"                var reverse = 0;\n" +
"            }\n" +
"\n" +
"            ctx.beginPath();\n" +
"            ctx.lineWidth = k / 2.5;\n" +
"            ctx.lineCap = \"round\";\n" +
"            ctx.strokeStyle = \"black\";\n" +
"            ctx.moveTo(0 + reverse, 0);\n" +
"            ctx.lineTo(0 + reverse, entity.sprite.resized[1]);\n" +
"            ctx.stroke();\n" +
"\n" +
"\n" +
"            ctx.beginPath();\n" +
"            ctx.lineWidth = k / 3.2;\n" +
"            ctx.lineCap = \"round\";\n" +
"            ctx.strokeStyle = \"lightgrey\";\n" +
"            ctx.moveTo(0 + reverse, 0);\n" +
"            ctx.lineTo(0 + reverse, entity.sprite.resized[1]);\n" +
"            ctx.stroke();\n" +
"\n" +
"            ctx.beginPath();\n" +
"\n" +
"            ctx.lineWidth = k / 4;\n" +
"\n" +
"            ctx.lineCap = \"round\";\n" +
"            ctx.strokeStyle = \"rgb(\" + Math.floor(100 - hp * 2.56) + \",\" + Math.floor(hp * 2.56) + \",0)\";\n" +
"            ctx.moveTo(0 + reverse, 0);\n" +
"            ctx.lineTo(0 + reverse, hp / 100 * entity.sprite.resized[1]);\n" +
"            ctx.stroke();\n" +
"            ctx.lineWidth = 1;\n" +
"        }\n" +
"    }\n" +
"\n" +
"};\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"/////////////^^^^^^^^^^^^^^////////////\n" +
"\n" +
"var requestAnimFrame = (function ()\n" +
"{\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\n" +
"    return window.requestAnimationFrame ||\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0window.webkitRequestAnimationFrame ||\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0window.mozRequestAnimationFrame ||\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0window.oRequestAnimationFrame ||\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0window.msRequestAnimationFrame ||\n" +
"\n" +
"    \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"    function (callback)\n" +
"    {\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0window.setTimeout(callback, 1000 / 60);\n" +
"\n" +
"        \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\n" +
"    };\n" +
"})();\n" +
"\n" +
"///^^^^^^^///////////^^^^/////////\n" +
"\n" +
"function loader()\n" +
"{\n" +
"\n" +
"    var maindiv = document.getElementById(\"main\");\n" +
"    \n" +
"    \n" +
"    if (lvl < 0 || lvl > 9) {\n" +
"        lvl = 0;\n" +
"    }\n" +
"\n" +
"    maindiv.innerHTML = '<button id=\"start\" onclick=\"startGame ()\">Start Game</button><button id=\"info\" onclick=\"inf()\">Info</button><br/><span class=\"dif\">Difficulty:</span><br/><button id=\"btn-left\" onclick=\"changeLvl(0)\">&lt</button><span class=\"dif\" >' + dif[lvl] + '  </span><button id=\"btn-right\" onclick=\"changeLvl (1)\" >&gt</button>';\n" +
"\n" +
"    lastTime = Date.now();\n" +
"\n" +
"};\n" +
"//////////////////////////////////\n" +
"\n" +
"(function ()\n" +
"{\n" +
"    var resourceCache = {};\n" +
"    var loading = [];\n" +
"    var readyCallbacks = [];\n" +
"    // Load an image url or an array of image urls\n" +
"    function load(urlOrArr)\n" +
"    {\n" +
"        if (urlOrArr instanceof Array)\n" +
"        {\n" +
"            urlOrArr.forEach(function (url)\n" +
"            {\n" +
"                _load(url);\n" +
"            });\n" +
"        }\n" +
"        else\n" +
"        {\n" +
"            _load(urlOrArr);\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function _load(url)\n" +
"    {\n" +
"        if (resourceCache[url])\n" +
"        {\n" +
"            return resourceCache[url];\n" +
"        }\n" +
"        else\n" +
"        {\n" +
"            var img = new Image();\n" +
"            img.onload = function ()\n" +
"            {\n" +
"                resourceCache[url] = img;\n" +
"                if (isReady())\n" +
"                {\n" +
"                    readyCallbacks.forEach(function (func)\n" +
"                    {\n" +
"                        func();\n" +
"                    });\n" +
"                }\n" +
"            };\n" +
"            resourceCache[url] = false;\n" +
"            img.src = url;\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function get(url)\n" +
"    {\n" +
"        return resourceCache[url];\n" +
"    }\n" +
"    function isReady()\n" +
"    {\n" +
"        var ready = true;\n" +
"        for (var k in resourceCache)\n" +
"        {\n" +
"            if (resourceCache.hasOwnProperty(k) && !resourceCache[k])\n" +
"            {\n" +
"                ready = false;\n" +
"            }\n" +
"        }\n" +
"        return ready;\n" +
"    }\n" +
"\n" +
"    function onReady(func)\n" +
"    {\n" +
"        readyCallbacks.push(func);\n" +
"    }\n" +
"    window.resources =\n" +
"    {\n" +
"        load: load,\n" +
"        get: get,\n" +
"        onReady: onReady,\n" +
"        isReady: isReady\n" +
"    };\n" +
"})();\n" +
"\n" +
"resources.load([\n" +
"\n" +
"\"https://opengameart.org/sites/default/files/tanks_3.png\",\n" +
"\n" +
"\"https://hsto.org/storage2/aeb/045/378/aeb0453784033c5b9c0a700f5952d84b.png\",\n" +
"\n" +
"\"https://opengameart.org/sites/default/files/Ground_03.png\"\n" +
"]);\n" +
"\n" +
"resources.onReady(loader);\n" +
"\n" +
"\n",

"//Thanks for visiting my code\n" +
"//Version : 3.0.1\n" +
"//If you enjoy playing this game, don't forget to appreciate\n" +
"//If you have any idea or feedback, please comment...\n" +
"\n" +
"\n" +
"window.onload = function(){\n" +
"alert(\"Thanks everyone (specially SoloLearn) for making my code as Code Of The Day...\\n\uD83D\uDC4D\uD83D\uDC4D\uD83D\uDC4D\")\n" +
"\n" +
"alert(\"Please make sure that your device is not in silent mode...\");\n" +
"\n" +
"String.prototype.repeat =  String.prototype.repeat ||\n" +
"  function(c){\n" +
"    var r= '';\n" +
"    for(var i=0; i<c; ++i);\n" +
"        r += this;\n" +
"    return r;\n" +
"}\n" +
"\n" +
"var asrcd = \"demo\";\n" +
"var startPage = document.getElementById(\"startMenu\");\n" +
"startPage.addEventListener(\"click\",startGame)\n" +
"function startGame(){\n" +
"    startPage.style.display = \"none\";\n" +
"    loadGame();\n" +
"    try{\n" +
"        startSound.play().catch(function(e){});\n" +
"        if(bgSound.paused) bgSound.play().catch(function(e){});\n" +
"        if(runCount == 0){\n" +
"        endSound.play().catch(function(e){})\n" +
"        hitSound.play().catch(function(e){});\n" +
"        successSound.play().catch(function(e){});\n" +
"        highScoreSound.play().catch(function(e){});\n" +
"        runCount++;\n" +
"        }\n" +
"    }catch(err){}\n" +
"    \n" +
"}\n" +
"        \n" +
"var bestScore = 0;\n" +
"var runCount = 0;\n" +
"        \n" +
"var startSound = new Audio();\n" +
"startSound.src = \"https://\"+asrcd+\".host.example/snd/whistlestart.ogg\";\n" +
"startSound.volume = 0.6;\n" +
"        \n" +
"var shootSound = new Audio();\n" +
"shootSound.src = \"https://\"+asrcd+\".host.example/snd/arrow.ogg\";\n" +
"        \n" +
"var hitSound = new Audio();\n" +
"hitSound.src = \"https://\"+asrcd+\".host.example/snd/arrowhit.ogg\";\n" +
"        \n" +
"var bgSound = new Audio();\n" +
"bgSound.src = \"https://\"+asrcd+\".host.example/snd/bg.mp3\"//\"music2.ogg\";\n" +
"bgSound.loop = true;\n" +
"//bgSound.volume = 0.8;\n" +
"        \n" +
"var endSound = new Audio();\n" +
"endSound.src = \"https://\"+asrcd+\".host.example/snd/whistleover.ogg\";\n" +
"endSound.volume = 0.6;\n" +
"        \n" +
"var successSound = new Audio();\n" +
"successSound.src = \"https://\"+asrcd+\".host.example/snd/bell.ogg\";\n" +
"        \n" +
"var highScoreSound = new Audio();\n" +
"highScoreSound.src = \"https://\"+asrcd+\".host.example/snd/crowdcheer.ogg\";\n" +
"        \n" +
"\n" +
"function loadGame(){\n" +
"\"use strict\";\n" +
"\n" +
"    \n" +
"    var countTimeOut;\n" +
"    function countTime(){\n" +
"    var container = document.getElementById(\"timerDiv\");\n" +
"    container.innerHTML = \"<div class='timer'></div>\";\n" +
"    countTimeOut = setTimeout(shoot,5500);\n" +
"    }\n" +
"    countTime();\n" +
"    \n" +
"\n" +
"    var gameScore = document.getElementById(\"score\");\n" +
"    var totalScore = 0;\n" +
"    var autoMove = false;\n" +
"\n" +
"\n" +
"    var w = window.innerWidth;\n" +
"    var h = window.innerHeight;\n" +
"\n" +
"    if(h > w){\n" +
"        document.getElementById(\"mainContainer\").style.transform = \"translateX(\"+(w)+\"px) rotate(90deg)\";\n" +
"        document.getElementById(\"mainContainer\").style.width = h+\"px\";\n" +
"        var nh = h;\n" +
"        h = w;\n" +
"        w = nh;\n" +
"        \n" +
"    }\n" +
"    \n" +
"\n" +
"    var updatePointArea = document.getElementById(\"showPoint\");\n" +
"    updatePointArea.style.height = h+\"px\";\n" +
"    updatePointArea.style.width = w+\"px\";\n" +
"    var uScore = document.querySelector(\"#showPoint .u\");\n" +
"    var arrs = document.getElementById(\"arrs\");\n" +
"\n" +
"    function updArr(arrNum){\n" +
"        var arr = \"&uarr;\";\n" +
"        arr = arr.repeat(arrNum);\n" +
"        arrs.innerHTML = arr;\n" +
"    }\n" +
"\n" +
"    function animateScore(scr,arrNum){\n" +
"        if(scr >= 7) uScore.innerHTML = \"&uarr; +\"+scr;\n" +
"        else uScore.innerHTML = \"+\"+scr;\n" +
"        updArr(arrNum);\n" +
"        var t = 50, l = 70, o = 1;\n" +
"        var animIntv = setInterval(function(){\n" +
"            uScore.style.top = t + \"%\";\n" +
"            uScore.style.left = l + \"%\";\n" +
"            uScore.style.opacity = o;\n" +
"            t-=4;\n" +
"            l-=3;\n" +
"            o-=0.1;\n" +
"        },100)\n" +
"        setTimeout(function(){\n" +
"            clearInterval(animIntv);\n" +
"            uScore.style.opacity = 0;\n" +
"            uScore.style.top = \"50%\";\n" +
"            uScore.style.left = \"70%\";\n" +
"        },1000);\n" +
"    }\n" +
"\n" +
"\n" +
"    var c2 = document.getElementById(\"animCanvas\");\n" +
"    c2.height = h;\n" +
"    c2.width = w;\n" +
"    var ctx2 = c2.getContext(\"2d\");\n" +
"\n" +
"    var fwBuilder = function(n,x,y,speed){\n" +
"        this.n = n;\n" +
"        this.x = x;\n" +
"        this.y = y;\n" +
"        this.speed = speed;\n" +
"        this.balls = [];\n" +
"    }\n" +
"\n" +
"    fwBuilder.prototype.ready = function(){\n" +
"        for(var i = 0; i < this.n; i++){\n" +
"            this.balls[i] = {\n" +
"                x:this.x,\n" +
"                y:this.y,\n" +
"                dx:this.speed*Math.sin(i*Math.PI*2/this.n),\n" +
"                dy:this.speed*Math.cos(i*Math.PI*2/this.n),\n" +
"                u:this.speed*Math.cos(i*Math.PI*2/this.n),\n" +
"                t:0\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    fwBuilder.prototype.draw = function(){\n" +
"        for(var i = 0; i < this.n; i++){\n" +
"            ctx2.beginPath();\n" +
"            ctx2.arc(this.balls[i].x,this.balls[i].y,7,0,Math.PI*2);\n" +
"            ctx2.fill();\n" +
"            ctx2.closePath();\n" +
"            this.balls[i].x += this.balls[i].dx;\n" +
"            this.balls[i].y += this.balls[i].dy;\n" +
"        \n" +
"            this.balls[i].dy += .025;\n" +
"        }\n" +
"    \n" +
"        if(this.balls[Math.round(this.n/2)].y > h){\n" +
"            clearInterval(intvA);\n" +
"            running = false;\n" +
"            ctx2.clearRect(0,0,w,h);\n" +
"        }\n" +
"    }\n" +
"\n" +
"    var fw1 = new fwBuilder(40,w/5,h,3);\n" +
"    var fw2 = new fwBuilder(40,4*w/5,h,3);\n" +
"\n" +
"    var intvA;\n" +
"    var running = false;\n" +
"\n" +
"    function newF(){\n" +
"        if(!running){\n" +
"            fw1.ready();\n" +
"            fw2.ready();\n" +
"            running = true;\n" +
"            intvA = setInterval(function(){\n" +
"                ctx2.clearRect(0,0,w,h);\n" +
"                fw1.draw();\n" +
"                fw2.draw();\n" +
"            },15)\n" +
"        }\n" +
"    }\n" +
"\n" +
"    newF();\n" +
"    //c2.addEventListener(\"click\",newF)\n" +
"    \n" +
"\n" +
"    var c = document.getElementById(\"myCanvas\");\n" +
"\n" +
"    c.height = h;\n" +
"    c.width = w;\n" +
"\n" +
"    var ctx = c.getContext(\"2d\");\n" +
"\n" +
"    var checkArrowMoveWithBoard1 = false;\n" +
"    var checkArrowMoveWithBoard2 = false;\n" +
"\n" +
"    // Objects...\n" +
"\n" +
"    var arc = {\n" +
"        x:30,\n" +
"        y:100,\n" +
"        dy:3,\n" +
"          r:50,\n" +
"          color:\"#000\",\n" +
"          lw:3,\n" +
"          start:Math.PI+Math.PI/2,\n" +
"          end:Math.PI-Math.PI/2\n" +
"    }\n" +
"\n" +
"    var rope = {\n" +
"        h:arc.r*2,\n" +
"          lw:1,\n" +
"          x:arc.x-25,\n" +
"          color:\"#000\",\n" +
"          status:true\n" +
"    }\n" +
"\n" +
"    var board = {\n" +
"        x:w-40,\n" +
"        y:h/2,\n" +
"        dy:4,\n" +
"        height:150,\n" +
"        width:7\n" +
"    }\n" +
"\n" +
"    var boardY;\n" +
"    var boardMove = false;\n" +
"    var totalArr = 10;\n" +
"    updArr(totalArr);\n" +
"\n" +
"    function drawBoard() {\n" +
"        ctx.beginPath();\n" +
"        ctx.fillRect(board.x,board.y-5,40,board.width+3);\n" +
"        ctx.fillRect(board.x,board.y-board.height/2,board.width,board.height);\n" +
"        ctx.moveTo(board.x,board.y-15);\n" +
"        ctx.quadraticCurveTo(board.x-10,board.y,board.x,board.y+15);\n" +
"        //ctx.lineTo(10,6);\n" +
"        ctx.fillStyle = \"#36e\";\n" +
"        ctx.fill();\n" +
"        ctx.closePath();\n" +
"        ctx.fillStyle = \"#000\";\n" +
"    \n" +
"        if(board.y >= h || board.y <= 0){\n" +
"            board.dy *= -1;\n" +
"        }\n" +
"    \n" +
"    \n" +
"        if(autoMove){\n" +
"            board.y += board.dy;\n" +
"            if(checkArrowMoveWithBoard1){\n" +
"                arrow1.moveArrowWithBoard(1);\n" +
"            }\n" +
"            else if(checkArrowMoveWithBoard2){\n" +
"                arrow2.moveArrowWithBoard(1);\n" +
"            }\n" +
"        }\n" +
"        else{\n" +
"    \n" +
"            if(boardMove){\n" +
"                if(Math.abs(board.y - boardY) > 5){\n" +
"                    board.y += board.dy;\n" +
"                    arrow1.moveArrowWithBoard(1);\n" +
"                    arrow2.moveArrowWithBoard(1);\n" +
"                }\n" +
"            }\n" +
"            else{\n" +
"                if(Math.abs(board.y - boardY) > 5){\n" +
"                    board.y -= board.dy;\n" +
"                    arrow1.moveArrowWithBoard(-1);\n" +
"                    arrow2.moveArrowWithBoard(-1);\n" +
"                }\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    function Arrow(){\n" +
"        this.w = 85;\n" +
"        this.x = arc.x-25;\n" +
"        this.dx = 20;\n" +
"        this.status = false;\n" +
"        this.vis = true;\n" +
"        this.fy = arc.y;\n" +
"    }\n" +
"\n" +
"    Arrow.prototype.drawArrow = function() {\n" +
"        if(this.vis) {\n" +
"            if(this.status) {\n" +
"                ctx.fillRect(this.x,this.fy-3,10,6);\n" +
"                ctx.fillRect(this.x,this.fy-1,this.w,2);\n" +
"                ctx.beginPath();\n" +
"                ctx.moveTo(this.x+this.w,this.fy-4);\n" +
"                ctx.lineTo(this.x+this.w+12,this.fy);\n" +
"                ctx.lineTo(this.x+this.w,this.fy+4);\n" +
"                ctx.fill();\n" +
"            \n" +
"                if(moveArrowCheck) {\n" +
"                    if(this.x < w-155){\n" +
"                        this.x += this.dx;\n" +
"                    }\n" +
"                    else {\n" +
"                        if(!(this.fy <= board.y-board.height/2 || this.fy >= board.y+board.height/2) || this.x > w){\n" +
"                            if(this.x > w-110){\n" +
"                                if(this == arrow1){\n" +
"                                    arrow2.vis = true;\n" +
"                                    checkArrowMoveWithBoard1 = true;\n" +
"                                    checkArrowMoveWithBoard2 = false;\n" +
"                                }\n" +
"                                else {\n" +
"                                    arrow1.vis = true;\n" +
"                                    checkArrowMoveWithBoard1 = false;\n" +
"                                    checkArrowMoveWithBoard2 = true;\n" +
"                                }\n" +
"                                moveArrowCheck = false;\n" +
"                                score++;\n" +
"                                //console.log(score);\n" +
"                                if(score === 4){\n" +
"                                    arc.dy = 5;\n" +
"                                }\n" +
"                                else if(score === 8){\n" +
"                                    autoMove = true;\n" +
"                                }\n" +
"                        \n" +
"                        \n" +
"                                if(this.fy >= board.y-board.height/2 && this.fy <= board.y+board.height/2) {\n" +
"            try{\n" +
"                                    hitSound.play().catch(function(e){});\n" +
"            }catch(err){}\n" +
"                                    var scores = this.fy - board.y;\n" +
"                                    var currentScore = Math.round(board.height/20)-Math.round(Math.abs(scores/10));\n" +
"                                    if(currentScore >= 7){\n" +
"                                        newF();\n" +
"                                        totalArr+=2;\n" +
"                                        try{\n" +
"                                            successSound.play().catch(function(e){});\n" +
"                                        }catch(err){\n" +
"                                    }\n" +
"                                }\n" +
"                            \n" +
"                                totalScore += currentScore;\n" +
"                                gameScore.innerHTML = totalScore;\n" +
"                            \n" +
"                                animateScore(currentScore,totalArr);\n" +
"                            \n" +
"                                //board.y += scores;// + Math.floor(Math.random()*20);\n" +
"                                boardY = board.y + scores;\n" +
"                                if(scores>=0){\n" +
"                                    boardMove = true;\n" +
"                                }\n" +
"                                else {\n" +
"                                    boardMove = false;\n" +
"                                }\n" +
"                            \n" +
"                                //this.fy += scores;\n" +
"                            }\n" +
"                            else updArr(totalArr);\n" +
"                                if(totalArr <= 0){\n" +
"                                    clearInterval(intv);\n" +
"                                    try{\n" +
"                                        //bgSound.pause();\n" +
"                                        endSound.play().catch(function(e){});\n" +
"                                    }catch(err){\n" +
"                                }\n" +
"                                document.getElementById(\"animCanvas\").removeEventListener(\"click\",shoot);\n" +
"                                document.body.removeEventListener(\"keydown\",shoot);\n" +
"                                startPage.style.display = \"block\";\n" +
"                                document.getElementById(\"title\").innerHTML = \"Your Score<br>\"+totalScore;\n" +
"                                if(bestScore < totalScore){\n" +
"                                    bestScore = totalScore;\n" +
"                                    try{\n" +
"                                        highScoreSound.play().catch(function(e){});\n" +
"                                    }catch(err){\n" +
"                                }\n" +
"                            }\n" +
"                            document.getElementById(\"score\").innerHTML = 0;\n" +
"                            document.getElementById(\"best\").innerHTML = bestScore;\n" +
"                            }\n" +
"                        \n" +
"                            }\n" +
"                            else {\n" +
"                                this.x += this.dx;\n" +
"                            }\n" +
"                        }\n" +
"                        else {\n" +
"                            this.x += this.dx;\n" +
"                        }\n" +
"                    }\n" +
"                }\n" +
"            }\n" +
"            else {\n" +
"                ctx.fillRect(rope.x,arc.y-3,10,6);\n" +
"                ctx.fillRect(rope.x,arc.y-1,this.w,2);\n" +
"                ctx.beginPath();\n" +
"                ctx.moveTo(rope.x+this.w,arc.y-4);\n" +
"                ctx.lineTo(rope.x+this.w+12,arc.y);\n" +
"                ctx.lineTo(rope.x+this.w,arc.y+4);\n" +
"                ctx.fill();\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"\n" +
"    // Arrow Move With Board\n" +
"\n" +
"    Arrow.prototype.moveArrowWithBoard = function(dir) {\n" +
"        if(this == arrow1){\n" +
"            arrow1.fy += board.dy*dir;\n" +
"        }\n" +
"        else {\n" +
"            arrow2.fy += board.dy*dir;\n" +
"        }\n" +
"    }\n" +
"\n" +
"\n" +
"\n" +
"\n" +
"    var arrow1 = new Arrow();\n" +
"    var arrow2 = new Arrow();\n" +
"\n" +
"    var arrows = 0;\n" +
"    var moveArrowCheck = false;\n" +
"    var score = 0;\n" +
"\n" +
"    // Drawing functions...\n" +
"\n" +
"    function drawArc() {\n" +
"        ctx.beginPath();\n" +
"          ctx.arc(arc.x,arc.y,arc.r,arc.start,arc.end);\n" +
"          ctx.strokeStyle = arc.color;\n" +
"          ctx.lineWidth = arc.lw;\n" +
"          ctx.stroke();\n" +
"          ctx.closePath();\n" +
"    }\n" +
"\n" +
"    function drawRope() {\n" +
"        ctx.beginPath();\n" +
"          ctx.moveTo(arc.x,arc.y-arc.r);\n" +
"          if(arrow1.vis && arrow2.vis){\n" +
"            ctx.lineTo(rope.x,arc.y);\n" +
"          }\n" +
"          ctx.lineTo(arc.x,arc.y+arc.r);\n" +
"          ctx.lineWidth = rope.lw;\n" +
"          ctx.strokeStyle = rope.color;\n" +
"          ctx.stroke();\n" +
"          ctx.closePath();\n" +
"    }\n" +
"\n" +
"    // Moving function...\n" +
"\n" +
"    function move () {\n" +
"          ctx.clearRect(0,0,w,h);\n" +
"          if(arc.y>h-50 || arc.y<50){\n" +
"            arc.dy*=-1;\n" +
"          }\n" +
"          arc.y+=arc.dy;\n" +
"    }\n" +
"\n" +
"    function shoot(){\n" +
"          if(arrow1.vis && arrow2.vis && arrows != -1){\n" +
"            moveArrowCheck = true;\n" +
"            clearTimeout(countTimeOut);\n" +
"    countTime();\n" +
"            if(arrows%2===0){\n" +
"                  arrow1.status = true;\n" +
"                  arrow1.fy = arc.y;\n" +
"                  arrow2.status = false;\n" +
"                  arrow2.x = rope.x;\n" +
"                  arrow2.vis = false;\n" +
"                }\n" +
"            else{\n" +
"                  arrow1.status = false;\n" +
"                  arrow2.fy = arc.y;\n" +
"                  arrow2.status = true;\n" +
"                  arrow1.x = rope.x;\n" +
"                  arrow1.vis = false;\n" +
"            }\n" +
"            totalArr--;\n" +
"            try{\n" +
"                shootSound.play().catch(function(e){});\n" +
"                }catch(err){}\n" +
"          }\n" +
"          arrows++;\n" +
"    }\n" +
"\n" +
"    document.getElementById(\"animCanvas\").addEventListener(\"click\",shoot);\n" +
"     document.body.addEventListener(\"keydown\",shoot);\n" +
"\n" +
"    var intv = setInterval(function(){\n" +
"          move();\n" +
"          drawArc();\n" +
"          drawRope();\n" +
"          arrow1.drawArrow();\n" +
"          arrow2.drawArrow();\n" +
"          drawBoard();\n" +
"    },15)\n" +
"}\n" +
"}\n" +
"//window.onload = setTimeout(loadGame,2000);\n",

                " ",

"var passwd = Math.floor(Math.random() * 9000) + 999;\n" +
"$(function(){\n" +
"    $(\".lockscreen\").click(function(){\n" +
"    $(\".lockscreen\").show();\n" +
" $(\".lockscreen\").css(\"-webkit-animation\",\" open 1s\");\n" +
" setTimeout(function(){\n" +
"     $(\".lockscreen\").hide();\n" +
" },999)\n" +
"    });\n" +
"    $(\".header\").click(function(){\n" +
"    $(\".lockscreen\").show();\n" +
" $(\".lockscreen\").css(\"-webkit-animation\",\" close 1s\");\n" +
"    });\n" +
"   $(\".fol\").on(\"contextmenu\",function(){\n" +
"    \n" +
" }); \n" +
"    $(\"#lk\").click(function(){\n" +
"    $(\".lockscreen\").show();\n" +
" $(\".lockscreen\").css(\"-webkit-animation\",\" close 1s\");$(\".rc\").hide();\n" +
"    });\n" +
"    \n" +
"    $(\".this_pc\").click(function(){\n" +
"        alert(\"This Pc is under construction\");\n" +
"    });\n" +
"    $(\".rcb\").click(function(){\n" +
"        alert(\"Recycle Bin is empty! \");\n" +
"    });\n" +
"    $(\".crm\").click(function(){\n" +
"        window.open(\"https://www.google.com\");\n" +
"    });\n" +
"    \n" +
" var date=new Date();\n" +
" var h=date.getHours();\n" +
" var m=date.getMinutes();\n" +
" m<10?m=\"0\"+m:m=m;\n" +
" var z=date.getDay();\n" +
" var dd=date.getDate();\n" +
" var y=date.getFullYear();\n" +
" var mm=date.getMonth(); d=[\"Sunday\",\"Monday\",\"Tuesday\",\"Wednesday\",\"Thursday\",\"Friday\",\"Saturday\"];\n" +
" var mo=[\"January\",\"February\",\"March\",\"April\",\"May\",\"June\",\"July\",\"August\",\"September\",\"October\",\"November\",\"December\"];\n" +
" var day=d[z]+\",\";\n" +
" var time=h+\":\"+m;\n" +
" var mon=mo[mm];\n" +
" var date=dd+\" \"+mon;\n" +
" $(\"span.time\").html(time);\n" +
" $(\"div span.day\").html(day);\n" +
" $(\"div span.date\").html(date);\n" +
" $(\".sign_in\").click(function(){\n" +
"        if($(\".login_pass\").val()==passwd){\n" +
"            $(\".login_pass\").attr(\"value\",\"\");\n" +
"            $(\".login\").hide();\n" +
"        }\n" +
"       else {if($(\".login_pass\").val()==\"\"){\n" +
"            alert(\"Nan\");}\n" +
"            else{\n" +
"            alert(\"Incorrect Password\");\n" +
"        }\n" +
"        }\n" +
"        \n" +
"    })\n" +
"    $(\".start\").on(\"mouseover\",function(){\n" +
"        $(\".menu\").show();\n" +
"        $(\".news\").show();\n" +
"    });\n" +
"    $(\".desktop\").click(function(){\n" +
"        $(\".menu\").hide();\n" +
"        $(\".rc\").hide()\n" +
"    })\n" +
"    $(\"#refresh\").click(function(){\n" +
"        $(\".desktop\").css(\"-webkit-animation\",\"rfrs 0.1s infinite\");\n" +
"        setTimeout(function(){\n" +
"         $(\".desktop\").css(\"-webkit-animation\",\"none\");   \n" +
"        },200);\n" +
"        \n" +
"        $(\"#rc\").hide();\n" +
"    });\n" +
"     $(\"#bg\").click(function(){\n" +
"        $(\"#color\").click();\n" +
"        $(\"#rc\").hide();\n" +
"    });\n" +
"     $(\"#nfol\").click(function(){\n" +
"        $(\".fol\").show();\n" +
"        $(\".tfol\").show();\n" +
"        $(\".tfol\").attr(\"contenteditable\",\"true\");\n" +
"        $(\".tfol\").focus();\n" +
"        $(\"#rc\").hide();\n" +
"    });\n" +
"    $(\"#color\").on(\"change\",function(){\n" +
"        var color=$(\"#color\").val();\n" +
"        $(\".desktop\").css({\n" +
"        \"background-image\":\"\",\n" +
"        \"background-color\":color\n" +
"        });\n" +
"        $(\".cin\").css(\"background-color\",color);\n" +
"    \n" +
"    })\n" +
"     $(\"#so\").click(function(){\n" +
"        $(\"#rc\").hide();\n" +
"        $(\".login\").show();\n" +
"    })\n" +
"    $(\"#def\").click(function(){\n" +
"       $(\"#rc\").hide();\n" +
"       $(\".desktop\").css({\n" +
"        \"background-image\":\"https://preview.ibb.co/fFDagk/windows_10_hero_4k_wallpaper_3840x2160.jpg\",\n" +
"        \"background-color\":\"\"\n" +
"        }); \n" +
"        $(\".cin\").css(\"background-color\",\"#003D73\");\n" +
"    })\n" +
"$(\".tdate\").html(mm+1+\"/\"+dd+\"/\"+y);\n" +
"$(\".ttime\").html(time);\n" +
"});\n" +
"$(document).on(\"mousemove\", function(e){\n" +
"   var x = e.pageX || e.clientX;\n" +
"   var y = e.pageY || e.clientY;\n" +
" $(\"#mouse\").css({\n" +
" \"top\" : y+1+\"px\",\n" +
" \"left\" : x+1+\"px\"\n" +
"    });\n" +
" });\n" +
" $(document).on(\"contextmenu\",function(e){\n" +
"     var w = e.pageX || e.clientX;\n" +
"     var z = e.pageY || e.clientY;\n" +
"     $(\"#rc\").show();\n" +
"     $(\"#rc\").css({\"top\":z,\"left\":w});\n" +
" });\n" +
"alert(\"*Right click added\\n*Rename func added\\nif you are using mobile.. \\n long press for access right click\");\n" +
"alert(\"password is \" + passwd) ;\n" +
"alert(\"try to create a new folder on desktop \");\n",

"alert(\"Thank you for upvoting this code.\\n\");\n" +
"var x = 0, y = 0, z =0 ,color, r = \"RED\" ,g = \"GREEN \", b = \"BLUE \";\n" +
"\n" +
"function getColor(){\n" +
"x = document.getElementById(\"red\").value;\n" +
"document.getElementById(\"divRed\").innerHTML = 'RED = '+x;\n" +
"y = document.getElementById(\"green\").value;\n" +
"document.getElementById(\"divGreen\").innerHTML = 'GREEN = '+y;\n" +
"z = document.getElementById(\"blue\").value;\n" +
"document.getElementById(\"divBlue\").innerHTML = 'BLUE = '+z;\n" +
"var color = rgbToHex(x,y,z);\n" +
"color = \"#\"+color;\n" +
"document.body.style.backgroundColor = color;\n" +
"document.getElementsByTagName(\"h2\")[0].innerHTML = color;\n" +
"var newColor0 = rgbToHex(255-x,y,z);\n" +
"newColor0 = \"#\"+newColor0;\n" +
"var newColor1 = rgbToHex(x,255-y,z);\n" +
"newColor1 = \"#\"+newColor1;\n" +
"var newColor2 = rgbToHex(x,y,255-z);\n" +
"newColor2 = \"#\"+newColor2;\n" +
"var dac  = document.getElementsByClassName(\"ddg\");\n" +
"dac[0].style.backgroundColor = newColor0 ;\n" +
"dac[0].style.color =\"#ffffff\";\n" +
"dac[1].style.backgroundColor = newColor1;\n" +
"dac[1].style.color =\"#ffffff\";\n" +
"dac[2].style.backgroundColor = newColor2;\n" +
"dac[2].style.color =\"#ffffff\";\n" +
"}\n" +
"\n" +
"function rgbToHex(R,G,B) {\n" +
"return toHex(R)+toHex(G)+toHex(B)\n" +
"}\n" +
"\n" +
"function toHex(n) {\n" +
" n = parseInt(n,10);\n" +
" if (isNaN(n)) return \"00\";\n" +
" n = Math.max(0,Math.min(n,255));\n" +
" return \"0123456789ABCDEF\".charAt((n-n%16)/16)\n" +
"      + \"0123456789ABCDEF\".charAt(n%16);\n" +
"}\n" +
"function getYourColor(){\n" +
"your_color=document.getElementById(\"rgb\").childNodes[0].innerHTML;\n" +
"  alert(\"Your color is \"+your_color);\n" +
"} \n" +
"\n" +
"function input(promptColor,colorNow){\n" +
"    alert(colorNow+\" is set now \"+promptColor);\n" +
"    promptColor = prompt(\" How much \"+colorNow+\" do you need for your color?\\n          Insert a number from 0 to 255\\n\\n           <<<not available for the moment>>>\");\n" +
"    }",};
        // Nine stylesheets; entry i styles js[i]. Index 2 only blackens the body and hides
        // overflow. Index 6 styles a rotating cube through keyframes alone, since its script slot
        // holds a single space. The other entries target ids the matching script uses, such as
        // #canvas for indices 0 and 3. For index 5, the .timer bar starts after a 0.5 s delay and
        // shrinks over 4.5 s, ending at 5 s, just before the 5500 ms auto-shoot timeout in js[5]
        // fires.
        String[] css = new String[]{

//draw
                "#canvas\n" +
                        "{\n" +
                        "    border: 1px solid black;\n" +
                        "    margin: 10px 0 10px 0;\n" +
                        "    cursor: pointer;\n" +
                        "}\n" +
                        "#colors button\n" +
                        "{\n" +
                        "    width: 40px;\n" +
                        "\theight: 40px;\n" +
                        "\tborder-radius: 100%;\n" +
                        "\tmargin-top: 0px;\n" +
                        "}\n" +
                        "#black \n" +
                        "{\n" +
                        "    background: black;\n" +
                        "}\n" +
                        "#pink \n" +
                        "{\n" +
                        "    background: pink;\n" +
                        "}\n" +
                        "#red\n" +
                        "{\n" +
                        "    background: red;\n" +
                        "}\n" +
                        "#green \n" +
                        "{ \n" +
                        "    background: green;\n" +
                        "}\n" +
                        "#blue \n" +
                        "{\n" +
                        "    background: blue;\n" +
                        "}\n" +
                        "#orange \n" +
                        "{\n" +
                        "    background: orange;\n" +
                        "}",

                "h1{\n    font-family: fantasy;\n    font-size: 60px;\n}\n\n" +
                        "div{\n    font-family: monospace;\n    text-align: center;\n}\n\n" +
                        "button {\n  border-radius: 15px;\n  font-family: Courier New;\n  color: #ffffff;\n  font-size: 12px;\n  background: #3498db;\n  padding: 10px 20px 10px 20px;\n}\n\n" +
                        "body {\n    background-color: powderblue;\n}\n\n" +
                        "#winGif{\n    display: none;\n    position: absolute;\n    left: 0; right:0;\n    margin: auto;\n}\n\n" +
                        "#loseGif1{\ndisplay: none;\n    left: 0; right:0;\n    margin: auto;\n    max-width: 50%;\n    height: auto;\n} \n\n" +
                        "#tryagain {\n    margin-left: auto;\n    margin-right: auto;\n    display: none;\n}\n\n" +
                        "#music{\n   display: none; \n   autoplay: true;\n}",

                "body{\n" +
                        "  background:#000;\n" +
                        "  margin:0;\n" +
                        "  width:100%;\n" +
                        "  overflow:hidden;\n" +
                        "}",

                "body {\n" +
                        "    background-color: black;\n" +
                        "}\n\n" +
                        "#canvas{\n" +
                        "    width:100%;\n" +
                        "    height:80vh;\n" +
                        "    border:3px solid red;\n" +
                        "    background-color: black;\n" +
                        "    border-radius:0%;\n" +
                        "    background:linear-gradient(blue,lightblue,white,white,green);\n" +
                        "}\n\n" +
                        ".jconfirm .jconfirm-box.jconfirm-animation-news{\n" +
                        "    // the animation name is bob\n" +
                        "    transform: rotate(400deg) scale(0);\n" +
                        "}\n\n" +
                        "#audio-player{\n" +
                        "    display:none;\n" +
                        "    background-color: #95B9C7;\n" +
                        "}\n\n" +
                        "#audio-player::-webkit-media-controls-panel{\n" +
                        "    background:linear-gradient(blue,lightblue,white,white,green);\n" +
                        "}\n\n" +
                        "/* all audio tag css elemets */\n" +
                        "/*\n" +
                        "audio::-webkit-media-controls-panel\n\n" +
                        "audio::-webkit-media-controls-mute-button\n\n" +
                        "audio::-webkit-media-controls-play-button\n\n" +
                        "audio::-webkit-media-controls-timeline-container\n\n" +
                        "audio::-webkit-media-controls-current-time-display\n\n" +
                        "audio::-webkit-media-controls-time-remaining-display\n\n" +
                        "audio::-webkit-media-controls-timeline\n\n" +
                        "audio::-webkit-media-controls-volume-slider-container\n\n" +
                        "audio::-webkit-media-controls-volume-slider\n\n" +
                        "audio::-webkit-media-controls-seek-back-button\n\n" +
                        "audio::-webkit-media-controls-seek-forward-button\n\n" +
                        "audio::-webkit-media-controls-fullscreen-button\n\n" +
                        "audio::-webkit-media-controls-rewind-button\n\n" +
                        "audio::-webkit-media-controls-return-to-realtime-button\n\n" +
                        "audio::-webkit-media-controls-toggle-closed-captions-button\n" +
                        "*/\n",

                "body {\n margin: 0;\n padding-top: 50%;\n position: relative;\n}\n\n" +
                        "#main {\n        \n    padding: 20px;\n    box-shadow: 0 0 100px 80px  lightblue;\n    background: lightblue;\n    text-align: center;\n    \n}\n\n" +
                        ".dif {\n    display: inline-block ;\n    margin-top: 8px;\n    font-weight: bold;\n    font-size: 1em;\n    width: 120px;\n}\n\n\n" +
                        "#log {\n   display:none;\n   position: relative;\n   font-weight: bolder;\n   font-size: 0.8em;\n   text-align: center;\n}\n\n" +
                        "canvas {\n    position: fixed;\n    display: block; \n    border: 3px solid #eee;\n    margin: auto;\n    border-radius: 7px;\n    box-shadow: 0 0 15px;\n}\n\n" +
                        "#info {\n    margin-left: 40px;\n    color: red;\n}\n" +
                        "button {\n    border:1px solid white;\n    border-radius: 7px;\n    box-shadow: 0 0 5px, inset 0 0 25px;\n    padding: 10px 40px;\n    background-color: #f3f3f3;\n    font-weight: bold;\n    outline-style: none;\n}\n\n" +
                        "#btn-left, #btn-right {\n    border-radius: 50%;\n    padding: 0 20px ;\n    font-size: 2em;\n}\n\n" +
                        "#infdiv {\n    display:none;\n    position: relative;\n    margin-auto\n    width: 80%;\n    border: 3px solid lightblue;\n    background-color: white;\n    padding: 10px;\n    text-align: center;\n    border-radius: 10px;\n    box-shadow: 0 0 20px;\n    font-weight: bolder;\n    font-size: 0.9em;\n}\n\n" +
                        ".modal {\n  border-radius: 10px;\n  display: none; \n  position: relative;\n  z-index: 99; \n  overflow: auto;\n  background-color: rgba(0,100,0,0.5); \n}\n\n\n" +
                        ".modal-content {\n  color: white;\n  background-color: rgba(0,100,0,0.4); \n  margin: 15% auto; \n  padding: 20px;\n  border: 2px solid white;\n  border-radius: 10px;\n  width: 80%;\n  text-align: center;\n}\n\n\n" +
                        ".close {\n  color: #aaa;\n  float: right;\n  font-size: 28px;\n  font-weight: bold;\n}\n\n" +
                        ".close:hover,\n.close:focus {\n  color: black;\n  text-decoration: none;\n  cursor: pointer;\n}\n",

                "body {\n" +
                        "    margin: 0;\n" +
                        "    font-family:monospace;\n" +
                        "    text-align:center;\n" +
                        "    height: 100vh;\n" +
                        "    width: 100vw;\n" +
                        "}\n\n" +
                        "#mainContainer {\n" +
                        "    transform-origin:0% 0%;\n" +
                        "    position:absolute;\n" +
                        "    width:100%;\n" +
                        "    top:0;\n" +
                        "    left:0;\n" +
                        "}\n\n" +
                        "#score {\n" +
                        "    position:absolute;\n" +
                        "    top:0;\n" +
                        "    left:0;\n" +
                        "    width:100%;\n" +
                        "    text-align:center;\n" +
                        "    font-size:60px;\n" +
                        "    font-weight:900;\n" +
                        "    color:#45f;\n" +
                        "}\n\n" +
                        "#showPoint {\n" +
                        "    position:absolute;\n" +
                        "    top:0;\n" +
                        "    left:0;\n" +
                        "    background:transparent;\n" +
                        "    margin:0;\n" +
                        "}\n\n" +
                        "#showPoint .u{\n" +
                        "    position:absolute;\n" +
                        "    display:inline-block;\n" +
                        "    top:50%;\n" +
                        "    left:70%;\n" +
                        "    font-size:30px;\n" +
                        "    font-family:arial;\n" +
                        "    opacity:0;\n" +
                        "    transition:top 0.1s linear,left 0.1s linear\n" +
                        "}\n\n" +
                        "#animCanvas {\n" +
                        "    position:absolute;\n" +
                        "    top:0;\n" +
                        "    left:0;\n" +
                        "    z-index:100;\n" +
                        "    border-bottom:1px solid blue;\n" +
                        "}\n\n" +
                        "#arrs {\n" +
                        "    font-size:30px;\n" +
                        "    text-align:left;\n" +
                        "    position:absolute;\n" +
                        "    margin:0;\n" +
                        "    top:0;\n" +
                        "    padding-left:10px;\n" +
                        "}\n\n" +
                        "#startMenu {\n" +
                        "    position:absolute;\n" +
                        "    top:0;\n" +
                        "    left:0;\n" +
                        "    background:#fff;\n" +
                        "    z-index:1000;\n" +
                        "    width:100%;\n" +
                        "    height:100%;\n" +
                        "}\n\n" +
                        "#startMenu h1 {\n" +
                        "    font-size:50px;\n" +
                        "    text-shadow:2px 3px #aaa;\n" +
                        "    font-weight:900;\n" +
                        "}\n\n" +
                        "#startMenu button {\n" +
                        "    font-size:22px;\n" +
                        "    background:none;\n" +
                        "    border:none;\n" +
                        "    border-top:3px solid #000;\n" +
                        "    border-bottom:3px solid #000;\n" +
                        "    padding:10px 30px 5px;\n" +
                        "    line-height:20px;\n" +
                        "    outline:none;\n" +
                        "}\n\n" +
                        "#startMenu h2 {\n" +
                        "    font-size:25px;\n" +
                        "}\n\n" +
                        "#timerDiv {\n" +
                        "   height:8px;\n" +
                        "   padding:0px;\n" +
                        "   border:2px solid blue;\n" +
                        "   width:50%;\n" +
                        "   position:absolute;\n" +
                        "   bottom:20px;\n" +
                        "   left:25%;\n" +
                        "   border-radius:20px;\n" +
                        "}\n" +
                        "           \n" +
                        ".timer {\n" +
                        "   height:8px;\n" +
                        "   width:0%;\n" +
                        "   background:red;\n" +
                        "   animation: countTime 4.5s linear 1;\n" +
                        "   animation-delay:0.5s;\n" +
                        "   border-radius:20px;\n" +
                        "}\n" +
                        "           \n" +
                        "@keyframes countTime {\n" +
                        "   0% {\n" +
                        "       width: 100%;\n" +
                        "       background-color: lime;\n" +
                        "   }\n" +
                        "   50% {\n" +
                        "       background-color:yellow;\n" +
                        "   }\n" +
                        "   100% {\n" +
                        "       width: 0%;\n" +
                        "       background-color: red;\n" +
                        "   }\n" +
                        "}",

                "\n" +
                        "*{\n" +
                        "box-sizing:border-box;\n" +
                        "}\n" +
                        "body{\n" +
                        "width:100%;\n" +
                        "height:100%;\n" +
                        "margin:0%;\n" +
                        "padding:0%;\n" +
                        "overflow:hidden;\n" +
                        "background:#262626;\n" +
                        "perspective:2000px;\n" +
                        "-webkit-perspective:2000px;\n" +
                        "-moz-perspective:2000px;\n" +
                        "-o-perspective:2000px;\n" +
                        "-ms-perspective:2000px;\n" +
                        "}\n" +
                        "#cube{\n" +
                        "\n" +
                        "position:relative;\n" +
                        "top:158px;\n" +
                        "margin:0 auto;\n" +
                        "width:200px;\n" +
                        "height:200px;\n" +
                        "-webkit-animation:move 7s infinite linear;\n" +
                        "-moz-animation:move 7s infinite linear;\n" +
                        "-o-animation:move 7s infinite linear;\n" +
                        "-ms-animation:move 7s infinite linear;\n" +
                        "animation:move 7s infinite linear;\n" +
                        "-webki-transform-style: preserve-3d;\n" +
                        "-moz-transform-style: preserve-3d;\n" +
                        "-o-transform-style: preserve-3d;\n" +
                        "-ms-transform-style: preserve-3d;\n" +
                        "transform-style: preserve-3d;\n" +
                        "}\n" +
                        "@-webkit-keyframes move{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatex(0);}\n" +
                        "50%{-webkit-transform:rotateY(90deg) rotateX(90deg);}\n" +
                        "100%{-webkit-transform:rotateY(-360deg) rotatex(360deg);}\n" +
                        "}\n" +
                        "@-moz-keyframes move{\n" +
                        "0%{transform:rotateY(0) rotatex(0);}\n" +
                        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" +
                        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" +
                        "}\n" +
                        "@-o-keyframes move {\n" +
                        "0%{transform:rotateY(0) rotatex(0);}\n" +
                        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" +
                        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" +
                        "}\n" +
                        "@-ms-keyframes move{\n" +
                        "0%{transform:rotateY(0) rotatex(0);}\n" +
                        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" +
                        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" +
                        "}\n" +
                        "@keyframes move{\n" +
                        "0%{transform:rotateY(0) rotatex(0);}\n" +
                        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" +
                        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" +
                        "}\n" +
                        "#cube > div{\n" +
                        "width:200px;\n" +
                        "height:200px;\n" +
                        "position:absolute;\n" +
                        "border:3px solid #fff;\n" +
                        "border-radius:5px;\n" +
                        "transition:transform 2s;\n" +
                        "}\n" +
                        ".side1{\n" +
                        "background:rgba(0,255,0,0.8);\n" +
                        "-webkit-animation:on 1s linear forwards;\n" +
                        "-moz-animation:on 1s linearforwards;\n" +
                        "-o-animation:on 1s linearforwards;\n" +
                        "-ms-animation:on 1s linear forwards;\n" +
                        "animation:on 1s linear forwards;\n" +
                        "}\n" +
                        "\n" +
                        "@-webkit-keyframes on{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-o-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotateX(50deg) translateZ(500px);\n" +
                        "transform:rotateX(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-moz-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-o-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-ms-transform:rotateX(90deg) translateZ(100px);\n" +
                        "transform:rotateX(90deg) translateZ(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-moz-keyframes on{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-o-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotateX(50deg) translateZ(500px);\n" +
                        "transform:rotateX(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-moz-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-o-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-ms-transform:rotateX(90deg) translateZ(100px);\n" +
                        "transform:rotateX(90deg) translateZ(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-o-keyframes on{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-o-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotateX(50deg) translateZ(500px);\n" +
                        "transform:rotateX(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-moz-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-o-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-ms-transform:rotateX(90deg) translateZ(100px);\n" +
                        "transform:rotateX(90deg) translateZ(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-ms-keyframes on{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-o-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotateX(50deg) translateZ(500px);\n" +
                        "transform:rotateX(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-moz-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-o-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-ms-transform:rotateX(90deg) translateZ(100px);\n" +
                        "transform:rotateX(90deg) translateZ(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "@keyframes on{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-o-transform:rotateX(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotateX(50deg) translateZ(500px);\n" +
                        "transform:rotateX(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-moz-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-o-transform:rotateX(90deg) translateZ(100px);\n" +
                        "-ms-transform:rotateX(90deg) translateZ(100px);\n" +
                        "transform:rotateX(90deg) translateZ(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        ".side2{\n" +
                        "background:rgba(0,255,255,0.8);\n" +
                        "-webkit-transform:translateZ(100px);\n" +
                        "-moz-transform:translateZ(100px);\n" +
                        "-o-transform:translateZ(100px);\n" +
                        "-ms-transform:translateZ(100px);\n" +
                        "transform:translateZ(100px);\n" +
                        "}\n" +
                        ".side3{\n" +
                        "background:rgba(255,0,255,0.8);\n" +
                        "-webkit-animation:th 2s linear forwards;\n" +
                        "-moz-animation:th 2s linear forwards;\n" +
                        "-o-animation:th 2s linear forwards;\n" +
                        "-ms-animation:th 2s linear forwards;\n" +
                        "animation:th 2s linear forwards;\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "@-webkit-keyframes th{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(90deg) translatez(100px);\n" +
                        "transform:rotatey(90deg) translatez(100px);\n" +
                        "\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-moz-keyframes th{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(90deg) translatez(100px);\n" +
                        "transform:rotatey(90deg) translatez(100px);\n" +
                        "\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-o-keyframes th{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(90deg) translatez(100px);\n" +
                        "transform:rotatey(90deg) translatez(100px);\n" +
                        "\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-ms-keyframes th{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(90deg) translatez(100px);\n" +
                        "transform:rotatey(90deg) translatez(100px);\n" +
                        "\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "@keyframes th{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(90deg) translatez(100px);\n" +
                        "transform:rotatey(90deg) translatez(100px);\n" +
                        "\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        ".side4{\n" +
                        "background:rgba(255,0,0,0.8);\n" +
                        "-webkit-animation:fu 3s linear forwards;\n" +
                        "-moz-animation:fu 3s linear forwards;\n" +
                        "-o-animation:fu 3s linear forwards;\n" +
                        "-ms-animation:fu 3s linear forwards;\n" +
                        "animation:fu 3s linear forwards;\n" +
                        "}\n" +
                        "\n" +
                        "@-webkit-keyframes fu{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(180deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(180deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(180deg) translatez(100px);\n" +
                        "-o-transform:rotatey(180deg) translatez(100px);\n" +
                        "transform:rotatey(180deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-moz-keyframes fu{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(180deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(180deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(180deg) translatez(100px);\n" +
                        "-o-transform:rotatey(180deg) translatez(100px);\n" +
                        "transform:rotatey(180deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-o-keyframes fu{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(180deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(180deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(180deg) translatez(100px);\n" +
                        "-o-transform:rotatey(180deg) translatez(100px);\n" +
                        "transform:rotatey(180deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-ms-keyframes fu{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(180deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(180deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(180deg) translatez(100px);\n" +
                        "-o-transform:rotatey(180deg) translatez(100px);\n" +
                        "transform:rotatey(180deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "@keyframes fu{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(50deg) translateZ(500px);\n" +
                        "transform:rotatey(50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(180deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(180deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(180deg) translatez(100px);\n" +
                        "-o-transform:rotatey(180deg) translatez(100px);\n" +
                        "transform:rotatey(180deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        ".side5{\n" +
                        "background:rgba(255,255,0,0.8);\n" +
                        "-webkit-animation:fi 4s linear forwards;\n" +
                        "-moz-animation:fi 4s linear forwards;\n" +
                        "-o-animation:fi 4s linear forwards;\n" +
                        "-ms-animation:fi 4s linear forwards;\n" +
                        "animation:fi 4s linear forwards;\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "@-webkit-keyframes fi{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(-90deg) translatez(100px);\n" +
                        "transform:rotatey(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-moz-keyframes fi{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(-90deg) translatez(100px);\n" +
                        "transform:rotatey(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-o-keyframes fi{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(-90deg) translatez(100px);\n" +
                        "transform:rotatey(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@-ms-keyframes fi{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(-90deg) translatez(100px);\n" +
                        "transform:rotatey(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@keyframes fi{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(-90deg) translatez(100px);\n" +
                        "transform:rotatey(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        ".side6{\n" +
                        "background:rgba(255,105,180,0.8);\n" +
                        "-webkit-animation:si 5s linear forwards;\n" +
                        "-moz-animation:si 5s linear forwards;\n" +
                        "-o-animation:si 5s linear forwards;\n" +
                        "-ms-animation:si 5s linear forwards;\n" +
                        "animation:si 5s linear forwards;\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "@-webkit-keyframes si{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-ms-keyframes si{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-moz-keyframes si{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@-o-keyframes si{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "@keyframes si{\n" +
                        "0%{\n" +
                        "-webkit-transform:rotateY(0) rotatez(800);\n" +
                        "-ms-transform:rotateY(0) rotatez(800);\n" +
                        "-moz-transform:rotateY(0) rotatez(800);\n" +
                        "-o-transform:rotateY(0) rotatez(800);\n" +
                        "transform:rotateY(0) rotatez(800);\n" +
                        "\n" +
                        "}\n" +
                        "50%{\n" +
                        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-o-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" +
                        "transform:rotatey(-50deg) translateZ(500px);\n" +
                        "\n" +
                        "}\n" +
                        "100%{\n" +
                        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" +
                        "}\n" +
                        "}\n" +
                        "p{\n" +
                        "-webkit-animation:flower 10s linear forwards;\n" +
                        "-moz-animation:flower 10s linear forwards;\n" +
                        "-ms-animation:flower 10s linear forwards;\n" +
                        "-o-animation:flower 10s linear forwards;\n" +
                        "animation:flower 10s linear forwards;\n" +
                        "overflow:hidden;\n" +
                        "white-space:nowrap;\n" +
                        "font-size:700%;\n" +
                        "text-align:center;\n" +
                        "}\n" +
                        "\n" +
                        "\n" +
                        "@-webkit-keyframes flower{\n" +
                        "0%{\n" +
                        "transform:translateY(1000%);\n" +
                        "}\n" +
                        "20%{\n" +
                        "transform:translateY(500%);}\n" +
                        "40%{\n" +
                        "transform:translateY(200%);}\n" +
                        "50%{\n" +
                        "transform:translateY(-10%);}\n" +
                        "70%{\n" +
                        "transform:translateY(-50%);}\n" +
                        "100%{\n" +
                        "transform:translateY(-70%);\n" +
                        "}\n" +
                        "}\n" +
                        "@-o-keyframes flower{\n" +
                        "0%{\n" +
                        "transform:translateY(1000%);\n" +
                        "}\n" +
                        "20%{\n" +
                        "transform:translateY(500%);}\n" +
                        "40%{\n" +
                        "transform:translateY(200%);}\n" +
                        "50%{\n" +
                        "transform:translateY(-10%);}\n" +
                        "70%{\n" +
                        "transform:translateY(-50%);}\n" +
                        "100%{\n" +
                        "transform:translateY(-70%);\n" +
                        "}\n" +
                        "}\n" +
                        "@-moz-keyframes flower{\n" +
                        "0%{\n" +
                        "transform:translateY(1000%);\n" +
                        "}\n" +
                        "20%{\n" +
                        "transform:translateY(500%);}\n" +
                        "40%{\n" +
                        "transform:translateY(200%);}\n" +
                        "50%{\n" +
                        "transform:translateY(-10%);}\n" +
                        "70%{\n" +
                        "transform:translateY(-50%);}\n" +
                        "100%{\n" +
                        "transform:translateY(-70%);\n" +
                        "}\n" +
                        "}\n" +
                        "\n" +
                        "@keyframes flower{\n" +
                        "0%{\n" +
                        "transform:translateY(1000%);\n" +
                        "}\n" +
                        "20%{\n" +
                        "transform:translateY(500%);}\n" +
                        "40%{\n" +
                        "transform:translateY(200%);}\n" +
                        "50%{\n" +
                        "transform:translateY(-10%);}\n" +
                        "70%{\n" +
                        "transform:translateY(-50%);}\n" +
                        "100%{\n" +
                        "transform:translateY(-70%);\n" +
                        "}\n" +
                        "}\n",

                "\n" +
                        "body{\n" +
                        "  background-color:#000; \n" +
                        "}\n" +
                        ".lockscreen{\n" +
                        "    width:97%;\n" +
                        "    z-index:16;\n" +
                        "    position:absolute;\n" +
                        "    left:5px;\n" +
                        "    top:105px;\n" +
                        "}\n" +
                        " @-webkit-keyframes open {\n" +
                        "    0%{ top:100px; }\n" +
                        "   100%{ top:-200px;}\n" +
                        "}\n" +
                        " @-webkit-keyframes close {\n" +
                        "    100%{ top:100px; }\n" +
                        "   0%{ top:-200px;}\n" +
                        "}\n" +
                        ".screen{\n" +
                        "    width:97%;\n" +
                        "    position:absolute;\n" +
                        "    height:195px;\n" +
                        "    top:100px;\n" +
                        "    border:5px solid #d3d3d3;\n" +
                        "    left:0px;\n" +
                        "    z-index:1;\n" +
                        "}\n" +
                        "img.locks{\n" +
                        "    width:100%;\n" +
                        "}\n" +
                        ".header{\n" +
                        "    position:absolute;\n" +
                        "    top:0px;\n" +
                        "    height:99px;\n" +
                        "    width:100%;\n" +
                        "    left:0px;\n" +
                        "    z-index:18;\n" +
                        "    background-color:#000;\n" +
                        "}\n" +
                        ".footer{\n" +
                        "    position:fixed;\n" +
                        "    top:310px;\n" +
                        "    height:300px;\n" +
                        "    width:100%;\n" +
                        "    left:0px;\n" +
                        "    z-index:18;\n" +
                        "    background-color:#000;\n" +
                        "}\n" +
                        ".time{\n" +
                        "    position:relative;\n" +
                        "    bottom:60px;\n" +
                        "    left:15px;\n" +
                        "    font-size:30px;\n" +
                        "    color:#fff;\n" +
                        "}\n" +
                        ".day{\n" +
                        "    position:relative;\n" +
                        "    bottom:40px;\n" +
                        "    left:-50px;\n" +
                        "    font-size:10px;\n" +
                        "    color:#fff;\n" +
                        "}\n" +
                        ".date{\n" +
                        "    position:relative;\n" +
                        "    bottom:40px;\n" +
                        "    left:-50px;\n" +
                        "    font-size:10px;\n" +
                        "    color:#fff;\n" +
                        "}\n" +
                        ".login{\n" +
                        "    background-image:url(\"https://preview.ibb.co/evnW45/5884ff42e79aa.jpg\");\n" +
                        "    position:absolute;\n" +
                        "    width:97%;\n" +
                        "    z-index:15;\n" +
                        "    color:#fff;\n" +
                        "    height:195px;\n" +
                        "    text-align:center;\n" +
                        "    top:105px;;\n" +
                        "    left:5px;\n" +
                        "}\n" +
                        ".desktop{ \n" +
                        "    position:absolute;\n" +
                        "    width:97%;\n" +
                        "    z-index:12;\n" +
                        "    color:#fff;\n" +
                        "    height:200px;\n" +
                        "    text-align:center;\n" +
                        "    top:105px;;\n" +
                        "    left:5px;  \n" +
                        "}\n" +
                        "img.login_pic{\n" +
                        "    width:50px;\n" +
                        "    top:50px;\n" +
                        "    position:absolute;\n" +
                        "    left:45%;\n" +
                        "    border-radius:50%;\n" +
                        "}\n" +
                        ".login_name{\n" +
                        "    top:100px;\n" +
                        "    position:absolute;\n" +
                        "    left:35%;\n" +
                        "    width:110px;\n" +
                        "    \n" +
                        "}\n" +
                        ".login_pass{\n" +
                        "    background-color:rgba(0,0,0,0);\n" +
                        "    border:0.1px solid #d3d3d3;\n" +
                        "    position:absolute;\n" +
                        "    top:120px;\n" +
                        "    height:10px;\n" +
                        "    font-size:8px;\n" +
                        "    width:110px;\n" +
                        "    outline:none;\n" +
                        "    color:#000;\n" +
                        "    left:35%;\n" +
                        "}\n" +
                        ".login_pass:hover{\n" +
                        "    background-color:#fff;\n" +
                        "}\n" +
                        ".sign_in{\n" +
                        "    background-color:#111;\n" +
                        "    padding-left:5px;\n" +
                        "    padding-right:5px;\n" +
                        "    position:absolute;\n" +
                        "    top:140px;\n" +
                        "    font-size:8px;\n" +
                        "    height:10px;\n" +
                        "    left:45%;\n" +
                        "}\n" +
                        "img.desk{\n" +
                        "    width:99%;\n" +
                        "    position:absolute;\n" +
                        "    left:1px;\n" +
                        "    top:101px;\n" +
                        "}\n" +
                        "#mouse{\n" +
                        "    position:fixed;\n" +
                        "    top:150px;\n" +
                        "    z-index:17;\n" +
                        "    color:#fff;\n" +
                        "    width:20px;\n" +
                        "    left:48%;\n" +
                        "}\n" +
                        "img.stand{\n" +
                        "    position:absolute;\n" +
                        "    z-index:19;\n" +
                        "    top:290px;\n" +
                        "    left:30%;\n" +
                        "    width:40%;\n" +
                        "}\n" +
                        "img.start{\n" +
                        "    position:absolute;\n" +
                        "    top:285px;\n" +
                        "    left:0px;\n" +
                        "    z-index:13;\n" +
                        "    width:20px;\n" +
                        "}\n" +
                        "img.cortana{\n" +
                        "    position:absolute;\n" +
                        "    top:287px;\n" +
                        "    left:20px;\n" +
                        "    vertical-align:center;\n" +
                        "    z-index:14;\n" +
                        "    width:13px;\n" +
                        "}\n" +
                        "img.mic{\n" +
                        "    position:absolute;\n" +
                        "    top:290px;\n" +
                        "    left:130px;\n" +
                        "    vertical-align:center;\n" +
                        "    z-index:14;\n" +
                        "    width:7px;\n" +
                        "}\n" +
                        "input.cin{\n" +
                        "    background-color:rgba(0,0,0,0);\n" +
                        "    border:0.1px solid #000;\n" +
                        "    position:absolute;\n" +
                        "    top:288px;\n" +
                        "    height:9px;\n" +
                        "    padding-left:15px;\n" +
                        "    font-size:8px;\n" +
                        "    width:110px;\n" +
                        "    color:#fff;\n" +
                        "    z-index:13;\n" +
                        "    outline:none;\n" +
                        "    background-color:#003D73;\n" +
                        "    color:#fff;\n" +
                        "    \n" +
                        "    left:20px;\n" +
                        "}\n" +
                        ".s_bar{\n" +
                        "    position:absolute;\n" +
                        "    top:289px;\n" +
                        "    left:145px;   \n" +
                        "    z-index:13;\n" +
                        "    height:12px;\n" +
                        "    background-color:rgba(0,0,0,0.3);\n" +
                        "    width:59%;\n" +
                        "}\n" +
                        ".menu{\n" +
                        "    background-color:#3A4A6B;\n" +
                        "    opacity:0.8;\n" +
                        "    position:absolute;\n" +
                        "    top:150px;\n" +
                        "    display:none;\n" +
                        "    left:5px;\n" +
                        "    color:#fff;\n" +
                        "    z-index:13;\n" +
                        "    height:120px;\n" +
                        "    overflow:\u00A0scroll;\n" +
                        "    padding:10px;\n" +
                        "    width:58%;\n" +
                        "}\n" +
                        "div div.news{\n" +
                        "    background-color:;\n" +
                        "    position:absolute;\n" +
                        "    top:10px;\n" +
                        "    left:60px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    width:77px;\n" +
                        "}\n" +
                        "div.xbox{\n" +
                        "    background-color:#fff;\n" +
                        "    position:absolute;\n" +
                        "    top:10px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:8s;\n" +
                        "    -webkit-animation:anx 8s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        "div.store{\n" +
                        "    background-color:#dedede;\n" +
                        "    position:absolute;\n" +
                        "    margin:1px;\n" +
                        "    top:10px;\n" +
                        "    left:180px;     \n" +
                        "    opacity:1;\n" +
                        "    animation-delay:3.5s;\n" +
                        "    -webkit-animation:anx 3.5s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:40px;\n" +
                        "}\n" +
                        "div.skype{\n" +
                        "    background-color:#01B1E5;\n" +
                        "    position:absolute;\n" +
                        "    top:53px;\n" +
                        "    left:60px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    animation-delay:9s;\n" +
                        "    -webkit-animation:any 9s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        "div.ms1{\n" +
                        "    background-color:#D74728;\n" +
                        "    position:absolute;\n" +
                        "    top:53px;\n" +
                        "    left:100px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:10s;\n" +
                        "    -webkit-animation:anx 10s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        "div.ms2{\n" +
                        "    background-color:;\n" +
                        "    position:absolute;\n" +
                        "    top:53px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        "div.ms3{\n" +
                        "    background-color:#755CBC;\n" +
                        "    position:absolute;\n" +
                        "    top:53px;\n" +
                        "    left:180px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:7s;\n" +
                        "    -webkit-animation:anx 4s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13; \n" +
                        "    height:40px;\n" +
                        "    width:40px;\n" +
                        "}\n" +
                        ".mss3{\n" +
                        "    top:53px;\n" +
                        "    left:180px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:7s;\n" +
                        "    -webkit-animation:anx 4s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13; \n" +
                        "    height:40px;\n" +
                        "    width:40px;\n" +
                        "}\n" +
                        "div.map{\n" +
                        "    background-color:;\n" +
                        "    position:absolute;\n" +
                        "    top:96px;\n" +
                        "    left:60px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:5.5s;\n" +
                        "    -webkit-animation:anx 5.5s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:77px;\n" +
                        "}\n" +
                        ".mapic{\n" +
                        "    top:96px;\n" +
                        "    left:60px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    animation-delay:5.5s;\n" +
                        "    -webkit-animation:anx 5.5s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:77px;\n" +
                        "}\n" +
                        "div.sports{\n" +
                        "    background-color:;\n" +
                        "    position:absolute;\n" +
                        "    top:96px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:80px;\n" +
                        "}\n" +
                        ".ie{\n" +
                        "    top:96px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    animation-delay:2s;\n" +
                        "    -webkit-animation:any 7s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:80px;\n" +
                        "}\n" +
                        "\n" +
                        "div.store img.stpic{\n" +
                        "    margin:1px;\n" +
                        "    top:10px;\n" +
                        "    left:180px;     \n" +
                        "    opacity:1;\n" +
                        "    animation-delay:3.5s;\n" +
                        "    -webkit-animation:anx 3.5s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:40px;\n" +
                        "}\n" +
                        ".npic{\n" +
                        "    top:10px;\n" +
                        "    left:60px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    opacity:1;\n" +
                        "    animation-duration:5s;\n" +
                        "    -webkit-animation:anx 5s infinite;\n" +
                        "    margin:1px;\n" +
                        "    width:77px;\n" +
                        "}\n" +
                        ".xpic{\n" +
                        "    top:10px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    animation-delay:8s;\n" +
                        "    -webkit-animation:anx 8s infinite;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        ".spic{\n" +
                        "    top:53px;\n" +
                        "    left:60px;\n" +
                        "    opacity:1;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    animation-delay:9s;\n" +
                        "    -webkit-animation:any 9s infinite;\n" +
                        "    height:40px;\n" +
                        "    width:37px;\n" +
                        "}\n" +
                        ".mss1{\n" +
                        "   top:53px;\n" +
                        "    left:100px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:10s;\n" +
                        "    -webkit-animation:anx 10s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px; \n" +
                        "}\n" +
                        ".mss2{\n" +
                        "   top:53px;\n" +
                        "    left:140px;\n" +
                        "    opacity:1;\n" +
                        "    animation-delay:3s;\n" +
                        "    -webkit-animation:any 6s infinite;\n" +
                        "    margin:1px;\n" +
                        "    z-index:13;\n" +
                        "    height:40px;\n" +
                        "    width:37px; \n" +
                        "}\n" +
                        "@-webkit-keyframes anx{\n" +
                        "    0%, 10%{transform:rotateX(0deg);}\n" +
                        "    90%,100%{transform:rotateX(360deg);}\n" +
                        "}\n" +
                        "@-webkit-keyframes any{\n" +
                        "    0%, 10%{transform:rotateY(0deg);}\n" +
                        "    90%,100%{transform:rotateY(360deg);}\n" +
                        "}\n" +
                        "#rc{\n" +
                        "    position:absolute;\n" +
                        "    top:0px;\n" +
                        "    width:100px;\n" +
                        "    left:0px;\n" +
                        "    font-size:10px;\n" +
                        "    display:none;\n" +
                        "    z-index:13;\n" +
                        "    color:#000;\n" +
                        "    height:70px;\n" +
                        "}\n" +
                        "@-webkit-keyframes rfrs{\n" +
                        "    0%{opacity:1;}\n" +
                        "    100%{opacity:0;}\n" +
                        "}\n" +
                        ".ttime{\n" +
                        "    position:absolute;\n" +
                        "    top:285px;\n" +
                        "    right:5px;\n" +
                        "    color:#fff;\n" +
                        "    font-size:1px;\n" +
                        "    z-index:14;\n" +
                        "}\n" +
                        ".tdate{\n" +
                        "    position:absolute;\n" +
                        "    top:292px;\n" +
                        "    right:5px;\n" +
                        "    color:#fff;\n" +
                        "    font-size:1px;\n" +
                        "    z-index:14;\n" +
                        "}\n" +
                        ".this_pc{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:20px;\n" +
                        "    left:20px;\n" +
                        "}\n" +
                        ".fol{\n" +
                        "    position:absolute;\n" +
                        "    width:25px;\n" +
                        "    top:20px;\n" +
                        "    display:none;\n" +
                        "    left:60px;\n" +
                        "}\n" +
                        ".rcb{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:70px;\n" +
                        "    left:20px;\n" +
                        "}\n" +
                        ".crm{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:120px;\n" +
                        "    left:20px;\n" +
                        "}\n" +
                        "\n" +
                        ".tpc{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:50px;\n" +
                        "    left:20px;\n" +
                        "    font-size:50%;\n" +
                        "}\n" +
                        ".tfol{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    display:none;\n" +
                        "    top:50px;\n" +
                        "    left:60px;\n" +
                        "    font-size:50%;\n" +
                        "}\n" +
                        ".trcb{\n" +
                        "    position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:100px;\n" +
                        "    left:20px;\n" +
                        "    font-size:50%;\n" +
                        "}\n" +
                        ".tcrm{\n" +
                        "   position:absolute;\n" +
                        "    width:30px;\n" +
                        "    top:150px;\n" +
                        "    left:20px;\n" +
                        "    font-size:50%; \n" +
                        "}\n" +
                        ".mepic{\n" +
                        "    position:absolute;\n" +
                        "    top:5px;\n" +
                        "    width:15px;\n" +
                        "    left:5px;\n" +
                        "    border-radius:50%;\n" +
                        "}\n" +
                        "span.name{\n" +
                        "    width:10%;\n" +
                        "    position:absolute;\n" +
                        "    top:5px;\n" +
                        "    left:25px;\n" +
                        "    z-index:13;\n" +
                        "    color:#fff;\n" +
                        "}\n" +
                        "td{\n" +
                        "    background-color:#fff;\n" +
                        "    width:70px;\n" +
                        "    height:5px;\n" +
                        "}\n" +
                        "td:hover{\n" +
                        "  background-color:#dedede;\n" +
                        "}",

                "@import url(\"https://fonts.googleapis.com/css?family=Shadows+Into+Light\");\n" +
                        "@import url(\"https://fonts.googleapis.com/css?family=Poiret+One\");\n" +
                        "body {\n" +
                        "  \n" +
                        "  text-align:center; \n" +
                        "  background-color:black;\n" +
                        "  text-transform:capitalize;\n" +
                        "  font-family: 'Shadows Into Light'; cursive, sans-serif;\n" +
                        "}\n" +
                        "\n" +
                        "#rgb {\n" +
                        "    width:auto;\n" +
                        "    height:auto;\n" +
                        "    border-style:solid;\n" +
                        "    border-width:3 px;\n" +
                        "    border-radius:200px;\n" +
                        "    border-color:black;\n" +
                        "    background-color:#ffffff;\n" +
                        "    font-family: 'Poiret One', bold, sans-serif;\n" +
                        "}\n" +
                        "\n" +
                        "h3 {\n" +
                        "  background-image: -webkit-gradient( linear, left top, right top, color-stop(0, #f22), color-stop(0.15, #f2f), color-stop(0.3, #22f), color-stop(0.45, #2ff), color-stop(0.6, #2f2),color-stop(0.75, #2f2), color-stop(0.9, #ff2), color-stop(1, #f22) );\n" +
                        "  background-image: gradient( linear, left top, right top, color-stop(0, #f22), color-stop(0.15, #f2f), color-stop(0.3, #22f), color-stop(0.45, #2ff), color-stop(0.6, #2f2),color-stop(0.75, #2f2), color-stop(0.9, #ff2), color-stop(1, #f22) );\n" +
                        "  color:transparent;\n" +
                        "  -webkit-background-clip: text;\n" +
                        "  background-clip: text;\n" +
                        "}\n" +
                        ".ddg{\n" +
                        "   width:30%;\n" +
                        "   font-weight: bold;\n" +
                        "   //float:right; \n" +
                        "   background-color:#FFFFFF;\n" +
                        "   padding-left:5px;\n" +
                        "   padding-right:5px;\n" +
                        "   margin:20px;\n" +
                        "   border-radius:90%;\n" +
                        "   margin-right:auto;\n" +
                        "   margin-left:auto;\n" +
                        "}\n" +
                        ".space {\n" +
                        "   width:90% ; \n" +
                        "   height:auto ;\n" +
                        "   font-family: 'Poiret One', cursive, sans-serif;\n" +
                        "}\n" +
                        "#red  {\n" +
                        "    -webkit-appearance: none !important;\n" +
                        "    background:red;\n" +
                        "    height:5px;\n" +
                        "    border-style:solid;\n" +
                        "    border-width:1 px;\n" +
                        "    border-radius:200px;\n" +
                        "    border-color:black;\n" +
                        "}\n" +
                        "#green  {\n" +
                        "    -webkit-appearance: none !important;\n" +
                        "    background:green;\n" +
                        "    height:5px;\n" +
                        "    border-style:solid;\n" +
                        "    border-width:1 px;\n" +
                        "    border-radius:200px;\n" +
                        "    border-color:black;\n" +
                        "}\n" +
                        "#blue  {\n" +
                        "    -webkit-appearance: none !important;\n" +
                        "    background:blue;\n" +
                        "    height:5px;\n" +
                        "    border-style:solid;\n" +
                        "    border-width:1 px;\n" +
                        "    border-radius:200px;\n" +
                        "    border-color:black;\n" +
                        "}\n" +
                        "a {\n" +
                        "    color: white;\n" +
                        "}\n" +
                        "    ",
        };


        // Stores the script for the tapped position; indices 2 and 6 store a single space rather
        // than an empty string. A position above 8 has no entry and throws
        // ArrayIndexOutOfBoundsException here. Because apply() has not run yet, the three putInt
        // calls above would then be discarded too.
        editor.putString("js_code", js[position]);
        // Stores the matching stylesheet. Both tables hold nine entries, so the same position
        // bound covers both lookups.
        editor.putString("css_code", css[position]);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // Since the in-memory copy is current before it returns, the activity started below reads
        // the new code even if the disk write is still pending. It also keeps the UI thread from
        // blocking, which commit() would do.
        editor.apply();

        // Sets this static field to 0 before the restart. A static value survives finish() of this
        // activity within the same process, so the recreated screen sees 0 when it is built.
        app.editor.HtmlEditorFragment.tabSelected = 0;
        // Reuses the intent that launched the current activity, so the same component and extras
        // are delivered to the new instance.
        Intent refresh = activity.getIntent();
        // Zero transition resources before finishing, so no exit animation plays for the old
        // instance.
        activity.overridePendingTransition(0, 0);
        // Asks the system not to animate the launch of the new instance, so the restart looks like
        // an in-place refresh.
        refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Finishing before starting the copy removes the old instance from the back stack, so Back
        // does not return to the screen with the previous code.
        activity.finish();
        // Calling this again after finish() applies the zero transition to the closing activity as
        // well.
        activity.overridePendingTransition(0, 0);
        // Launches the fresh instance, which reads js_code, css_code and the position keys from
        // "Data" as it is created.
        activity.startActivity(refresh);
    }
}
