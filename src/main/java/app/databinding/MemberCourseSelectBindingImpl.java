/*
 * Wires four clickable views of a course-selection screen to a view model: two open more text, one
 * starts the free course and one goes to membership. Nothing is observed, so the only bindings
 * applied are the click listeners, attached once on a full invalidate. Each click reads the
 * viewModel field when it fires, so setting or replacing the view model takes effect without a
 * rebind.
 */
package app.databinding;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.courseselect.MemberCourseSelectViewModel;

public final class MemberCourseSelectBindingImpl extends MemberCourseSelectBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to binding array slots 5 to 9, so mapBindings() finds these views by id rather
     * than by tag. Of them, only slot 8 is handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.course_select_title, 5);
        sViewsWithIds.put(R.id.course_select_member_image, 6);
        sViewsWithIds.put(R.id.course_select_free_image, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
        sViewsWithIds.put(R.id.course_select_button_member_description, 9);
    }
    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;
    // OnClickListener
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback3;

    public MemberCourseSelectBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 is the array size: slots 0 to 4 come from tagged views and slots 5 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MemberCourseSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the bottom space. The rest are slots 3, 4, 2 and 1, typed as Button,
        // LinearLayout, ImageView and TextView.
        super(bindingComponent, root, (View) bindings[8], (Button) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[2], (TextView) bindings[1]);
        this.icon.setTag(null);
        this.button.setTag(null);
        this.buttonLayout.setTag(null);
        this.message.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only bit that executeBindings() acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no observable change can dirty this binding.
        return false;
    }
    @Override
    public final void setViewModel(MemberCourseSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting the view model changes no view, because the listeners read viewModel only
            // when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    
        // Example: the message gets id 1 and the button layout id 2, both leading to
        // onClickMoreText(). The icon gets id 3, startFreeCourse(), and the button id 4,
        // toMembership().
        if ((dirtyFlags & 0x2L) != 0) {
            this.icon.setOnClickListener(mCallback3);
            this.button.setOnClickListener(mCallback4);
            this.buttonLayout.setOnClickListener(mCallback2);
            this.message.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch copies the field to a local and skips the call when no view model is set.
        switch(sourceId) {
            case 1: {
                MemberCourseSelectViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickMoreText();
                }
                break;
            }
            case 2: {
                MemberCourseSelectViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickMoreText();
                }
                break;
            }
            case 3: {
                MemberCourseSelectViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startFreeCourse();
                }
                break;
            }
            case 4: {
                MemberCourseSelectViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toMembership();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((MemberCourseSelectViewModel) variable); return true;
            default: return false;
        }
    }
}
