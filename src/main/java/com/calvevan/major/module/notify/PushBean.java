package com.calvevan.major.module.notify;

/**
 * A push pop-up the server hands out: its id, kind, the time of day it may show between, where it leads,
 * its image and how often a day it may show.
 */
public class PushBean {
    public long id;
    public String type;
    public String startTime;
    public String endTime;
    public String jumpConfig;
    public String imageUrl;
    public int showTimes;
}
