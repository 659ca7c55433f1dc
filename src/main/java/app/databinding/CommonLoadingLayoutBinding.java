/*
 * Abstract data-binding base for a loading layout made of an icon, a title, a message and a retry
 * button. It holds four bound variables, each with an abstract setter: an error type, a nullable
 * Boolean state flag, a search status and a retry callback.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback;

public abstract class CommonLoadingLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView icon;

    public final TextView messageView;

    public final Button retryButton;

    public final TextView titleView;

    public SearchErrorType errorType;

    public Boolean stateFlag;

    public SearchStatus searchStatus;

    public LoadingRetryCallback retryCallback;

    /**
     * Passes 0 to ViewDataBinding as the count of observed local fields. The views arrive as icon,
     * title, message, button, which is not the order the fields are declared in.
     */
    public CommonLoadingLayoutBinding(Object _bindingComponent, View _root, ImageView icon, TextView titleView, TextView messageView, Button retryButton) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.messageView = messageView;
        this.retryButton = retryButton;
    }

    public abstract void setErrorType(SearchErrorType errorType);

    public abstract void setStateFlag(Boolean stateFlag);

    public abstract void setRetryCallback(LoadingRetryCallback retryCallback);

    public abstract void setSearchStatus(SearchStatus searchStatus);
}
