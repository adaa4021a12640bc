/*
 * Iteration contract with a suspending hasNext and a non-suspending next.
 */
package app.channel

interface ChannelIterator<out E> {

    suspend operator fun hasNext(): Boolean

    operator fun next(): E

}
