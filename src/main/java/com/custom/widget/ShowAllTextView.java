/*
 * Cuts text to maxShowLines lines after layout and ends it with a tappable SHOW_ALL link. Each
 * size change posts ShowAllTask, so the cut runs once a layout exists. Tapping the link restores
 * fullText and lifts the line limit.
 */
package com.custom.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.ClickableLinkSpan;
import app.widget.ShowAllTask;

/**
 * Text that shows at most maxShowLines lines; longer text ends in a "全文" link that shows it all.
 */
public class ShowAllTextView extends AppCompatTextView implements ClickableLinkSpan.SpanClickListener {

    public static final String SHOW_ALL = "…全文";

    /**
     * Lines kept before the link; onClick lifts this limit.
     */
    public int maxShowLines = 3;
    /**
     * The uncut text, captured on the first refresh so the cut version never replaces it.
     */
    public CharSequence fullText;

    public ShowAllTextView(Context context) {
        this(context, null);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the text has a layout by the time it is measured.
        post(new ShowAllTask(this));
    }

    /**
     * Cuts the text after maxShowLines lines and adds the link; needs the text laid out.
     */
    public static void refreshText(ShowAllTextView view) {
        if (view.fullText == null) {
            view.fullText = view.getText();
        }
        Layout layout = view.getLayout();
        // Without a layout, or with text already short enough, the text is left as is.
        if (layout == null || view.getLineCount() <= view.maxShowLines) {
            return;
        }
        int end = Math.max(0, layout.getLineEnd(view.maxShowLines - 1) - SHOW_ALL.length() - 1);
        SpannableStringBuilder text = new SpannableStringBuilder(view.fullText.subSequence(0, end));
        int start = text.length();
        text.append(SHOW_ALL);
        text.setSpan(new ClickableLinkSpan(view.getContext(), view), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
    }

    @Override
    public void onClick(View widget) {
        // With the limit at MAX_VALUE, later refreshes stop at the line count check, so the full
        // text stays.
        maxShowLines = Integer.MAX_VALUE;
        setText(fullText);
    }
}
