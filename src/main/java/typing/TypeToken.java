package typing;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Wraps a {@link Type} together with its raw class and a cached hash code.
 */
public final class TypeToken {

    public final Type type;
    /**
     * raw type
     */
    public final Class rawType;
    public final int hash;

    /**
     * Constructs a new TypeToken
     */
    public TypeToken(Type type) {
        // Rejects a null type before the helper calls below, so it fails here rather than inside
        // them.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        // Computed once at construction; hashCode only returns this field.
        this.hash = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken) o).type);
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }


    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

}
