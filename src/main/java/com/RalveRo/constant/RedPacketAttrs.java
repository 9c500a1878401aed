package com.RalveRo.constant;

/**
 * Keys of the red packet extras and chat message attributes.
 */
public class RedPacketAttrs {

    /** intent extra: id of the packet whose detail is shown */
    public static final String EXTRA_PACKET_ID = "red_packet_id";

    /** message attribute of a red packet message */
    public static final String RED_PACKET_ATTR = "redPacket";

    /** message attribute of a "packet taken" notice */
    public static final String RED_PACKET_EXT_ATTR = "redPacketAck";
}
