package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaPagerAdapter;
import com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaViewModel;

public final class LiveCameraAreaBindingImpl extends LiveCameraAreaBinding {

    /**
     * Root slot 0 holds the included toolbar layout in slot 3. With the tabs in 1 and the pager in
     * 2, that makes 4 slots, matching the 4 passed to P().
     */
    public final static u4.m_2.e_2 sparseIds;
    static {
        sparseIds = new u4.m_2.e_2(4);
        String[] includes = { "toolbar" };
        sparseIds.a(0, new int[] { 3 }, new int[] { R.layout.toolbar }, includes);
    }
    /**
     * Bits: 0x1 toolbar, 0x2 view model, 0x4 everything.
     */
    public long mDirtyFlags = -1L;

    public LiveCameraAreaBindingImpl(View root, u4.f_2 bindingComponent) {
        this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 4, sparseIds, null));
    }

    private LiveCameraAreaBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1],
                (ViewPager) bindings[2],
                (ToolbarBinding) bindings[3]);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Pending work in the included toolbar also counts, so this binding reports dirty while
        // the toolbar is.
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
        // A full refresh here also resets the toolbar binding.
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
        // The toolbar is given the same lifecycle owner as this binding.
        this.toolbar.W(lifecycleOwner);
    }


    @Override
    public void setViewModel(LiveCameraAreaViewModel viewModel) {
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

        LiveCameraAreaPagerAdapter viewModelPagerAdapter = null;
        LiveCameraAreaViewModel viewModel = this.viewModel;
        // 0x6 means a new view model or a full refresh. A null view model leaves the adapter null,
        // and that null is still set on the pager.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelPagerAdapter = viewModel.getPagerAdapter();
        }
        // Colors and the title are constants, so they are applied only on a full refresh and not
        // when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            View view = this.tabLayout;
            int bindColor = u4.m_2.y(view, R.color.app_top_bar_color);
            view.setBackgroundColor(bindColor);
            TabLayout tabLayout = this.tabLayout;
            int bindColor2 = u4.m_2.y(tabLayout, R.color.accent);
            tabLayout.setSelectedTabIndicatorColor(bindColor2);
            String string = this.p.getResources().getString(R.string.live_camera_area_toolbar_title);
            toolbar.setTitle(string);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.pager.setAdapter(viewModelPagerAdapter);
            this.toolbar.setViewModel(viewModel);
        }
        // This runs on every pass, whichever bits were set.
        this.toolbar.l();
    }
}
