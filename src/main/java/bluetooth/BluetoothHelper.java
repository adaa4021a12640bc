package bluetooth;

/** ConnectBlueToochActivity keeps a field of this type; no code gives it behaviour. */
public final class BluetoothHelper {
}
