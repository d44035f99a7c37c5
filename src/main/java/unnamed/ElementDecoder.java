/*
 * The reading side of structured serialization, where values are fetched by structure descriptor
 * and element index. A caller asks decodeElementIndex which element comes next, reads it with the
 * typed method that matches its kind, and calls endStructure when finished. The two serializable
 * methods also receive the previously decoded value for that element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ElementDecoder {

  Object decodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

  Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

  FailureHandler getModule();

  void endStructure(SerialDescriptor descriptor);

  Decoder decodeInlineElement(EncodingBuffer descriptor, int index);

  long decodeLongElement(SerialDescriptor descriptor, int index);

  byte decodeByteElement(EncodingBuffer descriptor, int index);

  int decodeIntElement(SerialDescriptor descriptor, int index);

  String decodeStringElement(SerialDescriptor descriptor, int index);

  double decodeDoubleElement(EncodingBuffer descriptor, int index);

  short decodeShortElement(EncodingBuffer descriptor, int index);

  char decodeCharElement(EncodingBuffer descriptor, int index);

  int decodeElementIndex(SerialDescriptor descriptor);

  float decodeFloatElement(SerialDescriptor descriptor, int index);

  boolean decodeBooleanElement(SerialDescriptor descriptor, int index);
}
