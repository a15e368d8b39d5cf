/*
 * Holds a byte array, built from bytes or a String through the AbstractImmutableRawValue constructor, and presents it as
 * a ValueType.STRING value. Writing it passes the byte length to packRawStringHeader before the bytes to writePayload. Equality and
 * hashing depend only on the byte contents, so equal arrays always give equal hashes.
 */
package org.msgpack.value.impl;

import java.io.IOException;
import java.util.Arrays;

import org.msgpack.value.ImmutableStringValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;

public class ImmutableStringValueImpl
        extends AbstractImmutableRawValue
        implements ImmutableStringValue
{
    public ImmutableStringValueImpl(byte[] data)
    {
        super(data);
    }

    public ImmutableStringValueImpl(String data)
    {
        super(data);
    }

    @Override
    public ValueType getValueType()
    {
        return ValueType.STRING;
    }

    @Override
    public void writeTo(org.msgpack.core.MessagePacker pk)
            throws IOException
    {
        pk.packRawStringHeader(data.length);
        pk.writePayload(data);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Value)) {
            return false;
        }
        Value v = (Value) o;
        // Only values whose isStringValue() is true can match; another ImmutableStringValueImpl is compared array to array,
        // anything else against the bytes from its asStringValue().
        if (!v.isStringValue()) {
            return false;
        }
        if (v instanceof ImmutableStringValueImpl) {
            ImmutableStringValueImpl sv = (ImmutableStringValueImpl) v;
            return Arrays.equals(data, sv.data);
        }
        else {
            return Arrays.equals(data, v.asStringValue().asByteArray());
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(data);
    }

    @Override
    public ImmutableStringValue asStringValue()
    {
        return this;
    }

    public ImmutableStringValue immutableValue()
    {
        return this;
    }
}
