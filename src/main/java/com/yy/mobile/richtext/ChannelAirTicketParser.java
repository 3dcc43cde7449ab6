package com.yy.mobile.richtext;

import java.util.regex.Pattern;

/**
 * Finds channel tickets in a chat message. A ticket is written {channel:SID} or
 * {channel:SID/SUBSID}.
 */
public class ChannelAirTicketParser {
    public static final Pattern AIR_TICKET_PATTERN = Pattern.compile("\\{channel:[0-9]+(/[0-9]+)?\\}");

    public static boolean isChannelTicketMessage(CharSequence message) {
        return message != null && AIR_TICKET_PATTERN.matcher(message).find();
    }

    /**
     * The message as the pattern reads it; a null message reads as empty. Positions stay as they are,
     * since callers mark the tickets found here in the message they were given.
     */
    public static CharSequence parseCompleteFormatMsg(String msg) {
        return msg == null ? "" : msg;
    }
}
