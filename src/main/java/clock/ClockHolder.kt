/*
 * A plain var with no locking, and null until the first tick writes it.
 */
package clock

/** The status bar's clock text, written each second by collectMainStatusDatas. */
object ClockHolder {
    var timeText: String? = null
}
