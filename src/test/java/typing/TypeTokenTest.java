/*
 * Checks that typing.TypeToken built from a field's reflected generic type equals, hashes like and
 * prints the same as one built from Gson's parameterized type for the same List<Map<String,
 * Integer>>. Two different Type implementations therefore compare by structure.
 */
package typing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {

    /**
     * Exists only so its declared generic type can be read by reflection; it is never assigned.
     */
    static List<Map<String, Integer>> sample;

    @Test
    public void genericTypeIsCanonicalizedAndComparedByStructure() throws Exception {
        TypeToken token = new TypeToken(TypeTokenTest.class.getDeclaredField("sample").getGenericType());
        TypeToken same = new TypeToken(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                com.google.gson.reflect.TypeToken.getParameterized(Map.class, String.class, Integer.class).getType()).getType());
        // rawType must be the List class itself, checked by identity.
        assertSame(List.class, token.rawType);
        assertEquals("java.util.List<java.util.Map<java.lang.String, java.lang.Integer>>", token.toString());
        assertEquals(same, token);
        assertEquals(same.hashCode(), token.hashCode());
    }
}
