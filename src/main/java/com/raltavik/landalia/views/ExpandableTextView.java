package com.raltavik.landalia.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltavik.landalia.core.ConsentManager;

/**
 * Custom text view that displays the purposes header,
 * which contains <a> tags, with a read more toggle
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    Spannable collapsedText;
    Spannable expandedText;
    String headerText;
    String readMoreText;

    /**
     * This mirrors every setMaxLines call so onClick can read the current limit through
     * getMyMaxLines.
     */
    private int maxLines = Integer.MAX_VALUE;
    private boolean expanded = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {

        // Runs later on the UI thread. The text is rebuilt only while expanded is false, so a
        // toggled view keeps collapsedText.
        this.post(new Runnable() {
            @Override
            public void run() {
                try {

                    if(!expanded){
                        //get text from translations
                        headerText = ConsentManager.getText("preferences.content.purposes.headerExpanded");
                        readMoreText = ConsentManager.getText("preferences.content.purposes.readMore");

                        //generate collapsed text
                        collapsedText = (Spannable) Html.fromHtml(headerText + "<br>");

                        // These are indices into the rendered text, taken from the first link's
                        // URLSpan. Only the first link counts. Without a link, links[0] throws,
                        // which is caught and logged below.
                        URLSpan[] links = collapsedText.getSpans(0, collapsedText.length(), URLSpan.class);
                        int link_start = collapsedText.getSpanStart(links[0]);
                        int link_end = collapsedText.getSpanEnd(links[0]);

                        // Each link keeps its URLSpan, but the added span stops the underline from
                        // being drawn.
                        for (URLSpan span : collapsedText.getSpans(0, collapsedText.length(), URLSpan.class)) {

                            // Disable the underline of each link
                            collapsedText.setSpan(new UnderlineSpan() {
                                @Override
                                public void updateDrawState(TextPaint tp) {
                                    tp.setUnderlineText(false);
                                }
                            }, collapsedText.getSpanStart(span), collapsedText.getSpanEnd(span), 0);
                        }

                        // A single empty state set matches every state, so the bolded text is
                        // always black.
                        ColorStateList csl = new ColorStateList(new int[][] {new int[] {}}, new int[] {Color.BLACK});
                        // A size of -1 keeps the current text size.
                        TextAppearanceSpan appearance = new TextAppearanceSpan(null, Typeface.BOLD, -1, csl, null);
                        collapsedText.setSpan(appearance, link_start, link_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //generate expandedText
                        int fullyStopIndex = headerText.indexOf(".");

                        String spannedText = headerText.substring(0, fullyStopIndex + 1 );
                        expandedText = (Spannable) Html.fromHtml(spannedText + "<br><br><b><span style='color:black'>" + readMoreText + "<span></b><br><br>");

                        //set default text
                        setText(expandedText);
                        setMaxLines(10);
                    }

                }catch (Exception e){
                    // Failures are only logged, and the view keeps whatever text it had. An empty
                    // translation from getText ends up here through the missing link.
                    Log.d(ExpandableTextView.class.getName(), e.toString());
                }
            }
        });
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public int getMyMaxLines() {
        return this.maxLines;
    }

    @Override
    public void onClick(View v) {

        expanded = !expanded;

        if(expanded) {
            setText(collapsedText);

        }else{
            setText(expandedText);
        }

        // The line limit flips on its own value, not on expanded. It stays in step only because
        // the rebuild sets 10 while expandedText is shown.
        if (getMyMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(10);

        } else {
            setMaxLines(Integer.MAX_VALUE);
        }

    }
}
