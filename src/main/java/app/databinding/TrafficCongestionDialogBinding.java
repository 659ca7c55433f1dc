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

/**
 * Dialog that shows one TrafficCongestionItem as five rows. Each row is an included item layout in
 * slots 3 to 7. Slot 1 is a container shown only for a positive length, and slot 2 holds the
 * distance text.
 */
public final class TrafficCongestionDialogBinding extends TrafficCongestionItemBinding {

    /**
     * Sized 8 for slots 0 to 7. Slot 0 is the root LinearLayout.
     */
    public static final u4.m_2.e_2 sIncludes = new u4.m_2.e_2(8);

    public long mDirtyFlags = -1L;

    public final TrafficIconDialogItemBinding typeItem;

    public final TrafficIconDialogItemBinding sectionItem;

    public final TrafficIconDialogItemBinding timeItem;

    public final TrafficIconDialogItemBinding roadNameItem;

    public final TrafficIconDialogItemBinding roadTypeItem;

    public final LinearLayout mboundView1;

    public final TextView mboundView2;

    static {
        String[] includeNames = {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog",
                "item_traffic_icon_dialog", "item_traffic_icon_dialog"};
        // All five rows reuse the same layout, so they differ only by slot index and by the title
        // each one receives in h().
        sIncludes.a(0, new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                        R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog,
                        R.layout.item_traffic_icon_dialog},
                includeNames);
    }

    public TrafficCongestionDialogBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 8, sIncludes, null));
    }

    private TrafficCongestionDialogBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        typeItem = (TrafficIconDialogItemBinding) bindings[3];
        // Registers this binding as the container of each included item
        if (typeItem != null) {
            typeItem.v = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        sectionItem = (TrafficIconDialogItemBinding) bindings[4];
        if (sectionItem != null) {
            sectionItem.v = this;
        }
        timeItem = (TrafficIconDialogItemBinding) bindings[5];
        if (timeItem != null) {
            timeItem.v = this;
        }
        roadNameItem = (TrafficIconDialogItemBinding) bindings[6];
        if (roadNameItem != null) {
            roadNameItem.v = this;
        }
        roadTypeItem = (TrafficIconDialogItemBinding) bindings[7];
        if (roadTypeItem != null) {
            roadTypeItem.v = this;
        }
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        // Called last so that all five rows are assigned before N() reaches them.
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (typeItem.C()) {
            return true;
        }
        if (sectionItem.C()) {
            return true;
        }
        if (timeItem.C()) {
            return true;
        }
        if (roadNameItem.C()) {
            return true;
        }
        if (roadTypeItem.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 comes from setItem. Row values are rewritten on
            // either bit; titles only on 0x2.
            mDirtyFlags = 0x2L;
        }
        typeItem.N();
        sectionItem.N();
        timeItem.N();
        roadNameItem.N();
        roadTypeItem.N();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so every change arrives through setItem.
        return false;
    }

    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        typeItem.W(lifecycleOwner);
        sectionItem.W(lifecycleOwner);
        timeItem.W(lifecycleOwner);
        roadNameItem.W(lifecycleOwner);
        roadTypeItem.W(lifecycleOwner);
    }

    @Override
    public final void setItem(TrafficCongestionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        g(15);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrafficCongestionItem item = this.item;
        // Either bit set means all item-derived values are recomputed.
        long jDirtyFlagsAndItem = dirtyFlags & 0x3L;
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
            // A null item leaves every derived value null.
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
            if (jamType != null) {
                iconResId = jamType.getIconResId();
                nameResId = jamType.getNameResId();
            }
            int lengthValue = u4.m_2.U(length);
            minuteText = String.format(p.getResources().getString(R.string.minute), travelTime);
            int roadTypeNameResId = roadType != null ? roadType.getNameResId() : 0;
            int jamTypeNameResId = u4.m_2.U(nameResId);
            // A lengthValue of 0 or below hides the length container.
            boolIntegerLength = lengthValue > 0;
            roadTypeName = p.getContext().getString(roadTypeNameResId);
            jamTypeName = p.getContext().getString(jamTypeNameResId);
        } else {
            jamTypeName = null;
            minuteText = null;
            roadTypeName = null;
            fromToName = null;
            length = null;
            roadName = null;
            boolIntegerLength = false;
        }

        if (jDirtyFlagsAndItem != 0L) {
            // The jam type's icon id goes to setCount. It stays null when there is no jam type or
            // no item.
            typeItem.setCount(iconResId);
            typeItem.setSubtitle(jamTypeName);
            sectionItem.setSubtitle(fromToName);
            timeItem.setSubtitle(minuteText);
            roadNameItem.setSubtitle(roadName);
            roadTypeItem.setSubtitle(roadTypeName);

            ViewUtilsKt.setVisibleIf(mboundView1, boolIntegerLength);
            TextViewUtilsKt.setDistanceText(mboundView2, length);
        }
        // Titles are fixed strings, so they are written only on a full rebind and not on each new
        // item.
        if ((dirtyFlags & 0x2L) != 0L) {
            DialogTitleBindings.getStringResId(p, R.string.map_traffic_congestion_dialog_title_type, typeItem);

            DialogTitleBindings.getStringResId(p, R.string.map_traffic_congestion_dialog_title_section, sectionItem);

            DialogTitleBindings.getStringResId(p, R.string.map_traffic_congestion_dialog_title_time, timeItem);

            DialogTitleBindings.getStringResId(p, R.string.map_traffic_congestion_dialog_title_road_name, roadNameItem);

            DialogTitleBindings.getStringResId(p, R.string.map_traffic_congestion_dialog_title_road_type, roadTypeItem);
        }
        // Rows are processed only after their values and titles have been set above.
        typeItem.l();
        sectionItem.l();
        timeItem.l();
        roadNameItem.l();
        roadTypeItem.l();
    }
}
