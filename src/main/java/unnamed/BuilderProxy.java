/*
 * Fills an entity builder one attribute at a time and then turns it into the entity. The
 * constructor gets a fresh builder B from the type's supplier. Each set method casts the
 * attribute's setter to the matching primitive or object setter and writes the value into that
 * builder, ignoring the PropertyState argument. resolve then passes the builder to the type's
 * resolver to produce E, so values must be set before resolve is called.
 */
package unnamed;

import io.requery.proxy.PropertyState;

public class BuilderProxy<B, E> implements PropertyStateSetter<E> {

    public final B entity;
    public final EntityType<E> type;

    public BuilderProxy(EntityType<E> type) {
        this.entity = (B) type.entitySupplier().get();
        this.type = type;
    }

    public E resolve() {
        // Each call applies the resolver to the same builder, so later setter calls still affect
        // what a later resolve returns.
        return (E) type.resolver().apply(entity);
    }

    @Override
    public void setBoolean(Attribute<E, Boolean> attribute, boolean value, PropertyState state) {
        // If the attribute's setter is not a BooleanSetter, this cast throws ClassCastException;
        // the same holds for each typed setter below.
        BooleanSetter<B> setter = (BooleanSetter<B>) attribute.setter();
        setter.setBoolean(entity, value);
    }

    @Override
    public void setByte(Attribute<E, Byte> attribute, byte value, PropertyState state) {
        ByteSetter<B> setter = (ByteSetter<B>) attribute.setter();
        setter.setByte(entity, value);
    }

    @Override
    public void setDouble(Attribute<E, Double> attribute, double value, PropertyState state) {
        DoubleSetter<B> setter = (DoubleSetter<B>) attribute.setter();
        setter.setDouble(entity, value);
    }

    @Override
    public void setFloat(Attribute<E, Float> attribute, float value, PropertyState state) {
        FloatSetter<B> setter = (FloatSetter<B>) attribute.setter();
        setter.setFloat(entity, value);
    }

    @Override
    public void setInt(Attribute<E, Integer> attribute, int value, PropertyState state) {
        IntSetter<B> setter = (IntSetter<B>) attribute.setter();
        setter.setInt(entity, value);
    }

    @Override
    public void setLong(Attribute<E, Long> attribute, long value, PropertyState state) {
        LongSetter<B> setter = (LongSetter<B>) attribute.setter();
        setter.setLong(entity, value);
    }

    @Override
    public void setObject(Attribute<E, ?> attribute, Object value, PropertyState state) {
        ObjectSetter<B, Object> setter = (ObjectSetter<B, Object>) attribute.setter();
        setter.set(entity, value);
    }

    @Override
    public void setShort(Attribute<E, Short> attribute, short value, PropertyState state) {
        ShortSetter<B> setter = (ShortSetter<B>) attribute.setter();
        setter.setShort(entity, value);
    }

}
