/*
 * Defines a task that can be destroyed, with three final implementations whose destroy does
 * nothing, so they differ only in how they compare. EmptyLocationTask and NoOpLocationTask hold no
 * state, and any two instances of the same one are equal, while ConfigLocationTask is a value
 * holding a name, a request code and a config, and compares on all three.
 */
package com.sysazo.components.positioning2.location;

import app.location2.WebRequestConfig;
import sharedinstance.CacheOptions;

import java.util.Objects;

public interface LocationTask {
    void destroy();

    public static final class EmptyLocationTask implements LocationTask {
        @Override // com.sysazo.components.positioning2.location.LocationTask
        public void destroy() {
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || EmptyLocationTask.class != obj.getClass()) {
                return false;
            }
            // Objects.equals(null, null) is always true, so reaching this line means the two are
            // equal.
            return Objects.equals(null, null);
        }
    }

    public static final class ConfigLocationTask implements LocationTask {
        public final CacheOptions config;
        public final String name;
        public final int requestCode;

        public ConfigLocationTask(String name, WebRequestConfig config) {
            this.name = name;
            // Every instance gets request code 100, so in practice equality turns on name and
            // config.
            this.requestCode = 100;
            this.config = config;
        }

        @Override // com.sysazo.components.positioning2.location.LocationTask
        public void destroy() {
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ConfigLocationTask.class != obj.getClass()) {
                return false;
            }
            ConfigLocationTask that = (ConfigLocationTask) obj;
            // Objects.equals lets a null name or config match another null.
            return this.requestCode == that.requestCode && Objects.equals(this.name, that.name) && Objects.equals(this.config, that.config);
        }
    }

    public static final class NoOpLocationTask implements LocationTask {
        @Override // com.sysazo.components.positioning2.location.LocationTask
        public void destroy() {
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || NoOpLocationTask.class != obj.getClass()) {
                return false;
            }
            // Both checks are always true, so an instance of the same class is always equal.
            if (Objects.equals(null, null)) {
                return Objects.equals(null, null);
            }
            return false;
        }
    }
}
