/*
 * Holds a byte array, built from bytes or a String through the a_2 constructor, and presents it as
 * a z.STRING value. Writing it passes the byte length to jU before the bytes to D. Equality and
 * hashing depend only on the byte contents, so equal arrays always give equal hashes.
 */
package org.msgpack.value.impl;

import java.io.IOException;
import java.util.Arrays;

import org.msgpack.value.p_2;
import org.msgpack.value.q_2;
import org.msgpack.value.w;
import org.msgpack.value.x;
import org.msgpack.value.z;

public class l_2
        extends a_2
        implements p_2
{
    public l_2(byte[] data)
    {
        super(data);
    }

    public l_2(String data)
    {
        super(data);
    }

    @Override
    public z HB()
    {
        return z.STRING;
    }

    @Override
    public void a(org.msgpack.core.j_2 pk)
            throws IOException
    {
        pk.jU(data.length);
        pk.D(data);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof x)) {
            return false;
        }
        x v = (x) o;
        // Only values whose IY() is true can match; another l_2 is compared array to array,
        // anything else against the bytes from its Jj().
        if (!v.IY()) {
            return false;
        }
        if (v instanceof l_2) {
            l_2 sv = (l_2) v;
            return Arrays.equals(data, sv.data);
        }
        else {
            return Arrays.equals(data, v.Jj().asByteArray());
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(data);
    }

    @Override
    public p_2 Iz()
    {
        return this;
    }

    public p_2 JO()
    {
        return this;
    }

    @Override
    public w Jj()
    {
        return Iz();
    }

    @Override
    public q_2 IQ()
    {
        return JO();
  }
}
