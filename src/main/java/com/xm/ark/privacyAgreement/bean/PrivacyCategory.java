/*
 * Holds a flat set of named String keys, each filled in by a StringDecoder.skip call when the
 * interface is first initialized. The values come from a method call, so they are not compile-time
 * constants. javac does not inline them into callers, and they cannot serve as switch case labels,
 * so every read goes through this interface at run time.
 */
package com.xm.ark.privacyAgreement.bean;

import com.calvevan.app.StringDecoder;

/**
 * Interface fields are implicitly public static final, so each key is shared and read-only and can
 * be referenced as PrivacyCategory.NAME without implementing the interface.
 */
public interface PrivacyCategory {

    /**
     * The first access to any key runs every initializer here in declaration order; if skip
     * throws, that first access fails with ExceptionInInitializerError instead of at the caller's
     * own logic.
     */
    String STEP = StringDecoder.skip("");
    String IDIOM = StringDecoder.skip("");
    String ANSWER = StringDecoder.skip("");
    String SPELLING= StringDecoder.skip("");
    String CHARACTER = StringDecoder.skip("");
    String WORD = StringDecoder.skip("");
    String EC = StringDecoder.skip("");
    String SYNTHETIC=StringDecoder.skip("");
    String LINK=StringDecoder.skip("");

    /**
     * Blank lines only group the keys visually; nothing in the type ties a key to its group.
     */
    String CLEAN_GAME = StringDecoder.skip("");
    String SIMULATION = StringDecoder.skip("");
    String BUSINESS = StringDecoder.skip("");
    String TOWER_DEFENSE = StringDecoder.skip("");
    String SONG = StringDecoder.skip("");
    String XIUXIAN = StringDecoder.skip("");
    String ROLE_PLAY = StringDecoder.skip("");
    String CLEAN = StringDecoder.skip("");

    /**
     * Compare values against these keys with equals rather than ==, since strings computed at run
     * time are not guaranteed to be interned.
     */
    String CALLSHOW = StringDecoder.skip("");
    String LAIDIANSHAN = StringDecoder.skip("");
    String WIFI = StringDecoder.skip("");
    String CHARGE = StringDecoder.skip("");
    String BATTERY = StringDecoder.skip("");
    String BROWSER = StringDecoder.skip("");
    String INPUT = StringDecoder.skip("");
    String WEATHER = StringDecoder.skip("");
    String CALENDAR = StringDecoder.skip("");
    String TRAFFIC = StringDecoder.skip("");
    String BILL = StringDecoder.skip("");
    String RING = StringDecoder.skip("");
    String WALLPAPER = StringDecoder.skip("");
    String KOI = StringDecoder.skip("");
    String CAMERA = StringDecoder.skip("");
    String VIDEO_EDITOR = StringDecoder.skip("");
    String CAR = StringDecoder.skip("");
    String SHORT_VIDEO = StringDecoder.skip("");
    String MAP = StringDecoder.skip("");
    String SLOT = StringDecoder.skip("");
    String OTHER = StringDecoder.skip("");
    String GAME_2048 = StringDecoder.skip("");
    String PLINKO = StringDecoder.skip("");
    String TEST = StringDecoder.skip("");
    String PLACE = StringDecoder.skip("");
    String CULTIVATE = StringDecoder.skip("");
    String FIND = StringDecoder.skip("");
    String BIG_WORD = StringDecoder.skip("");
    String MAGNIFIER = StringDecoder.skip("");
    String LIGHT_HEALTHY = StringDecoder.skip("");
    String ROGUELIKE = StringDecoder.skip("");
    String EMULATOR = StringDecoder.skip("");

    /**
     * Keys have no ordinal or index, so adding or reordering them does not change how callers that
     * use the names behave.
     */
    String NOVEL = StringDecoder.skip("");
    String FILE_MANAGER = StringDecoder.skip("");
    String VOICE_LIVE = StringDecoder.skip("");
    String ATTENDANCE = StringDecoder.skip("");
    String MENSTRUATION=StringDecoder.skip("");
    String SCAN = StringDecoder.skip("");
    String WIDGET =StringDecoder.skip("");
    String SHORT_DRAMA=StringDecoder.skip("");
}
