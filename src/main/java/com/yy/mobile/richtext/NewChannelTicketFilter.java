package com.yy.mobile.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.ai.nuwa.R;

/**
 * Base of the filters that turn channel tickets in a chat message into tappable spans; each starts
 * with the ticket icon, as high as the text.
 */
public abstract class NewChannelTicketFilter {
    public final int textSize;
    public Drawable ticketDrawable;

    public NewChannelTicketFilter(int textSize) {
        this.textSize = textSize;
    }

    public Drawable getTicketDrawable(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.richtext_air_ticket);
        drawable.setBounds(0, 0, textSize, textSize);
        return drawable;
    }

    public abstract SpannableStringBuilder filterSpan(Context context, SpannableStringBuilder ssb);

    public abstract void parseSpannable(Context context, Spannable text, int textSize);

    public abstract void parseSpannable(Context context, Spannable text, int textSize, Object senderInfo);
}
