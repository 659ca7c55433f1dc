/*
 * Builds navigation directions for the about screen: a parameterless action to the debug menu, and
 * a ToWebView action that carries a required url and an optional title. ToWebView keeps its values
 * in a map and turns them into a Bundle only when navigation calls getArguments, so setters can be
 * chained after creation. Equality and hashing cover url, title and the action id.
 */
package com.sysazo.local.trafficmap.presentation.aboutapp;

import android.os.Bundle;

import com.sysazo.local.trafficmap.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AboutThisAppFragmentDirections {
    private AboutThisAppFragmentDirections() {
    }

    public static ToWebView toWebView(String url) {
        return new ToWebView(url);
    }

    public static NavDirections toDebugMenu() {
        return new ActionOnlyNavDirections(R.id.toDebugMenu);
    }

    public static class ToWebView implements NavDirections {
        /**
         * Keys are "url" and "title"; equals and getArguments look at whether a key is present,
         * not only at its value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The int is never read; the call forwards to the private constructor, which enforces a
         * non-null url.
         */
        public ToWebView(String url, int ignored) {
            this(url);
        }

        private ToWebView(String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        public ToWebView setUrl(String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        /**
         * Null is accepted, and setTitle(null) stores the key, so equals treats it as different
         * from never calling setTitle, even though both give a null title in the Bundle.
         */
        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Url is always present because every constructor and setUrl store it. A missing title
            // is written as an explicit null, so the receiver always finds a "title" key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        public String getUrl() {
            return (String) arguments.get("url");
        }

        public String getTitle() {
            return (String) arguments.get("title");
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
            // Key presence is compared before the values, so an absent key and a key mapped to
            // null are unequal.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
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
            // An unset title and a null title both add 0 here, so objects that equals accepts
            // still hash alike.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", title=" + getTitle()
                    + "}";
        }
    }
}
