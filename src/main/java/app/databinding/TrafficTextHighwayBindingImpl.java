/*
 * Binds a TrafficTextHighwayViewModel and a title string to a screen with two included layouts (a
 * toolbar and a bookmark panel), a tab layout, a view pager and a text view. Setters and the
 * update-time observable set bits and request a rebind. executeBindings() takes those bits and, as
 * the masks require, fetches the pager adapter, bookmark view model and update-time text from the
 * model. It then pushes these to the views and included bindings and runs both included bindings.
 * invalidateAll(), setLifecycleOwner() and hasPendingBindings() each reach the two includes as
 * well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel;
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayPagerAdapter;
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayViewModel;

public final class TrafficTextHighwayBindingImpl extends TrafficTextHighwayBinding {


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the 7 binding slots requested from androidx.databinding.ViewDataBinding.mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The includes sit under the view at index 1, the app bar layout, and their bindings fill
        // slots 4 and 5 in the order of these arrays.
        String[] layoutNames = new String[]{"toolbar", "layout_traffic_text_bookmark"};
        int[] indexes = new int[]{4, 5};
        int[] layoutIds = new int[]{R.layout.toolbar, R.layout.layout_traffic_text_bookmark};
        sIncludes.setIncludes(1, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // The tab layout has an id but no binding tag, so it gets slot 6 and reaches the parent as
        // bindings[6].
        sViewsWithIds.put(R.id.traffic_text_highway_tab, 6);
    }

    public final TrafficTextBookmarkBinding bookmarkLayoutBinding;
    // Bits: 1 update time text, 2 toolbar, 4 view model, 8 title text, 16 rebind all
    public long dirtyFlags;

    public TrafficTextHighwayBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private TrafficTextHighwayBindingImpl(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, (ToolbarBinding) bindings[4], (TabLayout) bindings[6], (ViewPager) bindings[3],
                (TextView) bindings[2]);
        // -1 sets every bit, but invalidateAll() below replaces it with 16, which alone satisfies every mask
        // tested in executeBindings().
        this.dirtyFlags = -1L;
        CoordinatorLayout rootLayout = (CoordinatorLayout)bindings[0];
        rootLayout.setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout)bindings[1];
        appBarLayout.setTag(null);
        // Slot 5 comes from sIncludes, so it holds the included bookmark layout's binding rather
        // than a view.
        this.bookmarkLayoutBinding = (TrafficTextBookmarkBinding) bindings[5];
        // These null checks cover only the v writes. hasPendingBindings(), invalidateAll(), setLifecycleOwner() and executeBindings() call both includes
        // without checks, so both slots must be filled.
        if (null != this.bookmarkLayoutBinding)
            setContainedBinding(this.bookmarkLayoutBinding);

        // Registering each include as contained lets its own rebind requests go through this
        // binding.
        if (null != this.toolbarBinding)
            setContainedBinding(this.toolbarBinding);

        super.viewPager.setTag(null);
        super.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        // Only this binding's flags are read under the lock; the includes are asked afterwards,
        // toolbar first.
        if (this.toolbarBinding.hasPendingBindings())
            return true;
        else
            return this.bookmarkLayoutBinding.hasPendingBindings();
    }

    /**
     * Assigns 16 instead of OR-ing, which drops other pending bits. That loses nothing, because 16
     * is in masks 21, 20 and 24. The call then cascades to both includes before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }

        this.toolbarBinding.invalidateAll();

        this.bookmarkLayoutBinding.invalidateAll();

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0:
                // fieldId 0 means the whole observable changed, and only then does the update-time
                // text add bit 1.
                androidx.databinding.ObservableField updateTimeText = (androidx.databinding.ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 1:
                ToolbarBinding toolbar = (ToolbarBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.bookmarkLayoutBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(TrafficTextHighwayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in masks 21 and 20, so a new model, or null, re-fetches the adapter, the
            // bookmark view model and the update-time field.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(142);
        this.requestRebind();
    }

    @Override
    public final void setTitleText(String text) {
        this.text = text;
        synchronized(this) {
            // Bit 8 appears only in mask 24, so a new title reaches the toolbar and nothing else.
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(126);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so bits set while executeBindings() runs stay
            // pending for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TrafficTextHighwayViewModel highwayViewModel = this.viewModel;
        String titleText = this.text;
        // Mask 21 is update time, model or all; 20 is model or all; 24 is title or all. Example:
        // an update-time change leaves dirty 1, so only titleView's text is refreshed.
        long updateTimeDirty = dirty & 21L;
        TrafficTextHighwayPagerAdapter pagerAdapter = null;
        String updateTime = null;
        TrafficTextBookmarkLayoutViewModel bookmarkViewModel = null;
        if ((updateTimeDirty != 0L)) {
            // The adapter and bookmark view model are fetched only for bits 4 and 16. Otherwise
            // they stay null, and mask 20 also guards their writes, so the nulls are not used.
            if ((dirty & 20L) != 0L)
                if (null != highwayViewModel) {
                    pagerAdapter = highwayViewModel.getPagerAdapter();
                    bookmarkViewModel = highwayViewModel.getBookmarkLayoutViewModel();
                }

            androidx.databinding.ObservableField updateTimeText = null;
            if (null != highwayViewModel) {
                updateTimeText = highwayViewModel.getUpdateTimeText();
            }

            // Slot 0 must stay the localFieldId that onFieldChange() maps to bit 1. The call is made even with
            // null.
            this.updateRegistration(0, updateTimeText);

            if (null != updateTimeText)
                updateTime = (String)updateTimeText.get();
        }

        if ((dirty & 20L) != 0L) {
            this.bookmarkLayoutBinding.setViewModel(bookmarkViewModel);
            // The toolbar include receives the highway view model itself, and the bookmark include
            // gets the one the model supplies.
            this.toolbarBinding.setViewModel(highwayViewModel);

            this.viewPager.setAdapter(pagerAdapter);

        }

        if ((dirty & 24L) != 0L)
            this.toolbarBinding.setTitle(titleText);

        if (updateTimeDirty != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, updateTime);

        // Both includes get executeBindingsOn() on every pass, even when no bit here was set.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.bookmarkLayoutBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((TrafficTextHighwayViewModel) variable); return true;
            // Ids 142 and 126 match the ones that setViewModel() and setTitleText() notify with.
            case 126: setTitleText((String) variable); return true;
            default: return false;
        }
    }
}
