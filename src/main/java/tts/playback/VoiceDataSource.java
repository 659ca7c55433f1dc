/*
 * A playback entry holding synthesized audio per text, served one segment at a time through a
 * single temporary file. getSegment writes the requested bytes to a fixed file in app storage,
 * reopens it and returns a segment over its descriptor, keeping the stream in input. deleteTmpFile
 * closes that stream and deletes the file before each new segment and on release.
 */
package tts.playback;

import android.content.Context;

import app.util.NavigationLogger;
import app.phrase.PhraseEntry;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// 再生用のデータ
public final class VoiceDataSource extends PhraseEntry {
    public static final String logTag = NavigationLogger.tagFor(VoiceDataSource.class);

    public final Context context;
    public FileInputStream input;

    public List<String> texts;
    /** The synthesized sound of each text, in order. */
    public final ArrayList<byte[]> audioData = new ArrayList<>();

    public VoiceDataSource(Context context, int controlValue, MediaPriority priority, int repeatCount, ArrayList texts, ArrayList audioList) {
        this.context = context;
        this.controlValue = controlValue;
        this.priority = priority;
        this.repeatCount = repeatCount;
        this.texts = texts;
        // Indexes line up with texts because PlaybackThread fills both lists in the same loop.
        this.audioData.addAll(audioList);
        this.prepared = true;
    }

    @Override
    public final void release() {
        deleteTmpFile();
    }

    // 音声再生用のoggファイル
    @Override
    public final AudioSegment getSegment(int index) {
        Context context = this.context;
        // An index at or past the end, or a null entry, returns null before the file is touched.
        if (this.audioData.size() <= index) return null;
        byte[] voiceData = (byte[]) this.audioData.get(index);
        if (voiceData == null) return null;
        // Every segment reuses one file name, so the previous stream is closed and its file
        // removed before rewriting.
        deleteTmpFile();

        try {
            // Mode 0 is Context.MODE_PRIVATE, which overwrites the file rather than appending.
            FileOutputStream output = context.openFileOutput("libra_voice.ogg", 0);
            try {
                output.write(voiceData);
            } finally {
                output.close();
            }
        } catch (IOException e) {
            NavigationLogger.logWarning(logTag, e);
            return null;
        }

        FileInputStream fileInput = null;
        try {
            File voiceFile = context.getFileStreamPath("libra_voice.ogg");
            if (voiceFile != null && voiceFile.exists()) {
                fileInput = new FileInputStream(voiceFile);
            }
        } catch (IOException e) {
            NavigationLogger.logWarning(logTag, e);
        }
        this.input = fileInput;

        if (fileInput == null) {
            return null;
        }

        AudioSegment segment = null;
        try {
            FileDescriptor descriptor = fileInput.getFD();
            if (descriptor != null && descriptor.valid()) {
                // available() on a freshly opened local file gives the full byte count just
                // written, used as the segment length from offset 0.
                segment = new AudioSegment(descriptor, 0L, fileInput.available());
            }
        } catch (IOException e) {
            NavigationLogger.logWarning(logTag, e);
        }

        // When no segment can be built, the stream is closed and cleared here, but the file stays
        // until the next deleteTmpFile.
        if (segment == null) {
            try {
                this.input.close();
            } catch (IOException ignored) { }
            this.input = null;
        }

        return segment;
    }

    // 一時ファイルの削除
    public final void deleteTmpFile() {
        if (this.input != null) {
            try {
                this.input.close();
            } catch (Exception e) {
                // ignore
            }
            this.input = null;
        }

        File voiceFile = this.context.getFileStreamPath("libra_voice.ogg");
        if (voiceFile != null && voiceFile.exists() && !voiceFile.delete()) {
            NavigationLogger.logWarning(logTag, "deleteTmpVoiceData: failed");
        }
    }
}
