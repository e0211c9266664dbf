package app.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import lorritix.web_development.CodeEdit;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.blacksquircle.ui.editorkit.exception.LineException;

/**
 * This is the go-to-line dialog action. Mode 0 targets the CSS editor, 1 the HTML editor, 2
 * EditorFragment and any other value CodeEdit. The owner must match that type, since it is cast
 * for the error toast. lineCount is fixed when the listener is built, so the upper bound does not
 * follow edits made while the dialog is open.
 */
public final class GoToLineClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final int lineCount;
    public final EditText lineField;
    public final AlertDialog dialog;

    public GoToLineClickListener(Object owner, EditText editText, int lineCount, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.lineField = editText;
        this.lineCount = lineCount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        Object owner = this.owner;
        int lineCount = this.lineCount;
        EditText lineField = this.lineField;
        switch (mode) {
            case 0:
                // An empty field stops here with an error and the dialog stays open.
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    // The check accepts an optional leading '-' followed only by ASCII digits.
                    // "12" and "-3" pass; "-", "1a", " 5" and "+5" fail. A signed value such as
                    // "-3" gets through here and is refused by the "less than 1" test below.
                    String string = lineField.getText().toString();
                    boolean isNumeric = true;
                    if (string != null) {
                        int length = string.length();
                        if (length != 0) {
                            int digitStart = 0;
                            if (string.charAt(0) == '-') {
                                if (length == 1) {
                                    isNumeric = false;
                                }
                                digitStart = 1;
                            }
                            while (true) {
                                if (digitStart >= length) {
                                    break;
                                }
                                char c = string.charAt(digitStart);
                                if (c < '0' || c > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                digitStart++;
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
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int parseInt = Integer.parseInt(lineField.getText().toString());
                        // The dialog is dismissed after the jump attempt even when
                        // LineException is caught. In that case only the toast reports the
                        // failure.
                        try {
                            ExtensionsKt.gotoLine(CssEditorFragment.editor, parseInt);
                        } catch (LineException exception) {
                            Toast.makeText(((CssEditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
            case 1:
                // This uses the same validation and range as mode 0, applied to the HTML editor.
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String string2 = lineField.getText().toString();
                    boolean isNumeric = true;
                    if (string2 != null) {
                        int length2 = string2.length();
                        if (length2 != 0) {
                            int digitStart2 = 0;
                            if (string2.charAt(0) == '-') {
                                if (length2 == 1) {
                                    isNumeric = false;
                                }
                                digitStart2 = 1;
                            }
                            while (true) {
                                if (digitStart2 >= length2) {
                                    break;
                                }
                                char c2 = string2.charAt(digitStart2);
                                if (c2 < '0' || c2 > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                digitStart2++;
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
                        int parseInt2 = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(HtmlEditorFragment.codeEditor, parseInt2);
                        } catch (LineException exception2) {
                            Toast.makeText(((HtmlEditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
            case 2:
                // This uses the same validation and range as mode 0, applied to EditorFragment's
                // editor view.
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String string3 = lineField.getText().toString();
                    boolean isNumeric = true;
                    if (string3 != null) {
                        int length3 = string3.length();
                        if (length3 != 0) {
                            int digitStart3 = 0;
                            if (string3.charAt(0) == '-') {
                                if (length3 == 1) {
                                    isNumeric = false;
                                }
                                digitStart3 = 1;
                            }
                            while (true) {
                                if (digitStart3 >= length3) {
                                    break;
                                }
                                char c3 = string3.charAt(digitStart3);
                                if (c3 < '0' || c3 > '9') {
                                    isNumeric = false;
                                    break;
                                }
                                digitStart3++;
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
                        int parseInt3 = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(EditorFragment.editorView, parseInt3);
                        } catch (LineException exception3) {
                            Toast.makeText(((EditorFragment) owner).requireActivity(), "Line does not exists", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                }
                return;
            default:
                // This uses the same validation and range as mode 0, applied to CodeEdit's editor.
                if (lineField.getText().toString().isEmpty()) {
                    lineField.setError("Please enter line number");
                } else {
                    String string4 = lineField.getText().toString();
                    String onetimePurchased = CodeEdit.onetimePurchased;
                    boolean isNumeric2 = true;
                    if (string4 != null) {
                        int length4 = string4.length();
                        if (length4 != 0) {
                            int digitStart4 = 0;
                            if (string4.charAt(0) == '-') {
                                if (length4 == 1) {
                                    isNumeric2 = false;
                                }
                                digitStart4 = 1;
                            }
                            while (true) {
                                if (digitStart4 >= length4) {
                                    break;
                                }
                                char c4 = string4.charAt(digitStart4);
                                if (c4 < '0' || c4 > '9') {
                                    isNumeric2 = false;
                                    break;
                                }
                                digitStart4++;
                            }
                        } else {
                            isNumeric2 = false;
                        }
                    } else {
                        isNumeric2 = false;
                    }
                    if (!isNumeric2) {
                        lineField.setError("Line number should be number");
                    } else if (Double.parseDouble(lineField.getText().toString()) <= 0) {
                        lineField.setError("Line number cannot be less than 1");
                    } else if (Double.parseDouble(lineField.getText().toString()) > lineCount) {
                        lineField.setError("Line number should be less than " + lineCount);
                    } else {
                        int parseInt4 = Integer.parseInt(lineField.getText().toString());
                        try {
                            ExtensionsKt.gotoLine(CodeEdit.codeEditor, parseInt4);
                        } catch (LineException exception4) {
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
