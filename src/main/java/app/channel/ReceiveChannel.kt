package app.channel

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.SuspendLambda

interface ReceiveChannel<out E> {

    suspend fun receiveCatching(): OperationResult<E>

    fun pollResult(): Any

    fun iterator(): ChannelIterator<E>

    fun selectClause(lambda: SuspendLambda): Any?

    fun cancel(cause: CancellationException?)

}
