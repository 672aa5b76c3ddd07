/*
 * Wraps one BitReader as a Function over FieldDefs: apply passes the field's b result, computed
 * from the reader, into the reader's f.
 */
package app.jobs;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

import java.util.function.Function;

public final class BitFieldFunction implements Function {
    public final BitReader bitReader;

    public BitFieldFunction(BitReader bitReader) {
        this.bitReader = bitReader;
    }

    @Override
    public final Object apply(Object obj) {
        BitReader bitReader = this.bitReader;
        // An argument of any other type throws ClassCastException.
        FieldDefs fieldDefs = (FieldDefs) obj;
        return bitReader.f(fieldDefs.b(bitReader));
    }
}
