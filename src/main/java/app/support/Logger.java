/*
 * Sends log calls through write, which drops any level below minLevel and passes the rest to
 * Android's Log under a tag prefixed "NTLog:". When bit 1 of outputFlags is set and logFile is
 * non-null, write also appends a formatted line to that file. Levels run from 1 (verbose) to 5
 * (error). When enabled is true, callerTag adds the caller's file name and line number to the tag.
 * When it is false, debug, verbose and info do nothing, while warn, error and the exception
 * methods still write with the plain tag. With flags 1 and minLevel 4 as set, only warnings and
 * errors reach the console, and nothing is written to a file.
 */
package app.support;

import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringFormatter;

public final class Logger {

    public static final boolean enabled = false;

    /** Optional file target path; null = disabled. */
    public static final String logFile = null;

    /** Output flags: bit0=console, bit1=file. */
    public static final int outputFlags = 1;
    /** Minimum observable level (log no-op when level &lt; this). */
    public static final int minLevel = 4;

    /** SimpleDateFormat used when formatting file-log lines. */
    public static final SimpleDateFormat dateFormat = null;

    /**
     * Level 2 is below minLevel 4, so even with enabled set to true, write drops this message.
     */
    public static void debug(String arg0ctag, String arg1msg) {
        if(!enabled) return;
        String ctag = callerTag(arg0ctag);
        write(2, ctag, arg1msg);
    }
    public static void verbose(String arg0ctag, String arg1msg) {
        if(!enabled) return;
        String ctag = callerTag(arg0ctag);
        write(1, ctag, arg1msg);
    }
    public static void info(String arg0ctag, String arg1msg) {
        if(!enabled) return;
        String ctag = callerTag(arg0ctag);
        write(3, ctag, arg1msg);
    }
    /**
     * Level 4 equals minLevel, so a warning is always written, whether or not enabled is set.
     */
    public static void warn(String arg0ctag, String arg1msg) {
        if(!enabled) {
            write(4, arg0ctag, arg1msg);
        } else {
            String ctag = callerTag(arg0ctag);
            write(4, ctag, arg1msg);
        }
    }
    /**
     * Errors have no caller-supplied tag and always use "e0".
     */
    public static void error(String arg0msg) {
        if(!enabled) {
            write(5, "e0", arg0msg);
        } else {
            String ctag = callerTag("e0");
            write(5, ctag, arg0msg);
        }
    }
    /**
     * When enabled, the summary line carries the caller-tagged name, but the header and each stack
     * frame after it use the plain tag, one line per frame.
     */
    public static void errorException(String arg0ctag, Exception arg1e) {
        if(!enabled) {
            formatException(arg0ctag, arg1e, 5);
        } else {
            String ctag = callerTag(arg0ctag);
            formatException(ctag, arg1e, 5);
            write(5, arg0ctag, "  NTLog::stackTrace >");
            StackTraceElement[] elements = arg1e.getStackTrace();
            for (StackTraceElement se : elements) {
                write(5, arg0ctag, se.toString());
            }
        }
    }
    public static void warnException(String arg0ctag, Exception arg1e) {
        if(!enabled) {
            formatException(arg0ctag, arg1e, 4);
        } else {
            String ctag = callerTag(arg0ctag);
            formatException(ctag, arg1e, 4);
            write(4, arg0ctag, "  NTLog::stackTrace >");
            StackTraceElement[] elements = arg1e.getStackTrace();
            for (StackTraceElement se : elements) {
                write(4, arg0ctag, se.toString());
            }
        }
    }
    /**
     * Returns the sum of what the Log calls return, or 0 when the level is filtered out or console
     * output is off; the file branch adds nothing to the result.
     */
    public static int write(int level, String tag, String msg) {
        if (level < minLevel) {
            return 0;
        }
        Writer writer = null;
        int result = 0;
        String outptag = "";
        // Bit 0 selects the console. A level above 5 passes the minLevel check but matches no case
        // here, so nothing is logged, and in the file it gets an empty level letter.
        if (1 == (outputFlags & 1)) {
            outptag = StringFormatter.join("NTLog:", tag);
            switch (level) {
                case 1:
                    result += Log.v(outptag, msg);
                    break;
                case 2:
                    result += Log.d(outptag, msg);
                    break;
                case 3:
                    result += Log.i(outptag, msg);
                    break;
                case 4:
                    result += Log.w(outptag, msg);
                    break;
                case 5:
                    result += Log.e(outptag, msg);
                    break;
                default :
                    break;
            }
        }
        if (2 == (outputFlags & 2)) {
            if (logFile != null) {
                outptag = StringFormatter.join("NTLog:", tag);
                String levelText = "";
                switch (level) {
                    case 1:
                        levelText = "V";
                        break;
                    case 2:
                        levelText = "D";
                        break;
                    case 3:
                        levelText = "I";
                        break;
                    case 4:
                        levelText = "W";
                        break;
                    case 5:
                        levelText = "E";
                        break;
                    default :
                        break;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Each file line is the date, the level letter, the process id padded to 8
                // characters, the tag padded to 25 characters, then the message, ending with CRLF.
                stringBuilder.append(dateFormat.format(new Date(System.currentTimeMillis()))).append("  ");
                stringBuilder.append(levelText).append("  ");
                stringBuilder.append(String.format("%-8d", new Object[] {
                        Integer.valueOf(Process.myPid())
                })).append("    ");
                stringBuilder.append(String.format("%-25s", new Object[] {
                        outptag
                })).append("    ");
                stringBuilder.append(msg).append("\r\n");
                String outptend = stringBuilder.toString();
                // Locking on the class keeps lines from different threads whole. The file is
                // opened in append mode and closed for each line, and an IOException is swallowed
                // so logging never throws.
                synchronized (Logger.class) {
                    try {
                        if (outptend != null) {
                            writer = new FileWriter(new File(logFile), true);
                            writer.write(outptend);
                            writer.close();
                        }
                    } catch (IOException e) {
                        /* File write failed — ignored */
                    }
                }
            }
        }
        return result;
    }
    public static String callerTag(String tag) {
        StackTraceElement[] stackTraces = (new Throwable()).getStackTrace();
        StackTraceElement stack = stackTraces[2];
        StringBuilder stringBuilder = new StringBuilder().append(tag).append("(");
        stringBuilder.append(stack.getFileName()).append(",");
        stringBuilder.append("Line:").append(stack.getLineNumber()).append(")");
        return stringBuilder.toString();
    }
    public static int formatException(String tag, Exception e, int level) {
        // Index 2 is the code that called the public exception method, two frames above this one,
        // so the line shown is where that code logged the exception.
        StackTraceElement[] stackTraces = (new Throwable()).getStackTrace();
        StackTraceElement stack = stackTraces[2];
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(e.getClass().getSimpleName()).append(" : ");
        // Produces text such as "IOException : msg(40)"; a null message appears as "null".
        stringBuilder.append(e.getMessage()).append("(").append(stack.getLineNumber());
        stringBuilder.append(")");
        return write(level, tag, stringBuilder.toString());
    }
}
