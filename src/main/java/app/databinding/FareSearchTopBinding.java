package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel;

/**
 * Abstract base for the fare search top screen. The concrete subclass implements setViewModel and
 * fills viewModel.
 */
public abstract class FareSearchTopBinding extends androidx.databinding.ViewDataBinding {

    public FareSearchTopViewModel viewModel;
    public final TabLayout firstTabLayout;

    public final ButtonBinding button;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final TabLayout secondTabLayout;
    public final FareSearchTopBinding3 leftTypeSwitch;
    public final FareSearchTopBinding3 rightTypeSwitch;
    public final ImageView imageView;
    public final TextView labelView;
    public final ToolbarBinding toolbar;


    /**
     * The argument order differs from the field order: secondTabLayout comes second, before
     * button. Callers must follow this signature. The 15 passed to super is fixed here.
     */
    public FareSearchTopBinding(Object bindingComponent,
                                View root,
                                TabLayout firstTabLayout,
                                TabLayout secondTabLayout,
                                ButtonBinding button,
                                FrameLayout frameLayout,
                                ProgressBar progressBar,
                                FareSearchTopBinding3 leftTypeSwitch,
                                FareSearchTopBinding3 rightTypeSwitch,
                                ImageView imageView,
                                TextView labelView,
                                ToolbarBinding toolbar) {

        super(bindingComponent, root, 15);
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.button = button;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.leftTypeSwitch = leftTypeSwitch;
        this.rightTypeSwitch = rightTypeSwitch;
        this.imageView = imageView;
        this.labelView = labelView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FareSearchTopViewModel viewModel);
}
