/*
 * Adds to or reads one account's card counts on the test API server, inside a block synchronized
 * on the server object. The account id must already exist on the server.
 */
package apiserver;

/** Test set-up on the API stand-in: puts cards into an account, as draws would. */
public final class CardSeed {
    public static void give(String accountId, int cardId, int count) {
        synchronized (ApiServer.current) {
            // merge adds to an existing count or inserts a new one: giving 3 of a card held twice
            // leaves 5.
            ApiServer.current.byId.get(accountId).cards.merge(cardId, count, Integer::sum);
        }
    }

    public static int count(String accountId, int cardId) {
        synchronized (ApiServer.current) {
            // A card the account never got reads as 0.
            return ApiServer.current.byId.get(accountId).cards.getOrDefault(cardId, 0);
        }
    }
}
