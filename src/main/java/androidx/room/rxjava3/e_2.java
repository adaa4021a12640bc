package androidx.room.rxjava3;

public final class e_2 {

    public final Object a;

    public e_2(Object value) {
        this.a = value;
    }
}
