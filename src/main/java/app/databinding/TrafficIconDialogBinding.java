/*
 * Fills a traffic regulation dialog from one TrafficRegulationItem. Four included rows each
 * receive a subtitle, the cause row also gets the regulation type's default icon resource id
 * through setCount, and a notice text is shown for chain regulations. setItem sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings reads every item value whenever either bit is set, and
 * sets the four row titles from string resources only on 0x2. No observable is registered, so
 * onFieldChange always returns false and updates come only through setItem or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem;
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType;

public final class TrafficIconDialogBinding extends TrafficRegulationItemBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root, slots 2 to 5 are four inclusions of the same layout read back as the
        // cause, street, section and period rows, and slot 1 is the notice text view.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog});
    }
    // views
    @NonNull
    public final TextBaseBinding causeItem;
    @NonNull
    public final TextBaseBinding periodItem;
    @NonNull
    public final TextBaseBinding sectionItem;
    @NonNull
    public final TextBaseBinding streetItem;
    @NonNull
    public final TextView textMessageNotice;

    public TrafficIconDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, null);
        this.causeItem = (TextBaseBinding) bindings[2];
        setContainedBinding(this.causeItem);
        ((LinearLayout) bindings[0]).setTag(null);
        this.streetItem = (TextBaseBinding) bindings[3];
        setContainedBinding(this.streetItem);
        this.sectionItem = (TextBaseBinding) bindings[4];
        setContainedBinding(this.sectionItem);
        this.periodItem = (TextBaseBinding) bindings[5];
        setContainedBinding(this.periodItem);
        this.textMessageNotice = (TextView) bindings[1];
        this.textMessageNotice.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones field initializer with 0x2, which passes both the
        // 0x3 and 0x2 masks on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        causeItem.invalidateAll();
        streetItem.invalidateAll();
        sectionItem.invalidateAll();
        periodItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts, even when this binding's own flags are clear.
        if (causeItem.hasPendingBindings()) {
            return true;
        }
        if (streetItem.hasPendingBindings()) {
            return true;
        }
        if (sectionItem.hasPendingBindings()) {
            return true;
        }
        if (periodItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable TrafficRegulationItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read every value from the new item but leaves the row
            // titles as they are.
            mDirtyFlags |= 0x1L;
            }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        causeItem.setLifecycleOwner(lifecycleOwner);
        streetItem.setLifecycleOwner(lifecycleOwner);
        sectionItem.setLifecycleOwner(lifecycleOwner);
        periodItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setItem call during this pass sets
        // 0x1 again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CauseCause = null;
        java.lang.String StreetStreet = null;
        java.lang.String PeriodPeriod = null;
        TrafficRegulationItem item = this.item;
        int itemTrafficRegulationTypeDefaultIconResIdCause = 0;
        java.lang.String itemSection = null;
        boolean itemHasChainRegulation = false;
        java.lang.String itemPeriodAndPeriodUnknownAndTStringUnknown = null;
        TrafficRegulationType itemTrafficRegulationType = null;
        boolean PeriodUnknown = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all reads are skipped and the defaults stand: null texts, icon
                // id 0 and false for the notice. The period still falls back to the unknown string
                // below.
                if (item != null) {
                    // read item.trafficRegulationType
                    itemTrafficRegulationType = item.trafficRegulationType();
                    // read item.cause
                    CauseCause = item.getCause();
                    // read item.roadNameDirection(view.getContext())
                    StreetStreet = item.roadNameDirection(getRoot().getContext());
                    // read item.section
                    itemSection = item.section();
                    // read item.hasChainRegulation
                    itemHasChainRegulation = item.hasChainRegulation();
                    // read item.period
                    itemPeriodAndPeriodUnknownAndTStringUnknown = item.period();
                }

                // A null regulation type leaves the icon id passed to setCount at 0.
                if (itemTrafficRegulationType != null) {
                    // read item.trafficRegulationType.defaultIconResId
                    itemTrafficRegulationTypeDefaultIconResIdCause = itemTrafficRegulationType.getDefaultIconResId();
                }
                // read PeriodUnknown
                PeriodUnknown = (itemPeriodAndPeriodUnknownAndTStringUnknown) == (null);
            // Bits 0x4 and 0x8 only record, in the local copy, which period branch was taken;
            // nothing after this reads them. Example: item.period() returns null, PeriodUnknown is
            // true, 0x8 is set, and the period row shows the unknown string.
            if((dirtyFlags & 0x3L) != 0) {
                if(PeriodUnknown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read PeriodUnknown ? @string/unknown : item.period
                PeriodPeriod = ((PeriodUnknown) ? (getRoot().getResources().getString(R.string.unknown)) : (itemPeriodAndPeriodUnknownAndTStringUnknown));
            }
        // All item values are pushed together on 0x1 or 0x2, so a new item refreshes every row and
        // the notice visibility in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.causeItem.setCount(itemTrafficRegulationTypeDefaultIconResIdCause);
            this.causeItem.setSubtitle(CauseCause);
            this.streetItem.setSubtitle(StreetStreet);
            this.sectionItem.setSubtitle(itemSection);
            this.periodItem.setSubtitle(PeriodPeriod);
            ViewUtilsKt.setVisibleIf(this.textMessageNotice, itemHasChainRegulation);
        }
        // The row titles come from fixed string resources, so they are bound only on the
        // full-refresh bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_dialog_title_cause, this.causeItem);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_dialog_title_street, this.streetItem);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_dialog_title_section, this.sectionItem);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_traffic_dialog_title_period, this.periodItem);
        }
        // Rows run their bindings after receiving values, so titles and subtitles land in this
        // same pass.
        executeBindingsOn(this.causeItem);
        executeBindingsOn(this.streetItem);
        executeBindingsOn(this.sectionItem);
        executeBindingsOn(this.periodItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): PeriodUnknown ? @string/unknown : item.period
        flag 3 (0x8L): PeriodUnknown ? @string/unknown : item.period
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other variable id is rejected with false.
            case 15: setItem((TrafficRegulationItem) variable); return true;
            default: return false;
        }
    }
}
