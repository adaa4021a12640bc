/*
 * flowOn moves only the upstream work onto the dispatcher. Collectors still receive values in
 * their own context, and nothing runs until something collects.
 */
package data

import com.example.autodriving.logic.data.system.setting.SystemSettingDataHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Snapshots of the control settings, taken on the given dispatcher. */
class SettingDataSourceWrapper(holder: SystemSettingDataHolder, dispatcher: CoroutineDispatcher) {
    val settingsFlow: Flow<HashMap<String, Any>> = holder.datas.flowOn(dispatcher)
}
