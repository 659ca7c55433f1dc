/*
 * Binds the live camera area screen: a tab layout styled from color resources, a view pager whose
 * adapter comes from the view model, and an included toolbar that gets a title and the view model.
 * setViewModel() and invalidateAll() set bits in mDirtyFlags and request a rebind;
 * executeBindings() then takes and clears those bits, updates only the views whose masks match,
 * and finishes by running the toolbar's own pending bindings. The toolbar is a child binding, so
 * invalidation, pending checks and the lifecycle owner are passed down to it.
 */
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
     * 2, that makes 4 slots, matching the 4 passed to mapBindings().
     */
    public final static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        String[] includes = { "toolbar" };
        sIncludes.setIncludes(0, includes, new int[] { 3 }, new int[] { R.layout.toolbar });
    }
    /**
     * Bits: 0x1 toolbar change, 0x2 view model, 0x4 everything. The -1 start is replaced by 0x4
     * when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public LiveCameraAreaBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private LiveCameraAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1],
                (ViewPager) bindings[2],
                (ToolbarBinding) bindings[3]);
        this.tabLayout.setTag(null);
        this.pager.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.ViewDataBinding dataBinding = this.toolbar;
        // The toolbar is linked to this binding as a child only when its include slot was filled.
        if (dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the toolbar also counts, even when this binding's own flags are
        // clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, since it matches both masks tested in executeBindings().
            this.mDirtyFlags = 4L;
        }
        // The toolbar is invalidated too so its own bindings rerun in the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        switch (index) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, propertyId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding viewModel, int index) {
        // Only property id 0 sets the toolbar bit; any other id returns false and causes no
        // rebind.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included toolbar on the same lifecycle owner as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setViewModel(LiveCameraAreaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 142 is the same id that setVariable() routes to this method.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock lets changes made while the views
            // update set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveCameraAreaPagerAdapter viewModelPagerAdapter = null;
        LiveCameraAreaViewModel viewModel = this.viewModel;
        // 0x6 matches a new view model or a full refresh; with a null view model the adapter stays
        // null and the pager is given null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelPagerAdapter = viewModel.getPagerAdapter();
        }
        // The colors and the title come only from resources, so they are set on a full refresh and
        // not when just the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            View view = this.tabLayout;
            int bindColor = androidx.databinding.ViewDataBinding.getColorFromResource(view, R.color.app_top_bar_color);
            view.setBackgroundColor(bindColor);
            TabLayout tabLayout = this.tabLayout;
            int bindColor2 = androidx.databinding.ViewDataBinding.getColorFromResource(tabLayout, R.color.accent);
            tabLayout.setSelectedTabIndicatorColor(bindColor2);
            String string = this.getRoot().getResources().getString(R.string.live_camera_area_toolbar_title);
            toolbar.setTitle(string);
        }
        // For example, after setViewModel() the flags are 0x2, and 0x2 & 0x6 = 0x2 updates the
        // pager and toolbar, while 0x2 & 0x4 = 0 leaves the colors and title alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.pager.setAdapter(viewModelPagerAdapter);
            this.toolbar.setViewModel(viewModel);
        }
        // Running the toolbar's bindings here applies the title and view model set above in the
        // same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        switch (variableId) {
            case 142: setViewModel((LiveCameraAreaViewModel) variable); return true;
            default: return false;
        }
    }
}
