/*
 * Finds channel ticket markers in chat text using ChannelAirTicketParser's pattern and turns each
 * one into an icon plus a "点击进入<sid>..." label. parseChannelTicket normalizes the message and
 * takes the first two digit runs of each match as sid and subSid. filterSpan rewrites a
 * SpannableStringBuilder with image, underline and click spans, and clicks report the ids to the
 * AirSpanClickListener. parseSpannable rewrites an Editable in place with only the image span.
 * Both paths load ticketDrawable lazily and handle tickets from last to first.
 */
package com.yy.mobile.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.yy.mobile.ui.widget.CustomImageSpan;
import c.k.b.util.DisplayUtil;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewChannelAirTicketFilter extends NewChannelTicketFilter {

    /**
     * Read when a span is clicked, not when it is built, so changing it later affects spans that
     * already exist. While it is null, clicks do nothing.
     */
    public AirSpanClickListener airClickListener;
    public final static String NUMBER_REG = "[0-9]+";
    /**
     * Matches each run of ASCII digits; it is used to pull the ids out of a single ticket match.
     */
    public final static Pattern NUMBER_PATTERN = Pattern.compile(NUMBER_REG);

    public interface AirSpanClickListener {
        void onSpanClick(long sid, long subSid);
    }

    public static boolean isChannelTicketMessage(CharSequence message) {
        return ChannelAirTicketParser.isChannelTicketMessage(message);
    }

    public static List<ChannelTicketInfo> parseChannelTicket(String msg) {
        List<ChannelTicketInfo> channelTicketInfos = new ArrayList<>();

        CharSequence message = ChannelAirTicketParser.parseCompleteFormatMsg(msg);

        Matcher matcher = ChannelAirTicketParser.AIR_TICKET_PATTERN.matcher(message);
        while (matcher.find()) {
            String match = message.toString().substring(matcher.start(), matcher.end());
            // For example, a match holding the digit runs 123 and then 456 gives sid 123 and
            // subSid 456. With one run, subSid stays 0; with none, both stay 0.
            Matcher idMatcher = NUMBER_PATTERN.matcher(match);

            long sid = 0;
            long subSid = 0;
            // A digit run too long for a long throws NumberFormatException. An id parsed before
            // the failure is kept, and the rest stay 0.
            try {
                if (idMatcher.find()) {
                    String sidstr = match.substring(idMatcher.start(), idMatcher.end());
                    sid = Long.parseLong(sidstr);
                }
                if (idMatcher.find()) {
                    String subSidstr = match.substring(idMatcher.start(), idMatcher.end());
                    subSid = Long.parseLong(subSidstr);
                }
            } catch (NumberFormatException e) {
                MLog.error("airticket", "parse Channel sid or subSid error :%s", e);

            }

            if (!MLog.isLogLevelAboveDebug()) {
                MLog.debug("airticket", "sid = %d, subSid = %d", sid, subSid);
            }


            // start and end are offsets in the normalized message, and callers apply them to their
            // own text.
            ChannelTicketInfo channelTicketInfo = new ChannelTicketInfo(matcher.start(), matcher.end(), sid, subSid);
            channelTicketInfos.add(channelTicketInfo);
        }
        return channelTicketInfos;

    }

    public static String replaceChannelTicketWithGivenStr(final String msg, String givenStr) {
        CharSequence message = ChannelAirTicketParser.parseCompleteFormatMsg(msg);
        // Every ticket match is replaced with givenStr, and whitespace at both ends of the result
        // is trimmed.
        return ChannelAirTicketParser.AIR_TICKET_PATTERN.matcher(message).replaceAll(givenStr).trim();


    }

    public NewChannelAirTicketFilter(int textSize, AirSpanClickListener listener) {
        super(textSize);
        this.airClickListener = listener;
    }


    /**
     * Replaces each ticket in the caller's text itself, so only an Editable text (such as a
     * SpannableStringBuilder) changes; any other text is left as it is.
     */
    private void setSpannable(Spannable text, Context context) {
        if (!(text instanceof Editable)) {
            return;
        }
        // Tickets are located on a String copy, and the edits are then applied to text itself.
        String sripped = text.toString();
        List<ChannelTicketInfo> ticketInfos = parseChannelTicket(sripped);
        // Last ticket first, so each replace leaves the earlier tickets' positions as found.
        Collections.reverse(ticketInfos);

        for (ChannelTicketInfo ticketInfo : ticketInfos) {
            ((Editable) text).replace(ticketInfo.start, ticketInfo.end, "{air}" + "点击进入" + ticketInfo.sid + "房间");
            CustomImageSpan span = new CustomImageSpan(ticketDrawable, DynamicDrawableSpan.ALIGN_CENTER,
                    DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(6));
            // The icon covers only the five characters of "{air}". A ticket at 10 gets the icon
            // over 10 to 15, and this path adds no click or underline span.
            text.setSpan(span, ticketInfo.start, ticketInfo.start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    @Override
    public SpannableStringBuilder filterSpan(Context context, SpannableStringBuilder ssb) {
        // Text with no ticket comes back unchanged, and the drawable is never loaded for it.
        if (!isChannelTicketMessage(ssb)) {
            return ssb;
        }
        if (ticketDrawable == null) {
            ticketDrawable = getTicketDrawable(context);
        }

        List<ChannelTicketInfo> ticketInfos = parseChannelTicket(ssb.toString());
        // Reversed so that replacing a later ticket, whose label length differs from the match,
        // leaves the stored offsets of earlier tickets valid.
        Collections.reverse(ticketInfos);

        for (final ChannelTicketInfo ticket : ticketInfos) {
            // For example, sid 123 gives the 9-character label "点击进入123频道". The underline and
            // click spans then run from start to start + 14, covering "{air}" and the label.
            String click = "点击进入" + ticket.sid + "频道";
            ssb.replace(ticket.start, ticket.end, "{air}" + click);

            CustomImageSpan span = new CustomImageSpan(ticketDrawable, DynamicDrawableSpan.ALIGN_CENTER,
                    DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(6));
            ssb.setSpan(span, ticket.start, ticket.start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            ssb.setSpan(underlineSpan, ticket.start, ticket.start + 5 + click.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Each listener captures its own final ticket, so every span reports the ids of the
            // ticket it covers.
            MyClickableSpan myspan = new MyClickableSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (airClickListener != null) {
                        airClickListener.onSpanClick(ticket.sid, ticket.subSid);
                    }
                }
            });
            ssb.setSpan(myspan, ticket.start, ticket.start + 5 + click.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    @Override
    public void parseSpannable(Context context, Spannable text,int textSize) {
        // Delegates with a null senderInfo.
        parseSpannable(context, text, textSize, null);
    }

    @Override
    public void parseSpannable(Context context, Spannable text,int textSize, Object senderInfo) {
        if (!isChannelTicketMessage(text)) {
            return;
        }

        if (ticketDrawable == null) {
            ticketDrawable = getTicketDrawable(context);
        }

        setSpannable(text, context);
    }

    /**
     * Offsets follow Matcher: start is inclusive and end is exclusive, both counted in the parsed
     * message.
     */
    public static class ChannelTicketInfo {
        public int start;
        public int end;
        public long sid;
        public long subSid;

        public ChannelTicketInfo(int start, int end, long sid, long subSid) {
            this.start = start;
            this.end = end;
            this.sid = sid;
            this.subSid = subSid;
        }

        @Override
        public String toString() {
            return "[start = " + start + "; end = " + end + "; " + "sid = " + sid + "; subSid = " + subSid + "]";

        }
    }

    /**
     * Inner class, created by filterSpan for each ticket. It draws in one fixed color on top of
     * ClickableSpan's default link styling, which includes an underline.
     */
    public class MyClickableSpan extends ClickableSpan {

        public View.OnClickListener mListener;

        public MyClickableSpan(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            // The listener must not be null; filterSpan always passes one.
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#ffda81"));
        }
    }

}
