/*
 * Static helpers over ZIP archives held in memory: listing entry names, passing each entry to a
 * callback, extracting one named entry, and wrapping a byte array as a single-entry archive. Each
 * method opens its own stream over the given bytes and closes it in finally, ignoring close
 * errors. Any exception becomes a null or false result instead of being thrown. extractEntry calls
 * listEntryNames first, so the archive is parsed twice.
 */
package geo;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.support.ZipStreamReader;

public final class ZipUtil {
    public static ArrayList<String> listEntryNames(byte[] data) {
        ZipInputStream stream = null;
        ArrayList<String> names = null;
        // Null or empty data gives null, the same result as a parse failure, while a readable
        // archive with no entries gives an empty list.
        if (data != null && data.length != 0) {
            ArrayList<String> collected = new ArrayList<>();
            try {
                stream = new ZipInputStream(new ByteArrayInputStream(data));
                while (true) {
                    ZipEntry entry = stream.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    collected.add(entry.getName());
                    // closeEntry skips any unread entry data so getNextEntry can move to the next
                    // header.
                    stream.closeEntry();
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            names = collected;
        }
        return names;
    }

    /**
     * Null data throws inside the try and is reported as false.
     */
    public static boolean forEachPart(byte[] data, ZipUtil.PartListener listener) {
        ZipInputStream stream = null;
        boolean handled = false;
        try {
            stream = new ZipInputStream(new ByteArrayInputStream(data));
            boolean proceed = true;
            while (proceed) {
                ZipEntry entry = stream.getNextEntry();
                if (entry == null) {
                    break;
                }
                // If the listener returns false, the loop stops after this entry.
                proceed = listener.onPartCompletion(entry.getName(), ZipStreamReader.readAll(stream, (int) entry.getSize()));
                stream.closeEntry();
                // handled turns true once any entry is delivered, so an archive with no entries
                // returns false, and so does an exception thrown after some entries were
                // delivered.
                handled = true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return handled;
    }

    public static byte[] extractEntry(String name, byte[] data) {
        List names = listEntryNames(data);
        long count;
        if (null == names) {
            count = -1L;
        } else {
            count = (long) names.size();
        }

        // Both a parse failure (-1) and an archive with no entries (0) return null before the
        // second pass.
        if (count <= 0L) {
            return null;
        }

        ZipInputStream stream = null;
        byte[] extracted = null;
        try {
            stream = new ZipInputStream(new ByteArrayInputStream(data));
            while (true) {
                ZipEntry entry = stream.getNextEntry();
                if (entry == null) {
                    break;
                }

                // Directories and entries with empty names are passed over. Only the first entry
                // whose name matches exactly is read, and later duplicates are ignored.
                if (!entry.isDirectory() && entry.getName().length() > 0) {
                    if (TextUtils.equals(entry.getName(), name)) {
                        extracted = ZipStreamReader.readAll(stream, (int) entry.getSize());
                        stream.closeEntry();
                        break;
                    }

                    stream.closeEntry();
                } else {
                    stream.closeEntry();
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }

        // Null if no entry matched.
        return extracted;
    }

    public static byte[] zipMeshCluster(byte[] data) {
        ZipOutputStream stream = null;
        if (data != null && data.length != 0) {
            byte[] zipped;
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                stream = new ZipOutputStream(buffer);
                // The archive always holds one entry under this fixed name, whatever the data
                // contains.
                stream.putNextEntry(new ZipEntry("mesh_cluster.json"));
                stream.write(data);
                stream.closeEntry();
                // finish writes the end of the archive into the buffer, so toByteArray returns a
                // complete ZIP before close runs.
                stream.finish();
                zipped = buffer.toByteArray();
            } catch (Exception e) {
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return zipped;
        }
        // Null or empty input gives null.
        return null;
    }

    public interface PartListener {
        boolean onPartCompletion(String name, byte[] data);
    }
}
