/*
 * Exposes the source's showDatas flow unchanged as statusFlow, fixed at construction.
 */
package viewmodel

import com.example.autodriving.logic.data.status.StatusDataSource

/** The status overlay's 22 values, refreshed each second. */
class StatusViewModel(source: StatusDataSource) {
    val statusFlow = source.showDatas
}
