/*
 * Abstract base for a loading and retry layout binding. It keeps title, message and retry button
 * views, plus a retry callback, error type and search status that subclasses receive through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback;

public abstract class LoadingRetryLayoutBinding extends androidx.databinding.ViewDataBinding {

    public LoadingRetryCallback retryCallback;

    public SearchErrorType errorType;

    public SearchStatus searchStatus;

    public abstract void setRetryCallback(LoadingRetryCallback callback);

    public abstract void setSearchStatus(SearchStatus searchStatus);

    public abstract void setErrorType(SearchErrorType searchErrorType);

    public final Button retryButton;


    public final TextView messageView;

    public final TextView titleView;

    public LoadingRetryLayoutBinding(Object bindingComponent, View view, TextView titleView, TextView messageView, Button retryButton) {
        // 0 local fields: the base reserves no ids for observed values.
        super(bindingComponent, view, 0);

        this.titleView = titleView;
        this.messageView = messageView;
        this.retryButton = retryButton;
    }
}
