/*
 * Assorted helpers for describing objects, assertions, continuations, number conversion and
 * slash-separated paths. joinPath and splitPath are not exact inverses of each other.
 */
package utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import coroutine.ContinuationHandle;
import coroutineimpl.InterceptingContinuation;

public class GeneralUtils {
    public static Bitmap cachedBitmap;
    public static Bitmap fallbackBitmap;

    public static void appendObjectIdentity(Object obj, StringBuilder str) {
        String objectId;
        // null writes just "null". Otherwise the output is the class name, an open brace and the
        // identity hash in hex, for example "Foo{1b6d3586", with no closing brace.
        if (obj == null) {
            objectId = "null";
        } else {
            objectId = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. In that case the part of getName after
            // the last character 46 is used, or the whole name when that character is missing or
            // comes first.
            if (objectId.length() <= 0) {
                String className = obj.getClass().getName();
                int finalDot = className.lastIndexOf(46);
                if (finalDot > 0) {
                    objectId = className.substring(finalDot + 1);
                } else {
                    objectId = className;
                }
            }
            str.append(objectId);
            str.append('{');
            objectId = Integer.toHexString(System.identityHashCode(obj));
        }
        str.append(objectId);
    }
    public static void hardAssert(boolean condition, String message, Object... args) {
        if (!condition) {
            StringBuilder sb = new StringBuilder();
            sb.append("hardAssert failed: ");
            // Formatting happens only on failure. A message that does not match its args throws
            // IllegalFormatException instead of AssertionError.
            sb.append(String.format(message, args));
            throw new AssertionError(sb.toString());
        }
    }

    public static final <T> ContinuationHandle<T> intercepted(ContinuationHandle<? super T> $this$intercepted) {
        InterceptingContinuation continuation;
        if ($this$intercepted instanceof InterceptingContinuation) {
            continuation = (InterceptingContinuation)$this$intercepted;
        } else {
            continuation = null;
        }

        // Returns the intercepted handle when the argument is an InterceptingContinuation whose
        // intercepted() is non-null; otherwise returns the argument itself.
        if (continuation != null) {
            ContinuationHandle<Object> result = continuation.intercepted();
            if (result != null) {
                $this$intercepted = result;
            }
        }

        return (ContinuationHandle<T>)$this$intercepted;
    }

    public static Long toLong(Object web_id) {
        // An Integer widens to Long and a Long passes through unchanged. Anything else, including
        // null or a Short, gives null.
        return ((web_id instanceof Integer)?(long)((Integer)web_id).intValue():((web_id instanceof Long)?(Long)web_id:null));
    }
    public static String joinPath(List<String> segments) {
        // An empty list gives "/", while [a, b] gives "a/b" with no leading slash.
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String part : segments) {
            if (!first) {
                builder.append("/");
            }
            first = false;
            builder.append(part);
        }
        return builder.toString();
    }

    public static List<String> splitPath(String path) {
        List<String> result = new ArrayList<>();
        // Limit -1 keeps trailing empty pieces and the empty check then drops every empty piece.
        // So "/a//b/" gives [a, b], which joinPath turns back into "a/b".
        for (String piece : path.split("/", -1)) {
            if (!piece.isEmpty()) {
                result.add(piece);
            }
        }
        return result;
    }
}
