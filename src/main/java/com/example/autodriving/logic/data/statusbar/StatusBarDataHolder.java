/*
 * Exposes a cold Flow of DataEntry lists. Each time it is collected, the flow builder runs
 * CollectMainStatusDatasKt.collectMainStatusDatas again with this holder and the collector.
 */
package com.example.autodriving.logic.data.statusbar;

import app.vehicle.DataEntry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class StatusBarDataHolder {
   @NotNull
   public final Flow<List<DataEntry>> mainStatusDatas = FlowKt.flow(
      (collector, continuation) -> CollectMainStatusDatasKt.collectMainStatusDatas(this, collector, continuation)
   );

}
