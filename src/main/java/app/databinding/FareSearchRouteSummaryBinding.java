/*
 * Declares the views and bound values of a route summary row. In
 * FareSearchRouteSummaryBindingImpl, each setter writes one of the protected fields, marks it
 * dirty and schedules a rebind, and executeBindings reads the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultRouteSummary;

/**
 * Abstract base for a fare search result row (fare_search_result_route_summary_item).
 * FareSearchRouteSummaryBindingImpl implements the setters. The included summary layout is local field 0.
 */
public abstract class FareSearchRouteSummaryBinding extends ViewDataBinding {

    /**
     * This is an included layout with its own binding and its own dirty flags.
     */
    public final TimeRangeBinding routeSummaryButton;
    public final TextView routeTitle;
    public final ImageView expandIcon;
    public final ImageView divider;

    /**
     * These are protected so the implementing binding can write them in its setters and read them
     * in executeBindings.
     */
    protected FareSearchResultRouteSummary routeSummary;
    protected boolean isExpanded;
    protected boolean isLogin;
    protected boolean showDivider;
    /**
     * This value is formatted into the route title text.
     */
    protected int sapaCount;

    protected FareSearchRouteSummaryBinding(Object bindingComponent,
                                            View root,
                                            TimeRangeBinding routeSummaryButton,
                                            TextView routeTitle,
                                            ImageView expandIcon,
                                            ImageView divider) {
        // The 1 reserves one observed local field, which the implementation uses for the included
        // summary layout.
        super(bindingComponent, root, 1);
        this.routeSummaryButton = routeSummaryButton;
        this.routeTitle = routeTitle;
        this.expandIcon = expandIcon;
        this.divider = divider;
    }

    /**
     * Only a clearing method is declared for isLogin, so callers of this type can switch it off
     * but not on.
     */
    public abstract void clearIsLogin();

    public abstract void setIsExpanded(boolean isExpanded);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setSapaCount(int sapaCount);

    public abstract void setRouteSummary(FareSearchResultRouteSummary routeSummary);
}
