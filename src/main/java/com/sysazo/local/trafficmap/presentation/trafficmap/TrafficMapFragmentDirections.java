/*
 * Builds the NavDirections for each navigation action leaving the traffic map screen. Each nested
 * class pairs a fixed action id from R.id with a HashMap of named arguments. getArguments turns
 * that map into the Bundle handed to the navigation component. Every constructor is private, so
 * the static factories at the bottom create all instances: required arguments go to the factory
 * and are checked for null, and optional ones are set through chained setters. Defaults are filled
 * in only when the Bundle is built, not stored, so a getter sees null for an unset reference
 * argument.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;
import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TrafficMapFragmentDirections {

    /**
     * Private so the type is used only through its static factories and nested classes.
     */
    private TrafficMapFragmentDirections() {
    }

    /**
     * Direction to the function review dialog, with one required argument, type, present in the
     * map from construction on.
     */
    public static class ToFunctionReviewDialog implements NavDirections {
        private final HashMap arguments;

        private ToFunctionReviewDialog(FunctionReviewType functionReviewType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (functionReviewType != null) {
                hashMap.put("type", functionReviewType);
                return;
            }
            // Rejecting null here and in setType keeps the type entry non-null for the object's
            // whole life.
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToFunctionReviewDialog toFunctionReviewDialog = (ToFunctionReviewDialog) obj;
            if (this.arguments.containsKey("type") != toFunctionReviewDialog.arguments.containsKey("type")) {
                return false;
            }
            if (getType() == null ? toFunctionReviewDialog.getType() == null : getType().equals(toFunctionReviewDialog.getType())) {
                // The action id is a constant, so once the types match this last comparison holds
                // for any two instances.
                return getActionId() == toFunctionReviewDialog.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toFunctionReviewDialog;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("type")) {
                FunctionReviewType functionReviewType = (FunctionReviewType) this.arguments.get("type");
                // The tests are on the declared class, so the same branch is taken on every call.
                // A type implementing Parcelable goes to putParcelable, a Serializable one goes to
                // putSerializable, and one implementing neither throws.
                if (Parcelable.class.isAssignableFrom(FunctionReviewType.class) || functionReviewType == null) {
                    bundle.putParcelable("type", (Parcelable) Parcelable.class.cast(functionReviewType));
                } else if (Serializable.class.isAssignableFrom(FunctionReviewType.class)) {
                    bundle.putSerializable("type", (Serializable) Serializable.class.cast(functionReviewType));
                } else {
                    throw new UnsupportedOperationException(FunctionReviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        public FunctionReviewType getType() {
            return (FunctionReviewType) this.arguments.get("type");
        }

        @Override
        public int hashCode() {
            // Uses a 31-multiplier mix of the type's hash and the action id; for example, a null
            // type gives (0 + 31) * 31 + id.
            return ((getType() != null ? getType().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public ToFunctionReviewDialog setType(FunctionReviewType functionReviewType) {
            if (functionReviewType != null) {
                this.arguments.put("type", functionReviewType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToFunctionReviewDialog(actionId=" + getActionId() + "){type=" + getType() + "}";
        }
    }

    /**
     * Direction to a live camera spot detail; its only argument, id, is optional and starts unset.
     */
    public static class ToLiveCameraSpotDetail implements NavDirections {
        private final HashMap arguments;

        private ToLiveCameraSpotDetail() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToLiveCameraSpotDetail toLiveCameraSpotDetail = (ToLiveCameraSpotDetail) obj;
            if (this.arguments.containsKey("id") != toLiveCameraSpotDetail.arguments.containsKey("id")) {
                return false;
            }
            if (getId() == null ? toLiveCameraSpotDetail.getId() == null : getId().equals(toLiveCameraSpotDetail.getId())) {
                return getActionId() == toLiveCameraSpotDetail.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toLiveCameraSpotDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            } else {
                // An unset id goes out as the string "-1", so the destination always receives an
                // id even while getId returns null.
                bundle.putString("id", "-1");
            }
            return bundle;
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public int hashCode() {
            // An unset id contributes 0, giving 31 * 31 + action id.
            return ((getId() != null ? getId().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public ToLiveCameraSpotDetail setId(String id) {
            if (id != null) {
                this.arguments.put("id", id);
                return this;
            }
            // Null is rejected, so once set the id can only be replaced by another non-null
            // string.
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToLiveCameraSpotDetail(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }

    /**
     * Direction to the member page, with four optional arguments that all start unset.
     */
    public static class ToMemberPage implements NavDirections {
        private final HashMap arguments;

        private ToMemberPage() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberPage toMemberPage = (ToMemberPage) obj;
            // Key presence is compared before each value, so an unset argument never equals one
            // explicitly set to its default.
            if (this.arguments.containsKey("isShowMainMenu") != toMemberPage.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toMemberPage.getIsShowMainMenu() || this.arguments.containsKey("from") != toMemberPage.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() == null ? toMemberPage.getFrom() != null : !getFrom().equals(toMemberPage.getFrom())) {
                return false;
            }
            if (this.arguments.containsKey("campaign") != toMemberPage.arguments.containsKey("campaign")) {
                return false;
            }
            if (getCampaign() == null ? toMemberPage.getCampaign() != null : !getCampaign().equals(toMemberPage.getCampaign())) {
                return false;
            }
            if (this.arguments.containsKey("isShowNavigationIcon") != toMemberPage.arguments.containsKey("isShowNavigationIcon") || getIsShowNavigationIcon() != toMemberPage.getIsShowNavigationIcon()) {
                return false;
            }
            return getActionId() == toMemberPage.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toMemberPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Defaults apply only to the Bundle: isShowMainMenu false, from MemberPageFrom.NONE,
            // campaign the empty string, and isShowNavigationIcon true.
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("from")) {
                MemberPageFrom memberPageFrom = (MemberPageFrom) this.arguments.get("from");
                // Same Parcelable-then-Serializable choice as for the review dialog's type,
                // decided by the declared class MemberPageFrom.
                if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || memberPageFrom == null) {
                    bundle.putParcelable("from", (Parcelable) Parcelable.class.cast(memberPageFrom));
                } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                    bundle.putSerializable("from", (Serializable) Serializable.class.cast(memberPageFrom));
                } else {
                    throw new UnsupportedOperationException(MemberPageFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default is passed to putSerializable directly, without the class test used
                // for a value that was set.
                bundle.putSerializable("from", MemberPageFrom.NONE);
            }
            if (this.arguments.containsKey("campaign")) {
                bundle.putString("campaign", (String) this.arguments.get("campaign"));
            } else {
                bundle.putString("campaign", "");
            }
            if (this.arguments.containsKey("isShowNavigationIcon")) {
                bundle.putBoolean("isShowNavigationIcon", ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue());
            } else {
                bundle.putBoolean("isShowNavigationIcon", true);
            }
            return bundle;
        }

        public String getCampaign() {
            return (String) this.arguments.get("campaign");
        }

        public MemberPageFrom getFrom() {
            return (MemberPageFrom) this.arguments.get("from");
        }

        /**
         * Unboxes the stored Boolean, so setIsShowMainMenu must have run first; the Bundle default
         * of false is not seen here.
         */
        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        /**
         * Likewise needs setIsShowNavigationIcon first; the default of true exists only in
         * getArguments.
         */
        public boolean getIsShowNavigationIcon() {
            return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Folds the four arguments in declaration order, then the action id, multiplying by 31
            // at each step. With isShowMainMenu false, from and campaign unset and
            // isShowNavigationIcon false, the sum is 28629151 plus the id; int overflow wraps for
            // real hashes.
            return (((((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + (getCampaign() != null ? getCampaign().hashCode() : 0)) * 31) + (getIsShowNavigationIcon() ? 1 : 0)) * 31) + getActionId();
        }

        public ToMemberPage setCampaign(String campaign) {
            if (campaign != null) {
                this.arguments.put("campaign", campaign);
                return this;
            }
            // Passing "" gives the same Bundle as leaving campaign unset, though equals still
            // tells the two apart.
            throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
        }

        public ToMemberPage setFrom(MemberPageFrom memberPageFrom) {
            if (memberPageFrom != null) {
                this.arguments.put("from", memberPageFrom);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        public ToMemberPage setIsShowMainMenu(boolean isShowMainMenu) {
            // Stored boxed, so the getters and equals can test presence with containsKey before
            // unboxing.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToMemberPage setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", Boolean.valueOf(isShowNavigationIcon));
            return this;
        }

        @Override
        public String toString() {
            return "ToMemberPage(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", from=" + getFrom() + ", campaign=" + getCampaign() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
        }
    }

    /**
     * Direction to a web view, with a required url and an optional title that may be null.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments;

        private ToWebView(String url) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (url != null) {
                hashMap.put("url", url);
                return;
            }
            // The url is checked at construction and again in setUrl, so the map always holds a
            // non-null url.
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
            ToWebView toWebView = (ToWebView) obj;
            if (this.arguments.containsKey("url") != toWebView.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() == null ? toWebView.getUrl() != null : !getUrl().equals(toWebView.getUrl())) {
                return false;
            }
            if (this.arguments.containsKey("title") != toWebView.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? toWebView.getTitle() == null : getTitle().equals(toWebView.getTitle())) {
                return getActionId() == toWebView.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("url")) {
                // There is no else branch because the constructor always stores url, so the key is
                // present whenever this runs.
                bundle.putString("url", (String) this.arguments.get("url"));
            }
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            } else {
                // An unset title is sent as an explicit null. setTitle(null) builds the same
                // Bundle but changes equals, since key presence is compared.
                bundle.putString("title", (String) null);
            }
            return bundle;
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public int hashCode() {
            // Combines the url hash, title hash and action id with the same 31 multiplier; a null
            // title adds 0.
            return (((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
        }

        public ToWebView setTitle(String title) {
            // Unlike setUrl, this accepts null and stores it, which makes the title key present.
            this.arguments.put("title", title);
            return this;
        }

        public ToWebView setUrl(String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){url=" + getUrl() + ", title=" + getTitle() + "}";
        }
    }

    /**
     * id starts unset; chain setId to send one, otherwise the destination gets "-1".
     */
    public static ToLiveCameraSpotDetail toLiveCameraSpotDetail() {
        return new ToLiveCameraSpotDetail();
    }

    /**
     * This action takes no arguments, so the plain ActionOnlyNavDirections holding only the id is
     * enough.
     */
    public static NavDirections toIcSapaMapSearch() {
        return new ActionOnlyNavDirections(R.id.toIcSapaMapSearch);
    }

    /**
     * A null type throws IllegalArgumentException here, before any navigation starts.
     */
    public static ToFunctionReviewDialog toFunctionReviewDialog(FunctionReviewType functionReviewType) {
        return new ToFunctionReviewDialog(functionReviewType);
    }

    /**
     * All four arguments start unset; set both booleans before calling the getters, equals,
     * hashCode or toString.
     */
    public static ToMemberPage toMemberPage() {
        return new ToMemberPage();
    }

    /**
     * A null url throws IllegalArgumentException here; the title can be added afterwards with
     * setTitle.
     */
    public static ToWebView toWebView(String url) {
        return new ToWebView(url);
    }
}
