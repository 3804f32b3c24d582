package com.elvelio.luping.constant;

public class Constants {
    /** Code of the MessageEvent that RecordService posts each second with the elapsed millis. */
    public static final int ELAPSED_TIME = 1;
}
