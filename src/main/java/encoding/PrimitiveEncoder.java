/*
 * Writes either a String or a Boolean into a Firebase value-encoding context, with the kind given
 * at construction deciding which cast and add call are used.
 */
package encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    /**
     * 0 selects String handling; every other value selects Boolean.
     */
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (kind) {
            case 0:
                // These casts throw ClassCastException if obj is not a String or obj2 is not a
                // ValueEncoderContext.
                String str = (String) obj;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                UnknownTypeEncoder unknownTypeEncoder = JsonDataEncoderBuilder.e;
                valueEncoderContext.add(str);
                return;
            default:
                // Any nonzero kind treats the value as a Boolean, so passing a String here throws
                // ClassCastException.
                Boolean bool = (Boolean) obj;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                UnknownTypeEncoder unknownTypeEncoder2 = JsonDataEncoderBuilder.e;
                valueEncoderContext2.add(bool);
                return;
        }
    }
}
