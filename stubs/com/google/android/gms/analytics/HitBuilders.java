// Stand-in for Google Analytics' hit builders: each hit is a map of its parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        protected final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            // Keys here are plain names such as cd1 or category, while Google Analytics' builders
            // use protocol keys such as &cd1 and &ec.
            params.put("cd" + index, dimension);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            params.put("type", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            params.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("value", String.valueOf(value));
            return this;
        }
    }
}
