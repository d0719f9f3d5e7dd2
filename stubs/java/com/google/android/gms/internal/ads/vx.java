// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name vx:
// access to object fields by offset, handing on to the runtime's sun.misc.Unsafe (looked up
// reflectively): l reads a field, c.z writes one.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class vx {
    private static final Object UNSAFE;
    private static final Method GET_OBJECT;
    private static final Method PUT_OBJECT;

    static {
        Object unsafe = null;
        Method get = null;
        Method put = null;
        try {
            Class<?> type = Class.forName("sun.misc.Unsafe");
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    unsafe = field.get(null);
                    break;
                }
            }
            get = type.getMethod("getObject", Object.class, long.class);
            put = type.getMethod("putObject", Object.class, long.class, Object.class);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        UNSAFE = unsafe;
        GET_OBJECT = get;
        PUT_OBJECT = put;
    }

    public static final Accessor c = new Accessor();

    public static Object l(Object target, long offset) {
        try {
            return GET_OBJECT.invoke(UNSAFE, target, offset);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Accessor {
        public void z(Object target, long offset, Object value) {
            try {
                PUT_OBJECT.invoke(UNSAFE, target, offset, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
