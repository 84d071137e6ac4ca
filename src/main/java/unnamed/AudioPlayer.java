/*
 * Plays audio files through static MediaPlayer instances kept in a shared map keyed by path, with
 * a set marking players whose asynchronous preparation has not finished. play and playLooping
 * start a ready player or call prepare to build one. prepare registers the player first, so
 * isLoaded is true during preparation. Its listeners start the player when ready and, for one-shot
 * sounds, release it on completion. stop, completion disposal and failed preparation all drop the
 * entry, so the next call builds a fresh player.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays audio files, keeping one MediaPlayer per file path.
 */
public class AudioPlayer {

    /**
     * Map containing the loaded players.
     * Players are keyed by filepath.
     */
    public static final Map<String, MediaPlayer> players =
            new HashMap<String, MediaPlayer>();

    /**
     * Paths whose player is still preparing (it cannot start yet).
     */
    public static final Set<String> preparing = new HashSet<String>();

    /**
     * A player still preparing is left alone; its prepared listener decides whether it starts.
     * Unknown paths are prepared as auto-starting, one-shot and non-looping.
     */
    public static void play(String filename) {
        if (isLoaded(filename)) {
            MediaPlayer player = players.get(filename);
            if (player != null && !preparing.contains(filename)) {
                player.start();
            }
        } else {
            prepare(filename, true, true, false);
        }
    }

    /**
     * Looping is set only when disposeOnPlayed is false and loop is true. Release happens only
     * when disposeOnPlayed is true and loop is false, so (true, _, true) gives a non-looping
     * player that is kept.
     */
    public static void prepare(final String filename, final boolean disposeOnPlayed, final boolean startWhenReady, final boolean loop) {
        if (isLoaded(filename)) {
            return;
        }
        try {
            final MediaPlayer player = new MediaPlayer();
            // Registered before setDataSource so the catch block can find and release it.
            players.put(filename, player);
            player.setDataSource(filename);
            preparing.add(filename);
            player.prepareAsync();
            player.setLooping(disposeOnPlayed == false && loop);

            // Clearing the flag lets play start this player later.
            player.setOnPreparedListener(mp -> {
                preparing.remove(filename);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String duration = StringDecoder.decode("")
                        + mp.getDuration() / 1000;
                if (startWhenReady)
                    mp.start();
            });

            player.setOnBufferingUpdateListener((mp, percent) -> {
                StringDecoder.decode("");
                String progress = StringDecoder.decode("") + percent
                        + StringDecoder.decode("");
                StringDecoder.decode("");
                String duration = StringDecoder.decode("") + mp.getDuration() / 1000;
            });
            player.setOnCompletionListener(mp -> {
                if (disposeOnPlayed && loop == false) {
                    players.remove(filename);
                    player.release();
                }
            });

        } catch (final IOException e) {
            // Dropping the failed entry lets a later call retry with a new player.
            players.remove(filename).release();
        }
    }

    /**
     * The paused player stays mapped, so play resumes it with start.
     */
    public static void pause(String filename) {
        if (isLoaded(filename)) {
            players.get(filename).pause();
        }
    }

    public static void stop(String filename) {
        if (isLoaded(filename)) {
            players.get(filename).stop();
            players.remove(filename).release();
        }
    }

    /**
     * force becomes the loop flag, and the player is never disposed on completion.
     */
    public static void playLooping(String filepath, final boolean force) {
        if (isLoaded(filepath)) {
            MediaPlayer player = players.get(filepath);
            if (player != null && !preparing.contains(filepath)) {
                player.start();
            }
        } else {
            prepare(filepath, false, true, force);
        }
    }

    /**
     * replayOnComplete is passed as disposeOnPlayed: true releases the player after one
     * completion, false keeps it without looping.
     */
    public static void preload(String filepath, boolean replayOnComplete) {
        prepare(filepath, replayOnComplete, false, false);
    }

    public static boolean isLoaded(String filepath) {
        return players.containsKey(filepath);
    }

}
