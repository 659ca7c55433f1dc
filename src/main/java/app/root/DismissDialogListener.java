/*
 * Click listener that dismisses the AlertDialog given to its constructor each time onClick runs,
 * whatever view was clicked.
 */
package app.root;

import android.app.AlertDialog;
import android.view.View;

import com.sysazo.local.trafficmap.activity.root.RootActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RootActivity.Companion companion = RootActivity.Companion;
        dialog.dismiss();
    }
}
