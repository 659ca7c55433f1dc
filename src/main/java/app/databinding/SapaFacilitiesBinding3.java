package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import divider.ContentsVerticalDividerBinding;
import java.util.Date;

/**
 * dirtyFlags bits are 0x1 for the include at local field 0, 0x4 title text, 0x8 position, 0x10
 * date, 0x20 checked and 0x40 full refresh.
 */
public final class SapaFacilitiesBinding3 extends ForecastItemBinding {

    public static final u4.m_2.e_2 includedLayouts;

    public static final SparseIntArray sparseIdViews;

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work for this binding's own bits or for eventHandler's.
        if (eventHandler.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 64;
        }

        eventHandler.N();
        S();
    }

    /**
     * A change at local field 0 with fieldId 0 sets 0x1, which makes C() report pending work.
     */
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                ContentsVerticalDividerBinding dividerBinding = (ContentsVerticalDividerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);

        eventHandler.W(lifecycleOwner);
    }

    /**
     * The date is shown in titleView, not subtitleView.
     */
    @Override
    public final void setDate(Date date) {
        this.mDate = date;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        g(3);
        S();
    }

    @Override
    public final void setCount(int i) {
    }

    /**
     * The checked flag drives iconView visibility.
     */
    @Override
    public final void setChecked(boolean z) {
        this.mEnabled = z;

        synchronized (this) {
            dirtyFlags |= 0x20;
        }

        g(30);
        S();
    }

    /**
     * The position is stored as mCount and used as an image resource for iconView.
     */
    @Override
    public final void setPosition(int i) {
        this.mCount = i;

        synchronized (this) {
            dirtyFlags |= 0x8;
        }

        g(91);
        S();
    }

    /**
     * The title text goes to subtitleView, while the date fills titleView.
     */
    @Override
    public final void setTitle(String str) {
        this.mText = str;

        synchronized (this) {
            dirtyFlags |= 0x4;
        }

        g(82);
        S();
    }

    /**
     * Each block runs on its own bit or on 0x40, so the full refresh after construction writes
     * every view. For example, setTitle alone sets 0x4, which matches only the 0x44 mask.
     */
    @Override
    public final void h() {
        long dirtyFlags = 0;
        String str = null;
        int i = 0;
        Date date = null;
        boolean z = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        str = this.mText;
        i = this.mCount;
        date = this.mDate;
        z = this.mEnabled;

        long j = dirtyFlags & 0x44;

        boolean countChanged = (dirtyFlags & 0x48) != 0;
        boolean enabledChanged = (dirtyFlags & 0x60) != 0;
        if ((dirtyFlags & 0x50) != 0) {
            TextViewUtilsKt.setTimeText(titleView, date);

        }
        if (j != 0) {
            v4.d_2.a(this.subtitleView, str);
        }
        if (countChanged) {
            ImageViewExtensions.setImageResourceIfPresent(iconView, i);
        }
        // Resource and visibility are applied separately: with z false the icon is hidden whatever
        // resource was set.
        if (enabledChanged) {
            ViewUtilsKt.setVisibleIf(this.iconView, z);
        }
        // eventHandler's colour is set only on a full refresh, never on later setter calls.
        if ((dirtyFlags & 0x40) != 0) {
            eventHandler.setColor(u4.m_2.y(p, R.color.divider_white));
        }


        eventHandler.l();
    }

    static {
        String[] strArr = new String[]{"contents_vertical_divider"};
        includedLayouts = new u4.m_2.e_2(11);

        // The single include sits at objArr index 4. Plain views at 5 to 10 come from
        // sparseIdViews.
        includedLayouts.a(0, new int[]{4}, new int[]{R.layout.contents_vertical_divider}, strArr);

        sparseIdViews = new SparseIntArray();
        sparseIdViews.put(R.id.route_summary_item_guide_line, 5);
        sparseIdViews.put(R.id.image_space, 6);
        sparseIdViews.put(R.id.guide_point_name_layout, 7);
        sparseIdViews.put(R.id.route_summary_sapa_flow, 8);
        sparseIdViews.put(R.id.sapa_facilities_list, 9);
        sparseIdViews.put(R.id.selected_sapa_on_show_map, 10);
    }

    public long dirtyFlags;

    public SapaFacilitiesBinding3(View view, u4.f_2 bindingComponent) {
        // 11 matches the value given to includedLayouts; the indexes used run from 0 to 10.
        this(view, bindingComponent, u4.m_2.P(bindingComponent, view, 11, includedLayouts, sparseIdViews));
    }

    private SapaFacilitiesBinding3(View view, u4.f_2 bindingComponent, Object[] objArr) {

        super(bindingComponent,
                view,
                (TextView) objArr[1],

                (ConstraintLayout) objArr[7],

                (View) objArr[6],

                (TextView) objArr[2],

                (RecyclerView) objArr[9],

                (ImageView) objArr[3],

                (ContentsVerticalDividerBinding) objArr[4]);

        Guideline guideline = (Guideline) objArr[5];

        Flow flow = (Flow) objArr[8];

        ImageView imageView = (ImageView) objArr[10];

        this.dirtyFlags = -1;


        super.titleView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);

        super.subtitleView.setTag(null);
        super.iconView.setTag(null);
        if (this.eventHandler != null) {
            this.eventHandler.v = this;
        }

        view.setTag(w4.a_2.dataBinding, this);


        N();
    }


}
