/*
 * Formats log lines before handing them to a wrapped writer. It looks up the caller frame at a
 * fixed stack depth to build a class-and-method label, prefixed by the call's tag or the default
 * tag. It appends the throwable's full stack trace and pretty-prints messages that parse as a JSON
 * object or array. When there is no throwable, it adds the caller's file and line. Any failure
 * while inspecting the stack is swallowed and leaves the label or location empty.
 */
package com.net.transfer;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.calvevan.app.StringDecoder;

public class LogPrinter implements Printer {
    public LogWriter printer;
    public String tag = "";
    /**
     * Index into the current thread's stack trace that is taken as the caller. It depends on how
     * many wrapper calls sit between the logging site and log, so adding or removing a layer
     * shifts which frame is reported.
     */
    public int stackDepth = 8;

    public LogPrinter(LogWriter printer) {
        this.printer = Loggers.wrap(printer);
    }

    @Override
    public void log(int level, String lvtag, String message, Throwable tr) {
        String location = "";
        String methodName = "";

        try {
            // If the stack is shorter than stackDepth, the index throws, the error is swallowed,
            // and methodName stays empty.
            StackTraceElement element = Thread.currentThread().getStackTrace()[stackDepth];
            String className = element.getClassName();
            methodName = String.format(StringDecoder.decode(""),
                    className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1), element.getMethodName());
        } catch (Throwable ignored) {}

        // A tag passed to the call wins; otherwise the instance tag is used, and when both are
        // empty no prefix is added.
        lvtag = TextUtils.isEmpty(lvtag) ? tag : lvtag;
        if (!TextUtils.isEmpty(lvtag)) methodName = lvtag + StringDecoder.decode("") + methodName;

        // With both a message and a throwable, the trace is appended after the message. With only
        // a throwable, the trace becomes the whole message.
        if (tr != null && message != null) message += StringDecoder.decode("") + stackTraceToString(tr);
        if (tr != null && message == null) message = stackTraceToString(tr);
        message = TextUtils.isEmpty(message) ? StringDecoder.decode("") : message;
        message = message.trim();

        // json format
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // Re-indents with two spaces. If parsing fails, the original text is kept
                // unchanged.
                message = jsonObject.toString(2);
            } catch (Throwable ignored) {
            }
        }

        // json format
        if (message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                JSONArray jsonArray = new JSONArray(message);
                message = jsonArray.toString(2);
            } catch (Throwable ignored) {
            }
        }

        try {
            StackTraceElement element = Thread.currentThread().getStackTrace()[stackDepth];
            String className = element.getClassName();
            location = String.format(StringDecoder.decode(""),
                    className.substring(className.lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode(""), element.getLineNumber());
        } catch (Throwable ignored) {}
        // The location is added only when no throwable was given, because the stack trace already
        // shows where the error happened.
        if (tr == null) {
            message += " " + location;
        }
        printer.write(level, methodName, message);
    }

    public static String stackTraceToString(Throwable tr) {
        Throwable cause = tr;
        while (cause != null) cause = cause.getCause();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(baos, false);
        // printStackTrace writes the whole chain, including "Caused by" sections, so the text
        // covers every cause.
        tr.printStackTrace(pw);
        pw.flush();
        return baos.toString();
    }
}
