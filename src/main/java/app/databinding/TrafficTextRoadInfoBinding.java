/*
 * Renders one TrafficTextRoadInfo into a name text, a distance text, a road icon and a section
 * text, using helper functions to build the strings and the icon resource. Only setRoadInfo sets a
 * dirty bit, 0x1, and 0x4 marks full invalidation. executeBindings refreshes all four views
 * whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui2.TrafficRoadInfoKt;

public final class TrafficTextRoadInfoBinding extends TrafficTextRoadBinding {

    public final android.widget.FrameLayout mboundView0;

    public long dirtyFlags = -1L;

    public TrafficTextRoadInfoBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots: the FrameLayout root at 0, the ImageView at 1 and three TextViews at 2 to 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TrafficTextRoadInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.typeView.setTag(null);
        this.iconView.setTag(null);
        this.sectionView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object _item, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    public final void setRoadInfo(TrafficTextRoadInfo RoadInfo) {
        this.roadInfo = RoadInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 98 is the id setVariable routes to this setter.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public final void setSection(java.lang.String Section) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrafficTextRoadInfo roadInfo = this.roadInfo;
        int roadInfoDistance = 0;
        java.lang.String roadInfoName = null;
        boolean roadInfoDistanceJavaLangObjectNull = false;
        java.lang.String buildRoutePointsTextRoadInfo = null;
        int buildRoadIconResRoadInfo = 0;

        // Every value is derived from roadInfo together. A non-null roadInfo must be set before a
        // pass with these bits runs, since getDistance is called on it directly.
        if ((dirtyFlags & 0x5L) != 0) {
                // read TrafficRoadInfoKt.buildRoutePointsText(roadInfo)
                buildRoutePointsTextRoadInfo = TrafficRoadInfoKt.buildRoutePointsText(roadInfo);
                // read TrafficRoadInfoKt.getRoadIconRes(roadInfo)
                buildRoadIconResRoadInfo = TrafficRoadInfoKt.getRoadIconRes(roadInfo);
                // read TrafficRoadInfoKt.buildRoadText(roadInfo)
                roadInfoName = TrafficRoadInfoKt.buildRoadText(roadInfo);
                // read roadInfo.distance
                roadInfoDistance = roadInfo.getDistance();

            // read roadInfo.distance != 0
            roadInfoDistanceJavaLangObjectNull = (roadInfoDistance) != (0);
        }
        // typeView is shown only when the distance is nonzero, but its distance text is written
        // either way. Example: a distance of 0 makes the visibility flag false, and
        // setDistanceText still receives 0.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, roadInfoName);
            ViewUtilsKt.setVisibleIf(this.typeView, roadInfoDistanceJavaLangObjectNull);
            TextViewUtilsKt.setDistanceText(this.typeView, roadInfoDistance);
            // The icon resource comes from getRoadIconRes as a plain int and is passed as is to
            // setImageResourceIfPresent.
            ImageViewExtensions.setImageResourceIfPresent(this.iconView, buildRoadIconResRoadInfo);
            TextViewBindingAdapter.setText(this.sectionView, buildRoutePointsTextRoadInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 98 is accepted, and no case calls setSection.
            case 98: setRoadInfo((TrafficTextRoadInfo) variable); return true;
            default: return false;
        }
    }
}
