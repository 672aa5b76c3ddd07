/*
 * Acts as a fallback object encoder that never writes anything: for every type value, encode
 * throws EncodingException naming the value's canonical class.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public final int type;

    public UnknownTypeEncoder(int i) {
        this.type = i;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        int i = this.type;
        // The context cast runs before either throw, so a wrong second argument fails with
        // ClassCastException instead.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        switch (i) {
            default:
                // A null obj makes getClass throw NullPointerException; anonymous or local classes
                // have a null canonical name, so the message then ends in "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 0:
                UnknownTypeEncoder unknownTypeEncoder = JsonDataEncoderBuilder.e;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
