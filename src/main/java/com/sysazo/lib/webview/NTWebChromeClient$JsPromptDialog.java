package com.sysazo.lib.webview;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Prompt dialog built in code: a scroll view wrapping a vertical layout with a label and a text
 * field.
 */
public class NTWebChromeClient$JsPromptDialog extends DialogFragment {

    @Deprecated
    public NTWebChromeClient$JsPromptDialog() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        ScrollView scrollView = new ScrollView(this.getActivity());
        LinearLayout linearLayout = new LinearLayout(this.getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        float density = this.getActivity().getResources().getDisplayMetrics().density;
        // Converts 12dp to pixels, rounded. At density 2.0 this is 12*2+0.5 = 24.5, giving 24 px;
        // at 1.5 it is 18.5, giving 18 px.
        int padding = (int) (12 * density + 0.5F);
        linearLayout.setPadding(padding, padding, padding, padding);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        android.view.ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        scrollView.addView(linearLayout, layoutParams);

        TextView textView = new TextView(this.getActivity());
        textView.setTextColor(this.getResources().getColor(android.R.color.primary_text_dark));
        textView.setText(null);
        // Only bottom padding, so the label sits one padding step above the field.
        textView.setPadding(0, 0, 0, padding);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.addView(textView, textViewLayoutParams);

        final EditText editText = new EditText(this.getActivity());
        editText.setText(null);
        
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Dismissed on every resume, like the confirm dialog.
        dismiss();
    }

}
