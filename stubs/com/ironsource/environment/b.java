// Stand-in for the IronSource device-data collector (not served here): keeps the values it is
// given, and a flag that is set while a lookup runs.
package com.ironsource.environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
    public static class a {
        public final AtomicBoolean b = new AtomicBoolean(true);
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public void a(String key, Object value) {
            values.put(key, value);
        }
    }
}
