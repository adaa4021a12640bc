/*
 * Passes the holder's status flow through; flowOn moves only its upstream work onto the given
 * dispatcher, and collectors keep their own context.
 */
package status

import app.vehicle.DataEntry
import com.example.autodriving.logic.data.statusbar.StatusBarDataHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The main screen's status-bar records, built on the given dispatcher. */
class StatusBarRepository(holder: StatusBarDataHolder, dispatcher: CoroutineDispatcher) {
    val recordsFlow: Flow<List<DataEntry>> = holder.mainStatusDatas.flowOn(dispatcher)
}
