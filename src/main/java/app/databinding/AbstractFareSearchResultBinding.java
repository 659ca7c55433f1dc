/*
 * Declares the shared shape of a fare search result row binding. The constructor receives the
 * child views that were already located, plus the included route summary binding, and keeps them
 * in final fields. The m-prefixed fields hold bound variable values, which a concrete subclass
 * fills through the abstract setters and applies in executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultRouteSummary;

public abstract class AbstractFareSearchResultBinding extends androidx.databinding.ViewDataBinding {

    public FareSearchResultRouteSummary mRouteSummary;
    public final FareSearchResultRouteSummaryBinding routeSummaryButton;
    public final TextView routeTitleText;
    public int mSapaCount;
    public final ImageView expandIcon;
    public boolean mHasSapa;
    public final ImageView divider;
    public boolean mIsExpanded;
    public boolean mIsSelected;

    public AbstractFareSearchResultBinding(Object _bindingComponent, View _root,
        FareSearchResultRouteSummaryBinding routeSummaryButton,
        TextView routeTitleText, ImageView expandIcon, ImageView divider) {
        // Passes 1 to ViewDataBinding as the number of local observable fields it allocates
        // trackers for.
        super(_bindingComponent, _root, 1);
        this.routeSummaryButton = routeSummaryButton;
        this.routeTitleText = routeTitleText;
        this.expandIcon = expandIcon;
        this.divider = divider;
    }

    public abstract void setRouteSummary(FareSearchResultRouteSummary routeSummary);

    public abstract void executeBindings();

    public abstract void setSapaCount(int sapaCount);

    public abstract void setHasSapa(boolean hasSapa);

    public abstract void setIsExpanded(boolean isExpanded);
}
