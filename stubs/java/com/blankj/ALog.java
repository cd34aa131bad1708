// Stand-in for the ALog library (com.blankj.ALog): only the members this app calls.
package com.blankj;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Logs to android.util.Log while both the log switch and the console switch are on and the level
 * passes the console filter. Each entry can start with a head (thread and calling place) and
 * formats its contents (registered formatters first, then arrays, throwables, toString).
 * Only console output is done here: the file settings are kept but this app has file logging off.
 */
public final class ALog {

    public static final int V = Log.VERBOSE;
    public static final int E = Log.ERROR;

    private static final Config CONFIG = new Config();

    private ALog() {
    }

    public static Config init(Context context) {
        return CONFIG;
    }

    public static void e(Object... contents) {
        log(E, contents);
    }

    private static void log(int type, Object... contents) {
        if (!CONFIG.mLogSwitch || !CONFIG.mConsoleSwitch || type < CONFIG.mConsoleFilter) {
            return;
        }
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is log, stack[1] the public method, stack[2] its caller.
        int first = Math.min(stack.length - 1, 2 + CONFIG.mStackOffset);
        StackTraceElement caller = stack[first];
        String tag = CONFIG.mGlobalTag;
        if (tag == null || tag.trim().isEmpty()) {
            String className = caller.getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            int inner = className.indexOf('$');
            tag = inner > 0 ? className.substring(0, inner) : className;
        }
        StringBuilder message = new StringBuilder();
        if (CONFIG.mLogHeadSwitch) {
            message.append("Thread: ").append(Thread.currentThread().getName());
            int last = Math.min(stack.length, first + Math.max(1, CONFIG.mStackDeep));
            for (int i = first; i < last; i++) {
                message.append(i == first ? ", " : "\n    ").append(stack[i].toString());
            }
            message.append('\n');
        }
        if (contents == null || contents.length == 0) {
            message.append("null");
        } else if (contents.length == 1) {
            message.append(format(contents[0]));
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    message.append('\n');
                }
                message.append("args[").append(i).append("] = ").append(format(contents[i]));
            }
        }
        Log.println(type, tag, message.toString());
    }

    @SuppressWarnings("unchecked")
    private static String format(Object object) {
        if (object == null) {
            return "null";
        }
        for (IFormatter formatter : CONFIG.mFormatters) {
            Class<?> type = formatter.getType();
            if (type != null && type.isInstance(object)) {
                return formatter.format(object);
            }
        }
        if (object instanceof Throwable) {
            return Log.getStackTraceString((Throwable) object);
        }
        if (object.getClass().isArray()) {
            String s = Arrays.deepToString(new Object[]{object});
            return s.substring(1, s.length() - 1);
        }
        return object.toString();
    }

    /**
     * The settings chain returned by {@link #init(Context)}.
     */
    public static final class Config {
        private boolean mLogSwitch = true;
        private boolean mConsoleSwitch = true;
        private String mGlobalTag;
        private boolean mLogHeadSwitch = true;
        private boolean mLog2FileSwitch;
        private String mDir;
        private String mFilePrefix = "alog";
        private boolean mBorderSwitch = true;
        private boolean mSingleTagSwitch = true;
        private int mConsoleFilter = V;
        private int mFileFilter = V;
        private int mStackDeep = 1;
        private int mStackOffset;
        private int mSaveDays = -1;
        private final List<IFormatter> mFormatters = new ArrayList<>();

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            mLogSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            mConsoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            mGlobalTag = tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            mLogHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            mLog2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setDir(String dir) {
            mDir = dir;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            mFilePrefix = filePrefix == null || filePrefix.isEmpty() ? "alog" : filePrefix;
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            mBorderSwitch = borderSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            mSingleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            mConsoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            mFileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            mStackDeep = stackDeep;
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            mStackOffset = Math.max(0, stackOffset);
            return this;
        }

        public Config setSaveDays(int saveDays) {
            mSaveDays = saveDays;
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            if (formatter != null) {
                mFormatters.add(formatter);
            }
            return this;
        }
    }

    /**
     * Formats objects of type T (taken from the subclass's type argument).
     */
    public abstract static class IFormatter<T> {
        public abstract String format(T t);

        Class<?> getType() {
            Type superType = getClass().getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return null;
        }
    }
}
