package androidx.room.rxjava3;

import functions.Mapper;
import reactive.ReactiveSource;
import sources.DeferredSource;

public final class c implements Mapper {

    public final ReactiveSource a;

    public c(DeferredSource source) {
        this.a = source;
    }

    @Override
    public final Object apply(Object tableNames) {
        return RxRoom.b(this.a, tableNames);
    }
}
