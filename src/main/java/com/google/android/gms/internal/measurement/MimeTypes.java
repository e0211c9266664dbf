package com.google.android.gms.internal.measurement;

import android.webkit.MimeTypeMap;

/** The app's MIME type of a file name, for the save-as document picker. */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String forFileName(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "text/plain" : type;
    }
}
