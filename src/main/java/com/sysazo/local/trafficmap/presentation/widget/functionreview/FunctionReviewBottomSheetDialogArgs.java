/*
 * Holds the function review dialog's one required navigation argument, a FunctionReviewType stored
 * under the key "type" in a private map. Values enter through the Builder, fromBundle or
 * fromSavedStateHandle, and each of these rejects a missing or null type. Values leave through
 * toBundle or toSavedStateHandle. Bundle reads and all writes check at run time whether
 * FunctionReviewType is Parcelable or Serializable and pick the matching call; they throw
 * UnsupportedOperationException when it is neither.
 */
package com.sysazo.local.trafficmap.presentation.widget.functionreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FunctionReviewBottomSheetDialogArgs implements NavArgs {
    /**
     * Only the key "type" is used. Once any entry point succeeds, its value is a non-null
     * FunctionReviewType.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        public Builder(FunctionReviewBottomSheetDialogArgs functionReviewBottomSheetDialogArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source's entries, so edits made through this Builder leave the source
            // instance unchanged.
            hashMap.putAll(functionReviewBottomSheetDialogArgs.arguments);
        }

        public Builder(FunctionReviewType functionReviewType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null type throws IllegalArgumentException, so a Builder created this way always
            // holds a type.
            if (functionReviewType != null) {
                hashMap.put("type", functionReviewType);
                return;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        public FunctionReviewBottomSheetDialogArgs build() {
            // The private constructor copies this map, so later setType calls do not change the
            // built instance.
            return new FunctionReviewBottomSheetDialogArgs(this.arguments);
        }

        public FunctionReviewType getType() {
            return (FunctionReviewType) this.arguments.get("type");
        }

        public Builder setType(FunctionReviewType functionReviewType) {
            if (functionReviewType != null) {
                this.arguments.put("type", functionReviewType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
    }

    private FunctionReviewBottomSheetDialogArgs() {
        this.arguments = new HashMap();
    }

    public static FunctionReviewBottomSheetDialogArgs fromBundle(Bundle bundle) {
        FunctionReviewBottomSheetDialogArgs functionReviewBottomSheetDialogArgs = new FunctionReviewBottomSheetDialogArgs();
        // Sets the class loader before the value is read, so that a parcelled FunctionReviewType
        // resolves with this class's loader.
        bundle.setClassLoader(FunctionReviewBottomSheetDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        // Parcelable and Serializable types are both read with bundle.get. This check only decides
        // whether a read is attempted at all.
        if (Parcelable.class.isAssignableFrom(FunctionReviewType.class) || Serializable.class.isAssignableFrom(FunctionReviewType.class)) {
            // bundle.get returns an Object, so a value of another type stored under "type" throws
            // ClassCastException on this cast.
            FunctionReviewType functionReviewType = (FunctionReviewType) bundle.get("type");
            if (functionReviewType == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            functionReviewBottomSheetDialogArgs.arguments.put("type", functionReviewType);
            return functionReviewBottomSheetDialogArgs;
        }
        throw new UnsupportedOperationException(FunctionReviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public static FunctionReviewBottomSheetDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FunctionReviewBottomSheetDialogArgs functionReviewBottomSheetDialogArgs = new FunctionReviewBottomSheetDialogArgs();
        // Unlike fromBundle, this path does no Parcelable or Serializable check; it relies on the
        // cast alone.
        if (!savedStateHandle.contains("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        FunctionReviewType functionReviewType = (FunctionReviewType) savedStateHandle.get("type");
        if (functionReviewType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        functionReviewBottomSheetDialogArgs.arguments.put("type", functionReviewType);
        return functionReviewBottomSheetDialogArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FunctionReviewBottomSheetDialogArgs functionReviewBottomSheetDialogArgs = (FunctionReviewBottomSheetDialogArgs) obj;
        // Key presence is compared before the values. An instance without a type key equals only
        // another instance without one.
        if (this.arguments.containsKey("type") != functionReviewBottomSheetDialogArgs.arguments.containsKey("type")) {
            return false;
        }
        return getType() == null ? functionReviewBottomSheetDialogArgs.getType() == null : getType().equals(functionReviewBottomSheetDialogArgs.getType());
    }

    public FunctionReviewType getType() {
        return (FunctionReviewType) this.arguments.get("type");
    }

    @Override
    public int hashCode() {
        // Example: a null type gives 31 + 0 = 31. Otherwise the result is 31 plus the type's own
        // hash, which wraps on int overflow.
        return 31 + (getType() != null ? getType().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With no type key the returned bundle is empty. Instances built through this class always
        // have that key.
        if (this.arguments.containsKey("type")) {
            FunctionReviewType functionReviewType = (FunctionReviewType) this.arguments.get("type");
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable. A null value also takes this branch, because casting null to
            // Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(FunctionReviewType.class) || functionReviewType == null) {
                bundle.putParcelable("type", (Parcelable) Parcelable.class.cast(functionReviewType));
            } else if (Serializable.class.isAssignableFrom(FunctionReviewType.class)) {
                bundle.putSerializable("type", (Serializable) Serializable.class.cast(functionReviewType));
            } else {
                // Reached only when the value is non-null and its type implements neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(FunctionReviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("type")) {
            FunctionReviewType functionReviewType = (FunctionReviewType) this.arguments.get("type");
            // Uses the same order as toBundle: Parcelable first, then Serializable, otherwise
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FunctionReviewType.class) || functionReviewType == null) {
                savedStateHandle.set("type", (Parcelable) Parcelable.class.cast(functionReviewType));
            } else if (Serializable.class.isAssignableFrom(FunctionReviewType.class)) {
                savedStateHandle.set("type", (Serializable) Serializable.class.cast(functionReviewType));
            } else {
                throw new UnsupportedOperationException(FunctionReviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "FunctionReviewBottomSheetDialogArgs{type=" + getType() + "}";
    }

    /**
     * Copies the given map so that the Builder and the new instance never share state.
     */
    private FunctionReviewBottomSheetDialogArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
