// Stand-in for outside code whose work the app's files do not show: it does nothing.
package ghost;

public class f {
    public static void Call(Object caller) {
    }
}
