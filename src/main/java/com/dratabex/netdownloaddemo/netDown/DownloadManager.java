package com.dratabex.netdownloaddemo.netDown;

import androidx.compose.runtime.internal.StabilityInferred;

import concurrency.DispatcherProvider;

import flows.DataFlow;
import flows.FlowSource;

import java.io.File;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DownloadManager {

    private static final String uriPath = "apkFiles/autoDrive/re.apk";


    @Nullable
    public static final FlowSource download(@NotNull File destinationFile) {
        // The catch wrapper surrounds the download flow, so its failures go to the second handler
        // instead of the collector, and the chain is tied to the background dispatcher.
        return FlowKt.e(
                new FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1(
                        new DataFlow<>(new DownloadManager$download$2(uriPath, destinationFile, null)),
                        new DownloadManager$download$3(null)
                ),
                DispatcherProvider.background
        );
    }
}
