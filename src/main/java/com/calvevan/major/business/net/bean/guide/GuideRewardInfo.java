package com.calvevan.major.business.net.bean.guide;

/** The server's answer to the guide reward request (its content is not read). */
public class GuideRewardInfo {
}
