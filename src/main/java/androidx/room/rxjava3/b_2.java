package androidx.room.rxjava3;

import androidx.room.RoomDatabase;

public final class b_2 {

    public final String[] a;
    public final RoomDatabase b;

    public b_2(String[] tables, RoomDatabase database) {
        this.a = tables;
        this.b = database;
    }
}
