/*
 * Replacement for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), written
 * for this project from the project's callers; it has only the members the project uses.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Stores cookies across runs. */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
