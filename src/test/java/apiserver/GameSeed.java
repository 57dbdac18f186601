/*
 * Writes and reads fields of one account's game state on the test API server, each inside a block
 * synchronized on the server object, so a test sees a consistent value between requests. The
 * account id must already exist.
 */
package apiserver;

/** Test set-up and reads on the API stand-in's game state (lucky wheel, dice ring) of one account. */
public final class GameSeed {
    /** Counts today's reward videos of both games as watched, as a day of videos would leave them. */
    public static void watchedVideos(String accountId, int count) {
        synchronized (ApiServer.current) {
            ApiServer.Account a = ApiServer.current.byId.get(accountId);
            // Both games get the same count; a test that needs them to differ has to set the
            // fields itself.
            a.wheelVideos = count;
            a.diceVideos = count;
        }
    }

    public static int wheelTimes(String accountId) {
        synchronized (ApiServer.current) {
            // Read under the same lock, so the value is the one the last finished request left.
            return ApiServer.current.byId.get(accountId).wheelTimes;
        }
    }

    public static int strength(String accountId) {
        synchronized (ApiServer.current) {
            return ApiServer.current.byId.get(accountId).strength;
        }
    }

    /** The ring cell the player stands on, counted from 1. */
    public static int diceSort(String accountId) {
        synchronized (ApiServer.current) {
            // Counted from 1, so a player who has never moved is expected at 1, not 0.
            return ApiServer.current.byId.get(accountId).diceSort;
        }
    }
}
