/*
 * Checks the number typed into a go-to-line dialog and, when it is a whole number from 1 to
 * lineCount, passes it to ExtensionsKt.gotoLine for one of four editors and closes the dialog. The
 * mode picks both the editor and the type that owner is cast to for the failure toast: 0 is
 * CssEditorFragment, 1 is HtmlEditorFragment, 2 is EditorFragment, and any other value is
 * CodeEdit. The editor is read from a static field at click time. Rejected input is reported with
 * setError on lineField and leaves the dialog open so the user can type again. Every branch runs
 * the same checks in the same order: empty, numeric, at least 1, at most lineCount.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import lorritix.web_development.CodeEdit;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.blacksquircle.ui.editorkit.exception.LineException;

/**
 * All fields are set in the constructor and never change. onClick reads the field text again on
 * each click, so one instance can handle repeated attempts while its dialog stays open.
 */
public final class GoToLineClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The owner's class only matters when a LineException is
     * caught: the toast then casts owner, and a mismatched class throws ClassCastException at that
     * point.
     */
    public final int mode;
    public final Object owner;
    /**
     * This is the inclusive upper bound for accepted input. It is captured when the listener is
     * built, not read from the editor on each click.
     */
    public final int lineCount;
    public final EditText lineField;
    public final AlertDialog dialog;

    /**
     * Nothing is checked here. A null editText or dialog only shows up later, as a
     * NullPointerException when onClick dereferences it.
     */
    public GoToLineClickListener(Object owner, EditText editText, int lineCount, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lineField = editText;
        this.lineCount = lineCount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once. The text itself is not cached and is read from
        // lineField again at each check below.
        AlertDialog dialog = this.dialog;
        Object owner = this.owner;
        int lineCount = this.lineCount;
        EditText lineField = this.lineField;
        switch (mode) {
            case 0:
                // An empty field gets its own message and skips the numeric scan and range tests
                // entirely.
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String input = lineField.getText().toString();
                    boolean isNumeric = true;
                    // This is a hand-written integer check: an optional leading minus followed by
                    // one or more ASCII digits. "12" and "-7" pass. "-", "+5", " 5", "1.5" and
                    // "12a" fail, because any character outside 0 to 9 after the optional sign
                    // clears the flag.
                    if (input != null) {
                        int length = input.length();
                        if (length != 0) {
                            int index = 0;
                            if (input.charAt(0) == '-') {
                                // A lone "-" is marked non-numeric here. index still moves to 1,
                                // which equals length, so the loop below exits at once without
                                // touching the flag again.
                                if (length == 1) {
                                    isNumeric = false;
                                }
                                index = 1;
                            }
                            // The scan stops at the first non-digit, so "9x9" is rejected at index
                            // 1 without reading the rest.
                            while (true) {
                                if (index >= length) {
                                    break;
                                }
                                char c = input.charAt(index);
                                if (c < '0' || c > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                index++;
                            }
                        } else {
                            isNumeric = false;
                        }
                    } else {
                        isNumeric = false;
                    }
                    // The accepted range is 1 to lineCount inclusive. With lineCount 40, "40" goes
                    // through and "41" gets the error; "0" and "-3" are refused by the first test.
                    // The range tests read the digits as a double, so no length overflows them.
                    if (!isNumeric) {
                        // Only the character scan leads to this message. A digit string too large
                        // for int still passes the scan and is handled by the range tests that
                        // follow.
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int lineNumber = Integer.parseInt(lineField.getText().toString());
                        // The dialog is dismissed after the jump attempt even when
                        // LineException is caught. In that case only the toast reports the
                        // failure.
                        try {
                            ExtensionsKt.gotoLine(CssEditorFragment.editor, lineNumber);
                        } catch (LineException exception) {
                            // requireActivity() throws IllegalStateException if the fragment is no
                            // longer attached when a jump fails.
                            Toast.makeText(((CssEditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                // Each branch ends with return, so no case falls through into the next.
                return;
            // These are the same checks as mode 0. The jump targets HtmlEditorFragment.codeEditor,
            // and a failure toast uses the HtmlEditorFragment owner's activity.
            case 1:
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String input = lineField.getText().toString();
                    boolean isNumeric = true;
                    if (input != null) {
                        int length = input.length();
                        if (length != 0) {
                            int index = 0;
                            if (input.charAt(0) == '-') {
                                if (length == 1) {
                                    isNumeric = false;
                                }
                                index = 1;
                            }
                            while (true) {
                                if (index >= length) {
                                    break;
                                }
                                char c = input.charAt(index);
                                if (c < '0' || c > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                index++;
                            }
                        } else {
                            isNumeric = false;
                        }
                    } else {
                        isNumeric = false;
                    }
                    if (!isNumeric) {
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int lineNumber = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(HtmlEditorFragment.codeEditor, lineNumber);
                        } catch (LineException exception) {
                            Toast.makeText(((HtmlEditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
            // The same checks run again, this time for EditorFragment.editorView. The failure
            // toast needs an EditorFragment owner.
            case 2:
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String input = lineField.getText().toString();
                    boolean isNumeric = true;
                    if (input != null) {
                        int length = input.length();
                        if (length != 0) {
                            int index = 0;
                            if (input.charAt(0) == '-') {
                                if (length == 1) {
                                    isNumeric = false;
                                }
                                index = 1;
                            }
                            while (true) {
                                if (index >= length) {
                                    break;
                                }
                                char c = input.charAt(index);
                                if (c < '0' || c > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                index++;
                            }
                        } else {
                            isNumeric = false;
                        }
                    } else {
                        isNumeric = false;
                    }
                    if (!isNumeric) {
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int lineNumber = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(EditorFragment.editorView, lineNumber);
                        } catch (LineException exception) {
                            Toast.makeText(((EditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
            // This branch runs for every mode other than 0, 1 and 2 and jumps in
            // CodeEdit.codeEditor. A failure toast needs owner to be the CodeEdit activity itself.
            default:
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String input = lineField.getText().toString();
                    String onetimePurchased = CodeEdit.onetimePurchased;
                    boolean isNumeric = true;
                    if (input != null) {
                        int length = input.length();
                        if (length != 0) {
                            int index = 0;
                            if (input.charAt(0) == '-') {
                                if (length == 1) {
                                    isNumeric = false;
                                }
                                index = 1;
                            }
                            while (true) {
                                if (index >= length) {
                                    break;
                                }
                                char c = input.charAt(index);
                                if (c < '0' || c > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                index++;
                            }
                        } else {
                            isNumeric = false;
                        }
                    } else {
                        isNumeric = false;
                    }
                    if (!isNumeric) {
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int lineNumber = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(CodeEdit.codeEditor, lineNumber);
                        } catch (LineException exception) {
                            // Here the owner itself serves as the toast context, rather than the
                            // result of requireActivity().
                            Toast.makeText((CodeEdit) owner, "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
        }
    }
}
