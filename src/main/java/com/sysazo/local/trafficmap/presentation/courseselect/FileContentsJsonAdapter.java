/*
 * Reads one JSON object whose string "filename" and Base64 "contents" fields are required, skips
 * every other key, and passes both values to g_2's constructor. run only forwards to
 * MemberCourseSelectViewModel.onCompleted.
 */
package com.sysazo.local.trafficmap.presentation.courseselect;

import android.util.Base64;
import android.util.JsonReader;

import gf.g_2;

import hf.e_2;

import java.io.IOException;
import io.reactivex.rxjava3.functions.Action;

public final class FileContentsJsonAdapter implements Action, e_2.a_2 {
    @Override
    public Object a(JsonReader reader) throws IOException {
        String filename = null;
        byte[] contents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "filename":
                    filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                    break;
                case "contents":
                    // Decodes with NO_WRAP; input that is not valid Base64 makes Base64.decode
                    // throw IllegalArgumentException.
                    contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Absent names are collected so that one exception lists them all; for example, an object
        // with neither field yields "Missing required properties: filename contents".
        String missing = "";
        if (filename == null) {
            missing += " filename";
        }
        if (contents == null) {
            missing += " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new g_2(filename, contents);
    }

    @Override
    public void run() {
        MemberCourseSelectViewModel.onCompleted();
    }
}
