/*
 * Looks up ZXing's private static methods by reflection and calls them, so results match the
 * library; their own exceptions are rethrown unwrapped, and lookup failures become
 * IllegalStateException.
 */
package datamatrix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for ZXing's datamatrix HighLevelEncoder helpers lookAheadTest and illegalCharacter,
 * which com.google.zxing:core keeps package-private: both call the library's own methods.
 */
public final class HighLevelEncoder {
    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = com.google.zxing.datamatrix.encoder.HighLevelEncoder.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The encodation mode (0 ASCII ... 5 Base256) best suited for msg from startpos on. */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return (Integer) call("lookAheadTest", new Class<?>[]{CharSequence.class, int.class, int.class}, msg, startpos, currentMode);
    }

    /** Throws IllegalArgumentException naming the character that cannot be encoded. */
    public static void illegalCharacter(char c) {
        call("illegalCharacter", new Class<?>[]{char.class}, c);
    }
}
