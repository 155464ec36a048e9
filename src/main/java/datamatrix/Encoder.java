/*
 * Contract for one encoding step that writes into a shared EncoderContext.
 */
package datamatrix;

public interface Encoder {
    void encode(EncoderContext context);
}
