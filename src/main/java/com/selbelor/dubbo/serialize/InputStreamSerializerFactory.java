/*
 * Registers itself with Dubbo's Hessian2 serializer factory in its constructor and then chooses a
 * serializer by class. BytesInputStream uses JavaSerializer, other InputStreams are drained to
 * bytes and rewritten as BytesInputStream, and null leaves every other class to the remaining
 * factories.
 */
package com.selbelor.dubbo.serialize;

import cn.hutool.core.io.IoUtil;

import com.alibaba.com.caucho.hessian.io.AbstractSerializerFactory;
import com.alibaba.com.caucho.hessian.io.Deserializer;
import com.alibaba.com.caucho.hessian.io.JavaSerializer;
import com.alibaba.com.caucho.hessian.io.Serializer;

import java.io.InputStream;

import org.apache.dubbo.common.serialize.hessian2.dubbo.Hessian2FactoryInitializer;
import org.springframework.stereotype.Component;

/**
 * dubbo调用的InputStream参数按字节发送：hessian在服务端延迟读取流，而其后的参数先被解码，请求因此损坏；
 * 这里先读出流，以BytesInputStream发送，服务端按普通对象解码
 */
@Component
public class InputStreamSerializerFactory extends AbstractSerializerFactory {

    public InputStreamSerializerFactory() {
        Hessian2FactoryInitializer.getInstance().getSerializerFactory().addFactory(this);
    }

    @Override
    public Serializer getSerializer(Class cl) {
        // This check must come before the InputStream check, because BytesInputStream is itself an
        // InputStream and would otherwise be wrapped again on every write.
        if (cl == BytesInputStream.class) {
            return new JavaSerializer(cl, cl.getClassLoader());
        }
        if (InputStream.class.isAssignableFrom(cl)) {
            // The whole stream is read into memory, and the false argument leaves the caller's
            // stream open.
            return (obj, out) -> out.writeObject(new BytesInputStream(IoUtil.readBytes((InputStream) obj, false)));
        }
        return null;
    }

    @Override
    public Deserializer getDeserializer(Class cl) {
        return null;
    }
}
