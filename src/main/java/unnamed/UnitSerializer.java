/*
 * Serializes Unit values by handing the descriptor and encoding to UnitBaseSerializer; decoding
 * lets the delegate consume the input but returns the Unit.INSTANCE singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {
  public static final UnitSerializer INSTANCE = new UnitSerializer();
  public final UnitBaseSerializer delegate = new UnitBaseSerializer();

  @Override
  public final SerialDescriptor getDescriptor() {
    return delegate.getDescriptor();
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    Unit unit = (Unit) value;
    // getClass rejects a null value with NullPointerException before delegating.
    unit.getClass();
    delegate.serialize(encoder, unit);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    delegate.deserialize(decoder);
    return Unit.INSTANCE;
  }
}
