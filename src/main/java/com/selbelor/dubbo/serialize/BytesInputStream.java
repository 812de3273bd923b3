/*
 * Serializable InputStream over a byte array, sent across Dubbo as an ordinary object.
 */
package com.selbelor.dubbo.serialize;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 以字节形式跨dubbo传递的输入流，见InputStreamSerializerFactory
 */
public class BytesInputStream extends InputStream implements Serializable {

    private byte[] bytes;

    private int position;

    public BytesInputStream(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int read() {
        // The mask keeps every result in 0..255, so byte -1 reads as 255 and -1 only ever signals
        // end of stream.
        return position < bytes.length ? bytes[position++] & 0xff : -1;
    }
}
