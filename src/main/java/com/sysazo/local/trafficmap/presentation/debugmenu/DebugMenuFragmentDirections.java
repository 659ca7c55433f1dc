/*
 * Builds the navigation request that opens the web view screen from the debug menu, carrying a
 * required URL and an optional title. A caller gets a ToWebView from toWebView, may change it
 * through the chained setters, and then hands it to the navigation component, which reads
 * getActionId and getArguments. Both values sit in one untyped map inside ToWebView. That map is
 * the single source for getArguments, the getters, equals, hashCode and toString.
 */
package com.sysazo.local.trafficmap.presentation.debugmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class DebugMenuFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private DebugMenuFragmentDirections() {
    }

    @NonNull
    public static ToWebView toWebView(@NonNull String url) {
        return new ToWebView(url);
    }

    public static class ToWebView implements NavDirections {
        /**
         * Keys are the argument names. A title key that is present with a null value differs from
         * an absent key in equals, but getArguments and hashCode treat the two cases the same.
         */
        private final HashMap arguments = new HashMap();

        private ToWebView(@NonNull String url) {
            // The annotation alone does not stop a null at run time, so this check rejects it
            // before anything is stored.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        @NonNull
        public ToWebView setUrl(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        public ToWebView setTitle(@Nullable String title) {
            // A null title is stored as is, so the key then counts as set for equals.
            this.arguments.put("title", title);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __outArguments.putString("url", url);
            }
            // The title is written even when it was never set, as null, so the receiving screen
            // always finds the key; the URL is always present because the constructor stores it.
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __outArguments.putString("title", title);
            } else {
                __outArguments.putString("title", null);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @NonNull
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Nullable
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToWebView that = (ToWebView) object;
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each value in with a factor of 31, with null counting as 0: for a URL hash h,
            // a null title and action id a, the result is 31*(31*(31+h)) + a, wrapping on int
            // overflow.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){" +
                    "url=" + getUrl() + ", " +
                    "title=" + getTitle() +
                    "}";
        }
    }
}
