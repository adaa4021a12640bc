package com.example.autodriving.logic.data.statusbar;

import e3.j_2;

import org.jetbrains.annotations.NotNull;

public final class StatusBarDataHolder {
   @NotNull
   public final j_2 mainStatusDatas = new j_2<>(
      new StatusBarDataSource$mainStatusDatas$1(this, null)
   );

}
