/*
 * Binds a traffic congestion item into a dialog made of five rows from one included layout, plus a
 * length line. setItem() stores the item and sets bit 0x1. invalidateAll() sets bit 0x2 and
 * invalidates all five rows. When either bit is set, executeBindings() derives the icon, names,
 * travel-time text and length from the item and pushes them into the rows and the length views. It
 * binds the fixed row titles only on bit 0x2, then runs each row's own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem;
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionRoadType;
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionType;

public final class TrafficCongestionDialogBinding extends TrafficCongestionItemBinding {

    /**
     * 8 slots: the root at 0, the LinearLayout at 1, the TextView at 2, and the five rows at 3
     * through 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    public long mDirtyFlags = -1L;

    public final TextBaseBinding typeItem;

    public final TextBaseBinding sectionItem;

    public final TextBaseBinding timeItem;

    public final TextBaseBinding roadNameItem;

    public final TextBaseBinding roadTypeItem;

    public final LinearLayout mboundView1;

    public final TextView mboundView2;

    static {
        String[] includeNames = {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog",
                "item_traffic_icon_dialog", "item_traffic_icon_dialog"};
        // All five rows reuse the same layout, so they differ only by slot index and by the title
        // each one receives in executeBindings().
        sIncludes.setIncludes(0, includeNames,
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                        R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                        R.layout.item_traffic_icon_dialog});
    }

    public TrafficCongestionDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are no id-only views, so null is passed for them.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private TrafficCongestionDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        typeItem = (TextBaseBinding) bindings[3];
        // Registers this binding as the container of each included item
        if (typeItem != null) {
            setContainedBinding(typeItem);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        sectionItem = (TextBaseBinding) bindings[4];
        if (sectionItem != null) {
            setContainedBinding(sectionItem);
        }
        timeItem = (TextBaseBinding) bindings[5];
        if (timeItem != null) {
            setContainedBinding(timeItem);
        }
        roadNameItem = (TextBaseBinding) bindings[6];
        if (roadNameItem != null) {
            setContainedBinding(roadNameItem);
        }
        roadTypeItem = (TextBaseBinding) bindings[7];
        if (roadTypeItem != null) {
            setContainedBinding(roadTypeItem);
        }
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so that all five rows are assigned before invalidateAll() reaches them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags come first under the lock, then each row in order. The check stops at the
        // first row with pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (typeItem.hasPendingBindings()) {
            return true;
        }
        if (sectionItem.hasPendingBindings()) {
            return true;
        }
        if (timeItem.hasPendingBindings()) {
            return true;
        }
        if (roadNameItem.hasPendingBindings()) {
            return true;
        }
        if (roadTypeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Together with setItem's 0x1 it forms the 0x3 mask, and
            // on its own it also gates the row titles.
            mDirtyFlags = 0x2L;
        }
        // Cascades so that every row also rebuilds fully on the next pass.
        typeItem.invalidateAll();
        sectionItem.invalidateAll();
        timeItem.invalidateAll();
        roadNameItem.invalidateAll();
        roadTypeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to all five rows so they observe with the same lifecycle as the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        typeItem.setLifecycleOwner(lifecycleOwner);
        sectionItem.setLifecycleOwner(lifecycleOwner);
        timeItem.setLifecycleOwner(lifecycleOwner);
        roadNameItem.setLifecycleOwner(lifecycleOwner);
        roadTypeItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(TrafficCongestionItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 15 is the id that setVariable() maps to setItem().
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setItem() that runs during this
            // pass sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrafficCongestionItem item = this.mItem;
        // Either bit triggers recomputing the item values, so a full rebind also refreshes them.
        long jDirtyFlagsAndItem = dirtyFlags & 0x3L;
        // Declared outside the branch and left null unless a jam type is present, even on a pass
        // that recomputes the other values.
        Integer iconResId = null;
        String fromToName;
        String roadName;
        Integer length;
        String roadTypeName;
        String jamTypeName;
        String minuteText;
        boolean boolIntegerLength;
        if (jDirtyFlagsAndItem != 0L) {
            TrafficCongestionType jamType;
            Integer travelTime;
            TrafficCongestionRoadType roadType;
            if (item != null) {
                jamType = item.getJamType();
                length = item.getLength();
                fromToName = item.fromToName();
                travelTime = item.getTravelTime();
                roadName = item.getRoadName();
                roadType = item.getRoadType();
            } else {
                roadType = null;
                jamType = null;
                length = null;
                fromToName = null;
                travelTime = null;
                roadName = null;
            }
            Integer nameResId = null;
            // Icon and name ids come only from a non-null jam type. Otherwise both stay null.
            if (jamType != null) {
                iconResId = jamType.getIconResId();
                nameResId = jamType.getNameResId();
            }
            // safeUnbox turns a null length into 0.
            int lengthValue = androidx.databinding.ViewDataBinding.safeUnbox(length);
            // travelTime stays boxed and is passed to String.format exactly as the item returned
            // it.
            minuteText = String.format(getRoot().getResources().getString(R.string.minute), travelTime);
            int roadTypeNameResId = roadType != null ? roadType.getNameResId() : 0;
            // A null name id becomes 0, which the jamTypeName line below treats as absent.
            int jamTypeNameResId = androidx.databinding.ViewDataBinding.safeUnbox(nameResId);
            // Example: a length of 1200 gives true, so setVisibleIf receives true for mboundView1.
            // A length of 0 or null gives false.
            boolIntegerLength = lengthValue > 0;
            roadTypeName = getRoot().getContext().getString(roadTypeNameResId);
            // A zero id yields null text instead of a resource lookup.
            jamTypeName = jamTypeNameResId != 0 ? getRoot().getContext().getString(jamTypeNameResId) : null;
        } else {
            // These defaults never reach a view, because the writes below test the same 0x3 mask.
            jamTypeName = null;
            minuteText = null;
            roadTypeName = null;
            fromToName = null;
            length = null;
            roadName = null;
            boolIntegerLength = false;
        }

        if (jDirtyFlagsAndItem != 0L) {
            // The jam type's icon id goes to the type row through setCount(). Each row applies its
            // values when executeBindingsOn runs at the end.
            typeItem.setCount(iconResId);
            typeItem.setSubtitle(jamTypeName);
            sectionItem.setSubtitle(fromToName);
            timeItem.setSubtitle(minuteText);
            roadNameItem.setSubtitle(roadName);
            roadTypeItem.setSubtitle(roadTypeName);

            ViewUtilsKt.setVisibleIf(mboundView1, boolIntegerLength);
            // length is passed boxed, so a null length reaches setDistanceText as null.
            TextViewUtilsKt.setDistanceText(mboundView2, length);
        }
        // The titles depend on no variable, so they are bound only on the full-rebind bit and not
        // when setItem() sets 0x1.
        if ((dirtyFlags & 0x2L) != 0L) {
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_congestion_dialog_title_type, typeItem);

            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_congestion_dialog_title_section, sectionItem);

            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_congestion_dialog_title_time, timeItem);

            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_congestion_dialog_title_road_name, roadNameItem);

            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_congestion_dialog_title_road_type, roadTypeItem);
        }
        // Rows run after their values and titles are set above, so they render this pass's values.
        executeBindingsOn(typeItem);
        executeBindingsOn(sectionItem);
        executeBindingsOn(timeItem);
        executeBindingsOn(roadNameItem);
        executeBindingsOn(roadTypeItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled. A non-TrafficCongestionItem value throws ClassCastException, and
        // any other id returns false.
        switch (variableId) {
            case 15: setItem((TrafficCongestionItem) variable); return true;
            default: return false;
        }
    }
}
