/*
 * One process-wide token that any code can read or replace.
 */
package session

/** The signed-in user's token; nothing signs in, so it stays null. */
object SessionInfo {
    var token: String? = null
}
