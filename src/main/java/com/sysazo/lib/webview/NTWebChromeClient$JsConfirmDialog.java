package com.sysazo.lib.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Fragment for a JavaScript confirm dialog with a single OK button. It cannot be dismissed by
 * touching outside.
 */
public class NTWebChromeClient$JsConfirmDialog extends DialogFragment {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Fragments need a public no-argument constructor because the framework re-creates them
     * reflectively.
     */
    @Deprecated
    public NTWebChromeClient$JsConfirmDialog() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int code = NTWebChromeClient$JsConfirmDialog.DEFAULT_CODE;
                NTWebChromeClient$JsConfirmDialog.this.getClass();
                throw null;
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isConsumed;
                // MENU and SEARCH are swallowed so they do not reach the activity while the dialog
                // shows.
                if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SEARCH) {
                    isConsumed = false;
                } else {
                    isConsumed = true;
                }

                if (isConsumed) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    int action = event.getAction();
                    if (action == KeyEvent.ACTION_UP) {
                        int code = NTWebChromeClient$JsConfirmDialog.DEFAULT_CODE;
                        NTWebChromeClient$JsConfirmDialog.this.getClass();
                        throw null;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Dismissed on every resume, so an instance restored after recreation does not stay on
        // screen.
        dismiss();
    }

}
