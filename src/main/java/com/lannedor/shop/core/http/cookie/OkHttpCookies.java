/*
 * Lets an OkHttp Cookie go through Java serialization. The Cookie is transient, so writeObject
 * writes its fields one at a time, and readObject reads them back in the same order and rebuilds a
 * Cookie with Cookie.Builder. The rebuilt cookie is stored in clientCookies. getCookies prefers
 * that copy, so a deserialized instance returns the restored cookie and a freshly built one
 * returns its constructor argument.
 */
package com.lannedor.shop.core.http.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Description : OkHttp Cookie 管理，负责Cookie序列化
 */
public class OkHttpCookies implements Serializable {
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * clientCookies is only set by readObject, so it is non-null exactly when this instance was
     * deserialized.
     */
    Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * The order here is the wire format: five values (name, value, expiry, domain, path) followed
     * by four flags. readObject must read them in exactly this order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        // Setting an expiry makes a cookie persistent, so a session cookie gets none.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // hostOnlyDomain restricts the cookie to that exact host, while domain also matches its
        // subdomains, so the stored flag keeps the original matching scope.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
