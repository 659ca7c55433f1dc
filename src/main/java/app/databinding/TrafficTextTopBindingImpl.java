/*
 * Binds the traffic text top screen, where the only bound values go to the included toolbar: a
 * title from resources and the view model. setViewModel() and invalidateAll() set dirty bits and
 * request a rebind; executeBindings() takes and clears the bits, updates the toolbar according to
 * the masks and then runs the toolbar's own pending bindings. Because the toolbar is a child
 * binding, invalidation, pending checks and the lifecycle owner are passed down to it.
 */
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
     * sIncludes puts the toolbar include in slot 2, under slot 1, the AppBarLayout. sViewsWithIds
     * maps the tab and viewpager ids to 3 and 4, giving the 5 slots passed to mapBindings().
     */
    public final static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public final static SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] includes = { "toolbar" };
        sIncludes.setIncludes(1, includes, new int[] { 2 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.traffic_text_top_area_tab, 3);
        sViewsWithIds.put(R.id.traffic_text_top_viewpager, 4);
    }
    /**
     * Bits: 0x1 toolbar change, 0x2 view model, 0x4 everything; the constructor's invalidateAll()
     * replaces the -1 start with 0x4.
     */
    public long mDirtyFlags = -1L;

    public TrafficTextTopBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrafficTextTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager2) bindings[4]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        androidx.databinding.ViewDataBinding dataBinding = this.toolbar;
        // The toolbar is linked as a child only when its include slot was filled.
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
        // A pending toolbar change also makes this binding pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings(), so one bit is enough for a full pass.
            this.mDirtyFlags = 4L;
        }
        // Invalidating the toolbar makes its own bindings rerun too.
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
        // Only property id 0 sets the toolbar bit; other ids return false and request no rebind.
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
        // The included toolbar gets the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setViewModel(TrafficTextTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // 142 is the id that setVariable() routes to this method.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes during the update mark the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TrafficTextTopViewModel viewModel = this.viewModel;
        // The title comes from resources only, so it is set just on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            String string = getRoot().getResources().getString(R.string.traffic_text_top_toolbar_title);
            toolbar.setTitle(string);
        }
        // For example, setViewModel() leaves 0x2, and 0x2 & 0x6 = 0x2 passes the new view model to
        // the toolbar, while 0x2 & 0x4 = 0 skips the title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's bindings run here so the title and view model set above take effect in the
        // same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, as this layout has no other variable.
        switch (variableId) {
            case 142: setViewModel((TrafficTextTopViewModel) variable); return true;
            default: return false;
        }
    }
}
