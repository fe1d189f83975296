/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields by hand, then
 * rebuilding the cookie through Cookie.Builder when it is read back.
 */
package com.fensaria.cloud.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Wrapper for {@link Cookie} with NotSerilizable fields.
 */

public class SerializableOkHttpCookies implements Serializable {

    /**
     * Both fields are transient, so default serialization writes neither of them. After
     * deserialization this field is null and only decodedCookie is set.
     */
    private transient Cookie cookie;

    private transient Cookie decodedCookie;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * The cookie read back by readObject, or else the one this wrapper was made with.
     */
    public Cookie getCookie() {
        return decodedCookie != null ? decodedCookie : cookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // cookie must be non-null here, and readObject must consume the values in exactly this
        // order.
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        // The persistent flag is written last but never read back; the builder's expiresAt call
        // marks the rebuilt cookie persistent anyway.
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // hostOnlyDomain keeps a host-only cookie matching only its exact host, instead of also
        // matching its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        decodedCookie = builder.build();
    }

}
