package app.channel

import coroutine.BaseCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.JobCancellationException
import kotlinx.coroutines.channels.AbstractChannel

/** A coroutine that forwards every channel operation to [channel]. */
open class DelegatingChannel<E>(coroutineContext: CoroutineContext, private val channel: AbstractChannel<E>) :
    BaseCoroutine<Unit>(coroutineContext, true), Channel<E> {

    /**
     * Returns at once if already cancelled, so the channel and job are cancelled only once. A null
     * cause becomes a JobCancellationException pointing at this coroutine.
     */
    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationMessage(), null, this))
    }

    /**
     * Cancels the wrapped channel first, then this coroutine's job, both with the same cause.
     */
    final override fun cancelInternal(cause: CancellationException) {
        channel.cancel(cause)
        cancelJob(cause)
    }

    final override val isClosedForSend: Boolean
        get() = channel.isClosedForSend

    @ExperimentalCoroutinesApi
    final override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        channel.invokeOnClose(handler)
    }

    /**
     * Closing touches only the wrapped channel, not this coroutine's job.
     */
    final override fun close(cause: Throwable?): Boolean {
        return channel.close(cause)
    }

    final override suspend fun send(element: E) {
        channel.send(element)
    }

    final override fun trySend(element: E): OperationResult<Unit> {
        return channel.trySend(element)
    }

    final override suspend fun receiveCatching(): OperationResult<E> {
        return channel.receiveCatching()
    }

    final override fun pollResult(): Any {
        return channel.pollResult()
    }

    final override fun iterator(): ChannelIterator<E> {
        return channel.iterator()
    }

    final override fun selectClause(lambda: SuspendLambda): Any? {
        return channel.selectClause(lambda)
    }

}
