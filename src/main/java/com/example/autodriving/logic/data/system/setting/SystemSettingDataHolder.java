/*
 * Creates one SystemSettingDataSouce when the holder is built and exposes that source's map Flow
 * as datas.
 */
package com.example.autodriving.logic.data.system.setting;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class SystemSettingDataHolder {
   @NotNull
   public final Flow<HashMap<String, Object>> datas = new SystemSettingDataSouce().getDatas();

}
