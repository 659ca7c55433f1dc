package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopViewModel;

public final class TrafficTextTopBindingImpl extends TrafficTextTopBinding {

    /**
     * sparseIds puts the toolbar include in slot 2, under slot 1, the AppBarLayout. sparseIds2
     * maps the tab and viewpager ids to 3 and 4, giving the 5 slots passed to P().
     */
    public final static u4.m_2.e_2 sparseIds;
    public final static SparseIntArray sparseIds2;
    static {
        sparseIds = new u4.m_2.e_2(5);
        String[] includes = { "toolbar" };
        sparseIds.a(1, new int[] { 2 }, new int[] { R.layout.toolbar }, includes);
        sparseIds2 = new SparseIntArray();
        sparseIds2.put(R.id.traffic_text_top_area_tab, 3);
        sparseIds2.put(R.id.traffic_text_top_viewpager, 4);
    }
    /**
     * Bits: 0x1 toolbar, 0x2 view model, 0x4 everything.
     */
    public long mDirtyFlags = -1L;

    public TrafficTextTopBindingImpl(View root, u4.f_2 bindingComponent) {
        this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 5, sparseIds, sparseIds2));
    }

    private TrafficTextTopBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager2) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        u4.m_2 dataBinding = this.toolbar;
        if (dataBinding != null) {
            dataBinding.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also makes this binding report dirty.
        if (this.toolbar.C()) {
            return true;
        }
        return false;
    }

    @Override
    public void N() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // A full refresh also resets the toolbar binding.
        this.toolbar.N();
        S();
    }

    @Override
    public boolean Q(int index, int propertyId, Object object) {
        switch (index) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, propertyId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding viewModel, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        this.toolbar.W(lifecycleOwner);
    }


    @Override
    public void setViewModel(TrafficTextTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        g(142);
        S();
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TrafficTextTopViewModel viewModel = this.viewModel;
        // The title is a constant, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            String string = this.p.getResources().getString(R.string.traffic_text_top_toolbar_title);
            toolbar.setTitle(string);
        }
        // A null view model is passed on to the toolbar as well.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // This runs on every pass, whichever bits were set.
        this.toolbar.l();
    }
}
