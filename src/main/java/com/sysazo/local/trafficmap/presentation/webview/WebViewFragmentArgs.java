/*
 * Holds the web view screen's navigation arguments in a private map keyed by argument name: a
 * required url and an optional title. Instances come from the Builder, a Bundle or a
 * SavedStateHandle, and convert back to either one with toBundle or toSavedStateHandle. Every
 * entry point rejects a null url, so any instance built through this class has a non-null url. The
 * title may be absent or mapped to null. Equality compares both which keys are present and their
 * values.
 */
package com.sysazo.local.trafficmap.presentation.webview;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WebViewFragmentArgs implements NavArgs {
    /**
     * The keys are "url" and "title", and both values are Strings; title may be mapped to null.
     */
    private final HashMap arguments;

    /**
     * The Builder keeps its own map, and the private constructor copies that map on build(). Later
     * Builder edits therefore never reach an instance that was already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(WebViewFragmentArgs webViewFragmentArgs) {
            // Copies the source's entries, so edits made through this Builder leave the source
            // instance unchanged.
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(webViewFragmentArgs.arguments);
        }

        public Builder(String url) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null url throws IllegalArgumentException at once. The title key stays unset until
            // setTitle is called.
            if (url != null) {
                hashMap.put("url", url);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        public WebViewFragmentArgs build() {
            return new WebViewFragmentArgs(this.arguments);
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        /**
         * Accepts null. Putting null still creates the "title" key, and equals checks whether that
         * key is present.
         */
        public Builder setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public Builder setUrl(String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
    }

    private WebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        // Sets the class loader before any value is read, so that parcelled values in the bundle
        // resolve with this class's loader.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        // A missing url key fails here. A url key holding null fails further down with a different
        // message.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url != null) {
            webViewFragmentArgs.arguments.put("url", url);
            // The title is always put into the map, as null when the bundle lacks it, so every
            // instance read from a bundle contains the title key.
            if (bundle.containsKey("title")) {
                webViewFragmentArgs.arguments.put("title", bundle.getString("title"));
            } else {
                webViewFragmentArgs.arguments.put("title", null);
            }
            return webViewFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    public static WebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        if (!savedStateHandle.contains("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // The value is cast to String, so a value of any other type stored under "url" throws
        // ClassCastException here.
        String url = (String) savedStateHandle.get("url");
        if (url != null) {
            webViewFragmentArgs.arguments.put("url", url);
            if (savedStateHandle.contains("title")) {
                webViewFragmentArgs.arguments.put("title", (String) savedStateHandle.get("title"));
            } else {
                webViewFragmentArgs.arguments.put("title", null);
            }
            return webViewFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        // Key presence is compared before the values. For example, a Builder result without
        // setTitle has no title key, while a fromBundle result with the same url maps title to
        // null, so the two are not equal.
        if (this.arguments.containsKey("url") != webViewFragmentArgs.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? webViewFragmentArgs.getUrl() != null : !getUrl().equals(webViewFragmentArgs.getUrl())) {
            return false;
        }
        if (this.arguments.containsKey("title") != webViewFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        return getTitle() == null ? webViewFragmentArgs.getTitle() == null : getTitle().equals(webViewFragmentArgs.getTitle());
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public int hashCode() {
        // Only values are hashed, not which keys are present. Example: url null and title null
        // give (0 + 31) * 31 + 0 = 961. A url hash of 5 and a title hash of 2 give (5 + 31) * 31 +
        // 2 = 1118. Int overflow wraps silently.
        return (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The url is written only when its key exists, which holds for every instance built
        // through this class.
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            // The title is written even when its key is absent, as a null string, so the bundle
            // always carries a title key and fromBundle reads it back as null.
            bundle.putString("title", null);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("url")) {
            savedStateHandle.set("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        } else {
            // Mirrors toBundle: the title key is always set, as null when it is absent.
            savedStateHandle.set("title", null);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{url=" + getUrl() + ", title=" + getTitle() + "}";
    }

    /**
     * Copies the given map so that the Builder and the new instance never share state.
     */
    private WebViewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
