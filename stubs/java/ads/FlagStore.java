// Stand-in for Google Mobile Ads SDK (not served): current values of the settings; unset ones give
// their default.
package ads;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public final Values values = new Values();

    public static final class Values {
        private final ConcurrentHashMap<Flag<?>, Object> set = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            Object value = set.get(flag);
            return value != null ? (T) value : flag.defaultValue;
        }

        public <T> void put(Flag<T> flag, T value) {
            set.put(flag, value);
        }
    }
}
