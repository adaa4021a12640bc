package com.example.autodriving.logic.data.system.setting;

import e3.j_2;

import org.jetbrains.annotations.NotNull;

public final class SystemSettingDataHolder {
   @NotNull
   public final j_2 datas = new j_2<>(
      new SystemSettingDataSouce$datas$1(this, null)
   );

}
