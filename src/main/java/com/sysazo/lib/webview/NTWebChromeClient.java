/*
 * A web chrome client whose two nested dialog fragments show JavaScript confirm and prompt
 * dialogs. The confirm dialog is an alert with one OK button and its own key handling. The prompt
 * dialog builds a scrolling, padded column holding a message text and an edit field. Both build
 * their dialog in onCreateDialog and dismiss themselves in onResume.
 */
package com.sysazo.lib.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

/**
 * Chrome client of the web views; its JavaScript confirm and prompt dialogs are nested here.
 */
public class NTWebChromeClient extends WebChromeClient {

    public static class JsConfirmDialog extends DialogFragment {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        /**
         * DialogFragment needs a public no-argument constructor so the fragment manager can
         * recreate the fragment after a configuration change.
         */
        @Deprecated
        public JsConfirmDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle(null);
            builder.setMessage(null);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int code = JsConfirmDialog.DEFAULT_CODE;
                    JsConfirmDialog.this.getClass();
                    throw null;
                }
            });
            // The key listener decides which hardware keys reach the dialog while it is shown.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean isConsumed;
                    // Menu and Search are consumed so that they do nothing; any other key goes on
                    // to the Back check below.
                    if (keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_SEARCH) {
                        isConsumed = false;
                    } else {
                        isConsumed = true;
                    }

                    if (isConsumed) {
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        int action = event.getAction();
                        // Only the release of Back acts, so one press acts once; the press-down
                        // event is still consumed below.
                        if (action == KeyEvent.ACTION_UP) {
                            int code = JsConfirmDialog.DEFAULT_CODE;
                            JsConfirmDialog.this.getClass();
                            throw null;
                        }
                        return true;
                    } else {
                        // Keys other than Menu, Search and Back are not consumed, so the dialog's
                        // default key handling applies to them.
                        return false;
                    }
                }
            });
            AlertDialog dialog = builder.create();
            // A tap outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        @Override
        public final void onResume() {
            super.onResume();
            dismiss();
        }

    }

    public static class JsPromptDialog extends DialogFragment {

        @Deprecated
        public JsPromptDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {

            ScrollView scrollView = new ScrollView(this.getActivity());
            LinearLayout linearLayout = new LinearLayout(this.getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            // Converts 12 dp to pixels, rounding to the nearest pixel: at density 2.0, 12 * 2.0 +
            // 0.5 = 24.5, which truncates to 24 px; at density 1.5 the result is 18 px.
            float density = this.getActivity().getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density + 0.5F);
            linearLayout.setPadding(padding, padding, padding, padding);
            // A ScrollView is a FrameLayout, so its child takes FrameLayout parameters: full
            // width, with a height that wraps the content so that long content scrolls.
            android.view.ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            scrollView.addView(linearLayout, layoutParams);

            TextView textView = new TextView(this.getActivity());
            textView.setTextColor(this.getResources().getColor(android.R.color.primary_text_dark));
            textView.setText(null);
            // Only bottom padding is set, which keeps the column's padding between the message and
            // the views below it.
            textView.setPadding(0, 0, 0, padding);
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(textView, textViewLayoutParams);

            final EditText editText = new EditText(this.getActivity());
            editText.setText(null);

            throw null;
        }

        @Override
        public final void onResume() {
            super.onResume();
            dismiss();
        }

    }
}
