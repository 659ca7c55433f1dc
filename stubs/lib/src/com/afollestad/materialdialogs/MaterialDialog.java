// Stand-in for material-dialogs 0.9's MaterialDialog and its Builder (not served here). The builder
// collects what the caller sets and the dialog is a plain android AlertDialog made from it: title,
// content, a list of items with its callback (or a single-choice list), a custom view, positive and negative buttons with
// their callbacks, cancel and dismiss listeners; the colours are applied to those parts.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's MaterialDialog, which extends a plain Dialog and lays out its own title,
 * content, list and action buttons, this stub is an AlertDialog. Its parts come from AlertDialog's
 * setTitle, setMessage, setView and setButton.
 */
public class MaterialDialog extends AlertDialog {
    protected final Builder builder;

    public MaterialDialog(Builder builder) {
        super(builder.context, builder.theme == Theme.DARK
                ? android.R.style.Theme_Material_Dialog_Alert
                : android.R.style.Theme_Material_Light_Dialog_Alert);
        this.builder = builder;
        if (builder.title != null) setTitle(colored(builder.title, builder.titleColor, builder.titleColorSet));
        if (builder.content != null) setMessage(colored(builder.content, builder.contentColor, builder.contentColorSet));
        if (builder.items != null) {
            setView(itemList());
        } else if (builder.customView != null) {
            View view = builder.customView;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(builder.context);
                scroll.addView(view);
                view = scroll;
            }
            setView(view);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> {
                // A single-choice list reports the checked row when the positive button is pressed.
                if (builder.singleChoiceCallback != null && builder.selectedIndex >= 0) {
                    builder.singleChoiceCallback.onSelection(this, null, builder.selectedIndex, builder.items.get(builder.selectedIndex));
                }
                if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
            });
        }
        if (builder.negativeText != null) {
            // The negative button only closes the dialog.
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, w) -> { });
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The buttons exist once the dialog has been created.
        tint(getButton(BUTTON_POSITIVE), builder.positiveColor);
        tint(getButton(BUTTON_NEGATIVE), builder.negativeColor);
    }

    private static void tint(Button button, ColorStateList color) {
        if (button != null && color != null) button.setTextColor(color);
    }

    private static CharSequence colored(CharSequence text, int color, boolean set) {
        if (!set) return text;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private ListView itemList() {
        ListView list = new ListView(builder.context);
        boolean single = builder.singleChoiceCallback != null;
        list.setAdapter(new ArrayAdapter<CharSequence>(builder.context,
                single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                if (builder.itemsColorSet && row instanceof TextView) ((TextView) row).setTextColor(builder.itemColor);
                return row;
            }
        });
        if (single) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (builder.selectedIndex >= 0) list.setItemChecked(builder.selectedIndex, true);
            list.setOnItemClickListener((parent, view, position, id) -> builder.selectedIndex = position);
            return list;
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A plain list closes on a pick, before the callback runs.
            dismiss();
            if (builder.listCallback != null) {
                builder.listCallback.onSelection(this, view, position, builder.items.get(position));
            }
        });
        return list;
    }

    /** Called with the dialog and the pressed button. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Called with the dialog, the picked row, its position and its text. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** Called with the dialog, the checked row, its position and its text; the result is not used here. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected List<CharSequence> items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice singleChoiceCallback;
        protected int selectedIndex = -1;
        protected View customView;
        protected boolean wrapCustomViewInScroll;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositive;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnDismissListener dismissListener;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected Theme theme = Theme.LIGHT;
        protected int titleColor;
        protected boolean titleColorSet;
        protected int contentColor;
        protected boolean contentColorSet;
        protected ColorStateList positiveColor;
        protected ColorStateList negativeColor;
        protected int itemColor;
        protected boolean itemsColorSet;
        protected ColorStateList choiceWidgetColor;
        protected int widgetColor;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder items(Collection<?> collection) {
            List<CharSequence> list = new ArrayList<>();
            for (Object item : collection) list.add(String.valueOf(item));
            this.items = list;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            this.titleColorSet = true;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            this.contentColorSet = true;
            return this;
        }

        public Builder positiveColor(ColorStateList colorStateList) {
            this.positiveColor = colorStateList;
            return this;
        }

        public Builder negativeColor(ColorStateList colorStateList) {
            this.negativeColor = colorStateList;
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemColor = color;
            this.itemsColorSet = true;
            return this;
        }

        /** Kept for single- and multi-choice lists, which this stand-in has no callers for. */
        public Builder choiceWidgetColor(ColorStateList colorStateList) {
            this.choiceWidgetColor = colorStateList;
            return this;
        }

        /** Kept for progress and input widgets, which this stand-in has no callers for. */
        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
