package typing;

import com.facebook.internal.j_2;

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
        this.type = j_2.a(type);
        this.rawType = j_2.j(this.type);
        // Computed once at construction; hashCode only returns this field.
        this.hash = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && j_2.f(this.type, ((TypeToken) o).type);
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }


    @Override
    public final String toString() {
        return j_2.p(type);
    }

}
